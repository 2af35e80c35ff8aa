/*
 * Observer that reloads operator bundles when the watched bundle data changes. On each update it
 * logs every non-empty name in the shared loadLogger's addBundleList. It then passes that list,
 * with the stored name, to Callback2.loadBundleList. Only the add list is read here, and the
 * remove list is never touched.
 */
package com.sankuai.waimai.alita.platform;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.core.config.observabledata.LoadLogger;
import com.sankuai.waimai.alita.core.utils.AlitaLog;

import java.util.Iterator;
import java.util.List;

/**
 * Bundle（算子包）重新加载
 */
public final class Callback2$10 implements com.sankuai.waimai.alita.core.config.observabledata.ObservableData.Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callback2 whose static loadBundleList receives this observer's names; name is handed to it
     * unchanged.
     */
    public final Callback2 owner;
    public final LoadLogger loadLogger;
    public final String name;

    public Callback2$10(Callback2 callback2, LoadLogger loadLogger, String str) {
        this.owner = callback2;
        this.loadLogger = loadLogger;
        this.name = str;
    }

    @Override
    public final void update(Object obj, Object obj2) {
        // Both arguments are cast but not read further, so update sees only what
        // loadLogger.addBundleList holds when it runs.
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = this.loadLogger.addBundleList;
        // A null add list skips logging and loading together. An empty list still logs the header
        // and separator and calls loadBundleList with no names.
        if (list3 != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的算子bundle列表 :");
            Iterator it = list3.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Blank entries are kept out of the log only; loadBundleList still receives the
                // whole list.
                if (!TextUtils.isEmpty(str)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的算子bundle列表 : " + str);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的算子bundle列表 : ----------------");
            Callback2.loadBundleList(this.owner, this.name, list3);
        }
    }

    private void loadOperatorBundleList(List<String> addBundleList, List<String> removeBundleList) {
        List<String> list = this.loadLogger.addBundleList;
        if (list != null) {
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的算子bundle列表 :");
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (!TextUtils.isEmpty(next)) {
                    AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的算子bundle列表 : " + next);
                }
            }
            AlitaLog.a("AlitaEngine.loadJsBundleList(): 读取下发的算子bundle列表 : ----------------");
            Callback2.loadBundleList(this.owner, this.name, list);
        }
    }
}
