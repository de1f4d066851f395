/*
 * Holds two lists of strings, error and result. Each is stored and returned as the same reference,
 * and either stays null until its setter runs.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ErrorInfoBean extends MyTag{
    private List<String> error;
    private List<String> result;

    public List<String> getError() {
        return error;
    }

    public List<String> getResult() {
        return result;
    }

    public void setError(List<String> error) {
        this.error = error;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
