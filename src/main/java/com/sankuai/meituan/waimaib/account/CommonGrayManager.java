/*
 * Keeps gray-release flags on the device. It posts comma-joined token lists to one of several
 * server endpoints and writes each returned token's in-gray boolean through SpManager. Callers can
 * then read those stored values synchronously. The common and gateway lists share one store, the
 * retail list has its own, and a separate store holds one play flag taken from a status endpoint.
 * The token lists and the listener list are shared static state. Reads give the default until a
 * fetch has stored a value for that key. Listeners hear about each matching returned token, and
 * per-request callbacks report the outcome.
 */
package com.sankuai.meituan.waimaib.account;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;

public final class CommonGrayManager {
    /**
     * Sent as the grayStrategyType form field; every request built in this class sends
     * STRATEGY_ONE.
     */
    public static final int STRATEGY_ONE = 1;
    public static final int STRATEGY_TWO = 2;
    public static final int STRATEGY_THREE = 3;

    public static final String TAG = "CommonGrayManager";
    /**
     * Store name whose keys are the token strings themselves; the common and gateway fetches both
     * write here.
     */
    public static final String SP_COMMON_GRAY = "common_gray_data";
    public static final String SP_SG_GRAY = "sg_common_gray_data";
    /**
     * Used as a key inside the SP_SG_GRAY store, not as a store name.
     */
    public static final String SP_SG_GRAY_PLAY = "sg_common_gray_data_play";
    public static final String SP_RETAIL_GRAY = "retail_common_gray_data";
    public static final String SP_RETAIL_GRAY_NEW_SOUND = "retail_common_gray_data_new_sound";
    public static final String GW_GRAY_TOKEN_W = "1ca971fb-cdaf-4bb8-99c2-c6059cbf6268";
    public static final String GW_GRAY_TOKEN_X = "772cda7b-9379-4c4d-95e3-1b44e6a81967";
    public static final String GW_GRAY_TOKEN_Y = "27f55da0-1fbe-4bbf-8eb6-84d6ee1d797b";
    public static final String GW_GRAY_TOKEN_Z = "0fa03590-0dfe-4793-b056-8b4aaf11abd3";

    public static final String GRAY_TOKEN_B = "a1f33179-2463-4a1f-9a9f-4dc0b5c24a58";
    public static final String GRAY_TOKEN_C = "26349dda-d349-449e-a0cc-2ed02b173005";
    public static final String GRAY_TOKEN_D = "ca8de98c-7266-4c59-8dbc-2b2f9f35e219";
    public static final String GRAY_TOKEN_E = "33385ef7-c33d-4e7d-a189-34b20a408f3d";
    public static final String GRAY_TOKEN_F = "8cdbf91c-5bb6-4d0f-b4b2-6103ea7fff78";
    public static final String GRAY_TOKEN_G = "233aeb5a-7583-41d5-9e54-0da4cbd4d872";
    public static final String GRAY_TOKEN_H = "50794a8f-c116-4ba9-8c9c-f366a74f001a";
    public static final String GRAY_TOKEN_I = "efeba1cf-4926-4586-95bc-b3cde1ca229a";
    public static final String GRAY_TOKEN_J = "3fd9b98c-cdc9-4ac8-a2e7-e23c10cfcad9";
    public static final String GRAY_TOKEN_K = "8e6ec5f1-3b7c-416c-b7d0-7f4f9949f04d";
    public static final String GRAY_TOKEN_L = "dbcdd39b-0610-4558-8948-645a1a61ff65";
    public static final String GRAY_TOKEN_M = "19bb7af2-b7e3-48cf-90b4-5e5a917c2442";
    public static final String GRAY_TOKEN_N = "31e14d12-1f95-434e-a977-89f4c2121ffd";
    public static final String GRAY_TOKEN_O = "7426e996-9eaa-4389-94f5-1147a58ec44e";
    public static final String GRAY_TOKEN_P = "3da35ce2-f9e8-4e99-b009-318ea6828bd1";
    public static final String GRAY_TOKEN_Q = "9713e78f-b362-4e5c-b7dc-54ad2cd0660b";
    public static final String GRAY_TOKEN_R = "03c3b539-fbf0-4ae9-bd91-480da513871c";
    public static final String GRAY_TOKEN_S = "1e6e5101-a934-4054-980e-2915d9d57456";
    public static final String GRAY_TOKEN_T = "800bcdef-fc31-4607-bc99-fc8b09f24a51";
    public static final String GRAY_TOKEN_U = "4ff3afe4-3a6d-41fa-b5ba-db6f21590c6f";
    public static final String GRAY_TOKEN_V = "bdb73caf-a115-4c4e-bdc8-ef8de8960bb0";

