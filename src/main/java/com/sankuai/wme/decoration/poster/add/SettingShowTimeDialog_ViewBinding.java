/*
 * Connects the four buttons of a SettingShowTimeDialog's inflated layout to its click methods, in
 * the form ButterKnife generates for @OnClick. The constructor looks up each required view by id,
 * keeps it in a field and sets a DebouncingOnClickListener whose doClick calls the matching method
 * on the dialog. unbind undoes this by clearing each listener and reference, and it can run only
 * once per instance.
 */
package com.sankuai.wme.decoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SettingShowTimeDialog_ViewBinding<T extends SettingShowTimeDialog> implements Unbinder {
    /**
     * When PatchProxy reports a redirect registered here, the constructor and unbind hand their
     * call to PatchProxy.accessDispatch and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog whose methods the listeners call. unbind sets it to null, and that is how a
     * second unbind is detected.
     */
    protected T target;
    /**
     * Each view field is kept only so that unbind can remove the listener it was given.
     */
    private View uploadView;
    private View saveView;
    private View customTimeView;
    private View cancelView;

    static {
        b.a("d9de80111450f41360ff2a70695b92d9");
    }

    @UiThread
    public SettingShowTimeDialog_ViewBinding(final T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "683449db3c057ef48f772137e7815e4f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "683449db3c057ef48f772137e7815e4f");
            return;
        }
        this.target = t;
        // findRequiredView throws IllegalStateException naming the id and this description when
        // the layout lacks the view, so a renamed id fails at bind time and not on click.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_immediately, "method 'onTvUploadClicked'");
        this.uploadView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives before the previous click's posted
        // re-enable has run. Its flag is shared by all such listeners, so a rapid double tap, or
        // taps on two of these buttons at once, runs only one dialog method.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "e8c54dcf01c7acaa749e772c6780da7c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "e8c54dcf01c7acaa749e772c6780da7c");
                } else {
                    // Runs the dialog method through the captured constructor parameter, and that
                    // method notifies the listener and dismisses.
                    t.onTvUploadClicked();
                }
            }
        });
        // Same pattern for tv_time_save, routed to onTvOnlineMakeClicked.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_time_save, "method 'onTvOnlineMakeClicked'");
        this.saveView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "42b2c93c51fdf7fbac52cb6d46ff7546", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "42b2c93c51fdf7fbac52cb6d46ff7546");
                } else {
                    t.onTvOnlineMakeClicked();
                }
            }
        });
        // Same pattern for tv_custom_time, routed to onEditPoster.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_custom_time, "method 'onEditPoster'");
        this.customTimeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "cb0be0901c71c70d69db54d471e2307c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "cb0be0901c71c70d69db54d471e2307c");
                } else {
                    t.onEditPoster();
                }
            }
        });
        // Same pattern for tv_cancel, routed to onTvCancelClicked, which only dismisses.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onTvCancelClicked'");
        this.cancelView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "2bc69531bd163eef9aa757e8317cf9bf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "2bc69531bd163eef9aa757e8317cf9bf");
                } else {
                    t.onTvCancelClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "835655ff0bf03a241f6161fb2f567b60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "835655ff0bf03a241f6161fb2f567b60");
            return;
        }
        T t = this.target;
        // target works as the bound flag: null means unbind already ran, so a second call throws
        // before it touches the cleared view fields.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Removing each listener before dropping the field stops the views from holding the
        // anonymous listeners, and through them the dialog, after unbinding.
        this.uploadView.setOnClickListener(null);
        this.uploadView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.customTimeView.setOnClickListener(null);
        this.customTimeView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        // Cleared last, after all views are detached, so the null check above stays the only sign
        // that unbinding finished.
        this.target = null;
    }
}
