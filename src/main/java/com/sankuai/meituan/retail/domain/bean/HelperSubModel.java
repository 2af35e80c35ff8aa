package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * id is a primitive int, so a missing id reads as 0 and cannot be told apart from a real 0.
 */
@Keep
public class HelperSubModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7742334659063033370L);
    }

    /**
     * id 问题id  int
     * name 问题名字  String
     * type 返回类型  String
     * url 直接回答的回答内容链接 String
     */
    public int id;
    public String name;
    public String type;
    public String url;
}
