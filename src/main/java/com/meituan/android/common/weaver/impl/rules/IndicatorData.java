/*
 * Holds one measured result: its start and end events, a numeric value, a JSON detail tree, a tag
 * map and a custom-link map. Callers can keep merging tags and step details into it until
 * setConsumed(true) is called. After that, addTags and addDetails ignore input, while setConsumed
 * itself may still write the attach-data cost. Merges keep existing tag keys and existing step
 * objects. The setters, add methods and getTags synchronize on the instance; the other getters do
 * not.
 */
package com.meituan.android.common.weaver.impl.rules;

import android.text.TextUtils;

import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.WeaverEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用于首屏指标的结构体
 *
 */
public class IndicatorData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public WeaverEvent start;
    public WeaverEvent end;
    /**
     * Once true, addTags and addDetails stop accepting data.
     */
    public boolean consumed;

    public long value;
    /**
     * Expected to hold JSONObjects under "ffp_biz_step", "ffp_container_step" and "ffp_sdk_step";
     * a missing or non-object entry turns the matching add method into a no-op.
     */
    public JSONObject detail;
    public Map<String, Object> extra;
    public Map<String, Object> customLinkMap;
    /**
     * Zero or negative means no attach timing was started, so setConsumed records no cost.
     */
    public long attachDataStartTime;

    static {
        Paladin.record(-2991018448648757388L);
    }

    public IndicatorData(WeaverEvent start, WeaverEvent end, Map<String, Object> extra, JSONObject detail, long value,
            Map<String, Object> customLinkMap) {
        Object[] args = {start, end, extra, detail, Long.valueOf(value), customLinkMap};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a3c8d2abd984b70819ca5eafda65747a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a3c8d2abd984b70819ca5eafda65747a");
            return;
        }
        // The maps and the JSON object are stored by reference, so later merges write into the
        // objects the caller passed in.
        this.start = start;
        this.end = end;
        this.extra = extra;
        this.detail = detail;
        this.value = value;
        this.customLinkMap = customLinkMap;
    }

    public synchronized void setAttachDataStartTime(long attachDataStartTime) {
        Object[] args = {Long.valueOf(attachDataStartTime)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c2a94832bd2e2db9062fa9c160c6a92b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c2a94832bd2e2db9062fa9c160c6a92b");
            return;
        }
        this.attachDataStartTime = attachDataStartTime;
    }

    public synchronized void addTags(Map<String, Object> extra) {
        Object[] args = {extra};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5d70306c86b52462b0fa048da8d725f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5d70306c86b52462b0fa048da8d725f1");
            return;
        }

        if (consumed) {
            // 已使用后不再重复添加!
            return;
        }

        if (extra == null || extra.isEmpty()) {
            return;
        }

        // First writer wins: with extra {a=1}, adding {a=2, b=3} leaves {a=1, b=3}.
        for (Map.Entry<String, Object> entry : extra.entrySet()) {
            if (this.extra.containsKey(entry.getKey())) {
                // 已存在相同的key则不再放入
                continue;
            }
            this.extra.put(entry.getKey(), entry.getValue());
        }
    }

    public synchronized void addBizDetails(Map<String, Object> details) {
        Object[] args = {details};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3f22f02e3ece68ebcb269884b6ca2ca3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3f22f02e3ece68ebcb269884b6ca2ca3");
            return;
        }
        // Without a detail tree there is nowhere to add steps. optJSONObject returns null for a
        // missing or non-object key, and addDetails ignores that null.
        if (this.detail == null) {
            return;
        }
        addDetails(this.detail.optJSONObject("ffp_biz_step"), details);
    }

    public synchronized void addContainerDetails(Map<String, Object> details) {
        Object[] args = {details};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dfdb25e22d01987ba1bce761737b9934",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dfdb25e22d01987ba1bce761737b9934");
            return;
        }
        if (this.detail == null) {
            return;
        }
        addDetails(this.detail.optJSONObject("ffp_container_step"), details);
    }

    public synchronized void addSdkDetails(Map<String, Object> details) {
        Object[] args = {details};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a2db36bcdc09e4af2d6f399a2b789762",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a2db36bcdc09e4af2d6f399a2b789762");
            return;
        }
        if (this.detail == null) {
            return;
        }
        addDetails(this.detail.optJSONObject("ffp_sdk_step"), details);
    }

    /**
     * Merges details into one step object. Entries with an empty key or a null value are skipped,
     * and a key already holding a JSONObject is kept; a key holding a plain value does not block
     * the write.
     */
    public synchronized void addDetails(JSONObject leafStep, Map<String, Object> details) {
        Object[] args = {leafStep, details};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "42c968ef97499f38b4d99b3ed962836c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "42c968ef97499f38b4d99b3ed962836c");
            return;
        }

        if (consumed) {
            // 已使用后不再重复添加!
            return;
        }

        if (leafStep == null || details == null || details.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Object> entry : details.entrySet()) {
            if (entry == null) {
                continue;
            }
            String key = entry.getKey();
            Object value = entry.getValue();
            if (TextUtils.isEmpty(key) || value == null) {
                continue;
            }
            JSONObject optJSONObject = leafStep.optJSONObject(key);
            if (optJSONObject != null) {
                // 如果已存在同名的, 则不再添加相关事件
                continue;
            }
            FFPUtil.safePut(leafStep, key, value);
        }
    }

    /**
     * Returns the field itself, not a copy, so changes by the caller and later addTags calls are
     * visible to each other.
     */
    public synchronized Map<String, Object> getTags() {
        return extra;
    }

    public WeaverEvent getStart() {
        return start;
    }

    public WeaverEvent getEnd() {
        return end;
    }

    /**
     * Serializes the whole detail tree; a null tree, or any exception thrown during toString,
     * gives an empty string.
     */
    public String getDetail() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4b97bc8c4fa35232423ba460578585e1",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4b97bc8c4fa35232423ba460578585e1");
        }
        try {
            return detail != null ? detail.toString() : "";
        } catch (Throwable e) {
            Logger.getLogger().d("catch IndicatorData.getDetail ");
            return "";
        }
    }

    public long getValue() {
        return value;
    }

    /**
     * Records the cost on every call, even when called with false, replacing any earlier
     * "ffp_attach_data_cost". With attachDataStartTime 1000 and a current time of 1250, the stored
     * value is 250 milliseconds.
     */
    public synchronized void setConsumed(boolean consumed) {
        Object[] args = {Byte.valueOf(consumed ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c0257cbc6a5c635085f2a7b2f5f0182f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c0257cbc6a5c635085f2a7b2f5f0182f");
            return;
        }
        this.consumed = consumed;
        if (attachDataStartTime > 0) {
            // The put goes straight into extra, so the consumed check that guards addTags does not
            // block it.
            extra.put("ffp_attach_data_cost", System.currentTimeMillis() - attachDataStartTime);
        }
    }

    public Map<String, Object> getCustomLinkMap() {
        return customLinkMap;
    }
}
