/*
 * Base screen that hosts a KNB web container. The constructor obtains a KNBWebCompat, and onCreate
 * builds an argument Bundle from the launching Intent, gives it to the container and shows the
 * container's view. Each later lifecycle, activity-result and permission callback is passed to the
 * same container after the superclass runs. handleIntent merges the Intent extras with parameters
 * parsed from the data URI, so that a nested url parameter keeps its own query string. The
 * activity also acts as the container's web client listener and reports finished pages to
 * EhCoreHelper. Most methods first check PatchProxy and return early when a replacement handles
 * the call.
 */
package com.sankuai.ehcore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.util.UrlUtils2;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

import pnf.this_.object.does.not.Exist;

/**
 * Subclasses customise it through onWebCompatViewCreated and the listener callbacks, which do
 * nothing here except onPageFinished.
 */
public class EHBaseKNBWebActivity extends AppCompatActivity implements OnWebClientListener {

    /**
     * Bundle key under which the page address is stored, and the query parameter name that
     * handleIntent treats specially.
     */
    public static final String KEY_URL = "url";

    /**
     * Prefix searched for in the raw query; its length of 4 is why handleIntent skips 4 characters
     * to reach the nested address.
     */
    public static final String KEY_URL_EQUAL = "url=";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * knb对象
     */
    protected KNBWebCompat mKnbWebCompat;

    public EHBaseKNBWebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08769e04b2cb8a8c44da8482bcac7f9",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a08769e04b2cb8a8c44da8482bcac7f9", new Class[0], void.class);
        } else {
            // Runs only when no patch took over the constructor; every forwarding method below
            // relies on this field being set.
            mKnbWebCompat = KNBWebCompactFactory.getKNBCompact(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "ae3e08ad05a61f5673b33cd3c15c8894", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "ae3e08ad05a61f5673b33cd3c15c8894", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);

        // Built before the container's onCreate because that call receives the merged arguments,
        // and its url entry is read again for wrapWebView.
        final Bundle intentBundle = handleIntent();

        // 设置Knb监听
        mKnbWebCompat.setOnWebViewClientListener(this);
        // The container starts with the extras plus the parameters parsed from the URI.
        mKnbWebCompat.onCreate(this, intentBundle);
        // A null parent creates the view detached, and that same view becomes the activity's whole
        // content.
        View contentView = mKnbWebCompat.onCreateView(getLayoutInflater(), null);

        // 添加对其他WEB组件的兼容
        onWebCompatViewCreated(EhCoreHelper.wrapWebView(this, contentView, mKnbWebCompat, intentBundle.getString(KEY_URL)));

        // onActivityCreated is called only after the content view has been set.
        setContentView(contentView);
        mKnbWebCompat.onActivityCreated(savedInstanceState);
    }


    public void onWebCompatCreated() {

    }

    /**
     * knb视图创建后回调，供子类对视图进行组合
     */
    public View onWebCompatViewCreated(View knbView) {
        // Default returns the given view unchanged.
        return knbView;
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5ddfa4ec33aac0f1c2f40a2db4aba53",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e5ddfa4ec33aac0f1c2f40a2db4aba53", new Class[0], void.class);
            return;
        }
        super.onStart();
        // Superclass first, then the container, the same order used by each forwarding method
        // below.
        mKnbWebCompat.onStart();
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c0d0aecd30cbc8d15d688147fc90502",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0c0d0aecd30cbc8d15d688147fc90502", new Class[0], void.class);
            return;
        }
        super.onResume();
        mKnbWebCompat.onResume();
    }

    @Override
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e9a316d64c299866146a9b46303d30a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0e9a316d64c299866146a9b46303d30a", new Class[0], void.class);
            return;
        }
        super.onPause();
        mKnbWebCompat.onPause();
    }

    @Override
    public void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5121e12318edfadfc3c55a8f259a8356",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5121e12318edfadfc3c55a8f259a8356", new Class[0], void.class);
            return;
        }
        super.onStop();
        mKnbWebCompat.onStop();
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b648c01133242e46ac5b2613002aca6a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b648c01133242e46ac5b2613002aca6a", new Class[0], void.class);
            return;
        }
        super.onDestroy();
        mKnbWebCompat.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, "6f279f07b100385af3f50909ee3e5fbd", 4611686018427387904L,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                    changeQuickRedirect, false, "6f279f07b100385af3f50909ee3e5fbd",
                    new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The container receives the request code, result code and data unchanged.
        mKnbWebCompat.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                changeQuickRedirect, false, "6adf229ebc343a1bd20bf3825824ff3a", 4611686018427387904L,
                new Class[]{int.class, String[].class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                    changeQuickRedirect, false, "6adf229ebc343a1bd20bf3825824ff3a",
                    new Class[]{int.class, String[].class, int[].class}, void.class);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mKnbWebCompat.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns false for every url and has no PatchProxy check.
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "9ffa1629bace3540b215cb3c043c3a9c",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false,
                    "9ffa1629bace3540b215cb3c043c3a9c", new Class[]{String.class}, void.class);
            return;
        }
        // Each page-finished callback is reported to EhCoreHelper together with this activity.
        EhCoreHelper.onPageFinished(this);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {

    }

    /**
     * 处理intent中的url信息
     */
    public Bundle handleIntent() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37e6716bd53044a97054639cbef64473",
                4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "37e6716bd53044a97054639cbef64473", new Class[0], Bundle.class);
        }
        // A fresh Bundle, so the Intent's own extras are copied and not modified.
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }
        // Written after the extras are copied, so it replaces any progresscolor the caller sent.
        bundle.putString("progresscolor", "#00000000");

        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                // The full URI string is the default url; the branches below may overwrite it with
                // a nested address taken from the query.
                bundle.putString(KEY_URL, uri.toString());
                // The encoded form keeps %26 and %3D inside values from being split as separators,
                // and only url values are decoded afterwards.
                String query = uri.getEncodedQuery();
                if (!TextUtils.isEmpty(query)) {
                    //可能存在需要预处理的情况
                    int urlIndex = query.indexOf(KEY_URL_EQUAL);
                    int firstEndIndex = query.indexOf("?");
                    if (urlIndex == 0 && firstEndIndex > urlIndex) {
                        //全部都是url
                        String urlStr = query.substring(4);
                        bundle.putString(KEY_URL, UrlUtils2.decodeUrl(urlStr));
                    } else {
                        String parseStr = query;
                        if (urlIndex > 0 && firstEndIndex > urlIndex) {
                            String urlStr = query.substring(urlIndex + 4);
                            bundle.putString(KEY_URL, UrlUtils2.decodeUrl(urlStr));
                            parseStr = query.substring(0, urlIndex);
                        }

                        //拆分参数
                        String[] pairs = parseStr.split("&");
                        for (String pair : pairs) {
                            String[] kv = pair.split("=");
                            // A pair such as flag or k= yields one element and is skipped, as is
                            // the empty piece after a trailing &; for k=v=w only v is kept.
                            if (kv.length > 1) {
                                bundle.putString(kv[0], KEY_URL.equals(kv[0]) ? UrlUtils2.decodeUrl(kv[1]) : kv[1]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Never null: an Intent with no extras and no data still yields a Bundle holding
        // progresscolor, and a parsing exception keeps whatever was stored before it.
        return bundle;
    }

}
