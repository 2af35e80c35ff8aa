/*
 * QR scan screen that records a scanned local server address for a bundle. After a scan,
 * handleDecode reads mach_bundle_name and mach_server from the scanned URL and merges an entry,
 * keyed by the scanned bundle name, into a JSON object stored in MachPreferences under CHANNEL and
 * KEY. Each entry holds the main_bundle from the launching intent and the server url, and is
 * flagged is_sub_bundle when the scanned name differs from that main bundle. The activity finishes
 * after every scan, whether or not the save worked.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.meituan.android.edfu.mbar.util.ScanConfig;
import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.edfu.mbar.view.QRScanActivity;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.MachPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码本地服务器资源界面
 */
public class MPLocalServerActivity extends QRScanActivity {

    public static final String CHANNEL = "mp_local_server_channel";
    public static final String KEY = "mp_local_server_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2479775789905229306L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before content is added, so it and the scan config
        // precede super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ScanConfig.Builder configBuilder = new ScanConfig.Builder();
        configBuilder.token = "YOUR_SCAN_TOKEN";
        this.setConfig(configBuilder.build());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleDecode(ScanResult rst) {
        String url = rst.text.trim();
        Uri scanResult = Uri.parse(url);

        String scanBundleName = scanResult.getQueryParameter("mach_bundle_name");
        String scanMockServer = scanResult.getQueryParameter("mach_server");


        String root = MachPreferences.getString(this, CHANNEL, KEY, "");

        JSONObject object = null;
        try {
            // When nothing has been stored yet, a new object is started.
            if (TextUtils.isEmpty(root)) {
                object = new JSONObject();
            } else {
                object = new JSONObject(root);
            }

            JSONObject newObject = new JSONObject();
            String bundleName = getIntent().getStringExtra("main_bundle");
            // For example, with main_bundle "a", a scan of "b" stores {is_sub_bundle: true,
            // main_bundle: "a", url: server} under "b", while a scan of "a" leaves out the flag.
            if(!TextUtils.equals(scanBundleName, bundleName)){
                newObject.put("is_sub_bundle", true);
            }

            newObject.put("main_bundle", bundleName);
            newObject.put("url", scanMockServer);
            //bundleName作为key
            object.put(scanBundleName, newObject);

            // The whole merged object is written back, so entries for other bundles survive and
            // rescanning a name replaces its entry.
            MachPreferences.setString(this, CHANNEL, KEY, object.toString());
            Toast.makeText(this, "扫码成功！", Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "扫码失败！", Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
