/*
 * Holds a reply's outcome (success flag, error code, message); the requisition edit, accept,
 * complete and delete calls return it.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * Boxed Boolean: null until set, and unboxing null throws.
     */
    Boolean success;
    int errorCode;
    String error;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
