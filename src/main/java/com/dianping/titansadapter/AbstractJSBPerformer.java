package com.dianping.titansadapter;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titansmodel.TTBind;
import com.dianping.titansmodel.TTCityInfo;
import com.dianping.titansmodel.TTFingerprint;
import com.dianping.titansmodel.TTPay;
import com.dianping.titansmodel.TTResult;
import com.dianping.titansmodel.TTShare;
import com.dianping.titansmodel.TTUploadPhoto;
import com.dianping.titansmodel.TTUserInfo;
import com.dianping.titansmodel.apimodel.BindTitans;
import com.dianping.titansmodel.apimodel.GetFingerprintTitans;
import com.dianping.titansmodel.apimodel.PayTitans;
import com.dianping.titansmodel.apimodel.PlayVoiceTitans;
import com.dianping.titansmodel.apimodel.ShareTitans;
import com.dianping.titansmodel.apimodel.UploadPhotoTitans;

import org.json.JSONObject;

/**
 * The app's answers to the common JS bridge calls (user, location, share, pay ...), set with
 * BridgeManager.setJSBPerformer. Every call the app does not override fails with
 * ERR_NOT_IMPLEMENTED, and no api id is supported.
 */
public abstract class AbstractJSBPerformer {

    protected static void notImplemented(IJSHandlerDelegate<?> callback) {
        if (callback instanceof BaseJsHandler) {
            ((BaseJsHandler) callback).jsCallbackErrorMsg("ERR_NOT_IMPLEMENTED");
        }
    }

    public void bind(BindTitans params, IJSHandlerDelegate<TTBind> callback) {
        notImplemented(callback);
    }

    public void login(IJSHandlerDelegate<TTResult> callback) {
        notImplemented(callback);
    }

    public void logout(IJSHandlerDelegate<TTResult> callback) {
        notImplemented(callback);
    }

    public void getLocation(JSONObject params, IJSHandlerDelegate<JsBridgeResult> callback) {
        notImplemented(callback);
    }

    public void stopLocating() {
    }

    public void getCityInfo(IJSHandlerDelegate<TTCityInfo> callback) {
        notImplemented(callback);
    }

    public void getUserInfo(IJSHandlerDelegate<TTUserInfo> callback) {
        notImplemented(callback);
    }

    public void getFingerprint(GetFingerprintTitans params, IJSHandlerDelegate<TTFingerprint> callback) {
        notImplemented(callback);
    }

    public void pay(PayTitans params, IJSHandlerDelegate<TTPay> callback) {
        notImplemented(callback);
    }

    public void share(ShareTitans params, IJSHandlerDelegate<TTShare> callback) {
        notImplemented(callback);
    }

    public void shareImage(JSONObject params, IJSHandlerDelegate<TTShare> callback) {
        notImplemented(callback);
    }

    public void uploadPhoto(UploadPhotoTitans params, IJSHandlerDelegate<TTUploadPhoto> callback) {
        notImplemented(callback);
    }

    public void playVoice(PlayVoiceTitans params, IJSHandlerDelegate<TTResult> callback) {
        notImplemented(callback);
    }

    /**
     * Whether the common call with this id is answered by this performer rather than the
     * built-in handler.
     */
    public boolean isCommonSupported(int apiId) {
        return false;
    }

    /**
     * Whether onPerform answers the api id.
     */
    public boolean isPerformerApiSupported(int apiId) {
        return false;
    }

    /**
     * Answers an api id that isPerformerApiSupported reports; the handler fails the others before
     * they get here. A subclass calls this first and then answers its own ids, so it sends nothing.
     */
    public void onPerform(int apiId, JSONObject data, IJSHandlerDelegate<JsBridgeResult> callback) {
    }
}
