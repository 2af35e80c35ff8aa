/*
 * Wires a CategorySelectAndTemplateFragment to the views of its inflated layout, then releases
 * them. The constructor looks up each required view by resource id and assigns it to the
 * fragment's fields. It also attaches debounced click listeners that call back into the fragment's
 * submit, fold and template-viewing methods. Views that carry a listener are kept in this object's
 * own fields so that unbind can detach those listeners. unbind must run once, after the
 * constructor; it clears both the fragment's view fields and this object's references.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.widgets.RetailShopCategoryFlowLayout;

public class CategorySelectAndTemplateFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being bound; set in the constructor and nulled by unbind, which treats null as the
     * sign that bindings were already cleared.
     */
    public CategorySelectAndTemplateFragment target;
    /**
     * Kept only so unbind can remove the submit listener; the fragment's mTvSubmit field points to
     * the same view.
     */
    public View viewSubmit;
    public View viewRlSubmit;
    /**
     * This view and the two template views below have click handlers but no fragment field, so
     * these fields are the only references unbind can use to detach them.
     */
    public View viewUnfoldNotNow;
    public View viewUnfoldViewTemplate;
    public View viewFoldViewTemplate;

    static {
        Paladin.record(6619726271610356486L);
    }

    /**
     * Expects the passed view to hold every id looked up below, so it runs after that layout has
     * been inflated.
     */
    @UiThread
    public CategorySelectAndTemplateFragment_ViewBinding(final CategorySelectAndTemplateFragment categorySelectAndTemplateFragment, View view) {
        this.target = categorySelectAndTemplateFragment;
        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has a different type. A layout that drops one of these ids fails here instead of leaving
        // a null field in the fragment.
        categorySelectAndTemplateFragment.mTextViewTitle = Utils.findRequiredViewAsType(view, R.id.tv_batch_category, "field 'mTextViewTitle'", TextView.class);
        categorySelectAndTemplateFragment.mRecyclerViewFirstLevel = Utils.findRequiredViewAsType(view, R.id.rv_first_level, "field 'mRecyclerViewFirstLevel'", RecyclerView.class);
        categorySelectAndTemplateFragment.mRecyclerViewSecondLevel = Utils.findRequiredViewAsType(view, R.id.rv_second_level, "field 'mRecyclerViewSecondLevel'", RecyclerView.class);
        categorySelectAndTemplateFragment.mCategoryDivider = Utils.findRequiredView(view, R.id.view_h_divider, "field 'mCategoryDivider'");
        categorySelectAndTemplateFragment.mLlCategoryLessUnfold = Utils.findRequiredView(view, R.id.ll_category_less_unfold, "field 'mLlCategoryLessUnfold'");
        categorySelectAndTemplateFragment.mLlCategoryLessFold = Utils.findRequiredView(view, R.id.ll_category_less_fold, "field 'mLlCategoryLessFold'");
        categorySelectAndTemplateFragment.mLlCategorySuggest = Utils.findRequiredView(view, R.id.ll_category_suggest, "field 'mLlCategorySuggest'");
        categorySelectAndTemplateFragment.mFlowLayout = Utils.findRequiredViewAsType(view, R.id.retail_flow_layout, "field 'mFlowLayout'", RetailShopCategoryFlowLayout.class);
        // Looked up once as a plain View and then cast, because this one view both fills mTvSubmit
        // and receives the clickSubmit listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_submit, "field 'mTvSubmit' and method 'clickSubmit'");
        categorySelectAndTemplateFragment.mTvSubmit = Utils.castView(findRequiredView, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        this.viewSubmit = findRequiredView;
        // The anonymous listener captures the fragment through the final constructor parameter, so
        // the view keeps the fragment reachable until unbind removes the listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                categorySelectAndTemplateFragment.clickSubmit();
            }
        });
        // The submit row and the submit text both route to clickSubmit, so a tap on either one
        // submits.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_submit, "field 'mRlSubmit' and method 'clickSubmit'");
        categorySelectAndTemplateFragment.mRlSubmit = Utils.castView(findRequiredView2, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
        this.viewRlSubmit = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                categorySelectAndTemplateFragment.clickSubmit();
            }
        });
        categorySelectAndTemplateFragment.mTvFoldTitle = Utils.findRequiredViewAsType(view, R.id.tv_fold_title, "field 'mTvFoldTitle'", TextView.class);
        categorySelectAndTemplateFragment.mTvUnfoldTitle = Utils.findRequiredViewAsType(view, R.id.tv_unfold_title, "field 'mTvUnfoldTitle'", TextView.class);
        // Not-now has no fragment field; it is bound only to trigger foldExtraView.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_unfold_not_now, "method 'foldExtraView'");
        this.viewUnfoldNotNow = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                categorySelectAndTemplateFragment.foldExtraView();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_unfold_view_template, "method 'click2ViewTemplate'");
        this.viewUnfoldViewTemplate = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                // Unlike the other handlers, this one passes the clicked view to the fragment.
                // Both template buttons share click2ViewTemplate, and that argument is the only
                // thing that differs between their calls.
                categorySelectAndTemplateFragment.click2ViewTemplate(view2);
            }
        });
        // Folded-state counterpart of the template button above, routed to the same method.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_fold_view_template, "method 'click2ViewTemplate'");
        this.viewFoldViewTemplate = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                categorySelectAndTemplateFragment.click2ViewTemplate(view2);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw instead of running again on fields that are
     * already null. After that, the fragment's view fields are nulled and each listener is
     * detached, so neither this binding nor the views keep the fragment reachable.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CategorySelectAndTemplateFragment categorySelectAndTemplateFragment = this.target;
        if (categorySelectAndTemplateFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        categorySelectAndTemplateFragment.mTextViewTitle = null;
        categorySelectAndTemplateFragment.mRecyclerViewFirstLevel = null;
        categorySelectAndTemplateFragment.mRecyclerViewSecondLevel = null;
        categorySelectAndTemplateFragment.mCategoryDivider = null;
        categorySelectAndTemplateFragment.mLlCategoryLessUnfold = null;
        categorySelectAndTemplateFragment.mLlCategoryLessFold = null;
        categorySelectAndTemplateFragment.mLlCategorySuggest = null;
        categorySelectAndTemplateFragment.mFlowLayout = null;
        categorySelectAndTemplateFragment.mTvSubmit = null;
        categorySelectAndTemplateFragment.mRlSubmit = null;
        categorySelectAndTemplateFragment.mTvFoldTitle = null;
        categorySelectAndTemplateFragment.mTvUnfoldTitle = null;
        // Each listener is removed before its reference is dropped, because once the field is null
        // this object has no handle left to that view.
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewRlSubmit.setOnClickListener(null);
        this.viewRlSubmit = null;
        this.viewUnfoldNotNow.setOnClickListener(null);
        this.viewUnfoldNotNow = null;
        this.viewUnfoldViewTemplate.setOnClickListener(null);
        this.viewUnfoldViewTemplate = null;
        this.viewFoldViewTemplate.setOnClickListener(null);
        this.viewFoldViewTemplate = null;
    }
}
