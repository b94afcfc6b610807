/*
 * Serializable data holder for one exam of a class and term. It holds the ids, a description and,
 * once results exist, the student's per-subject rows with total, obtained marks, percentage and
 * grade. Values are read through getters. There are no setters and no logic.
 */
package com.school.mobile.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One exam of a class and term, with the student's subject rows and totals once results are asked for.
 */
public class Exam implements Serializable {
    /**
     * Kept fixed, so a serialized Exam still reads back after compatible changes to the class.
     */
    public static final long serialVersionUID = 1L;

    public int classId;
    public int termId;
    public int examId;
    public String description;
    public List<ExamResultsMobile> examResultsMobile;
    /**
     * BigDecimal keeps marks and percentage exact, with no binary floating-point rounding.
     */
    public BigDecimal totalMarks;
    public BigDecimal obtainedMarks;
    public BigDecimal percentage;
    public String resultGrade;

    public Exam() {
    }

    public int getClassId() {
        return classId;
    }

    public int getTermId() {
        return termId;
    }

    public int getExamId() {
        return examId;
    }

    public String getDescription() {
        return description;
    }

    public List<ExamResultsMobile> getExamResultsMobile() {
        return examResultsMobile;
    }

    public BigDecimal getTotalMarks() {
        return totalMarks;
    }

    public BigDecimal getObtainedMarks() {
        return obtainedMarks;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public String getResultGrade() {
        return resultGrade;
    }
}
