/*
 * Adapts an environment object supplied by the host app to the getters of BaseLiteConfigDelegate.
 * Either constructor stores the object in one field. Most getters forward to that object when it
 * is non-null and otherwise return a fallback: "None" for text, 0 for the app id, false for debug
 * and "prod" for the environment. A few answers ignore the object: the Application is returned as
 * stored, the resource-load config is always 1, and custom parameters, the debug pay host and
 * cookies are always null. getNBCustomParams builds a small JSON string from the object and the
 * SDK manager.
 */
package com.meituan.android.bizpaysdk.adapter;

import android.app.Application;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Keep marks the class to be retained when code is shrunk, so it and its members stay reachable by
 * name.
 */
@Keep
public final class MTBizPaySDKAdapterEnvInfo extends BaseLiteConfigDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getApplication returns this field as is, without a null check.
     */
    public Application context;
    /**
     * This field is declared with the first interface type, and the V2 constructor assigns its
     * argument here. That compiles only because IMTBizPaySDKAdapterEnvironmentV2 is a subtype, so
     * V2 objects are used only through the methods this type declares.
     */
    public IMTBizPaySDKAdapterEnvironment bizPaySDKEnvironment;

    static {
        Paladin.record(3043615599062434155L);
    }

    /**
     * Kept for callers of the first interface. It sets the same two fields as the V2 constructor,
     * so the getters behave the same for both.
     */
    @Deprecated
    public MTBizPaySDKAdapterEnvInfo(Application application, @NonNull IMTBizPaySDKAdapterEnvironment iMTBizPaySDKAdapterEnvironment) {
        Object[] objArr = {application, iMTBizPaySDKAdapterEnvironment};
        ChangeQuickRedirect changeQuickRedirect = MTBizPaySDKAdapterEnvInfo.changeQuickRedirect;
        // If a redirect handles construction, the assignments below are skipped and both fields
        // stay null, which sends every forwarding getter to its fallback.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79ed0af70d2cba95d0bd4c0b17057331", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79ed0af70d2cba95d0bd4c0b17057331");
            return;
        }
        this.context = application;
        this.bizPaySDKEnvironment = iMTBizPaySDKAdapterEnvironment;
    }

    public MTBizPaySDKAdapterEnvInfo(Application application, @NonNull IMTBizPaySDKAdapterEnvironmentV2 iMTBizPaySDKAdapterEnvironmentV2) {
        Object[] objArr = {application, iMTBizPaySDKAdapterEnvironmentV2};
        ChangeQuickRedirect changeQuickRedirect = MTBizPaySDKAdapterEnvInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "84b7d6fc183fd0c080b5ef2f52563528", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "84b7d6fc183fd0c080b5ef2f52563528");
            return;
        }
        this.context = application;
        this.bizPaySDKEnvironment = iMTBizPaySDKAdapterEnvironmentV2;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getUserToken() {
        // @NonNull is only an annotation and is not enforced at runtime, so a null environment can
        // be stored; each getter checks for it again rather than relying on the constructor.
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getUserToken();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getAppChannel() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getAppChannel();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getAppFlavor() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getAppFlavor();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getAppVersion() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getAppVersion();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getAppName() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getAppName();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getUserId() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getUserId();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getCityId() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getCityId();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getUnionId() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getUnionId();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getNBApp() {
        if (this.bizPaySDKEnvironment != null) {
            // Forwards to getNBAppName, whose name differs from the delegate method it implements.
            return this.bizPaySDKEnvironment.getNBAppName();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getLatitude() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getLatitude();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getLongitude() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getLongitude();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final int getAppId() {
        if (this.bizPaySDKEnvironment != null) {
            // Falls back to 0 rather than "None" because this delegate method returns an int.
            return Integer.valueOf(this.bizPaySDKEnvironment.getAppId()).intValue();
        }
        return 0;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final Application getApplication() {
        return this.context;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getEnvironment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MTBizPaySDKAdapterEnvInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f1405aaab4fc70f80bde33ebf855334", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f1405aaab4fc70f80bde33ebf855334");
        } else if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getEnvironment();
        } else {
            // Unlike the text getters, a missing environment defaults to "prod" rather than
            // "None".
            return "prod";
        }
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getWechatKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MTBizPaySDKAdapterEnvInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "26c0004b2b3db0afa88cf8054fe688e8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "26c0004b2b3db0afa88cf8054fe688e8");
        } else if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.getWechatKey();
        } else {
            return "None";
        }
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final boolean isDebug() {
        if (this.bizPaySDKEnvironment != null) {
            return this.bizPaySDKEnvironment.isDebug();
        }
        return false;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getNBAppVersion() {
        if (this.bizPaySDKEnvironment != null) {
            // Reads getVersionName, the same value getNBCustomParams stores under "version".
            return this.bizPaySDKEnvironment.getVersionName();
        }
        return "None";
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final int getCashierResourceLoadConfig() {
        // Returns 1 whether or not an environment object is present.
        return 1;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getNBCustomParams() {
        try {
            // Produces, for example, {"version":..., "sdkVersion":..., "platform":"android"}, and
            // "version" is left out when there is no environment. Any Throwable from the
            // environment, the SDK manager or the JSON building yields "None" instead of a partial
            // string.
            JSONObject jSONObject = new JSONObject();
            if (this.bizPaySDKEnvironment != null) {
                jSONObject.put("version", this.bizPaySDKEnvironment.getVersionName());
            }
            jSONObject.put("sdkVersion", MTBizPayManager.INSTANCE.getSDKVersion());
            jSONObject.put("platform", "android");
            return jSONObject.toString();
        } catch (Throwable unused) {
            return "None";
        }
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final HashMap<String, String> getCustomParameters() {
        // Returns null rather than an empty map, so callers must handle null; the same holds for
        // getDebugPayHost and getHttpCookies below.
        return null;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final String getDebugPayHost() {
        return null;
    }

    @Override // com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate
    public final List<HttpCookie> getHttpCookies() {
        return null;
    }
}
