/*
 * Holds process-wide field permission state for product editing: a rule map keyed by rule type and
 * a list of per-field view states, both static and so shared by every instance. setFieldRules has
 * to run first. It rebuilds nine default states and then flags fields as optionable or editable
 * from the rules; the numbered is...Editable and is...Optionable queries then read single slots.
 * Until it runs the list is empty, so every query returns false or null. Most methods first let
 * PatchProxy take over the call.
 */
package com.sankuai.meituan.retail.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailViewState;
import com.sankuai.meituan.retail.bean.WmProductFieldRuleVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 此处维护的 fieldId ,是从1开始计数
 */
public final class FieldStateHolder {
    /**
     * Patch hook read by PatchProxy; when it reports a redirect, the redirect's result replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7776131124147675223L);
    }

    /**
     * Map key for the rule list that can grant the optionable flag; RULE_TYPE_EDIT is the key for
     * the list that grants the editable flag.
     */
    public static final String RULE_TYPE_OPTION = "1";
    public static final String RULE_TYPE_EDIT = "2";
    /**
     * A rule sets the optionable flag only when its fieldStatus equals this value. EDITABLE_STATUS
     * plays the same role for the editable flag; a rule with any other status in either list
     * changes nothing.
     */
    public static final int OPTIONABLE_STATUS = 2;
    public static final int EDITABLE_STATUS = 3;
    /**
     * Number of slots that setFieldRules builds. Slot i holds the state of fieldId i + 1, so rules
     * for fieldIds above 9 never land in a slot.
     */
    public static final int VIEW_STATE_COUNT = 9;
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    public static FieldStateHolder instance;
    /**
     * The last map passed to setFieldRules, possibly null. It is kept after the flags are derived
     * so that areRulesEmpty can inspect it.
     */
    public static Map<String, List<WmProductFieldRuleVo>> fieldRules;
    /**
     * Static, so every instance and caller reads and changes this same list; it stays empty until
     * setFieldRules fills it.
     */
    public static ArrayList<RetailViewState> viewStates = new ArrayList<>();

