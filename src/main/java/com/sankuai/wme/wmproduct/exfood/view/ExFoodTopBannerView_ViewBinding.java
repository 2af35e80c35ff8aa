/*
 * Connects nine view fields of ExFoodTopBannerView to children of a source view by id, and clears
 * them on unbind. Construction stores the target and performs every lookup in order. unbind throws
 * if the target was already released; otherwise it nulls each field and then the target. Both
 * methods hand control to PatchProxy first and skip their bodies when it reports support.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class ExFoodTopBannerView_ViewBinding<T extends ExFoodTopBannerView> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("72deaca45548a98c578217cc6892c96a");
    }

    /**
     * Held from construction until unbind; null marks a binding already released.
     */
    protected T target;

    @UiThread
    public ExFoodTopBannerView_ViewBinding(T target, View source) {
        Object[] objects = {target,source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "6e8802c70a8d071a756fc86a2eec5cc3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "6e8802c70a8d071a756fc86a2eec5cc3");
            return;
        }

        this.target = target;

        // mAnchor is looked up as a plain View with no class check. Every other lookup also checks
        // the class and throws IllegalStateException on a mismatch, as for a missing id.
        target.mAnchor = Utils.findRequiredView(source, R.id.anchor, "field 'mAnchor'");
        target.mBannerTab = Utils.findRequiredViewAsType(source, R.id.banner_tab, "field 'mBannerTab'", PageTab.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_tab, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        // mGroupBannerExpand, mRlGuide and mTipGroup are constraint-layout Group helpers, which
        // control the visibility of the views they reference rather than drawing content
        // themselves.
        target.mGroupBannerExpand = Utils.findRequiredViewAsType(source, R.id.group_banner_expand, "field 'mGroupBannerExpand'", Group.class);
        target.mIvExpandBannerTab = Utils.findRequiredViewAsType(source, R.id.iv_expand_banner_tab, "field 'mIvExpandBannerTab'", ImageView.class);
        // The ids rl_guide and rl_tip must resolve to Group instances, so a layout that puts
        // either id on another view class fails this lookup.
        target.mRlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'mRlGuide'", Group.class);
        target.mTvGoCollege = Utils.findRequiredViewAsType(source, R.id.tv_go_college, "field 'mTvGoCollege'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mTipGroup = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'mTipGroup'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objects = {};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "cf83d9bd9cdbe440ae80689e252bdc11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "cf83d9bd9cdbe440ae80689e252bdc11");
            return;
        }

        T target = this.target;
        // Guards against a double unbind, since target becomes null only after an earlier unbind
        // completes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field drops the banner's references to the inflated views; any
        // banner code touching these fields afterwards sees null.
        target.mAnchor = null;
        target.mBannerTab = null;
        target.mHorizontalScrollView = null;
        target.mGroupBannerExpand = null;
        target.mIvExpandBannerTab = null;
        target.mRlGuide = null;
        target.mTvGoCollege = null;
        target.mIvClose = null;
        target.mTipGroup = null;

        // Cleared after the fields so that a repeated call throws at the guard above.
        this.target = null;
    }
}
