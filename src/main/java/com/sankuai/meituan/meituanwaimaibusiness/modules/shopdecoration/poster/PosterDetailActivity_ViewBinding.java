/*
 * Wires a PosterDetailActivity to its layout. The public constructor looks up each required view
 * under a source view and stores it in the activity's fields. It also attaches listeners that
 * forward touches on the show/hide switch and clicks on the valid-time and linked-food texts to
 * activity methods, and keeps those three views so unbind can detach their listeners. unbind must
 * run at most once: it clears every view field on the activity, removes the listeners and drops
 * the activity reference, and a second call throws. Most methods first ask PatchProxy whether a
 * patch is registered and, if so, dispatch to it instead of running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.decoration.poster.PosterDetailActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;

import pnf.this_.object.does.not.Exist;

public class PosterDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound activity; non-null from construction until unbind, and its being null is how unbind
     * detects a repeated call.
     */
    private PosterDetailActivity activity;
    /**
     * Views that carry listeners are held only so unbind can remove those listeners before
     * dropping the references.
     */
    private View showHideSwitchView;
    private View editValidTimeView;
    private View editLinkFoodView;

    /**
     * Binds against the activity's window decor view, so every id must exist somewhere in the
     * activity's window; the PatchProxy check here runs only after the delegated constructor has
     * already bound everything, and it has no early return.
     */
    @UiThread
    private PosterDetailActivity_ViewBinding(PosterDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "96b242b0324e70ae7bc696c357647dfd", 6917529027641081856L, new Class[]{PosterDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "96b242b0324e70ae7bc696c357647dfd", new Class[]{PosterDetailActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    @SuppressLint({"ClickableViewAccessibility"})
    public PosterDetailActivity_ViewBinding(final PosterDetailActivity activity, View source) {
        // If a patch is registered for this constructor it does the binding, and none of the
        // fields below are set here, so this.activity stays null.
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, patchRedirect, false, "3ca2b9bcc7add9085e7a27d0a3937bac", 6917529027641081856L, new Class[]{PosterDetailActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, patchRedirect, false, "3ca2b9bcc7add9085e7a27d0a3937bac", new Class[]{PosterDetailActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        // findRequiredViewAsType throws when the id is missing under source or the view is not an
        // ImageView; the quoted text names the field in that error.
        activity.mPosterPic = Utils.findRequiredViewAsType(source, R.id.poster_img, "field 'mPosterPic'", ImageView.class);
        // The view is fetched once as a plain View and then cast, because it serves both as the
        // MTSwitch field and as the target of the touch listener.
        View view = Utils.findRequiredView(source, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch' and method 'showOrHidePoster'");
        activity.mShowPosterSwitch = Utils.castView(view, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch'", MTSwitch.class);
        this.showHideSwitchView = view;
        // A touch listener rather than a click listener: the boolean from showOrHidePoster becomes
        // the onTouch result, so the activity decides whether each touch event is consumed before
        // the switch's own touch handling runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                Exist.b(Exist.a() ? 1 : 0);
                // castParam narrows the touched view to Switch for the showOrHidePoster parameter;
                // when a patch is present, its result is returned instead.
                return PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, "3f0088d7927185ee38bd2064762fe54f", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, "3f0088d7927185ee38bd2064762fe54f", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue() : activity.showOrHidePoster(Utils.castParam(v, "onTouch", 0, "showOrHidePoster", 0, Switch.class), event);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.edit_valid_time, "field 'mEditValidTime' and method 'editValidTime'");
        activity.mEditValidTime = Utils.castView(view2, R.id.edit_valid_time, "field 'mEditValidTime'", TextView.class);
        this.editValidTimeView = view2;
        // DebouncingOnClickListener passes the first click to doClick and drops rapid repeats, so
        // a double tap does not start editValidTime twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "7d87a7ed599dcc40887c83f62a87b049", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "7d87a7ed599dcc40887c83f62a87b049", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.editValidTime();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.edit_product, "field 'mEditLinkFood' and method 'editLinkFood'");
        activity.mEditLinkFood = Utils.castView(view3, R.id.edit_product, "field 'mEditLinkFood'", TextView.class);
        this.editLinkFoodView = view3;
        // Same debounced pattern as the valid-time text, forwarding to editLinkFood.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "484be618daaff95f19e4eff0b0bf6dd8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "484be618daaff95f19e4eff0b0bf6dd8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.editLinkFood();
            }
        });
        // The remaining views have no listeners, so only their activity fields are set and no
        // reference to them is kept here.
        activity.mLinkFoodNum = Utils.findRequiredViewAsType(source, R.id.link_product_num, "field 'mLinkFoodNum'", TextView.class);
        activity.mFoodList = Utils.findRequiredViewAsType(source, R.id.poster_product_list, "field 'mFoodList'", SimpleListView.class);
        activity.mValidDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'mValidDate'", TextView.class);
        activity.mValidWeek = Utils.findRequiredViewAsType(source, R.id.valid_week, "field 'mValidWeek'", TextView.class);
        activity.mValidTime = Utils.findRequiredViewAsType(source, R.id.valid_time_day, "field 'mValidTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c56dcafcc4d9267c758fea9e864b496f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c56dcafcc4d9267c758fea9e864b496f", new Class[0], Void.TYPE);
            return;
        }
        // The stored activity is read into a local and the field is nulled first, so a second call
        // reaches the IllegalStateException below instead of clearing twice.
        PosterDetailActivity posterDetailActivity = this.activity;
        if (posterDetailActivity != null) {
            this.activity = null;
            posterDetailActivity.mPosterPic = null;
            posterDetailActivity.mShowPosterSwitch = null;
            posterDetailActivity.mEditValidTime = null;
            posterDetailActivity.mEditLinkFood = null;
            posterDetailActivity.mLinkFoodNum = null;
            posterDetailActivity.mFoodList = null;
            posterDetailActivity.mValidDate = null;
            posterDetailActivity.mValidWeek = null;
            posterDetailActivity.mValidTime = null;
            // Listeners are removed before the view references are dropped, so the views stop
            // holding the anonymous listeners, which capture the activity.
            this.showHideSwitchView.setOnTouchListener((View.OnTouchListener) null);
            this.showHideSwitchView = null;
            this.editValidTimeView.setOnClickListener((View.OnClickListener) null);
            this.editValidTimeView = null;
            this.editLinkFoodView.setOnClickListener((View.OnClickListener) null);
            this.editLinkFoodView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
