/*
 * Hosts a Flutter page and reads the route before the Flutter engine starts: it takes the URL from
 * the "flutterUrl" intent extra, stores its "mtf_page" value as the page name and copies every
 * query parameter into a map. Parsing happens before super.onCreate, and a failure either crashes
 * debug builds or finishes the page. getTags returns an empty map for any key.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost;

import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.android.FlutterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter Page基类
 */
public class MtFlutterBaseContainerActivity extends FlutterActivity implements com.meituan.metrics.TagsProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MtFlutterBoost";
    private String mPageRouteUrl;
    private String mPageUrl;
    /**
     * Created in the constructor; onCreate fills it with one entry per distinct query parameter
     * name.
     */
    private Map<String, String> mParamsMap;

    static {
        com.meituan.android.paladin.Paladin.record("a91f5b0b451354e4e62a09d69373be77");
    }

    public MtFlutterBaseContainerActivity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b607b87243bf8b57b0c0497952c8a7a5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b607b87243bf8b57b0c0497952c8a7a5");
        } else {
            this.mParamsMap = new HashMap<>();
        }
    }

    @Override // io.flutter.embedding.android.FlutterActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a8da025ef08be4ff0c7d8c5fd5c5308e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a8da025ef08be4ff0c7d8c5fd5c5308e");
            return;
        }
        try {
            // Parsing runs before super.onCreate. A missing flutterUrl extra makes Uri.parse throw
            // and lands in the catch.
            this.mPageRouteUrl = getIntent().getStringExtra("flutterUrl");
            Uri uri = Uri.parse(this.mPageRouteUrl);
            this.mPageUrl = uri.getQueryParameter("mtf_page");
            // getQueryParameterNames returns each name once, and getQueryParameter gives the first
            // value, so "a=1&a=2" stores a=1.
            for (String str : uri.getQueryParameterNames()) {
                RouteLog.logMessage("queryName = " + str);
                String queryParameter = uri.getQueryParameter(str);
                RouteLog.logMessage("parameter = " + queryParameter);
                this.mParamsMap.put(str, queryParameter);
            }
        } catch (Exception e) {
            // Debug builds crash so a bad route shows at once; other builds log, call
            // super.onCreate and finish the page.
            if (com.sankuai.mtflutter.mt_flutter_route.BuildInfo.IS_DEBUG) {
                throw new IllegalStateException("跳转失败，原因：路由url参数非法或者路由FLUTTER_URL_KEY参数未传递");
            }
            RouteLog.logMessage("跳转失败，原因：路由url参数非法或者路由FLUTTER_URL_KEY参数未传递");
            // super.onCreate still has to run before finish, because Android throws if an
            // activity's onCreate returns without calling it.
            super.onCreate(bundle);
            finish();
            return;
        }
        super.onCreate(bundle);
    }

    @Override // com.meituan.metrics.TagsProvider
    public Map<String, Object> getTags(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "730525eec519ba4d2a786e595d2776a0", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, redirect, false, "730525eec519ba4d2a786e595d2776a0");
        }
        // Returns a new empty map on every call, whatever key is passed.
        return new HashMap<>();
    }
}
