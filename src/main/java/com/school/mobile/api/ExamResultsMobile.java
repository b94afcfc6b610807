/*
 * Holds one student's result for one exam subject as the mobile client receives it: exam, student
 * and subject ids, names, marks, percentage, grade, comments and flags such as absent or optional.
 * Every field is public, so code can read it directly or through the accessors. The accessors
 * store and return values unchanged except for the two Date properties, which copy the Date on the
 * way in and out; the two differ in how they treat null.
 */
package com.school.mobile.api;

import app.school.client.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ExamResultsMobile extends BaseModel implements Serializable{

	/**
	 * Fixed at 1L; Java serialization rejects a stored object whose recorded value differs from
	 * this one.
	 */
	public static final long serialVersionUID = 1L;
	public String examDescription;
	public String examAdmissionNo;
	public int examId;
	public String examType;
	public String fullName;
	public String firstName;
	public String lastName;
    public String nameWithInitials;
    public int studentId;
	public int examAdmission;
    public BigDecimal totalMarks;
    public BigDecimal marks;
    public int examSubjectId;
    public String subjectDescription;
	public boolean markType;
    public BigDecimal percentage;
    public String resultGrade;
    public String comments;
    public boolean absent;
    /**
     * Integer rather than int, so it can be null when no grading is set, while the int ids default
     * to 0.
     */
    public Integer grading;
    public String gradingDescription;
    public Date year;
    public String monthYear;
    public int examMarksId;
    public int classId;
    public boolean optional;
    public Date examTime;
	public int status;
	public boolean isOptionalSubject;
	public int examSubject;

    public String getExamDescription() {
		return examDescription;
	}

	public void setExamDescription(String examDescription) {
		this.examDescription = examDescription;
	}

	public String getExamAdmissionNo() {
		return examAdmissionNo;
	}

	public void setExamAdmissionNo(String examAdmissionNo) {
		this.examAdmissionNo = examAdmissionNo;
	}

	public int getExamId() {
		return examId;
	}

	public void setExamId(int examId) {
		this.examId = examId;
	}

	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public int getExamAdmission() {
		return examAdmission;
	}

	public void setExamAdmission(int examAdmission) {
		this.examAdmission = examAdmission;
	}

	public String getNameWithInitials() {
        return nameWithInitials;
    }

    public void setNameWithInitials(String nameWithInitials) {
        this.nameWithInitials = nameWithInitials;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public BigDecimal getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(BigDecimal totalMarks) {
		this.totalMarks = totalMarks;
	}

	public BigDecimal getMarks() {
		return marks;
	}

	public void setMarks(BigDecimal marks) {
		this.marks = marks;
	}

	public int getExamSubjectId() {
        return examSubjectId;
    }

    public void setExamSubjectId(int examSubjectId) {
        this.examSubjectId = examSubjectId;
    }

    public String getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription(String subjectDescription) {
        this.subjectDescription = subjectDescription;
    }

    public boolean isMarkType() {
        return markType;
    }

    public void setMarkType(boolean markType) {
        this.markType = markType;
    }

    public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public String getResultGrade() {
		return resultGrade;
	}

	public void setResultGrade(String resultGrade) {
		this.resultGrade = resultGrade;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public boolean getAbsent() {
		return absent;
	}

	public void setAbsent(boolean absent) {
		this.absent = absent;
	}

	/**
	 * Returns a copy, so a caller that changes the returned Date does not change this result; a
	 * null year is returned as null.
	 */
	public Date getYear() {
        if (year != null) {
            return (Date) year.clone();
        }
        return year;
    }

    /**
     * Stores a copy of the argument, and null clears the field, so getYear afterwards gives an
     * equal date or null to match what was passed.
     */
    public void setYear(Date year) {
        if (year != null) {
            this.year = (Date) year.clone();
        } else {
            this.year = null;
        }
    }

    public String getMonthYear() {
		return monthYear;
	}

	public void setMonthYear(String monthYear) {
		this.monthYear = monthYear;
	}

	public int getExamMarksId() {
        return examMarksId;
    }

    public void setExamMarksId(int examMarksId) {
        this.examMarksId = examMarksId;
    }

    /**
     * Declared final, so a subclass cannot override the class id accessors, though it can override
     * the other accessors here.
     */
    public final int getClassId() {
        return classId;
    }

    public final void setClassId(int classId) {
        this.classId = classId;
    }

    public boolean getOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public Integer getGrading() {
        return grading;
    }

    public void setGrading(Integer grading) {
        this.grading = grading;
    }

    public String getGradingDescription() {
        return gradingDescription;
    }

    public void setGradingDescription(String gradingDescription) {
        this.gradingDescription = gradingDescription;
    }

    /**
     * Returns a copy of the stored time, or null if no time was ever set.
     */
    public Date getExamTime() {
        if ( examTime != null) {
            return (Date)  examTime.clone();
        }
        return null;
    }

    /**
     * A null argument is ignored and the earlier time is kept, so examTime cannot be cleared
     * through this setter; setYear clears on null instead.
     */
    public void setExamTime(Date examTime) {
        if ( examTime != null) {
            this.examTime = (Date) examTime.clone();
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Read through getIsOptionalSubject, next to the separate optional field; the two are set
     * independently and nothing here keeps them in step.
     */
    public boolean getIsOptionalSubject() {
        return isOptionalSubject;
    }

    public void setIsOptionalSubject(boolean isOptionalSubject) {
        this.isOptionalSubject = isOptionalSubject;
    }

    public int getExamSubject() {
        return examSubject;
    }

    public void setExamSubject(int examSubject) {
        this.examSubject = examSubject;
    }

}
