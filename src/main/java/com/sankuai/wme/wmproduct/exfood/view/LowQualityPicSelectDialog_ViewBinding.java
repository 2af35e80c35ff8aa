/*
 * Connects a LowQualityPicSelectDialog to its views. The constructor finds the title, close icon
 * and picture list under the given source view, stores them in the dialog's fields and makes the
 * close icon call disMiss; unbind reverses this. Each instance binds one target, and unbind
 * succeeds only once, because it clears target and a second call throws.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LowQualityPicSelectDialog_ViewBinding<T extends LowQualityPicSelectDialog> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("e6afc55c2d3c3a0ccd6fc7e971d870fb");
    }

    protected T target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View closeView;

    @UiThread
    public LowQualityPicSelectDialog_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "70d3a985d109f027cf45e1b0b9a4bff2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "70d3a985d109f027cf45e1b0b9a4bff2");
            return;
        }
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.pic_title, "field 'mTitle'", TextView.class);
        // Looked up once and used for both the mClosImg field and the click binding. ButterKnife's
        // findRequiredView throws with the given description if the id is not found.
        View view = Utils.findRequiredView(source, R.id.close_img, "field 'mClosImg' and method 'disMiss'");
        target.mClosImg = Utils.castView(view, R.id.close_img, "field 'mClosImg'", ImageView.class);
        closeView = view;
        // ButterKnife's debouncing listener drops a click that comes too soon after another, so a
        // quick double tap calls disMiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "680906cbc204ba4c8ad8026a1839a82e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "680906cbc204ba4c8ad8026a1839a82e");
                    return;
                }
                target.disMiss();
            }
        });

        target.mPicList = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'mPicList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "790af77e913db79c0c590d605e1fb1e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "790af77e913db79c0c590d605e1fb1e0");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitle = null;
        target.mClosImg = null;
        target.mPicList = null;

        // Removing the listener drops its reference to the target, so a view that outlives the
        // binding does not keep the dialog reachable.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
