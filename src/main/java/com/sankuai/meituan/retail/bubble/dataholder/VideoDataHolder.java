/*
 * Moves product video data between JSON and the edit activity's product value data. For each of
 * spVideoStatus, videoBean and spVideoBean present in the JSON, parseFromJson stores it on the
 * activity's RetailEditProductValueDataNew, decoding the two beans into VideoValueData. fillSpuVo
 * later reads that same shared value data to set videoId and spVideoStatus on the SPU being saved,
 * so it only sees what earlier writers left there.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.VideoValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class VideoDataHolder implements ProductFieldHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "VideoDataHolder";
    public static final String spVideoBeanKey = "spVideoBean";
    public static final String videoBeanKey = "videoBean";
    public static final String spVideoStatusKey = "spVideoStatus";
    /**
     * Final and set only in the constructor; fillSpuVo still checks it for null, while
     * parseFromJson does not.
     */
    public final RetailDynamicProductActivity activity;

    static {
        Paladin.record(987073336611517236L);
    }

    public VideoDataHolder(RetailDynamicProductActivity retailDynamicProductActivity) {
        this.activity = retailDynamicProductActivity;
    }

    @Override
    public final String getName() {
        return "productVideo";
    }

    @Override
    public final void parseFromJson(String str) {
        RetailEditProductValueDataNew productValueData = this.activity.getProductValueData();
        // An empty payload or absent value data leaves everything unchanged.
        if (TextUtils.isEmpty(str) || productValueData == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Each key is optional and applied on its own; an absent key keeps the current value,
            // so a payload with only spVideoStatus does not clear the videos. optInt falls back to
            // 0 when the value cannot be read as an int.
            if (jSONObject.has(spVideoStatusKey)) {
                int optInt = jSONObject.optInt(spVideoStatusKey, 0);
                productValueData.setSpVideoStatus(optInt);
                AppLogger.logDebug(TAG, "setValue spVideoStatus = " + optInt);
            }
            if (jSONObject.has(videoBeanKey)) {
                String string = jSONObject.getString(videoBeanKey);
                VideoValueData videoValueData = JsonUtils2.fromJson20(string, VideoValueData.class);
                // The trailing boolean in the log is true when decoding produced null, and that
                // null is then stored as the video.
                AppLogger.logDebug(TAG, "setValue videoBean => " + string + " video " + (videoValueData == null));
                productValueData.setVideo(videoValueData);
            }
            if (jSONObject.has(spVideoBeanKey)) {
                String string2 = jSONObject.getString(spVideoBeanKey);
                VideoValueData videoValueData2 = JsonUtils2.fromJson20(string2, VideoValueData.class);
                AppLogger.logDebug(TAG, "setValue spVideoBean => " + string2 + " spVideo " + (videoValueData2 == null));
                productValueData.setSpVideo(videoValueData2);
            }
        } catch (Exception e) {
            AppLogger.logDebug(TAG, "setValue error " + e.getMessage());
        }
    }

    @Override
    public final void onUpdate(Object obj) {
    }

    @Override
    public final void fillSpuVo(WmProductSpuVo wmProductSpuVo) {
        // These early returns leave the SPU's existing videoId and spVideoStatus untouched rather
        // than resetting them.
        if (wmProductSpuVo == null) {
            return;
        }
        RetailDynamicProductActivity retailDynamicProductActivity = this.activity;
        if (retailDynamicProductActivity == null) {
            return;
        }
        RetailEditProductValueDataNew productValueData = retailDynamicProductActivity.getProductValueData();
        if (productValueData == null) {
            return;
        }
        VideoValueData video = productValueData.getVideo();
        // No video, or a video without a value, sends videoId 0, for example after videoBean
        // decoded to null.
        if (video != null && video.getValue() != null) {
            wmProductSpuVo.videoId = video.getValue().videoId;
        } else {
            wmProductSpuVo.videoId = 0L;
        }
        wmProductSpuVo.spVideoStatus = productValueData.getSpVideoStatus();
    }
}
