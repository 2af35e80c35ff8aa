/*
 * Response body of getMealFinishTimeStatistics: a help text plus the list of MealFinishItemBean
 * rows. @Keep asks the code shrinker to retain the class.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 备餐详情的Bean
 */
@Keep
public class MealFinishStaticsDataBean implements Serializable {
    static {
        Paladin.record(-1437710319009629133L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -4509501292830189676L;

    public String ruleHelp;
    /**
     * Java serialization of this bean succeeds only if the runtime list object is itself
     * serializable. Its elements already are.
     */
    public List<MealFinishItemBean> statisticContent;

    @Override
    public String toString() {
        return "MealFinishStaticsDataBean{" +
                "statisticContent=" + statisticContent +
                ", ruleHelp='" + ruleHelp + '\'' +
                '}';
    }
}
