/*
 * Fills the six view fields of a PosterPreviewLayout by id from a source view, and sets them back
 * to null on unbind.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PosterPreviewLayout_ViewBinding<T extends PosterPreviewLayout> implements Unbinder {
    protected T mTarget;

    @UiThread
    public PosterPreviewLayout_ViewBinding(T target, View source) {
        this.mTarget = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
        // name appears in that error.
        target.mIvSign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'mIvSign'", ImageView.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'mIvPlay'", ImageView.class);
        target.mFlPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster, "field 'mFlPoster'", FrameLayout.class);
        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.image_poster, "field 'mIvPoster'", ImageView.class);
        target.mIvShopName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mIvShopName'", TextView.class);
        target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mIvShopLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.mTarget;
        // A null target marks bindings already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvSign = null;
        target.mIvPlay = null;
        target.mFlPoster = null;
        target.mIvPoster = null;
        target.mIvShopName = null;
        target.mIvShopLogo = null;

        // Dropping the target releases the layout and makes any later unbind call fail fast.
        this.mTarget = null;
    }
}
