/*
 * Uploads sound settings to the server. Each upload builds a JSON object and stores its string
 * under settingInfo, next to the device push token under pushToken. It submits both through
 * SoundApi's saveSettingInfo with a subscriber that only logs the outcome. uploadSoundStyle sends
 * the chosen group's code under voice, and uploadSoundPlayCount sends one entry per sound item.
 * The leading String argument of each method is passed unchanged as the last argument of
 * WMNetwork.a.
 */
package com.sankuai.wme.me.sound;

import android.support.annotation.NonNull;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.me.data.SoundApi;
import com.sankuai.wme.me.sound.model.SoundItem;
import com.sankuai.wme.sound.SoundGroup;
import com.sankuai.wme.sound.SoundNames;
import com.sankuai.wme.sound.SoundStrategy;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SoundSettingUtil {
    public static final String TAG = "SoundSettingUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4324209777522019420L);
    }

    /**
     * Does nothing when soundGroup is null. No request is made and nothing is logged.
     */
    public static void uploadSoundStyle(String str, SoundGroup soundGroup) {
        Object[] objArr = {str, soundGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, accessDispatch handles the call and no JSON or
        // request is built here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "129d1bd3164a1a7ef7a5e1322f0c5308", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "129d1bd3164a1a7ef7a5e1322f0c5308");
        } else if (soundGroup == null) {
        } else {
            JSONObject jSONObject = new JSONObject();
            try {
                // settingInfo ends up as a one-key object holding the group's code under voice.
                jSONObject.put("voice", soundGroup.groupCode);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("settingInfo", jSONObject.toString());
                // The token is read from the app context at upload time, so each request carries
                // the token current at that moment.
                hashMap.put("pushToken", Push.getToken(AppEnv.getAppContext()));
                // The request runs through WMNetwork.a and answers arrive in the callbacks below.
                // Neither success nor error changes any state; each only writes a log line.
                WMNetwork.a(WMNetwork.a(SoundApi.class).saveSettingInfo(hashMap), new ResponseSubscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(@NonNull BaseResponse baseResponse) {
                        // The cast expects saveSettingInfo to answer with a StringResponse. Any
                        // other response type throws ClassCastException here.
                        onStringSuccess((StringResponse) baseResponse);
                    }

                    private void onStringSuccess(@NonNull StringResponse stringResponse) {
                        AppLogger.logInfo("uploadSoundStyle success " + stringResponse);
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                        AppLogger.logInfo("uploadSoundStyle error");
                    }
                }, str);
            } catch (JSONException e) {
                // The request is built only after the JSON is complete, so a JSONException is
                // logged under TAG and nothing is sent.
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
    }

    /**
     * Returns without a request when settings is null or empty. Null items, and items whose type
     * has no sound name, are left out of the JSON.
     */
    public static void uploadSoundPlayCount(String str, SoundItem... settings) {
        Object[] objArr = {str, settings};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "33d73c33b5d296167bfa43031b0a6d9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "33d73c33b5d296167bfa43031b0a6d9b");
        } else if (settings == null || settings.length == 0) {
        } else {
            JSONObject jSONObject = new JSONObject();
            try {
                // One entry per sound type: its name mapped to the chosen loop strategy
                for (SoundItem setting : settings) {
                    if (setting != null) {
                        // SoundNames turns the item's type into the JSON key. An empty or null
                        // name drops that item.
                        String soundName = SoundNames.getSoundName(setting.type);
                        if (!TextHighlightUtils.isEmptyOrNullText(soundName)) {
                            // Example: two items whose types map to names n1 and n2 give {"n1":
                            // code1, "n2": code2}. Each code comes from mapStrategyCode applied to
                            // the item's loop strategy. If a later item has the same name, it
                            // overwrites the earlier entry.
                            jSONObject.put(soundName, SoundStrategy.mapStrategyCode(setting.strategy.getLoopStrategy()));
                        }
                    }
                }
                // The JSON is logged before sending, so the log shows the payload even when the
                // request fails.
                AppLogger.logInfo("uploadSoundPlayCount", jSONObject.toString());
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("settingInfo", jSONObject.toString());
                hashMap.put("pushToken", Push.getToken(AppEnv.getAppContext()));
                // Same request shape and logging subscriber as uploadSoundStyle; only
                // settingInfo's content differs.
                WMNetwork.a(WMNetwork.a(SoundApi.class).saveSettingInfo(hashMap), new ResponseSubscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(@NonNull BaseResponse baseResponse) {
                        onStringSuccess((StringResponse) baseResponse);
                    }

                    private void onStringSuccess(@NonNull StringResponse stringResponse) {
                        AppLogger.logInfo("uploadSoundPlayCount success " + stringResponse);
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                        AppLogger.logInfo("uploadSoundPlayCount error");
                    }
                }, str);
            } catch (JSONException e) {
                // Any JSONException raised while building the object is logged under TAG and skips
                // the upload.
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
    }
}
