/*
 * ButterKnife view binder for AddPosterImageDialog. Its constructor finds the three buttons in the
 * inflated layout, stores two of them in the dialog's public fields and installs click listeners
 * that call the dialog's handlers. unbind reverses this by clearing those fields and removing the
 * listeners, and it may run only once per binder. The binder keeps its own references to all three
 * views so that unbind can detach their listeners.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddPosterImageDialog_ViewBinding implements Unbinder {
    /**
     * Read by each PatchProxy.isSupport check in this binder; when a check returns true,
     * accessDispatch runs in place of the body that follows.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Non-null from construction until unbind; unbind treats null as a sign that it has already
     * run.
     */
    private AddPosterImageDialog target;
    /**
     * Kept so unbind can remove the listener; the dialog's own field for the same view is cleared
     * separately.
     */
    private View uploadView;
    private View onlineMakeView;
    private View cancelView;

    @UiThread
    public AddPosterImageDialog_ViewBinding(AddPosterImageDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeRedirect, false,
                "17144c6df20598d1773930ed3f50331c", 6917529027641081856L,
                new Class[]{AddPosterImageDialog.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeRedirect, false,
                    "17144c6df20598d1773930ed3f50331c", new Class[]{AddPosterImageDialog.class, View.class}, void
                            .class);
            return;
        }
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description when the layout has no
        // tv_upload, so a missing id fails during binding instead of surfacing later as a null.
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mTopButton' and method 'onTvUploadClicked'");
        // castView checks that the view is a TextView and names mTopButton in the error if it is
        // not.
        target.mTopButton = Utils.castView(view, R.id.tv_upload, "field 'mTopButton'", TextView.class);
        uploadView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after an accepted
        // one, so a fast double tap cannot call onTvUploadClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false,
                        "2f42e342e18a91f152d6e174b2a37555", 4611686018427387904L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false,
                            "2f42e342e18a91f152d6e174b2a37555", new Class[]{View.class}, void.class);
                } else {
                    target.onTvUploadClicked();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online_make, "field 'mBottomButton' and method " +
                "'onTvOnlineMakeClicked'");
        target.mBottomButton = Utils.castView(view, R.id.tv_online_make, "field 'mBottomButton'", TextView
                .class);
        onlineMakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false,
                        "69c56695ca2a38562551aac1f29154ec", 4611686018427387904L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false,
                            "69c56695ca2a38562551aac1f29154ec", new Class[]{View.class}, void.class);
                } else {
                    target.onTvOnlineMakeClicked();
                }
            }
        });
        // tv_cancel gets a click hookup but no dialog field, so cancelView is the only reference
        // this binder keeps to it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false,
                        "3488d2bce7c95034309470ab8b4ad82d", 4611686018427387904L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false,
                            "3488d2bce7c95034309470ab8b4ad82d", new Class[]{View.class}, void.class);
                } else {
                    target.onTvCancelClicked();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "776995945bf7c45ff20a5e9ef1dbc09f",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false,
                    "776995945bf7c45ff20a5e9ef1dbc09f", new Class[0], void.class);
            return;
        }
        AddPosterImageDialog target = this.target;
        // A second call fails here, before it can touch the view references that the first call
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.")
        ;
        // target is cleared before anything else so that the guard above stops any later call.
        this.target = null;

        target.mTopButton = null;
        target.mBottomButton = null;

        // Removing the listeners releases the anonymous classes, each of which captured target, so
        // the views no longer keep the dialog reachable.
        uploadView.setOnClickListener(null);
        uploadView = null;
        onlineMakeView.setOnClickListener(null);
        onlineMakeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

    }
}
