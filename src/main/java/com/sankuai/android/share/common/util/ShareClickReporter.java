/*
 * Publishes a share-button click as a notification through PublishCenter, carrying the panel type
 * and button name and ignoring any failure.
 */
package com.sankuai.android.share.common.util;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.protocol.utils.PublishCenter;

import org.json.JSONObject;

public final class ShareClickReporter {

    static {
        Paladin.record(-1396045837426268896L);
    }

    public static void reportShareClick(String panelType, String buttonName){
        // Exceptions from building the JSON or from publishing are swallowed, so a failed report
        // does not propagate to the caller.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("panelType", panelType);
            jsonObject.put("buttonName", buttonName);
            PublishCenter.getInstance().publish("com.meituan.notification.share.click", jsonObject);
        } catch (Exception ignored) {
        }
    }
}
