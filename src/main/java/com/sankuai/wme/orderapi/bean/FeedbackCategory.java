/*
 * Feedback category with an id, name, placeholder text and sort number; it extends BaseBean
 * parameterized with its own type.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class FeedbackCategory extends BaseBean<FeedbackCategory> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String placeholder;
    public int sortNo;

    static {
        Paladin.record(3587640415480291864L);
    }
}