    public static final String GW_GRAY_TOKEN_A = "726dc0bf-9326-4f9e-838a-91f09024dc31";
    public static final String GW_GRAY_TOKEN_B = "aaeb14c0-43ba-476e-a087-7611e72db50a";
    public static final String GW_GRAY_TOKEN_C = "4d0eb3f6-f50c-46c5-833f-d20da0b13330";
    public static final String GW_GRAY_TOKEN_D = "2ca871fb-dfaf-4bb8-99c2-c6059cbf6pf2";
    public static final String GW_GRAY_TOKEN_E = "2kk871fb-hjka-4b1j-99c2-c60298b6pres";
    public static final String GW_GRAY_TOKEN_F = "8ki871fb-hjka-9b9t-88c2-c652gh9bstar";

    public static final String SG_BRAND_UPGRADE_TOKEN = "sg-brand-upgrade-scene-gray-token"; //品牌升级灰度开关
    /**
     * Tokens sent by fetchGrayData. These lists are public and mutable, so entries added or
     * removed later change what the next fetch sends.
     */
    public static ArrayList<String> GRAY_TOKENS = new ArrayList<>();
    public static List<String> GW_GRAY_TOKENS = new ArrayList<>();
    public static List<String> RETAIL_GRAY_TOKENS = new ArrayList<>();
    /**
     * Copy-on-write lets the IO-thread dispatch loops iterate while another thread calls
     * addListener without a ConcurrentModificationException. A listener added during a dispatch
     * misses that pass.
     */
    public static List<GrayListener> LISTENERS = new CopyOnWriteArrayList<>();

