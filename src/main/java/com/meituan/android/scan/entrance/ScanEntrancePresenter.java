/*
 * Builds a ScanParams from the launching Intent's data URI, a few Intent extras and any saved
 * instance state, then hands it to the caller's callback. The constructor attaches the view
 * through BasePresenter2, which parseParams later needs to find the activity for the page-enter
 * report. Saved state is read after the URI, so a restored mode replaces the one from the link.
 */
package com.meituan.android.scan.entrance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.scan.constract.EntranceContract;
import com.meituan.android.scan.presenter.BasePresenter2;
import com.meituan.android.scan.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

import java.util.ArrayList;

public final class ScanEntrancePresenter extends BasePresenter2<EntranceContract.EntranceView2> implements EntranceContract.EntrancePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8810594218342543637L);
    }

    public ScanEntrancePresenter(EntranceContract.EntranceView2 view) {
        super(view);
        Object[] patchArgs = {view};
        // When PatchProxy finds a handler on changeQuickRedirect the call is dispatched there and
        // the rest of the body is skipped; super has already attached the view by then.
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
    }

    @Override
    public final void parseParams(Bundle savedInstanceState, Intent intent, EntranceContract.ParamsLoadCallback callback) {
        Object[] patchArgs = {savedInstanceState, intent, callback};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "");
            return;
        }
        EntranceContract.ScanParams params = new EntranceContract.ScanParams();
        // Without a data URI every field keeps its Java default, so albumScanEnable is false and
        // needResult is 0, not -1.
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            if (TextUtils.equals(uri.getQueryParameter("openAR"), "1")) {
                params.openAR = true;
            }
            int i = 0;
            // Mode becomes 1 only when selectedAR is exactly "1"; any other value or a missing
            // parameter leaves 0.
            if (TextUtils.equals(uri.getQueryParameter("selectedAR"), "1")) {
                i = 1;
            }
            params.selectedMode = i;
            // Album scanning stays enabled unless the parameter is exactly "0"; a missing
            // parameter also enables it.
            params.albumScanEnable = !TextUtils.equals(uri.getQueryParameter("albumScanEnable"), "0");
            params.source = uri.getQueryParameter("from");
            // -1 is the fallback passed to NumberUtils.parseInt for this parameter.
            params.needResult = NumberUtils.parseInt(uri.getQueryParameter("needResult"), -1);
            // This flag comes from an Intent extra, not from the URI, and is only read when the
            // Intent has a data URI.
            params.scanTypeEnabled = intent.getBooleanExtra("scanTypeEnable", false);
            params.shortcuts = uri.getBooleanQueryParameter("shortcuts", false);
            // The list defaults to qrCode and barCode; a scanType extra replaces the whole list
            // instead of adding to it.
            if (params.scanTypeEnabled) {
                params.scanTypes = new ArrayList();
                params.scanTypes.add("qrCode");
                params.scanTypes.add("barCode");
                if (intent.hasExtra("scanType")) {
                    params.scanTypes = intent.getStringArrayListExtra("scanType");
                }
            }
        }
        if (savedInstanceState != null) {
            // A bundle without the cureent_mode key yields 0 even when the link asked for mode 1.
            params.selectedMode = savedInstanceState.getInt("cureent_mode", 0);
        }
        // Only mode 1 sends the page-enter report and marks the mode auto-selected; getActivity2
        // returns null when the view is neither an activity nor a fragment.
        if (params.selectedMode == 1) {
            FragmentActivity activity = getActivity2();
            StatisticsUtils.reportPageEnter(activity, params.source);
            params.autoSelected = true;
        }
        // With a null callback the parsed params are simply dropped.
        if (callback != null) {
            callback.loadData(params);
        }

    }

}
