/*
 * Renders a list of delivery periods into a SimpleListView, one freshly inflated row per
 * PeriodItem. Each row nests a SimpleListView of that period's plans, filled by PlanScopeAdapter.
 * getView inflates the row, ViewHolder injects its views, and bind fills them. Header rows show
 * name, valid flag and time span on grey; other rows show only the plans on white. Rows with more
 * than two plans start collapsed to two and toggle through the expand control, which keeps its
 * state per holder. Edit taps and the nested adapters report to the same LogisticsScopeCallback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit.EditPeriodVO;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.SimpleListView;
import com.sankuai.meituan.retail.order.modules.order.logistics.view.BaseLogisticsAdapter;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class LogisticsPeriodAdapter implements SimpleListView.ListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the caller's list by reference, not a copy, so getCount and getView read whatever that
     * list contains at the time of the call.
     */
    private List<PeriodItem> items;
    /**
     * bind uses this with two arguments: the start time, then the end time with an optional
     * tomorrow prefix.
     */
    private String periodFormat;
    private LayoutInflater inflater;
    private Activity activity;
    private LogisticsScopePresenter.LogisticsScopeCallback callback;

    public LogisticsPeriodAdapter(Activity activity, LogisticsScopePresenter.LogisticsScopeCallback callback, List<PeriodItem> items) {
        if (PatchProxy.isSupport(new Object[]{activity, callback, items}, this, changeQuickRedirect, false, "ad174242a2432de442d5734e8fdbab18", 4611686018427387904L, new Class[]{Activity.class, LogisticsScopePresenter.LogisticsScopeCallback.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback, items}, this, changeQuickRedirect, false, "ad174242a2432de442d5734e8fdbab18", new Class[]{Activity.class, LogisticsScopePresenter.LogisticsScopeCallback.class, List.class}, Void.TYPE);
            return;
        }
        // The caller's list replaces this empty list below, so a null argument leaves items null
        // and getCount then throws.
        this.items = new ArrayList();
        this.activity = activity;
        this.callback = callback;
        // The inflater comes from the activity, so rows inflate with that activity's context and
        // theme.
        inflater = LayoutInflater.from(this.activity);
        this.items = items;
        periodFormat = TextFormatUtils.getString(R.string.logistics_period_desc);
    }

    @Override
    public final int getCount() {
        // One row per entry; an empty list yields zero rows.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae8946a27200159c2e7faa64e4ef4fcf", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae8946a27200159c2e7faa64e4ef4fcf", new Class[0], Integer.TYPE)).intValue() : items.size();
    }

    @Override
    public final View getView(int position, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, false, "a6f4579027edec42bf48fb8d8472d702", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, false, "a6f4579027edec42bf48fb8d8472d702", new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // position must lie within items. Every call inflates a new row with no view reuse, so
        // each row gets its own ViewHolder and starts with expanded false. attachToRoot is false,
        // so parent only supplies layout params and the caller adds the row.
        final PeriodItem item = items.get(position);
        View v = inflater.inflate(R.layout.logistics_period_item_view, parent, false);
        new ViewHolder(v).bind(position, item);
        return v;
    }

    /**
     * Holds one row's injected views and the collapse state of its plan list. getView does not
     * keep it; after bind, only the click listeners it sets keep it alive.
     */
    public class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @InjectView(R.id.period_valid_flag)
        public TextView mPeriodValidFlag;
        @InjectView(R.id.period_edit)
        public TextView mPeriodEdit;
        @InjectView(R.id.period_info)
        public LinearLayout mPeriodInfo;
        @InjectView(R.id.period_name)
        public TextView mPeriodName;
        @InjectView(R.id.period_time)
        public TextView mPeriodTime;
        @InjectView(R.id.plan_scope_list)
        public SimpleListView mPlanScopeList;
        @InjectView(R.id.logistics_expand_more)
        public TextView mLogisticsExpandMore;
        /**
         * Starts false, so a row with more than two plans first shows only two.
         */
        private boolean expanded;

        public ViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{LogisticsPeriodAdapter.this, itemView}, this, changeQuickRedirect, false, "3c0013d77cb70c91bab0ceed9c46af49", 4611686018427387904L, new Class[]{LogisticsPeriodAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LogisticsPeriodAdapter.this, itemView}, this, changeQuickRedirect, false, "3c0013d77cb70c91bab0ceed9c46af49", new Class[]{LogisticsPeriodAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // Fills the @InjectView fields through the generated injector; this throws if any of
            // the seven ids is missing from itemView.
            ButterKnife.inject(this, itemView);
        }

        public final void bind(final int position, final PeriodItem item) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, "98825ff2f84c601f919ec5672d1e2fae", 4611686018427387904L, new Class[]{Integer.TYPE, PeriodItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, "98825ff2f84c601f919ec5672d1e2fae", new Class[]{Integer.TYPE, PeriodItem.class}, Void.TYPE);
                return;
            }
            PeriodEntity period = item.getPeriod();
            // With no period nothing is bound, and the row keeps the inflated layout's defaults
            // and has no click listeners.
            if (period != null) {
                // Header rows show the info block and put the plans on grey with a white divider.
                // Because the views are freshly inflated, nothing from a previous bind needs
                // undoing.
                if (item.isShowHeader()) {
                    mPlanScopeList.setDividerDrawable(TextFormatUtils.getDrawable(R.drawable.thin_white_divider));
                    mPlanScopeList.setBackgroundColor(TextFormatUtils.getColor(R.color.second_grey));
                    mPeriodInfo.setVisibility(View.VISIBLE);
                    mPeriodName.setText(item.getName());
                    mPeriodValidFlag.setVisibility(period.isValid() ? View.VISIBLE : View.GONE);
                    // A normal period shows a fixed description instead of its start and end
                    // times.
                    if (item.isNormalPeriod()) {
                        mPeriodTime.setText(R.string.logistics_normal_period_desc);
                    } else {
                        // The end TimeInfo is built relative to the start. When ei.isToday() is
                        // false, the second format argument is the tomorrow string followed by
                        // endTime; otherwise it is endTime alone.
                        EditPeriodVO.TimeInfo ti = new EditPeriodVO.TimeInfo(period.startTime);
                        EditPeriodVO.TimeInfo ei = new EditPeriodVO.TimeInfo(period.endTime, ti);
                        mPeriodTime.setText(String.format(periodFormat, period.startTime, (ei.isToday() ? "" : TextFormatUtils.getString(R.string.picker_tomorrow)) + period.endTime));
                    }
                } else {
                    // Rows without a header hide both the info block and the time, and the plan
                    // list switches to a white background with the thin divider.
                    mPeriodInfo.setVisibility(View.GONE);
                    mPeriodTime.setVisibility(View.GONE);
                    mPlanScopeList.setBackgroundColor(TextFormatUtils.getColor(R.color.white));
                    mPlanScopeList.setDividerDrawable(TextFormatUtils.getDrawable(R.drawable.thin_divider));
                }
                // Every plan is wrapped with type 0, and period.plan must be non-null. The expand
                // listener captures this list, so each toggle re-renders the same items.
                final List<BaseLogisticsAdapter.TypedItem<PlanEntity>> planItems = new ArrayList<>();
                for (PlanEntity planEntity : period.plan) {
                    planItems.add(new BaseLogisticsAdapter.TypedItem<>(0, planEntity));
                }
                renderPlanScope(planItems);
                mLogisticsExpandMore.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d2e320a47762860a4bf9e6dc9fc96696", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d2e320a47762860a4bf9e6dc9fc96696", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The flag is flipped before re-rendering so renderPlanScope reads the new
                        // state.
                        expanded = !expanded;
                        renderPlanScope(planItems);
                    }
                });

                mPeriodEdit.setOnClickListener(new ClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onViewClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1c67343c404f424d55495a7e3d41bb65", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1c67343c404f424d55495a7e3d41bb65", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Passes the row's position and item as they were bound; the callback
                        // decides how editing proceeds.
                        callback.editPeriod(position, item);
                    }
                });
            }
        }

        // When collapsed, only the first two plans are shown.
        private void renderPlanScope(List<BaseLogisticsAdapter.TypedItem<PlanEntity>> planItems) {
            if (PatchProxy.isSupport(new Object[]{planItems}, this, changeQuickRedirect, false, "409ce8f460283fc29ec9d807a32cbc61", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{planItems}, this, changeQuickRedirect, false, "409ce8f460283fc29ec9d807a32cbc61", new Class[]{List.class}, Void.TYPE);
                return;
            }
            // For example, with 5 plans and expanded false, the nested list gets subList(0, 2) and
            // the control shows the expand text; one tap renders all 5 and shows the collapse
            // text. With 2 or fewer plans the control is hidden and expanded has no effect.
            if (planItems.size() > 2) {
                mLogisticsExpandMore.setVisibility(View.VISIBLE);
                mLogisticsExpandMore.setActivated(expanded);
                if (expanded) {
                    mLogisticsExpandMore.setText(R.string.logistics_pack_more);
                    // Each render builds a new PlanScopeAdapter, so the nested list is always
                    // rebuilt from planItems.
                    mPlanScopeList.setAdapter(new PlanScopeAdapter(activity, planItems, callback));
                } else {
                    mLogisticsExpandMore.setText(R.string.logistics_expand_more);
                    // subList is a view backed by planItems, so this adapter sees the first two
                    // entries of that list, not a copy.
                    mPlanScopeList.setAdapter(new PlanScopeAdapter(activity, planItems.subList(0, 2), callback));
                }
            } else {
                mLogisticsExpandMore.setVisibility(View.GONE);
                mPlanScopeList.setAdapter(new PlanScopeAdapter(activity, planItems, callback));
            }
        }
    }
}
