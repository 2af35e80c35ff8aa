/*
 * Completes the share flow after the token response arrives. When the item has a link URL, the
 * response carries a non-empty token and store info is available, it puts the token, a fixed app
 * id and the store id into query parameters. It adds them to the link through UrlParamUtil and
 * opens the resulting URL with the app router on the activity captured at tap time. If any of
 * these is missing, nothing happens.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.UrlParamUtil;

import java.util.HashMap;
import java.util.Map;

final class ShareTokenCallback extends ResponseSubscriber {
    private final ShareClickListener clickListener;
    private final Activity activity;

    public ShareTokenCallback(ShareClickListener shareClickListener, Activity activity) {
        this.clickListener = shareClickListener;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(BaseResponse res) {
        // Assumes the response is a StringResponse, whose data field is the token string.
        StringResponse response = (StringResponse) res;
        if (response != null && response.data != null) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Any missing piece ends the flow silently, with no message to the user.
            if (clickListener.item != null && !TextUtils.isEmpty(clickListener.item.linkUrl) && !TextUtils
                    .isEmpty(response.data) && poiInfo != null) {
                String linkUrl = clickListener.item.linkUrl;
                Map<String, String> param = new HashMap<>();
                param.put("doveimShareAppId", String.valueOf(4));
                param.put("doveimShareToken", response.data);
                param.put("doveimShareAccount", poiInfo.wmPoiId);
                // UrlParamUtil decides whether the parameters are added, and whatever link it
                // returns is the one that gets opened.
                String shareLink = UrlParamUtil.appendParamsIfHostMatched(linkUrl, param);
                // The route is built through MemoryGcHook around the router helper and started
                // from the activity captured at tap time.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), shareLink).open(activity);
            }
        }
    }
}
