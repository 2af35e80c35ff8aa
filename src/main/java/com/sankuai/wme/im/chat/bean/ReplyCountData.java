/*
 * Holds an array of user ids and a customerCount. Nothing here ties the count to the array length,
 * so the two may differ.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ReplyCountData {
    static {
        Paladin.record(1447918420111068917L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public long[] userIds;
    public int customerCount;
}
