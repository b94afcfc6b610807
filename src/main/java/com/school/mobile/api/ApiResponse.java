/*
 * Common base of the Api*Response classes, holding flowId, message and success. Because it extends
 * Error, every response is a Throwable that can be thrown, and each construction records a stack
 * trace.
 */
package com.school.mobile.api;

public class ApiResponse extends Error {

    public int flowId;
    public String message;
    public boolean success;

    public ApiResponse() {
    }

    public int getFlowId() {
        return flowId;
    }

    /**
     * Overrides Throwable.getMessage, so printing or logging a response shows this field rather
     * than a constructor message.
     */
    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
