/*
 * Hosts the ad home page in a Mach Pro container fragment. newInstance initializes the runtime and
 * adds account and POI ids to the URL. It then copies every query parameter into "bundle_params"
 * and stores the bundle name, biz and final URL as arguments. onCreate passes that URL and the
 * container's data to mpContainer as scheme params. A Weaver FFP listener is registered when the
 * view is created and removed on its first report or when the view is destroyed. selected and
 * unSelected publish refresh and hide events through PublishCenter.
 */
package com.sankuai.meituan.retail.home.ad;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.titans.protocol.utils.PublishCenter;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.container.MPBaseFragment;
import com.sankuai.waimai.machpro.g;
import com.sankuai.wme.machpro.init.MachProInit;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Set;

import org.json.JSONObject;

/**
 * Mach Pro container fragment for the ad home page.
 */
public class RetailPoiAdHomeMachFragment extends MPBaseFragment {
    public static final String LOG_TAG = "RetailPoiAdHomeMachFragment";

    // URL parameter key for mach_pro url
    public static final String MP_URL_KEY = "mp_url";


    /**
     * Initializes the runtime first, using the boolean "wmb_cdn_native_mach_config" (false when
     * absent). With a null activity the fragment is still built, but the intent data is left alone
     * and no jump is reported.
     */
    public static RetailPoiAdHomeMachFragment newInstance(Activity activity, String url) {
        MachProInit.init(SpManager.clearObservers().getBoolean("wmb_cdn_native_mach_config", false));

        // Append user information to URL
        String modifiedUrl = appendUserInfo(url);

        Uri uri = Uri.parse(modifiedUrl);
        String mach_biz;
        String mach_bundle_name;
        // Stays null when the URL has no query, so the "bundle_params" argument is then null.
        MachMap bundle_params = null;

        mach_biz = uri.getQueryParameter("mach_biz");
        mach_bundle_name = uri.getQueryParameter("mach_bundle_name");
        Set<String> params = uri.getQueryParameterNames();

        if (params != null && params.size() > 0) {
            bundle_params = new MachMap();

            for(String key : params) {
                // getQueryParameter returns the first decoded value, so "?a=1&a=2" stores a = "1".
                bundle_params.put(key, uri.getQueryParameter(key));
            }
        }

        RetailPoiAdHomeMachFragment fragment = new RetailPoiAdHomeMachFragment();
        Bundle args = new Bundle();
        args.putString("bundle_name", mach_bundle_name);
        args.putString("biz", mach_biz);
        args.putSerializable("bundle_params", bundle_params);
        args.putString(MP_URL_KEY, modifiedUrl);
        fragment.setArguments(args);

        if (activity != null) {
            // The hosting activity's intent data is replaced by the final URL before the jump to
            // this fragment is reported.
            activity.getIntent().setData(uri);
            Weaver.getExtension().clickJump2Fragment(activity, fragment);
        }

        return fragment;
    }

