/*
 * Serializable holder of one int taskId, kept by @Keep so the field survives code shrinking.
 */
package com.sankuai.meituan.retail.category.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TemplateTagRetryBean implements Serializable {
    static {
        Paladin.record(2457563445568081116L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int taskId;
}
