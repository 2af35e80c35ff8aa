/*
 * Builds one list row per logistics period for a SimpleListView and wires each row's controls to
 * the presenter. createView inflates a fresh row and hands it to a new ViewHolder, which binds the
 * period. When the period is selectable, the holder shows a header, time text and a validity
 * badge, then a nested list of its plans through RetailLogisticsAdapter. A row with more than two
 * plans starts collapsed to the first two and toggles with the expand control, and that state
 * lives only in the row's ViewHolder. The edit control calls the presenter, and the question icon
 * opens a dialog fragment.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailControlledInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPeriodEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsPeriod;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.LogisticsContract;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class RetailLogisticsPeriodAdapter implements SimpleListView.ViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public Activity activity;
    @NonNull
    public List<LogisticsPeriod> periodList = new ArrayList<>();
    @NonNull
    public LogisticsContract.LogisticsView presenter;
    public LayoutInflater inflater;
    /**
     * Format string loaded once here. bindPeriod passes it to String.format with the start time
     * and the end time as its two arguments.
     */
    public String periodDesc;

    static {
        Paladin.record(-6415602080094112593L);
    }

    public RetailLogisticsPeriodAdapter(@NonNull Activity activity, @NonNull LogisticsContract.LogisticsView presenter,
                                        @NonNull final List<LogisticsPeriod> periodList) {
        Object[] objArr = {activity, presenter, periodList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support, the call is routed through it and none of the fields
        // below are set. The same guard opens the other methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8dea21032ef072ce3e3d568e7acf7f92", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8dea21032ef072ce3e3d568e7acf7f92");
            return;
        }
        this.activity = activity;
        this.presenter = presenter;
        this.inflater = LayoutInflater.from(activity);
        this.periodList = periodList;
        this.periodDesc = TextResources.getString(R.string.retail_order_logistics_period_desc);
    }

    @Override
    public final int getCount() {
        return this.periodList.size();
    }

    @Override
    public final View createView(int i, ViewGroup viewGroup) {
        // Each call inflates a new row and a new ViewHolder and reuses nothing, so expanded starts
        // false for every row built here.
        LogisticsPeriod logisticsPeriod = this.periodList.get(i);
        View inflate = this.inflater.inflate(Paladin.trace(R.layout.retail_logistics_period_item_view), viewGroup, false);
        new ViewHolder(inflate).bindPeriod(i, logisticsPeriod);
        return inflate;
    }

    public class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.plan_scope_list)
        public SimpleListView mPlanScopeList;
        @BindView(R.id.logistics_expand_more)
        public TextView mLogisticsExpandMore;
        @BindView(R.id.period_valid_flag)
        public TextView mPeriodValidFlag;
        @BindView(R.id.period_edit)
        public TextView mPeriodEdit;
        @BindView(R.id.period_info)
        public LinearLayout mPeriodInfo;
        @BindView(R.id.period_name)
        public TextView mPeriodName;
        @BindView(R.id.period_time)
        public TextView mPeriodTime;
        @BindView(R.id.period_question)
        public ImageView mLogisticsQuestion;
        /**
         * Whether all plans show instead of only the first two. The expand control flips it and
         * setupPlans reads it.
         */
        public boolean expanded;

        public ViewHolder(View view) {
            Object[] objArr = {RetailLogisticsPeriodAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fff26d7fdb620e59e325ca4fb587334", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fff26d7fdb620e59e325ca4fb587334");
                return;
            }
            // Fills the @BindView fields through the generated binding. Every later method relies
            // on them being non-null.
            ButterKnife.bind(this, view);
        }

        /**
         * Builds a new plan adapter from the full wrapped plan list on each call. It runs once
         * when the row is bound and again on every expand toggle.
         */
        private void setupPlans(LogisticsPeriod logisticsPeriod, List<BaseLogisticsAdapter.TypedItem<RetailPlanEntity>> list) {
            Object[] objArr = {logisticsPeriod, list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0fca8b2a34008a04e06caaae32a6b6d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0fca8b2a34008a04e06caaae32a6b6d");
                return;
            }
            // More than two plans: show only the first two unless expanded
            if (list.size() > 2) {
                this.mLogisticsExpandMore.setVisibility(View.VISIBLE);
                this.mLogisticsExpandMore.setActivated(this.expanded);
                if (this.expanded) {
                    this.mLogisticsExpandMore.setText(R.string.retail_order_logistics_pack_more);
                    this.mPlanScopeList.setAdapter(new RetailLogisticsAdapter(RetailLogisticsPeriodAdapter.this.activity, logisticsPeriod, list, RetailLogisticsPeriodAdapter.this.presenter));
                    return;
                }
                this.mLogisticsExpandMore.setText(R.string.retail_order_logistics_expand_more);
                // Example: with five plans and the row collapsed, subList(0, 2) passes only plans
                // 0 and 1. One tap sets expanded, and the next setupPlans passes all five with the
                // pack text.
                this.mPlanScopeList.setAdapter(new RetailLogisticsAdapter(RetailLogisticsPeriodAdapter.this.activity, logisticsPeriod, list.subList(0, 2), RetailLogisticsPeriodAdapter.this.presenter));
                return;
            }
            // With two or fewer plans the toggle is hidden and every plan is shown, whatever
            // expanded holds.
            this.mLogisticsExpandMore.setVisibility(View.GONE);
            this.mPlanScopeList.setAdapter(new RetailLogisticsAdapter(RetailLogisticsPeriodAdapter.this.activity, logisticsPeriod, list, RetailLogisticsPeriodAdapter.this.presenter));
        }

        /**
         * Does nothing when the period has no period entity, so the row stays as inflated with no
         * listeners.
         */
        public final void bindPeriod(final int i, @NonNull final LogisticsPeriod logisticsPeriod) {
            Object[] objArr = {Integer.valueOf(i), logisticsPeriod};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f0e7adf98feb1345db6fd6acd0ff3b7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f0e7adf98feb1345db6fd6acd0ff3b7");
                return;
            }
            RetailPeriodEntity retailPeriodEntity = logisticsPeriod.period;
            if (retailPeriodEntity != null) {
                // Controlled info is read once here for the header. The question icon's click
                // reads it again at the moment it is tapped.
                RetailControlledInfo controlledInfo = RetailLogisticsPeriodAdapter.this.presenter.getControlledInfo();
                if (logisticsPeriod.selectable) {
                    this.mPlanScopeList.setDividerDrawable(TextResources.getDrawable(Paladin.trace(R.drawable.retail_thin_white_divider)));
                    this.mPlanScopeList.setBackgroundColor(TextResources.getColor(R.color.second_grey));
                    this.mPeriodInfo.setVisibility(View.VISIBLE);
                    // An active controlled state overrides the period's own label and time. The
                    // title switches to the controlled text, and times is set only when non-null;
                    // otherwise the time view keeps its layout text.
                    if (controlledInfo != null && controlledInfo.actived) {
                        this.mPeriodName.setText(R.string.retail_order_controlled_title);
                        this.mLogisticsQuestion.setVisibility(View.VISIBLE);
                        if (controlledInfo.times != null) {
                            this.mPeriodTime.setText(controlledInfo.times);
                        }
                        this.mLogisticsQuestion.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {
                                ViewHolder.this.showControlledInfo(RetailLogisticsPeriodAdapter.this.presenter.getControlledInfo());
                            }
                        });
                    } else {
                        this.mPeriodName.setText(logisticsPeriod.label);
                        this.mLogisticsQuestion.setVisibility(View.GONE);
                        // Without active controlled info, an enabled period gets the fixed normal
                        // description and a disabled one gets its start and end times.
                        if (logisticsPeriod.enabled) {
                            this.mPeriodTime.setText(R.string.retail_order_logistics_normal_period_desc);
                        } else {
                            TimeInfo timeInfo = new TimeInfo(retailPeriodEntity.startTime);
                            TimeInfo timeInfo2 = new TimeInfo(retailPeriodEntity.endTime, timeInfo);
                            // The end time gets the tomorrow text in front whenever its TimeInfo,
                            // built relative to the start, is not today. Example: start 22:00 and
                            // end 02:00 fill the format with 22:00 and the tomorrow text followed
                            // by 02:00 when isToday is false.
                            this.mPeriodTime.setText(String.format(RetailLogisticsPeriodAdapter.this.periodDesc, retailPeriodEntity.startTime, (timeInfo2.isToday() ? "" : TextResources.getString(R.string.picker_tomorrow)) + retailPeriodEntity.endTime));
                        }
                    }
                    // Badge priority: a valid period always shows the valid badge. Otherwise the
                    // not-valid badge shows only for description code 2010 in special mode, and
                    // every other case hides it.
                    if (retailPeriodEntity.isValid()) {
                        this.mPeriodValidFlag.setVisibility(View.VISIBLE);
                        this.mPeriodValidFlag.setText(R.string.retail_order_logistics_valid);
                        this.mPeriodValidFlag.setBackgroundResource(Paladin.trace(R.drawable.retail_logistics_valid_bg));
                        this.mPeriodValidFlag.setTextColor(Color.parseColor("#F89800"));
                    } else if (LogisticsStatusHelper.isCode2010(logisticsPeriod.description) && logisticsPeriod.isSpecialMode()) {
                        this.mPeriodValidFlag.setVisibility(View.VISIBLE);
                        this.mPeriodValidFlag.setText(R.string.retail_order_logistics_not_valid);
                        this.mPeriodValidFlag.setBackgroundResource(Paladin.trace(R.drawable.retail_logistics_not_valid_bg));
                        this.mPeriodValidFlag.setTextColor(Color.parseColor("#91949E"));
                    } else {
                        this.mPeriodValidFlag.setVisibility(View.GONE);
                    }
                } else {
                    // A period that is not selectable shows only its plan list, on white with the
                    // thin divider instead of grey with the white divider.
                    this.mPeriodInfo.setVisibility(View.GONE);
                    this.mPeriodTime.setVisibility(View.GONE);
                    this.mPeriodValidFlag.setVisibility(View.GONE);
                    this.mPlanScopeList.setBackgroundColor(TextResources.getColor(R.color.white));
                    this.mPlanScopeList.setDividerDrawable(TextResources.getDrawable(Paladin.trace(R.drawable.retail_thin_divider)));
                }
                // Each plan is wrapped as a TypedItem of type 0. The expand listener captures this
                // same list, so each toggle rebuilds from the same items.
                final List arrayList = new ArrayList();
                for (RetailPlanEntity retailPlanEntity : retailPeriodEntity.plan) {
                    arrayList.add(new BaseLogisticsAdapter.TypedItem(0, retailPlanEntity));
                }
                setupPlans(logisticsPeriod, arrayList);
                this.mLogisticsExpandMore.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // The flag flips first and the rebuild follows, so setupPlans reads the
                        // new state.
                        ViewHolder.this.expanded = !ViewHolder.this.expanded;
                        ViewHolder.this.setupPlans(logisticsPeriod, arrayList);
                    }
                });
                // Taps arrive through onSingleClick of the DebouncedClickListener and pass this
                // row's index and period to the presenter.
                this.mPeriodEdit.setOnClickListener(new DebouncedClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSingleClick(View view) {
                        RetailLogisticsPeriodAdapter.this.presenter.editPeriod(i, logisticsPeriod);
                    }
                });
            }
        }

        private void showControlledInfo(RetailControlledInfo retailControlledInfo) {
            Object[] objArr = {retailControlledInfo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10cc6cb38ed77748c09bad727e527f49", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10cc6cb38ed77748c09bad727e527f49");
                return;
            }
            // Requires the activity to be a BaseActivity, since the cast fails otherwise. The
            // dialog is shown on its support fragment manager under the tag dialogFragment.
            RetailControlledInfoDialogFragment.newInstance(retailControlledInfo).show(((BaseActivity) RetailLogisticsPeriodAdapter.this.activity).getSupportFragmentManager(), "dialogFragment");
        }
    }
}
