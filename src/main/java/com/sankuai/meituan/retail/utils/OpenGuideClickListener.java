/*
 * Confirm-button handler for the dialog from OpenGateUtils.showOpenGuideDialog: a click passes the
 * stored poi id, activity and fetcher to requestOpenGate, which sends the open-gate request.
 */
package com.sankuai.meituan.retail.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.loader.AuditStatusFetcher;

public final class OpenGuideClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    /**
     * Optional; requestOpenGate fetches the audit status through it again only when the request
     * fails.
     */
    public final AuditStatusFetcher fetcher;
    public final String poiId;

    public OpenGuideClickListener(String str, Activity activity2, AuditStatusFetcher auditStatusFetcher) {
        this.poiId = str;
        this.activity = activity2;
        this.fetcher = auditStatusFetcher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OpenGateUtils.requestOpenGate(this.poiId, this.activity, this.fetcher);
    }
}
