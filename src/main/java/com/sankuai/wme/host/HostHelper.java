/*
 * Works out which API and web hosts the app talks to and builds base urls from them.
 * getCurrentHost is the hub: in debug mode it rewrites the release API url through SwitchTestEnv
 * once and caches its host in sCurrentHost, while other builds use HostType.RELEASE's url.
 * isBetaEnv, getCurrentHostType and the base url methods all read that host. The remaining methods
 * open test environment screens or pass params to other helpers.
 */
package com.sankuai.wme.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.permission.PermissionChecker2;
import meituan.permission.PermissionHandler;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.switchtestenv.TestEnvListActivity;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class HostHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fallback for getWebHost when no web host is stored; it already ends in a slash, like the
     * stored-value branch.
     */
    public static final String HOST_RELEASE_NOSINGNATURE = "web.release.example/";

    public static final String RELEASE_API = "https://" + HostType.RELEASE.getUrl();

    public static HostHelper sInstance = new HostHelper();

    public static final int QA_LOGIN_API = 0x01;

    public static final int RELEASE_LOGIN_API = 0x04;

    /**
     * current host
     */
    public static String sCurrentHost = null;

    /**
     * 判断是否是内网测试环境
     */

    public static boolean isBetaEnv() {
        String host = getCurrentHost();
        boolean isInner;
        // A host that begins with a run of letters or digits, then a hyphen, then more letters or
        // digits counts as internal before any case below is checked, e.g. "dev-01.x/" gives true.
        if (match(host)) {
            return true;
        }
        // Labels carry the trailing slash that getCurrentHost appends; any host not listed falls
        // to default and is not internal.
        switch (host) {
            case "vip.internal.example/":
                isInner = false;
                break;
            case "st.public.example/":
                isInner = false;
                break;
            case "api.public.example/":
                isInner = false;
                break;
            case "dev.internal.example/":
                isInner = true;
                break;
            case "beta.internal.example/":
                isInner = true;
                break;
            case "test.public.example/":
                isInner = false;
                break;
            case "test.internal.example/":
                isInner = true;
                break;
            case "develop.internal.example/":
                isInner = true;
                break;
            default:
                isInner = false;
        }
        return isInner;
    }

    @Nullable
    public static HostType getCurrentHostType() {
        return HostType.getHostTypeByHost(getCurrentHost());
    }

    public static String getCurrentHost() {
        if (AppEnv.isDebugMode()) {// AppEnv判断是否是release环境
            // Computed once per process; a later change of the saved environment is not seen until
            // sCurrentHost is set back to null.
            if (sCurrentHost == null) {
                Uri releaseApi = Uri.parse(SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), RELEASE_API));
                sCurrentHost = releaseApi.getHost() + "/";
            }
            return sCurrentHost;
        } else {
            return HostType.RELEASE.getUrl();
        }
    }

    public static HostHelper getInstance() {
        return sInstance;
    }


    public static void startSwitchEnvByScanCode(Activity activity){
        // Asks for the camera permission with a rationale text; on grant, opens the scan page with
        // mock=switchEnv and shows a prompt to scan a QR code.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"},
                "拍照前需要您授予相机权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "PRIVACY_TOKEN_PLACEHOLDER", false,
                new PermissionHandler.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/meituanwaimaibusiness/modules/food/scan/scanfood")
                                .addParam("mock", "switchEnv")
                                .open(activity);
                        ToastUtils2.showToast("请扫描二维码注册");
                    }
                }, null);
    }

    /**
     * 启动测试环境设置页面
     */
    public void startSetHost(Activity context) {
        // Does nothing outside debug mode or when the flavor is 1.
        if (AppEnv.isDebugMode() && 1 != AppEnv.getFlavor()) {
            final Intent intent = new Intent(context, TestEnvListActivity.class);
            context.startActivity(intent);
        }
    }

    public static HashMap<String, String> getTotalCommonParams() {
        return StatsParams.getTotalCommonParams();
    }

    public static void updateQueryParams(Map<String, String> params, String url) {
        SetManager.putRegionParams(params, url);
    }

    public static String getHostWithSchema(String host) {
        return WMNetwork.getInstance().scheme + "://" + host;
    }

    public static String getWebHost() {
        final String webHost = SpManager.getInstance().getString(KEY_WEB_HOST, "");
        String schema = WMNetwork.getInstance().scheme;
        if (!TextUtils.isEmpty(webHost)) {
            return schema + "://" + webHost + "/";
        }
        return schema + "://" + HostHelper.HOST_RELEASE_NOSINGNATURE;
    }

    public static String getWebHost(String path) {
        return String.format("%1$s%2$s", getWebHost(), path);
    }

    public static String getCurrentBaseUrl() {
        return getHostWithSchema(getCurrentHost());
    }

    public static String getRealBaseUrl() {
        return getHostWithSchema(getCurrentHost());
    }

    /**
     * Anchored at the start of the input: one or more letters or digits, a hyphen, then one or
     * more letters or digits.
     */
    public static final String PATTERN = "(^[A-Za-z0-9]+-[A-Za-z0-9]+)";

    public static boolean match(final String url) {
        List<String> hosts = new ArrayList<>();
        // 创建 Pattern 对象
        Pattern r = Pattern.compile(PATTERN);
        Matcher matcher = r.matcher(url);
        // Because of the ^ anchor at most one match is found, so the result is true exactly when
        // the host starts with such a run; "beta.internal.example/" has no hyphen and gives false.
        while (matcher.find()) {
            hosts.add(matcher.group(matcher.groupCount()));
        }
        return !hosts.isEmpty();
    }

    public static String getRealUrl(String url) {
        if (AppEnv.isDebugMode()) {
            // mapHost already rewrites urls whose host it aliases, so those pass through
            // SwitchTestEnv.rewriteUrl twice; other urls are rewritten once here.
            url = com.sankuai.wme.host.HostAliasMapper.mapHost(url);
            return SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), url);
        } else {
            return url;
        }
    }

    public static final String KEY_WEB_HOST = "webHost";

}
