/*
 * Pairs an array of user ids with customerCount, the most customer ids to return for each user.
 */
package com.sankuai.wme.im.manager.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ReplyCountData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long[] userIds;//需要查询的用DXId
    public int customerCount; //每个用户最多需要返回的customerid的个数
}
