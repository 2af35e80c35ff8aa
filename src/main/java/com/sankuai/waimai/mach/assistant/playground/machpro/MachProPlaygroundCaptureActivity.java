/*
 * QR scanner screen that turns the scanned text into one of two actions, chosen by the boolean
 * extra qr_lock on the launching intent, which defaults to false. Without it, the trimmed text is
 * saved as last_open_page in the "mach_pro" preferences, opened through the router and the screen
 * finishes. With it, the text is treated as a bundle URL whose name, version and env query
 * parameters go to BundleLockDownloader, and the screen finishes only when the download callback
 * fires.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.meituan.android.edfu.mbar.util.ScanConfig;
import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.edfu.mbar.view.QRScanActivity;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.mach.MachPreferences;
import com.sankuai.waimai.mach.assistant.bundle.bundlelock.BundleLockDownloader;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;

public class MachProPlaygroundCaptureActivity extends QRScanActivity {

    static {
        Paladin.record(167827867272319090L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ScanConfig.Builder builder = new ScanConfig.Builder();
        builder.appKey = "YOUR_SCAN_APP_KEY";
        setConfig(builder.build());

        // A window feature can only be requested before content is added, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ScanConfig.Builder builder1 = new ScanConfig.Builder();
        builder1.appKey = "YOUR_SCAN_APP_KEY";
        setConfig(builder1.build());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleDecode(ScanResult scanResult) {
        // Trimming drops surrounding whitespace so the stored last page and the routed URI match
        // what was encoded.
        String content = scanResult.text.trim();

        boolean qrLock = getIntent().getBooleanExtra("qr_lock", false);
        if (!qrLock) {
            MachPreferences.setString(this, "mach_pro", "last_open_page", content);
            Router.startUri(new UriRequest(this, content));
            finish();
        } else {
            MachProLogger.log(content);
            lockBundle(content);
        }
    }

    private void lockBundle(String url) {
        Uri uri = Uri.parse(url);
        String bundleName = uri.getQueryParameter("name");
        String bundleVersion = uri.getQueryParameter("version");
        // Only an env of exactly "prod" counts as production: "?env=prod" gives false, while
        // "?env=Prod" or no env parameter at all (null) gives true.
        boolean isBeta = !"prod".equals(uri.getQueryParameter("env"));
        BundleLockDownloader downloader = new BundleLockDownloader(this);
        downloader.downloadBundle(url, isBeta, bundleName, bundleVersion, new BundleLockDownloader.DownloadCallback() {
            @Override
            public void onFinished(boolean result) {
                // Finishes on success and failure alike; the result flag is ignored.
                finish();
            }
        });
    }
}
