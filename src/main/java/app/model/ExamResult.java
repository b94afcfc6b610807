package app.model;

import java.math.BigDecimal;

import app.util.AgendaItem;

/**
 * Marks are BigDecimal to avoid binary rounding. Type 1 marks a regular row, and ExamTotal
 * overrides it with 0.
 */
public class ExamResult extends AgendaItem {

    public String subject;
    public BigDecimal maxMarks, marks, percentage;
    public String grade;
    public String color;

    public ExamResult(String subject, BigDecimal maxMarks, BigDecimal marks, BigDecimal percentage, String grade, String color) {
        this.subject = subject;
        this.maxMarks = maxMarks;
        this.marks = marks;
        this.percentage = percentage;
        this.grade = grade;
        this.color = color;
    }
    public ExamResult() {}

    @Override
    public int getType() {
        return 1;
    }
}
