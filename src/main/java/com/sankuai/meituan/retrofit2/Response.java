package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.d;

/**
 * The result of a {@link Call}: the raw response with its body converted to T when the status was
 * successful, or left unconverted in {@link #errorBody()} otherwise.
 */
public final class Response<T> extends ResponseHeaders {
    private final Response2 rawResponse;
    private final T body;
    private final ResponseBody errorBody;

    private Response(Response2 rawResponse, T body, ResponseBody errorBody) {
        super(rawResponse);
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(T body, Response2 rawResponse) {
        if (rawResponse == null) {
            throw new NullPointerException("rawResponse == null");
        }
        return new Response<>(rawResponse, body, null);
    }

    public static <T> Response<T> error(ResponseBody body, Response2 rawResponse) {
        if (rawResponse == null) {
            throw new NullPointerException("rawResponse == null");
        }
        if (isSuccessful(rawResponse.code())) {
            throw new IllegalArgumentException("rawResponse should not be successful response");
        }
        return new Response<>(rawResponse, null, body);
    }

    /**
     * An error response whose raw response is a {@link d}.
     */
    public static <T> Response<T> error(ResponseBody body, d rawResponse) {
        return error(body, Response2.from(rawResponse));
    }

    static boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }

    public Response2 raw() {
        return rawResponse;
    }

    public String url() {
        return rawResponse.url();
    }

    public int code() {
        return rawResponse.code();
    }

    public String message() {
        return rawResponse.reason();
    }

    public boolean isSuccessful() {
        return isSuccessful(rawResponse.code());
    }

    public T body() {
        return body;
    }

    /**
     * {@link #code()} under another name.
     */
    public int b() {
        return code();
    }

    /**
     * {@link #body()} under another name.
     */
    public T e() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }

    @Override
    public String toString() {
        return "Response{code=" + code() + ", message=" + message() + ", url=" + url() + "}";
    }
}
