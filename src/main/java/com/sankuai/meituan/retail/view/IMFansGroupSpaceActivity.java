/*
 * Shows a nickname text view with a fixed long text and a small blue-outlined label drawn after
 * it. It plugs into the MVP base activity by supplying a layout, a presenter factory that builds a
 * MealCategoryPresenter and a network tag. It meets the group-info view contract with empty update
 * callbacks and a group id of 0. Each method except the five trivial contract ones first offers
 * its call to PatchProxy; when a patch held in changeQuickRedirect claims the method, the patch
 * runs and the body below is skipped.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.GroupInfoContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.labeltext.LabelCenterDrawable;
import com.sankuai.meituan.retail.presenter.MealCategoryPresenter;
import com.sankuai.wme.utils.DisplayUtil2;

public class IMFansGroupSpaceActivity extends RetailMVPActivity<MealCategoryPresenter> implements GroupInfoContract.GroupInfoView {
    /**
     * Static patch slot that the patch-checked methods of this class hand to PatchProxy.isSupport
     * before running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8607532678648307224L);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch claims this call, super.onActivityCreated is not reached either, so the patch
        // then owns the whole setup.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9edc14e6c74d4aa7036cd4b1d15f786b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9edc14e6c74d4aa7036cd4b1d15f786b");
            return;
        }
        super.onActivityCreated(bundle);
        // R.id.nickName must exist in the layout from getLayoutId; otherwise findViewById returns
        // null and setText throws a NullPointerException.
        TextView textView = (TextView) findViewById(R.id.nickName);
        textView.setText("我有一只小毛驴我从来都不骑，有一天我骑着毛骑上街去赶集");
        // The label goes in the right-hand compound slot; setCompoundDrawables draws a drawable
        // with the bounds it already has, which is why getLabelDrawable sets explicit bounds
        // before building.
        textView.setCompoundDrawables(null, null, getLabelDrawable("测试"), null);
    }

    /**
     * Builds a rounded label with 10dp text, 2dp corners and a 1dp stroke, sized 38 by 16 dp;
     * every size goes through DisplayUtil2.dpToPx so the builder gets pixel values.
     */
    public LabelCenterDrawable getLabelDrawable(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "114caae4ab4f61b0afbe15a227f77b5b", 4611686018427387904L)) {
            return (LabelCenterDrawable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "114caae4ab4f61b0afbe15a227f77b5b");
        }
        LabelCenterDrawable.Builder builder = new LabelCenterDrawable.Builder();
        builder.text = str;
        builder.textSize = DisplayUtil2.dpToPx(10.0f);
        builder.cornerRadius = DisplayUtil2.dpToPx(2.0f);
        // Blue outline around the label
        LabelCenterDrawable.Builder strokedBuilder = builder.setStroke(DisplayUtil2.dpToPx(1.0f), -16776961);
        strokedBuilder.shape = 0;
        // Bounds start at 0,0 because the TextView positions compound drawables itself and only
        // uses the width and height from these bounds.
        return strokedBuilder.setBounds(0, 0, DisplayUtil2.dpToPx(38.0f), DisplayUtil2.dpToPx(16.0f)).build();
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2643b41bbd3dcbc6628e4fe0e0aa8da5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2643b41bbd3dcbc6628e4fe0e0aa8da5")).intValue();
        }
        // The layout resource id is passed through Paladin.trace and that result is returned to
        // the base activity.
        return Paladin.trace(R.layout.retail_im_fans_group_layout);
    }

    @Override
    public PresenterProvider2<MealCategoryPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "111945da7bdf8640efb45232717eaa0e", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "111945da7bdf8640efb45232717eaa0e");
        }
        // Each getPresenter call builds a new MealCategoryPresenter; the provider keeps no
        // instance of its own.
        return new PresenterProvider2<MealCategoryPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final MealCategoryPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94e2712c27bcf2060f56555b04fa5798", 4611686018427387904L)) {
                    return (MealCategoryPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94e2712c27bcf2060f56555b04fa5798");
                }
                return new MealCategoryPresenter();
            }
        };
    }

    @Override
    public String getNetTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85805a904e80716847621f918fda6f3e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85805a904e80716847621f918fda6f3e");
        }
        // Uses the inherited getNetWorkTag rather than defining a tag of its own.
        return getNetWorkTag();
    }

    /**
     * This and the next two group-info callbacks do nothing, so presenter updates leave the screen
     * unchanged.
     */
    @Override
    public void updateGroupInfoView() {
    }

    @Override
    public void updateGroupMemberView() {
    }

    @Override
    public void updateGroupNoticeView() {
    }

    @Override
    public long getGidByIntent() {
        // Reports group id 0 no matter which intent started the activity.
        return 0;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        // The activity itself is the lifecycle owner given to the presenter side.
        return this;
    }
}
