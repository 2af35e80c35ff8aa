package com.meituan.android.pay.uniffi.kernel;

// Define a functional interface for creating exceptions based on error data.
public interface RustErrorFactory<E extends Exception> {
    /**
     * errorData is the status without its code byte and may be empty.
     */
    E createException(byte[] errorData);
}
