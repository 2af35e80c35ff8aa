/*
 * Holds one reply rule as a title, content text and an int version; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.sankuai.wme.im.right.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMReplyRuleBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String content;
    public int version;

    static {
        Paladin.record(3256627123306328162L);
    }
}
