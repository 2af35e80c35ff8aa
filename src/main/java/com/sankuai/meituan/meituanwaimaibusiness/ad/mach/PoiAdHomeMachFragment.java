/*
 * Hosts a MachPro page built from a URL. createFromUrl appends the account and POI ids to the URL,
 * copies every query parameter into a MachMap, stores bundle name, biz, parameters and full URL as
 * arguments, and may jump to the fragment; onCreate later hands these to mpContainer as scheme
 * params. Page metrics are registered on resume or tab selection and dropped on pause or
 * deselection, with reportingStarted keeping each transition single. A first-frame listener is
 * registered when the view is created and removed after its first event or when the view is
 * destroyed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad.mach;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.TagsProvider;
import com.meituan.metrics.TechStackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.titans.protocol.utils.PublishCenter;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.container.MPBaseFragment;
import com.sankuai.waimai.machpro.g;
import com.sankuai.wme.machpro.init.MachProInit;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PoiAdHomeMachFragment extends MPBaseFragment implements TechStackProvider, TagsProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while this fragment is registered as the Metrics page, so repeated register or
     * unregister calls do nothing.
     */
    public boolean reportingStarted = false;
    public static final String TAG = "PoiAdHomeMachFragment";
    /**
     * Argument key for the URL after user info is appended, later passed on as "scheme".
     */
    public static final String MP_URL_KEY = "mp_url";

    static {
        Paladin.record(2526029549992748687L);
    }

    /**
     * Example: "x?mach_biz=a&mach_bundle_name=b" with acctId "1" and poiId "2" becomes
     * "x?mach_biz=a&mach_bundle_name=b&acctId=1&wmPoiId=2"; biz is "a", bundle_name "b", and the
     * MachMap holds all four parameters, because parsing happens after appending.
     */
    public static PoiAdHomeMachFragment createFromUrl(Activity activity, String url){
        Object[] os = {activity, url};
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "659cf6d76798de7a19459aaed37efe7b", 4611686018427387904L)) {
            return (PoiAdHomeMachFragment) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "659cf6d76798de7a19459aaed37efe7b");
        }
        MachProInit.init(SpManager.getInstance().getBoolean("wmb_cdn_native_mach_config", false));
        String mpUrl = appendUserInfo(url);
        Uri uri = Uri.parse(mpUrl);
        String biz = uri.getQueryParameter("mach_biz");
        String bundleName = uri.getQueryParameter("mach_bundle_name");
        MachMap machMap = null;
        // A URL without query parameters leaves machMap null, and null is what gets stored under
        // bundle_params.
        Set<String> parameterNames = uri.getQueryParameterNames(); // 获取参数名集合
        if (parameterNames != null && parameterNames.size() > 0) {
            machMap = new MachMap();
            for (String name : parameterNames) {
                // Uri.getQueryParameter returns the first value of a repeated name, so if the URL
                // already had acctId=9, the appended acctId=1 is hidden and the map gets 9.
                machMap.put(name, uri.getQueryParameter(name)); // 遍历参数名集合来获取参数值
            }
        }
        PoiAdHomeMachFragment fragment = new PoiAdHomeMachFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_name", bundleName);
        bundle.putString("biz", biz);
        bundle.putSerializable("bundle_params", machMap);
        bundle.putString(MP_URL_KEY, mpUrl);
        fragment.setArguments(bundle);
        // A null activity skips this, so the fragment is only built and returned; otherwise the
        // hosting activity's intent data is overwritten with the new URI.
        if (activity != null) {
            activity.getIntent().setData(uri);
            Weaver.getExtension().clickJump2Fragment(activity, fragment);
        }
        return fragment;
    }

    /**
     * Append user info (acctId and wmPoiId) to URL param
     *
     * @param url original url
     * @return url with user info
     */
    private static String appendUserInfo(String url) {
        // Null or empty input is returned unchanged without reading user info.
        if (url == null || url.isEmpty()) {
            return url;
        }
        // Any exception while building is logged and the original URL returned, so the caller gets
        // a usable string either way.
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // Get user information
            String acctId = UserCenter2.getAcctId();
            String poiId = UserCenter2.getPoiId();
            // Append parameters to url
            if (acctId != null && !acctId.isEmpty()) {
                // appendQueryParameter adds a new pair even when the name already exists; it never
                // replaces one.
                builder.appendQueryParameter("acctId", acctId);
            }
            if (poiId != null && !poiId.isEmpty()) {
                builder.appendQueryParameter("wmPoiId", poiId);
            }
            return builder.build().toString();
        } catch (Exception e) {
            AppLogger.logError(TAG, "Failed to append user info to URL: " + url, e);
            return url;
        }
    }

    /**
     * Builds the map given to the container: "schemeParams" holds getMachData() or an empty
     * MachMap when that is null, and "scheme" holds the stored URL when arguments exist; nothing
     * is set if mpContainer is null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MachMap schemeParams = new MachMap();
        if (getMachData() != null) {
            schemeParams.put("schemeParams", getMachData());
        } else {
            schemeParams.put("schemeParams", new MachMap());
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            schemeParams.put("scheme", arguments.getString(MP_URL_KEY));
        }
        if (null != mpContainer) {
            mpContainer.setSchemeParams(schemeParams);
        }
    }

    /**
     * The first-frame listener is registered only when both activity and view exist and the
     * listener has not yet been cleared, so after its one report a recreated view does not
     * register it again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Register fragment view to weaver extension
        Activity activity = getActivity();
        if (activity != null && view != null) {
            Weaver.getExtension().onFragmentCreateView(activity, this, view);
            if (ffpReportListener != null) {
                Weaver.getWeaver().registerListener(ffpReportListener, FFPReportListener.class);
            }
        }

        return view;
    }

    /**
     * Unregisters and clears the listener so no report arrives for a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ffpReportListener != null) {
            Weaver.getWeaver().unregisterListener(ffpReportListener, FFPReportListener.class);
            ffpReportListener = null;
        }
    }

    public FFPReportListener ffpReportListener = new FFPReportListener() {
        // Removes itself on the first event received, before any filtering, so at most one event
        // per fragment is ever examined.
        @Override
        public void onFFPReport(FFPReportListener.IReportEvent ffpEvent) {
            if (ffpReportListener != null) {
                Weaver.getWeaver().unregisterListener(ffpReportListener, FFPReportListener.class);
                ffpReportListener = null;
            }
            if (ffpEvent == null || ffpEvent.extraMap() == null) return;

            // Only events whose "__ffpbundle" extra equals this page's bundle name are logged and
            // passed to the container; others are ignored.
            String bundleName = (String) ffpEvent.extraMap().get("__ffpbundle");
            String bundle = getBundleName();
            if (bundleName == null || !bundleName.equals(bundle)) {
                return;
            }
            AppLogger.logInfo("PoiAdHomeMachFragment FFP onFFPReport " + bundleName + ffpEvent.ffpInMs());

            if (mpContainer != null) {
                mpContainer.reportFFP(ffpEvent);
            }
        }
    };

    /**
     * Calls mpContainer without a null check, so the container must already exist.
     */
    private void addJsEventListener(g listener) {
        mpContainer.addJSEventListener(listener);
    }

    private void sendEvent(String name, MachMap data) {
        mpContainer.sendEvent(name, data);
    }

    /**
     * Example: biz "ad" and bundle_name "home" give "ad_home"; a missing key turns into the text
     * "null" through string concatenation, and no arguments give "".
     */
    private String getBizBundleName() {
        Bundle arguments = getArguments();
        String bundleName;
        String biz;
        if (arguments != null) {
            bundleName = arguments.getString("bundle_name");
            biz = arguments.getString("biz");
            return biz + "_" + bundleName;
        }
        return "";
    }

    /**
     * fragment选中
     */
    public final void onTabSelected() {
        handleTabSelected();
    }

    /**
     * fragment取消选中
     */
    public final void onTabUnselected() {
        handleTabUnselected();
    }

    /**
     * 处理选中事件
     */
    private void handleTabSelected() {
        // Registers metrics, then publishes "refresh_ad_page" with an empty JSON object.
        registerMetrics();
        AppLogger.logInfo(TAG, "select PoiAdHomeMachFragment tab\u3002onTabSelected ");
        PublishCenter.getInstance().publish("refresh_ad_page", new JSONObject());
    }

    /**
     * 处理取消选中事件
     */
    private void handleTabUnselected() {
        // Mirrors selection: unregisters metrics and publishes "hidden_ad_page".
        unregisterMetrics();
        AppLogger.logInfo(TAG, "UnSelected PoiAdHomeMachFragment tab ....");
        PublishCenter.getInstance().publish("hidden_ad_page", new JSONObject());
    }

    /**
     * Registration runs before super.onResume(); the flag makes it harmless when tab selection
     * already registered.
     */
    @Override
    public void onResume() {
        registerMetrics();
        super.onResume();
    }

    @Override
    public void onPause() {
        unregisterMetrics();
        super.onPause();
    }

    /**
     * 注册页面指标
     */
    private void registerMetrics() {
        // A dispatched PatchProxy redirect replaces this method's body entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e88995cba2fc71e7da19ff749db280a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e88995cba2fc71e7da19ff749db280a");
            return;
        }
        // The guard keeps onResume and onTabSelected from registering the page twice.
        if (!reportingStarted) {
            Metrics.getInstance().registerPage(getActivity(), this);
            reportingStarted = true;
        }

    }

    /**
     * 取消注册页面指标
     */
    private void unregisterMetrics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80c6e3f480be014a5a218ec0d082a212", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80c6e3f480be014a5a218ec0d082a212");
            return;
        }
        if (reportingStarted) {
            // Passing null for the same activity is how the registration is cleared here; the flag
            // goes back to false so a later resume registers again.
            Metrics.getInstance().registerPage((Activity) getActivity(), (Object) null);
            reportingStarted = false;
        }
    }

    @Override
    public String getTechStack() {
        return "mach";
    }

    /**
     * The key argument is ignored; pageName is the runtime class name, so a subclass reports its
     * own, and pageNickname and pageBundle both get bundle_name, which is "" without arguments and
     * null if that key is absent.
     */
    @Override
    public Map<String, Object> getTags(String key) {
        String bundleName = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundleName = arguments.getString("bundle_name");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageName", getClass().getName());
        map.put("pageNickname", bundleName);
        map.put("pageBundle", bundleName);
        return map;
    }
}
