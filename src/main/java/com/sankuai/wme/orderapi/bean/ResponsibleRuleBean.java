/*
 * Carries a list of rule strings. With no equals or hashCode, two instances holding equal lists
 * still compare unequal.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ResponsibleRuleBean {

    static {
        Paladin.record(-2766549033321879045L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    //规则
    public List<String> rules;
}
