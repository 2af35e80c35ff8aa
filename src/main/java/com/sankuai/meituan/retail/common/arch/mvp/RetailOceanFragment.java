/*
 * Reports page show and page disappear analytics events for a fragment. When a remote config flag
 * is on, it also registers the fragment with the Metrics page tracker. The lifecycle callbacks
 * write events only when getPageName returns a non-empty name, to the channel from getChannelName
 * or to the default one. In normal mode visibility is judged by isVisible or isForceVisible; when
 * isUserVisibleHintMode returns true it is judged by setUserVisibleHint. In hint mode, onResume,
 * onStop and setUserVisibleHint share stopped and pageShownByHint so that one appearance yields
 * one show event. reportPageShow stamps pageStartTime, and the next reportPageHide turns it into a
 * duration.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.lifecycle.PageLifecycleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class RetailOceanFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onStop and cleared at the end of onResume, so hint mode reports a show only when
     * returning from the background.
     */
    public boolean stopped;
    /**
     * Set when setUserVisibleHint has just reported a show, so the following onResume does not
     * report it again; cleared at the end of each onResume.
     */
    public boolean pageShownByHint;
    /**
     * Last hint value acted on. It starts false, so an initial setUserVisibleHint(false) is
     * ignored and the first true reports a show.
     */
    public boolean lastUserVisibleHint;

    /**
     * Wall-clock time of the last reportPageShow: 0 before any show and -1 once a hide has used
     * it.
     */
    public long pageStartTime;


    static {
        Paladin.record(7216093222834571587L);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /* 为Fragment埋点 */
        if (HornConfig.isMetricsRecordFragmentEnabled()) {
            // The fragment is registered with Metrics under its host activity; onDestroyView
            // clears the registration by passing null when the flag is on.
            PageLifecycleManager.getInstance().pageName = getClass().getName();
            AppLogger.logInfo("RetailHornMetrics", "open Metrics record Fragment: " + getClass().getSimpleName());
            Metrics.getInstance().registerPage(getActivity(), this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /* 关闭Fragment埋点 */
        if (HornConfig.isMetricsRecordFragmentEnabled()) {
            Metrics.getInstance().registerPage(getActivity(), null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 埋点使用的channelName，返回null时使用默认的channel
     */
    @Nullable
    public String getChannelName() {
        return null;
    }

    @Override
    public void onStart() {
        if (!TextUtils.isEmpty(getPageName())) {
            // Runs on each start, keyed by the same generatePageInfoKey value that the show and
            // hide events use.
            Statistics.addPageInfo(AppUtil.generatePageInfoKey(this),
                    getPageName());
        }
        super.onStart();
    }

    //onForeground 行为
    @Override
    public void onResume() {
        if (!TextUtils.isEmpty(getPageName())) {
            // In hint mode the first resume reports nothing because stopped is false, which leaves
            // the show to setUserVisibleHint(true). After onStop, the next resume reports a show
            // if the hint and isVisible are true and setUserVisibleHint did not just report one.
            if (isUserVisibleHintMode()) {
                if (stopped && getUserVisibleHint() && isVisible() && !pageShownByHint) {
                    reportPageShow();
                }
            } else {
                if (isVisible() || isForceVisible()) {
                    reportPageShow();
                }
            }
        }
        super.onResume();
        // Both flags are reset after the check, so each affects only the single resume that
        // follows it.
        stopped = false;
        pageShownByHint = false;
    }

    //onBackground 行为
    @Override
    public void onPause() {
        if (!TextUtils.isEmpty(getPageName())) {
            if (isUserVisibleHintMode()) {
                // Pausing reports a hide without checking stopped, so each pause while visible to
                // the user produces one.
                if (getUserVisibleHint() && isVisible()) {
                    reportPageHide();
                }
            } else {
                if (isVisible() || isForceVisible()) {
                    reportPageHide();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!TextUtils.isEmpty(getPageName())) {
            // Hiding or showing through the fragment manager reports in both modes, whatever the
            // user-visible hint is.
            if (hidden) {
                reportPageHide();
            } else {
                reportPageShow();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    public void reportPageShow() {

        String pageInfoKey = AppUtil.generatePageInfoKey(this);
        if (getChannelName() != null) {
            Statistics.getChannel(getChannelName()).writePageView(pageInfoKey, getPageName(), getPageParams());
        } else {
            Statistics.getChannel().writePageView(pageInfoKey, getPageName(), getPageParams());
        }
        pageStartTime = System.currentTimeMillis();
    }

    public void reportPageHide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57cda7328e30a81f13ee0562c32c7ba3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57cda7328e30a81f13ee0562c32c7ba3");
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(this);
        Map<String, Object> pageParams = new HashMap<>();
        // Only the first hide after a show carries a duration. A show at 10000 ms and a hide at
        // 12500 ms give "2500"; pageStartTime then becomes -1, so a second hide sends no duration,
        // and neither does a hide before any show (0).
        if (pageStartTime > 0) {
            pageParams.put("duration", String.valueOf(System.currentTimeMillis() - pageStartTime));
            pageStartTime = -1; //标记为-1，表示当前pageView已抛duration事件，再次调用时将跳过。
        }
        // Merged after the duration, so a base parameter also named duration would replace the
        // measured one.
        pageParams.putAll(getPageParams());
        if (getChannelName() != null) {
            Statistics.getChannel(getChannelName()).writePageDisappear(pageInfoKey, getPageName(), pageParams);
        } else {
            Statistics.getChannel().writePageDisappear(pageInfoKey, getPageName(), pageParams);
        }
    }

    @Nullable
    public String getPageName() {
        return null;
    }

    @Nullable
    public Map<String, Object> getCustomPageParams() {
        return null;
    }

    private Map<String, Object> getPageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c0bc6a9be334e90fa513ce692510f3c", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c0bc6a9be334e90fa513ce692510f3c");
        }
        // Copies the base params into a new map, so adding custom does not modify the map
        // OceanBuilder returns; custom params are nested under one custom key rather than merged.
        Map<String, Object> result = new HashMap<>(OceanBuilder.getBaseParams());
        Map<String, Object> customs = getCustomPageParams();
        if (customs != null) {
            result.put("custom", customs);
        }
        return result;
    }

    /**
     * 决定 Fragment 可见性的时候不使用系统 isVisible()，而强制使用 getUserVisibleHint()
     *
     * @return 是否使用 setUserVisibleHint(boolean) 作为判断生命周期的标准
     */
    public boolean isUserVisibleHintMode() {
        return false;
    }

    /**
     * 是否强制忽略可见性。
     */
    public boolean isForceVisible() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignored outside hint mode and when the value repeats, so calls with an unchanged hint
        // report nothing.
        if (!isUserVisibleHintMode() || lastUserVisibleHint == isVisibleToUser) {
            return;
        }
        if (!TextUtils.isEmpty(getPageName())) {
            if (isVisibleToUser) {
                // 同样 onResume 忽略，为此要加一个标记 pageShownByHint，配合 onResume 使用
                reportPageShow();
                pageShownByHint = true;
            } else {
                reportPageHide();
            }
        }
        // Updated even when there is no page name, so later changes are still compared against the
        // real last value.
        lastUserVisibleHint = isVisibleToUser;
    }
}
