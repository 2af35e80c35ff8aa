/*
 * Mirrors a server-side on/off flag for order voice into local storage and into SoundConfig. The
 * private static requestVoiceGray first pushes the cached flag into SoundConfig, using false when
 * none is stored. Then, only when it is given an activity that is not finishing, it POSTs to the
 * voice gray endpoint and writes the reply back to the same preference. Because SoundConfig is set
 * before the request, a newly fetched value reaches it only on a later call that reads the
 * preference again. The constructor and every method body begin with a PatchProxy check that hands
 * the call to a registered patch instead of running the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.account;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.sound.SoundConfig;
import com.sankuai.wme.sp.SpHelper;

import rx.Observable;

public final class FetchOrderVoiceGrayService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only an exact, case-sensitive match with this string counts as enabled: "1" stores true,
     * while "0", "true" or " 1" store false.
     */
    public static final String grayEnabledValue = "1";
    /**
     * Retrofit-style API that WMNetwork.getService implements; the POST sends no body, and the
     * reply's data field carries the flag as a string.
     */
    public interface FetchOrderVoiceGrayApi {
        @POST("api/poi/v5/r/order/voice/gray")
        Observable<BaseResponse<String>> fetchOrderVoiceGray();
    }

    public FetchOrderVoiceGrayService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72090c48ad60d3803f3d97e10d0e1f06", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72090c48ad60d3803f3d97e10d0e1f06", new Class[0], Void.TYPE);
        }
    }

    private static void requestVoiceGray(BaseActivity baseActivity) {
        if (PatchProxy.isSupport(new Object[]{baseActivity}, null, changeQuickRedirect, true, "a63a57d7b5faad43cf2a968c6b084163", 4611686018427387904L, new Class[]{BaseActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseActivity}, null, changeQuickRedirect, true, "a63a57d7b5faad43cf2a968c6b084163", new Class[]{BaseActivity.class}, Void.TYPE);
            return;
        }
        // Applies the last stored value before any network work, so SoundConfig is set even when
        // no request follows below.
        SoundConfig.setVoiceGrayEnabled(SpHelper.getInstance().getBoolean("account_voice_common", "voice_account_gray", false));
        // A null or finishing activity skips the request entirely, and the preference then keeps
        // its old value.
        if (baseActivity != null && !baseActivity.isFinishing()) {
            ResponseCallback<BaseResponse<String>> responseCallback = new ResponseCallback<BaseResponse<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onSuccess(@NonNull BaseResponse<String> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "5d30e0f89bfc1d915a5751b6fdfcde80", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "5d30e0f89bfc1d915a5751b6fdfcde80", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    String data = baseResponse.data;
                    // Null or empty data leaves the stored flag untouched rather than turning it
                    // off; any other non-empty string is written as true only when it equals
                    // grayEnabledValue.
                    if (!TextUtils.isEmpty(data)) {
                        SpHelper.getInstance().putBoolean("account_voice_common", "voice_account_gray", FetchOrderVoiceGrayService.grayEnabledValue.equals(data));
                    }
                }

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void handleError(@NonNull ResponseError<BaseResponse<String>> responseError) {
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "6df3b2fad25f49d6fbf751df294865e8", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "6df3b2fad25f49d6fbf751df294865e8", new Class[]{ResponseError.class}, Void.TYPE);
                    } else {
                        // Nothing here writes the preference on error, so the previously stored
                        // flag stays in place and the base callback handles the error.
                        super.handleError(responseError);
                    }
                }
            };
            // The activity's network tag goes with the request, and the callback above runs when
            // the reply or an error arrives.
            WMNetwork.sendRequest(WMNetwork.getService(FetchOrderVoiceGrayApi.class).fetchOrderVoiceGray(), responseCallback, baseActivity.getNetWorkTag());
        }
    }
}
