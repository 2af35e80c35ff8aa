/*
 * Fetches per-module gray switches from the server, stores each one as a boolean in the
 * account_module_gray_control preference file, and answers lookups from that file.
 * fetchGrayControl sends one POST with a comma-joined code list. When the response has data,
 * saveModuleGrayStates writes each JSON key as "module_" plus that key, and then the optional
 * callback runs. isModuleEnabled reads those entries back, so it returns false until a fetch has
 * stored the matching key. isGrayControlEnabled reads only the two static flags and never looks at
 * the stored entries.
 */
package com.sankuai.meituan.waimaib.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.sp.SpManager;

import java.util.Iterator;

import org.json.JSONObject;

import rx.Observable;

/**
 * 灰度控制服务
 */
public final class GrayControlService {

    // SharedPreferences文件名
    public static final String GRAY_CONTROL_SP_NAME = "account_module_gray_control";

    // 模块灰度开关的key前缀
    public static final String MODULE_KEY_PREFIX = "module_";

    // 请求时使用的灰度码
    public static final int GRAY_CODE_ONE = 1;
    public static final int GRAY_CODE_TWO = 2;
    public static final int GRAY_CODE_FOUR = 4;
    public static final int GRAY_CODE_FIVE = 5;

    /**
     * Checked at the start of each patched method. When PatchProxy reports support for the call,
     * the method forwards its arguments to PatchProxy.accessDispatch and returns that result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int GRAY_STATE_ONE = 1;
    public static final int GRAY_STATE_TWO = 2;
    public static final int GRAY_STATE_FOUR = 4;
    public static final int GRAY_STATE_FIVE = 5;

    // 灰度开关状态
    public static boolean isGrayEnabled = false;

    /**
     * isGrayControlEnabled reports true only when this flag and isGrayEnabled are both true.
     */
    public static boolean isGrayLoaded = false;

    static {
        Paladin.record(-848109314084911623L);
    }

    /**
     * Retrofit service built by WMNetwork.create; its one form-encoded field, code, is the only
     * request parameter.
     */
    interface GrayControlApi {

        /**
         * 获取灰度控制模块
         */
        @FormUrlEncoded
        @POST("api/gray/control/info/get")
        Observable<BaseResponse<JSONObject>> getGrayControl(
                @Field("code") String code
        );
    }

    /**
     * Runs only after every module state from the response has been written, so reads made from
     * inside it see the new values.
     */
    public interface GrayControlCallback {
        void onGrayControlLoaded();
    }

    /**
     * 保存灰度开关状态到SP
     */
    public static void saveModuleGrayStates(JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "a76038b79a69fa2166ecd2caee8a2058", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "a76038b79a69fa2166ecd2caee8a2058");
            return;
        }

        // Each top-level key is a module name. optBoolean turns any value that isn't a boolean or
        // a "true"/"false" string into false. Nothing is removed, so keys missing from this
        // response keep their earlier stored values.
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String moduleName = keys.next();
            boolean isEnabled = data.optBoolean(moduleName, false);
            String key = MODULE_KEY_PREFIX + moduleName;

            SpManager.clearObservers().putBoolean(GRAY_CONTROL_SP_NAME, key, isEnabled);
        }
    }

    /**
     * 获取某个模块的灰度开关状态
     *
     * @param moduleCode 灰度码
     * @return true-开启 false-关闭
     */
    public static boolean isModuleEnabled(int moduleCode) {
        if (PatchProxy.isSupport(new Object[]{moduleCode}, null, changeQuickRedirect, true, "c1282fb103d48d9b94662eb57b3d689e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{moduleCode}, null, changeQuickRedirect, true, "c1282fb103d48d9b94662eb57b3d689e");
        }

        // Example: moduleCode 4 reads "module_4", which exists only if a response carried a key
        // "4"; a missing entry reads as false.
        String key = MODULE_KEY_PREFIX + moduleCode;

        return SpManager.clearObservers().getBoolean(GRAY_CONTROL_SP_NAME, key, false);
    }

    /**
     * 从服务器获取灰度控制数据
     */
    public static void fetchGrayControl(String requestTag, @Nullable GrayControlCallback callback) {
        if (PatchProxy.isSupport(new Object[]{requestTag, callback}, null, changeQuickRedirect, true, "f9923398a2dc2273747310beaf995157", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestTag, callback}, null, changeQuickRedirect, true, "f9923398a2dc2273747310beaf995157");
            return;
        }
        ResponseSubscriber<BaseResponse<JSONObject>> subscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                // A null response or null data stops here: nothing is saved and the callback is
                // not called.
                if (response == null || response.data == null) {
                    return;
                }
                saveModuleGrayStates(response.data);
                if (callback != null) {
                    callback.onGrayControlLoaded();
                }
            }
        };

        StringBuilder sb = new StringBuilder();
        // Builds the code parameter. Each i from 1 to 2 adds "i,4,5", with a comma between groups,
        // giving "1,4,5,2,4,5".
        for (int i = GRAY_CODE_ONE; i <= GRAY_CODE_TWO; i++) {
            if (i != GRAY_CODE_ONE) {
                sb.append(',');
            }
            sb.append(i);
            sb.append(',');
            sb.append(GRAY_CODE_FOUR);
            sb.append(',');
            sb.append(GRAY_CODE_FIVE);
        }
        // requestTag goes to WMNetwork.request together with the call and the subscriber.
        WMNetwork.request(WMNetwork
                .create(GrayControlApi.class)
                .getGrayControl(sb.toString()), subscriber, requestTag);
    }

    public static boolean isGrayControlEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4cfb74732340359470255d6674cbb8da", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4cfb74732340359470255d6674cbb8da");
        }
        return isGrayEnabled && isGrayLoaded;
    }

    /**
     * Uses the same key mapping and the same preference writes as saveModuleGrayStates.
     */
    private static void persistModuleGrayStates(JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "a76038b79a69fa2166ecd2caee8a2058", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "a76038b79a69fa2166ecd2caee8a2058");
            return;
        }

        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String moduleName = keys.next();
            boolean isEnabled = data.optBoolean(moduleName, false);
            String key = MODULE_KEY_PREFIX + moduleName;

            SpManager.clearObservers().putBoolean(GRAY_CONTROL_SP_NAME, key, isEnabled);
        }
    }
}
