/*
 * Keeps the audit state for character values that are edited. setAuditConfig sets the allow and
 * odin flags and adds audit field ids. isPassed matches a value's field against those ids, and
 * against the odin field ids cached at construction when enabled. auditResults holds a pass flag
 * per value, which hasAnyAuditPassed and isAuditMarked read. valuesByData holds string values per
 * value object. All of these collections are HashMaps or lists keyed by BaseCharacterValueData, so
 * lookups depend on its equals and hashCode.
 */
package com.sankuai.meituan.retail.modules.exfood.presenter;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AuditStatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String allowAuditKey;

    static {
        Paladin.record(-1947466145767525432L);
        allowAuditKey = "is_allow_audit";
    }

    /**
     * Starts false, so isPassed returns false until setAuditConfig turns auditing on.
     */
    public boolean allowAudit = false;
    /**
     * Read only by isPassed, where true widens the match from auditFields to odinFields as well.
     */
    public boolean checkOdinFields;
    /**
     * One pass flag per value object. setAuditResult writes it and overwrites any earlier flag for
     * the same key.
     */
    public final Map<BaseCharacterValueData, Boolean> auditResults = new HashMap<>();
    /**
     * Appended to by setAuditConfig without clearing, so ids from earlier calls stay in the list.
     */
    public final List<Integer> auditFields = new ArrayList<>();
    public final Map<BaseCharacterValueData, List<String>> valuesByData = new HashMap<>();
    /**
     * Read once when the presenter is created from the POI's local preferences. A null here makes
     * isPassed return false for every value.
     */
    public final List<Integer> odinFields = RetailInfoHelper.getLocalSPForPoi().getOdinFieldList();

    private void putValues(BaseCharacterValueData data, List<String> values) {
        Object[] objArr = {data, values};
        ChangeQuickRedirect changeQuickRedirect = AuditStatePresenter.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call goes there and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2de8269d630deb383e7fdda308c759b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2de8269d630deb383e7fdda308c759b8");
        } else if (data == null || values == null) {
        } else {
            // A null data or null list is ignored and leaves any earlier entry in place; a
            // non-null pair replaces the previous list for that key.
            this.valuesByData.put(data, values);
        }
    }

    @Nullable
    private List<String> getValues(BaseCharacterValueData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = AuditStatePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f57cab3295fc9fdc4cdee5a894908c9", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f57cab3295fc9fdc4cdee5a894908c9");
        }
        if (data == null) {
            // Also returns null when no list was stored for a non-null key, so callers can't tell
            // the two cases apart.
            return null;
        }
        return this.valuesByData.get(data);
    }

    private void setAuditConfig(boolean allowAudit, boolean checkOdinFields, List<Integer> auditFields) {
        Object[] objArr = {new Byte(allowAudit ? (byte) 1 : (byte) 0), new Byte(checkOdinFields ? (byte) 1 : (byte) 0), auditFields};
        ChangeQuickRedirect changeQuickRedirect = AuditStatePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b2e9423400d6ac8b39980079053edc7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b2e9423400d6ac8b39980079053edc7a");
            return;
        }
        // The flags are assigned even when the field list below is null or empty, so a call can
        // change the flags without touching the fields.
        this.allowAudit = allowAudit;
        this.checkOdinFields = checkOdinFields;
        // Null or empty input keeps auditFields exactly as it was rather than clearing it.
        if (auditFields == null || auditFields.isEmpty()) {
            return;
        }
        this.auditFields.addAll(auditFields);
    }

    private boolean isPassed(BaseCharacterValueData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = AuditStatePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cc69bded1edba7dec2d36869dc430e37", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cc69bded1edba7dec2d36869dc430e37")).booleanValue();
        }
        // The field matches the configured audit fields, or the odin fields when those are enabled.
        if (this.allowAudit && this.odinFields != null) {
            // Example: allowAudit true, auditFields [5], checkOdinFields false. A value whose
            // field is 5 gives true. Any other field gives false, even if odinFields lists it,
            // because the odin list is consulted only when checkOdinFields is true.
            return AuditRules.isValueFieldInList(data, this.auditFields) || (this.checkOdinFields && AuditRules.isValueFieldInList(data, this.odinFields));
        }
        // Reached when auditing is off or the odin list failed to load, which disables the
        // auditFields check too.
        return false;
    }

    public final boolean hasAnyAuditPassed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AuditStatePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "17e1e7b87c6bbd91478355e229977bcc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "17e1e7b87c6bbd91478355e229977bcc")).booleanValue();
        }
        // No recorded results means nothing has passed.
        if (this.auditResults.size() <= 0) {
            return false;
        }
        for (Boolean isPassed : this.auditResults.values()) {
            // Null flags are skipped, and the scan stops at the first true.
            if (isPassed != null && isPassed.booleanValue()) {
                return true;
            }
        }
        return false;
    }

    private void setAuditResult(BaseCharacterValueData data, boolean isPassed) {
        Object[] objArr = {data, new Byte(isPassed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = AuditStatePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "81a4dac4243a4d4750a793a8c482b7c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "81a4dac4243a4d4750a793a8c482b7c2");
        } else {
            // Boolean.valueOf always stores a non-null flag, so entries written here never hold
            // null.
            this.auditResults.put(data, Boolean.valueOf(isPassed));
        }
    }

    private boolean isAuditMarked(BaseCharacterValueData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = AuditStatePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8fc1d52cbd5f14faa3241c20dd7252f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d8fc1d52cbd5f14faa3241c20dd7252f")).booleanValue();
        }
        // containsKey is checked first so get runs only for present keys. A key recorded as false
        // gives false, the same as an absent key.
        return this.auditResults.containsKey(data) && this.auditResults.get(data).booleanValue();
    }
}
