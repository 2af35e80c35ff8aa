/*
 * A feedback record with id, category name, content and time, whose isRead field uses HAS_READ (1)
 * or NO_READ (0).
 */
package com.sankuai.wme.me.feedback;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class Feedback {
    public static final int HAS_READ = 1;
    public static final int NO_READ = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String categoryName;
    public String content;
    public String feedbackId;
    public int isRead;
    public String time;

    static {
        PaladinResolver.trace("3841e06939a9fa59141e7b836072fce0");
    }
}
