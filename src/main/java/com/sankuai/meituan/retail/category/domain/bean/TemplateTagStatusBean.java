/*
 * Serializable holder of a status code, a message and the noTagSpu count, kept by @Keep.
 */
package com.sankuai.meituan.retail.category.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TemplateTagStatusBean implements Serializable {
    /**
     * Names the status values 0, 1 and 2; nothing in the class stops status from holding any other
     * int.
     */
    public static final int STATUS_PROCESSING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;

    static {
        Paladin.record(773576370553011537L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public String message;
    public int noTagSpu;
}
