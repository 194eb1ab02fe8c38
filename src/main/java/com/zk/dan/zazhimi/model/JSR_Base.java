package com.zk.dan.zazhimi.model;

/**
 * Fields every response carries: status "200" on success, otherwise an error text.
 */
public class JSR_Base {

    /**
     * A string, so success is the text "200", not the number.
     */
    private String status;
    private String error;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
