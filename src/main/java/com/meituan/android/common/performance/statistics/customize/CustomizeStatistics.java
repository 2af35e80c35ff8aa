/*
 * Collects custom statistics records. Callers pass a type, a metrics map and a tags map to post,
 * which checks them, wraps them in a CustomizeEntity and adds it to the mCache inherited from
 * AbstractSystemStatusStatistics. init runs the superclass setup and then sets that cache's JSON
 * key to "Customize"; start and stop only forward to the superclass. Every method opens with a
 * PatchProxy check, and when isSupport reports true, the dispatched call replaces the rest of the
 * method.
 */
package com.meituan.android.common.performance.statistics.customize;

import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.AbstractSystemStatusStatistics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class CustomizeStatistics extends AbstractSystemStatusStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomizeStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4e7e10fbdecafc31105406a56eac5db",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d4e7e10fbdecafc31105406a56eac5db", new Class[0], void.class);
        }
    }

    @Override
    public void init() {
        // When PatchProxy reports support, the dispatched call stands in for the whole body. In
        // that case neither super.init() nor the JSON key is applied here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71b366160dbb5f564ab7d110ea75a0ae",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "71b366160dbb5f564ab7d110ea75a0ae", new Class[0], void.class);
            return;
        }
        super.init();
        // Labels the records this statistic adds to mCache with "Customize". This runs only after
        // super.init() has returned.
        mCache.setJsonKey("Customize");
    }

    /**
     * start and stop add only the PatchProxy check. Otherwise they return exactly what the
     * AbstractSystemStatusStatistics versions return.
     */
    @Override
    public boolean start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d586ef399d504a4a714099788ddbf713",
                4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d586ef399d504a4a714099788ddbf713", new Class[0], boolean.class)).booleanValue();
        }
        return super.start();
    }

    @Override
    public boolean stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "197c826a2a9fa36f741e14ee269eef4d",
                4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "197c826a2a9fa36f741e14ee269eef4d", new Class[0], boolean.class)).booleanValue();
        }
        return super.stop();
    }

    /**
     * Public entry point. It passes its arguments unchanged to storeCustomizeData, which decides
     * whether anything is stored.
     */
    public void post(String type, Map<String, Object> metricsData, Map<String, Object> tagsData) {
        if (PatchProxy.isSupport(new Object[]{type, metricsData, tagsData}, this, changeQuickRedirect, false,
                "ee0d969d477f50b883b3898bdbb29ecb", 4611686018427387904L,
                new Class[]{String.class, Map.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{type, metricsData, tagsData}, this, changeQuickRedirect, false,
                    "ee0d969d477f50b883b3898bdbb29ecb", new Class[]{String.class, Map.class, Map.class}, void.class);
            return;
        }
        storeCustomizeData(type, metricsData, tagsData);
    }

    private void storeCustomizeData(String type, Map<String, Object> metricsData, Map<String, Object> tagsData) {
        if (PatchProxy.isSupport(new Object[]{type, metricsData, tagsData}, this, changeQuickRedirect, false,
                "7c7a87a771a33869e93fbb62dfd99378", 4611686018427387904L,
                new Class[]{String.class, Map.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{type, metricsData, tagsData}, this, changeQuickRedirect, false,
                    "7c7a87a771a33869e93fbb62dfd99378", new Class[]{String.class, Map.class, Map.class}, void.class);
            return;
        }
        // A record needs a non-empty type and non-null metrics; otherwise it is dropped with no
        // error. Tags may be null. For example, post("pageLoad", metrics, null) is stored without
        // tags, while post("", metrics, tags) or post("pageLoad", null, tags) store nothing.
        if (TextUtils.isEmpty(type) || (null == metricsData)) {
            return;
        }
        CustomizeEntity customizeEntity = new CustomizeEntity();
        customizeEntity.setType(type);
        // The maps are kept by reference, not copied. Changes the caller makes to them after
        // posting reach this entity too.
        customizeEntity.setMetrics(metricsData);
        customizeEntity.setTags(tagsData);
        // The entity goes to the inherited mCache. Nothing is returned to tell the caller whether
        // a record was stored or dropped.
        mCache.addData(customizeEntity);
    }
}
