/*
 * Acts as a trampoline that launches the scanner screen through an implicit intent limited to this
 * app's package, then waits for its result and routes the decoded URL. Routing is by scheme or by
 * URL prefix, and each outcome is reported as success, failure or cancel to the listeners held by
 * ScanCallbackManager. A timestamp kept in "homepage_scan" storage makes any launch within one
 * second of the previous one finish at once. The statistics "group" tag is captured in onCreate
 * and restored before a tag for the new scan is written. The static startTime links the scan
 * launch to later elapsed-time checks, and onDestroy clears the shared listeners unless this
 * instance was a dropped duplicate.
 */
package com.meituan.android.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.meituan.android.base.util.ScanResultHandler;
import com.meituan.android.base.util.UriConstants;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.CIPStorageSPAdapter;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.scan.qrinterface.QrEventListener;
import com.meituan.android.scan.utils.ScanCallbackManager;
import com.meituan.android.scan.utils.ScanLogUtils;
import com.meituan.android.scan.utils.ScanUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ScanQRInMeituanActivity extends AppCompatActivity {

    /**
     * Prefix that jumppage puts before the URL-encoded scan result when the URL matches a stored
     * bicycle partner.
     */
    public static final String BICYLE_URL = "https://bicycle-map.meituan.com/web/bicycle?url=";
    /**
     * Request code that pairs startQRCodeScan's launch with the branch in onActivityResult.
     */
    public static final int REQUEST_QRCODE_RESULT = 10000;
    public static final String SCAN_FOR_MBAR_RESULT_ACTION = "com.meituan.android.intent.action.ar_support_mbar_capture_activity";
    public static final String SCAN_FOR_MBAR_RESULT_URL = "imeituan://www.meituan.com/scanQRCodeForMBarResult";
    public static final String SCAN_FOR_MLens_RESULT_URL = "imeituan://www.meituan.com/scanQRCodeForMLensResult";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the value outlives this instance; it is -1 until the first scan starts and is
     * read for the dev-mode timing toast and the bicycle timeout.
     */
    public static long startTime;
    public AlertDialog alertDialog;
    public CIPStorageSPAdapter cipStorageSPAdapter;

    static {
        Paladin.record(2672077422878653058L);
        startTime = -1;
    }

    /**
     * Snapshot of the "group" statistics tag taken in onCreate; it stays null if reading it threw.
     */
    public Map<String, Object> tempTag;
    /**
     * Suffix added to the result toasts; it is empty unless the dev-mode flag is on.
     */
    public String qrtime = "";
    /**
     * Set only when onCreate drops a launch, so onDestroy leaves the listeners alone.
     */
    private boolean duplicateLaunch;
    /**
     * 3 * 60 * 1000 = 180,000 ms, which is three minutes.
     */
    public long ERROR_TIME_COST = 3 * 60 * 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Dev-mode storage; onActivityResult reads its "enable_qrcode_time_toast" flag.
        cipStorageSPAdapter = CIPStorageSPAdapter.newInstance(CIPStorageCenter.instance(this, "homepage_devmode"));
        CIPStorageCenter mCIPCenter = CIPStorageCenter.instance(this, "homepage_scan");
        setContentView(Paladin.trace(R.layout.scan_qr_layout));

        // The new time is written before the check, so a dropped launch also refreshes it. For
        // example, last = 10,000 and now = 10,600 gives a gap of 600, which is under 1000, so this
        // instance finishes. Math.abs also catches a clock that moved backwards.
        long last = mCIPCenter.getLong("time", 0);
        long currTime = System.currentTimeMillis();
        mCIPCenter.setLong("time", currTime);
        if (Math.abs(currTime - last) < 1000) {
            duplicateLaunch = true;
            finish();
            return;
        }

        // On recreation the scanner started earlier is still pending, so it is launched only on a
        // fresh create.
        if (savedInstanceState == null) {
            startQRCodeScan();
        }
        // Any Throwable is swallowed, and tempTag then stays null, which makes saveTags do
        // nothing.
        try {
            tempTag = Statistics.getChannel().getTag("group");
        } catch (Throwable t) {
        }

    }

    private void startQRCodeScan() {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // accessDispatch and the body below is skipped; every method here starts with the same
        // guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b412fef3e29150af93d818d31afbe406", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b412fef3e29150af93d818d31afbe406");
            return;
        }

        Uri uri = Uri.parse(SCAN_FOR_MBAR_RESULT_URL);
        // query 的信息需要透传到MBar
        if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getQuery())) {
            uri = uri.buildUpon().encodedQuery(getIntent().getData().getQuery()).build();
        }
        Intent scanIntent = new Intent(SCAN_FOR_MBAR_RESULT_ACTION);
        scanIntent.addCategory("android.intent.category.DEFAULT");
        scanIntent.setData(uri);
        // Limits intent resolution to activities in this app.
        scanIntent.setPackage(getPackageName());

        // The time is taken just before launch, so elapsed times cover the whole stay in the
        // scanner.
        startTime = System.currentTimeMillis();
        startActivityForResult(scanIntent, REQUEST_QRCODE_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Paired with afterActivityResult at the end; the two calls bracket the whole result
        // handling.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_QRCODE_RESULT) {
            if (cipStorageSPAdapter.getBoolean("enable_qrcode_time_toast", false, "devmode")) {
                //是否记录计算整个扫码过程耗时
                qrtime = "  扫描时间" + (System.currentTimeMillis() - startTime) / 1000 + "s";
            } else {
                qrtime = "";
            }
            // Restores the captured tag first, so updateTags writes on top of the state from
            // launch time.
            saveTags();
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    String resultType = data.getExtras().getString("result_type");
                    String url = data.getExtras().getString("result_url");
                    // Any result_type other than "ar", null included, goes to scanSucceed. An "ar"
                    // result with an empty URL opens nothing but is still tagged.
                    if (!TextUtils.equals("ar", resultType)) {
                        scanSucceed(data, url);
                    } else if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                    }
                    // Runs on both branches, even when url is null.
                    updateTags(url);
                } else {
                    // An OK result without extras is treated as a decode failure.
                    new CustomToast(this, getString(R.string.qrcode_decode_fail) + qrtime, -1).show();
                    notifyQRScanFail();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                new CustomToast(this, getString(R.string.qrcode_decode_cancel) + qrtime, -1).show();
                notifyQRScanCancel();
            }
        }
        // Finishes when no dialog exists, or when the dialog is not showing and the activity is
        // not already finishing.
        if (alertDialog == null || (!alertDialog.isShowing() && !isFinishing())) {
            finish();
        }

        PrivacyAspect.afterActivityResult();
    }

    private void updateTags(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6b34768493d065b952d60eef2b1b6b6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6b34768493d065b952d60eef2b1b6b6c");
            return;
        }
        // Produces {"c_9y81noj": {"bid": ..., "url": data, "lch": ...}}. A URL without an lch
        // parameter records "-999".
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> group = new HashMap<>();

        String lch = ScanUtils.getQueryParam(data, "lch");
        map.put("bid", "b_group_8uu3ler5_mv");
        map.put("url", data);
        map.put("lch", TextUtils.isEmpty(lch) ? "-999" : lch);

        group.put("c_9y81noj", map);
        Statistics.getChannel().updateTag("group", group);
    }

    private void saveTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "579e0fc53ee12041d543283a6db9ac10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "579e0fc53ee12041d543283a6db9ac10");
            return;
        }
        // Without a snapshot the current tag is left as it is.
        if (tempTag != null) {
            Statistics.getChannel().updateTag("group", tempTag);
        }
    }

    //统一处理扫描成功跳转
    private void scanSucceed(Intent data, String url) {
        if (PatchProxy.isSupport(new Object[]{data, url}, this, changeQuickRedirect, false, "cedaec50810a40eb20ab2cd6fceec86e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, url}, this, changeQuickRedirect, false, "cedaec50810a40eb20ab2cd6fceec86e");
            return;
        }
        // A null URL returns with no toast and no callback; onActivityResult still finishes the
        // activity.
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // A URL lacking a scheme or host, such as "abc", shows the failure toast and reports
        // failure.
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.toString()) || TextUtils.isEmpty(uri.getHost())) {
            showScanFailDialog();
            notifyQRScanFail();
        } else {
            // Listeners hear of success before routing, even if a handler later ignores the
            // result, for example after the bicycle timeout.
            notifyQRScanSucceed(uri);
            String scheme = uri.getScheme();
            String urlData = uri.toString();
            String host = uri.getHost();
            // With null data the handlers get an empty Bundle instead of the result extras.
            Bundle bundle = data != null ? data.getExtras() : new Bundle();
            Boolean isWhiteListUrl = false;
            if (TextUtils.equals("imeituan", scheme.toLowerCase()) || TextUtils.equals("meituanpayment", scheme.toLowerCase())) {
                handleMeituanScanResult(bundle);
            } else if (uri.toString().startsWith("http://www.mobike.com/download/app.html?b=")
                    || uri.toString().startsWith("http://t8.pub")
                    || uri.toString().startsWith("http://t9.pub")) {
                handleBicycleScanResult(bundle);
            } else if (isWhiteListUrl
                    || uri.toString().startsWith("http://weixin.qq.com/q")
                    || uri.toString().startsWith("https://qr.95516.com")) {
                handleLeave(url);
            } else {
                jumppage(url, this, host);
            }
        }
    }

    //主要用来区分一下共享单车
    private void jumppage(String url, Activity scanQRInMeituanActivity, String name) {
        if (PatchProxy.isSupport(new Object[]{url, scanQRInMeituanActivity, name}, this, changeQuickRedirect, false, "9f41531778712cb8575702d89d035b40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, scanQRInMeituanActivity, name}, this, changeQuickRedirect, false, "9f41531778712cb8575702d89d035b40");
            return;
        }
        // Partner markers come from "homepage_bicycle" storage, and an empty set is the default.
        CIPStorageSPAdapter bicycleAdapter = CIPStorageSPAdapter.newInstance(CIPStorageCenter.instance(scanQRInMeituanActivity, "homepage_bicycle"));
        Set<String> bicodeSet = bicycleAdapter.getStringSet("partner", new HashSet<String>(), "bicycle");
        for (String currentResult : bicodeSet) {
            if (url.contains(currentResult)) {
                UriConstants.LinkBuilder linkBuilder = new UriConstants.LinkBuilder("web");
                linkBuilder.appendParam("url", BICYLE_URL + Uri.encode(url));
                Intent webIntent = linkBuilder.toIntent();
                webIntent.setPackage(scanQRInMeituanActivity.getPackageName());
                scanQRInMeituanActivity.startActivity(webIntent);
                if (!scanQRInMeituanActivity.isFinishing()) {
                    scanQRInMeituanActivity.finish();
                }
                return;
            }
        }
        // When no partner matches, the URL opens in the generic web page built by
        // getIntent(String).
        scanQRInMeituanActivity.startActivity(getIntent(url));
        if (!scanQRInMeituanActivity.isFinishing()) {
            scanQRInMeituanActivity.finish();
        }
    }


    public void handleMeituanScanResult(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "36c80e070724a909e92eac42ca6947b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "36c80e070724a909e92eac42ca6947b4");
            return;
        }
        // Hands the full result extras to the shared handler, then logs which route was taken.
        ScanResultHandler.handleScanResult(bundle, ScanQRInMeituanActivity.this, false, "");
        ScanLogUtils.logWarningWithDetail("scan_handle_result", "handleMeituanScanResult");
    }

    public void handleBicycleScanResult(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "15f3a14c3a5362e12019b60b57754681", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "15f3a14c3a5362e12019b60b57754681");
            return;
        }

        // If more than 180,000 ms have passed since the scan launched, the result is dropped
        // without a callback. For example, a gap of 200,000 ms is dropped.
        if (System.currentTimeMillis() - startTime > ERROR_TIME_COST) {
            //扫码耗时过长，不再处理
            return;
        }
        ScanResultHandler.handleScanResult(bundle, ScanQRInMeituanActivity.this, false, "");
    }

    public void handleLeave(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "9253a1871a380a44fdc2fa9b2c354f5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "9253a1871a380a44fdc2fa9b2c354f5a");
            return;
        }
        // Does not finish itself; onActivityResult finishes the activity after this returns.
        if (!isFinishing()) {
            startActivity(getIntent(url));
        }
    }


    public void showScanFailDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8b72107192b53a6d17dab592521b013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8b72107192b53a6d17dab592521b013");
            return;
        }
        // Shows only a toast without the qrtime suffix. No dialog is created, so alertDialog is
        // not set here.
        new CustomToast(ScanQRInMeituanActivity.this, getString(R.string.qrcode_decode_fail), -1).show();
    }

    private Intent getIntent(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "757d152ff98a56e7c570f352c2260db2", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "757d152ff98a56e7c570f352c2260db2");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String schema = "imeituan://www.meituan.com/web";
        Uri.Builder builder = Uri.parse(schema).buildUpon();
        builder.appendQueryParameter("url", url);

        intent.setData(builder.build());

        return intent;
    }

    private void notifyQRScanSucceed(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "7d23c785af7cc78bd9ed3c1fa2a12148", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "7d23c785af7cc78bd9ed3c1fa2a12148");
            return;
        }
        // Iterates the shared listener collection directly and skips null entries.
        for (QrEventListener listener : ScanCallbackManager.getInstance().listeners) {
            if (null != listener) {
                listener.onUriResult(uri);
            }
        }
    }

    private void notifyQRScanFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "225127b538376c219cd2ef2cdeb5e3d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "225127b538376c219cd2ef2cdeb5e3d5");
            return;
        }
        for (QrEventListener listener : ScanCallbackManager.getInstance().listeners) {
            if (null != listener) {
                // Failure is reported through onScanCancelled.
                listener.onScanCancelled();
            }
        }
    }

    private void notifyQRScanCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40131b95aa890abacced2ba167430452", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40131b95aa890abacced2ba167430452");
            return;
        }
        for (QrEventListener listener : ScanCallbackManager.getInstance().listeners) {
            if (null != listener) {
                // User cancel is reported through onScanFinished.
                listener.onScanFinished();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dropped duplicate leaves the listeners in place for the instance that is still
        // running.
        if (!duplicateLaunch) {
            ScanCallbackManager.getInstance().clearListeners();
        }
    }
}
