/*
 * Returns a list of exams together with a numeric termId, alongside the shared success, message
 * and flowId fields of ApiResponse.
 */
package com.school.mobile.api;

import java.util.List;

public class ApiExamResponse extends ApiResponse {

    public int termId;
    public List<Exam> examList;

    public ApiExamResponse() {
    }

    public List<Exam> getExamList() {
        return examList;
    }

    public int getTermId() {
        return termId;
    }

    public void setExamList(List<Exam> examList) {
        this.examList = examList;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }
}
