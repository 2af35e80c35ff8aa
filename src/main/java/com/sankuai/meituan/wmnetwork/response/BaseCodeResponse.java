/*
 * Serializable response that carries only an integer code, which stays -1 unless deserialization
 * or a caller assigns it.
 */
package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class BaseCodeResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7549166866786537800L);
    }

    public int code = -1;
}
