/*
 * Hosts a web container fragment obtained from the KNB adapter held by AppThemeManager, and routes
 * some of its navigation into native screens. onCreate builds parameters from the launch intent
 * through handleIntent, falls back to the default URL, and installs the fragment. onNewIntent and
 * EventBus ResultEvent posts load further URLs into the same shared adapter. The callback
 * registered in onResume intercepts non-http schemes and the /login and /logout paths on the
 * configured H5 host, then opens the login action and finishes this screen. markUrl links
 * onReloadUrl to the page callbacks so the web view is hidden while that URL starts loading and
 * shown again when a page finishes.
 */
package com.meituan.fd.xiaodai.base.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.meituan.fd.xiaodai.adapter.IKNB;
import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.R;
import com.meituan.fd.xiaodai.base.event.ExitEvent;
import com.meituan.fd.xiaodai.base.event.ResultEvent;
import com.meituan.fd.xiaodai.base.utils.CookieDateUtils;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantActivity extends BaseActivity {
    /**
     * Robust patch hook that the PatchProxy checks read; when a patch supports a method, most
     * methods here run the patch and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragment created in onCreate; permission and activity results are forwarded to it by hand,
     * and the null checks cover the case where onCreate never assigned it.
     */
    private Fragment knbFragment;
    /**
     * URL loaded through onReloadUrl; onPageStarted hides the web view when that URL starts, and
     * onPageFinished clears it once the same URL finishes.
     */
    private String markUrl;

    public MerchantActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "924210f42e4183bfbe3913e90298393d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "924210f42e4183bfbe3913e90298393d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41300ceb4dca85234ff4c7c94a791cc3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41300ceb4dca85234ff4c7c94a791cc3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // handleIntent never returns null on the unpatched path, so params can be read and written
        // without a check.
        Bundle params = handleIntent(getIntent());
        // An empty or missing url, for example a launch with no data and no extras, falls back to
        // the theme manager's default URL.
        if (TextUtils.isEmpty(params.getString("url"))) {
            params.putString("url", AppThemeManager.getInstance().getDefaultUrl());
        }
        knbFragment = AppThemeManager.getInstance().getKnb().createFragment(this, params);
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, instead of throwing; the cost is that the change may be lost if that
            // state is later restored.
            fm.beginTransaction().replace(R.id.content, knbFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55943b99ae738b6c7d05f0cce9268299", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55943b99ae738b6c7d05f0cce9268299", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The callback is set on the shared adapter on every resume, not once in onCreate.
        AppThemeManager.getInstance().getKnb().setCallBack(new IKNB.CallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean shouldOverrideUrlLoading(String url) {
                boolean result = false;
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "477635eb5117c460bc071660c22a0891", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "477635eb5117c460bc071660c22a0891", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                }
                Log.d(TAG, "shouldOverrideUrlLoading:" + url);
                Uri H5host = Uri.parse(AppThemeManager.getInstance().getH5Host());
                Uri hostUri = Uri.parse(url);
                // Anything that is not http or https, such as tel: or a custom scheme, goes to
                // handlerSchemaJump, and its result decides whether the load is overridden.
                if (!url.startsWith("http")) {
                    return handlerSchemaJump(hostUri);
                }
                // Only pages on the configured H5 host are examined further; any other http host
                // gets false here.
                if (!H5host.getHost().equals(hostUri.getHost())) {
                    return false;
                }
                String path = hostUri.getPath();
                String returnUrl;
                if ("/login".equals(path)) {
                    String rePhone = hostUri.getQueryParameter("mobile");
                    returnUrl = hostUri.getQueryParameter("returnUrl");
                    String redirectUrl = null;
                    if (!TextUtils.isEmpty(returnUrl)) {
                        redirectUrl = hostUri.getScheme() + "://" + hostUri.getHost() + returnUrl;
                    }

                    Intent intent = new Intent("com.meituan.fd.xiaodai.login");
                    intent.putExtra("phone", rePhone);
                    intent.putExtra("redirectUrl", redirectUrl);
                    // Pinning the intent to this package keeps the login action from resolving to
                    // another app's activity.
                    String packageName = getPackageName();
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName);
                    }
                    // If no activity matches, result stays false and the screen stays open. When
                    // one does match, ExitEvent is posted before the new screen starts, and this
                    // screen then finishes.
                    if (resolveActivity(intent)) {
                        EventBus.getDefault().post(new ExitEvent());
                        startActivity(intent);
                        finish();
                        result = true;
                    }
                } else if ("/logout".equals(path)) {
                    CookieManager cm = CookieManager.getInstance();
                    cm.setAcceptCookie(true);
                    // 将超时的_fdlogintoken置为空
                    String expries = CookieDateUtils.getExpiredDate();
                    String token = "";
                    // The cookie domain is one of two parent domains, chosen by whether the page
                    // host contains the string tested below.
                    String domain = ".sankuai.com";
                    if (hostUri.getHost().contains("meituan")) {
                        domain = ".meituan.com";
                    }
                    String cookie = String.format("_fdlogintoken=%s;Path=/;Domain=%s;Expires=%s;HttpOnly", token, domain, expries);
                    // The cookie is written for the H5 host rather than the page host, and sync
                    // flushes the cookie store so the change persists.
                    cm.setCookie(H5host.getHost(), cookie);
                    CookieSyncManager.getInstance().sync();
                    SharedPreferences userInfo = getSharedPreferences("XIAODAI_USER_INFO_PRE", Context.MODE_PRIVATE);
                    // The saved mobile is read before it is removed, so the login screen still
                    // receives it to prefill the phone field.
                    String phone = userInfo.getString("USER_INFO_MOBILE_KEY", null);
                    userInfo.edit().remove("USER_INFO_MOBILE_KEY").apply();

                    // Unlike the login path, no redirectUrl extra is added here.
                    Intent intent = new Intent("com.meituan.fd.xiaodai.login");
                    intent.putExtra("phone", phone);
                    String packageName = getPackageName();
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName);
                    }
                    if (resolveActivity(intent)) {
                        EventBus.getDefault().post(new ExitEvent());
                        startActivity(intent);
                        finish();
                        result = true;
                    }
                }
                return result;
            }

            @Override
            public final void onPageFinished(String url) {
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "8c2aa2864db4b39c5185cd0651fa45b8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "8c2aa2864db4b39c5185cd0651fa45b8", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // markUrl is cleared only when the finished URL matches it. The web view is made
                // visible for any finished page, which also undoes a hide left by an earlier
                // onPageStarted.
                if (!TextUtils.isEmpty(url) && url.equals(markUrl)) {
                    markUrl = null;
                }
                View findViewById = findViewById(AppThemeManager.getInstance().getKnb().webviewId());
                if (findViewById != null) {
                    findViewById.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onPageStarted(String url, Bitmap bitmap) {
                if (PatchProxy.isSupport(new Object[]{url, bitmap}, this, changeQuickRedirect, false, "5259ea26324d7f4b8a7637ac62605681", 4611686018427387904L, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url, bitmap}, this, changeQuickRedirect, false, "5259ea26324d7f4b8a7637ac62605681", new Class[]{String.class, Bitmap.class}, Void.TYPE);
                    return;
                }
                // Only a start of the URL set by onReloadUrl hides the web view; starts of other
                // pages leave visibility as it is.
                if (url.equals(markUrl)) {
                    View findViewById = findViewById(AppThemeManager.getInstance().getKnb().webviewId());
                    if (findViewById != null) {
                        findViewById.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private boolean resolveActivity(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "12f9942376f75a30b1d899724b951cb4", 4611686018427387904L, new Class[]{Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "12f9942376f75a30b1d899724b951cb4", new Class[]{Intent.class}, Boolean.TYPE)).booleanValue();
        }
        PackageManager manager = getPackageManager();
        // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, the same
        // set an implicit startActivity can launch. A missing PackageManager counts as no match.
        return manager != null && manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public boolean handlerSchemaJump(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "97a5cc7a7f80c85edc493ad1d7d8e6e2", 4611686018427387904L, new Class[]{Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "97a5cc7a7f80c85edc493ad1d7d8e6e2", new Class[]{Uri.class}, Boolean.TYPE)).booleanValue();
        }
        if (uri == null) {
            return false;
        }
        boolean result = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            String scheme = uri.getScheme();
            // tel, geo and mailto are started without a request code, so no result comes back for
            // them.
            if ("tel".equals(scheme) || "geo".equals(scheme) || "mailto".equals(scheme)) {
                startActivity(intent);
            } else if ("meituanxiaodai".equals(scheme)) {
                String packageName = getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                if (!resolveActivity(intent)) {
                    ToastUtils.getInstance().show("没有应用可执行此操作。");
                    return false;
                }
                startActivityForResult(intent, 110);
            } else {
                // Other schemes start with request code 110; their results return through
                // onActivityResult.
                startActivityForResult(intent, 110);
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(getClass(), e);
        }
        return result;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f3e28721086c7bf3ac400c0c02cdefab", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f3e28721086c7bf3ac400c0c02cdefab", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        Log.d("aaa", "onNewIntent:");
        Bundle bundle = handleIntent(intent);
        String url = bundle.getString("url");
        // Only a non-empty url is loaded into the existing web view; the fragment is not
        // recreated, and other parameters such as title are ignored here.
        if (!TextUtils.isEmpty(url)) {
            AppThemeManager.getInstance().getKnb().loadUrl(url);
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadUrl(ResultEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "7a5330942ea807feb02d2cbb93191f15", 4611686018427387904L, new Class[]{ResultEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "7a5330942ea807feb02d2cbb93191f15", new Class[]{ResultEvent.class}, Void.TYPE);
            return;
        }
        Log.d(TAG, "eventbus加载url:" + event.url);
        // markUrl must be set before loadUrl so that onPageStarted already sees it when the load
        // begins.
        markUrl = event.url;
        AppThemeManager.getInstance().getKnb().loadUrl(event.url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_base_activity_knb_web_view;
    }

    private Bundle handleIntent(Intent intent) {
        Bundle result;
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "c409ac251912c5d0f89b32568e02cb27", 4611686018427387904L, new Class[]{Intent.class}, Bundle.class)) {
            result = (Bundle) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "c409ac251912c5d0f89b32568e02cb27", new Class[]{Intent.class}, Bundle.class);
        } else {
            // Values from the data URI's url and title query parameters are written first, and
            // extras are merged afterwards. An extra with the same key therefore wins: data ?url=A
            // with an extra url=B gives B.
            result = new Bundle();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    result.putString("url", uri.getQueryParameter("url"));
                    result.putString("title", uri.getQueryParameter("title"));
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    result.putAll(extras);
                }
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66ed0a02eb05a73af33918b9e85d7306", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66ed0a02eb05a73af33918b9e85d7306", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The adapter's cleanup runs after the framework's onDestroy and receives this activity.
        AppThemeManager.getInstance().getKnb().onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4f2982050377c4ee27d3fe3a4ad37c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4f2982050377c4ee27d3fe3a4ad37c3", new Class[0], Void.TYPE);
        } else {
            // Back is handed entirely to the adapter and super is never called, so this activity
            // does not finish on back unless the adapter does it.
            AppThemeManager.getInstance().getKnb().onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "41132148108e227bc04a59395d130b95", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "41132148108e227bc04a59395d130b95", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The interceptor always returns false, so every permission result reaches the fragment
        // whenever it exists.
        if (!onInterceptPermissionsResutl(requestCode, permissions, grantResults) && knbFragment != null) {
            knbFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean onInterceptPermissionsResutl(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8177e0f070d4f9685031dc7f9c98d3eb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8177e0f070d4f9685031dc7f9c98d3eb", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // When the adapter intercepts a result, for example one for request code 110, the fragment
        // is not notified.
        if (!onInterceptActivityResutl(requestCode, resultCode, data) && knbFragment != null) {
            knbFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean onInterceptActivityResutl(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "67375ffaefc06ab1fa3ab1bc3eabd2dc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "67375ffaefc06ab1fa3ab1bc3eabd2dc", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Boolean.TYPE)).booleanValue();
        }
        return AppThemeManager.getInstance().getKnb().onInterceptActivityResutl(requestCode, resultCode, data);
    }
}
