/*
 * Shows a customer-service compensation card for an order row, with a grid of photo thumbnails.
 * OrderCacheAdapter gets the row layout from createView and a ViewHolder from createViewHolder. On
 * bindData the holder stores the order and calls bindOrder, which hides the card when there is no
 * compensation, fills the texts through bindCompensationInfo and attaches the appeal and rule
 * click handlers. expandedStates, keyed by the order's view_id, decides whether the photo grid and
 * the rule, reason and appeal rows are visible. PictureAdapter supplies the grid thumbnails and
 * opens the full image URLs in an image container route.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.order.base.OrderEventTracker;
import com.sankuai.wme.orderapi.bean.CompensationInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class OrderCsCompensationViewBinder extends OrderCacheAdapter {

    /**
     * Extra keys sent to the image container route: the list of full image URLs and the index of
     * the tapped picture.
     */
    public static final String IMAGES_KEY = "IMAGES";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String POSITION_KEY = "position";
    // Orders without an entry are treated as expanded.
    public LongSparseArray<Boolean> expandedStates = new LongSparseArray<>();
    /**
     * Set once in the constructor, and used with OrderBinderUtil.isLogisticsTab and OrderTypeCache
     * to decide whether a bound card is hidden.
     */
    public int orderType;

    static {
        Paladin.record(7143532279018235564L);
    }

    public OrderCsCompensationViewBinder(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public final View createView(ViewGroup parent) {
        // Passes the parent so the row gets layout params, but attachToRoot is false, so the list
        // attaches the row itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.new_item_order_cs_compensate_info), parent, false);
    }

    public final void bindOrder(ViewHolder holder, Order order) {
        // If PatchProxy supplies a replacement, it handles the whole bind and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "159445ef22c38dd2f4e6357fbb631639", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "159445ef22c38dd2f4e6357fbb631639");
            return;
        }
        // A null order, or a compensation id of zero or less (for example id 0), hides the card
        // and returns before any text or listener is set.
        if (order == null) {
            holder.hide();
            return;
        }
        if (order.compensationInfo == null || order.compensationInfo.id <= 0) {
            holder.hide();
            return;
        }
        // On a logistics tab where OrderTypeCache reports the order's view_id as not enabled, the
        // card is hidden but binding still continues below, so its views hold current data.
        if (OrderBinderUtil.isLogisticsTab(orderType) && !OrderTypeCache.getInstance().isEnabled(orderType, order.view_id)) {
            holder.hide();
        } else {
            holder.show();
        }
        // The view event is recorded on every bind that passes the checks above, whether or not
        // the card was just hidden.
        if (context != null) {
            OrderEventTracker.trackA6x55View(context);
        }
        bindCompensationInfo(holder, order);
        // Listeners are replaced on every bind, so a recycled holder always acts on the order
        // captured in this call.
        holder.tvCompensationAppeal.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // The dialog needs a live Activity; any other context, or a finishing activity,
                // skips both the tracking call and the dialog.
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    return;
                }
                OrderEventTracker.trackA6x55Click(context);
                // The body is the compensation's appealInfo text, with one acknowledgement button.
                DialogUtils.showSimpleDialog(
                        (Activity) context,
                        context.getString(R.string.string_compensation_appeal_title),
                        order.compensationInfo.appealInfo,
                        context.getString(R.string.dialog_btn_i_get_it),
                        null);
            }
        });
        holder.tvCompensationRule.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Only the tracking call needs a non-null context; the route below is opened
                // either way.
                if ( context != null) {
                    OrderEventTracker.trackX8bmClick(context);
                }
                // Opens a fixed route to the compensation rule page, with no order data in the
                // URI.
                MemoryGcHook.createRoute(PageContext.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=orderCompensateRule&mrn_component=orderCompensateRule").open(context);
            }
        });
    }

    private void bindCompensationInfo(ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "f49ecaa081331183ee25134b7e2d4458", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "f49ecaa081331183ee25134b7e2d4458");
            return;
        }
        // info is non-null here because bindOrder returned earlier for a missing compensation.
        CompensationInfo info = order.compensationInfo;
        holder.tvCompensationSubTitle.setText(info.title);
        // The pattern has no year, and SimpleDateFormat uses the device's default time zone and
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // info.time is treated as seconds since the epoch: for example, 1700000000 becomes
        // 1700000000000 ms, and the L suffix keeps the multiplication in long.
        String dateString = format.format(new Date(info.time * 1000L));
        holder.tvCompensationTime.setText(dateString);
        // The money and reason lines are a localized label followed directly by the server text.
        holder.tvCompensationMoney.setText(context.getString(R.string.string_compensation_money) + info.moneyDesc);
        holder.tvCompensationReason.setText(context.getString(R.string.string_compensation_reason)+ info.reason);

        // The grid is shown only when the compensation has pictures and the order is expanded;
        // otherwise it is GONE, whatever the expanded state.
        if (!CollectionUtil.isEmpty(info.pictures) && isExpanded(order)) {
            holder.gvFoodPic.setVisibility(View.VISIBLE);
            // A recycled holder keeps its grid adapter, so this reuses it and swaps in the new
            // pictures. The cast assumes only PictureAdapter is ever set on this grid.
            PictureAdapter adapter = (PictureAdapter) holder.gvFoodPic.getAdapter();
            if (adapter == null) {
                adapter = new PictureAdapter(info.pictures);
                holder.gvFoodPic.setAdapter(adapter);
            } else {
                adapter.setPictures(info.pictures);
            }
        } else {
            holder.gvFoodPic.setVisibility(View.GONE);
        }
        // These four detail rows switch together. The subtitle, time and money lines stay as they
        // are whatever the state.
        if (isExpanded(order)) {
            holder.tvCompensationRule.setVisibility(View.VISIBLE);
            holder.tvCompensationReason.setVisibility(View.VISIBLE);
            holder.tvCompensationAppealDesc.setVisibility(View.VISIBLE);
            holder.tvCompensationAppeal.setVisibility(View.VISIBLE);
        } else {
            holder.tvCompensationRule.setVisibility(View.GONE);
            holder.tvCompensationReason.setVisibility(View.GONE);
            holder.tvCompensationAppealDesc.setVisibility(View.GONE);
            holder.tvCompensationAppeal.setVisibility(View.GONE);
        }
    }


    private boolean isExpanded(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "7f375d39976d14abb2985d709f7065dd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "7f375d39976d14abb2985d709f7065dd");
        }
        // Looks up the state by view_id with a default of true, so an order with no stored state
        // counts as expanded.
        return expandedStates.get(order.view_id, true);
    }

    /**
     * Inner, not static, so it can call the enclosing binder's bindOrder and reach its context.
     */
    public class ViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Order order;
        /**
         * Each id here must match the lookup for the same field in the ViewBinding class.
         */
        @BindView(R.id.compensation_title)
        public TextView compensationTitle;
        @BindView(R.id.tv_compensation_sub_title)
        public TextView tvCompensationSubTitle;
        @BindView(R.id.iv_top_point)
        public ImageView ivTopPoint;
        @BindView(R.id.tv_compensation_time)
        public TextView tvCompensationTime;
        @BindView(R.id.tv_compensation_money)
        public TextView tvCompensationMoney;
        @BindView(R.id.tv_compensation_rule)
        public TextView tvCompensationRule;
        @BindView(R.id.tv_compensation_reason)
        public TextView tvCompensationReason;
        @BindView(R.id.gv_food_pic)
        public GridEntryView gvFoodPic;
        @BindView(R.id.tv_compensation_appeal)
        public TextView tvCompensationAppeal;
        @BindView(R.id.tv_compensation_appeal_desc)
        public TextView tvCompensationAppealDesc;


        @Override
        public final void bindData(Object object, int position) {
            // Expects an Order; the position argument is passed on but not used.
            setOrder((Order) object, position);
        }

        private void setOrder(Order order, int position) {
            this.order = order;
            // The order is stored on the holder before binding, so it refers to the row being
            // shown.
            bindOrder(this, order);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Under a PatchProxy replacement, ButterKnife binding and the background setup below
            // are skipped.
            if (PatchProxy.isSupport(new Object[]{OrderCsCompensationViewBinder.this, itemView}, this, changeQuickRedirect, false, "b61665a659e4fdec74443951cc5cf6ac", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderCsCompensationViewBinder.this, itemView}, this, changeQuickRedirect, false, "b61665a659e4fdec74443951cc5cf6ac");
                return;
            }
            // Must run before the next line, because tvCompensationAppeal is null until the views
            // are bound.
            ButterKnife.bind(this, itemView);
            tvCompensationAppeal.setBackgroundResource(OrderDrawableRes.getLogisticsYellowActionBg());
        }
    }

    /**
     * Inner class of the binder, so getView can use the binder's context and the route key
     * constants.
     */
    final class PictureAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<CompensationInfo.Picture> pictures;
        /**
         * Full-size originPicture URLs, in the same order as pictures, for the image viewer; the
         * grid itself loads thumbnails.
         */
        public ArrayList<String> imageUrls;

        public PictureAdapter(List<CompensationInfo.Picture> pictures) {
            if (PatchProxy.isSupport(new Object[]{OrderCsCompensationViewBinder.this, pictures}, this, changeQuickRedirect, false, "38e0f5a5a8c21b61146738fc6f5b8c54", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderCsCompensationViewBinder.this, pictures}, this, changeQuickRedirect, false, "38e0f5a5a8c21b61146738fc6f5b8c54");
                return;
            }
            this.imageUrls = new ArrayList<>();
            this.pictures = pictures;
            collectUrls(pictures);
        }

        private void collectUrls(List<CompensationInfo.Picture> pictures) {
            if (PatchProxy.isSupport(new Object[]{pictures}, this, changeQuickRedirect, false, "5caab531485b3b9168f0ed60a27ab65d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pictures}, this, changeQuickRedirect, false, "5caab531485b3b9168f0ed60a27ab65d");
                return;
            }
            this.imageUrls = new ArrayList<>();
            // Assumes pictures is non-null; bindCompensationInfo creates or updates the adapter
            // only after CollectionUtil.isEmpty returns false.
            for (int i = 0; i < pictures.size(); i++) {
                imageUrls.add(pictures.get(i).originPicture);
            }

        }

        public final void setPictures(List<CompensationInfo.Picture> pictures) {
            if (PatchProxy.isSupport(new Object[]{pictures}, this, changeQuickRedirect, false, "597d61037dfcaf5eeddb6154e5507e4f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pictures}, this, changeQuickRedirect, false, "597d61037dfcaf5eeddb6154e5507e4f");
                return;
            }
            // Both fields are replaced before notifyDataSetChanged, so the redraw sees matching
            // thumbnails and URLs.
            this.pictures = pictures;
            collectUrls(pictures);
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            // A null list counts as zero items, but getItem and getView still index pictures
            // directly.
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public final Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            PictureViewHolder holder;
            View view;
            // A new row is inflated only when there is no convertView; reused rows get their
            // PictureViewHolder back from the view tag.
            if (convertView == null) {
                holder = new PictureViewHolder();
                view = View.inflate(context, Paladin.trace(R.layout.adapter_food_pic), null);
                holder.imageView = (ImageView) view.findViewById(R.id.iv_food_pic);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (PictureViewHolder) view.getTag();
            }
            // Each request loads the picture's thumbnail as a circle, with a placeholder and disk
            // caching, into the row's ImageView.
            ImageConfig.ImageRequestBuilder builderConfig = ImageLoaderConfig.createConfig();
            builderConfig.context = holder.imageView.getContext();
            ImageConfig.ImageRequestBuilder requestBuilder = builderConfig.load(pictures.get(position).thumbnail);
            requestBuilder.circle = true;
            requestBuilder.placeholderImage = Paladin.trace(R.drawable.icon_order_feedback_default);
            requestBuilder.cacheDiskEnabled = true;
            requestBuilder.into(holder.imageView);

            // The click listener is reset on every getView, because a reused row may now show a
            // different position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Hands the image viewer every full URL plus the tapped index, so it opens at
                    // that picture. imageUrls is read at click time, so it reflects the latest
                    // setPictures.
                    MemoryGcHook.createRoute(PageContext.getInstance(), "/knb/image/container")
                            .putExtra(IMAGES_KEY, imageUrls).putExtra(POSITION_KEY, position)
                            .open(context);
                }
            });
            return view;
        }

        /**
         * Cached in the row's tag so reused rows skip findViewById.
         */
        final class PictureViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ImageView imageView;

            public PictureViewHolder() {
                if (PatchProxy.isSupport(new Object[]{PictureAdapter.this}, this, changeQuickRedirect, false, "c5d42d57f5e6a8442310abf0bc2d9fc3", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{PictureAdapter.this}, this, changeQuickRedirect, false, "c5d42d57f5e6a8442310abf0bc2d9fc3");
                }
            }
        }
    }
}
