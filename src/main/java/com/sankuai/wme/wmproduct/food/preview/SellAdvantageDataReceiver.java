/*
 * Receives photo data as JSON in the "data" extra, parses it into MultiPhotoData and copies four
 * fields (content, effect flag, effect URL, large effect URL) into the photo already held by the
 * view model. The merged object is then handed to the callback. Nothing happens when the extra is
 * empty, parsing yields null, or the view model holds no photo yet.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

/**
 * 大卖点相关数据更新广播接收器
 */
public class SellAdvantageDataReceiver extends BroadcastReceiver {
    public static final String TAG = "SellAdvantageDataReceiver";

    /**
     * onReceive does not check the action; it only logs it.
     */
    public static final String UPDATE_ACTION = "knb_updateProductEffectImage";

    public SellAdvantageCallback callback;
    public FoodPreviewViewModel viewModel;

    static {
        Paladin.record(-5392739796395122195L);
    }

    private SellAdvantageDataReceiver(SellAdvantageCallback callback, FoodPreviewViewModel viewModel) {
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("data");
        AppLogger.logInfo(TAG, "action:%s,onReceive:%s", intent.getAction(), data);
        if (!TextHighlightUtils.isEmptyOrNullText(data)) {
            MultiPhotoData photoData = JsonUtils2.fromJson20(data, MultiPhotoData.class);
            if (photoData != null) {
                AppLogger.logInfo(TAG, "banmore h5 onReceive:" + photoData.toString());
                // The cached object is changed in place without setValue, so LiveData observers
                // are not notified; the callback is the only signal of the change.
                MultiPhotoData cachedData = viewModel.photoData.getValue();
                if (cachedData != null) {
                    cachedData.content = photoData.content;
                    cachedData.specialEffectEnable = photoData.specialEffectEnable;
                    cachedData.specialEffectUrl = photoData.specialEffectUrl;
                    cachedData.specialEffectLargeUrl = photoData.specialEffectLargeUrl;
                    callback.onPhotoDataUpdated(0, cachedData);
                }
            }
        }
    }
}
