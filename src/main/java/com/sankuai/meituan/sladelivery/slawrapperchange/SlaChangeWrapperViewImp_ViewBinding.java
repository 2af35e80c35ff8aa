/*
 * Fills the ten view fields of a SlaChangeWrapperViewImp from the container given to
 * ButterKnife.bind, and clears them again in unbind. Each field is looked up by its id with
 * findRequiredViewAsType, so a layout that lacks one of these ids, or holds another view type
 * under one, makes construction throw. unbind sets every field and the stored target to null, and
 * a second call throws. The view's methods that null-check their fields then do nothing instead of
 * touching released views.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class SlaChangeWrapperViewImp_ViewBinding<T extends SlaChangeWrapperViewImp> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null after unbind, and the check in unbind relies on that.
     */
    protected T target;

    static {
        b.a("44cf694edd69f7553d5e93b19adc0138");
    }

    @UiThread
    public SlaChangeWrapperViewImp_ViewBinding(T target, View source) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and no
        // field is assigned.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "0c99953e003534c1acd1375e7be0fbc0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "0c99953e003534c1acd1375e7be0fbc0");
            return;
        }
        this.target = target;

        // The class argument decides the cast: the id must resolve to a view of that class, or the
        // lookup throws with the quoted field name in its message.
        target.mZoomInImageView = Utils.findRequiredViewAsType(source, R.id.zoom_in, "field 'mZoomInImageView'", ImageView.class);
        target.mZoomOutImageView = Utils.findRequiredViewAsType(source, R.id.zoom_out, "field 'mZoomOutImageView'", ImageView.class);
        target.mImgHomeRestraunt = Utils.findRequiredViewAsType(source, R.id.img_home_restraunt, "field 'mImgHomeRestraunt'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.view_mapview, "field 'mMapView'", MapView.class);
        target.mConfirmBottomTip = Utils.findRequiredViewAsType(source, R.id.confirm_bottom_tip, "field 'mConfirmBottomTip'", TextView.class);
        target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_wrapper, "field 'mConfirmButton'", TextView.class);
        target.mTopTipContent = Utils.findRequiredViewAsType(source, R.id.top_tip_content, "field 'mTopTipContent'", TextView.class);
        target.mTopTipClickableText = Utils.findRequiredViewAsType(source, R.id.top_tip_click, "field 'mTopTipClickableText'", TextView.class);
        target.mWrapperList = Utils.findRequiredViewAsType(source, R.id.optional_wrapper_list, "field 'mWrapperList'", RecyclerView.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9423c4ddc6ca6d857f0f72b2e9cd164", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9423c4ddc6ca6d857f0f72b2e9cd164");
            return;
        }
        T target = this.target;
        // A second unbind fails here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the references the view object holds into the layout, so it no
        // longer keeps those views reachable.
        target.mZoomInImageView = null;
        target.mZoomOutImageView = null;
        target.mImgHomeRestraunt = null;
        target.mMapView = null;
        target.mConfirmBottomTip = null;
        target.mConfirmButton = null;
        target.mTopTipContent = null;
        target.mTopTipClickableText = null;
        target.mWrapperList = null;
        target.mActionBar = null;

        this.target = null;
    }
}
