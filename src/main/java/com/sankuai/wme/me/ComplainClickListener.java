/*
 * Click handler for the chat item that ContactBdManager adds when bd support is on. It records a
 * tracking event and sends a complaint check request, and ComplainResponseCallback then routes the
 * result to the IM adapter. It holds the bd condition data, the Activity and an optional dialog,
 * which the callback reads through its owner field.
 */
package com.sankuai.wme.me;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.dialog.WMItemsDialog;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.request.ComplainBDRequest;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.utils.RequestTagUtils;

public final class ComplainClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMConditionBd       bd;
    public final Activity            activity;
    /**
     * May be null, as ContactBdManager passes it; ComplainResponseCallback checks for null before
     * dismissing.
     */
    public final WMItemsDialog       dialog;
    public final ContactBdManager    manager;

    public ComplainClickListener(final ContactBdManager manager, final IMConditionBd bd, final Activity activity, final WMItemsDialog dialog) {
        this.manager = manager;
        this.bd = bd;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3dec54ecc214428733ce25e20816a95f", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3dec54ecc214428733ce25e20816a95f");
            return;
        }
        // With no bd, a click does nothing: no tracking event and no request.
        if (bd != null) {
            OceanEventTracker.trackClickPrimaryEntry(activity);
            // Tagged through RequestTagUtils with the activity, like the other requests in this
            // package.
            WMNetwork.request(WMNetwork.getService(ComplainBDRequest.class)
                            .checkComplaint(), new ComplainResponseCallback(this)
                    , RequestTagUtils.getTag(activity));
        }
    }


}
