package com.school.mobile.api;

import java.util.List;

/**
 * Base of the server's replies: the error lines it sends back when a request fails.
 */
public class Error {

    public List<String> errorList;

    public List<String> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<String> errorList) {
        this.errorList = errorList;
    }
}
