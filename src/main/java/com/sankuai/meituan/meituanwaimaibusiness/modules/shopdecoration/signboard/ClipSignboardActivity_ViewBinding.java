/*
 * Copies five views from a root view into the activity's public fields and clears those fields on
 * unbind. The public constructor looks up each view by id and fails if a view is missing or of
 * another type. It keeps the activity so that unbind can null the fields later. The private
 * constructor uses the window's decor view as the root. Unbind clears the stored activity, so a
 * second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ClipImageView;

/**
 * ClipSignboardActivity的ViewBinding
 */
public class ClipSignboardActivity_ViewBinding implements Unbinder {
    /**
     * Redirect holder read by this class's PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound activity; set to null by unbind, which is how a second unbind is detected.
     */
    private ClipSignboardActivity activity;

    @UiThread
    private ClipSignboardActivity_ViewBinding(ClipSignboardActivity target) {
        // Java requires this(...) to come first, so here the redirect check runs only after all
        // views are already bound.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "17b25c2a52ec92ec8eed22ba26ba6407", 6917529027641081856L, new Class[]{ClipSignboardActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "17b25c2a52ec92ec8eed22ba26ba6407", new Class[]{ClipSignboardActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ClipSignboardActivity_ViewBinding(ClipSignboardActivity activity, View source) {
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "3828c2ab47e94d3913f008460281ea05", 6917529027641081856L, new Class[]{ClipSignboardActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "3828c2ab47e94d3913f008460281ea05", new Class[]{ClipSignboardActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = activity;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name is used in that error message.
        activity.mSignboardHint = Utils.findRequiredViewAsType(source, R.id.signboard_hint, "field 'mSignboardHint'", TextView.class);
        activity.mSignboardPreview = Utils.findRequiredViewAsType(source, R.id.signboard_preview, "field 'mSignboardPreview'", RelativeLayout.class);
        activity.mScaleImageView = Utils.findRequiredViewAsType(source,
                R.id.signboard_crop, "field 'mScaleImageView'", ClipImageView.class);
        activity.mShopTitleView = Utils.findRequiredViewAsType(source,
                R.id.shop_title, "field 'mShopTitleView'", TextView.class);
        activity.mShopIconView = Utils.findRequiredViewAsType(source,
                R.id.shop_icon, "field 'mShopIconView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9eb0b70612a7112e5724bf7261f0f84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9eb0b70612a7112e5724bf7261f0f84", new Class[0], Void.TYPE);
            return;
        }
        // The stored activity is read and cleared before its fields are nulled, so any later call
        // reaches the null check and throws.
        ClipSignboardActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Releases the activity's references to the bound views; code that runs after unbind sees
        // null in these fields.
        activity.mSignboardHint = null;
        activity.mSignboardPreview = null;
        activity.mScaleImageView = null;
        activity.mShopTitleView = null;
        activity.mShopIconView = null;
    }
}
