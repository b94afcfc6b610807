/*
 * Serializable data holder for one child: id, names, section, class id and photo address. Getters
 * read the public fields. photoUrl is the only field with a setter, so it alone can be replaced
 * through the API after the object is built.
 */
package com.school.mobile.api;

import java.io.Serializable;

/**
 * One child of the signed-in parent, as listed in the login reply.
 */
public class Student implements Serializable {
    public static final long serialVersionUID = 1L;

    public int studentId;
    public String firstName;
    public String lastName;
    public String sectionName;
    public int classId;
    public String photoUrl;

    public Student() {
    }

    public int getStudentId() {
        return studentId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getClassId() {
        return classId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
