/*
 * Carries one Exam with its examId and a fileName string on top of ApiResponse's status fields.
 * The class holds data only, with getters and setters over public fields.
 */
package com.school.mobile.api;

public class ApiExamResultResponse extends ApiResponse {

    public Exam exam;
    public int examId;
    public String fileName;

    public ApiExamResultResponse() {
    }

    public Exam getExam() {
        return exam;
    }

    public int getExamId() {
        return examId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
