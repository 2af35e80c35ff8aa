package com.dianping.dataservice.mapi.impl;

import com.dianping.archive.DPObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * The mapi wire protocol. getResult turns a decrypted mapi body into its result object, the archived
 * DPObject (the inverse of DPObject.toByteArray()). The body encryption is not in this tree, so
 * encrypt and decrypt fail: no mapi body can be sent or read.
 */
public class MapiProtocol {

    /** The result of a decrypted body; null for a null body. */
    public static Object getResult(byte[] data) {
        if (data == null) {
            return null;
        }
        return new DPObject(data);
    }

    /** The encrypted form of a request body; fails, the mapi body encryption is not in this tree. */
    public static InputStream encrypt(InputStream input) {
        throw new UnsupportedOperationException("mapi body encryption is not available");
    }

    /** The clear form of a response body; fails, the mapi body encryption is not in this tree. */
    public static byte[] decrypt(byte[] data) throws IOException {
        throw new IOException("mapi body decryption is not available");
    }
}
