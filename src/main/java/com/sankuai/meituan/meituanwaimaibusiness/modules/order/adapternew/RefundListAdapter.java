/*
 * Shows an order's refund entries as list rows, each drawn with a MarkerLineLayout and a dot.
 * getView inflates a row or reuses a recycled one, then runs the bind steps in a fixed order.
 * Those steps set the marker style, the title and time, the amount, the refunded food items
 * (through a nested food adapter), an agreement note, the reason with tag and photos (through a
 * nested picture adapter), and the collapsed "more" row. RefundRuleClickListener and
 * RefundMoreClickListener read the adapter's public context, order and actionListener fields when
 * tapped. Most methods first offer the call to PatchProxy and return early when it takes over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Only per-row view references live in holders; the adapter itself keeps the refund list, the
 * order and the listener that row clicks read.
 */
public final class RefundListAdapter extends BaseAdapter {
    public static final int ONE_DAY_MILLIS = 24 * 3600 * 1000;
    public static final int INDEX_FIRST = 0;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ZERO = 0;
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_IMAGES = "IMAGES";
    public static final String EXTRA_ORDER = "extra_order";
    /**
     * Checked by each PatchProxy.isSupport call in this class; when that call reports support,
     * accessDispatch runs and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The order these refunds belong to; RefundMoreClickListener passes it to actionListener when
     * the "more" row is tapped.
     */
    public Order order;
    public ViewBinderCallback viewBinderCallback;
    public boolean flag = true;

    private void setViewBinderCallback(ViewBinderCallback viewBinderCallback) {
        this.viewBinderCallback = viewBinderCallback;
    }

    public Context context;
    /**
     * The constructor replaces this empty default with the caller's list, which may be null;
     * getCount then reports 0 rows.
     */
    public List<RefundInfo> refunds = new ArrayList<RefundInfo>();
    /**
     * Read by RefundMoreClickListener at click time; while it is null, taps on the "more" row do
     * nothing.
     */
    public OrderRefundViewBinder.RefundActionListener actionListener;

    private void setActionListener(OrderRefundViewBinder.RefundActionListener actionListener) {
        this.actionListener = actionListener;
    }

