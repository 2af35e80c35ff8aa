/*
 * Empty marker class with no fields of its own; its type is its whole content.
 */
package com.meituan.fd.xiaodai.base.event;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class LoadFinishEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoadFinishEvent() {
    }
}
