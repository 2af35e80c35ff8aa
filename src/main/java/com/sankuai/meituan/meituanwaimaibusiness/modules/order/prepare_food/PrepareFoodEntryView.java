/*
 * Shows a home-screen card that summarises how many orders need food prepared. It also starts or
 * pauses the shared view model's refreshing, depending on whether the card is visible and its
 * lifecycle is started. The constructor inflates the layout, gets an activity-scoped
 * NeedPrepareViewModel and observes two of its LiveData streams: list data, which flows into
 * refreshUI and updatePop, and ticks, which pause refreshing once the card or its order tab is no
 * longer shown. setVisible, onStart and onStop update the visible and started flags; setVisible
 * and onStart then call refreshData, which either resumes or calls pauseRefresh. The isResumed
 * flag is shared by these paths, so repeated resume or pause requests reach the view model only
 * once per change.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.today.increase.WaitingDiningOutDialogFragment;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.LogUtils2;

/**
 * onStart and onStop run through the LifecycleObserver annotations, so they fire only after this
 * view has been added to a Lifecycle.
 */
public class PrepareFoodEntryView extends FrameLayout implements LifecycleObserver {
    /**
     * Each method first asks PatchProxy whether the call is supported through this field; when it
     * is, accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PrepareFoodEntryView";
    @BindView(com.sankuai.wme.flutter.R.id.id_meal_time_main_statices_title)
    public TextView pop;
    @BindView(R.id.id_mean_time_main_divide2)
    public Group subTitle2Group;
    @BindView(com.sankuai.meituan.shell.R.id.retail_home_tab_setting)
    public TextView title;
    @BindView(com.sankuai.wme.flutter.R.id.id_meal_time_main_recyclerView)
    public TextView subTitle1;
    @BindView(com.sankuai.wme.flutter.R.id.id_meal_time_main_all_statistics)
    public TextView subTitle2;
    @BindView(R.id.fragment)
    public TextView entryAction;
    /**
     * Stays null when the host fragment has no activity at construction; in that case no observers
     * are registered and the refresh flags change only locally.
     */
    @Nullable
    private NeedPrepareViewModel viewModel;
    // null until the first refresh; false while refreshing runs, true once it has been paused
    @Nullable
    private Boolean isResumed;
    /**
     * Null until the first ON_START or ON_STOP; while this or visible is null, refreshData does
     * nothing.
     */
    @Nullable
    private Boolean started;
    /**
     * Null until the first setVisible call; it is boxed so that "not yet told" differs from false.
     */
    private Boolean visible;
    /**
     * Last data drawn by refreshUI, used to skip redrawing when an equal value arrives again.
     */
    private PrepareFoodUtils.NeedPrepareFoodListData listData;
    /**
     * Host fragment: it owns the LiveData observers, gives the tick check its visibility hints and
     * supplies the FragmentManager for the click dialog.
     */
    private BaseFragment fragment;
    /**
     * The fragment must already be attached for getActivity to be non-null; otherwise the view is
     * inflated and bound but never receives data.
     */
    public PrepareFoodEntryView(Context context, BaseFragment fragment) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragment}, this, changeQuickRedirect, false, "c018ffd2c56516103422f1cb4d0fa283", 6917529027641081856L, new Class[]{Context.class, BaseFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragment}, this, changeQuickRedirect, false, "c018ffd2c56516103422f1cb4d0fa283", new Class[]{Context.class, BaseFragment.class}, Void.TYPE);
            return;
        }
        this.started = null;
        this.visible = null;
        this.isResumed = null;
        this.fragment = fragment;
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // and ButterKnife then fills the @BindView fields from that tree. The binding must happen
        // before any observer can call refreshUI.
        ButterKnife.bind(LayoutInflater.from(context).inflate(com.sankuai.wme.order.R.layout.home_entry_layout, this, true), this);
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Scoping to the activity rather than the fragment gives every caller in the same activity
        // the same NeedPrepareViewModel instance, so setResumed here affects that shared instance.
        this.viewModel = ViewModelProviders.of(activity).get(NeedPrepareViewModel.class);
        // With the fragment as lifecycle owner, updates arrive only while the fragment is at least
        // started, and the observers are removed when it is destroyed.
        this.viewModel.getPrepareFoodData().observe(fragment, new Observer<PrepareFoodUtils.NeedPrepareFoodListData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable PrepareFoodUtils.NeedPrepareFoodListData needPrepareFoodListData) {
                if (PatchProxy.isSupport(new Object[]{needPrepareFoodListData}, this, changeQuickRedirect, false, "5e130a55b35c6248f2888b5d3da6048c", 4611686018427387904L, new Class[]{PrepareFoodUtils.NeedPrepareFoodListData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{needPrepareFoodListData}, this, changeQuickRedirect, false, "5e130a55b35c6248f2888b5d3da6048c", new Class[]{PrepareFoodUtils.NeedPrepareFoodListData.class}, Void.TYPE);
                } else {
                    PrepareFoodEntryView.this.refreshUI(needPrepareFoodListData);
                }
            }
        });
        this.viewModel.getTickData().observe(fragment, new Observer<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // on each tick, pause refreshing once this view or the order tab is no longer shown
            @Override
            public final void onChanged(@Nullable Object obj) {
                // Starts true and becomes false only in the branch that finds the order tab
                // missing or hidden.
                boolean orderTabVisible = true;
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "708e7ea26bf8f69c1324f6c49ff2183d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "708e7ea26bf8f69c1324f6c49ff2183d", new Class[]{Object.class}, Void.TYPE);
                } else if (PrepareFoodEntryView.this.isResumed == null || PrepareFoodEntryView.this.isResumed.booleanValue()) {
                } else {
                    boolean shown = false;
                    // The card counts as shown only if the fragment's user-visible hint is set and
                    // it either has no parent fragment, or has a visible parent and a visible
                    // ORDER-tagged fragment in that parent's FragmentManager. For example, a
                    // visible parent with the ORDER fragment hidden gives shown false.
                    if (PrepareFoodEntryView.this.fragment.getUserVisibleHint()) {
                        if (PrepareFoodEntryView.this.fragment.getParentFragment() == null) {
                            shown = true;
                        } else if (PrepareFoodEntryView.this.fragment.getParentFragment().isVisible()) {
                            Fragment orderFragment = PrepareFoodEntryView.this.fragment.getParentFragment().getFragmentManager().findFragmentByTag(TopTabType.ORDER.toString());
                            if (orderFragment == null || !orderFragment.isVisible()) {
                                orderTabVisible = false;
                            }
                            shown = orderTabVisible;
                        }
                    }
                    // Pausing sets isResumed to true, so later ticks stop at the first check until
                    // refreshData resumes again.
                    if (!shown) {
                        LogUtils2.log("PrepareFoodEntryView", "filterDataRightNow by timer,hide");
                        PrepareFoodEntryView.this.pauseRefresh();
                        return;
                    }
                    LogUtils2.log("PrepareFoodEntryView", "filterDataRightNow by timer");
                }
            }
        });
    }
    /**
     * Redraws the card from one snapshot of counts. The empty case returns early; otherwise
     * exactly one of four subtitle layouts is chosen from acceptOrderCount and outTimeCount.
     */
    private void refreshUI(@NonNull PrepareFoodUtils.NeedPrepareFoodListData needPrepareFoodListData) {
        if (PatchProxy.isSupport(new Object[]{needPrepareFoodListData}, this, changeQuickRedirect, false, "529da85f6b2dc77ebce3b7ebd6691c54", 4611686018427387904L, new Class[]{PrepareFoodUtils.NeedPrepareFoodListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{needPrepareFoodListData}, this, changeQuickRedirect, false, "529da85f6b2dc77ebce3b7ebd6691c54", new Class[]{PrepareFoodUtils.NeedPrepareFoodListData.class}, Void.TYPE);
        } else if (needPrepareFoodListData.equals(this.listData)) {
            return;
        } else {
            LogUtils2.log("PrepareFoodEntryView", "refreshUI");
            this.listData = needPrepareFoodListData;
            int lightGrayColor = ClipboardUtils.getColor(getContext(), com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_91949E);
            int darkGrayColor = ClipboardUtils.getColor(getContext(), com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_36394D);
            int redColor = ClipboardUtils.getColor(getContext(), com.sankuai.meituan.meituanwaimaibusiness.R.color.red_FF5F59);
            // The badge is updated before the empty-case return, so a zero count also hides it.
            updatePop(needPrepareFoodListData.needPrepareFoodCount);
            // With nothing to prepare, both texts use the no-data strings in light gray, the
            // second subtitle group is hidden and the action uses prepare_food_see instead of
            // prepare_food.
            if (needPrepareFoodListData.needPrepareFoodCount <= 0) {
                this.title.setText(com.sankuai.wme.order.R.string.prepare_food_no_data);
                this.subTitle1.setText(com.sankuai.wme.order.R.string.prepare_food_no_data_sub_title);
                this.subTitle1.setTextColor(lightGrayColor);
                this.subTitle2Group.setVisibility(View.GONE);
                this.entryAction.setText(com.sankuai.wme.order.R.string.prepare_food_see);
                return;
            }
            this.entryAction.setText(com.sankuai.wme.order.R.string.prepare_food);
            this.title.setText(com.sankuai.wme.order.R.string.prepare_food_has_data);
            // Neither accepted nor overdue orders: the generic has-data subtitle in light gray,
            // with no second line.
            if (needPrepareFoodListData.acceptOrderCount <= 0 && needPrepareFoodListData.outTimeCount <= 0) {
                this.subTitle1.setText(com.sankuai.wme.order.R.string.prepare_food_has_data_sub_title);
                this.subTitle1.setTextColor(lightGrayColor);
                this.subTitle2Group.setVisibility(View.GONE);
            } else if (needPrepareFoodListData.outTimeCount <= 0) {
                this.subTitle1.setText(getResources().getString(com.sankuai.wme.order.R.string.prepare_food_fetch_sub_title, Integer.valueOf(needPrepareFoodListData.acceptOrderCount)));
                this.subTitle1.setTextColor(darkGrayColor);
                this.subTitle2Group.setVisibility(View.GONE);
            } else if (needPrepareFoodListData.acceptOrderCount <= 0) {
                this.subTitle1.setText(getResources().getString(com.sankuai.wme.order.R.string.prepare_food_time_out_tip, Integer.valueOf(needPrepareFoodListData.outTimeCount)));
                this.subTitle1.setTextColor(redColor);
                this.subTitle2Group.setVisibility(View.VISIBLE);
                this.subTitle2.setText(com.sankuai.wme.order.R.string.prepare_food_has_data_sub_title);
            } else {
                this.subTitle1.setText(getResources().getString(com.sankuai.wme.order.R.string.prepare_food_time_out_tip, Integer.valueOf(needPrepareFoodListData.outTimeCount)));
                this.subTitle1.setTextColor(redColor);
                this.subTitle2Group.setVisibility(View.VISIBLE);
                this.subTitle2.setText(getResources().getString(com.sankuai.wme.order.R.string.prepare_food_fetch_sub_title, Integer.valueOf(needPrepareFoodListData.acceptOrderCount)));
            }
        }
    }
    /**
     * Zero or a negative count hides the badge. Otherwise 7 shows "7" and 150 shows "99+", so the
     * text never exceeds three characters.
     */
    private void updatePop(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "413349111ccde784881ad29452886a2a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "413349111ccde784881ad29452886a2a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i <= 0) {
            this.pop.setVisibility(View.GONE);
        } else {
            this.pop.setVisibility(View.VISIBLE);
            if (i > 99) {
                this.pop.setText("99+");
            } else {
                this.pop.setText(String.valueOf(i));
            }
        }
    }
    /**
     * Shows a new WaitingDiningOutDialogFragment through the host fragment's FragmentManager with
     * an empty tag, then reports a click event for the card.
     */
    @OnClick({2131689845})
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9e3a57ac872c012165592e75cc6a522", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9e3a57ac872c012165592e75cc6a522", new Class[0], Void.TYPE);
        } else {
            new WaitingDiningOutDialogFragment().show(this.fragment.getFragmentManager(), "");
            OceanTracker.from(getContext()).pageId("c_v2kpydyt").eventId("b_waimai_e_wvdhuds0_mc").build().click();
        }
    }
    /**
     * Called to show or hide the card. GONE also removes it from layout, and recording the flag
     * lets refreshData resume or pause refreshing to match.
     */
    public final void setVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c039a29efcfeb7c2fe319ac025ee0e5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c039a29efcfeb7c2fe319ac025ee0e5", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        LogUtils2.log("PrepareFoodEntryView", "visible:" + visible);
        setVisibility(visible ? View.VISIBLE : View.GONE);
        this.visible = Boolean.valueOf(visible);
        refreshData();
    }
    /**
     * Marks the lifecycle as started and retries refreshData, which acts only once both started
     * and visible are non-null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e532e378d8bb3dacef78a5a65a74059", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e532e378d8bb3dacef78a5a65a74059", new Class[0], Void.TYPE);
            return;
        }
        LogUtils2.log("PrepareFoodEntryView", "onStart");
        this.started = true;
        refreshData();
    }
    /**
     * Only clears the started flag and does not call pauseRefresh itself; the view model is paused
     * later by refreshData or by the tick check.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "441ee2affe5fc7920014d16281284a2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "441ee2affe5fc7920014d16281284a2a", new Class[0], Void.TYPE);
            return;
        }
        LogUtils2.log("PrepareFoodEntryView", "onStop");
        this.started = false;
    }
    /**
     * Decision rules: if either flag is still null, nothing happens; if both are true, refreshing
     * resumes; any other combination pauses it.
     */
    private void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a6ca1dad715925528347441af50a3cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a6ca1dad715925528347441af50a3cd", new Class[0], Void.TYPE);
        } else if (this.visible == null || this.started == null) {
            LogUtils2.log("PrepareFoodEntryView", "refreshData not prepare");
        } else if (this.visible.booleanValue() && this.started.booleanValue()) {
            // isResumed false means refreshing already runs, so a second resume is skipped; null
            // (never refreshed) or true (paused) falls through.
            if (this.isResumed != null && !this.isResumed.booleanValue()) {
                return;
            }
            // The flag is set together with setResumed(true), and the view event is reported only
            // on an actual change into refreshing.
            this.isResumed = false;
            if (this.viewModel != null) {
                this.viewModel.setResumed(true);
            }
            OceanTracker.from(getContext()).pageId("c_v2kpydyt").eventId("b_waimai_e_wvdhuds0_mv").build().view();
        } else {
            pauseRefresh();
        }
    }
    /**
     * Only when refreshing is running, or the flag was never set, does this record the paused
     * state and call setResumed(false). A second call with isResumed already true does nothing.
     */
    private void pauseRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46a67246ff3fe862eff6e5cd5b66280c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46a67246ff3fe862eff6e5cd5b66280c", new Class[0], Void.TYPE);
        } else if (this.isResumed == null || !this.isResumed.booleanValue()) {
            this.isResumed = true;
            if (this.viewModel != null) {
                this.viewModel.setResumed(false);
            }
        }
    }
}
