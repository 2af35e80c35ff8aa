/*
 * Lists the three keys, for request, upload and download timeouts, that form the allowed set of
 * the EventType string annotation; the class itself holds no state.
 */
package com.meituan.msi.bean;

import android.support.annotation.StringDef;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class DefaultValue {

    /**
     * The annotation exists only at source level, so it marks String parameters for lint checks
     * without any runtime effect.
     */
    @StringDef({REQUEST_TIME_OUT_KEY, UPLOAD_TIME_OUT_KEY, DOWNLOAD_TIME_OUT_KEY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    public static final String REQUEST_TIME_OUT_KEY = "requestTimeOut";
    public static final String UPLOAD_TIME_OUT_KEY = "uploadTimeOut";
    public static final String DOWNLOAD_TIME_OUT_KEY = "downloadTimeOut";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7887559515851233744L);
    }
}
