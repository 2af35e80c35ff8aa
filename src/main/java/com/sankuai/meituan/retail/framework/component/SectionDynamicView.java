/*
 * Renders a section header in the dynamic product form. It fills the header's label and sub-label
 * from a SectionTypeAttrBean, and turns the createSection entry into a quick-input header whose
 * tip icon opens QuickInputTipFragment. bindView and createController cast the generic bean to
 * SectionTypeAttrBean and hand it to private helpers. The annotated view fields are filled by
 * SectionDynamicView_ViewBinding before any binding happens.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.SectionTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

/**
 * @description section区
 */
public class SectionDynamicView extends DynamicAttrComponent2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Title of the section; for createSection it is replaced by the quick-input string.
     */
    @BindView(R.id.section)
    public TextView mSectionText;

    @BindView(R.id.subLabel)
    public TextView mSubLabel;

    @BindView(R.id.tipIcon)
    public ImageView tipIcon;

    @BindView(R.id.rl_root_view)
    public RelativeLayout rlRootView;


    static {
        com.meituan.android.paladin.b.a("890737a162396dcc608bb512045c50dd");
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8c5f2e260b38a7efd5ff7eebc27771b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8c5f2e260b38a7efd5ff7eebc27771b");
        }
        return com.meituan.android.paladin.b.a(R.layout.retail_product_dynamic_section_layout);
    }

    @Override
    public final void bindView(View view, DynamicAttrBean dynamicAttrBean) {
        // A bean of any other subtype throws ClassCastException here; a null bean passes the cast
        // and is handled in bindSectionData.
        bindSectionData(view, (SectionTypeAttrBean) dynamicAttrBean);
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean dynamicBaseBean) {
        return getSectionController((SectionTypeAttrBean) dynamicBaseBean);
    }

    private void bindSectionData(View view, SectionTypeAttrBean sectionTypeAttrBean) {
        if (PatchProxy.isSupport(new Object[]{view, sectionTypeAttrBean}, this, changeQuickRedirect, false, "448691f60b3f0da09692207c586c77d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, sectionTypeAttrBean}, this, changeQuickRedirect, false, "448691f60b3f0da09692207c586c77d7");
            return;
        }
        // The base binding runs before the null check, so it still receives a null bean; nothing
        // else is bound in that case.
        super.bindView(view, sectionTypeAttrBean);
        if (sectionTypeAttrBean == null) {
            return;
        }
        setLoading(sectionTypeAttrBean.visibility);
        mSectionText.setText(sectionTypeAttrBean.label);
        mSubLabel.setText(sectionTypeAttrBean.subLabel);
        // A String switch throws NullPointerException on a null key, so every non-null bean must
        // carry a key. Keys other than createSection keep the plain label and sub-label set above.
        switch (sectionTypeAttrBean.key) {
            case "createSection":
                // The cast requires the host to be RetailDynamicProductActivity. When that
                // activity was opened for editing, the whole header row is hidden, yet the steps
                // below still run.
                if (((RetailDynamicProductActivity) getActivity()).isFromEdit()) {
                    rlRootView.setVisibility(View.GONE);
                }

                mSectionText.setText(R.string.retail_section_quick_input);
                mSubLabel.setVisibility(View.GONE);
                tipIcon.setVisibility(View.VISIBLE);
                tipIcon.setOnClickListener(new SectionDynamicView$1(this));
                break;
            default:
                break;
        }
    }

    private AbstractDynamicViewController getSectionController(SectionTypeAttrBean sectionTypeAttrBean) {
        return null;
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        return null;
    }
}
