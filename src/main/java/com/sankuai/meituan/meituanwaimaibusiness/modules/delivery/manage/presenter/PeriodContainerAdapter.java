/*
 * Lays out a shop's delivery periods as a RecyclerView list of PeriodGroup cards. getItemViewType
 * marks a null or period-less group as type 0 and any other group as type 1. onCreateViewHolder
 * inflates the matching empty-state or period-list layout, and the holder's bindData fills it.
 * Holders and their click handlers reach the adapter's activity and period listener through the
 * static getActivity and getPeriodListener, and bindContactView shows the contact row only under
 * the last card. Most methods first offer their call to PatchProxy and run their own body only
 * when no replacement is reported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.SimpleListView;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils;

public class PeriodContainerAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Used as the context for inflating every card, and later for the contact dialog and the phone
     * call.
     */
    private Activity activity;
    /**
     * Receives the add requests from the empty-state and add-special buttons, and is handed to
     * each LogisticsPeriodAdapter built in bindData.
     */
    private LogisticsScopePresenter.LogisticsScopeCallback periodListener;

    /**
     * Both arguments are stored without checks. The activity must be non-null, because
     * onCreateViewHolder passes it to LayoutInflater.from.
     */
    public PeriodContainerAdapter(Activity activity, LogisticsScopePresenter.LogisticsScopeCallback periodListener) {
        if (PatchProxy.isSupport(new Object[]{activity, periodListener}, this, patchRedirect, false,
                "526dba6ddd89382fe30b83bc8a3d6b80", 4611686018427387904L,
                new Class[]{Activity.class, LogisticsScopePresenter.LogisticsScopeCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, periodListener}, this, patchRedirect, false,
                    "526dba6ddd89382fe30b83bc8a3d6b80",
                    new Class[]{Activity.class, LogisticsScopePresenter.LogisticsScopeCallback.class}, void.class);
        } else {
            this.activity = activity;
            this.periodListener = periodListener;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false,
                "17d31f3a63f406f1a5dea9e62dca70c6", 4611686018427387904L, new Class[]{ViewGroup.class, int.class},
                BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this,
                    patchRedirect, false, "17d31f3a63f406f1a5dea9e62dca70c6",
                    new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        }
        // viewType comes from getItemViewType, which returns only 0 or 1.
        switch (viewType) {
            case 1:
                return new PeriodViewHolder(LayoutInflater.from(activity).inflate(R.layout
                                .period_container_item_view,
                        parent, false));
            case 0:
                return new EmptyViewHolder(LayoutInflater.from(activity).inflate(R.layout
                        .logistics_period_empty_view,
                        parent, false));
        }

        // Reached only for a viewType other than 0 or 1, which getItemViewType never produces.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false,
                "65cf5ab115824b5c4a9c2f32b49c1b3f", 4611686018427387904L, new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect,
                    false, "65cf5ab115824b5c4a9c2f32b49c1b3f", new Class[]{int.class}, int.class);
        }
        // Items must be PeriodGroup; any other type fails this cast with a ClassCastException.
        PeriodGroup period = (PeriodGroup) getItem(position);
        // Null and empty groups both get the empty card. For example, a special group with no
        // periods is type 0, and one with two periods is type 1.
        if (period == null || ListUtils.isEmpty(period.getPeriods())) {
            return 0;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The id is the position itself, so the item at index 2 has id 2, and its id changes if it
        // moves.
        return position;
    }

    /**
     * Card for a group with at least one period. It lists the periods, offers an add-special
     * button for special groups, and shows the contact row when it is the last card.
     */
    public class PeriodViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        @InjectView(R.id.period_list)
        public SimpleListView mSimpleListView;

        @InjectView(R.id.logistics_add_special_period_divider)
        public View mLogisticsAddSpecialPeriodDivider;

        @InjectView(R.id.logistics_add_special_period)
        public TextView mLogisticsAddSpecialPeriod;

        @InjectView(R.id.logistics_more_contact_bd)
        public TextView mLogisticsMoreContactBd;

        public PeriodViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PeriodContainerAdapter.this, itemView}, this, patchRedirect, false,
                    "f10352f755f43bcb8b0dfbde81a2bf7f", 4611686018427387904L,
                    new Class[]{PeriodContainerAdapter.class, View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{PeriodContainerAdapter.this, itemView}, this, patchRedirect,
                        false, "f10352f755f43bcb8b0dfbde81a2bf7f",
                        new Class[]{PeriodContainerAdapter.class, View.class}, void.class);
            } else {
                // Fills the annotated fields through
                // PeriodContainerAdapter$PeriodViewHolder$$ViewInjector.
                ButterKnife.inject(this, itemView);
            }
        }

        // Gives the click listeners access to the enclosing adapter.
        PeriodContainerAdapter getContainerAdapter() {
            return PeriodContainerAdapter.this;
        }

        @Override
        public final void bindData(Object data, int index) {
            Exist.b(Exist.a() ? 1 : 0);
            // The cast runs before the patch check, so a patch receives the typed group.
            PeriodGroup periodGroup = (PeriodGroup) data;
            if (PatchProxy.isSupport(new Object[]{new Integer(index), periodGroup}, this, patchRedirect, false,
                    "d05569fc97c0d420a27423dd97bd44d2", 4611686018427387904L,
                    new Class[]{int.class, PeriodGroup.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index), periodGroup}, this, patchRedirect, false,
                        "d05569fc97c0d420a27423dd97bd44d2", new Class[]{int.class, PeriodGroup.class}, void.class);
                return;
            }
            // A null list leaves the list view's adapter untouched and also keeps the add button
            // hidden below.
            List<PeriodItem> periodItems = periodGroup.getPeriods();
            if (periodItems != null) {
                // Each card gets its own LogisticsPeriodAdapter sharing this adapter's activity
                // and listener, so row actions reach the same callback as the card buttons.
                mSimpleListView.setAdapter(new LogisticsPeriodAdapter(
                        PeriodContainerAdapter.getActivity(PeriodContainerAdapter.this),
                        PeriodContainerAdapter.getPeriodListener(PeriodContainerAdapter.this), periodItems));
            }

            //新增特殊时段的按钮出不出来？
            boolean visible = !periodGroup.isNormal() && (periodItems != null && periodItems.size() < 9);
            // The button shows only for special groups with fewer than 9 periods. A special group
            // with 8 periods shows it, one with 9 hides it, and a normal group always hides it.
            // The divider follows the button, so no stray line remains when the button is gone.
            mLogisticsAddSpecialPeriod.setVisibility(visible ? View.VISIBLE : View.GONE);
            mLogisticsAddSpecialPeriodDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Attached even when the button is hidden. The captured list's size becomes the
            // argument to addSpecialPeriod.
            mLogisticsAddSpecialPeriod.setOnClickListener(new PeriodContainerAdapter$PeriodViewHolder$1(this, periodItems));

            //联系BD
            PeriodContainerAdapter.bindContactView(PeriodContainerAdapter.this, mLogisticsMoreContactBd, index);
        }
    }

    /**
     * Card for a null group or a group with no periods. Its texts, button styles and handlers
     * depend on whether the group is normal or special.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        @InjectView(R.id.empty_icon)
        public ImageView mEmptyIcon;

        @InjectView(R.id.empty_title)
        public TextView mEmptyTitle;

        @InjectView(R.id.empty_title_desc)
        public TextView mEmptyTitleDesc;

        @InjectView(R.id.empty_desc)
        public TextView mEmptyDesc;

        @InjectView(R.id.empty_add)
        public TextView mEmptyAdd;

        @InjectView(R.id.empty_edit)
        public TextView mEmptyEdit;

        @InjectView(R.id.logistics_more_contact_bd)
        public TextView mContactBdView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PeriodContainerAdapter.this, itemView}, this, patchRedirect, false,
                    "66258c57de266efa89be01fc8a8b7f44", 4611686018427387904L,
                    new Class[]{PeriodContainerAdapter.class, View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{PeriodContainerAdapter.this, itemView}, this, patchRedirect,
                        false, "66258c57de266efa89be01fc8a8b7f44",
                        new Class[]{PeriodContainerAdapter.class, View.class}, void.class);
            } else {
                ButterKnife.inject(this, itemView);
            }
        }

        // Gives the click listeners access to the enclosing adapter.
        PeriodContainerAdapter getContainerAdapter() {
            return PeriodContainerAdapter.this;
        }

        @Override
        public final void bindData(Object data, int index) {
            Exist.b(Exist.a() ? 1 : 0);
            // May be null, since getItemViewType routes null items here too.
            PeriodGroup periodGroup = (PeriodGroup) data;
            if (PatchProxy.isSupport(new Object[]{new Integer(index), periodGroup}, this, patchRedirect, false,
                    "c695fdb829a5934c1ab4b95d6c4bb2c4", 4611686018427387904L,
                    new Class[]{int.class, PeriodGroup.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index), periodGroup}, this, patchRedirect, false,
                        "c695fdb829a5934c1ab4b95d6c4bb2c4", new Class[]{int.class, PeriodGroup.class}, void.class);
                return;
            }
            // A null group falls through to the special branch below.
            if (periodGroup != null && periodGroup.isNormal()) {
                //常规配送时段为空，展示装修
                mEmptyTitleDesc.setVisibility(View.VISIBLE);
                // The normal variant shows the title description, an add button with the plan
                // text, a filled background and white text, and an edit button. Both buttons call
                // addNormalPeriod.
                mEmptyTitle.setText(TextFormatUtils.getString(R.string.normal_period));
                mEmptyDesc.setText(TextFormatUtils.getString(R.string.normal_period_empty_desc));

                mEmptyAdd.setText(TextFormatUtils.getString(R.string.logistics_add_plan));
                mEmptyAdd.setBackgroundResource(R.drawable.logistics_btn_bg);
                mEmptyAdd.setTextColor(TextFormatUtils.getColor(R.color.white));
                mEmptyAdd.setOnClickListener(new PeriodContainerAdapter$EmptyViewHolder$1(this));

                mEmptyEdit.setVisibility(View.VISIBLE);
                mEmptyEdit.setOnClickListener(new PeriodContainerAdapter$EmptyViewHolder$2(this));
            } else {
                //特殊配送时段为空，展示装修
                mEmptyTitleDesc.setVisibility(View.GONE);
                // The special variant uses a different button background and green text, with no
                // title description and no edit button. Its add button calls addSpecialPeriod with
                // 0.
                mEmptyTitle.setText(TextFormatUtils.getString(R.string.special_period));
                mEmptyDesc.setText(TextFormatUtils.getString(R.string.special_period_empty_desc));

                mEmptyAdd.setText(TextFormatUtils.getString(R.string.special_period_empty_add));
                mEmptyAdd.setBackgroundResource(R.drawable.logistics_add_btn_bg);
                mEmptyAdd.setTextColor(TextFormatUtils.getColor(R.color.logistics_green));

                mEmptyAdd.setOnClickListener(new PeriodContainerAdapter$EmptyViewHolder$3(this));

                // This must be hidden explicitly, because a recycled holder may still show the
                // edit button from a normal binding.
                mEmptyEdit.setVisibility(View.GONE);
            }

            // This is the same contact row as on the period card, so the last card shows it
            // whichever type it is.
            PeriodContainerAdapter.bindContactView(PeriodContainerAdapter.this, mContactBdView, index);
        }
    }

    /**
     * Static accessor that lets the separate listener classes read the private field.
     */
    public static Activity getActivity(PeriodContainerAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.activity;
    }

    /**
     * Returns whatever was passed to the constructor, null included.
     */
    public static LogisticsScopePresenter.LogisticsScopeCallback getPeriodListener(PeriodContainerAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.periodListener;
    }

    /**
     * Shows the contact row only at the last position and hides it elsewhere. For example, with 3
     * items, position 2 shows it and positions 0 and 1 hide it. Hiding matters because holders are
     * recycled and may still show the row from an earlier last position.
     */
    public static void bindContactView(PeriodContainerAdapter adapter, TextView contactView, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{contactView, new Integer(position)}, adapter, patchRedirect, false,
                "844a8376cf1f9d87c3da55637a89df5f", 4611686018427387904L, new Class[]{TextView.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{contactView, new Integer(position)}, adapter, patchRedirect, false,
                    "844a8376cf1f9d87c3da55637a89df5f", new Class[]{TextView.class, int.class}, void.class);
        } else if (position == adapter.getItemCount() - 1) {
            contactView.setVisibility(View.VISIBLE);
            // The shop's own number from the shared PoiManager instance is preferred, with a
            // fallback to a service number string when it is null or empty.
            String phone = PoiManager.getInstance().getPoiInfo().bdPhone;
            if (TextUtils.isEmpty(phone)) {
                phone = TextFormatUtils.getString(R.string.logistics_scope_costomer_service_phone);
            }

            // The phone is placed into the formatted sentence, and that substring is drawn in the
            // theme color.
            StringUtils.setHighlightText(contactView,
                    phone,
                    TextFormatUtils.getString(R.string.logistics_scope_contanct_customer_service, phone),
                    TextFormatUtils.getColor(R.color.theme_color));

            // The listener receives the same number shown here, fallback included.
            contactView.setOnClickListener(new PeriodContainerAdapter$1(adapter, phone));
        } else {
            contactView.setVisibility(View.GONE);
        }
    }
}
