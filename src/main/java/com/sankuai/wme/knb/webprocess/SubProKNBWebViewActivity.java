/*
 * Hosts KNB web pages in the web process. It creates a SubKNBFragmentCommon as its page fragment
 * and reads preferences from WaimaiSharedPreferences. Each time it starts, it shows a short toast
 * and logs an error line, but only in debug mode and only when running in the web process.
 */
package com.sankuai.wme.knb.webprocess;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.sp.SharedPreferencesBase;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.utils.AppLogger;

public class SubProKNBWebViewActivity extends KNBWebViewActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8195037527729488042L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the debug toast can show more than
        // once per activity.
        showDebugToast();
    }

    @Override
    public void instantiateFragment(Bundle bundle, String url) {
        if (PatchProxy.isSupport(new Object[]{bundle, url}, this, changeQuickRedirect, false, "9465d8377ae88e83311e68e3fae5275a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle, url}, this, changeQuickRedirect, false, "9465d8377ae88e83311e68e3fae5275a");
            return;
        }
        // testWebProcess receives the bundle before the fragment is built from it.
        testWebProcess(bundle);
        // Fragment.instantiate creates the fragment by class name through its public no-argument
        // constructor and sets the bundle as its arguments.
        mKnbFragment = (SubKNBFragmentCommon) Fragment.instantiate(this, SubKNBFragmentCommon.class.getName(), bundle);
    }

    @Override
    public SharedPreferencesBase getSPManager() {
        return WaimaiSharedPreferences.getInstance();
    }

    public static final String TEST_SUB_PROCESS_KNB = "test_web";
    public static final String TEST_MAIN_PROCESS_WEB = "test_main";

    private void showDebugToast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be4a63768717384a49a2423123f095e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be4a63768717384a49a2423123f095e1");
            return;
        }
        // Both conditions must hold, so a release build or a main-process run never shows the
        // toast.
        if (AppEnv.isDebugMode() && MultiProcessUtils.isWebProcess()) {
            Toast.makeText(this, "当前是web进程！", Toast.LENGTH_SHORT).show();
            AppLogger.logError("web activity");
        }
    }
}
