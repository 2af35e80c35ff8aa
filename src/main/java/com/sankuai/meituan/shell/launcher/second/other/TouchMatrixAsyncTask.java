/*
 * Sets up and starts the touch-matrix SDK for "waimaibiz" after the Mach task. doExecute builds a
 * config from a template-id map and supplies callbacks for the foreground activity, for message
 * outcomes and for extending Mach builders. It then registers the config with the app id and
 * starts the business. Message outcomes are posted to the H5 host through reportCallback as form
 * requests whose responses are ignored.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;

import com.dianping.sharkpush.SharkPush;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.H5HostHelper;
import com.sankuai.wme.mach.module.WMBMachNativeModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public final class TouchMatrixAsyncTask extends WMTask {

    static {
        Paladin.record(2079169191262012678L);
    }

    public TouchMatrixAsyncTask(String taskName, boolean background, boolean onMainThread) {
        super(taskName, background, onMainThread);
    }

    @Override
    public List<String> dependencyNames() {
        // Waits on the task registered as "MachAsyncTask" in SecondLauncherTasks. The dependency
        // is by name, so both strings must match.
        List<String> dep = new ArrayList<>();
        dep.add("MachAsyncTask");
        return dep;
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        // Keys are template ids or paths, and the map goes to the config together with
        // "wm.bizad.marketing". Several keys share a value: "waimaibiz_poiPromotion" and the
        // ad-homepage index page both map to c_waimai_e_51zb1syg.
        final HashMap<String, String> templateIdToKnbEntranceMap = new HashMap<>();

        templateIdToKnbEntranceMap.put("waimaibiz_poiPromotion",
                "c_waimai_e_51zb1syg");
        templateIdToKnbEntranceMap.put("waimaibiz_ad-homepage#pages/index/index",
                "c_waimai_e_51zb1syg");
        templateIdToKnbEntranceMap.put("waimai_mach_pro_waimai_ad_homepage",
                "c_waimai_e_kc1286zu");
        templateIdToKnbEntranceMap.put("/ad/v1/mpindex",
                "c_waimai_e_kc1286zu");
        templateIdToKnbEntranceMap.put("waimaibiz_ad-homepage#pages/onestopIntroduce/index",
                "c_waimai_e_cm244xxt");
        templateIdToKnbEntranceMap.put("waimaibiz_ad-homepage#pages/taskV3/index",
                "c_waimai_e_p1q8765r");

        com.sankuai.waimai.touchmatrix.b.a tMatrixConfig =
                new com.sankuai.waimai.touchmatrix.b.a("wm.bizad.marketing", templateIdToKnbEntranceMap);
        // Answers from ActivityStackTracker on each call: a() reports whether any activity is in
        // the foreground, and b() returns the top activity.
        tMatrixConfig.d = new com.sankuai.waimai.touchmatrix.show.c() {
            @Override
            public boolean a() {
                return ActivityStackTracker.hasForegroundActivity();
            }

            @Override
            public Activity b() {
                return ActivityStackTracker.getTopActivity();
            }
        };
        // The same "waimaibiz" string is used as the key in both touchmatrix.b.a() calls below.
        tMatrixConfig.g = "waimaibiz";
        tMatrixConfig.o = "waimai_e";
        tMatrixConfig.n = new com.sankuai.waimai.touchmatrix.show.f() {
            @Override
            public void b(TMatrixMessage message) {
                // dummy
            }

            // Reports the message's e field with the scene code the SDK supplies; a null message
            // sends no request.
            @Override
            public void a(TMatrixMessage message, int sceneCode) {
                if (message != null) {
                    TouchMatrixAsyncTask.this.reportCallback(message.e, sceneCode);
                }
            }

            // The one-argument form always reports the fixed status 13000, while b(TMatrixMessage)
            // reports nothing.
            @Override
            public void a(TMatrixMessage message) {
                if (message != null) {
                    TouchMatrixAsyncTask.this.reportCallback(message.e, 13000);
                }
            }
        };
        tMatrixConfig.e = new com.sankuai.waimai.touchmatrix.show.e() {
            // Adds WMBMachNativeModule to every Mach builder passed in and returns the builder
            // that addNativeMethod gives back.
            @Override
            public Mach.Builder a(Mach.Builder bizBuilder) {
                return bizBuilder.addNativeMethod(new WMBMachNativeModule());
            }
        };

        // 初始化触点sdk
        com.sankuai.waimai.touchmatrix.b.a().a("waimaibiz", AppEnv.APP_ID, tMatrixConfig);

        // sharkpush 初始化监听
        if (!SharkPush.isSharkPushReady()) {
            // This call only records the unready state with Sniffer; the SDK is still started
            // right after.
            Sniffer.smell("touchMatrixB", "init", "unReady", "", "");
        }
        // 按业务启动触点
        com.sankuai.waimai.touchmatrix.b.a().a("waimaibiz");

    }

    /**
     * Retrofit-style service: the full URL is supplied per call, and msgId and status are sent as
     * form fields of a POST.
     */
    public interface MessageCallBackRequestService {
        @POST
        @FormUrlEncoded
        Observable<BaseResponse<JSONObject>> request(@Url String url, @Field("msgId") String msgId, @Field("status") int status);
    }

    /**
     * Sends one request per call without waiting for a result. onSuccess discards the body, and
     * handleError only runs the base handling.
     */
    private void reportCallback(String msdId, int statusCode) {
        //回调上传
        ResponseSubscriber<BaseResponse<JSONObject>> subscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                super.handleError(responseWrapper);
            }

            @Override
            public void onSuccess(BaseResponse<JSONObject> response) {
            }
        };
        // The callback path is appended to whatever H5HostHelper returns at call time, so a host
        // change applies to later reports.
        String url = H5HostHelper.getH5Host() + "/ad/marketing/reach/strategy/callback";
        WMNetwork.sendRequest(WMNetwork.getService(MessageCallBackRequestService.class).request(url, msdId, statusCode), subscriber, "TouchMatrixAsyncTask");
    }

}
