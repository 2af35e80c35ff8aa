/*
 * Fetches phone-specific setting guides from the server and stores them locally.
 * fetchSettingGuides sends the device brand, model and SDK level as form fields through WMNetwork.
 * On a reply with non-null data, it passes the same list to SettingGuideStore twice, once as
 * setting guides and once as auto setting guides. PollingConfigService also declares a
 * system-config request that takes a free-form field map.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public final class PollingConfigApi {
    /**
     * Read by fetchSettingGuides and its callback; when PatchProxy.isSupport returns true, the
     * call goes to PatchProxy.accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface PollingConfigService {
        public static final String RING_REMIND_FAIL_GUIDE_PATH = "api/order/v5/ring/remind/fail/guide";
        public static final String SYSTEM_CONFIG_PATH = "api/system/config";

        @POST(SYSTEM_CONFIG_PATH)
        @FormUrlEncoded
        Observable<BaseResponse<JSONObject>> getDeviceSystemConfig(@FieldMap HashMap<String, String> hashMap);

        /**
         * The three device fields let the server return guides matched to this phone;
         * systemVersion carries the SDK level as a string.
         */
        @POST(RING_REMIND_FAIL_GUIDE_PATH)
        @FormUrlEncoded
        Observable<BaseResponse<List<SettingGuide>>> getSettingGuides(@Field("brand") String brand, @Field("model") String model, @Field("systemVersion") String systemVersion);
    }

    static {
        // Runs once, when the class is initialised.
        Paladin.record(7502264113882300209L);
    }

    /**
     * Fire-and-forget: the caller gets no result, and the only effect is the store update in the
     * callback.
     */
    public static void fetchSettingGuides(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "eda58943c33ac249310ef1921d108100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "eda58943c33ac249310ef1921d108100");
        } else {
            // Build.VERSION.SDK_INT is sent as its decimal text, for example "29".
            WMNetwork.sendRequest(WMNetwork.createService(PollingConfigService.class).getSettingGuides(Build.BRAND, Build.MODEL, String.valueOf(Build.VERSION.SDK_INT)), new ResponseCallback<BaseResponse<List<SettingGuide>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<List<SettingGuide>> baseResponse) {
                    Object[] innerArgs = {baseResponse};
                    ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "415bcb21390930d170b49c4feae37a28", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "415bcb21390930d170b49c4feae37a28");
                    } else if (baseResponse.data != null) {
                        SettingGuideStore.saveSettingGuides(baseResponse.data);
                        SettingGuideStore.saveAutoSettingGuides(baseResponse.data);
                    }
                }
            }, tag);
        }
    }
}
