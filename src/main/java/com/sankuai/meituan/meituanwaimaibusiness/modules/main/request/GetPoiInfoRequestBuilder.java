/*
 * Fetches the store's info from api/poi/v5/index/get/v2 and, on a good reply, saves it and
 * notifies the rest of the app. An optional path URL is registered with ABTestConfigAdapter each
 * time getPath runs, and it is removed once the base preResponse accepts the reply. preResponse
 * then checks, in order, the response, its PoiInfo and that info's wmPoiId, logging and tracking
 * each failure and returning false. Only a reply that passes all of these checks is saved,
 * broadcast and reported as handled with true.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.sankuai.android.hertz.ABTestConfigAdapter;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import de.greenrobot.event.EventBus;

import java.util.Map;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.BulletinChangedEvent;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.GsonUtil2;

public class GetPoiInfoRequestBuilder extends BaseMTRequestBuilder {
    private static final String sPath = "api/poi/v5/index/get/v2";
    private String wmPoiId;
    /**
     * This is the optional A/B path; when it is null or empty, both the addPath and the removePath
     * calls are skipped.
     */
    private String mPathUrl;

    public GetPoiInfoRequestBuilder(String url) {
        this(url, null);
    }

    public GetPoiInfoRequestBuilder(String url, String pathUrl) {
        super(url);
        mPathUrl = pathUrl;
    }

    @Override
    public String getPath() {
        if (!TextUtils.isEmpty(mPathUrl)) {
            ABTestConfigAdapter.getInstance().addPath(mPathUrl);
        }
        return sPath;
    }

    @Override
    public void getParams(Map params) {
        super.getParams(params);
        // wmPoiId is sent only when setWmPoiId was given a non-empty value; otherwise only the
        // base parameters go out.
        if (!TextUtils.isEmpty(wmPoiId)) {
            params.put("wmPoiId", wmPoiId);
        }
    }

    public GetPoiInfoRequestBuilder setWmPoiId(String wmPoiId) {
        AppLogger.d("lmq setWmPoiId:" + wmPoiId);
        this.wmPoiId = wmPoiId;
        return this;
    }

    @Override
    public boolean preResponse(BaseResponse response) {
        // Casts and forwards to the PoiInfoResponse overload, so a response of any other type
        // fails with ClassCastException.
        return preResponse((PoiInfoResponse) response);
    }

    public boolean preResponse(PoiInfoResponse response) {
        // When the base check rejects the reply, false is returned at once and the A/B path stays
        // registered.
        if (super.preResponse(response)) {
            //移除从ab url
            if (!TextUtils.isEmpty(mPathUrl)) {
                ABTestConfigAdapter.getInstance().removePath(mPathUrl);
            }
        } else {
            return false;
        }

        //防御 response 为 null
        if (response == null) {
            AppLogger.e("GetPoiInfoRequestBuilder: int preResponse method, response param is null");
            EventTracker.track("30000260", "response_poiInfo_null", "response is null");
            return false;
        }

        PoiInfo poiInfo = response.data;

        // 防御 poiInfo 为 null
        if (poiInfo == null) {
            AppLogger.e("GetPoiInfoRequestBuilder: get poiInfo is null");
            try {
                // Failures while serializing the response for the tracking label are swallowed, so
                // the false return is still reached.
                EventTracker.track("30000261", "poiInfo_null", "response:" + GsonUtil2.toJson(response));
            } catch (Exception e) {
            }
            return false;
        }

        // 防御 wmPoiId 为空
        if (TextUtils.isEmpty(poiInfo.wmPoiId)) {
            try {
                EventTracker.track("30000251", "poiInfo_wmpoiid_null", "response:" + GsonUtil2.toJson(response));
            } catch (Exception e) {
            }
        } else {
            // The info is saved before the local action_online_changed broadcast, the auto-accept
            // refresh and the bulletin event are fired.
            PersistenceManager.getInstance().save(poiInfo);
            Intent intent = new Intent("action_online_changed");
            LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);

            //poiInfo 更新后刷新自动接单
            AutoAcceptManager.getInstance().updateAcceptMode();

            BulletinChangedEvent bulletinChangedEvent = new BulletinChangedEvent();
            EventBus.getDefault().post(bulletinChangedEvent);

            return true;
        }
        return false;
    }
}
