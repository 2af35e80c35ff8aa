/*
 * Describes a load request for preset resources that, through its patchable constructors, fixes
 * the strategy to DDLoadStrategy.LOCAL_ONLY. Whatever name it is built with, it reports one
 * requested entry named "allPreset". The two-argument constructor passes a null listener and null
 * params to the four-argument one. The one-argument constructor goes straight to BaseLoadRequest
 * with no PatchProxy check and no strategy of its own. @Keep keeps the class when the build
 * shrinks code.
 */
package com.meituan.met.mercury.load.repository;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.ResourceNameVersion;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.ErrorCodes;
import com.meituan.met.mercury.load.core.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

@Keep
public class PresetResourceRequest extends BaseLoadRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2282657061886512905L);
    }

    public PresetResourceRequest(String presetResourceName) {
        super(presetResourceName);
    }

    public PresetResourceRequest(String presetResourceName, ErrorCodes pErr) {
        // The four-argument constructor, with its own PatchProxy check, finishes before this
        // constructor's check runs.
        this(presetResourceName, pErr, null, null);
        Object[] args = {presetResourceName, pErr};
        ChangeQuickRedirect redirect = PresetResourceRequest.changeQuickRedirect;
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "7d19dbc1c19d902d5315313a87ca9ae9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7d19dbc1c19d902d5315313a87ca9ae9");
            return;
        }
    }

    public PresetResourceRequest(String presetResourceName, ErrorCodes pErr, LoadListener loadListener, DDLoadParams ddLoadParams) {
        // Unlike the one-argument form, this sets the strategy explicitly, ignoring anything in
        // ddLoadParams.
        super(presetResourceName, DDLoadStrategy.LOCAL_ONLY, ddLoadParams, pErr, loadListener);
        Object[] args = {presetResourceName, pErr, loadListener, ddLoadParams};
        ChangeQuickRedirect redirect = PresetResourceRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "251b7c8a9d221165be6357b3b746c3af",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "251b7c8a9d221165be6357b3b746c3af");
            return;
        }
    }

    @Override
    @NonNull
    public List<ResourceNameVersion> getRequestedResourceNameVersion() {
        // Builds a new unmodifiable one-element list on each call. The name passed to the
        // constructor is not used here.
        return Collections.singletonList(new ResourceNameVersion("allPreset", ""));
    }
}
