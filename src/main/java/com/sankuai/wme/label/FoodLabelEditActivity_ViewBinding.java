/*
 * Binds the views in FoodLabelEditActivity's layout to the activity's fields and wires two click
 * handlers, and unbind undoes it. The constructor looks up each view by id in the given root view,
 * casts it and stores it on the target. The fold text and the label-category row also get
 * debounced listeners that call onFoldClicked and onLlLabelCategoryClicked on the activity. Those
 * two views are also kept in fields of the binding, so unbind can detach their listeners. unbind
 * may succeed only once, because the second call finds target null and throws.
 */
package com.sankuai.wme.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * T is the activity type, or a subclass of it, whose fields are filled. The binding holds it in
 * target until unbind clears it.
 */
public class FoodLabelEditActivity_ViewBinding<T extends FoodLabelEditActivity> implements Unbinder {
    /**
     * This static redirect is read by PatchProxy.isSupport at the head of each method. The
     * anonymous listeners below each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept only so unbind can remove the listeners set on these views. The target has no field for
     * the category row.
     */
    private View viewTvFold;
    private View viewLlLabelCategory;

    static {
        com.meituan.android.paladin.b.a("a41835154e91cf5f9f427481c584178e");
    }

    @UiThread
    public FoodLabelEditActivity_ViewBinding(final T t, View view) {
        Object[] args = {t, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this call, PatchProxy.accessDispatch
        // handles it and nothing below runs. In that case target stays null and no field on the
        // activity is filled.
        if (PatchProxy.isSupport(args, this, redirect, false, "7c70c5f131a7e51f4ee7b02665881749", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7c70c5f131a7e51f4ee7b02665881749");
            return;
        }
        // target is set before the lookups so that unbind can reach every field filled below.
        this.target = t;
        // Each required lookup throws, naming the field in its message, if the id is absent from
        // the layout or the view has another type. Layout ids and these lookups must change
        // together.
        t.tvCategoryAction = Utils.findRequiredViewAsType(view, R.id.tv_category_action, "field 'tvCategoryAction'", TextView.class);
        t.recyclerRecommend = Utils.findRequiredViewAsType(view, R.id.rv_recommend, "field 'recyclerRecommend'", RecyclerView.class);
        t.recyclerLabelsRequest = Utils.findRequiredViewAsType(view, R.id.recycler_labels_request, "field 'recyclerLabelsRequest'", RecyclerView.class);
        t.llLabelsRequest = Utils.findRequiredViewAsType(view, R.id.ll_labels_request, "field 'llLabelsRequest'", LinearLayout.class);
        // The fold view is looked up once and used twice: it is cast into tvFold and it gets a
        // click handler. That is why the description names both the field and the method.
        View foldView = Utils.findRequiredView(view, R.id.tv_fold, "field 'tvFold' and method 'onFoldClicked'");
        t.tvFold = Utils.castView(foldView, R.id.tv_fold, "field 'tvFold'", TextView.class);
        this.viewTvFold = foldView;
        // DebouncingOnClickListener drops a click that comes too soon after the last one it
        // handled, so a fast double tap reaches doClick once.
        foldView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] clickArgs = {view2};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                // This is the same redirect check as in the constructor. Without a redirect, the
                // click is forwarded to the activity through the captured t.
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "d5d337f07c519b3d6218e9e70ddcb778", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "d5d337f07c519b3d6218e9e70ddcb778");
                } else {
                    t.onFoldClicked();
                }
            }
        });
        t.tvProTip = Utils.findRequiredViewAsType(view, R.id.tv_pro_tip, "field 'tvProTip'", TextView.class);
        t.recyclerLabelsPro = Utils.findRequiredViewAsType(view, R.id.recycler_labels_pro, "field 'recyclerLabelsPro'", RecyclerView.class);
        t.llLabelsPro = Utils.findRequiredViewAsType(view, R.id.ll_labels_pro, "field 'llLabelsPro'", LinearLayout.class);
        t.tvRequestTitle = Utils.findRequiredViewAsType(view, R.id.tv_request_title, "field 'tvRequestTitle'", TextView.class);
        t.tvSelectedCategory = Utils.findRequiredViewAsType(view, R.id.tv_selected_category, "field 'tvSelectedCategory'", TextView.class);
        t.scroller = Utils.findRequiredViewAsType(view, R.id.scroller, "field 'scroller'", ScrollView.class);
        // The category row is bound only for its click, so nothing is stored on the target. The
        // view itself is kept for unbind.
        View categoryView = Utils.findRequiredView(view, R.id.ll_label_category, "method 'onLlLabelCategoryClicked'");
        this.viewLlLabelCategory = categoryView;
        categoryView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] clickArgs = {view2};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "11ea265e1a52fffadba0bf2201db8c6a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "11ea265e1a52fffadba0bf2201db8c6a");
                } else {
                    t.onLlLabelCategoryClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7df59e38984983a6da02124699bb85a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7df59e38984983a6da02124699bb85a5");
            return;
        }
        T t = this.target;
        // target is null after a previous unbind, or if the constructor was redirected before
        // setting it. The call then throws instead of failing later on null views.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvCategoryAction = null;
        t.recyclerRecommend = null;
        t.recyclerLabelsRequest = null;
        t.llLabelsRequest = null;
        t.tvFold = null;
        t.tvProTip = null;
        t.recyclerLabelsPro = null;
        t.llLabelsPro = null;
        t.tvRequestTitle = null;
        t.tvSelectedCategory = null;
        t.scroller = null;
        // Listeners are removed before the references are nulled, because afterwards the binding
        // can no longer reach these views.
        this.viewTvFold.setOnClickListener(null);
        this.viewTvFold = null;
        this.viewLlLabelCategory.setOnClickListener(null);
        this.viewLlLabelCategory = null;
        this.target = null;
    }
}
