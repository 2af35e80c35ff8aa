/*
 * Payload built from a PushMessage. convertFromPushMessage copies scalar fields and parses four
 * JSON string fields: one into a WaitOrderInfo, one into a raw Map, and two into RecmdOperation
 * lists. soundType is copied without being checked against the SOUND_TYPE constants, so other
 * values pass through unchanged. toString prints every field, including the nested parsed objects.
 */
package com.sankuai.wme.push.vo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class WaitOrderPushMessage implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2564513166814700710L);
    }
    public static final long serialVersionUID = -6625966536755667816L;

    // soundType定义：
    // 1：大单
    // 2：多品项
    // 3：超长单
    // 4：待确认单
    // 30: 其他

    public static final int SOUND_TYPE_WAIT_LARGE_ORDER = 1;
    public static final int SOUND_TYPE_WAIT_MUL_SKU_ORDER = 2;
    public static final int SOUND_TYPE_WAIT_EXCEED_ORDER = 3;
    public static final int SOUND_TYPE_WAIT_IDENTIFIED_ORDER = 4;
    public static final int SOUND_TYPE_WAIT_OTHER = 30;

    public long wmPoiId;
    public String sound;
    public int soundType;
    public int sceneType;
    /**
     * Parsed from the orderInfo JSON string. It stays null if that parse throws.
     */
    public WaitOrderInfo mOrderInfo;
    /**
     * Raw Map parsed from the orderFeature JSON. Its key and value types are whatever the JSON
     * parser produces, since no element types are declared.
     */
    public Map orderFeature;
    public List<RecmdOperation> recmdOperationList;
    public List<RecmdOperation> newRecmdOperationList;
    public long expireTime;

    /**
     * Never returns null: when any step throws, the partly filled object is still returned.
     */
    @Nonnull
    public static WaitOrderPushMessage convertFromPushMessage(@Nonnull PushMessage pushMessage) {
        Object[] objArr = {pushMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c762e9022acb27863186419c811e7362", 4611686018427387904L)) {
            return (WaitOrderPushMessage) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c762e9022acb27863186419c811e7362");
        }
        WaitOrderPushMessage waitOrderPushMessage = new WaitOrderPushMessage();
        // One try block covers every assignment, so order matters. If parsing orderFeature throws,
        // wmPoiId and mOrderInfo are already set, but orderFeature, both lists, sceneType,
        // soundType, sound and expireTime keep their defaults (null or 0).
        try {
            waitOrderPushMessage.wmPoiId = pushMessage.wmPoiId;
            waitOrderPushMessage.mOrderInfo = JsonUtils2.fromJson(pushMessage.orderInfo, WaitOrderInfo.class);
            waitOrderPushMessage.orderFeature = JsonUtils2.fromJson(pushMessage.orderFeature, Map.class);
            waitOrderPushMessage.recmdOperationList = JsonUtils2.fromJsonList(pushMessage.recommend, RecmdOperation.class);
            waitOrderPushMessage.newRecmdOperationList = JsonUtils2.fromJsonList(pushMessage.recommendNew, RecmdOperation.class);
            waitOrderPushMessage.sceneType = pushMessage.sceneType;
            waitOrderPushMessage.soundType = pushMessage.soundType;
            waitOrderPushMessage.sound = pushMessage.sound;
            waitOrderPushMessage.expireTime = pushMessage.expireTime;
        } catch (Exception e) {
            // The exception is logged under the WaitOrderPushMessage tag and not rethrown.
            AppLogger.logExceptionWithTag("WaitOrderPushMessage", e);
        }
        return waitOrderPushMessage;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. WaitOrderInfo and RecmdOperation do not
        // override it, so they appear as a class name and hash.
        return "WaitOrderPushMessage{" +
                "wmPoiId=" + wmPoiId +
                ", sound='" + sound + '\'' +
                ", soundType=" + soundType +
                ", sceneType=" + sceneType +
                ", mOrderInfo=" + mOrderInfo +
                ", orderFeature=" + orderFeature +
                ", recmdOperationList=" + recmdOperationList +
                ", newRecmdOperationList=" + newRecmdOperationList +
                ", expireTime=" + expireTime +
                '}';
    }
}
