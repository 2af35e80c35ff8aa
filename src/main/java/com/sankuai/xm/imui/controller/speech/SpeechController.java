/*
 * Wraps one SpeechProxy implementation and forwards speech synthesis and recognition calls to it.
 * The implementation's class name is found in the application's manifest meta-data. init must run
 * first. Until it finds a proxy, and after release, isAvailable is false and the speak, stop and
 * recognize methods do nothing. The proxy is created by reflection through its no-argument
 * constructor, then receives onInit with the caller's context and extra info.
 */
package com.sankuai.xm.imui.controller.speech;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sankuai.xm.imui.R;

import java.util.Map;

/**
 语音合成和语音识别控制器
 */
public class SpeechController {

    public static SpeechController getInstance() {
        return Holder.instance;
    }

    private SpeechProxy mSpeechProxy;

    public SpeechController() {
    }

    public boolean isAvailable() {
        return mSpeechProxy != null;
    }

    public void init(Context context, Map<String, Object> extInfo) {
        // If a proxy already exists, parseSpeechProxy returns it, so calling init again calls
        // onInit again on the same object.
        mSpeechProxy = parseSpeechProxy(context);
        if (mSpeechProxy != null) {
            mSpeechProxy.onInit(context, extInfo);
        }
    }

    public void release() {
        if (mSpeechProxy != null) {
            mSpeechProxy.onDestroy();
            // Clearing the field lets a later init create a fresh proxy.
            mSpeechProxy = null;
        }
    }

    public void startSpeaking(String mContent) {
        if (mSpeechProxy != null) {
            mSpeechProxy.startSpeaking(mContent);
        }
    }

    public void stopSpeaking() {
        if (mSpeechProxy != null) {
            mSpeechProxy.stopSpeaking();
        }
    }

    public void recognize(String path, IRecognizeListener listener) {
        if (mSpeechProxy != null) {
            mSpeechProxy.recognize(path, listener);
        }
    }

    private SpeechProxy parseSpeechProxy(Context context) {
        if (mSpeechProxy != null) {
            return mSpeechProxy;
        }

        try {
            // A NameNotFoundException for the app's own package is rethrown unchecked, so init
            // fails loudly instead of leaving the controller unavailable.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData == null) {
                return null;
            }

            // 在manifest的meta-data中查找语音代理实现类名
            String proxyKey = context.getString(R.string.xm_sdk_speech_proxy);
            // The meta-data key name comes from a string resource, and each key is compared until
            // one matches.
            for (String key : applicationInfo.metaData.keySet()) {
                if (TextUtils.equals(proxyKey, key)) {
                    // The value must be a String class name; any other type fails this cast.
                    String implement = (String) applicationInfo.metaData.get(key);
                    return createSpeechProxy(implement);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse Speech Proxy", e);
        }
        // Without a matching key, the result is null and the controller stays unavailable.
        return null;
    }

    private static SpeechProxy createSpeechProxy(String implement) {
        final Class<?> implementClass;
        try {
            // A missing class surfaces as IllegalArgumentException, keeping the cause.
            implementClass = Class.forName(implement);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find SpeechProxy implementation", e);
        }

        Object o;
        try {
            // newInstance needs an accessible no-argument constructor; the reflection errors are
            // wrapped in RuntimeException.
            o = implementClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to instantiate SpeechProxy implementation for " + implementClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate SpeechProxy implementation for " + implementClass, e);
        }

        // A class that loads but does not implement SpeechProxy is rejected here.
        if (!(o instanceof SpeechProxy)) {
            throw new RuntimeException("Expected instanceof SpeechProxy, but found: " + o);
        }

        return (SpeechProxy) o;
    }

    private static final class Holder{
        public static final SpeechController instance = new SpeechController();
    }
}
