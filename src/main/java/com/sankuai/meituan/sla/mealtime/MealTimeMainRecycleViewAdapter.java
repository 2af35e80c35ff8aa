/*
 * Shows meal-time plans in a RecyclerView, one PlansItemBean per row, all using one row layout.
 * setData stores the list and the two recommended-second values and then refreshes every row.
 * onBindViewHolder sets each row's texts, visibility and status styling from the plan's type (0, 1
 * or 2) and its valid flag. The view holder keeps its ButterKnife-bound TextViews and the plan
 * last bound to it, and the status helper reads from that plan. Every adapter method and
 * constructor first asks PatchProxy whether to hand the call to accessDispatch, and if so it skips
 * its own body.
 */
package com.sankuai.meituan.sla.mealtime;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.bean.PlansItemBean;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter declares no generic holder type. onCreateViewHolder therefore returns the base
 * ViewHolder, and onBindViewHolder casts it back to MealTimeMainViewHolder.
 */
public final class MealTimeMainRecycleViewAdapter extends RecyclerView.Adapter {

    // Robust hot-patch hook; when a patch is installed, calls are redirected through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value of plan.sendoutSecond that means a custom plan has no sendout time. Only type 1 rows
     * test it: they show a tip instead of a time and hide the suggested time.
     */
    public static final int NO_SENDOUT_SECOND = -1;
    /**
     * Recommended time in seconds. Type 0 rows convert it with MealTimeUtils.toMinutes and show it
     * as their suggestion.
     */
    public int defaultRecommendSecond;
    /**
     * Recommended time in seconds that type 1 rows show as their suggestion. Type 2 rows never
     * show a suggestion.
     */
    public int customRecommendSecond;
    /**
     * Rows in display order. The list starts empty, so getItemCount returns 0 until setData
     * replaces it.
     */
    public List<PlansItemBean> items;

    static {
        // Runs once, when the class is loaded, before any adapter exists.
        Paladin.record(-5054874011975005796L);
    }