    public static FieldStateHolder getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "448a8e6f63c838f4fd921eaac9b37988", 4611686018427387904L)) {
            return (FieldStateHolder) PatchProxy
                    .accessDispatch(new Object[0], null, changeQuickRedirect, true,
                            "448a8e6f63c838f4fd921eaac9b37988");
        }
        if (instance == null) {
            instance = new FieldStateHolder();
        }
        return instance;
    }

    public void setFieldRules(Map<String, List<WmProductFieldRuleVo>> fieldRules) {
        if (PatchProxy.isSupport(new Object[]{fieldRules}, this, changeQuickRedirect, false,
                "035f26ebed3cdc7e7fe9b39407c66921", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fieldRules}, this, changeQuickRedirect, false,
                    "035f26ebed3cdc7e7fe9b39407c66921");
            return;
        }
        // The list is cleared and refilled before the rules are read, so each call starts from
        // nine default states. Flags from an earlier rule set never carry over, even when the new
        // map is null or empty and the method returns early.
        viewStates.clear();
        for (int i = 0; i < VIEW_STATE_COUNT; i++) {
            viewStates.add(RetailViewState.makeDefaultRetailViewState());
        }
        FieldStateHolder.fieldRules = fieldRules;

        // A null or empty map leaves all nine states at their defaults.
        if (FieldStateHolder.fieldRules == null || FieldStateHolder.fieldRules.isEmpty()) {
            return;
        }

        List<WmProductFieldRuleVo> optionRules = FieldStateHolder.fieldRules.get(RULE_TYPE_OPTION);
        if (optionRules != null) {
            // fieldId counts from 1, so the slot is fieldId - 1. Worked case: a rule with fieldId
            // 3 and fieldStatus 2 makes slot 2 optionable; fieldId 10 fails the check 9 < 9 and is
            // skipped.
            for (WmProductFieldRuleVo rule : optionRules) {
                if (rule.fieldStatus == OPTIONABLE_STATUS && rule.fieldId -
                        1 < viewStates.size()) {
                    viewStates.get(rule.fieldId - 1).setOptionable(1);
                }
            }
        }

        // Editable flags are applied separately from the optionable pass, so the same field can
        // end up with both flags.
        List<WmProductFieldRuleVo> editRules = FieldStateHolder.fieldRules.get(RULE_TYPE_EDIT);
        if (editRules != null) {
            for (WmProductFieldRuleVo rule : editRules) {
                if (rule.fieldStatus == EDITABLE_STATUS && rule.fieldId -
                        1 < viewStates.size()) {
                    viewStates.get(rule.fieldId - 1).setEditable(1);
                }
            }
        }
    }

    /**
     * Returns the shared static list itself, so changes made through it affect every reader.
     */
    private ArrayList<RetailViewState> getViewStates() {
        return viewStates;
    }

    /**
     * True when no map is stored, or when neither rule type has a non-empty list. An empty map, or
     * one holding only other keys, also counts as empty because both lookups return null.
     */
    private boolean areRulesEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "403e256f5d7aa50ad10531f471bf60c0", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "403e256f5d7aa50ad10531f471bf60c0");
        }
        if (fieldRules == null) {
            return true;
        }

        boolean isOptionRuleEmpty = false, isEditRuleEmpty = false;
        List<WmProductFieldRuleVo> optionRules = fieldRules.get(RULE_TYPE_OPTION);
        List<WmProductFieldRuleVo> editRules = fieldRules.get(RULE_TYPE_EDIT);

        if (optionRules == null || optionRules.isEmpty()) {
            isOptionRuleEmpty = true;
        }
        if (editRules == null || editRules.isEmpty()) {
            isEditRuleEmpty = true;
        }

        return isOptionRuleEmpty && isEditRuleEmpty;
    }

    /**
     * Returns slot 2, the state of fieldId 3, only when the list holds more than three entries.
     * After setFieldRules it holds nine, so slot 2 is returned; before that the result is null.
     */
    private RetailViewState getThirdViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c13cef2f30ed6af55e5c698ae2cf08a3", 4611686018427387904L)) {
            return (RetailViewState) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "c13cef2f30ed6af55e5c698ae2cf08a3");
        }
        if (viewStates != null && 3 < viewStates.size()) {
            return viewStates.get(2);
        }
        return null;
    }

    /**
     * Returns slot 1, the state of fieldId 2, when the list holds more than two entries; otherwise
     * null.
     */
    private RetailViewState getSecondViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "15e9690080db2fafed19a52ed8d5188e", 4611686018427387904L)) {
            return (RetailViewState) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "15e9690080db2fafed19a52ed8d5188e");
        }
        if (viewStates != null && 2 < viewStates.size()) {
            return viewStates.get(1);
        }
        return null;
    }

    /**
     * Returns slot 3, the state of fieldId 4, when the list holds more than four entries;
     * otherwise null.
     */
    private RetailViewState getFourthViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "aa50576c37675497f7271c280ed2c5e9", 4611686018427387904L)) {
            return (RetailViewState) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "aa50576c37675497f7271c280ed2c5e9");
        }
        if (viewStates != null && 4 < viewStates.size()) {
            return viewStates.get(3);
        }
        return null;
    }

    /**
     * Reads slot 0, the state of fieldId 1, and the size check makes it false before setFieldRules
     * has filled the list. The other numbered queries follow the same pattern, reading slot n - 1
     * and returning false when the list is shorter than n.
     */
    public boolean isFirstEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "cf83a46fcec606b881a1621df4d48314", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "cf83a46fcec606b881a1621df4d48314");
        }
        if (viewStates != null && viewStates.size() >= 1) {
            return viewStates.get(0).isEditable();
        } else {
            return false;
        }
    }

    private boolean isFirstOptionable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "13a1b548a6e0200e1c9d4aa14067445e", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "13a1b548a6e0200e1c9d4aa14067445e");
        }
        if (viewStates != null && viewStates.size() >= 1) {
            return viewStates.get(0).isOptionable();
        } else {
            return false;
        }
    }

    public boolean isSecondEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "20e2e65eeb4df1ba4fa85f14d640353f", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "20e2e65eeb4df1ba4fa85f14d640353f");
        }
        if (viewStates != null && viewStates.size() >= 2) {
            return viewStates.get(1).isEditable();
        } else {
            return false;
        }
    }

    /**
     * Reads the same slot-1 editable flag that isSecondEditable reads.
     */
    private boolean isSecondEditableChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "9ee5ff537d007516b9923aa02ebd5c00", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "9ee5ff537d007516b9923aa02ebd5c00");
        }
        if (viewStates != null && viewStates.size() >= 2) {
            return viewStates.get(1).isEditable();
        } else {
            return false;
        }
    }

    public boolean isThirdEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "779f7916d0d4ddf91d7576265a5974b4", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "779f7916d0d4ddf91d7576265a5974b4");
        }
        if (viewStates != null && viewStates.size() >= 3) {
            return viewStates.get(2).isEditable();
        } else {
            return false;
        }
    }

    private boolean isThirdOptionable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "70ce371ff54d688fec5cbcbc4cbe2a67", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "70ce371ff54d688fec5cbcbc4cbe2a67");
        }
        if (viewStates != null && viewStates.size() >= 3) {
            return viewStates.get(2).isOptionable();
        } else {
            return false;
        }
    }

    public boolean isFourthEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0b1ad90bae14f97de942bf4a84ab5a05", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "0b1ad90bae14f97de942bf4a84ab5a05");
        }
        if (viewStates != null && viewStates.size() >= 4) {
            return viewStates.get(3).isEditable();
        } else {
            return false;
        }
    }

    private boolean isFourthOptionable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a571305c9b004c0ce49d3e9026d39516", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "a571305c9b004c0ce49d3e9026d39516");
        }
        if (viewStates != null && viewStates.size() >= 4) {
            return viewStates.get(3).isOptionable();
        } else {
            return false;
        }
    }

    public boolean isFifthEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "dcbd91570c7d1833dac31dfaaee6d0db", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "dcbd91570c7d1833dac31dfaaee6d0db");
        }
        if (viewStates != null && viewStates.size() >= 5) {
            return viewStates.get(4).isEditable();
        } else {
            return false;
        }
    }

    private boolean isFifthOptionable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a175406e1123e641c2c61f1e144bfb99", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "a175406e1123e641c2c61f1e144bfb99");
        }
        if (viewStates != null && viewStates.size() >= 5) {
            return viewStates.get(4).isOptionable();
        } else {
            return false;
        }
    }

    public boolean isSixthEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d87fc57032bf0f8657e0dd6fa66e62f4", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "d87fc57032bf0f8657e0dd6fa66e62f4");
        }
        if (viewStates != null && viewStates.size() >= 6) {
            return viewStates.get(5).isEditable();
        } else {
            return false;
        }
    }

    private boolean isSixthOptionable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3c12bc2eaf57bb734203fe41201dca15", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "3c12bc2eaf57bb734203fe41201dca15");
        }
        if (viewStates != null && viewStates.size() >= 6) {
            return viewStates.get(5).isOptionable();
        } else {
            return false;
        }
    }

    /**
     * Slot 8 is the last of the nine, so only a rule with fieldId 9 under the option key can make
     * this true.
     */
    private boolean isNinthOptionable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e3fad89dfcf0b041b8b98e93372561b8", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "e3fad89dfcf0b041b8b98e93372561b8");
        }
        if (viewStates != null && viewStates.size() >= 9) {
            return viewStates.get(8).isOptionable();
        } else {
            return false;
        }
    }

    /**
     * True when any field's state is optionable under the current rules.
     */
    public boolean isOptionable() {
        // Null entries are skipped. With the empty list that exists before setFieldRules, this
        // returns false.
        if (viewStates != null) {
            for (RetailViewState state : viewStates) {
                if (state != null && state.isOptionable()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Deprecated
    private static boolean alwaysFalse() {
        return false;
    }

    /**
     * Delegates to isFirstEditable after its own patch check, so each of the two methods can be
     * redirected on its own.
     */
    private boolean isFirstFieldEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b465d7ac4f861b636448489419662115", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "b465d7ac4f861b636448489419662115");
        }
        return isFirstEditable();
    }

    /**
     * True for any fieldIndex of 1 or less, including zero and negative values: 1 gives true and 2
     * gives false.
     */
    private boolean isLowIndex(int fieldIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fieldIndex)}, this, changeQuickRedirect,
                false, "1c47869692579d238cf9e2b6db469233", 4611686018427387904L)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{new Integer(fieldIndex)}, this,
                            changeQuickRedirect, false,
                            "1c47869692579d238cf9e2b6db469233");
        }
        return fieldIndex > 1 ? false : true;
    }
}
