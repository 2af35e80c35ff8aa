/*
 * Wires the date-picking screen's views into a RestaurantProtectDateViewImp and sends three button
 * clicks to its methods. The constructor looks up each required view by id and stores it into the
 * target's fields. For the back-month, next-month and next-step buttons it also keeps the view
 * here, so that unbind can detach the listener it set. unbind must run once after binding: it
 * clears all ten target fields and the three listeners, and a second call throws because target is
 * already null. Every method here first checks PatchProxy; when a patch takes the call, the
 * method's own body is skipped.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view.CustomCalendarView;

public class RestaurantProtectDateViewImp_ViewBinding<T extends RestaurantProtectDateViewImp> implements Unbinder {
    /**
     * Shared hook passed to every PatchProxy.isSupport call in this class, including those in the
     * anonymous listeners, which each declare their own.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound view. The constructor sets it and unbind nulls it, and unbind uses that null to
     * detect a repeated call.
     */
    protected T target;
    /**
     * Only views that got a click listener are kept, so unbind can remove those listeners. Views
     * bound without a listener are not kept here.
     */
    private View backMonthView;
    private View nextMonthView;
    private View nextStepView;

    static {
        Paladin.trace("bb4249c4e026aece4cff213895f9f6e5");
    }

    @UiThread
    public RestaurantProtectDateViewImp_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If a patch covers this constructor, it receives the arguments and all lookups below are
        // skipped. The target's fields stay unset and target stays null, so a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eba65e50496568d61a5773512728d0de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eba65e50496568d61a5773512728d0de");
            return;
        }
        this.target = t;
        // Each findRequired call throws, with the quoted description in its message, when the id
        // is missing from the layout. A layout that drops an id therefore fails at binding time
        // instead of leaving a null field for later code.
        t.mCustomCalendarView = Utils.findRequiredViewAsType(view, R.id.custom_calendar, "field 'mCustomCalendarView'", CustomCalendarView.class);
        // The description names both the field and the click method, so an error for this missing
        // view points at both places that depend on it.
        View findRequiredView = Utils.findRequiredView(view, R.id.back_month, "field 'mBackMonth' and method 'onBackMonth'");
        t.mBackMonth = Utils.castView(findRequiredView, R.id.back_month, "field 'mBackMonth'", TextView.class);
        this.backMonthView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeated clicks. A quick double tap on back_month
        // calls onBackMonth once, not twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1649a92fffc3f55d01ff846875b1055b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1649a92fffc3f55d01ff846875b1055b");
                    return;
                }
                // t is the final constructor argument captured by this listener, so the listener
                // keeps calling the same target even after this.target is cleared. That is why
                // unbind removes the listener explicitly.
                t.onBackMonth();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.next_month, "field 'mNextMonth' and method 'onNextMonth'");
        t.mNextMonth = Utils.castView(findRequiredView2, R.id.next_month, "field 'mNextMonth'", TextView.class);
        this.nextMonthView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "417c70e9ddf1666d7a39aa71dc180fc4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "417c70e9ddf1666d7a39aa71dc180fc4");
                    return;
                }
                t.onNextMonth();
            }
        });
        // These fields take no click handling, so their views are not kept in this class and
        // unbind only nulls the fields.
        t.mCurrentYearMont = Utils.findRequiredViewAsType(view, R.id.current_month, "field 'mCurrentYearMont'", TextView.class);
        t.mAvailableDatesTip = Utils.findRequiredViewAsType(view, R.id.residue_available_dates_tip, "field 'mAvailableDatesTip'", TextView.class);
        t.mApplyMoreDatesTip = Utils.findRequiredViewAsType(view, R.id.apply_more_dates_tip, "field 'mApplyMoreDatesTip'", TextView.class);
        // mTopTipBg is bound as a plain View, so no type check is made against a widget class.
        t.mTopTipBg = Utils.findRequiredView(view, R.id.top_tip_bg, "field 'mTopTipBg'");
        // The next-step button is bound after the tip views, but the order does not matter: each
        // lookup is independent, and any missing id stops binding with an exception.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.next_step, "field 'mNextStep' and method 'onNextStep'");
        t.mNextStep = Utils.castView(findRequiredView3, R.id.next_step, "field 'mNextStep'", TextView.class);
        this.nextStepView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "da9a385b1cc6792c4de8d49d0f8483ec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "da9a385b1cc6792c4de8d49d0f8483ec");
                    return;
                }
                t.onNextStep();
            }
        });
        t.mDeclare1 = Utils.findRequiredViewAsType(view, R.id.declare1, "field 'mDeclare1'", TextView.class);
        t.mSelectedBottomTip = Utils.findRequiredViewAsType(view, R.id.selected_bottom_tip, "field 'mSelectedBottomTip'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec2cfab52eee4c0d36793e03c9213be9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec2cfab52eee4c0d36793e03c9213be9");
            return;
        }
        T t = this.target;
        if (t != null) {
            // Nulling the target's fields releases its hold on the views, so the views do not
            // outlive the binding through the target.
            t.mCustomCalendarView = null;
            t.mBackMonth = null;
            t.mNextMonth = null;
            t.mCurrentYearMont = null;
            t.mAvailableDatesTip = null;
            t.mApplyMoreDatesTip = null;
            t.mTopTipBg = null;
            t.mNextStep = null;
            t.mDeclare1 = null;
            t.mSelectedBottomTip = null;
            // The anonymous listener captured the target. Leaving it on the view would keep the
            // target reachable from the view after unbind.
            this.backMonthView.setOnClickListener(null);
            this.backMonthView = null;
            this.nextMonthView.setOnClickListener(null);
            this.nextMonthView = null;
            this.nextStepView.setOnClickListener(null);
            this.nextStepView = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null: after an earlier unbind, or after a patched
        // constructor that skipped binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
