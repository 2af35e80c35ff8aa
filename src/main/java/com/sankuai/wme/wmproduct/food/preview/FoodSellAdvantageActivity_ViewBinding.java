/*
 * Connects a FoodSellAdvantageActivity to its inflated layout. The constructor looks up sixteen
 * views into activity fields, casting where a field has a narrower type, and attaches seven
 * debounced click listeners, each forwarding to one activity method. Every clickable view is also
 * stored in a private field here, because unbind needs it to detach the listener, and two of them,
 * the more-sample and close views, have no activity field at all. unbind undoes the constructor
 * once: it nulls the sixteen fields, removes the seven listeners and clears target, and a second
 * call throws. Each method and listener first offers its call to PatchProxy and skips its own body
 * if a redirect takes it.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSellAdvantageActivity_ViewBinding<T extends FoodSellAdvantageActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between a completed constructor and unbind; null marks the bindings as cleared.
     */
    protected T target;
    /**
     * These seven views are held only so unbind can remove their click listeners; the first five
     * are also stored in activity fields.
     */
    private View finishView;
    private View notUseView;
    private View goldenView;
    private View multiLayoutView;
    private View inputHelperBgView;
    /**
     * The activity has no field for this view or for closeView, so these references are the only
     * handles to their listeners.
     */
    private View moreSampleView;
    private View closeView;

    static {
        b.a("fe59dc49bed38929d7099ff7c8b16fc2");
    }

    /**
     * Must run on the UI thread with view holding the inflated layout; each lookup throws if its
     * id is missing or the view has the wrong type, and the quoted text names the field or method
     * in that error.
     */
    @UiThread
    public FoodSellAdvantageActivity_ViewBinding(final T activity, View view) {
        Object[] objArr = {activity, view};
        // Returning here binds nothing and leaves target null, so a later unbind on this object
        // throws at its guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8bce834767ec78de69a38d1778960406", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8bce834767ec78de69a38d1778960406");
            return;
        }
        this.target = activity;
        activity.mSellAdvantageImage = Utils.findRequiredViewAsType(view, R.id.sell_advantage_image, "field 'mSellAdvantageImage'", ImageView.class);
        // Stored as a plain View, so no type is checked; the same holds for the middle and bottom
        // backgrounds, the divider, the input stroke and the helper background.
        activity.mSellAdvantageImageContainer = Utils.findRequiredView(view, R.id.sell_advantage_preview, "field 'mSellAdvantageImageContainer'");
        activity.mSellAdvantageInput = Utils.findRequiredViewAsType(view, R.id.sell_advantage_input, "field 'mSellAdvantageInput'", EditText.class);
        activity.mSellAdvantageInputIndicator = Utils.findRequiredViewAsType(view, R.id.sell_advantage_input_indicator, "field 'mSellAdvantageInputIndicator'", TextView.class);
        activity.mSellAdvantageInputError = Utils.findRequiredViewAsType(view, R.id.sell_advantage_input_error, "field 'mSellAdvantageInputError'", TextView.class);
        activity.mSellAdvantageMiddleBg = Utils.findRequiredView(view, R.id.sell_advantage_middle_bg, "field 'mSellAdvantageMiddleBg'");
        activity.mSellAdvantageDesc = Utils.findRequiredViewAsType(view, R.id.sell_advantage_desc, "field 'mSellAdvantageDesc'", TextView.class);
        activity.mSellAdvantageBottomBg = Utils.findRequiredView(view, R.id.sell_advantage_bottom_bg, "field 'mSellAdvantageBottomBg'");
        // One lookup serves both the field and the click binding; castView then checks that the
        // same view is an ImageView.
        View findRequiredView = Utils.findRequiredView(view, R.id.sell_advantage_finish, "field 'mSellAdvantageFinish' and method 'onEditFinish'");
        activity.mSellAdvantageFinish = Utils.castView(findRequiredView, R.id.sell_advantage_finish, "field 'mSellAdvantageFinish'", ImageView.class);
        this.finishView = findRequiredView;
        // The debouncing base class drops repeat clicks that come in quick succession, so a double
        // tap on the finish image reaches onEditFinish once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity_ViewBinding.1
            // Each listener has its own static redirect slot, separate from the one on this
            // binding class; it is copied to a local for the check and the dispatch.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "c11714973eb9e69f37893a5a6b478a19", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "c11714973eb9e69f37893a5a6b478a19");
                } else {
                    // The finish image calls onEditFinish, not onFinishClicked; onFinishClicked is
                    // bound to the input helper background further down.
                    activity.onEditFinish();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.sell_advantage_not_use, "field 'mSellAdvantageNotUse' and method 'onNotUseClicked'");
        activity.mSellAdvantageNotUse = Utils.castView(findRequiredView2, R.id.sell_advantage_not_use, "field 'mSellAdvantageNotUse'", TextView.class);
        this.notUseView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity_ViewBinding.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "f7272f633ed7082d322d332d5f8d05c5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "f7272f633ed7082d322d332d5f8d05c5");
                } else {
                    // Runs only when this listener's own redirect check declines; the captured
                    // activity stays reachable from the view until unbind removes the listener.
                    activity.onNotUseClicked();
                }
            }
        });
        // Bound as a field only, with no click listener of its own.
        activity.mSellAdvantageUseDivider = Utils.findRequiredView(view, R.id.sell_advantage_use_divider, "field 'mSellAdvantageUseDivider'");
        View findRequiredView3 = Utils.findRequiredView(view, R.id.sell_advantage_golden, "field 'mSellAdvantageGolden' and method 'onGoldenClicked'");
        activity.mSellAdvantageGolden = Utils.castView(findRequiredView3, R.id.sell_advantage_golden, "field 'mSellAdvantageGolden'", TextView.class);
        this.goldenView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity_ViewBinding.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "f99078d90f5913d70100c266afe87d07", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "f99078d90f5913d70100c266afe87d07");
                } else {
                    activity.onGoldenClicked();
                }
            }
        });
        // The rl_food_multi_layout view must be a ConstraintLayout here, while the preview
        // screen's binding accepts any View under the same id; clicks on it call hideKeyboard.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_food_multi_layout, "field 'mRlFoodMultiLayout' and method 'hideKeyboard'");
        activity.mRlFoodMultiLayout = Utils.castView(findRequiredView4, R.id.rl_food_multi_layout, "field 'mRlFoodMultiLayout'", ConstraintLayout.class);
        this.multiLayoutView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity_ViewBinding.4
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "0ed26a187fc3d6c6ab9978aff2699547", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "0ed26a187fc3d6c6ab9978aff2699547");
                } else {
                    activity.hideKeyboard();
                }
            }
        });
        // Assigned without castView because the field takes a plain View; a click on it calls
        // onFinishClicked.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.sell_advantage_input_helper_bg, "field 'mSellAdvantageInputHelperBg' and method 'onFinishClicked'");
        activity.mSellAdvantageInputHelperBg = findRequiredView5;
        this.inputHelperBgView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity_ViewBinding.5
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "87c531a170b11f470e9958ee92314dc7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "87c531a170b11f470e9958ee92314dc7");
                } else {
                    activity.onFinishClicked();
                }
            }
        });
        // Gets a field but no click binding of its own.
        activity.mSellAdvantageInputHelperFinish = Utils.findRequiredViewAsType(view, R.id.sell_advantage_input_helper_finish, "field 'mSellAdvantageInputHelperFinish'", TextView.class);
        activity.mInputStroke = Utils.findRequiredView(view, R.id.sell_advantage_input_stroke, "field 'mInputStroke'");
        // Bound for its click only, like sell_advantage_close below; neither view is given an
        // activity field.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.sell_advantage_more, "method 'onMoreSampleClicked'");
        this.moreSampleView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity_ViewBinding.6
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "11e99285f05e33234cd08434ad419f12", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "11e99285f05e33234cd08434ad419f12");
                } else {
                    activity.onMoreSampleClicked();
                }
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.sell_advantage_close, "method 'close'");
        this.closeView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity_ViewBinding.7
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "da8d70ca65d311f3d9eb88a3a743e5fe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "da8d70ca65d311f3d9eb88a3a743e5fe");
                } else {
                    activity.close();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e6b0b3101a0ea328dded163b874da7f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e6b0b3101a0ea328dded163b874da7f8");
            return;
        }
        T t = this.target;
        // A second call, or a call after the constructor was redirected, throws here instead of
        // failing on null views below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields are nulled in the order the constructor set them, so the activity drops every
        // view it was given.
        t.mSellAdvantageImage = null;
        t.mSellAdvantageImageContainer = null;
        t.mSellAdvantageInput = null;
        t.mSellAdvantageInputIndicator = null;
        t.mSellAdvantageInputError = null;
        t.mSellAdvantageMiddleBg = null;
        t.mSellAdvantageDesc = null;
        t.mSellAdvantageBottomBg = null;
        t.mSellAdvantageFinish = null;
        t.mSellAdvantageNotUse = null;
        t.mSellAdvantageUseDivider = null;
        t.mSellAdvantageGolden = null;
        t.mRlFoodMultiLayout = null;
        t.mSellAdvantageInputHelperBg = null;
        t.mSellAdvantageInputHelperFinish = null;
        t.mInputStroke = null;
        // Each listener is removed before its reference is dropped; once moreSampleView and
        // closeView are nulled, nothing can reach their listeners again, since the activity never
        // held those views.
        this.finishView.setOnClickListener(null);
        this.finishView = null;
        this.notUseView.setOnClickListener(null);
        this.notUseView = null;
        this.goldenView.setOnClickListener(null);
        this.goldenView = null;
        this.multiLayoutView.setOnClickListener(null);
        this.multiLayoutView = null;
        this.inputHelperBgView.setOnClickListener(null);
        this.inputHelperBgView = null;
        this.moreSampleView.setOnClickListener(null);
        this.moreSampleView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
