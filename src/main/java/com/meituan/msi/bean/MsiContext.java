package com.meituan.msi.bean;

/**
 * The call handle under the name some API classes declare; the same as {@link MsiCallback}.
 */
public class MsiContext extends MsiCallback {

    public MsiContext(MsiCallback callback) {
        super(callback);
    }
}
