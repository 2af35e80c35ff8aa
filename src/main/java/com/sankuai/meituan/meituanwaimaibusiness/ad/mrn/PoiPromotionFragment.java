/*
 * Hosts an MRN ad-promotion page as a fragment whose arguments come from the query parameters of a
 * URL. The height of the React root view can be set before or after the view exists. onCreateView
 * sets up the layout params and marks layoutReady; later calls to setReactRootViewHeight resize
 * the view in place. The page is registered with Metrics while resumed or shown, and unregistered
 * on pause, with metricsStarted guarding against double registration. On dismissal it sends a
 * tracking event and publishes a refresh_ad_page action to JS handlers.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad.mrn;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.TagsProvider;
import com.meituan.metrics.TechStackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNFragment;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiPromotionFragment extends WMERNFragment implements DismissListener, TechStackProvider, TagsProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG37 = "PoiPromotionFragment";
    /**
     * Set once onCreateView has given the root view its layout params; setReactRootViewHeight
     * applies a height only after this is true.
     */
    public boolean layoutReady = false;
    /**
     * Height in pixels for the React root view; zero or less makes onCreateView compute a default.
     */
    public int reactRootViewHeight = 0;

    static {
        Paladin.record(-6571221865830956L);
    }

    /**
     * Every query parameter of str becomes a string argument, e.g. "...?poiId=1&tab=a" gives
     * poiId="1" and tab="a". For a repeated name, getQueryParameter keeps only the first value. A
     * non-null activity also reports the jump to Weaver.
     */
    public static PoiPromotionFragment newInstance(Activity activity, String str) {
        Object[] objArr = {activity, str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "ede104a952e543c48797671633474cb2", 4611686018427387904L)) {
            return (PoiPromotionFragment) PatchProxy.accessDispatch(objArr, null, redirect, true, "ede104a952e543c48797671633474cb2");
        }
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(str);
        for (String queryParameter : uri.getQueryParameterNames()) {
            bundle.putString(queryParameter, uri.getQueryParameter(queryParameter));
        }
        PoiPromotionFragment poiPromotionFragment = new PoiPromotionFragment();
        poiPromotionFragment.setArguments(bundle);
        if (activity != null) {
            Weaver.getExtension().clickJump2Fragment(activity, poiPromotionFragment);
        }
        return poiPromotionFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (!(getActivity() == null || view == null)) {
            Weaver.getExtension().onFragmentCreateView(getActivity(), this, view);
        }
        // The default is the real screen height less 80dp: on a 2340-pixel screen at 3x density
        // that is 2340 - 240 = 2100 pixels.
        if (this.reactRootViewHeight <= 0) {
            this.reactRootViewHeight = DisplayUtil2.getRealDisplayMetrics(ActivityStackTracker.getCurrentActivityIfIncluded()).heightPixels - DisplayUtil2.dpToPx(80.0f);
        }
        this.layoutReady = true;
        // -1 is MATCH_PARENT, so the root view fills the width at the chosen height.
        this.mReactRootView.setLayoutParams(new FrameLayout.LayoutParams(-1, this.reactRootViewHeight));
        return view;
    }

    @Override
    public final void onDismiss() {
        OceanBuilder builder = OceanBuilder.forPage(this);
        builder.cid = "c_waimai_e_226isd46";
        builder.bid = "b_waimai_e_2vcj2r9f_mc";
        builder.build().send();
        AppLogger.logInfo(TAG37, "select PoiPromotionFragment tab。onTabSelected ");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("action", "refresh_ad_page");
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(TAG37, e);
            MonitorManager2.getInstance().reportException(e, TAG37);
        }
        JsHandlerFactory.publish(jSONObject);
    }

    /**
     * The height is always stored, even when it cannot be applied yet; before layoutReady,
     * onCreateView uses the stored value instead. Zero or negative heights are stored here but
     * never applied.
     */
    public final void setReactRootViewHeight(int i) {
        this.reactRootViewHeight = i;
        AppLogger.logInfo(TAG37, "setReactRootViewHeight: heightPx = " + i);
        if (this.mReactRootView != null && i > 0 && this.layoutReady) {
            ViewGroup.LayoutParams layoutParams = this.mReactRootView.getLayoutParams();
            // With no existing params, a new match-parent-width params object at the requested
            // height is used.
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(-1, i);
            } else {
                layoutParams.height = i;
            }
            this.mReactRootView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Publishes the same refresh_ad_page action as onDismiss, without the tracking event.
     */
    private void refreshAdPage() {
        AppLogger.logInfo(TAG37, "select PoiPromotionFragment tab。onTabSelected ");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("action", "refresh_ad_page");
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(TAG37, e);
            MonitorManager2.getInstance().reportException(e, TAG37);
        }
        JsHandlerFactory.publish(jSONObject);
    }

    /**
     * Whether this fragment is currently registered with Metrics, so that repeated resume or
     * tab-shown calls register once and pause calls unregister once.
     */
    public boolean metricsStarted = false;

    @Override
    public void onResume() {
        startMetrics();
        super.onResume();
    }

    @Override
    public void onPause() {
        stopMetrics();
        super.onPause();
    }

    private void resumeMetrics() {
        startMetrics();
    }

    private void pauseMetrics() {
        stopMetrics();
    }

    private void startMetrics() {
        if (!metricsStarted) {
            Metrics.getInstance().registerPage(getActivity(), this);
            metricsStarted = true;
        }
    }

    private void stopMetrics() {
        if (metricsStarted) {
            // unregister this page from the activity's metrics
            Metrics.getInstance().registerPage((Activity) getActivity(), (Object) null);
            metricsStarted = false;
        }
    }

    @Override
    public Map<String, Object> getTags(String str) {
        if (this.projection != null) {
            return this.projection.getMrnPageTags();
        }
        return null;
    }

    /**
     * Only unregisters the page from Metrics, pairing with onTabShown, which registers it again.
     */
    public final void initFromArguments() {
        pauseMetrics();
    }

    public final void onTabShown() {
        resumeMetrics();
    }

    @Override
    public String getTechStack() {
        return "mrn";
    }
}
