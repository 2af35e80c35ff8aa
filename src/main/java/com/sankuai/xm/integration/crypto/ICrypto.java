/*
 * Declares a pluggable crypto service that sets a key and then transforms byte arrays, streams or
 * files according to an integer operation code.
 */
package com.sankuai.xm.integration.crypto;

import com.sankuai.xm.base.service.IIntegrable;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * crypto接口
 */
public interface ICrypto extends IIntegrable {
    /**
     * Integer result codes, with zero for success and negative values for failure.
     */
    int CODE_SUCCESS = 0;
    int CODE_FAIL = -1;
    int CODE_CRYPTO_FAIL = -2;

    /**
     * Operation codes for the op parameters below.
     */
    int OP_ENCRYPT = 0;
    int OP_DECRYPT = 1;
    int OP_DEL_SRC = 2;

    void setKey(byte[] key);

    byte[] transformBuffer(byte[] source, int op);

    InputStream transformInputStream(InputStream source, int op);

    OutputStream transformOutputStream(OutputStream source, int op);

    int transformFile(String source, String target, int op);

    long getTransformedLength(Object param, int op);
}
