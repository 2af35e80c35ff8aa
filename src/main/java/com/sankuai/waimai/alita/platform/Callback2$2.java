/*
 * Observer for strategy bundles that reacts to each change by reading both lists held by the
 * shared loadLogger. It logs the non-empty names of each list. It then sends the add list to
 * Callback2.loadBundleList and the remove list to Callback2.removeBundleList, both under the
 * stored name. Additions are handled before removals, and each list is skipped on its own when
 * null.
 */
package com.sankuai.waimai.alita.platform;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.core.config.observabledata.LoadLogger;
import com.sankuai.waimai.alita.core.utils.AlitaLog;

import java.util.Iterator;
import java.util.List;

public final class Callback2$2 implements com.sankuai.waimai.alita.core.config.observabledata.ObservableData.Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Callback2 owner;
    public final LoadLogger loadLogger;
    public final String name;

    public Callback2$2(Callback2 callback2, LoadLogger loadLogger, String str) {
        this.owner = callback2;
        this.loadLogger = loadLogger;
        this.name = str;
    }

    @Override
    public final void update(Object obj, Object obj2) {
        // The cast arguments are not consulted; both lists come from loadLogger as it stands when
        // update runs.
        List list = (List) obj;
        List list2 = (List) obj2;

        // 新增和更新的bundle
        List<String> strategyBundleList = loadLogger.addBundleList;
        // A null add list skips only this block, and the removal step below still runs. An empty
        // list still logs its header and separator and calls loadBundleList.
        if (strategyBundleList != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的策略bundle列表 :");
            Iterator<String> it = strategyBundleList.iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Blank names are filtered from the log alone; loadBundleList gets the unfiltered
                // list.
                if (!TextUtils.isEmpty(next)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的策略bundle列表 : " + next);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的策略bundle列表 : ----------------");
            Callback2.loadBundleList(owner, this.name, strategyBundleList);
        }

        // 需要删除的bundle
        List<String> remoteBundleList = loadLogger.removeBundleList;
        // Checked independently of the add list, so names are still removed when addBundleList is
        // null. Within one call this happens after loading.
        if (remoteBundleList != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的策略bundle列表 :");
            Iterator<String> it2 = remoteBundleList.iterator();
            while (it2.hasNext()) {
                String next2 = it2.next();
                if (!TextUtils.isEmpty(next2)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的策略bundle列表 : " + next2);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的策略bundle列表 : ----------------");
            Callback2.removeBundleList(owner, this.name, remoteBundleList);
        }
    }

    /**
     * Repeats update's steps exactly; its two parameters are not read, and both lists come from
     * loadLogger.
     */
    private void loadStrategyBundleList(List<String> addBundleList, List<String> removeBundleList) {
        // 新增和更新的bundle
        List<String> strategyBundleList = loadLogger.addBundleList;
        if (strategyBundleList != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的策略bundle列表 :");
            Iterator<String> it = strategyBundleList.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (!TextUtils.isEmpty(next)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的策略bundle列表 : " + next);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的策略bundle列表 : ----------------");
            Callback2.loadBundleList(owner, this.name, strategyBundleList);
        }

        // 需要删除的bundle
        List<String> remoteBundleList = loadLogger.removeBundleList;
        if (remoteBundleList != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的策略bundle列表 :");
            Iterator<String> it2 = remoteBundleList.iterator();
            while (it2.hasNext()) {
                String next2 = it2.next();
                if (!TextUtils.isEmpty(next2)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的策略bundle列表 : " + next2);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的策略bundle列表 : ----------------");
            Callback2.removeBundleList(owner, this.name, remoteBundleList);
        }
    }
}
