/*
 * Header card for the processing-order list. createView inflates the header layout, wires the
 * expand and sort buttons to an optional OnHeaderActionListener, and caches the statistic and
 * selected-period text views. setFilterType and setJointOrderPeriod then show or hide those views
 * by filter type: 1 shows the statistic line, and 4 allows the period entry, which opens a routed
 * page with the period as a parameter. createView must run before either setter or
 * hideSortControls, because they use the views it stores.
 */
package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.workbench2.common.ProcessingOrderFilterType;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.sp.SpManager;

public final class OrderHeaderCard extends FooterCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference key that the period entry's click handler writes as false before routing.
     */
    public static final String STOCK_LIST_CLICK_EVENT = "retail_order_joint_first_stock_list_click";

    @Nullable
    public OnHeaderActionListener listener;
    /**
     * Starts from the constructor argument, flips on each expand click, and decides the label and
     * icon chosen by updateExpandButton.
     */
    public boolean expanded;

    public TextView statisticView;

    @ProcessingOrderFilterType
    public int filterType = 1;

    static {
        Paladin.record(3451890376257438380L);
    }

    public OrderHeaderCard(Context context, boolean expanded) {
        super(context);
        this.expanded = expanded;
    }

    private void setStatisticCount(String value) {
        statisticView.setText(value);
    }

    private void setListener(@Nullable OnHeaderActionListener listener) {
        this.listener = listener;
    }


    public TextView selectedTextView;
    /**
     * Holds the last non-empty period accepted under filter 4, and an empty string means no
     * period; setFilterType reads it to decide whether the entry may reappear when switching back
     * to 4.
     */
    public String selectedText = "";
    /**
     * Route opened by the period entry; jointOrderPeriod is appended to it on each click.
     */
    public String stockListUrl = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_joint_stock_list&flap_entry=RetailJointOrderStockListDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";

    /**
     * 仅在联合订单筛选下展示备货清单入口，点击后打开备货清单页
     * @param period
     */
    public final void setJointOrderPeriod(final String period) {
        Object[] objects = {period};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ffdbd2b15e1810dc8ece47f4c47cc571",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ffdbd2b15e1810dc8ece47f4c47cc571");
            return;
        }
        // Only filter 4 with a non-empty period shows the entry, whose text is the period followed
        // by a fixed suffix. With filter 1 and a non-empty period, the view is hidden and both
        // selectedText and the view's text keep their earlier values.
        if (filterType == 4 && !TextUtils.isEmpty(period)) {
            selectedText = period;
            selectedTextView.setVisibility(View.VISIBLE);
            selectedTextView.setText(String.format("%s\u5907\u8d27\u6e05\u5355", period));
            selectedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes false under STOCK_LIST_CLICK_EVENT, then opens stockListUrl with
                    // jointOrderPeriod set to the period captured when this listener was attached,
                    // using the text view's context.
                    SpManager.getInstance().putBoolean(STOCK_LIST_CLICK_EVENT, false);
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), stockListUrl).appendParam("jointOrderPeriod", period)
                            .open(selectedTextView.getContext());
                }
            });
        } else {
            // An empty period clears selectedText, so a later setFilterType(4) keeps the entry
            // hidden.
            if (TextUtils.isEmpty(period)) {
                selectedText = "";
            }
            selectedTextView.setVisibility(View.GONE);
        }
    }

    private View getSelectedTextView(){
        return this.selectedTextView;
    }

    /**
     * @param filterType
     */
    public final void setFilterType(@ProcessingOrderFilterType int filterType) {

        Object[] objects = {filterType};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "af9df401f864b99b57e9a6726c857899",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "af9df401f864b99b57e9a6726c857899");
            return;
        }
        this.filterType = filterType;
        // The statistic line is visible only for filter 1.
        if (filterType == 1) {
            statisticView.setVisibility(View.VISIBLE);
        } else {
            statisticView.setVisibility(View.GONE);
        }
        // Leaving filter 4 hides the period entry. Entering 4 shows it only if a period was stored
        // earlier, and otherwise leaves its visibility as it was.
        if (filterType != 4) {
            selectedTextView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(selectedText)) {
            selectedTextView.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏展开和排序按钮
    private void hideSortViews(){
        Object[] objects = new Object[0];
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "11e96ab734547ea476c02488f04ee782",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "11e96ab734547ea476c02488f04ee782");
            return;
        }
        // Returns without effect if createView has not run yet, since the header views do not
        // exist then.
        if (headerView == null) {
            return;
        }
        TextView expandTextView = headerView.findViewById(R.id.tv_expand);
        ImageView expandImageView = headerView.findViewById(R.id.iv_expand);
        TextView sortTextView = headerView.findViewById(R.id.tv_sort);
        ImageView sortImageView = headerView.findViewById(R.id.iv_sort);
        expandImageView.setVisibility(View.GONE);
        expandTextView.setVisibility(View.GONE);
        sortImageView.setVisibility(View.GONE);
        sortTextView.setVisibility(View.GONE);
    }
    /**
     * Hides only the sort label and icon and leaves the expand controls visible; it reads
     * headerView directly, so createView must have run first.
     */
    private void hideSortControls(){
        Object[] objects = new Object[0];
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "68bdce6417a608acdd2726bb85b73b98",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "68bdce6417a608acdd2726bb85b73b98");
            return;
        }
        TextView sortTextView = headerView.findViewById(R.id.tv_sort);
        ((ImageView) headerView.findViewById(R.id.iv_sort)).setVisibility(View.GONE);
        sortTextView.setVisibility(View.GONE);
    }

    /**
     * @param parent
     * @return
     */
    @Override
    public View createView(ViewGroup parent) {
        // Inflates without attaching to parent; the caller attaches the returned view.
        headerView = inflater.inflate(Paladin.trace(R.layout.retail_order_header_processing), parent, false);

        statisticView = headerView.findViewById(R.id.tv_business_statistic);
        selectedTextView = headerView.findViewById(R.id.retail_order_joint_filter_selected_text);

        final TextView expandTextView = headerView.findViewById(R.id.tv_expand);
        final ImageView expandImageView = headerView.findViewById(R.id.iv_expand);
        // Sets the initial label and icon from the expanded value given to the constructor.
        updateExpandButton(expandTextView, expandImageView);

        View.OnClickListener expandListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the new value before the local flag flips. For example, with
                // expanded false it receives onExpandChanged(true), then expanded becomes true and
                // the button is redrawn for true.
                if (listener != null) {
                    listener.onExpandChanged(!expanded);
                }

                expanded = !expanded;
                updateExpandButton(expandTextView, expandImageView);
            }
        };
        // Icon and label share one listener, so tapping either one toggles the same state.
        expandImageView.setOnClickListener(expandListener);
        expandTextView.setOnClickListener(expandListener);

        final TextView sortTextView = headerView.findViewById(R.id.tv_sort);
        ImageView sortImageView = headerView.findViewById(R.id.iv_sort);
        // Sort clicks are only forwarded with the clicked view; this card keeps no sort state.
        View.OnClickListener sortListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSortClick(v);
                }
            }
        };
        sortTextView.setOnClickListener(sortListener);
        sortImageView.setOnClickListener(sortListener);

        return headerView;
    }

    /**
     * iv_expand 和 tv_expand
     * @param expandTextView
     * @param expandImageView
     */
    private void updateExpandButton(TextView expandTextView, ImageView expandImageView) {
        Object[] objects = {expandTextView, expandImageView};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "6b92792fc14fee7c52bac41897b8142f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "6b92792fc14fee7c52bac41897b8142f");
            return;
        }
        // Chooses one of two fixed labels, and the fold drawable when expanded or the expand
        // drawable otherwise.
        expandTextView.setText(expanded ? "\u6536\u8d77" : "\u5c55\u5f00");
        expandImageView.setImageResource(Paladin.trace(expanded ? R.drawable.retail_order_all_fold : R.drawable.retail_order_all_expand));
    }

    /**
     * Actions the header reports. With no listener set, expand clicks still flip the local state
     * and sort clicks do nothing.
     */
    public interface OnHeaderActionListener {
        void onExpandChanged(boolean expand);

        void onSortClick(View view);
    }

}
