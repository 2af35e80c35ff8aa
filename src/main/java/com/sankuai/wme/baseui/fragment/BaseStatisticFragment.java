/*
 * A fragment base that reports page views by actual visibility and not by lifecycle alone.
 * Lifecycle callbacks, setUserVisibleHint and onHiddenChanged all lead to onConfirm. onConfirm
 * recomputes visibility from the parent chain, the user-visible hint, isVisible and isResumed, and
 * acts only when the result changes. A change to visible writes a page view and stamps
 * pageStartTimeMillis, and a change to hidden writes a disappear event with the elapsed duration.
 * After each change the check is passed to child fragments that implement ActionCallback, so
 * nested pages follow their parent, and BaseFragment's own lifecycle reports are switched off
 * through isStatisticEnabled.
 */
package com.sankuai.wme.baseui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 里边上报统计数据
 */
public abstract class BaseStatisticFragment extends BaseFragment implements ActionCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by onVisible when a page view is written; onInvisible turns it into a duration and
     * resets it to -1.
     */
    public long pageStartTimeMillis;
    //fragment 是否已经创建好
    public boolean created = false;
    //用户是否可见。
    public boolean userVisible = false;
    //是否可见。
    public boolean visible = false;
    /**
     * Main-looper handler used by onResume to defer the first visibility check.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否开启统计上报
     */
    @Override
    public final boolean isStatisticEnabled() {
        // Final false, so BaseFragment's onStart, onResume and onPause reports never run here;
        // onVisible and onInvisible send the reports instead.
        return false;
    }

    /**
     * 返回当前页的页面名称，作为参数传递到统计系统
     *
     * @return 默认为空，为空时不上报页面信息
     */
    @Nullable
    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Ocean page id (cid) of this page, overridden by the pages that report one; null by default.
     */
    @Nullable
    public String getPageCid() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        AppLogger.logInfo(getClassName() + " onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.logInfo(getClassName() + " onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logInfo(getClassName() + " onStart");
        // Page info is registered here directly because the super.onStart branch is disabled by
        // isStatisticEnabled.
        if (shouldTrackVisibility() && !TextUtils.isEmpty(getPageName())) {
            Statistics.addPageInfo(AppUtil.generatePageInfoKey(this), getPageName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logInfo(getClassName() + " onResume");
        // Posted instead of called inline, so the check runs after the current resume pass has
        // returned and reads the state as it stands then.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onConfirm();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logInfo(getClassName() + " onPause");
        // Called directly, so the disappear event is written during the pause itself.
        onConfirm();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logInfo(getClassName() + " onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logInfo(getClassName() + " onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.logInfo(getClassName() + " onDestroyView");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is stored even before onCreate because computeVisibility reads it later;
        // userVisible starts false, so a fragment whose host never passes true never counts as
        // visible.
        userVisible = isVisibleToUser;
        if (!created) {
            return;
        }
        onConfirm();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding through a transaction changes isVisible, so visibility is recomputed.
        onConfirm();
        AppLogger.logInfo(getClassName() + " onHiddenChanged");
    }

    private void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d788bb9aed3e3587383eb90081383a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d788bb9aed3e3587383eb90081383a9");
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Each ActionCallback child recomputes its own visibility, which includes this fragment's,
        // so when a parent turns hidden its visible children also report a disappear.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!CollectionUtil.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ActionCallback) {
                    ((ActionCallback) fragment).onConfirm();
                }
            }
        }
    }

    @Override
    public final void onConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "530913016895adc1a657fd3bcfd2002d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "530913016895adc1a657fd3bcfd2002d");
            return;
        }
        // Example: resumed, shown, user-visible and with a visible parent gives true; if visible
        // was false, onVisible runs once, and any repeat call returns early below.
        boolean newVisible = computeVisibility();
        if (visible == newVisible) {
            //可见性没有变化，直接返回
            return;
        }
        visible = newVisible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
        // Children are updated only after this fragment's own visibility has changed.
        hideLoading();
    }

    private boolean computeVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3b9b95e67809226379bea3af62b2243", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3b9b95e67809226379bea3af62b2243");
        }
        // Without a parent fragment the parent term stays true. A BaseStatisticFragment parent is
        // checked with this same full rule, recursively up the chain, and any other parent only by
        // isVisible.
        boolean parenVisible = true;
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            if (fragment instanceof BaseStatisticFragment) {
                parenVisible = ((BaseStatisticFragment) fragment).computeVisibility();
            } else {
                parenVisible = fragment.isVisible();
            }
        }

        // All four terms must hold; a resumed, shown fragment whose user-visible hint is false
        // still counts as invisible.
        return parenVisible && userVisible && isVisible() && isResumed();
    }

    public void onInvisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bfa9795ef6c0e90db7710bcfa67f11a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bfa9795ef6c0e90db7710bcfa67f11a");
            return;
        }
        AppLogger.logInfo(getClassName() + " onInvisible");
        String name = getPageName();
        if (!TextUtils.isEmpty(name)) {
            final String pageInfoKey = AppUtil.generatePageInfoKey(this);
            Map<String, Object> params = new HashMap<>();
            // 页面停留时长
            if (pageStartTimeMillis > 0) {
                // Example: visible at 5000 ms and hidden at 9200 ms gives duration "4200".
                params.put("duration", String.valueOf(System.currentTimeMillis() - pageStartTimeMillis));
                pageStartTimeMillis = -1;
            }
            // Added after duration, so a same-named key among the statistics params wins.
            params.putAll(getStatisticsParams());
            Statistics.getChannel("waimai_e").writePageDisappear(pageInfoKey, name, params);
        }
    }

    public void onVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75bdcb9465cddfe38bda88dd51bc8317", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75bdcb9465cddfe38bda88dd51bc8317");
            return;
        }
        AppLogger.logInfo(getClassName() + " onVisible");
        String name = getPageName();
        if (!TextUtils.isEmpty(name)) {
            final String pageInfoKey = AppUtil.generatePageInfoKey(this);
            // Timing starts only when a view is written, so onInvisible sends a duration only for
            // views that were counted.
            Statistics.getChannel("waimai_e").writePageView(pageInfoKey, name, getStatisticsParams());
            pageStartTimeMillis = System.currentTimeMillis();
        }
    }

    /** Called by a pager host when this fragment becomes its shown page; nothing by default. */
    public void onPageVisible() {
    }

    /** Called by a pager host when this fragment stops being its shown page; nothing by default. */
    public void onPageInvisible() {
    }

    private boolean shouldTrackVisibility() {
        return true;
    }

    private String getClassName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f9b47b0259cb17540e1c0d5be1cf19d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f9b47b0259cb17540e1c0d5be1cf19d");
        }
        // Full class name, so log lines identify the concrete subclass.
        return getClass().getName();
    }
}
