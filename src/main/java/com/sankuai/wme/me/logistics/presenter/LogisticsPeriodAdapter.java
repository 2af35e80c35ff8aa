/*
 * Supplies rows for a SimpleListView, with one row for each LogisticsManager in the list. Each row
 * shows the item's period: a validity badge, a name, a time range, and a nested list of the
 * period's plans. getView inflates a new row on every call and hands it to a new ViewHolder. The
 * holder binds its widgets through ButterKnife and fills them from the item's PeriodEntity. Edit
 * clicks are sent to the LogisticsManageView with the row position. The expand control flips
 * per-holder state and rebuilds the nested plan adapter, which shows at most two plans while
 * collapsed.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.view.LogisticsManageView;
import com.sankuai.wme.me.logistics.widget.ItemListAdapter.TypedItem;
import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 配送服务方案设置状态和时间段
 */
public final class LogisticsPeriodAdapter implements SimpleListView.ListAdapter {

    private LayoutInflater inflater;
    /**
     * A format string loaded once, with two slots: the start time and the end time, which may
     * carry a prefix.
     */
    private String descText;

    @NonNull
    private Activity activity;
    @NonNull
    private LogisticsManageView listener;
    @NonNull
    private List<LogisticsManager> items = new ArrayList<>();

    public LogisticsPeriodAdapter(@NonNull Activity activity, @NonNull LogisticsManageView listener, @NonNull List<LogisticsManager> items) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = LayoutInflater.from(this.activity);
        // The caller's list is kept by reference, so getCount reflects later changes to that list.
        this.items = items;
        this.descText = TextFormatUtils.getString(R.string.logistics_period_desc);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, ViewGroup parent) {
        View root;
        final LogisticsManager item = items.get(position);
        // No row is reused: each call inflates a new view and binds a new holder. A rebuilt row
        // therefore starts collapsed again.
        root = inflater.inflate(R.layout.logistics_period_item_view, parent, false);
        new ViewHolder(root).bind(position, item);
        return root;
    }

    public class ViewHolder {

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

        @BindView(R.id.plan_scope_list)
        public SimpleListView mPlanScopeList;

        @BindView(R.id.logistics_expand_more)
        public TextView mLogisticsExpandMore;

        /**
         * Starts false, so periods with more than two plans first show only two. The flag lives
         * only as long as this holder and its click listener.
         */
        private boolean expanded;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

        public final void bind(int position, @NonNull final LogisticsManager item) {
            final PeriodEntity period = item.getPeriod();
            // With no period the row keeps its layout defaults, and no click listeners are
            // attached.
            if (period == null) return;

            // The header section and the plan list styling change together. A shown header gets a
            // grey list with white dividers, and a hidden one gets a white list with plain
            // dividers.
            if (item.isShowPeriodInfo()) {
                mPlanScopeList.setDividerDrawable(TextFormatUtils.getDrawable(R.drawable.thin_white_divider));
                mPlanScopeList.setBackgroundColor(TextFormatUtils.getColor(R.color.second_grey));

                mPeriodInfo.setVisibility(View.VISIBLE);
                mPeriodName.setText(item.getPeriodName());

                // A valid period always gets the valid badge. An invalid one gets the not-valid
                // badge only if its logistics type supports periods and the item asks for the
                // flag. Otherwise the badge is hidden.
                if (period.isValid()) {
                    mPeriodValidFlag.setVisibility(View.VISIBLE);
                    mPeriodValidFlag.setText(R.string.logistics_valid);
                    mPeriodValidFlag.setBackgroundResource(R.drawable.logistics_valid_bg);
                    mPeriodValidFlag.setTextColor(Color.parseColor("#F89800"));
                } else if (LogisticsUtils.supportsPeriod(item.getLogisticsType()) && item.isInvalidFlagVisible()) {
                    mPeriodValidFlag.setVisibility(View.VISIBLE);
                    mPeriodValidFlag.setText(R.string.logistics_not_valid);
                    mPeriodValidFlag.setBackgroundResource(R.drawable.logistics_not_valid_bg);
                    mPeriodValidFlag.setTextColor(Color.parseColor("#91949E"));
                } else {
                    mPeriodValidFlag.setVisibility(View.GONE);
                }

                // A normal period shows fixed text instead of its start and end times.
                if (item.isNormalPeriod()) {
                    mPeriodTime.setText(R.string.logistics_normal_period_desc);
                } else {
                    final TimeInfo start = new TimeInfo(period.startTime);
                    // The end is built relative to the start, so isToday reflects whether the end
                    // falls on the start's day. The raw time strings are what get printed.
                    final TimeInfo end = new TimeInfo(period.endTime, start);
                    // an end time that is not on the same day is prefixed with "tomorrow"
                    mPeriodTime.setText(String.format(descText, period.startTime
                            , (end.isToday() ? "" : TextFormatUtils.getString(R.string.picker_tomorrow)) + period.endTime));
                }
            } else {
                mPeriodInfo.setVisibility(View.GONE);
                mPeriodTime.setVisibility(View.GONE);
                mPeriodValidFlag.setVisibility(View.GONE);

                mPlanScopeList.setBackgroundColor(TextFormatUtils.getColor(R.color.white));
                mPlanScopeList.setDividerDrawable(TextFormatUtils.getDrawable(R.drawable.thin_divider));
            }
            // Each plan is wrapped with type 0. The same list is captured by the expand listener,
            // so every toggle rebuilds from these entries.
            final List<TypedItem<PlanEntity>> items = new ArrayList<>();
            for (PlanEntity s : period.plan) {
                items.add(new TypedItem<>(0, s));
            }
            bindPlanScope(item, items);

            mLogisticsExpandMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click flips the state and rebinds the whole plan list from the captured
                    // item and plans.
                    expanded = !expanded;
                    bindPlanScope(item, items);
                }
            });

            mPeriodEdit.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The position is the one captured when this row was bound.
                    LogisticsPeriodAdapter.this.listener.editPeriod(position, item);
                }
            });

        }

        /**
         * A new PlanScopeAdapter is built on every call. With 5 plans collapsed, subList(0, 2)
         * shows 2 and the control shows the expand text. When expanded, all 5 show and the control
         * shows the collapse text. With 2 or fewer plans the control is hidden and all plans show.
         */
        private void bindPlanScope(LogisticsManager item, List<TypedItem<PlanEntity>> items) {
            // more than two plans: show only the first two unless expanded
            if (items.size() > 2) {
                mLogisticsExpandMore.setVisibility(View.VISIBLE);
                // The activated state mirrors expanded, so state-based drawables on the control
                // can change with it.
                mLogisticsExpandMore.setActivated(expanded);
                if (expanded) {
                    mLogisticsExpandMore.setText(R.string.logistics_pack_more);
                    mPlanScopeList.setAdapter(new PlanScopeAdapter(activity, item, items, listener));
                } else {
                    mLogisticsExpandMore.setText(R.string.logistics_expand_more);
                    mPlanScopeList.setAdapter(new PlanScopeAdapter(activity, item, items.subList(0, 2), listener));
                }
            } else {
                mLogisticsExpandMore.setVisibility(View.GONE);
                mPlanScopeList.setAdapter(new PlanScopeAdapter(activity, item, items, listener));
            }
        }
    }
}
