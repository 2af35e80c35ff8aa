/*
 * When the remote switch is on, drops bundle names that the filter config marks to skip, keeps the
 * remaining list in a shared static field, logs it and passes it to the pre-download manager with
 * the application context.
 */
package com.meituan.android.mrn.update;

import android.text.TextUtils;

import com.meituan.android.mrn.config.BundleFilterConfig;
import com.meituan.android.mrn.config.horn.MRNHornConfig;
import com.meituan.android.mrn.engine.BundlePreDownloadManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ApplicationSingleton;
import com.sankuai.meituan.ipredownload.IPreDownload;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MRNPreDownload implements IPreDownload {

    static {
        Paladin.record(-5876018778867628644L);
    }

    public static List<String> preDownloadBundles;

    @Override
    public void preDownload(
            String source,
            String sourceIdentity,
            List<String> bundleNames,
            Map<String, String> extra) {
        // With the switch off, the list is not filtered, stored or passed on.
        if (!MRNHornConfig.preDownloadSwitch.isEnabled()) {
            return;
        }

        // drop the bundles that the filter config excludes from pre-download
        if (BundleFilterConfig.getInstance().getFilterRules() != null
                && BundleFilterConfig.getInstance().getFilterRules().size() >= 1) {
            // Names are removed through the iterator, which changes the caller's list in place, so
            // when rules exist that list must support removal.
            Iterator<String> iterator = bundleNames.iterator();
            while (iterator.hasNext()) {
                if (BundleFilterConfig.getInstance().shouldSkipPreDownload(iterator.next())) {
                    iterator.remove();
                }
            }
        }

        // The filtered list itself is stored, not a copy; the getter returns null until a call
        // gets past the switch.
        preDownloadBundles = bundleNames;

        com.facebook.common.logging.b.a("[MRNPreDownload]", "MRNMtPreDownload:" + TextUtils.join(" ", bundleNames));
        BundlePreDownloadManager.preDownload(ApplicationSingleton.getContext(), bundleNames);
    }

    public static List<String> getPreDownloadBundles() {
        return preDownloadBundles;
    }
}
