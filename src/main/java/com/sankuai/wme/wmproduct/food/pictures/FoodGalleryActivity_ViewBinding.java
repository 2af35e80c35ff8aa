/*
 * Connects FoodGalleryActivity's view fields to the views of its layout and wires clicks on the
 * tip view to jumpAddPictureTip. The public constructor looks each view up by id under the given
 * source view and fails if one is missing or has the wrong type. unbind reverses every assignment
 * and can succeed only once per binding.
 */
package com.sankuai.wme.wmproduct.food.pictures;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;

public class FoodGalleryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodGalleryActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View tvMessageJumpTip;

    static {
        Paladin.record(-4391967245759211176L);
    }

    @UiThread
    private FoodGalleryActivity_ViewBinding(FoodGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "164924e230df960c328b62d581ef4661", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "164924e230df960c328b62d581ef4661");
        }
    }

    @UiThread
    public FoodGalleryActivity_ViewBinding(final FoodGalleryActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "432959ff7b8ecf86e719da2160a16e41", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "432959ff7b8ecf86e719da2160a16e41");
            return;
        }
        this.target = target;
        // The quoted field and method names only label the error raised when a view is absent.
        target.mPicGrids = Utils.findRequiredViewAsType(source, R.id.pic_grids, "field 'mPicGrids'", GridViewWithHeaderAndFooter.class);
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        target.mNoResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'mNoResult'", LinearLayout.class);
        target.mPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'mPictures'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
        View view = Utils.findRequiredView(source, R.id.tv_message_jump_tip, "method 'jumpAddPictureTip'");
        this.tvMessageJumpTip = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
        // jumpAddPictureTip once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.jumpAddPictureTip();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodGalleryActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPicGrids = null;
        target.mSearchHint = null;
        target.mNoResult = null;
        target.mPictures = null;
        target.mRefreshLayout = null;
        target.mNoResultEmptyView = null;
        // Removing the listener drops the anonymous class's reference to the activity, which held
        // target for doClick.
        this.tvMessageJumpTip.setOnClickListener(null);
        this.tvMessageJumpTip = null;
    }
}
