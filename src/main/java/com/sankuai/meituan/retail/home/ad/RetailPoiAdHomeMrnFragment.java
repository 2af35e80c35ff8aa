/*
 * Hosts the ad home page in a React root view fragment. newInstance copies the URL's query
 * parameters into string arguments. onCreateView gives the root view a fixed height, by default
 * the screen height minus 80dp, and marks the layout ready. setReactRootViewHeight then lets
 * callers resize it. onDismiss sends an analytics event and publishes a "refresh_ad_page" action
 * through JsHandlerFactory.
 */
package com.sankuai.meituan.retail.home.ad;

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
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告首页的 MRN 容器页面
 */
public class RetailPoiAdHomeMrnFragment extends RetailWMERNFragment implements DismissListener {
    public static final String LOG_TAG = "RetailPoiAdHomeMrnFragment";

    /**
     * Becomes true in onCreateView. Before that, setReactRootViewHeight only stores the height,
     * and onCreateView applies it later.
     */
    public boolean layoutReady = false;

    /**
     * A value of 0 or less means no height has been chosen, so onCreateView computes the default.
     */
    public int reactRootViewHeight = 0;

    public static RetailPoiAdHomeMrnFragment newInstance(Activity activity, String url) {
        Bundle title_bundle = new Bundle();
        Uri uri = Uri.parse(url);
        Set<String> params = uri.getQueryParameterNames();
        // Each key is stored with its first value, so repeated keys keep only one.
        for (String key : params) {
            title_bundle.putString(key, uri.getQueryParameter(key));
        }

        RetailPoiAdHomeMrnFragment fragment = new RetailPoiAdHomeMrnFragment();
        fragment.setArguments(title_bundle);

        if (activity != null){
            Weaver.getExtension().clickJump2Fragment(activity, fragment);
        }

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null && view != null){
            Weaver.getExtension().onFragmentCreateView(getActivity(), this, view);
        }

        // For example, a 2400px screen at density 3 gives 2400 - 240 = 2160px.
        if (reactRootViewHeight <= 0) {
            reactRootViewHeight = DisplayUtil2.getRealDisplayMetrics(ActivityStackTracker.getCurrentActivityIfIncluded()).heightPixels - DisplayUtil2.dpToPx(80.0F);
        }

        layoutReady = true;
        mReactRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, reactRootViewHeight));

        return view;
    }

    @Override
    public final void onDismiss() {
        // The analytics event is sent before the refresh action is published.
        OceanBuilder builder = OceanBuilder.forPage(this);
        builder.cid = "c_waimai_e_226isd46";
        builder.bid = "b_waimai_e_2vcj2r9f_mc";
        builder.build().send();
        AppLogger.logInfo(LOG_TAG,"select PoiPromotionFragment tab。onTabSelected ");
        JSONObject param = new JSONObject();
        // If put fails, the error is logged and reported, and the object is still published
        // without "action".
        try {
            param.put("action", "refresh_ad_page");
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(LOG_TAG, e);
            MonitorManager2.getInstance().reportException(e, LOG_TAG);
        }
        JsHandlerFactory.publish(param);
    }

    /**
     * 动态设置 ReactRootView 高度
     * @param heightPx 高度（像素）
     */
    public final void setReactRootViewHeight(int heightPx) {
        this.reactRootViewHeight = heightPx;
        AppLogger.logInfo(LOG_TAG, "setReactRootViewHeight: heightPx = " + heightPx);

        // A height of 0 or less is stored but not applied; onCreateView will then recompute the
        // default.
        if (mReactRootView != null && heightPx > 0 && layoutReady) {
            ViewGroup.LayoutParams layoutParams = mReactRootView.getLayoutParams();
            // A view without layout params gets new FrameLayout params, full width and the
            // requested height.
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        heightPx
                );
            } else {
                layoutParams.height = heightPx;
            }
            mReactRootView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Publishes the same refresh action as onDismiss, but without the analytics event.
     */
    private void loadArguments() {
        AppLogger.logInfo(LOG_TAG,"select PoiPromotionFragment tab。onTabSelected ");
        JSONObject param = new JSONObject();
        try {
            param.put("action", "refresh_ad_page");
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(LOG_TAG, e);
            MonitorManager2.getInstance().reportException(e, LOG_TAG);
        }
        JsHandlerFactory.publish(param);
    }
}
