/*
 * One help-post entry with a title, an int post id and a URL, as listed inside
 * CourseDetailHelperModel.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class CourseDetailSubModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String postTitle;
    public int postId;
    public String url;

    static {
        Paladin.record(6605466853540126259L);
    }
}
