/*
 * Binds the views of the SlaDeliveryDetailFragment layout to fields on a target fragment and wires
 * the hide button's click to the fragment's hiddenUplayout. The constructor looks up every view
 * under the given source root and assigns it to the target. unbind later clears those fields and
 * detaches the click listener. unbind may run once per binding, because a second call finds
 * bindingTarget already null and throws IllegalStateException. The hide button view is kept on the
 * binding itself so that unbind can remove its listener.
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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SlideUpLayout;

public class SlaDeliveryDetailFragment_ViewBinding<T extends SlaDeliveryDetailFragment> implements Unbinder {
    static {
        PaladinResolver.mark("d3b21b6c03ddfe33275f2e8a9e6b30bc");
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment from construction until unbind; unbind relies on a null here to detect
     * that bindings were already cleared.
     */
    protected T bindingTarget;

    /**
     * Kept as the raw View, separate from mBackDownImage, so unbind can remove the click listener
     * even after the target's fields are nulled.
     */
    private View hideButton;

    @UiThread
    public SlaDeliveryDetailFragment_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and none
        // of the lookups below run, so no field is bound by this constructor.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5804efa4ad2314e3e53cefca3ca285d9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5804efa4ad2314e3e53cefca3ca285d9");
            return;
        }
        this.bindingTarget = target;
        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class; the quoted description only feeds that error message.
        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", ViewGroup.class);
        target.mZoomInImageView = Utils.findRequiredViewAsType(source, R.id.zoom_in, "field 'mZoomInImageView'", ImageView.class);
        target.mZoomOutImageView = Utils.findRequiredViewAsType(source, R.id.zoom_out, "field 'mZoomOutImageView'", ImageView.class);
        target.mImgHomeRestraunt = Utils.findRequiredViewAsType(source, R.id.img_home_restraunt, "field 'mImgHomeRestraunt'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.view_mapview, "field 'mMapView'", MapView.class);
        target.mDeliveryRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_area, "field 'mDeliveryRecyclerView'", RecyclerView.class);
        target.mTopTipLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_tip_text_ly, "field 'mTopTipLinearLayout'", LinearLayout.class);
        target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.top_tip_text, "field 'mTopTextView'", TextView.class);
        target.mBottomTipView = Utils.findRequiredViewAsType(source, R.id.delivery_bottom_tip, "field 'mBottomTipView'", TextView.class);
        target.mSlideUpLayout = Utils.findRequiredViewAsType(source, R.id.delivery_list_ly, "field 'mSlideUpLayout'", SlideUpLayout.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both; castView then checks the same view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.hide_btn, "field 'mBackDownImage' and method 'hiddenUplayout'");
        target.mBackDownImage = Utils.castView(view, R.id.hide_btn, "field 'mBackDownImage'", ImageView.class);
        this.hideButton = view;
        // ButterKnife's debouncing listener ignores clicks that follow an accepted one before the
        // main thread re-enables clicks, so a quick double tap calls hiddenUplayout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f12af2d8c709387f8fd8575c02ca3a6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f12af2d8c709387f8fd8575c02ca3a6f");
                } else {
                    // target is the final constructor parameter captured here, not bindingTarget,
                    // so this still points at the fragment after unbind; the listener is removed
                    // in unbind so it cannot fire then.
                    target.hiddenUplayout();
                }
            }
        });
        target.mChangeWrapperText = Utils.findRequiredViewAsType(source, R.id.change_sla_package, "field 'mChangeWrapperText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e41749ba703a9dda8b5e3f10dbe6416", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e41749ba703a9dda8b5e3f10dbe6416");
            return;
        }
        T target = this.bindingTarget;
        // A null target means unbind already ran; reaching the throw below is the second-call
        // case.
        if (target != null) {
            target.mMapContainer = null;
            target.mZoomInImageView = null;
            target.mZoomOutImageView = null;
            target.mImgHomeRestraunt = null;
            target.mMapView = null;
            target.mDeliveryRecyclerView = null;
            target.mTopTipLinearLayout = null;
            target.mTopTextView = null;
            target.mBottomTipView = null;
            target.mSlideUpLayout = null;
            target.mBackDownImage = null;
            target.mChangeWrapperText = null;
            // The listener is detached before the view reference is dropped, so the view no longer
            // holds the anonymous listener and, through it, the fragment.
            this.hideButton.setOnClickListener(null);
            this.hideButton = null;
            this.bindingTarget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
