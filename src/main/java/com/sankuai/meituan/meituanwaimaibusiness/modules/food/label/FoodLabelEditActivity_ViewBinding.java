/*
 * Wires the views of FoodLabelEditActivity's layout into its fields and routes three clicks to its
 * handlers, in the Butter Knife binding pattern. The public constructor looks up each required
 * view under a source view and stores it on the activity. For the label category row, the fold
 * text and the complete text, it also keeps the raw view and attaches a debounced listener that
 * calls the matching activity method. unbind() reverses this once. Each constructor, click handler
 * and unbind() first asks the Robust PatchProxy whether a patch redirect is installed and, if so,
 * runs that instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodLabelEditActivity_ViewBinding implements Unbinder {
    /**
     * Redirect slot read by PatchProxy.isSupport; while no patch fills it, the normal code below
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of the binding, set by the constructor and cleared by unbind(); its null state is how
     * unbind() detects a second call.
     */
    private FoodLabelEditActivity activity;

    /**
     * Raw clickable views, kept only so unbind() can remove the listeners attached to them.
     */
    private View llLabelCategoryView;
    private View tvFoldView;
    private View tvCompleteView;

    /**
     * Binds against the activity's window decor view, so the content view must already be set. All
     * binding happens in the delegated constructor before the patch check below is reached.
     */
    @UiThread
    private FoodLabelEditActivity_ViewBinding(FoodLabelEditActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2c5f3c31378010c3432363a751759796", 6917529027641081856L, new Class[]{FoodLabelEditActivity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2c5f3c31378010c3432363a751759796", new Class[]{FoodLabelEditActivity.class}, void.class);
        }
    }

    @UiThread
    public FoodLabelEditActivity_ViewBinding(FoodLabelEditActivity activity, View source) {
        // When a patch accepts this constructor, it runs in place of the binding below, and the
        // early return leaves every field unbound.
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "2d787b52d49f068743f199831fc9e86f", 6917529027641081856L, new Class[]{FoodLabelEditActivity.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "2d787b52d49f068743f199831fc9e86f", new Class[]{FoodLabelEditActivity.class, View.class}, void.class);
            return;
        }
        this.activity = activity;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the field, if the id is
        // missing under source or has the wrong type. A layout lacking any of these ids therefore
        // fails here rather than later with a null.
        activity.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
        activity.tvCategoryAction = Utils.findRequiredViewAsType(source, R.id.tv_category_action, "field 'tvCategoryAction'", TextView.class);
        // Clickable views are fetched once as a plain View, cast for the activity field, then kept
        // locally for unbind().
        view = Utils.findRequiredView(source, R.id.ll_label_category, "field 'llLabelCategory' and method 'onLlLabelCategoryClicked'");
        activity.llLabelCategory = Utils.castView(view, R.id.ll_label_category, "field 'llLabelCategory'", LinearLayout.class);
        llLabelCategoryView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs again, so a
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                // Each anonymous listener has its own redirect slot; only when no patch applies
                // does the click reach the activity.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3e1666e3efc7366c2b20b16277437a84", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3e1666e3efc7366c2b20b16277437a84", new Class[]{View.class}, void.class);
                } else {
                    // The listener holds the activity through the captured constructor argument,
                    // which is why unbind() must detach it.
                    activity.onLlLabelCategoryClicked();
                }
            }
        });
        activity.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recyclerRecommend'", RecyclerView.class);
        activity.recyclerLabelsRequest = Utils.findRequiredViewAsType(source, R.id.recycler_labels_request, "field 'recyclerLabelsRequest'", RecyclerView.class);
        activity.llLabelsRequest = Utils.findRequiredViewAsType(source, R.id.ll_labels_request, "field 'llLabelsRequest'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_fold, "field 'tvFold' and method 'onFoldClicked'");
        activity.tvFold = Utils.castView(view, R.id.tv_fold, "field 'tvFold'", TextView.class);
        tvFoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "619fe611b7e55f8de11d99917fc5f266", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "619fe611b7e55f8de11d99917fc5f266", new Class[]{View.class}, void.class);
                } else {
                    activity.onFoldClicked();
                }
            }
        });
        activity.recyclerLabelsPro = Utils.findRequiredViewAsType(source, R.id.recycler_labels_pro, "field 'recyclerLabelsPro'", RecyclerView.class);
        activity.llLabelsPro = Utils.findRequiredViewAsType(source, R.id.ll_labels_pro, "field 'llLabelsPro'", LinearLayout.class);
        // Same pattern for the complete action, which calls onCompleteClicked.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onCompleteClicked'");
        activity.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e45b9caf5a51be38b9280e335944cf08", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e45b9caf5a51be38b9280e335944cf08", new Class[]{View.class}, void.class);
                } else {
                    activity.onCompleteClicked();
                }
            }
        });
        // The last two text fields have no handlers and are only assigned.
        activity.tvRequestTitle = Utils.findRequiredViewAsType(source, R.id.tv_request_title, "field 'tvRequestTitle'", TextView.class);
        activity.tvSelectedCategory = Utils.findRequiredViewAsType(source, R.id.tv_selected_category, "field 'tvSelectedCategory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ab88940cd8598f9754f7abf063ace78", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ab88940cd8598f9754f7abf063ace78", new Class[0], void.class);
            return;
        }
        // Clearing this.activity before anything else makes a second unbind() throw instead of
        // nulling the fields again.
        FoodLabelEditActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling each bound field stops the activity from retaining its view tree after
        // unbinding. Any activity code that reads these fields afterwards sees null.
        activity.tvCategoryTitle = null;
        activity.tvCategoryAction = null;
        activity.llLabelCategory = null;
        activity.recyclerRecommend = null;
        activity.recyclerLabelsRequest = null;
        activity.llLabelsRequest = null;
        activity.tvFold = null;
        activity.recyclerLabelsPro = null;
        activity.llLabelsPro = null;
        activity.tvComplete = null;
        activity.tvRequestTitle = null;
        activity.tvSelectedCategory = null;

        // Removing the listeners breaks the link from each view back to the activity. These three
        // fields are set whenever this.activity was, since the constructor assigns both on the
        // same path.
        llLabelCategoryView.setOnClickListener(null);
        llLabelCategoryView = null;
        tvFoldView.setOnClickListener(null);
        tvFoldView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
