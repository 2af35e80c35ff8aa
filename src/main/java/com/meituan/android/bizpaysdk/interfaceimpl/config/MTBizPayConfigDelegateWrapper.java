/*
 * Adapts a lite config delegate to the full MTBizPayConfigDelegate interface, so the rest of the
 * SDK can query a single object. Most getters forward to liteConfigDelegate when it is non-null
 * and otherwise return a fixed default, which differs by method: null, an empty string, -1, 16 or
 * false. One group of getters ignores the delegate and returns constants, and several return null
 * unconditionally. The only state is the delegate reference set by either constructor; a null
 * delegate is accepted and makes every forwarding getter return its default. Most methods first
 * run a PatchProxy check that, when a redirect is installed in changeQuickRedirect, returns the
 * redirected result instead of running the body.
 */
package com.meituan.android.bizpaysdk.interfaceimpl.config;

import android.app.Application;

import com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.delegate.MTBizPayLiteConfigDelegate;
import com.meituan.android.bizpaysdk.model.MTBizPaySDKAddJavaScriptInterfaceParam;
import com.meituan.android.bizpaysdk.model.MTBizPaySDKEvalJavaScriptParam;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public final class MTBizPayConfigDelegateWrapper implements MTBizPayConfigDelegate {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4488762285687457026L);
    }

    /**
     * Declared with the lite type; the second constructor stores a BaseLiteConfigDelegate here, so
     * that type must be assignable to this one.
     */
    public MTBizPayLiteConfigDelegate liteConfigDelegate;

    /**
     * @deprecated 使用参数为 {@link BaseLiteConfigDelegate} 的构造方法
     */
    @Deprecated
    public MTBizPayConfigDelegateWrapper(MTBizPayLiteConfigDelegate liteConfigDelegate) {
        // When redirected, the else branch does not run and the field stays null unless the
        // dispatched code sets it, which leaves every forwarding getter on its default.
        if (PatchProxy.isSupport(new Object[]{liteConfigDelegate}, this, changeQuickRedirect, false, "c7249f67498b95aad267e007a5dd7346", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{liteConfigDelegate}, this, changeQuickRedirect, false, "c7249f67498b95aad267e007a5dd7346");
        } else {
            this.liteConfigDelegate = liteConfigDelegate;
        }
    }

    /**
     * Because BaseLiteConfigDelegate is assignable to the lite type, Java overload resolution
     * picks this more specific constructor for arguments of that type, including a bare null
     * literal.
     */
    public MTBizPayConfigDelegateWrapper(BaseLiteConfigDelegate delegate) {
        if (PatchProxy.isSupport(new Object[]{delegate}, this, changeQuickRedirect, false, "df4d231bc66f2a3ae32abf6dc2d12902", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{delegate}, this, changeQuickRedirect, false, "df4d231bc66f2a3ae32abf6dc2d12902");
        } else {
            this.liteConfigDelegate = delegate;
        }
    }

    @Override
    public String getEnvironment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f22dfc6c6eb93231f07ac33ba5d70122", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f22dfc6c6eb93231f07ac33ba5d70122");
        }
        // Without a delegate this yields null, not an empty string, so callers must handle a null
        // environment.
        if (liteConfigDelegate != null) {
            return liteConfigDelegate.getEnvironment();
        }
        return null;
    }

    @Override
    public String getNBCustomParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c00c6f0462f6de2fafacf03b1992a78b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c00c6f0462f6de2fafacf03b1992a78b");
        }
        if (liteConfigDelegate != null) {
            return liteConfigDelegate.getNBCustomParams();
        }
        return null;
    }

    @Override
    public String getNBUUID() {
        // Never forwarded: even with a delegate present this reports no value.
        return null;
    }

    @Override
    public Application getApplication() {
        // This getter, getAppName and isDebug have no PatchProxy check, unlike most others here,
        // so they always run their own body.
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getApplication();
        return null;
    }

    @Override
    public String getNBApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9d7e802d639619e539fec5aa431404e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9d7e802d639619e539fec5aa431404e");
        }
        // Falls back to null, whereas getNBAppVersion falls back to an empty string, so the two do
        // not share one absent value.
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getNBApp();
        return null;
    }

    @Override
    public List<HttpCookie> getHttpCookies() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29d4b38b04035c0bf086143c5633d95d", 4611686018427387904L)) {
            // The redirected result is cast unchecked to List<HttpCookie>; because of erasure, a
            // wrong element type only fails when elements are read.
            return (List<HttpCookie>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29d4b38b04035c0bf086143c5633d95d");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getHttpCookies();
        return null;
    }

    @Override
    public String getNBAppVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f9b458c5e8768878d1750ce7d6a4e8f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f9b458c5e8768878d1750ce7d6a4e8f");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getNBAppVersion();
        return "";
    }

    @Override
    public String getDebugPayHost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1a025f7d19ee8708aac87286cd56e46", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1a025f7d19ee8708aac87286cd56e46");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getDebugPayHost();
        return null;
    }

    @Override
    public int getAppId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35bd45e87322830eb49fc41436a20174", 4611686018427387904L)) {
            // The dispatched Object is unboxed by the int cast, so a redirect has to return an
            // Integer.
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35bd45e87322830eb49fc41436a20174");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getAppId();
        // -1 is returned only when there is no delegate, so a delegate that itself reports -1
        // cannot be told apart from that case.
        return -1;
    }

    @Override
    public String getUnionId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7186b141a470bcf3df9fb57a49a2764f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7186b141a470bcf3df9fb57a49a2764f");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getUnionId();
        return null;
    }

    @Override
    public String getCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d04982257217e3630773dd733fcc1c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d04982257217e3630773dd733fcc1c8");
        }
        if (liteConfigDelegate != null) {
            return liteConfigDelegate.getCityId();
        }
        // City, user, app name, app version, location, token, flavor, channel and wechat key all
        // fall back to empty strings rather than null.
        return "";
    }

    @Override
    public String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89bc99651fc3be14905504970e954e54", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89bc99651fc3be14905504970e954e54");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getUserId();
        return "";
    }

    @Override
    public String getAppName() {
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getAppName();
        return "";
    }

    @Override
    public String getAppVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "377f7c7402773141e25282c52533efd6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "377f7c7402773141e25282c52533efd6");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getAppVersion();
        return "";
    }

    @Override
    public String getLongitude() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6aa0649c88a0edfb92cbb1db2baeabe1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6aa0649c88a0edfb92cbb1db2baeabe1");
        }
        // Coordinates pass through as strings with no parsing or range check, so whatever format
        // the delegate uses reaches callers unchanged.
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getLongitude();
        return "";
    }

    @Override
    public String getLatitude() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3456850a508d7b416513f4f6c9920350", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3456850a508d7b416513f4f6c9920350");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getLatitude();
        return "";
    }

    @Override
    public String getUserToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c090bba6ddb30eaf3728bcb81e3c78b9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c090bba6ddb30eaf3728bcb81e3c78b9");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getUserToken();
        return "";
    }

    @Override
    public String getAppFlavor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ee89c315b59b6bd6852053898e77368", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ee89c315b59b6bd6852053898e77368");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getAppFlavor();
        return "";
    }

    @Override
    public String getAppChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc2255ddf60fcc523822a43acd47cb10", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc2255ddf60fcc523822a43acd47cb10");
        }
        if (liteConfigDelegate != null)
            return liteConfigDelegate.getAppChannel();
        return "";
    }

    @Override
    public String getWechatKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd08a53712847c54221a96de67441769", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd08a53712847c54221a96de67441769");
        }
        if (liteConfigDelegate != null) {
            return liteConfigDelegate.getWechatKey();
        }
        return "";
    }

    @Override
    public boolean isDebug() {
        // Defaults to false, so with no delegate the wrapper reports a non-debug setup.
        if (liteConfigDelegate != null)
            return liteConfigDelegate.isDebug();
        return false;
    }

    @Override
    public int getCashierResourceLoadConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f23a3e103cc92af03067ead23f12608", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f23a3e103cc92af03067ead23f12608");
        }
        if (liteConfigDelegate != null) {
            return liteConfigDelegate.getCashierResourceLoadConfig();
        }
        // 16 is used only when no delegate exists; otherwise the delegate's value is returned as
        // is.
        return 16;
    }

    @Override
    public String getLoginType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbf0886e0a2d8d3aca79cd675651b5f4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbf0886e0a2d8d3aca79cd675651b5f4");
        }
        // Constant regardless of the delegate, which has no say in the login type this wrapper
        // reports.
        return "1";
    }

    @Override
    public HashMap<String, String> getCustomParameters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0cdb240922eaacb9b646372aedee3d2", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0cdb240922eaacb9b646372aedee3d2");
        }
        if (liteConfigDelegate != null) {
            // Hands back whatever map the delegate returns, without wrapping it; without a
            // delegate the result is null, so callers must null-check before iterating.
            return liteConfigDelegate.getCustomParameters();
        }
        return null;
    }

    @Override
    public String getNBColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91be4241f25848d1332c978cecbb4bf5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91be4241f25848d1332c978cecbb4bf5");
        }
        // Six hex digits with no leading '#', so a parser that expects the prefix needs it
        // prepended.
        return "FF3B0A";
    }

    @Override
    public String getNBOpenType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b6369333376404c2b233c585d088944", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b6369333376404c2b233c585d088944");
        }
        // This getter and the next three return fixed strings and never consult the delegate, so
        // open type, platform, show-nav flag and source are the same for every host app.
        return "new_window";
    }

    @Override
    public String getNBPlatform() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "604ad402af1cf396471592aab8493e4f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "604ad402af1cf396471592aab8493e4f");
        }
        return "touch";
    }

    @Override
    public String getNBShowNav() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3cd9d9f94bd933d535f43bd00e65f1e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3cd9d9f94bd933d535f43bd00e65f1e");
        }
        return "0";
    }

    @Override
    public String getNBSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a9b9121a23b2aa223bd6073a9d1e7d6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a9b9121a23b2aa223bd6073a9d1e7d6");
        }
        return "i_biz_cashier";
    }

    @Override
    public MTBizPaySDKAddJavaScriptInterfaceParam getJavaScriptInterface(String url) {
        // The url is ignored, and no JavaScript interface is supplied for any page.
        return null;
    }

    @Override
    public MTBizPaySDKEvalJavaScriptParam getJavaScriptString(String url) {
        // Likewise, no script is returned for any url.
        return null;
    }

    @Override
    public String getClientId() {
        // No client id or website is provided: both getters return null even when a delegate is
        // present.
        return null;
    }

    @Override
    public String getWebSite() {
        return null;
    }
}
