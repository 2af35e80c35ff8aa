/*
 * Drives a form row with a left label and a right-hand fold/expand toggle made of a text and an
 * arrow, and leaves the toggle's click behaviour and the two analytics indexes to subclasses.
 * bindBean registers the component as a scroll listener on the activity and gives both toggle
 * views one subclass-supplied listener. refresh removes that scroll listener. Each time
 * bindScrollView runs, it checks whether the row is on screen and reports an exposure the first
 * time it is, using hasExposed as the guard. Click and exposure reports choose their page id from
 * the mode held in the activity's DynamicProductViewModel.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.constant.IntentKeyConstant;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.util.ViewVisibilityUtils;

/**
 * Subclasses supply createClickListener, getButtonIndex and getIndex; the layout, the bean
 * binding, the scroll handling and the refresh steps are final here.
 */
public abstract class BaseFoldUIStateDynamicView<T extends DynamicAttrBean> extends DynamicAttrComponent2<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.retail_dynamic_ui_state_left_tv)
    public TextView textViewLeft;
    @BindView(R.id.retail_fold_ui_state_right_tv)
    public TextView textViewState;
    @BindView(R.id.retail_fold_ui_state_right_arrow)
    public ImageView imageArrowDown;

    /**
     * A single Rect created in the constructor and handed to ViewVisibilityUtils.isViewVisible on
     * every check, so no new Rect is made for each scroll.
     */
    public Rect visibleRect;
    /**
     * No code shown here resets this flag, so bindScrollView reports an exposure at most once per
     * instance.
     */
    public boolean hasExposed;// 是否有过曝光

    public BaseFoldUIStateDynamicView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped; every method in these files with this check works the same
        // way.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ea4a2cca9cc346e2099ee8a4841fcc1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ea4a2cca9cc346e2099ee8a4841fcc1");
            return;
        }
        this.visibleRect = new Rect();
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dac9740c928baac957366f61c654a095", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dac9740c928baac957366f61c654a095")).intValue();
        }
        // The layout must contain the three views bound above, or the generated binding fails when
        // it looks them up.
        return Paladin.trace(R.layout.retail_product_fold_ui_state_layout);
    }

    @Override
    public final void bindBean(View view, T t) {
        Object[] objArr = {view, t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16c4369f9af947dbe93feffc3bbad895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16c4369f9af947dbe93feffc3bbad895");
            return;
        }
        super.bindBean(view, t);
        // With a null bean only the superclass binding runs: no scroll listener is registered and
        // the toggle gets no click listener.
        if (t != null) {
            // This call is paired with removeScrollListener in refresh, so the row only gets
            // scroll callbacks between a bind and the next refresh.
            this.activity.addScrollListener(this);
            // createClickListener is called once per bind, and the text and the arrow share that
            // one listener, so a tap on either one acts the same.
            View.OnClickListener createClickListener = createClickListener();//每个view重写的方法
            this.textViewState.setOnClickListener(createClickListener);
            this.imageArrowDown.setOnClickListener(createClickListener);
        }
    }

    /**
     * 区分从哪个进操作Activity
     */
    @IntentKeyConstant.RetailEditFoodActivity
    private int isNotFromEdit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd37f8c1d8b8c93d2acc2e8b86594339", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd37f8c1d8b8c93d2acc2e8b86594339")).intValue();
        }
        // ViewModelProviders.of(activity) gives every component in the same activity the same
        // DynamicProductViewModel, so they all read the same mode. A value of 1 selects the first
        // page id in reportClick and isVisible, and any other value selects the second.
        return ViewModelProviders.of(this.activity).get(DynamicProductViewModel.class).mode;
    }

    @Override
    public final void bindScrollView(@NonNull ScrollView scrollView) {
        Object[] objArr = {scrollView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60a7b8e90231f12b072e0a4380eff5de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60a7b8e90231f12b072e0a4380eff5de");
            return;
        }
        super.bindScrollView(scrollView);
        // Example: the first call that finds the row inside the scroll view sets hasExposed and
        // reports. Later visible calls report nothing, because the flag is set before isVisible
        // runs.
        if (ViewVisibilityUtils.isViewVisible(this.rootView, scrollView, this.visibleRect) && !this.hasExposed) {
            this.hasExposed = true;
            isVisible();
        }
    }

    /**
     * Sends a click event carrying getIndex and getButtonIndex. It is public and is not called in
     * this file.
     */
    public final void reportClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fbb9b024068e01c530ed6752e18ea21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3fbb9b024068e01c530ed6752e18ea21");
        } else if (isNotFromEdit() == 1) {
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_kwjh0r80_mc").addParam("index", Integer.valueOf(getIndex())).addParam("button_nm", Integer.valueOf(getButtonIndex())).sendClick();
        } else {
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_kwjh0r80_mc").addParam("index", Integer.valueOf(getIndex())).addParam("button_nm", Integer.valueOf(getButtonIndex())).sendClick();
        }
    }

    // 上报曝光事件
    private void isVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b78adcd3a0ee681f59756c91831d867f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b78adcd3a0ee681f59756c91831d867f");
        } else if (isNotFromEdit() == 1) {
            // Unlike reportClick, this sends a view event; the page id is chosen by the same mode
            // test.
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_shangou_online_e_y9b2k0km_mv").addParam("index", Integer.valueOf(getIndex())).addParam("button_nm", Integer.valueOf(getButtonIndex())).sendView();
        } else {
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_shangou_online_e_y9b2k0km_mv").addParam("index", Integer.valueOf(getIndex())).addParam("button_nm", Integer.valueOf(getButtonIndex())).sendView();
        }
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec4bc8d4a69c304149d48cfe76f626d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec4bc8d4a69c304149d48cfe76f626d1");
            return;
        }
        super.refresh();
        // After a refresh the row gets no more scroll callbacks, so exposure checks stop until
        // bindBean registers the row again.
        this.activity.removeScrollListener(this);
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // Returns null, so the row offers no editable views.
        return null;
    }

    public final void updateFoldState(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1381a03aef0cb28c754f02d78dae302b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1381a03aef0cb28c754f02d78dae302b");
            return;
        }
        // true shows the expand text with a down arrow, and false shows the fold text with an up
        // arrow.
        if (z) {
            this.textViewState.setText(R.string.retail_dynamic_expand);
            this.imageArrowDown.setImageResource(Paladin.trace(R.drawable.retail_black_arrow_down));
        } else {
            this.textViewState.setText(R.string.retail_dynamic_fold);
            this.imageArrowDown.setImageResource(Paladin.trace(R.drawable.retail_black_arrow_up));
        }
        // The exposure event is sent on every fold-state change, whatever hasExposed holds.
        isVisible();
    }

    /**
     * Called once in each non-null bindBean, and its result is set on both the state text and the
     * arrow.
     */
    public abstract View.OnClickListener createClickListener();

    /**
     * Sent as the button_nm parameter of both the click and the exposure events.
     */
    public abstract int getButtonIndex();

    /**
     * Sent as the index parameter of both the click and the exposure events.
     */
    public abstract int getIndex();
}
