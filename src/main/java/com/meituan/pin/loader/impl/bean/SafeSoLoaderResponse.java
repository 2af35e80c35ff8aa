/*
 * Holder for a response with an integer code plus resource information and extra information
 * objects.
 */
package com.meituan.pin.loader.impl.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SafeSoLoaderResponse {
    static {
        Paladin.record(-856076913662578363L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public SafeResponseResourceInfo resourceInfo;
    public SafeExtInfo extInfo;
}
