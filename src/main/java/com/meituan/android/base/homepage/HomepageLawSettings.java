/*
 * Supplies one shared law-settings object and declares what it must offer: a key, a load step with
 * two filters, a map of boolean statuses and a refresh. The object is looked up through
 * ServiceLoader only while the static instance is null, and is then cached.
 */
package com.meituan.android.base.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.Map;

/**
 * 首页法务相关设置。
 * 实例在首次获取时通过 ServiceLoader 以 "pt_law_settings" 加载，也可用 {@link #setInstance} 替换。
 */
public abstract class HomepageLawSettings {
    public static HomepageLawSettings instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 替换实例的方法
     *
     * @param homepageSettings
     */
    private static void setInstance(final HomepageLawSettings homepageSettings) {
        instance = homepageSettings;
    }

    private static HomepageLawSettings getInstance() {
        // If PatchProxy reports support for this call, its dispatched result replaces the rest of
        // the method.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ef1aba5afbe1a5195d8884a7aaadf9d3", 4611686018427387904L)) {
            return (HomepageLawSettings) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ef1aba5afbe1a5195d8884a7aaadf9d3");
        }
        if (instance == null) {
            try {
                List list = ServiceLoader.getServices(HomepageLawSettings.class, "pt_law_settings");
                // Only the first listed service is kept; a null or empty list, or an exception,
                // leaves instance null, so null is returned and the next call looks again.
                if (list != null && list.size() > 0) {
                    instance = (HomepageLawSettings) list.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public abstract String getKey();

    /**
     * @param key
     * @param filter
     * @param getter
     */
    public abstract void load(String key, Filter2 filter, Filter2 getter);

    public abstract Map<String, Boolean> getStatus();

    public abstract void refresh();

    public interface Filter2<T> {
        public boolean test(T s);
    }

}
