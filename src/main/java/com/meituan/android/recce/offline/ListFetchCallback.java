/*
 * Handles the full resource list returned by the loader. It keeps entries whose name equals the
 * business id and that have both a version and a local path. It ranks them against the wanted
 * version and hands the top one to the manager to be stored, and the save outcome reaches the
 * result callback. A null or empty list, no matching entry, or a loader failure reports false, and
 * a null callback is tolerated throughout.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.met.mercury.load.core.DDResource;

import java.util.ArrayList;
import java.util.List;

public final class ListFetchCallback implements com.meituan.met.mercury.load.core.ResourceListCallback {

    public final RecceOfflineManager2.ResultCallback callback;
    public final String businessId;
    public final String version;
    public final Context context;

    public ListFetchCallback(RecceOfflineManager2.ResultCallback callback, String businessId, String version, Context context) {
        super();
        this.callback = callback;
        this.businessId = businessId;
        this.version = version;
        this.context = context;
    }

    @Override
    public void onSuccess(@Nullable List<DDResource> list) {
        if (list != null && list.size() != 0) {
            List<DDResource> newResult = new ArrayList<>();
            for (DDResource ddResource : list) {
                // Entries without a version or a local path are skipped before the name check, so
                // a matching name alone is not enough to become a candidate.
                if (ddResource == null || TextUtils.isEmpty(ddResource.getVersion()) || TextUtils.isEmpty(ddResource.getLocalPath())) continue;
                if (TextUtils.equals(businessId, ddResource.getName())) {
                    newResult.add(ddResource);
                }
            }
            if (newResult.isEmpty()) {
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }
            // Only the first entry in the order returned by sortDDResources for the requested
            // version is saved; the other matches are ignored.
            DDResource bestOne = RecceOfflineFileUtil.sortDDResources(newResult, version).get(0);
            RecceOfflineManager2.handleDownloadedResource(context, bestOne, callback);
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
