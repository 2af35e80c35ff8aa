/*
 * Scans a QR code and treats the decoded text as a URI, acting on it according to the int extra
 * under FUNCTION in the launching Intent. By default it opens MachPlaygroundActivity with the URI
 * as its data; otherwise it records the URI as the local server URL of matching local bundles. The
 * scan screen closes after each decode.
 */
package com.sankuai.waimai.mach.assistant.playground;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.edfu.mbar.util.ScanConfig;
import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.edfu.mbar.view.QRScanActivity;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.assistant.LocalServerBundleManager;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.MachManager;

public class MachPlaygroundCaptureActivity extends QRScanActivity {

    public static final int FUNCTION_PLAYGROUND = 0;
    
    public static final int FUNCTION_LOCAL_SERVER = 1;

    /**
     * Intent extra key holding FUNCTION_PLAYGROUND or FUNCTION_LOCAL_SERVER.
     */
    public static final String FUNCTION = "function";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5135038730290141054L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        requestWindowFeature(1);
        ScanConfig.Builder builder = new ScanConfig.Builder();
        builder.token = "YOUR_SCAN_TOKEN";
        setConfig(builder.build());
        super.onCreate(bundle);
    }

    @Override
    public void handleDecode(ScanResult result) {
        // Surrounding whitespace is trimmed before parsing.
        Uri uri = Uri.parse(result.text.trim());

        // A missing extra counts as playground; any value other than 0 takes the local server
        // path.
        if(getIntent().getIntExtra(FUNCTION, FUNCTION_PLAYGROUND) == FUNCTION_PLAYGROUND){
            Intent intent = new Intent();
            intent.setClass(
                    this,
                    MachPlaygroundActivity.class);
            intent.setData(uri);
            startActivity(intent);
        }else{
            // The bundle name is everything before the last '-' in the final path segment:
            // "shop-list-3" gives "shop-list". No '-', or only a leading one, leaves no name and
            // nothing is saved.
            String path = uri.getLastPathSegment();
            String bundleName = null;
            int index = path == null? -1:path.lastIndexOf("-");
            if(index >= 0){
                bundleName = path.substring(0, index);
            }
            if(!TextUtils.isEmpty(bundleName)){
                // Every local bundle with that name gets the full URI, keyed by its mach id.
                for(BundleInfo info: MachManager.getInstance().bundleService.getBundleManager().getLocalBundle()){
                    if(info != null && TextUtils.equals(info.getName(), bundleName)){
                        LocalServerBundleManager.saveLocalServerUrl(info.getMachId(), uri.toString());
                    }
                }
            }
        }

        // Runs in both branches, after the playground has been launched.
        finish();
    }
}
