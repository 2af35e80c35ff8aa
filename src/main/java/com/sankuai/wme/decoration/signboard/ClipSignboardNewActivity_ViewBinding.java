/*
 * Binds the five views that ClipSignboardNewActivity declares with @BindView to the matching ids
 * in a source view, and releases them in unbind. The one-argument constructor uses the activity's
 * window decor view as the source. Both constructors consult PatchProxy with changeQuickRedirect
 * and, when it reports support, dispatch the call there and return.
 */
package com.sankuai.wme.decoration.signboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.widget.ClipImageView;

public class ClipSignboardNewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled; unbind sets it to null, which also marks the binding as
     * cleared.
     */
    public ClipSignboardNewActivity target;

    static {
        Paladin.record(4208368222343620928L);
    }

    @UiThread
    private ClipSignboardNewActivity_ViewBinding(ClipSignboardNewActivity activity) {
        // Delegation runs first, so the views are already bound before this constructor's own
        // redirect check.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "1bf3c6005f5448bbdef70edffd340781", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "1bf3c6005f5448bbdef70edffd340781");
            return;
        }
    }

    @UiThread
    public ClipSignboardNewActivity_ViewBinding(ClipSignboardNewActivity target, View source) {
        // When a redirect handles this constructor, nothing below runs and target stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "abf1a278f882d443790146a8b52ae7e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "abf1a278f882d443790146a8b52ae7e2");
            return;
        }
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout and these fields must stay in step.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitleView'", LinearLayout.class);
        target.mSignboardPreview = Utils.findRequiredViewAsType(source, R.id.signboard_preview, "field 'mSignboardPreview'", RelativeLayout.class);
        target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.signboard_crop, "field 'mScaleImageView'", ClipImageView.class);
        target.mShopTitleView = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitleView'", TextView.class);
        target.mShopIconView = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mShopIconView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipSignboardNewActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleView = null;
        target.mSignboardPreview = null;
        target.mScaleImageView = null;
        target.mShopTitleView = null;
        target.mShopIconView = null;
    }
}
