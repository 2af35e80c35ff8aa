/*
 * Handles the response of the refund image request. When the response carries images and a current
 * POI exists, it records the fetch time and shows at most one image through
 * RefundTimeVerifyUtil.showCustomAlert. It then stores the response list as JSON under the POI id.
 * showCustomAlert increments the shown image's readCount before the list is saved, so that count
 * carries into the next fetch, where syncReadCount copies it back.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.RefundImgResponse;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

/**
 * refundImg 接口返回回调
 *
 */
public final class RefundImgCallback extends ResponseSubscriber<RefundImgResponse> {

    private static final String TAG = "RefundTimeVerifyUtil";
    public final Context context;
    public final String tag;

    public RefundImgCallback(final Context context, final String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(final RefundImgResponse response) {
        if (response == null || CollectionUtil.isEmpty(response.data)) {
            return;
        }

        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }

        // 标记拉取成功的时间
        SpManager spManager = SpManager.getInstance();
        // This is written before any image is chosen, so fetchRefundImg treats today as fetched
        // even if showing or saving below throws.
        spManager.putLong("key_refund_img_update_time", TimeUtil2.getServerTimeMillis());

        try {
            // The saved list is kept per POI id. If it is missing, empty or parses to no items,
            // this POI has no history, so the first image is shown without checking its count.
            String localImgListStr = spManager.getStringValue("key_refund_img_list", poiInfo.wmPoiId, null);
            if (TextUtils.isEmpty(localImgListStr)) {
                // 本地无存储记录
                RefundImgResponse.RefundImg img = response.data.get(0);
                RefundTimeVerifyUtil.showCustomAlert(context, img, tag);
            } else {
                // 本地有存储记录
                List<RefundImgResponse.RefundImg> localImgList = JsonUtils2.fromJsonList(localImgListStr, RefundImgResponse.RefundImg.class);
                if (CollectionUtil.isEmpty(localImgList)) {
                    RefundImgResponse.RefundImg img = response.data.get(0);
                    RefundTimeVerifyUtil.showCustomAlert(context, img, tag);
                } else {
                    // Only the first image still under the limit is shown. For example, a new
                    // image whose stored readCount is 2 passes (2 < 3), is shown and saved as 3,
                    // and on a later fetch it is skipped in favour of the next image. For test
                    // accounts the first image is always shown.
                    for (RefundImgResponse.RefundImg newImg : response.data) {
                        // 同步newImg.readCount值
                        RefundTimeVerifyUtil.syncReadCount(localImgList, newImg);
                        if (RefundTimeVerifyUtil.isTestAccount() || newImg.readCount < RefundTimeVerifyUtil.MAX_READ_COUNT) {
                            RefundTimeVerifyUtil.showCustomAlert(context, newImg, tag);
                            break;
                        }
                    }
                }
            }

            // 保存本地记录
            spManager.putStringValue("key_refund_img_list", poiInfo.wmPoiId, JsonUtils2.toJson10(response.data));

        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    @Override
    public void handleError(@NonNull final ResponseWrapper errorResponse) {
        super.handleError(errorResponse);
        // Keeps the base error handling and also logs the throwable carried by the response.
        AppLogger.logThrowable(errorResponse.error);
    }
}
