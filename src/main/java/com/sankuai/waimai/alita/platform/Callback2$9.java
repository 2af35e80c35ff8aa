/*
 * Observer for feature bundles that acts when the watched data changes. It loads the names in the
 * shared loadLogger's add list through Callback2.loadBundleList. It then removes the names in its
 * remove list through Callback2.removeBundleList, passing the stored name to both calls. Each list
 * is logged entry by entry before it is acted on, and a null list skips only its own step. Both
 * update and the private helper first ask PatchProxy whether a patch should run instead.
 */
package com.sankuai.waimai.alita.platform;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.config.observabledata.LoadLogger;
import com.sankuai.waimai.alita.core.utils.AlitaLog;

import java.util.Iterator;
import java.util.List;

public final class Callback2$9 implements com.sankuai.waimai.alita.core.config.observabledata.ObservableData.Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Callback2 owner;
    /**
     * Holder of the add and remove lists; its fields are read on every call rather than captured
     * at construction.
     */
    public final LoadLogger loadLogger;
    public final String name;

    public Callback2$9(Callback2 callback2, LoadLogger loadLogger, String str) {
        this.owner = callback2;
        this.loadLogger = loadLogger;
        this.name = str;
    }

    @Override
    public final void update(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        // The arguments are packed only for the patch check. If PatchProxy reports a patch, the
        // call is dispatched to it and nothing below runs.
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3e17c93dc1498feee5c56da1d0b9a40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3e17c93dc1498feee5c56da1d0b9a40");
            return;
        }
        // Names to load come from loadLogger rather than the update arguments, so the outcome
        // depends on what loadLogger holds when update runs.
        List<String> list3 = this.loadLogger.addBundleList;
        if (list3 != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的特征bundle列表 :");
            Iterator<String> it = list3.iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Blank entries are left out of the log only; the list passed to loadBundleList is
                // not filtered.
                if (!TextUtils.isEmpty(next)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的特征bundle列表 : " + next);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的特征bundle列表 : ----------------");
            Callback2.loadBundleList(this.owner, this.name, list3);
        }
        // Removal is checked on its own, so it still runs when the add list is null. Within the
        // same call it always follows loading.
        List<String> list4 = this.loadLogger.removeBundleList;
        if (list4 != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的特征bundle列表 :");
            Iterator<String> it2 = list4.iterator();
            while (it2.hasNext()) {
                String next2 = it2.next();
                if (!TextUtils.isEmpty(next2)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的特征bundle列表 : " + next2);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的特征bundle列表 : ----------------");
            Callback2.removeBundleList(this.owner, this.name, list4);
        }
    }

    /**
     * Same body as update, behind the same patch check string. Its parameters feed only the patch
     * check, while both lists are read from loadLogger.
     */
    private void loadFeatureBundleList(List<String> addBundleList, List<String> removeBundleList) {
        Object[] objArr = {addBundleList, removeBundleList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3e17c93dc1498feee5c56da1d0b9a40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3e17c93dc1498feee5c56da1d0b9a40");
            return;
        }
        List<String> list = this.loadLogger.addBundleList;
        if (list != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的特征bundle列表 :");
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (!TextUtils.isEmpty(next)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的特征bundle列表 : " + next);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的特征bundle列表 : ----------------");
            Callback2.loadBundleList(this.owner, this.name, list);
        }
        List<String> list2 = this.loadLogger.removeBundleList;
        if (list2 != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的特征bundle列表 :");
            Iterator<String> it2 = list2.iterator();
            while (it2.hasNext()) {
                String next2 = it2.next();
                if (!TextUtils.isEmpty(next2)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的特征bundle列表 : " + next2);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取删除的特征bundle列表 : ----------------");
            Callback2.removeBundleList(this.owner, this.name, list2);
        }
    }
}