    /**
     * Appends user information (acctId and wmPoiId) to the provided URL as query parameters.
     *
     * @param url The original URL to modify
     * @return The modified URL with user information appended, or the original URL if modification fails
     */
    private static String appendUserInfo(String url) {
        // Null or empty input is returned unchanged, without ids.
        if (url == null || url.isEmpty()) {
            return url;
        }

        try {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            String acctId = UserCenter2.getAcctId();
            String poiId = UserCenter2.getPoiId();

            // Empty ids are skipped: acctId "12" and poiId "" turn "...?x=1" into
            // "...?x=1&acctId=12".
            if (acctId != null && !acctId.isEmpty()) {
                uriBuilder.appendQueryParameter("acctId", acctId);
            }

            if (poiId != null && !poiId.isEmpty()) {
                uriBuilder.appendQueryParameter("wmPoiId", poiId);
            }

            return uriBuilder.build().toString();
        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "Failed to append user info to URL: " + url, e);
            return url;
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set schemeParams
        MachMap schemeParams = new MachMap();
        // The "schemeParams" key is always present, as an empty map when the container has no
        // data.
        if (getMachData() != null) {
            schemeParams.put("schemeParams", getMachData());
        } else {
            schemeParams.put("schemeParams", new MachMap());
        }
        Bundle args = getArguments();
        if (args != null) {
            // "scheme" carries mp_url, which already includes the appended ids.
            schemeParams.put("scheme", args.getString(MP_URL_KEY));
        }
        if (mpContainer != null) {
            mpContainer.setSchemeParams(schemeParams);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null && view != null) {
            Weaver.getExtension().onFragmentCreateView(getActivity(), this, view);

            // Registered only when both an activity and a view exist. Once the listener has been
            // cleared to null, later views don't register it again.
            if (ffpReportListener != null) {
                Weaver.getWeaver().registerListener(ffpReportListener, FFPReportListener.class);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener if the view goes away before any report arrived.
        if (ffpReportListener != null) {
            Weaver.getWeaver().unregisterListener(ffpReportListener, FFPReportListener.class);
            ffpReportListener = null;
        }
    }

    /**
     * Add JavaScript event listener
     * @param listener JavaScript event listener
     */
    private void addJsEventListener(g listener) {
        // Uses mpContainer directly, so it must already exist when called.
        mpContainer.addJSEventListener(listener);
    }

    /**
     * Send event to JavaScript
     * @param eventName Event name
     * @param eventParams Event parameters
     */
    private void sendEvent(String eventName, MachMap eventParams) {
        mpContainer.sendEvent(eventName, eventParams);
    }

    /**
     * Build a key combining biz and bundle name
     * @return The biz_bundleName string
     */
    private String buildBundleKey() {
        // Joins biz and bundle name, e.g. "ad" and "home" give "ad_home". A missing value shows as
        // "null" in the result.
        Bundle args = getArguments();
        if (args != null) {
            String bundleName = args.getString("bundle_name");
            String biz = args.getString("biz");
            return biz + "_" + bundleName;
        }
        return "";
    }

    /**
     * Notify when tab is unselected
     */
    public void unSelected() {
        hideAdPage();
    }

    /**
     * Notify when tab is selected
     */
    public void selected() {
        refreshAdPage();
    }

    /**
     * Refresh the ad page content
     */
    private void refreshAdPage() {
        AppLogger.logInfo(LOG_TAG, "select PoiAdHomeMachFragment tab。onTabSelected ");
        PublishCenter.getInstance().publish("refresh_ad_page", new JSONObject());
    }

    /**
     * Hide the ad page content
     */
    private void hideAdPage() {
        AppLogger.logInfo(LOG_TAG, "UnSelected PoiAdHomeMachFragment tab ....");
        PublishCenter.getInstance().publish("hidden_ad_page", new JSONObject());
    }

    /**
     * A one-shot listener. It unregisters itself before checking the report, so only the first
     * report is handled, even one for another bundle.
     */
    public FFPReportListener ffpReportListener = new FFPReportListener() {
        @Override
        public final void onFFPReport(FFPReportListener.IReportEvent info) {
            if (ffpReportListener != null) {
                Weaver.getWeaver().unregisterListener(ffpReportListener, FFPReportListener.class);
                ffpReportListener = null;
            }

            if (info != null && info.extraMap() != null) {
                String ffpbundle = (String) info.extraMap().get("__ffpbundle");
                String bundle = getBundleName();

                // Only reports whose "__ffpbundle" equals this fragment's bundle name are passed
                // to the container.
                if (ffpbundle != null && ffpbundle.equals(bundle)) {
                    AppLogger.logInfo("PoiAdHomeMachFragment FFP onFFPReport " + ffpbundle + info.ffpInMs());
                    if (mpContainer != null) {
                        mpContainer.reportFFP(info);
                    }
                }
            }
        }
    };
}
