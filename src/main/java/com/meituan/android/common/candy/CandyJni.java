package com.meituan.android.common.candy;

import android.content.Context;

/**
 * JNI bridge of the candy signing library (native code, not in the sources). A call made before
 * the library is loaded throws UnsatisfiedLinkError, which callers catch.
 */
public class CandyJni {

    /** Client key derived natively from the context and the given material and name. */
    public static native String CandyClientKey(Context context, byte[] material, String name);
}
