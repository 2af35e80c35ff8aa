package com.dianping.dataservice.mapi.impl;

import com.dianping.archive.DPObject;

/**
 * The mapi wire protocol. getResult turns a decrypted mapi body into its result object, the archived
 * DPObject (the inverse of DPObject.toByteArray()). The body encryption (encrypt/decrypt) is not in
 * this tree.
 */
public class MapiProtocol {

    /** The result of a decrypted body; null for a null body. */
    public static Object getResult(byte[] data) {
        if (data == null) {
            return null;
        }
        return new DPObject(data);
    }
}
