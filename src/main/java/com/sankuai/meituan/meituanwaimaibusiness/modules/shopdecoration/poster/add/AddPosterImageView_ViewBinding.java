/*
 * ButterKnife view binder for AddPosterImageView. It finds the placeholder layout and the poster
 * image inside a source view and assigns them to the view's public fields. unbind clears those
 * fields again and may run only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddPosterImageView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    private AddPosterImageView target;

    /**
     * Binds with the view serving as its own lookup root.
     */
    @UiThread
    private AddPosterImageView_ViewBinding(AddPosterImageView target) {
        this(target, target);

        if (PatchProxy.isSupport(new Object[]{target}, this, changeRedirect, false,
                "04799eeec788647a334dd734d4fce02d", 6917529027641081856L, new Class[]{AddPosterImageView.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeRedirect, false,
                    "04799eeec788647a334dd734d4fce02d", new Class[]{AddPosterImageView.class}, void.class);
        }
    }

    @UiThread
    public AddPosterImageView_ViewBinding(AddPosterImageView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeRedirect, false,
                "d74142f6cc572722dd910990dd70f92c", 6917529027641081856L,
                new Class[]{AddPosterImageView.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeRedirect, false,
                    "d74142f6cc572722dd910990dd70f92c", new Class[]{AddPosterImageView.class, View.class}, void
                            .class);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when fl_add_poster is missing or is not
        // a LinearLayout, so a layout mismatch fails at bind time instead of later as a null
        // field.
        target.flAddPoster = Utils.findRequiredViewAsType(source, R.id.fl_add_poster, "field 'flAddPoster'",
                LinearLayout.class);
        target.posterImg = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'posterImg'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false,
                "b2da70f9741e5f6182b609b5e92a09ed", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false,
                    "b2da70f9741e5f6182b609b5e92a09ed", new Class[0], void.class);
            return;
        }
        AddPosterImageView target = this.target;
        // Stops a second unbind; target is set to null right after, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This binder installs no click listeners, so clearing the two fields is all the cleanup
        // it needs.
        target.flAddPoster = null;
        target.posterImg = null;
    }
}
