/*
 * Plain holder with one public, mutable url field that stays null until a caller assigns it.
 */
package com.meituan.fd.xiaodai.base.event;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ResultEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;

    public ResultEvent() {
    }
}
