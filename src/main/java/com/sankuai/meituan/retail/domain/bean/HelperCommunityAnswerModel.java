/*
 * Data holder for one community answer entry: a post ID, its title and a link, all kept as
 * strings. @Keep stops shrinking tools from removing or renaming it.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HelperCommunityAnswerModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8280527952989798365L);
    }

    /**
     * data.postId 贴ID String
     * data.postTitle   贴标题  String
     * data.url     跳转链接
     */
    public String postId;
    public String postTitle;
    public String url;
}
