/*
 * Exposes two MSI API methods in the mrn scope that start MRN bundle pre-download, one by tag and
 * one by bundle name. Each method first lets a patch installed in changeQuickRedirect take over
 * the call through PatchProxy. It then rejects a null or empty list through callback.onError,
 * copies the list into a String array and hands it, with the MSI context, to BundlePreDownloader.
 * Success is reported with an empty string as soon as that call returns, so the callback carries
 * no download result.
 */
package com.meituan.android.mrn.module.msi.api.predownload;

import com.meituan.android.mrn.engine.BundlePreDownloader;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSIPreDownloadApi implements IMsiApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1227635130158027614L);
    }

    /**
     * MRN Bundle预下载策略（按Tag批量下载）
     */
    @MsiApiMethod(name = "preDownloadByTags", request = PreDownloadTagParam.class, scope = "mrn")
    public void msiPreDownloadByTags(PreDownloadTagParam requestParam, final MsiCallback callback) {

        if (PatchProxy.isSupport(new Object[]{requestParam, callback}, this, changeQuickRedirect, false,
                        "9cb807f17d0babdbf6e1468459b775ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestParam, callback}, this, changeQuickRedirect, false,
                            "9cb807f17d0babdbf6e1468459b775ba");
            return;
        }
        // Both a null list and a zero-size list end here, so the callback gets onError and the
        // downloader is never called.
        if (requestParam.tags == null || requestParam.tags.size() == 0) {
            callback.onError("tags is empty!!!!");
            return;
        }
        // The array keeps list order and any duplicates, so tags [a, b, a] become a three-element
        // array passed unchanged to the downloader.
        String[] tagsArray = requestParam.tags.toArray(new String[requestParam.tags.size()]);
        BundlePreDownloader.preDownloadByTags(MsiEnvironment.getContext(), true, tagsArray);
        callback.onSuccess((Object) "");
    }

    /**
     * MRN Bundle预下载策略（按bundleName精准下载下载）
     */
    @MsiApiMethod(name = "preDownloadWithBundleNames", request = PreDownloadBundleNameParam.class, scope = "mrn")
    public void msiPreDownloadWithBundleNames(PreDownloadBundleNameParam requestParam, final MsiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{requestParam, callback}, this, changeQuickRedirect, false,
                        "7ae9276cdff02dae16ef177062a03371", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestParam, callback}, this, changeQuickRedirect, false,
                            "7ae9276cdff02dae16ef177062a03371");
            return;
        }
        // This is the same guard as the tag method, applied to bundle names; only a non-empty list
        // reaches BundlePreDownloader.
        if (requestParam.bundleNames == null || requestParam.bundleNames.size() == 0) {
            callback.onError("bundleNames is empty!!!!");
            return;
        }
        String[] bundleNamesArray = requestParam.bundleNames.toArray(new String[requestParam.bundleNames.size()]);
        BundlePreDownloader.preDownloadByBundleNames(MsiEnvironment.getContext(), true, bundleNamesArray);
        callback.onSuccess((Object) "");
    }
}
