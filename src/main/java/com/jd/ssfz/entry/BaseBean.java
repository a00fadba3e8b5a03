package com.jd.ssfz.entry;

/**
 * Envelope of every server answer: status "1" success, "0" refusal, "2" token no longer valid.
 */
public class BaseBean<T> {
    private String status;
    private String message;
    private T data;

    /**
     * Status is text, so compare it with "1", not with a number.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
