/*
 * Binds the poster detail screen's views to its activity. The constructor looks up each view under
 * the given root, casts it and stores it in a field of the target. It then attaches listeners that
 * forward a touch on the switch, and clicks on the two edit entries, to the activity's handlers.
 * The three views that carry listeners are also kept on this binding so that unbind can detach
 * them. The constructor runs on the UI thread once the layout exists, and unbind may run only
 * once: a second call throws.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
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
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.baseui.widget.SimpleListView;

/**
 * T lets a subclass of the activity reuse this binding. The fields it writes on the target must be
 * reachable from this package, because they are assigned directly rather than through setters.
 */
public class PosterDetailActivity_ViewBinding<T extends PosterDetailActivity> implements Unbinder {
    /**
     * When a patch is installed in this field, each method below hands its arguments to PatchProxy
     * and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Held only so unbind can remove the touch listener; the same view is also stored on the
     * target as mShowPosterSwitch.
     */
    private View showPosterSwitchView;
    /**
     * Together with editLinkFoodView, these are the only bound views with click listeners, so
     * these are the only ones unbind must detach.
     */
    private View editValidTimeView;
    private View editLinkFoodView;

    static {
        Paladin.record("9f9cfc71d954da14a1063ab563e1a42c");
    }

    @UiThread
    public PosterDetailActivity_ViewBinding(final T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch claims the constructor, no view is bound and the target's fields are left as
        // they were.
        if (PatchProxy.isSupport(args, this, redirect, false, "ea8a0f323c9a20ee67dbff1f97673e03", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ea8a0f323c9a20ee67dbff1f97673e03");
            return;
        }
        this.target = target;
        target.mPosterPic = Utils.findRequiredViewAsType(source, R.id.poster_img, "field 'mPosterPic'", ImageView.class);
        // findRequiredView throws IllegalStateException quoting the description string if the id
        // is absent under source. castView throws in the same way if the view is not an MTSwitch.
        View switchView = Utils.findRequiredView(source, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch' and method 'showOrHidePoster'");
        target.mShowPosterSwitch = Utils.castView(switchView, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch'", MTSwitch.class);
        this.showPosterSwitchView = switchView;
        // A touch listener is used rather than a click listener, so the activity sees every
        // MotionEvent. The boolean showOrHidePoster returns decides whether the switch's own touch
        // handling still runs: true consumes the event.
        switchView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                Object[] innerArgs = {v, event};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                return PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "f49dd85dbbee9db9bc9a752601db1d71", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "f49dd85dbbee9db9bc9a752601db1d71") : target.showOrHidePoster(v, event);
            }
        });
        View validTimeView = Utils.findRequiredView(source, R.id.edit_valid_time, "field 'mEditValidTime' and method 'editValidTime'");
        target.mEditValidTime = Utils.castView(validTimeView, R.id.edit_valid_time, "field 'mEditValidTime'", TextView.class);
        this.editValidTimeView = validTimeView;
        // The debouncing listener drops further clicks until the main thread has handled its
        // posted reset, so a quick double tap calls editValidTime once.
        validTimeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "5aa0d30af6cfed6102762cdc270d235d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "5aa0d30af6cfed6102762cdc270d235d");
                } else {
                    target.editValidTime();
                }
            }
        });
        View linkFoodView = Utils.findRequiredView(source, R.id.edit_product, "field 'mEditLinkFood' and method 'editLinkFood'");
        target.mEditLinkFood = Utils.castView(linkFoodView, R.id.edit_product, "field 'mEditLinkFood'", TextView.class);
        this.editLinkFoodView = linkFoodView;
        // Same debouncing as the valid-time entry; the listener captures target, which is why
        // unbind must clear it.
        linkFoodView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "9c6a2a945eac57fa1dc80a1650c1f8b9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "9c6a2a945eac57fa1dc80a1650c1f8b9");
                } else {
                    target.editLinkFood();
                }
            }
        });
        // The remaining five views have no handlers, so they are only looked up and cast. They are
        // not kept on this binding.
        target.mLinkFoodNum = Utils.findRequiredViewAsType(source, R.id.link_product_num, "field 'mLinkFoodNum'", TextView.class);
        target.mFoodList = Utils.findRequiredViewAsType(source, R.id.poster_product_list, "field 'mFoodList'", SimpleListView.class);
        target.mValidDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'mValidDate'", TextView.class);
        target.mValidWeek = Utils.findRequiredViewAsType(source, R.id.valid_week, "field 'mValidWeek'", TextView.class);
        target.mValidTime = Utils.findRequiredViewAsType(source, R.id.valid_time_day, "field 'mValidTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "257fb057e9646bd984d5923232a5ecbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "257fb057e9646bd984d5923232a5ecbc");
            return;
        }
        // Reading into a local lets one null check guard repeat calls: after the first unbind
        // this.target is null, and the next call throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // All nine target fields are nulled, including the five without listeners, so the activity
        // holds no views after unbinding.
        target.mPosterPic = null;
        target.mShowPosterSwitch = null;
        target.mEditValidTime = null;
        target.mEditLinkFood = null;
        target.mLinkFoodNum = null;
        target.mFoodList = null;
        target.mValidDate = null;
        target.mValidWeek = null;
        target.mValidTime = null;
        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the target.
        this.showPosterSwitchView.setOnTouchListener(null);
        this.showPosterSwitchView = null;
        this.editValidTimeView.setOnClickListener(null);
        this.editValidTimeView = null;
        this.editLinkFoodView.setOnClickListener(null);
        this.editLinkFoodView = null;
        this.target = null;
    }
}
