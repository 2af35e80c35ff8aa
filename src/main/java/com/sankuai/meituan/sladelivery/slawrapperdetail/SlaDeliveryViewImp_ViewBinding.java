/*
 * Copies the views of a SlaDeliveryViewImp from a source hierarchy into the target's fields and
 * routes clicks on the hide button to its hiddenUplayout, then undoes all of it in unbind. The
 * constructor must run first, and unbind clears the target reference, so a second unbind throws.
 * The hide button is held in its own field only so unbind can detach the listener it was given.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.SlideUpLayout;

import pnf.this_.object.does.not.Exist;

public class SlaDeliveryViewImp_ViewBinding implements Unbinder {
    /**
     * Checked by PatchProxy.isSupport in the constructor and in unbind; when it reports a
     * replacement, PatchProxy.accessDispatch runs instead and the method returns without doing its
     * own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SlaDeliveryViewImp target;
    /**
     * Same view as the target's mBackDownImage, kept here so unbind can remove its click listener.
     */
    private View hideButton;

    @UiThread
    public SlaDeliveryViewImp_ViewBinding(SlaDeliveryViewImp target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "55ec6e0eb8d411d86b936cfa5373cc2c", 6917529027641081856L, new Class[]{SlaDeliveryViewImp.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "55ec6e0eb8d411d86b936cfa5373cc2c", new Class[]{SlaDeliveryViewImp.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup searches source for the id and casts it, and the quoted field name goes into
        // the error thrown when the view is absent or of another type, so a layout change fails
        // here rather than later.
        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", ViewGroup.class);
        target.mZoomInImageView = Utils.findRequiredViewAsType(source, R.id.zoom_in, "field 'mZoomInImageView'", ImageView.class);
        target.mZoomOutImageView = Utils.findRequiredViewAsType(source, R.id.zoom_out, "field 'mZoomOutImageView'", ImageView.class);
        target.mImgHomeRestraunt = Utils.findRequiredViewAsType(source, R.id.img_home_restraunt, "field 'mImgHomeRestraunt'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.view_mapview, "field 'mMapView'", MapView.class);
        target.mCommonActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mCommonActionBar'", CommonActionBar.class);
        target.mDeliveryRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_area, "field 'mDeliveryRecyclerView'", RecyclerView.class);
        target.mTopTipLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_tip_text_ly, "field 'mTopTipLinearLayout'", LinearLayout.class);
        target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.top_tip_text, "field 'mTopTextView'", TextView.class);
        target.mBottomTipView = Utils.findRequiredViewAsType(source, R.id.delivery_bottom_tip, "field 'mBottomTipView'", TextView.class);
        target.mSlideUpLayout = Utils.findRequiredViewAsType(source, R.id.delivery_list_ly, "field 'mSlideUpLayout'", SlideUpLayout.class);
        // Fetched as a plain View first because this one view feeds both the mBackDownImage field
        // and the click binding.
        View view = Utils.findRequiredView(source, R.id.hide_btn, "field 'mBackDownImage' and method 'hiddenUplayout'");
        target.mBackDownImage = Utils.castView(view, R.id.hide_btn, "field 'mBackDownImage'", ImageView.class);
        this.hideButton = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another, so a
        // quick double tap calls hiddenUplayout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.record(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3d461817fce798e29f26f47666881660", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3d461817fce798e29f26f47666881660", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls through the captured constructor parameter, not this.target, so
                    // nulling the field in unbind would not stop it; removing the listener in
                    // unbind does.
                    target.hiddenUplayout();
                }
            }
        });
        target.mChangeWrapperText = Utils.findRequiredViewAsType(source, R.id.change_sla_package, "field 'mChangeWrapperText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bf0d29125f233afd896a9212646cc5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bf0d29125f233afd896a9212646cc5a", new Class[0], Void.TYPE);
            return;
        }
        SlaDeliveryViewImp target = this.target;
        // A second unbind ends here because the first call nulled target, so the state is reported
        // instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The thirteen fields nulled here are exactly the ones the constructor set, so adding a
        // binding there needs a matching line here.
        target.mMapContainer = null;
        target.mZoomInImageView = null;
        target.mZoomOutImageView = null;
        target.mImgHomeRestraunt = null;
        target.mMapView = null;
        target.mCommonActionBar = null;
        target.mDeliveryRecyclerView = null;
        target.mTopTipLinearLayout = null;
        target.mTopTextView = null;
        target.mBottomTipView = null;
        target.mSlideUpLayout = null;
        target.mBackDownImage = null;
        target.mChangeWrapperText = null;
        // Detaching the listener before dropping the reference keeps later taps from reaching the
        // released view through the captured target.
        this.hideButton.setOnClickListener(null);
        this.hideButton = null;
    }
}
