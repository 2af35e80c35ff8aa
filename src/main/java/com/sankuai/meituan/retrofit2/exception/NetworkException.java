package com.sankuai.meituan.retrofit2.exception;

import com.sankuai.meituan.retrofit2.StackViewHandle;

import java.io.IOException;

/**
 * A request that failed in the network, before a response came back.
 */
public class NetworkException extends IOException {
    private final StackViewHandle subCodeModel;

    public NetworkException(String message) {
        this(message, null, null);
    }

    public NetworkException(String message, Throwable cause, StackViewHandle subCodeModel) {
        super(message, cause);
        this.subCodeModel = subCodeModel;
    }

    /**
     * The finer error code of the failure, or null when there is none.
     */
    public StackViewHandle getSubCodeModel() {
        return subCodeModel;
    }
}
