/*
 * Shows one report entry row in a dynamic attribute form, filling a label and sub-label from a
 * ReportTypeAttrBean and forwarding clicks on the container to its controller. The row inflates
 * its own layout at full width and a fixed 54 dp height. bindView writes the text,
 * createController builds a ReportEntryController for any non-null key, and onBindFinished hooks
 * the controller's item click listener onto the container. Nearly every method starts with a
 * PatchProxy guard that can hand the call elsewhere and skip the local body.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.ReportEntryController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.ReportTypeAttrBean;
import com.sankuai.wme.utils.DisplayUtil2;

public class ReportDynamicView extends DynamicAttrComponent2<ReportTypeAttrBean> {
    /**
     * Static hook read by the PatchProxy guard in every method except getEditableViews.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.layout.retail_view_price_tips_card)
    public LinearLayout mLlContainer;

    @BindView(2131498024)
    public TextView mTvLable;

    @BindView(2131498304)
    public TextView mTvSubLable;

    static {
        Paladin.record(-5731385817614221842L);
    }

    /**
     * Passes the layout resource through Paladin.trace and returns that result as the layout id to
     * inflate.
     */
    @Override
    public final int getLayoutId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "7ea8d5e1dbb42f57685251d6f2f24595", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "7ea8d5e1dbb42f57685251d6f2f24595")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_dynamic_report_layout);
    }

    /**
     * Both null checks matter because the container is set only by the binding and controller can
     * be null; if either is missing, the container gets no click listener here.
     */
    @Override
    public final void onBindFinished() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "0f0cdeb2dd27daa754ae90f997117689", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "0f0cdeb2dd27daa754ae90f997117689");
            return;
        }
        if (this.mLlContainer != null && this.controller != null) {
            this.mLlContainer.setOnClickListener(this.controller.getOnItemClickListerner());
        }
    }

    /**
     * Returns a new two-element array on each call, container first and then the sub-label; either
     * entry is null before binding or after unbind.
     */
    @Override
    @Nullable
    public final View[] getEditableViews() {
        return new View[]{this.mLlContainer, this.mTvSubLable};
    }

    /**
     * super.bindView runs first with the same arguments, even when the bean is null; with a null
     * bean nothing else changes, so both text views keep their previous text.
     */
    @Override
    public final void bindView(View view, ReportTypeAttrBean reportTypeAttrBean) {
        Object[] objArr = {view, reportTypeAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d5a70e08ed42eb372d9ce96771d6929", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d5a70e08ed42eb372d9ce96771d6929");
            return;
        }
        super.bindView(view, reportTypeAttrBean);
        if (reportTypeAttrBean != null) {
            // The bean's visibility flag drives setLoading, and label and subLabel go straight
            // into the two text views.
            setLoading(reportTypeAttrBean.visibility);
            this.mTvLable.setText(reportTypeAttrBean.label);
            this.mTvSubLable.setText(reportTypeAttrBean.subLabel);
        }
    }

    /**
     * Width -1 is LayoutParams.MATCH_PARENT, so the row fills its parent's width, while the height
     * is 54 dp converted to pixels by DisplayUtil2.dpToPx.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParamsOverride() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "29d51224038773dad368bd1da402b570", 4611686018427387904L)) {
            return (ViewGroup.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "29d51224038773dad368bd1da402b570");
        }
        return new LinearLayout.LayoutParams(-1, DisplayUtil2.dpToPx(54.0f));
    }

    @Override
    public final AbstractDynamicViewController createController(ReportTypeAttrBean reportTypeAttrBean) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{reportTypeAttrBean}, this, changeQuickRedirect2, false, "1818ed48a45d54e9e5bf475a056297a3", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{reportTypeAttrBean}, this, changeQuickRedirect2, false, "1818ed48a45d54e9e5bf475a056297a3");
        } else if (reportTypeAttrBean == null || reportTypeAttrBean.key == null) {
            return null;
        } else {
            // every key, known or not, gets the report entry controller
            String str = reportTypeAttrBean.key;
            // 65535 marks no match. The hashCode test is a cheap prefilter and equals confirms the
            // match, so "productReport" sets the marker to 0 and any other key keeps 65535.
            char c = 65535;
            if (str.hashCode() == 1000824579 && str.equals("productReport")) {
                c = 0;
            }
            if (c == 0) {
                return new ReportEntryController(this);
            }
            return new ReportEntryController(this);
        }
    }

    /**
     * Runs the same steps as bindView and passes the same PatchProxy key string.
     */
    private void bindReportView(View view, ReportTypeAttrBean reportTypeAttrBean) {
        Object[] objArr = {view, reportTypeAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d5a70e08ed42eb372d9ce96771d6929", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d5a70e08ed42eb372d9ce96771d6929");
            return;
        }
        super.bindView(view, reportTypeAttrBean);
        if (reportTypeAttrBean != null) {
            setLoading(reportTypeAttrBean.visibility);
            this.mTvLable.setText(reportTypeAttrBean.label);
            this.mTvSubLable.setText(reportTypeAttrBean.subLabel);
        }
    }

    /**
     * Follows the same null rules and key check as createController: null for a null bean or key,
     * otherwise a new ReportEntryController.
     */
    private AbstractDynamicViewController createReportController(ReportTypeAttrBean reportTypeAttrBean) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{reportTypeAttrBean}, this, changeQuickRedirect2, false, "1818ed48a45d54e9e5bf475a056297a3", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{reportTypeAttrBean}, this, changeQuickRedirect2, false, "1818ed48a45d54e9e5bf475a056297a3");
        } else if (reportTypeAttrBean == null || reportTypeAttrBean.key == null) {
            return null;
        } else {
            String str = reportTypeAttrBean.key;
            char c = 65535;
            if (str.hashCode() == 1000824579 && str.equals("productReport")) {
                c = 0;
            }
            if (c == 0) {
                return new ReportEntryController(this);
            }
            return new ReportEntryController(this);
        }
    }
}
