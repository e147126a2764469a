/*
 * Wraps one server answer: code, message and data. success builds code 0 answers, and withData
 * swaps the payload type while keeping code and message.
 */
package com.junyue.basic.bean;

/**
 * The server's answer: a code (0 is success), a message and the data.
 */
public class BaseResponse<T> {
    private final int code;
    private final String msg;
    private final T data;

    public BaseResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> BaseResponse<T> success(T data) {
        return new BaseResponse<>(0, "ok", data);
    }

    public T getData() {
        return data;
    }

    /**
     * The same answer with other data.
     */
    public <R> BaseResponse<R> withData(R data) {
        // Example: an answer with code 0, message ok and a list keeps code 0 and ok when mapped to
        // that list's first element.
        return new BaseResponse<>(code, msg, data);
    }
}
