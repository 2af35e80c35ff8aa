/*
 * Wires the views of BindRelationshipActivity's layout to its fields and routes taps on three
 * views to its handler methods, in the ButterKnife Unbinder style. A constructor looks up each
 * view by resource id under a root view and stores it on the activity. It also keeps the three
 * clickable views in its own fields so that unbind can detach their listeners later. Binding must
 * run on the UI thread before the activity reads those fields, and unbind clears them once; a
 * second unbind call throws.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.RetailStateImageView;

public class BindRelationshipActivity_ViewBinding implements Unbinder {
    /**
     * Passed to each PatchProxy check below; when isSupport reports true for a method,
     * accessDispatch handles the call instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound; it is set back to null by unbind, which is how a repeated unbind
     * is detected.
     */
    public BindRelationshipActivity target;
    /**
     * Kept only so unbind can remove the click listener that was set on this view.
     */
    public View rivReplacePictureView;
    public View tvReplacePictureView;
    public View tvProductLibraryView;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(9173907091690432287L);
    }

    /**
     * Uses the activity's window decor view as the root, so each id is searched for across the
     * whole window. The delegated constructor runs first, so the patch check here happens after
     * binding is already done, and it has no early return.
     */
    @UiThread
    private BindRelationshipActivity_ViewBinding(BindRelationshipActivity bindRelationshipActivity) {
        this(bindRelationshipActivity, bindRelationshipActivity.getWindow().getDecorView());
        Object[] objArr = {bindRelationshipActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c1778ee45104e86d4013aa47c44c435", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c1778ee45104e86d4013aa47c44c435");
        }
    }

    /**
     * Each lookup throws if its id is missing or has the wrong type, naming the field or method
     * from its description string. A layout change that drops one of these ids therefore fails at
     * bind time rather than later with a null field.
     */
    @UiThread
    public BindRelationshipActivity_ViewBinding(final BindRelationshipActivity bindRelationshipActivity, View view) {
        Object[] objArr = {bindRelationshipActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e9cb49c50b84acb46170e2a53ef8225", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e9cb49c50b84acb46170e2a53ef8225");
            // On this path every lookup is skipped, leaving target and the activity's view fields
            // unset.
            return;
        }
        this.target = bindRelationshipActivity;
        bindRelationshipActivity.tvHint = Utils.findRequiredViewAsType(view, R.id.tvHint, "field 'tvHint'", TextView.class);
        bindRelationshipActivity.ivLeft = Utils.findRequiredViewAsType(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        bindRelationshipActivity.ivRight = Utils.findRequiredViewAsType(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        bindRelationshipActivity.tvTitleLeft = Utils.findRequiredViewAsType(view, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
        bindRelationshipActivity.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
        bindRelationshipActivity.tvMarkRight = Utils.findRequiredViewAsType(view, R.id.tvMarkRight, "field 'tvMarkRight'", TextView.class);
        bindRelationshipActivity.tvActLeft = Utils.findRequiredViewAsType(view, R.id.tvActLeft, "field 'tvActLeft'", TextView.class);
        bindRelationshipActivity.tvActRight = Utils.findRequiredViewAsType(view, R.id.tvActRight, "field 'tvActRight'", TextView.class);
        // This view is both a field and a click target, so its description names both. The plain
        // lookup is cast separately, and the uncast View is kept for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.rivReplacePicture, "field 'rivReplacePicture' and method 'onClickReplacePicture'");
        bindRelationshipActivity.rivReplacePicture = Utils.castView(findRequiredView, R.id.rivReplacePicture, "field 'rivReplacePicture'", RetailStateImageView.class);
        this.rivReplacePictureView = findRequiredView;
        // The debounced listener lets a burst of rapid taps reach doClick only once. It calls into
        // the activity captured from the constructor parameter.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                bindRelationshipActivity.onClickReplacePicture();
            }
        });
        // A second view wired to the same handler, so tapping either the picture or this text runs
        // onClickReplacePicture. It is not stored on the activity.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvReplacePicture, "method 'onClickReplacePicture'");
        this.tvReplacePictureView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                bindRelationshipActivity.onClickReplacePicture();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tvProductLibrary, "method 'onClickProductLibrary'");
        this.tvProductLibraryView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                bindRelationshipActivity.onClickProductLibrary();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BindRelationshipActivity bindRelationshipActivity = this.target;
        // target is the only state that records whether the bindings are live.
        if (bindRelationshipActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later unbind call reaches the guard above even if a step
        // below throws.
        this.target = null;
        bindRelationshipActivity.tvHint = null;
        bindRelationshipActivity.ivLeft = null;
        bindRelationshipActivity.ivRight = null;
        bindRelationshipActivity.tvTitleLeft = null;
        bindRelationshipActivity.tvTitleRight = null;
        bindRelationshipActivity.tvMarkRight = null;
        bindRelationshipActivity.tvActLeft = null;
        bindRelationshipActivity.tvActRight = null;
        bindRelationshipActivity.rivReplacePicture = null;
        // The anonymous listeners capture the activity, so detaching them stops these views from
        // calling into it after unbind.
        this.rivReplacePictureView.setOnClickListener(null);
        this.rivReplacePictureView = null;
        this.tvReplacePictureView.setOnClickListener(null);
        this.tvReplacePictureView = null;
        this.tvProductLibraryView.setOnClickListener(null);
        this.tvProductLibraryView = null;
    }
}
