/*
 * Connects MealTimeMainActivity to its views. The two-argument constructor looks up the list,
 * scroll container, title layouts, statistics links, guide image, confirm layout and rider group,
 * stores them on the activity, and routes clicks from six views to the activity's handler methods.
 * Each clicked view is also kept on the binding itself, because unbind needs that exact view to
 * remove its listener after the activity's fields are nulled. Construction must finish before
 * unbind, and unbind works only once; afterwards target is null and a second call throws.
 */
package com.sankuai.meituan.sla.mealtime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

public class MealTimeMainActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8086917340574763809L);
    }

    /**
     * Non-null between construction and unbind; unbind uses null here as its already-cleared
     * marker.
     */
    public MealTimeMainActivity target;

    /**
     * These six fields hold the views that received click listeners, separate from the activity's
     * own fields. This lets unbind detach a listener even from a view the activity never stores,
     * such as main_contain.
     */
    public View editTextView;
    public View moreStatisticsView;
    public View riderArriveMoreStatisticsView;
    public View guideImgView;
    public View confirmLyView;
    public View mainContainView;

    /**
     * Binds against the window's decor view, so ids are resolved across the whole activity view
     * tree.
     */
    @UiThread
    private MealTimeMainActivity_ViewBinding(MealTimeMainActivity target) {
        this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6dce1a75196ad36a61511b0d51fd8dc0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6dce1a75196ad36a61511b0d51fd8dc0");
            return;
        }
    }

    @UiThread
    public MealTimeMainActivity_ViewBinding(final MealTimeMainActivity target, View source) {
        Object[] objArr = {target, source};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8c9856aca6ba4346771a3d660498a3ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8c9856aca6ba4346771a3d660498a3ec");
            return;
        }
        this.target = target;

        target.mMealTimeRecycleView = Utils.findRequiredViewAsType(source, R.id.id_meal_time_main_recyclerView, "field 'mMealTimeRecycleView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.id_meal_time_main_root, "field 'scrollView'", NestedScrollView.class);
        View view;
        // For a view that is both a field and a click target, findRequiredView fetches the plain
        // View once. castView then checks its type and throws IllegalStateException if the id
        // resolves to something other than a TextView.
        view = Utils.findRequiredView(source, R.id.id_meal_time_main_edit, "field 'editTextView' and method 'onEditTextClick'");
        target.editTextView = Utils.castView(view, R.id.id_meal_time_main_edit, "field 'editTextView'", TextView.class);
        editTextView = view;
        // The anonymous listener holds the final target reference, so the activity stays reachable
        // from this view until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onEditTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_meal_time_main_all_statistics, "field 'moreStatistics' and method 'onAllStatisticsTextClick'");
        target.moreStatistics = Utils.castView(view, R.id.id_meal_time_main_all_statistics, "field 'moreStatistics'", TextView.class);
        moreStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onAllStatisticsTextClick();
            }
        });
        target.staticsTitle = Utils.findRequiredViewAsType(source, R.id.id_meal_time_main_statices_title, "field 'staticsTitle'", ConstraintLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.id_meal_time_main_title, "field 'mainTitle'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.id_rider_arrive_all_statistics, "field 'riderArriveMoreStatistics' and method 'onAllFinishStatisticsTextClick'");
        target.riderArriveMoreStatistics = Utils.castView(view, R.id.id_rider_arrive_all_statistics, "field 'riderArriveMoreStatistics'", TextView.class);
        riderArriveMoreStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onAllFinishStatisticsTextClick();
            }
        });
        target.riderArriveStaticsTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_rider_arrive_statices_title, "field 'riderArriveStaticsTitleLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.guide_img, "field 'mGuideImg' and method 'onNextImg'");
        target.mGuideImg = Utils.castView(view, R.id.guide_img, "field 'mGuideImg'", ImageView.class);
        guideImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onNextImg();
            }
        });
        // mConfirmLy is stored as a plain View with no cast, so any view type under this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.meal_time_confirm_ly, "field 'mConfirmLy' and method 'clickConfirmLy'");
        target.mConfirmLy = view;
        confirmLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.clickConfirmLy();
            }
        });
        target.mRiderLayoutGroup = Utils.findRequiredViewAsType(source, R.id.rider_layout_group, "field 'mRiderLayoutGroup'", Group.class);
        // main_contain has no field on the activity. It only forwards clicks to clickConfirmLy,
        // the same handler the confirm layout uses, so a tap on either view runs that one handler.
        view = Utils.findRequiredView(source, R.id.main_contain, "method 'clickConfirmLy'");
        mainContainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.clickConfirmLy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MealTimeMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind throw at the check above
        // rather than run twice.
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity object
        // itself lives on.
        target.mMealTimeRecycleView = null;
        target.scrollView = null;
        target.editTextView = null;
        target.moreStatistics = null;
        target.staticsTitle = null;
        target.mainTitle = null;
        target.riderArriveMoreStatistics = null;
        target.riderArriveStaticsTitleLayout = null;
        target.mGuideImg = null;
        target.mConfirmLy = null;
        target.mRiderLayoutGroup = null;

        // Removing each listener drops that listener's captured reference to the activity; the
        // binding's own view references are nulled after it.
        editTextView.setOnClickListener(null);
        editTextView = null;
        moreStatisticsView.setOnClickListener(null);
        moreStatisticsView = null;
        riderArriveMoreStatisticsView.setOnClickListener(null);
        riderArriveMoreStatisticsView = null;
        guideImgView.setOnClickListener(null);
        guideImgView = null;
        confirmLyView.setOnClickListener(null);
        confirmLyView = null;
        mainContainView.setOnClickListener(null);
        mainContainView = null;
    }
}
