/*
 * Binds a PrepareFoodEntryView to its layout. The public constructor looks up six child views by
 * resource id under the given root and stores them in the target's fields. It also attaches a
 * debounced click listener to the content view that calls onViewClicked. The binding keeps the
 * target and the clicked view so that unbind can undo every assignment, and unbind is allowed only
 * once per binding. Each method first asks PatchProxy; when it reports a redirect through
 * changeQuickRedirect, the call goes to accessDispatch instead of the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

public class PrepareFoodEntryView_ViewBinding implements Unbinder {
    /**
     * Static handle passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind can remove the listener this binding set; null after unbind.
     */
    private View contentView;
    /**
     * The view whose fields were filled; a null value marks the binding as already unbound.
     */
    private PrepareFoodEntryView target;

    /**
     * Uses the view itself as the root to search, delegating to the two-argument constructor
     * first, so the redirect check here runs only after the bindings are already made.
     */
    @UiThread
    private PrepareFoodEntryView_ViewBinding(PrepareFoodEntryView prepareFoodEntryView) {
        this(prepareFoodEntryView, prepareFoodEntryView);
        if (PatchProxy.isSupport(new Object[]{prepareFoodEntryView}, this, changeQuickRedirect, false, "f56caf4740a23f065f9b07ee8a701038", 6917529027641081856L, new Class[]{PrepareFoodEntryView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{prepareFoodEntryView}, this, changeQuickRedirect, false, "f56caf4740a23f065f9b07ee8a701038", new Class[]{PrepareFoodEntryView.class}, Void.TYPE);
        }
    }

    /**
     * Fills the target's fields from views found under view, which need not be the target itself.
     */
    @UiThread
    public PrepareFoodEntryView_ViewBinding(final PrepareFoodEntryView prepareFoodEntryView, View view) {
        // When a redirect is reported, the whole binding is handed off and nothing below runs, so
        // target stays null.
        if (PatchProxy.isSupport(new Object[]{prepareFoodEntryView, view}, this, changeQuickRedirect, false, "1a9e53961f82b4ce4fbaaba3b69e2088", 6917529027641081856L, new Class[]{PrepareFoodEntryView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{prepareFoodEntryView, view}, this, changeQuickRedirect, false, "1a9e53961f82b4ce4fbaaba3b69e2088", new Class[]{PrepareFoodEntryView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = prepareFoodEntryView;
        // Each lookup throws if the id is absent or the view has a different type, and the message
        // names the field, so a layout missing one of these ids fails at bind time.
        prepareFoodEntryView.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        prepareFoodEntryView.pop = Utils.findRequiredViewAsType(view, R.id.pop, "field 'pop'", TextView.class);
        prepareFoodEntryView.subTitle1 = Utils.findRequiredViewAsType(view, R.id.sub_title1, "field 'subTitle1'", TextView.class);
        prepareFoodEntryView.subTitle2 = Utils.findRequiredViewAsType(view, R.id.sub_title2, "field 'subTitle2'", TextView.class);
        // Hiding or showing this Group changes the visibility of all the views it references at
        // once.
        prepareFoodEntryView.subTitle2Group = Utils.findRequiredViewAsType(view, R.id.sub_title2_group, "field 'subTitle2Group'", Group.class);
        prepareFoodEntryView.entryAction = Utils.findRequiredViewAsType(view, R.id.entry_action, "field 'entryAction'", TextView.class);
        // The description names the method the view is needed for; it appears in the failure
        // message if content is missing.
        this.contentView = Utils.findRequiredView(view, R.id.content, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that arrive before it re-enables, so a quick
        // double tap calls onViewClicked once.
        this.contentView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "2b7da0d44b90d1271894cbe85776a261", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "2b7da0d44b90d1271894cbe85776a261", new Class[]{View.class}, Void.TYPE);
                } else {
                    prepareFoodEntryView.onViewClicked();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2a2d6a33e09fafdbc0ca0b0dba2b185", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2a2d6a33e09fafdbc0ca0b0dba2b185", new Class[0], Void.TYPE);
            return;
        }
        PrepareFoodEntryView prepareFoodEntryView = this.target;
        // A second unbind finds target null and throws rather than running again.
        if (prepareFoodEntryView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls exactly the fields the constructor set, so any use of them after unbind sees null.
        prepareFoodEntryView.title = null;
        prepareFoodEntryView.pop = null;
        prepareFoodEntryView.subTitle1 = null;
        prepareFoodEntryView.subTitle2 = null;
        prepareFoodEntryView.subTitle2Group = null;
        prepareFoodEntryView.entryAction = null;
        // The listener is removed before the reference is dropped, so clicks after unbind no
        // longer reach onViewClicked.
        this.contentView.setOnClickListener(null);
        this.contentView = null;
    }
}