    /**
     * Holder for one row. ButterKnife fills its five TextViews from the row layout. plan holds the
     * item most recently bound, so bindStatus and the per-type branches read their data from it
     * rather than from a position.
     */
    static class MealTimeMainViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.id_meal_time_plan_title)
        public TextView mealTimeTitle;

        @BindView(R.id.id_meal_time_plan_status)
        public TextView mealTimeStatus;

        @BindView(R.id.id_meal_time_plan_time)
        public TextView mealTimeTime;

        @BindView(R.id.id_meal_time_plan_subtitle)
        public TextView mealTimeSubTitle;

        @BindView(R.id.id_meal_time_plan_suggest_time)
        public TextView mealTimeSuggestTime;

        public View rootView;
        /**
         * Replaced at the start of every bind. It stays null between construction and the first
         * bind.
         */
        public PlansItemBean plan;

        public MealTimeMainViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. Those fields are
            // null until this call returns.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public MealTimeMainRecycleViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f67795e1225e0d82b94898fb3ca83aa3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f67795e1225e0d82b94898fb3ca83aa3");
            return;
        }
        // A non-null empty list, so the adapter can be attached to a RecyclerView before any data
        // arrives.
        items = new ArrayList<>();
    }

    /**
     * Replaces the rows and both recommended values in one step. The given list is stored as is,
     * not copied, so changing it later without another notify call leaves the display out of step
     * with the data.
     */
    private void setData(@NonNull List<PlansItemBean> items, int defaultRecommendSecond, int customRecommendSecond) {
        if (PatchProxy.isSupport(new Object[]{items, new Integer(defaultRecommendSecond), new Integer(customRecommendSecond)}, this, changeQuickRedirect, false, "15d99d7f1c1a750f2dfa2bdaf03eb15a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items, new Integer(defaultRecommendSecond), new Integer(customRecommendSecond)}, this, changeQuickRedirect, false, "15d99d7f1c1a750f2dfa2bdaf03eb15a");
            return;
        }
        this.items = items;
        this.defaultRecommendSecond = defaultRecommendSecond;
        this.customRecommendSecond = customRecommendSecond;
        // Needed because rows already on screen hold text built from the old list and seconds.
        // Without it they would not be rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MealTimeMainViewHolder holder;
        // If a patch handles creation, the holder it returns is used unchanged.
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ff820f78661faf6aa51d4f1c6e216a30", 4611686018427387904L)) {
            holder = (MealTimeMainViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ff820f78661faf6aa51d4f1c6e216a30");
        } else {
            // viewType is ignored, so every row uses the same layout. attachToRoot is false
            // because RecyclerView adds the row itself, while passing parent still lets the row's
            // layout params be resolved.
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.activity_mealtime_main_recycleview_item), parent, false);
            holder = new MealTimeMainViewHolder(view);
        }
        return holder;
    }

    @NonNull
    private MealTimeMainViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ff820f78661faf6aa51d4f1c6e216a30", 4611686018427387904L)) {
            return (MealTimeMainViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ff820f78661faf6aa51d4f1c6e216a30");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.activity_mealtime_main_recycleview_item), parent, false);
        return new MealTimeMainViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds for holders from the unpatched onCreateViewHolder, because it only builds
        // MealTimeMainViewHolder.
        MealTimeMainViewHolder mealTimeHolder = (MealTimeMainViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{mealTimeHolder, new Integer(position)}, this, changeQuickRedirect, false, "aaccd70300040f773e9415354dbd58b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mealTimeHolder, new Integer(position)}, this, changeQuickRedirect, false, "aaccd70300040f773e9415354dbd58b1");
            return;
        }
        // Assigned before the switch because bindStatus and every branch read the plan from the
        // holder. position stays below items.size() because getItemCount reports that size. A type
        // other than 0, 1 or 2 matches no case, so a reused row keeps the texts and visibility it
        // showed last.
        mealTimeHolder.plan = items.get(position);

        // 0: default plan, 1: customer plan, 2: temporary plan
        switch (mealTimeHolder.plan.type) {
            // Default plan. It shows its own sendout time and the defaultRecommendSecond
            // suggestion, and both are made visible here. RecyclerView reuses holders, so a GONE
            // left by an earlier type 1 or 2 row would otherwise carry over.
            case 0:
                // A patch for this branch can take over and end the whole bind here. Nothing
                // follows the switch, so returning skips only this branch's own steps.
                if (PatchProxy.isSupport(new Object[]{mealTimeHolder}, this, changeQuickRedirect, false, "31a10ad0048b5894cc39709a437634fc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{mealTimeHolder}, this, changeQuickRedirect, false, "31a10ad0048b5894cc39709a437634fc");
                    return;
                }
                mealTimeHolder.mealTimeTitle.setText(TextResources.getString(R.string.sla_default_meal_time));
                // The format string receives the minutes that MealTimeUtils.toMinutes derives from
                // the plan's own sendoutSecond.
                mealTimeHolder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(mealTimeHolder.plan.sendoutSecond)));
                mealTimeHolder.mealTimeSuggestTime.setText(String.format(TextResources.getString(R.string.sla_recommend_meal_time), MealTimeUtils.toMinutes(defaultRecommendSecond)));
                mealTimeHolder.mealTimeSubTitle.setText(mealTimeHolder.plan.title);
                // bindStatus changes the status view only when valid is 0 or 1. With any other
                // value it keeps the state this reused holder had last.
                bindStatus(mealTimeHolder);
                mealTimeHolder.mealTimeTime.setVisibility(View.VISIBLE);
                mealTimeHolder.mealTimeSuggestTime.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (PatchProxy.isSupport(new Object[]{mealTimeHolder, new Integer(position)}, this, changeQuickRedirect, false, "ea546033782faef0d0c2ec0419d06c83", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{mealTimeHolder, new Integer(position)}, this, changeQuickRedirect, false, "ea546033782faef0d0c2ec0419d06c83");
                    return;
                }
                // Custom plans are numbered from their list position plus one. The row at position
                // 2 is formatted with 3, so the number depends on the plan's place in items.
                mealTimeHolder.mealTimeTitle.setText(String.format(TextResources.getString(R.string.sla_customer_meal_time), position + 1));
                // For the marker -1, the row shows a tip text in place of a time and hides the
                // suggestion. Any other value is converted to minutes and the suggestion is shown.
                if (mealTimeHolder.plan.sendoutSecond == NO_SENDOUT_SECOND) {
                    mealTimeHolder.mealTimeTime.setText(TextResources.getString(R.string.sla_meal_time_text_tip));
                    mealTimeHolder.mealTimeSuggestTime.setVisibility(View.GONE);
                } else {
                    mealTimeHolder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(mealTimeHolder.plan.sendoutSecond)));
                    mealTimeHolder.mealTimeSuggestTime.setVisibility(View.VISIBLE);
                }
                // Set whether or not the suggestion is hidden above, and always from
                // customRecommendSecond, not the default value.
                mealTimeHolder.mealTimeSuggestTime.setText(String.format(TextResources.getString(R.string.sla_recommend_meal_time), MealTimeUtils.toMinutes(customRecommendSecond)));
                mealTimeHolder.mealTimeSubTitle.setText(mealTimeHolder.plan.title);
                bindStatus(mealTimeHolder);
                // Shown in both cases, holding either the tip or the formatted time.
                mealTimeHolder.mealTimeTime.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (PatchProxy.isSupport(new Object[]{mealTimeHolder}, this, changeQuickRedirect, false, "5814826d4cac62649b679f865c5d15c9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{mealTimeHolder}, this, changeQuickRedirect, false, "5814826d4cac62649b679f865c5d15c9");
                    return;
                }
                // Temporary plan. It never shows a suggestion, and its status view is always
                // visible, unlike types 0 and 1, where bindStatus may hide it.
                mealTimeHolder.mealTimeTitle.setText(TextResources.getString(R.string.sla_temporary_meal_time));
                // An active plan (valid 1) shows validPeriodRemark as its subtitle. Any other
                // valid value shows the title.
                if (mealTimeHolder.plan.valid == 1) {
                    mealTimeHolder.mealTimeSubTitle.setText(
                            mealTimeHolder.plan.validPeriodRemark
                    );
                } else {
                    mealTimeHolder.mealTimeSubTitle.setText(
                            mealTimeHolder.plan.title
                    );
                }
                // valid 0 hides the time and labels the status as unopened, unselected and in a
                // second colour. valid 1 shows the time and the using label, selected. Other
                // values change neither the time nor the status text, so both keep their last
                // values.
                switch (mealTimeHolder.plan.valid) {
                    case 0:
                        mealTimeHolder.mealTimeTime.setVisibility(View.GONE);
                        mealTimeHolder.mealTimeStatus.setText(TextResources.getString(R.string.sla_meal_time_plan_unopened));
                        mealTimeHolder.mealTimeStatus.setSelected(false);
                        mealTimeHolder.mealTimeStatus.setTextColor(Color.parseColor("#91949E"));
                        break;
                    case 1:
                        mealTimeHolder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(mealTimeHolder.plan.sendoutSecond)));
                        mealTimeHolder.mealTimeTime.setVisibility(View.VISIBLE);
                        mealTimeHolder.mealTimeStatus.setText(TextResources.getString(R.string.sla_meal_time_plan_using));
                        mealTimeHolder.mealTimeStatus.setTextColor(Color.parseColor("#F89800"));
                        mealTimeHolder.mealTimeStatus.setSelected(true);
                        break;
                }
                // Placed after the inner switch, so the status shows for every valid value,
                // unopened ones included.
                mealTimeHolder.mealTimeStatus.setVisibility(View.VISIBLE);
                mealTimeHolder.mealTimeSuggestTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs the same per-type binding as onBindViewHolder on a holder that is already typed, with
     * the same branches, patch checks and visibility rules.
     */
    private void bindItem(@NonNull MealTimeMainViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "aaccd70300040f773e9415354dbd58b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "aaccd70300040f773e9415354dbd58b1");
            return;
        }
        // Must come before the switch for the same reason as in onBindViewHolder: every branch
        // reads holder.plan.
        holder.plan = items.get(position);

        switch (holder.plan.type) {
            case 0:
                if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "31a10ad0048b5894cc39709a437634fc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "31a10ad0048b5894cc39709a437634fc");
                    return;
                }
                holder.mealTimeTitle.setText(TextResources.getString(R.string.sla_default_meal_time));
                holder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(holder.plan.sendoutSecond)));
                holder.mealTimeSuggestTime.setText(String.format(TextResources.getString(R.string.sla_recommend_meal_time), MealTimeUtils.toMinutes(defaultRecommendSecond)));
                holder.mealTimeSubTitle.setText(holder.plan.title);
                bindStatus(holder);
                holder.mealTimeTime.setVisibility(View.VISIBLE);
                holder.mealTimeSuggestTime.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "ea546033782faef0d0c2ec0419d06c83", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "ea546033782faef0d0c2ec0419d06c83");
                    return;
                }
                // Title numbering is position plus one, so callers must pass the row's place in
                // items.
                holder.mealTimeTitle.setText(String.format(TextResources.getString(R.string.sla_customer_meal_time), position + 1));
                if (holder.plan.sendoutSecond == NO_SENDOUT_SECOND) {
                    holder.mealTimeTime.setText(TextResources.getString(R.string.sla_meal_time_text_tip));
                    holder.mealTimeSuggestTime.setVisibility(View.GONE);
                } else {
                    holder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(holder.plan.sendoutSecond)));
                    holder.mealTimeSuggestTime.setVisibility(View.VISIBLE);
                }
                holder.mealTimeSuggestTime.setText(String.format(TextResources.getString(R.string.sla_recommend_meal_time), MealTimeUtils.toMinutes(customRecommendSecond)));
                holder.mealTimeSubTitle.setText(holder.plan.title);
                bindStatus(holder);
                holder.mealTimeTime.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5814826d4cac62649b679f865c5d15c9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "5814826d4cac62649b679f865c5d15c9");
                    return;
                }
                holder.mealTimeTitle.setText(TextResources.getString(R.string.sla_temporary_meal_time));
                if (holder.plan.valid == 1) {
                    holder.mealTimeSubTitle.setText(
                            holder.plan.validPeriodRemark
                    );
                } else {
                    holder.mealTimeSubTitle.setText(
                            holder.plan.title
                    );
                }
                // Same valid 0 and valid 1 handling as the type 2 branch of onBindViewHolder.
                // Other values leave the time and status text unchanged.
                switch (holder.plan.valid) {
                    case 0:
                        holder.mealTimeTime.setVisibility(View.GONE);
                        holder.mealTimeStatus.setText(TextResources.getString(R.string.sla_meal_time_plan_unopened));
                        holder.mealTimeStatus.setSelected(false);
                        holder.mealTimeStatus.setTextColor(Color.parseColor("#91949E"));
                        break;
                    case 1:
                        holder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(holder.plan.sendoutSecond)));
                        holder.mealTimeTime.setVisibility(View.VISIBLE);
                        holder.mealTimeStatus.setText(TextResources.getString(R.string.sla_meal_time_plan_using));
                        holder.mealTimeStatus.setTextColor(Color.parseColor("#F89800"));
                        holder.mealTimeStatus.setSelected(true);
                        break;
                }
                holder.mealTimeStatus.setVisibility(View.VISIBLE);
                holder.mealTimeSuggestTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds a type 0 row from holder.plan, which must already be set. It follows the same steps as
     * the type 0 branch of onBindViewHolder, including making the time and suggestion visible.
     */
    private void bindDefaultItem(MealTimeMainViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "31a10ad0048b5894cc39709a437634fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "31a10ad0048b5894cc39709a437634fc");
            return;
        }
        holder.mealTimeTitle.setText(TextResources.getString(R.string.sla_default_meal_time));
        holder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(holder.plan.sendoutSecond)));
        holder.mealTimeSuggestTime.setText(String.format(TextResources.getString(R.string.sla_recommend_meal_time), MealTimeUtils.toMinutes(defaultRecommendSecond)));
        holder.mealTimeSubTitle.setText(holder.plan.title);
        bindStatus(holder);
        holder.mealTimeTime.setVisibility(View.VISIBLE);
        holder.mealTimeSuggestTime.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a type 1 row from holder.plan. position supplies the number in the title, so it must
     * be the row's place in items.
     */
    private void bindCustomItem(MealTimeMainViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "ea546033782faef0d0c2ec0419d06c83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "ea546033782faef0d0c2ec0419d06c83");
            return;
        }
        holder.mealTimeTitle.setText(String.format(TextResources.getString(R.string.sla_customer_meal_time), position + 1));
        // The marker check decides both the time text and whether the suggestion is visible. The
        // suggestion text itself is set afterwards in either case.
        if (holder.plan.sendoutSecond == NO_SENDOUT_SECOND) {
            holder.mealTimeTime.setText(TextResources.getString(R.string.sla_meal_time_text_tip));
            holder.mealTimeSuggestTime.setVisibility(View.GONE);
        } else {
            holder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(holder.plan.sendoutSecond)));
            holder.mealTimeSuggestTime.setVisibility(View.VISIBLE);
        }
        holder.mealTimeSuggestTime.setText(String.format(TextResources.getString(R.string.sla_recommend_meal_time), MealTimeUtils.toMinutes(customRecommendSecond)));
        holder.mealTimeSubTitle.setText(holder.plan.title);
        bindStatus(holder);
        holder.mealTimeTime.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the status view of default and custom rows from holder.plan.valid. 0 clears the
     * selection and hides the view. 1 selects it and shows the using label in the highlight
     * colour. Any other value returns with the view untouched.
     */
    private void bindStatus(MealTimeMainViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "c7ca1f71aeb54ad98392521483e95ac3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "c7ca1f71aeb54ad98392521483e95ac3");
            return;
        }
        switch (holder.plan.valid) {
            case 0:
                holder.mealTimeStatus.setSelected(false);
                holder.mealTimeStatus.setVisibility(View.GONE);
                break;
            case 1:
                holder.mealTimeStatus.setSelected(true);
                // Only this case sets text, because the hidden case never displays it.
                holder.mealTimeStatus.setText(TextResources.getString(R.string.sla_meal_time_plan_using));
                holder.mealTimeStatus.setVisibility(View.VISIBLE);
                holder.mealTimeStatus.setTextColor(Color.parseColor("#F89800"));
                break;
        }
    }

    /**
     * Binds a type 2 row from holder.plan, which must already be set. It uses the same subtitle,
     * valid 0 and 1, and visibility rules as the type 2 branch of onBindViewHolder.
     */
    private void bindTemporaryItem(MealTimeMainViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5814826d4cac62649b679f865c5d15c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "5814826d4cac62649b679f865c5d15c9");
            return;
        }
        holder.mealTimeTitle.setText(TextResources.getString(R.string.sla_temporary_meal_time));
        if (holder.plan.valid == 1) {
            holder.mealTimeSubTitle.setText(
                    holder.plan.validPeriodRemark
            );
        } else {
            holder.mealTimeSubTitle.setText(
                    holder.plan.title
            );
        }
        switch (holder.plan.valid) {
            case 0:
                holder.mealTimeTime.setVisibility(View.GONE);
                holder.mealTimeStatus.setText(TextResources.getString(R.string.sla_meal_time_plan_unopened));
                holder.mealTimeStatus.setSelected(false);
                holder.mealTimeStatus.setTextColor(Color.parseColor("#91949E"));
                break;
            case 1:
                holder.mealTimeTime.setText(String.format(TextResources.getString(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(holder.plan.sendoutSecond)));
                holder.mealTimeTime.setVisibility(View.VISIBLE);
                holder.mealTimeStatus.setText(TextResources.getString(R.string.sla_meal_time_plan_using));
                holder.mealTimeStatus.setTextColor(Color.parseColor("#F89800"));
                holder.mealTimeStatus.setSelected(true);
                break;
        }
        // Shown for every valid value, because temporary rows always display a status label.
        holder.mealTimeStatus.setVisibility(View.VISIBLE);
        holder.mealTimeSuggestTime.setVisibility(View.GONE);
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30cac727bb3b9c1057eecc63e07a4356", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30cac727bb3b9c1057eecc63e07a4356");
        } else {
            // This size bounds the positions passed to onBindViewHolder. items.get stays in range
            // as long as items only changes through setData, which notifies the view.
            return items.size();
        }
    }
}
