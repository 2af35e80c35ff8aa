/*
 * Header card for health orders. createView inflates the header layout and keeps both the root
 * view and its description TextView in fields, so later text updates can reach the view without
 * another lookup.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.FooterCard;

/**
 * 保健订单头部
 */
public final class HealthOrderHeaderHolder extends FooterCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until createView has run, so no text can be set before the view is inflated.
     */
    public TextView descText;

    static {
        Paladin.record(3260325278611810784L);
    }

    public HealthOrderHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public final View createView(ViewGroup parent) {
        // When PatchProxy reports a registered redirect for this method, the redirected code
        // supplies the view and the inflation below is skipped.
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "5b869729c2d1fb2b5046f01884b3826d", 4611686018427387904L)) {
            return (View)PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "5b869729c2d1fb2b5046f01884b3826d");
        } else {
            // attachToRoot is false, so the caller decides when the view is added to the parent;
            // headerView is a field inherited from the superclass.
            this.headerView = this.inflater.inflate(Paladin.trace(R.layout.retail_order_health_header), parent, false);
            this.descText = (TextView)this.headerView.findViewById(R.id.health_order_desc);
            return this.headerView;
        }
    }

    private void setDesc(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, "3f597a41dfffd0c4098d3d9904d21f4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, "3f597a41dfffd0c4098d3d9904d21f4e");
        } else {
            this.descText.setText(desc);
        }
    }
}
