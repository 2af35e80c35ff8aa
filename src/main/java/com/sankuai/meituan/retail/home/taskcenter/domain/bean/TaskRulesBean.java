/*
 * Describes an activity's rules page as plain Serializable data with no behavior: an id, a label
 * and a name, a list of rule items (name, description, icon) and a list of awards (name, profile,
 * FAQ text).
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class TaskRulesBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int activityId;
    public String activityLabel;
    public String activityName;
    /**
     * Both lists stay null until they are assigned, because nothing here sets them to empty, so
     * callers must check before iterating.
     */
    public List<RuleItemVo> activityRules;
    public List<AwardVo> awards;

    public static class AwardVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String awardFaq;
        public String awardName;
        public String awardProfile;
    }

    public static class RuleItemVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String ruleDesc;
        public String ruleIcon;
        public String ruleName;
    }

    static {
        com.meituan.android.paladin.b.a("50593dfd633a0c18956fa52e0545bb04");
    }
}
