/*
 * Gathers profile figures in one response. Attendance, exam marks and rank are string-to-integer
 * maps, and fee entries are a list of string maps. The class adds only accessors to ApiResponse's
 * status fields.
 */
package com.school.mobile.api;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ApiProfileResponse extends ApiResponse {

    public Map<String, Integer> attendance;
    public Map<String, Integer> examMarkMap;
    /**
     * The TreeMap sorts the Date keys in ascending order; each date maps string keys to float
     * values.
     */
    public TreeMap<Date, Map<String, Float>> monthlyMarks;
    public Map<String, Integer> rank;
    public List<Map<String, String>> fee;

    public ApiProfileResponse() {
    }

    public Map<String, Integer> getAttendance() {
        return attendance;
    }

    public Map<String, Integer> getExamMarkMap() {
        return examMarkMap;
    }

    public List<Map<String, String>> getFee() {
        return fee;
    }

    public TreeMap<Date, Map<String, Float>> getMonthlyMarks() {
        return monthlyMarks;
    }

    public Map<String, Integer> getRank() {
        return rank;
    }

    public void setAttendance(Map<String, Integer> attendance) {
        this.attendance = attendance;
    }

    public void setExamMarkMap(Map<String, Integer> examMarkMap) {
        this.examMarkMap = examMarkMap;
    }

    public void setFee(List<Map<String, String>> fee) {
        this.fee = fee;
    }

    public void setMonthlyMarks(TreeMap<Date, Map<String, Float>> monthlyMarks) {
        this.monthlyMarks = monthlyMarks;
    }

    public void setRank(Map<String, Integer> rank) {
        this.rank = rank;
    }
}
