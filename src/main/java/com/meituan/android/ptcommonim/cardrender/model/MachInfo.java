/*
 * Holds the string identifiers machId, moduleId and biz; isValid checks only machId, so an entry
 * with empty moduleId and biz still counts as valid.
 */
package com.meituan.android.ptcommonim.cardrender.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MachInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8551625796189754584L);
    }
    public String machId;
    public String moduleId;
    public String biz;

    public boolean isValid() {
        return !TextUtils.isEmpty(machId);
    }
}
