/*
 * Holds one comparable record: an id, values to compare, condition values stored as strings, and
 * custom values. isComparedFail checks another record against this one. Different ids or
 * conditions mean the pair is not compared at all. Otherwise, an empty compare map on either side,
 * or any key whose value differs in nullness, class or equality, counts as a failure.
 */
package com.dianping.ELinkToLog.Compare;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;

public class ComputedItem {
    static {
        Paladin.record(-3295395213731222136L);
    }
    public String mId;
    public HashMap<String, Object> mCompareHashMap = new HashMap<>();
    public HashMap<String, String> mConditionHashMap = new HashMap<>();
    public HashMap<String, Object> mCustomHashMap = new HashMap<>();

    public void putCompareHashMap(String key, Object value) {
        mCompareHashMap.put(key, value);
    }

    public void putConditionHashMap(String key, Object value) {
        // Values are turned into strings, so conditions match by string equality; Integer 1 and
        // String "1" both store "1".
        mConditionHashMap.put(key, value == null ? null : value.toString());
    }

    public void putCustomHashMap(String key, Object value) {
        mCustomHashMap.put(key, value == null ? null : value.toString());
    }

    public HashMap<String, Object> getCompareHashMap() {
        return mCompareHashMap;
    }

    public HashMap<String, String> getConditionHashMap() {
        return mConditionHashMap;
    }

    public HashMap<String, Object> getCustomHashMap() {
        return mCustomHashMap;
    }

    private boolean isMatchCondition(HashMap<String, String> conditionHashMap) {
        boolean re;
        // Two empty maps are also equal under equals, so this branch gives the same answer as the
        // other one.
        if (this.mConditionHashMap.size() == 0 && conditionHashMap.size() == 0) {
            re = true;
        } else {
            re = this.mConditionHashMap.equals(conditionHashMap);
        }

        return re;
    }

    /**
     * 是否有比对失败的, 如果没有!表示比对通过
     */
    public boolean isComparedFail(ComputedItem comparedItem, String requestUrl, String comparedUrl) {
        // Precondition: this.mId is non-null, or this call throws.
        if (!this.mId.equals(comparedItem.mId)) {
            /*非同一类型业务*/
            return false;
        }
        boolean isMatchCondition = this.isMatchCondition(comparedItem.mConditionHashMap);
        if (!isMatchCondition) {
            /*该类型业务不匹配条件*/
            return false;
        }
        if (this.mCompareHashMap.size() == 0 || comparedItem.mCompareHashMap.size() == 0) {
            /*条件匹配, 但任一方的 compareHashMap 为空, 视为比对失败*/
            return true;
        }
        // Only keys of this item are walked, so keys present only in comparedItem are ignored;
        // {a:1} against {a:1,b:2} passes.
        for (String key : this.mCompareHashMap.keySet()) {
            /*以配置的 key-value 逐个进行比对*/
            Object comparedItemValue = comparedItem.mCompareHashMap.get(key);
            Object currentItemValue = this.mCompareHashMap.get(key);
            if (comparedItemValue == null || currentItemValue == null) {
                if (!(comparedItemValue == null && currentItemValue == null)) {
                    /*判断是不是A是null或B是null但不两者同时为null*/
                    return true;
                }
            } else {
                // Classes are checked before equals, so Integer 1 against Long 1 fails with the
                // class reason.
                if (!comparedItemValue.getClass().equals(currentItemValue.getClass())) {
                    CompareLog.d("compared failed, request url:" + requestUrl + ", comparedUrl: " + comparedUrl + ", reason: class is not equals, currentValueClass: " + currentItemValue.getClass() + ", comparedValueClass: " + comparedItemValue.getClass());
                    return true;
                } else if (!comparedItemValue.equals(currentItemValue)) {
                    /*key 一样, value 不一样*/
                    CompareLog.d("compared failed, request url:" + requestUrl + ", comparedUrl: " + comparedUrl + ", reason: value is not equals, currentValue: " + currentItemValue + ", comparedValue: " + comparedItemValue);
                    return true;
                }
            }
        }
        return false;
    }
}