    static {
        // Filled once at class load. Insertion order becomes the order of the joined request
        // string, and duplicates are not filtered.
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_W);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_X);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_Y);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_Z);

        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_A);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_B);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_C);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_D);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_E);
        GW_GRAY_TOKENS.add(GW_GRAY_TOKEN_F);

        GRAY_TOKENS.add(GRAY_TOKEN_B);
        GRAY_TOKENS.add(GRAY_TOKEN_C);
        GRAY_TOKENS.add(GRAY_TOKEN_D);
        GRAY_TOKENS.add(GRAY_TOKEN_E);
        GRAY_TOKENS.add(GRAY_TOKEN_F);
        GRAY_TOKENS.add(GRAY_TOKEN_G);
        GRAY_TOKENS.add(GRAY_TOKEN_H);
        GRAY_TOKENS.add(GRAY_TOKEN_J);
        GRAY_TOKENS.add(GRAY_TOKEN_K);
        GRAY_TOKENS.add(GRAY_TOKEN_L);
        GRAY_TOKENS.add(GRAY_TOKEN_M);
        GRAY_TOKENS.add(GRAY_TOKEN_N);
        GRAY_TOKENS.add(GRAY_TOKEN_O);
        GRAY_TOKENS.add(GRAY_TOKEN_P);
        GRAY_TOKENS.add(GRAY_TOKEN_Q);
        GRAY_TOKENS.add(GRAY_TOKEN_R);
        GRAY_TOKENS.add(GRAY_TOKEN_U);
        GRAY_TOKENS.add(GRAY_TOKEN_V);

        RETAIL_GRAY_TOKENS.add(SG_BRAND_UPGRADE_TOKEN);
    }

    /**
     * Returns the live list, so changes made by a caller affect later dispatches.
     */
    public static List<GrayListener> getListeners() {
        return LISTENERS;
    }

    // 是否在灰度
    public static boolean isGray(String token) {
        // False for any token no successful common or gateway fetch has stored yet.
        return getGrayFlag(token, false);
    }

    // 获取灰度
    public static boolean getGrayFlag(String token, boolean defaultValue) {
        // Reads the common store, where gateway results also land, so a token from either list is
        // read through here.
        return SpManager.getInstance().getBoolean(SP_COMMON_GRAY, token, defaultValue);
    }

    public static boolean isSgGrayPlay() {
        // Written only by createSgCallback; true only after the status endpoint last returned 1.
        return SpManager.getInstance().getBoolean(SP_SG_GRAY, SP_SG_GRAY_PLAY, false);
    }

    public static boolean isRetailGray() {
        // Reads just the brand-upgrade key from the retail store, which createRetailCallback
        // fills.
        return SpManager.getInstance().getBoolean(SP_RETAIL_GRAY, SG_BRAND_UPGRADE_TOKEN, false);
    }

    /**
     * The tag is passed straight to WMNetwork.sendRequest; results are persisted by
     * createGrayListCallback.
     */
    public static void fetchGrayData(String tag, GrayListCallback callback) {
        GrayRequest chunkingRequest = WMNetwork.getService(GrayRequest.class);
        String joinTokenStr = joinGrayTokens();
        WMNetwork.sendRequest(chunkingRequest.getGrayData(joinTokenStr, STRATEGY_ONE), createGrayListCallback(callback), tag);
    }

    //查询零售灰度
    private static void fetchRetailGrayData(String tag, GrayListCallback callback) {
        GrayRequest chunkingRequest = WMNetwork.getService(GrayRequest.class);
        String joinTokenStr = joinRetailGrayTokens();
        WMNetwork.sendRequest(chunkingRequest.getRetailGrayData(joinTokenStr, STRATEGY_ONE), createRetailCallback(callback), tag);
    }

    /**
     * Sends two independent requests. The retail one has a null callback, so the caller's callback
     * reflects only the status request, while retail results are still stored and sent to
     * listeners.
     */
    public static void fetchSgGrayData(String tag, SgGrayCallback callback) {
        GrayRequest chunkingRequest = WMNetwork.getService(GrayRequest.class);
        WMNetwork.sendRequest(chunkingRequest.getSGGrayData(), createSgCallback(callback), tag);
        fetchRetailGrayData(tag, null);
    }

    public static void fetchGwGrayData(String tag, GrayListCallback callback) {
        GrayRequest chunkingRequest = WMNetwork.getService(GrayRequest.class);
        // An empty list sends an empty string rather than null.
        String joinTokenStr = CollectionUtil.isEmpty(GW_GRAY_TOKENS) ? "" : TextUtils.join(",", GW_GRAY_TOKENS);
        WMNetwork.sendRequest(chunkingRequest.getGwGrayData(joinTokenStr, STRATEGY_ONE), createGrayListCallback(callback), tag);
    }

    /**
     * No duplicate check: a listener added twice is notified twice per matching token. Nothing in
     * this class removes listeners.
     */
    public static void addListener(GrayListener listener) {
        LISTENERS.add(listener);
    }

    /**
     * Shared by the common and gateway fetches, so both write into SP_COMMON_GRAY.
     */
    private static ResponseSubscriber<BaseResponse<ArrayList<GrayData>>> createGrayListCallback(final GrayListCallback callback) {
        return new ResponseSubscriber<BaseResponse<ArrayList<GrayData>>>() {
            @Override
            public void onSuccess(@NonNull final BaseResponse<ArrayList<GrayData>> baseResponse) {
                // Storing and dispatch move to the IO thread, so listeners and callback.onSuccess
                // run there, not on the thread that delivered the response.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                    @Override
                    public void run() {
                        // For a null or empty list nothing is stored, and the callback gets
                        // neither onSuccess nor onFailure.
                        if (!CollectionUtil.isEmpty(baseResponse.data)) {
                            for (int i = 0; i < baseResponse.data.size(); i++) {
                                GrayData grayData = baseResponse.data.get(i);
                                // Written before listeners are notified, so a listener that calls
                                // isGray sees the new value.
                                SpManager.getInstance().putBoolean(SP_COMMON_GRAY, grayData.grayToken, grayData.inGray);
                                for (GrayListener listener : getListeners()) {
                                    // TextUtils.equals treats two nulls as equal and one null as
                                    // unequal, so a null token on either side does not throw.
                                    if (TextUtils.equals(listener.getToken(), grayData.grayToken)) {
                                        listener.onGrayChanged(grayData.inGray);
                                    }
                                }
                                AppLogger.logInfo(TAG, "token:" + grayData.grayToken + " ; business:" + grayData.businessName + " ; gray:" + grayData.inGray);
                            }
                            // Called once, after every entry has been stored.
                            if (callback != null) {
                                callback.onSuccess(baseResponse.data);
                            }
                        }
                    }
                });
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<GrayData>>> wrapper) {
                // The base handling runs before the caller hears of the failure.
                super.handleError(wrapper);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };
    }

    /**
     * Turns the integer status into the single play flag; unlike the list callbacks, it runs on
     * the delivering thread.
     */
    private static ResponseSubscriber<BaseResponse<Integer>> createSgCallback(final SgGrayCallback callback) {
        return new ResponseSubscriber<BaseResponse<Integer>>() {

            @Override
            public void onSuccess(@NonNull BaseResponse<Integer> baseResponse) {
                // With a null status the stored flag keeps its old value and the callback is not
                // called.
                if (baseResponse.data == null) {
                    return;
                }
                // The null check above makes this unboxing safe. Status 1 gives true; 0, 2 or any
                // other value gives false.
                boolean canPlay = baseResponse.data == 1;
                SpManager.getInstance().putBoolean(SP_SG_GRAY, SP_SG_GRAY_PLAY, canPlay);
                if (callback != null) {
                    // The caller gets the raw status, not the derived boolean.
                    callback.onSuccess(baseResponse.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<Integer>> wrapper) {
                super.handleError(wrapper);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };
    }

    /**
     * Same flow as createGrayListCallback, but results go to the retail store, so isGray never
     * sees them.
     */
    private static ResponseSubscriber<BaseResponse<ArrayList<GrayData>>> createRetailCallback(final GrayListCallback callback) {
        return new ResponseSubscriber<BaseResponse<ArrayList<GrayData>>>() {

            @Override
            public void onSuccess(@NonNull final BaseResponse<ArrayList<GrayData>> baseResponse) {
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                    @Override
                    public void run() {
                        // An empty retail list is silently ignored, as in the common callback.
                        if (!CollectionUtil.isEmpty(baseResponse.data)) {
                            for (int i = 0; i < baseResponse.data.size(); i++) {
                                GrayData grayData = baseResponse.data.get(i);
                                AppLogger.logInfo(TAG, "[retail_new_gray] token:" + grayData.grayToken + " ; business:" + grayData.businessName + " ; gray:" + grayData.inGray);
                                // Each token becomes its own key in SP_RETAIL_GRAY; isRetailGray
                                // reads only the brand-upgrade key.
                                SpManager.getInstance().putBoolean(SP_RETAIL_GRAY, grayData.grayToken, grayData.inGray);
                                for (GrayListener listener : getListeners()) {
                                    if (TextUtils.equals(listener.getToken(), grayData.grayToken)) {
                                        listener.onGrayChanged(grayData.inGray);
                                    }
                                }
                                AppLogger.logInfo(TAG, "[retail_new_gray] update success. token:" + grayData.grayToken + " ; business:" + grayData.businessName + " ; gray:" + grayData.inGray);
                            }
                            if (callback != null) {
                                callback.onSuccess(baseResponse.data);
                            }
                        }
                    }
                });
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<GrayData>>> wrapper) {
                super.handleError(wrapper);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };
    }

    /**
     * Asks about one token. The result is neither stored nor sent to listeners, only passed to the
     * callback.
     */
    public static void queryGrayToken(final String grayToken, String tag, @NonNull final GrayHitCallback callback) {
        GrayRequest chunkingRequest = WMNetwork.getService(GrayRequest.class);
        WMNetwork.sendRequest(chunkingRequest.getGrayData(grayToken, STRATEGY_ONE), new ResponseSubscriber<BaseResponse<ArrayList<GrayData>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<GrayData>> baseResponse) {
                // A null or empty response counts as a miss.
                if (CollectionUtil.isEmpty(baseResponse.data)) {
                    callback.onGrayMiss();
                    return;
                }
                // Placeholder only; the loop overwrites it before it is used.
                GrayData grayData = baseResponse.data.get(0);
                boolean isHit = false;
                for (int i = 0; i < baseResponse.data.size(); i++) {
                    grayData = baseResponse.data.get(i);
                    // Stops at the first entry with this token even if it is not in gray. For a
                    // response of {A,true},{X,false}, querying X sets isHit false and reports a
                    // miss.
                    if (grayData.grayToken.equals(grayToken)) {
                        isHit = grayData.inGray;
                        break;
                    }
                }
                if (isHit) {
                    // Passes the matched entry. When isHit is true, grayData is always the entry
                    // the loop stopped on.
                    callback.onGrayHit(grayData);
                } else {
                    callback.onGrayMiss();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<GrayData>>> wrapper) {
                super.handleError(wrapper);
                // Errors are reported as misses, so a caller cannot tell a failed request from a
                // token that is not in gray.
                callback.onGrayMiss();
            }
        }, tag);
    }

    /**
     * Builds the comma list by hand: ["a","b","c"] becomes "a,b,c" and a single token has no
     * comma, the same as TextUtils.join.
     */
    private static String joinGrayTokens() {
        if (CollectionUtil.isEmpty(GRAY_TOKENS)) {
            return "";
        }
        String tokenStr = GRAY_TOKENS.get(0);
        for (int i = 1; i < GRAY_TOKENS.size(); i++) {
            tokenStr = tokenStr + "," + GRAY_TOKENS.get(i);
        }
        AppLogger.logInfo(TAG, "request token str : " + tokenStr);
        return tokenStr;
    }

    /**
     * Uses TextUtils.join and logs under the retail prefix so retail requests can be told apart in
     * logs.
     */
    private static String joinRetailGrayTokens() {
        if (CollectionUtil.isEmpty(RETAIL_GRAY_TOKENS)) {
            return "";
        }
        String tokenStr = TextUtils.join(",", RETAIL_GRAY_TOKENS);
        AppLogger.logInfo(TAG, "[retail_new_gray] retail new gray request token str : " + tokenStr);
        return tokenStr;
    }

    public static boolean isRiderRemindGray() {
        // Reads GRAY_TOKEN_Q from the common store, so it stays false until a common fetch returns
        // that token.
        return isGray(GRAY_TOKEN_Q);
    }

    /**
     * Kept from shrinking because field names must match the response JSON keys.
     */
    @Keep
    public static class GrayData {
        public String grayToken;
        public boolean inGray;
        public String businessName;
        public String hintStrategy;
    }

    /**
     * queryGrayToken calls exactly one of these for each response or error.
     */
    public interface GrayHitCallback {
        void onGrayMiss();

        void onGrayHit(GrayData grayData);
    }

    /**
     * onSuccess comes only for a non-empty list and runs on the IO thread; empty responses call
     * neither method.
     */
    public interface GrayListCallback {
        void onFailure();

        void onSuccess(ArrayList<GrayData> data);
    }

    public interface SgGrayCallback {
        void onFailure();

        void onSuccess(Integer status);
    }

    /**
     * getToken is compared against each returned token. Both the list fetches and the retail fetch
     * dispatch here, so a token returned by both fires twice.
     */
    public interface GrayListener {
        String getToken();

        void onGrayChanged(boolean isGray);
    }

    /**
     * Obtained through WMNetwork.getService; the paths are relative to whatever base that service
     * uses.
     */
    interface GrayRequest {
        /**
         * Sent as a form field; grayToken carries the comma-joined list.
         */
        @POST("api/common/gray/ab")
        @FormUrlEncoded
        Observable<BaseResponse<ArrayList<GrayData>>> getGrayData(@Field("grayToken") String grayToken,
                                                                  @Field("grayStrategyType") int grayStrategy);

        /**
         * Takes no parameters and returns a bare integer status.
         */
        @POST("api/retail/order/remind/rider/gray/hit")
        Observable<BaseResponse<Integer>> getSGGrayData();

        /**
         * Same form fields as getGrayData under the gateway path; its results go to the common
         * store too.
         */
        @POST("gw/api/common/gray/ab")
        @FormUrlEncoded
        Observable<BaseResponse<ArrayList<GrayData>>> getGwGrayData(@Field("grayToken") String grayToken,
                                                                    @Field("grayStrategyType") int grayStrategy);

        /**
         * Answers the retail token list; its results are stored under SP_RETAIL_GRAY.
         */
        @POST("gw/api/bm/merchant/order/mix/grap/ab/common")
        @FormUrlEncoded
        Observable<BaseResponse<ArrayList<GrayData>>> getRetailGrayData(@Field("grayToken") String grayToken,
                                                                        @Field("grayStrategyType") int grayStrategy);
    }
}
