/*
 * Binds the views of LogisticsFeeActivity's layout to the activity's public view fields and
 * connects the commit button to commitTipFee. ButterKnife.inject in onCreate calls inject, which
 * must run before any code touches those fields. reset nulls the same nine fields again. Each
 * method first asks PatchProxy.isSupport and, on a redirect, hands the call to accessDispatch
 * instead of running its body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsFeeActivity$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsFeeActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca11614b5e8cfdf16d214637c148933d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca11614b5e8cfdf16d214637c148933d", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the root the finder searches; when the activity injects itself it is the activity.
     * Views are looked up by id one by one and cast to the field's declared type.
     */
    public static void inject(ButterKnife.Finder finder, LogisticsFeeActivity logisticsFeeActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, logisticsFeeActivity, obj}, null, changeQuickRedirect, true, "9ae0706d59face14b236382925d7c56a", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticsFeeActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, logisticsFeeActivity, obj}, null, changeQuickRedirect, true, "9ae0706d59face14b236382925d7c56a", new Class[]{ButterKnife.Finder.class, LogisticsFeeActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the inflated layout, so every id listed here must exist in activity_logistics_fee.
        logisticsFeeActivity.feeTitle = (TextView) finder.findRequiredView(obj, R.id.fee_title, "field 'feeTitle'");
        logisticsFeeActivity.divider = finder.findRequiredView(obj, R.id.divider, "field 'divider'");
        logisticsFeeActivity.recyclerView = (RecyclerView) finder.findRequiredView(obj, R.id.recycle_view, "field 'recyclerView'");
        logisticsFeeActivity.emptyImg = finder.findRequiredView(obj, R.id.empty_img, "field 'emptyImg'");
        logisticsFeeActivity.emptyTxt = finder.findRequiredView(obj, R.id.empty_txt, "field 'emptyTxt'");
        logisticsFeeActivity.feeContent = (TextView) finder.findRequiredView(obj, R.id.fee_content, "field 'feeContent'");
        logisticsFeeActivity.tipLayout = finder.findRequiredView(obj, R.id.tip_layout, "field 'tipLayout'");
        logisticsFeeActivity.tipContent = (TextView) finder.findRequiredView(obj, R.id.tip_content, "field 'tipContent'");
        // The commit button is both stored in a field and given a click handler, which is why its
        // description names the field and the method.
        View findRequiredView = finder.findRequiredView(obj, R.id.commit_fee, "field 'commitFee' and method 'commitTipFee'");
        logisticsFeeActivity.commitFee = (Button) findRequiredView;
        // The anonymous listener captures the activity parameter, so a click calls commitTipFee on
        // that same instance. A redirect from its own PatchProxy guard replaces that call.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0ebd971c0ed7cedeb7513938c54a4734", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0ebd971c0ed7cedeb7513938c54a4734", new Class[]{View.class}, Void.TYPE);
                } else {
                    logisticsFeeActivity.commitTipFee();
                }
            }
        });
    }

    /**
     * Clears every view reference that inject set so the activity no longer holds its views. It
     * does not remove the click listener installed on the commit button.
     */
    public static void reset(LogisticsFeeActivity logisticsFeeActivity) {
        if (PatchProxy.isSupport(new Object[]{logisticsFeeActivity}, null, changeQuickRedirect, true, "daf7b268e1a62327c610818412e8cad0", 4611686018427387904L, new Class[]{LogisticsFeeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logisticsFeeActivity}, null, changeQuickRedirect, true, "daf7b268e1a62327c610818412e8cad0", new Class[]{LogisticsFeeActivity.class}, Void.TYPE);
            return;
        }
        logisticsFeeActivity.feeTitle = null;
        logisticsFeeActivity.divider = null;
        logisticsFeeActivity.recyclerView = null;
        logisticsFeeActivity.emptyImg = null;
        logisticsFeeActivity.emptyTxt = null;
        logisticsFeeActivity.feeContent = null;
        logisticsFeeActivity.tipLayout = null;
        logisticsFeeActivity.tipContent = null;
        logisticsFeeActivity.commitFee = null;
    }
}
