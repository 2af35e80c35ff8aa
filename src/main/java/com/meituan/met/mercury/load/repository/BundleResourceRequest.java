/*
 * Builds a load request for one bundle, described by a BundleData, whose strategy is always
 * DDLoadStrategy.LOCAL_DOWNLOAD, and reports that bundle's name and version as the one requested
 * resource. The constructors and the query method each first ask PatchProxy whether a replacement
 * is registered for them and, if one is, hand the call to it and skip their own body. Only the
 * public constructor stores bundleData; the private one passes a null listener to it.
 */
package com.meituan.met.mercury.load.repository;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.BundleData;
import com.meituan.met.mercury.load.bean.ResourceNameVersion;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.ErrorCodes;
import com.meituan.met.mercury.load.core.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

public final class BundleResourceRequest extends BaseLoadRequest {
    /**
     * Shared by every instance and passed to PatchProxy on each call below to decide whether that
     * call is dispatched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2105885752616725548L);
    }

    public BundleData bundleData;

    private BundleResourceRequest(String resourceName, BundleData bundleData, DDLoadParams ddLoadParams, ErrorCodes pErr) {
        // The full constructor, including its own PatchProxy check, runs before this one's check.
        this(resourceName, bundleData, ddLoadParams, pErr, null);
        Object[] args = {resourceName, bundleData, ddLoadParams, pErr};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "28f1c6da7fa9d1002581d22170a719c5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "28f1c6da7fa9d1002581d22170a719c5");
            return;
        }
    }

    public BundleResourceRequest(String resourceName, BundleData bundleData, DDLoadParams ddLoadParams, ErrorCodes pErr, LoadListener loadListener) {
        // The strategy is fixed here and is not read from ddLoadParams.
        super(resourceName, DDLoadStrategy.LOCAL_DOWNLOAD, ddLoadParams, pErr, loadListener);
        Object[] args = {resourceName, bundleData, ddLoadParams, pErr, loadListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c09a8dcfa4651d11053b3ba8823e7d4e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c09a8dcfa4651d11053b3ba8823e7d4e");
            return;
        }
        // Skipped when PatchProxy takes the constructor, which leaves bundleData null, so
        // getRequestedResourceNameVersion then returns an empty list.
        this.bundleData = bundleData;
    }

    @Override
    @NonNull
    public final List<ResourceNameVersion> getRequestedResourceNameVersion() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "347d40d0d22025ff7f3b6894106563cc",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false,
                    "347d40d0d22025ff7f3b6894106563cc");
        }
        if (bundleData == null) {
            return Collections.emptyList();
        }
        // For a bundle named "x" at version "1.2", the result is an unmodifiable list with one
        // entry holding name "x" and version "1.2".
        return Collections.singletonList(new ResourceNameVersion(bundleData.getBundleName(), bundleData.getBundleVersion()));
    }
}