    static {
        Paladin.record(-5359839436568964075L);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show after
     * notifyDataSetChanged. When PatchProxy takes over, none of the fields are assigned here.
     */
    public RefundListAdapter(Context context, Order order, List<RefundInfo> refunds, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{context, order, refunds, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6fd938bab88d7d1e162eeec9cd92fd20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, refunds, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6fd938bab88d7d1e162eeec9cd92fd20");
            return;
        }
        this.flag = true;
        this.context = context;
        this.refunds = refunds;
        this.order = order;
        this.flag = flag;
    }

    private void refreshRefunds(List<RefundInfo> refunds) {
        if (PatchProxy.isSupport(new Object[]{refunds}, this, changeQuickRedirect, false, "14d87054d5bae1a91fedc902c8da9107", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refunds}, this, changeQuickRedirect, false, "14d87054d5bae1a91fedc902c8da9107");
            return;
        }
        this.refunds.clear();
        this.refunds.addAll(refunds);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of failing.
        return refunds == null ? VALUE_ZERO : refunds.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null guard here; valid only for positions below getCount().
        return refunds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefundItemViewHolder holder;
        // A recycled row already has its holder in the tag, so the findViewById lookups below run
        // only when a row is first inflated.
        if (convertView == null) {
            holder = new RefundItemViewHolder();
            // Inflated without a parent; the list view attaches the returned view itself.
            convertView = View.inflate(context, Paladin.trace(R.layout.new_item_order_adapter_refund_item), null);
            holder.itemLayout = (MarkerLineLayout) convertView.findViewById(R.id.rl_refund_item);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_refund_title);
            holder.pointView = (ImageView) convertView.findViewById(R.id.iv_point);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_refund_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_refund_time);
            holder.amountLayout = (LinearLayout) convertView.findViewById(R.id.ll_refund_amount);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.amountRuleView = (TextView) convertView.findViewById(R.id.tv_amount_rule);
            holder.foodLayout = (LinearLayout) convertView.findViewById(R.id.ll_refund_food);
            holder.foodListView = (SimpleListView) convertView.findViewById(R.id.lv_refund_food);
            holder.reasonLayout = (LinearLayout) convertView.findViewById(R.id.ll_refund_reason);
            holder.reasonLabelView = (TextView) convertView.findViewById(R.id.tv_refund_reason);
            holder.reasonContentView = (TextView) convertView.findViewById(R.id.tv_refund_reason_content);
            holder.pictureGridView = (GridEntryView) convertView.findViewById(R.id.gv_food_pic);
            holder.agreeContentView = (TextView) convertView.findViewById(R.id.tv_phf_agree_refund_content);
            holder.moreLayout = (MarkerLineLayout) convertView.findViewById(R.id.rl_refund_more);
            convertView.setTag(holder);
        } else {
            holder = (RefundItemViewHolder) convertView.getTag();
        }
        // The entry for this position; everything bound below comes from it.
        RefundInfo info = refunds.get(position);
        // Style depends on both position and list size, so it is reapplied on every bind rather
        // than only at inflate time.
        bindItemStyle(holder, info, position);
        holder.titleView.setText(info.title);
        // Month-day and 24-hour time in the device's default time zone; a new formatter is created
        // for each row.
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        // info.time is taken as seconds; multiplying by 1000L gives the milliseconds Date expects,
        // in long arithmetic, so large second counts do not overflow int.
        holder.timeView.setText(sf.format(new Date(info.time * 1000L)));
        // Each bind step sets visibility in both of its branches, because a recycled row still
        // carries the previous entry's visibility.
        bindMoney(holder, info);
        bindFoods(holder, info);
        bindAgreeContent(holder, info);
        bindReason(holder, info);
        // Runs last because it may hide itemLayout after the steps above filled it, and it must
        // show itemLayout again for normal entries.
        bindMore(holder, info);
        return convertView;
    }

    /**
     * Picks the marker type from the row's place in the list: 3 when there is a single entry,
     * otherwise 0 for the first, 2 for the last and 1 in between; three entries get 0, 1, 2. The
     * first row also gets the big dot and the others the small one.
     */
    private void bindItemStyle(RefundItemViewHolder holder, RefundInfo info, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, info, new Integer(position)}, this, changeQuickRedirect, false, "44db555278733160515bd347f9d43e2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, info, new Integer(position)}, this, changeQuickRedirect, false, "44db555278733160515bd347f9d43e2a");
            return;
        }
        // Checked before the first and last tests, because a single row is both first and last and
        // gets its own type.
        if (refunds.size() == 1) {
            holder.itemLayout.setType(3);
        } else {
            if (position == INDEX_FIRST) {
                holder.itemLayout.setType(0);
            } else if (position == refunds.size() - 1) {
                holder.itemLayout.setType(2);
            } else {
                holder.itemLayout.setType(1);
            }
        }
        if (position == INDEX_FIRST) {
            holder.pointView.setImageResource(Paladin.trace(R.drawable.new_order_black_big_point));
        } else {
            holder.pointView.setImageResource(Paladin.trace(R.drawable.new_order_black_small_point));
        }
    }

    /**
     * Hides the amount section only when money is 0 and no food items are listed. A zero amount
     * that has food items still shows, with "0" passed to FormatUtils.prefixYuan.
     */
    private void bindMoney(RefundItemViewHolder holder, RefundInfo info) {
        if (PatchProxy.isSupport(new Object[]{holder, info}, this, changeQuickRedirect, false, "5416aef180e9ffb92e6d6f82bc9c0975", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, info}, this, changeQuickRedirect, false, "5416aef180e9ffb92e6d6f82bc9c0975");
            return;
        }
        if (info.money == 0 && (info.refundFoodItemInfolist == null || info.refundFoodItemInfolist.size() == 0)) {
            holder.amountLayout.setVisibility(View.GONE);
        } else {
            holder.amountLayout.setVisibility(View.VISIBLE);
            // The amount is turned into a string by concatenation, so it is shown exactly as
            // RefundInfo holds it, with no rounding here.
            holder.amountView.setText(FormatUtils.prefixYuan(info.money + ""));
            // A new listener is attached on every bind, so a recycled row opens the dialog with
            // this entry's priceRule, not the previous one's.
            holder.amountRuleView.setOnClickListener(new RefundRuleClickListener(this, info));
        }
    }

    /**
     * Lists refunded food items in a nested SimpleListView. A new RefundFoodAdapter is built on
     * each bind, so the nested list always matches the current entry.
     */
    private void bindFoods(RefundItemViewHolder holder, RefundInfo info) {
        if (PatchProxy.isSupport(new Object[]{holder, info}, this, changeQuickRedirect, false, "1ff8a987c55a24b0d8d649b8e7f523d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, info}, this, changeQuickRedirect, false, "1ff8a987c55a24b0d8d649b8e7f523d2");
            return;
        }
        if (info.refundFoodItemInfolist == null || info.refundFoodItemInfolist.size() == 0) {
            holder.foodLayout.setVisibility(View.GONE);
        } else {
            holder.foodLayout.setVisibility(View.VISIBLE);
            RefundFoodAdapter adapter = new RefundFoodAdapter(info.refundFoodItemInfolist);
            holder.foodListView.setAdapter(adapter);
        }
    }

    /**
     * Builds the reason text in one SpannableStringBuilder: the reason, then an optional reject
     * reminder on a new line, then an optional tag span. Below that it shows or hides the photo
     * grid.
     */
    private void bindReason(RefundItemViewHolder holder, RefundInfo info) {
        if (PatchProxy.isSupport(new Object[]{holder, info}, this, changeQuickRedirect, false, "d234b10344ea9e2b0660275a3c653b9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, info}, this, changeQuickRedirect, false, "d234b10344ea9e2b0660275a3c653b9c");
            return;
        }
        SpannableStringBuilder reason = new SpannableStringBuilder();
        // The whole section hides only when there is neither reason text nor any picture; either
        // one alone keeps it visible.
        if (TextUtils.isEmpty(info.reason) && (info.pictures == null || info.pictures.size() == 0)) {
            holder.reasonLayout.setVisibility(View.GONE);
        } else {
            holder.reasonLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(info.reason)) {
                holder.reasonLabelView.setVisibility(View.GONE);
            } else {
                // The label view shows only for refundStatus 2 or 3; for other statuses the reason
                // text still shows, without the label.
                if (info.refundStatus == 2 || info.refundStatus == 3) {
                    holder.reasonLabelView.setVisibility(View.VISIBLE);
                } else {
                    holder.reasonLabelView.setVisibility(View.GONE);
                }
                // The reminder goes on its own line after the reason: reason "A" with reminder "B"
                // gives "A\nB", and an empty reminder adds nothing.
                reason.append(info.reason + (TextUtils.isEmpty(info.rejectRefundRemind) ? "" : "\n" + info.rejectRefundRemind));
            }
            // reasonLabel is appended straight after any reason text, with no separator, and drawn
            // as a rounded tag in grey.
            if (!TextUtils.isEmpty(info.reasonLabel)) {
                int backgroundColor = Color.parseColor("#D3D3D4");
                int textColor = Color.parseColor("#858687");
                reason.append(info.reasonLabel);
                RoundedTagSpan rts = new RoundedTagSpan(backgroundColor, textColor, 1);
                // The span covers just the label that was appended: with "A\nB" (3 chars) and
                // label "tag", the length is 6 and the span runs from 3 to 6.
                // SPAN_INCLUSIVE_EXCLUSIVE would take in text inserted at its start, but not at
                // its end.
                reason.setSpan(rts, reason.length() - info.reasonLabel.length(), reason.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Empty only when there is neither reason nor label, which leaves the section showing
            // pictures alone.
            if (reason.length() > 0) {
                holder.reasonContentView.setText(reason);
                holder.reasonContentView.setVisibility(View.VISIBLE);
            } else {
                holder.reasonContentView.setVisibility(View.GONE);
            }
            if (info.pictures == null || info.pictures.size() == 0) {
                holder.pictureGridView.setVisibility(View.GONE);
            } else {
                holder.pictureGridView.setVisibility(View.VISIBLE);
                // A recycled row keeps its grid adapter, so that adapter is refilled through
                // setPictures instead of being replaced; the cast holds because only this method
                // sets the grid's adapter.
                RefundPictureAdapter pictureAdapter = (RefundPictureAdapter) holder.pictureGridView.getAdapter();
                if (pictureAdapter == null) {
                    pictureAdapter = new RefundPictureAdapter(info.pictures);
                    holder.pictureGridView.setAdapter(pictureAdapter);
                } else {
                    pictureAdapter.setPictures(info.pictures);
                }
            }
        }
    }

    /**
     * Shows phfAgreeRefundContent only when TextHighlightUtils.isEmptyOrNullText says it has text,
     * and hides the view otherwise.
     */
    private void bindAgreeContent(RefundItemViewHolder holder, RefundInfo info) {
        if (PatchProxy.isSupport(new Object[]{holder, info}, this, changeQuickRedirect, false, "8288ab8238a76b5f3cf7d2860e50fc7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, info}, this, changeQuickRedirect, false, "8288ab8238a76b5f3cf7d2860e50fc7d");
            return;
        }
        if (TextHighlightUtils.isEmptyOrNullText(info.phfAgreeRefundContent)) {
            holder.agreeContentView.setVisibility(View.GONE);
        } else {
            holder.agreeContentView.setVisibility(View.VISIBLE);
            holder.agreeContentView.setText(info.phfAgreeRefundContent);
        }
    }

    /**
     * Swaps the normal row content for the "more" row, based only on refundStatus.
     */
    private void bindMore(RefundItemViewHolder holder, RefundInfo info) {
        if (PatchProxy.isSupport(new Object[]{holder, info}, this, changeQuickRedirect, false, "a93f93c29b86c7b07d7bc016aa507f1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, info}, this, changeQuickRedirect, false, "a93f93c29b86c7b07d7bc016aa507f1a");
            return;
        }
        // For refundStatus -1 the normal item is hidden and the "more" row takes its place, drawn
        // with marker type 2, with taps going to RefundMoreClickListener.
        if (info.refundStatus == -1) {
            holder.itemLayout.setVisibility(View.GONE);
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.moreLayout.setType(2);
            holder.moreLayout.setOnClickListener(new RefundMoreClickListener(this));
        } else {
            // Both views are reset for regular entries, because a recycled row may have been a
            // "more" row before.
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.moreLayout.setVisibility(View.GONE);
        }
    }

    private void openRefundRule(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5ea0ac8f9f019e2dadc8ce2f5600b26c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5ea0ac8f9f019e2dadc8ce2f5600b26c");
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "mrn://merchant-api.example").putString("url", HostHelper.getWebHost(poiInfo.refundRuleUrl)).start(context);
        }
    }

    private void showAmountRule(RefundItemViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "55740a4ce4daa1b76d0f640c86c211a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "55740a4ce4daa1b76d0f640c86c211a4");
            return;
        }
        holder.amountRuleView.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the child views of one refund row, found once when the row is inflated and reused on
     * every later bind.
     */
    static final class RefundItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MarkerLineLayout itemLayout;
        public LinearLayout titleLayout;
        public ImageView pointView;
        public TextView titleView;
        public TextView timeView;
        public LinearLayout amountLayout;
        public TextView amountView;
        public TextView amountRuleView;
        public LinearLayout foodLayout;
        public SimpleListView foodListView;
        public LinearLayout reasonLayout;
        public TextView reasonLabelView;
        public TextView reasonContentView;
        public GridEntryView pictureGridView;
        public TextView agreeContentView;
        public MarkerLineLayout moreLayout;

        public RefundItemViewHolder() {}
    }

    /**
     * A non-static inner class, so it inflates its rows with the outer adapter's context; it backs
     * the nested food list of a single refund entry.
     */
    final class RefundFoodAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<RefundInfo.RefundFoodItemInfo> foodItems;

        private void setFoodItems(List<RefundInfo.RefundFoodItemInfo> foodItems) {
            if (PatchProxy.isSupport(new Object[]{foodItems}, this, changeQuickRedirect, false, "33e9c145582870305ff43744bc0501aa", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{foodItems}, this, changeQuickRedirect, false, "33e9c145582870305ff43744bc0501aa");
                return;
            }
            this.foodItems = foodItems;
            notifyDataSetChanged();
        }

        public RefundFoodAdapter(List<RefundInfo.RefundFoodItemInfo> foodItems) {
            if (PatchProxy.isSupport(new Object[]{RefundListAdapter.this, foodItems}, this, changeQuickRedirect, false, "d60eb8de7d7e01e892843be4b7669bdc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RefundListAdapter.this, foodItems}, this, changeQuickRedirect, false, "d60eb8de7d7e01e892843be4b7669bdc");
                return;
            }
            this.foodItems = foodItems;
        }

        @Override
        public int getCount() {
            // A null food list counts as empty here as well.
            return foodItems == null ? VALUE_ZERO : foodItems.size();
        }

        @Override
        public Object getItem(int position) {
            return foodItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates or reuses a food row the same way the outer getView does, then writes the name,
         * the count and the line total.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RefundFoodAdapter.RefundFoodViewHolder holder;
            if (convertView == null) {
                holder = new RefundFoodAdapter.RefundFoodViewHolder();
                convertView = View.inflate(context, Paladin.trace(R.layout.new_adapter_refund_food), null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_refund_food_name);
                holder.countView = (TextView) convertView.findViewById(R.id.tv_refund_food_count);
                holder.amountView = (TextView) convertView.findViewById(R.id.tv_refund_food_amount);
                convertView.setTag(holder);
            } else {
                holder = (RefundFoodAdapter.RefundFoodViewHolder) convertView.getTag();
            }
            RefundInfo.RefundFoodItemInfo item = foodItems.get(position);
            holder.nameView.setText(item.food_name);
            // Shown with an "x" before the count, so a count of 2 reads "x2".
            holder.countView.setText("x" + item.count);
            // The line total is unit price times count: price 12.5 with count 2 gives 25, which
            // NumberFormatUtils formats before FormatUtils.prefixYuan is applied.
            holder.amountView.setText(FormatUtils.prefixYuan(NumberFormatUtils.formatNumber(item.food_price * item.count) + ""));
            return convertView;
        }

        /**
         * Caches the three text views of a food row.
         */
        final class RefundFoodViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView nameView;
            public TextView countView;
            public TextView amountView;

            public RefundFoodViewHolder() {
                if (PatchProxy.isSupport(new Object[]{RefundFoodAdapter.this}, this, changeQuickRedirect, false, "143617130dbd522125d9c4812ee1842f", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{RefundFoodAdapter.this}, this, changeQuickRedirect, false, "143617130dbd522125d9c4812ee1842f");
                }
            }
        }
    }

    /**
     * Backs the photo grid of one refund entry: the grid shows each picture's thumbnail, and a tap
     * passes the originPicture values to the image container.
     */
    final class RefundPictureAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<RefundInfo.RefundPicture> pictures;
        /**
         * Kept in step with pictures: index i holds pictures.get(i).originPicture, so a tapped
         * position points at the same picture in both lists.
         */
        public ArrayList<String> originPictures;

        /**
         * Replaces the data and rebuilds originPictures before notifying, so the list passed on a
         * tap matches what the grid shows.
         */
        public void setPictures(List<RefundInfo.RefundPicture> pictures) {
            if (PatchProxy.isSupport(new Object[]{pictures}, this, changeQuickRedirect, false, "8416573d90f6c17c4bbb6f8613fa9bff", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pictures}, this, changeQuickRedirect, false, "8416573d90f6c17c4bbb6f8613fa9bff");
                return;
            }
            this.pictures = pictures;
            collectOriginPictures(pictures);
            notifyDataSetChanged();
        }

        public RefundPictureAdapter(List<RefundInfo.RefundPicture> pictures) {
            if (PatchProxy.isSupport(new Object[]{RefundListAdapter.this, pictures}, this, changeQuickRedirect, false, "30c07d7d13ab1ed4d5e4a508af57a23f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RefundListAdapter.this, pictures}, this, changeQuickRedirect, false, "30c07d7d13ab1ed4d5e4a508af57a23f");
                return;
            }
            this.originPictures = new ArrayList<String>();
            this.pictures = pictures;
            collectOriginPictures(pictures);
        }

        /**
         * Builds a new list instead of appending, so repeated setPictures calls leave no old
         * entries. pictures must not be null; bindReason only passes a non-empty list.
         */
        private void collectOriginPictures(List<RefundInfo.RefundPicture> pictures) {
            if (PatchProxy.isSupport(new Object[]{pictures}, this, changeQuickRedirect, false, "4432bac7cbb864b3cdc803f9aa30a86f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pictures}, this, changeQuickRedirect, false, "4432bac7cbb864b3cdc803f9aa30a86f");
                return;
            }
            originPictures = new ArrayList<String>();
            for (int i = 0; i < pictures.size(); i++) {
                originPictures.add(pictures.get(i).originPicture);
            }
        }

        @Override
        public int getCount() {
            return pictures == null ? VALUE_ZERO : pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RefundPictureAdapter.RefundPictureViewHolder holder;
            if (convertView == null) {
                holder = new RefundPictureAdapter.RefundPictureViewHolder();
                convertView = View.inflate(context, Paladin.trace(R.layout.adapter_food_pic), null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_food_pic);
                convertView.setTag(holder);
            } else {
                holder = (RefundPictureAdapter.RefundPictureViewHolder) convertView.getTag();
            }
            // Loads the thumbnail with the image view's own context, center-cropped, with a
            // placeholder drawable and caching turned on.
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = holder.imageView.getContext();
            ImageConfig.Builder loadBuilder = builder.load(pictures.get(position).thumbnail);
            loadBuilder.centerCrop = true;
            loadBuilder.placeHolder = Paladin.trace(R.drawable.icon_order_feedback_default);
            loadBuilder.useCache = true;
            loadBuilder.into(holder.imageView);
            // The click listener is replaced on each bind, so the captured position always matches
            // the item now in this cell.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    // Sends the whole originPictures list and the tapped index, so the image
                    // container gets every picture and knows which one was chosen.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container").putStringList(EXTRA_IMAGES, originPictures).putInt(EXTRA_POSITION, position).start(context);
                }
            });
            return convertView;
        }

        /**
         * Caches the single image view of a grid cell.
         */
        final class RefundPictureViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ImageView imageView;

            public RefundPictureViewHolder() {
                if (PatchProxy.isSupport(new Object[]{RefundPictureAdapter.this}, this, changeQuickRedirect, false, "14ef32d200b9717fd72a382720b3f8a8", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{RefundPictureAdapter.this}, this, changeQuickRedirect, false, "14ef32d200b9717fd72a382720b3f8a8");
                }
            }
        }
    }
}
