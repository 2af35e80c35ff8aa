/*
 * Attaches notices to a single MRNBaseActivity page, chosen by JS bundle name, for activities that
 * do not implement NoticeProvider themselves. A subclass supplies the bundle name and an adapter
 * factory, and matchesPage filters every callback down to that page. On the first start the
 * adapter is created, bound and stored in bundleNotices. Its notices are loaded on every start,
 * cancelled on stop, and removed and unbound on destroy. Entries are keyed by getBundleName(), so
 * each instance holds at most one adapter.
 */
package com.sankuai.meituan.retail.common.notice.view.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.mrn.container.MRNBaseActivity;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public abstract class PageNoticeLifecycle implements Application.ActivityLifecycleCallbacks {

    //用于保存当前加载的消息流集合
    public Map<String, BaseNoticeAdapter> bundleNotices = new HashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 1. 过滤出Activity
        if (!matchesPage(activity)) {
            // Activities for other bundles are ignored here and in the stop and destroy callbacks.
            return;
        }
        // 2. 查询当前页面是否加载了消息流
        AppLogger.logVerbose("Notice::", "loadMessage:" + ((MRNBaseActivity) activity).getJSBundleName());
        // Only the first start binds. A start after a stop finds the entry and loads its notices
        // again.
        BaseNoticeAdapter adapter = bundleNotices.get(getBundleName());
        if (adapter == null) {
            // 3. if (没加载 && codename命中，就执行loadNotice && bind
            adapter = createNoticeAdapter();
            if (adapter == null) {
                // When the factory yields no adapter, nothing is bound or stored, and the next
                // start calls the factory again.
                return;
            }
            // The adapter is bound and stored before loading, so a later stop or destroy can find
            // it by bundle name.
            NoticeManager2.getInstance().bind(((FragmentActivity) activity), adapter);
            bundleNotices.put(getBundleName(), adapter);
        }
        // Reached on both the first start and later starts. A second live activity with the same
        // bundle reuses the stored adapter without a new bind.
        NoticeManager2.getInstance().loadNotices(adapter);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // 1. 过滤出Activity
        if (!matchesPage(activity)) {
            return;
        }
        // 2. if (命中Activity && 在Bundles里面找到了adapter)，执行cancel
        BaseNoticeAdapter adapter = bundleNotices.get(getBundleName());
        if (adapter == null) {
            // With no stored adapter (for example, the factory returned null), there is nothing to
            // cancel.
            return;
        }
        NoticeManager2.getInstance().cancelNotices(adapter);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 1. 过滤出Activity
        if (!matchesPage(activity)) {
            return;
        }
        // 2. 在Bundles里面找到了adapter，执行unbind
        BaseNoticeAdapter adapter = bundleNotices.remove(getBundleName());
        // Because the entry was removed first, the next start of this page creates and binds a
        // fresh adapter.
        if (adapter == null) {
            return;
        }
        NoticeManager2.getInstance().unBind(adapter);
    }

    /**
     * Example: an activity whose bundle is "rn_supermarket_retail-product-list" matches
     * ProductListLifecycle. A null or empty subclass bundle name matches no activity.
     */
    private boolean matchesPage(Activity activity) {
        return activity instanceof MRNBaseActivity &&
                !TextUtils.isEmpty(getBundleName()) &&
                TextUtils.equals(((MRNBaseActivity) activity).getJSBundleName(), getBundleName());
    }

    /**
     * Returning null leaves the page without notices.
     */
    public abstract BaseNoticeAdapter createNoticeAdapter();

    /**
     * Used as the map key across start, stop and destroy, so it must return the same value on
     * every call.
     */
    public abstract String getBundleName();
}
