/*
 * Renders the compensation section of an order card in a list, and hides it unless the order
 * carries compensation info with a positive id. onCreateViewHolder inflates the layout and stores
 * the parent's context, which every later fill, dialog and route call reads, so binding must
 * follow creation. Each bind writes title, time, amount and reason, then applies a per-order
 * expanded or collapsed state kept in expandStates, keyed by the order's view_id and defaulting to
 * expanded. Tapping the title or the expand label flips that state and refills the same holder;
 * the appeal label opens a message dialog, the rule label opens a routed page, and each photo
 * opens an image container at its position. Every method first checks PatchProxy for a redirect
 * and, when one exists, dispatches there instead of running its body.
 */
package com.sankuai.meituan.retail.card.cs;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.orderapi.bean.CompensationInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One binder instance serves every Order row it binds, so context and expandStates are shared by
 * all of its holders.
 */
public final class RetailOrderCsCompensationViewBinder extends ItemViewBinder<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra keys under which the photo URL list and the tapped index are passed to the image
     * container route.
     */
    public static final String imagesKey = "IMAGES";
    public static final String positionKey = "position";

    static {
        PaladinResolver.record("acd9d7524cd4ea417bb39852450df192");
    }

    /**
     * Set in onCreateViewHolder from the parent view group and null until then, so
     * fillCompensationInfo and the click handlers rely on a holder having been created first.
     */
    private Context context;
    // Expanded state per order view id; an order without an entry counts as expanded.
    private LongSparseArray<Boolean> expandStates;

    /**
     * Only builds the empty state map; since no order has an entry yet, every order reads as
     * expanded.
     */
    public RetailOrderCsCompensationViewBinder() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7c4ac40a7603a2ad953126e9aa8c2cf2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7c4ac40a7603a2ad953126e9aa8c2cf2");
            return;
        }
        this.expandStates = new LongSparseArray<>();
    }

    /**
     * The view is inflated without being attached to viewGroup (the false argument), leaving
     * attachment to the list. The layout id is passed through PaladinResolver.resolve first, as
     * the drawable ids are elsewhere. Each call overwrites context with the latest parent's
     * context.
     */
    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, AdapterPageInfo adapterPageInfo, int i) {
        Object[] args = {viewGroup, adapterPageInfo, Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c733dc55bcad7067ce6dc83d977a5fd7", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(args, this, redirect, false, "c733dc55bcad7067ce6dc83d977a5fd7");
        }
        this.context = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(PaladinResolver.resolve(R.layout.retail_order_cs_compensation_info), viewGroup, false));
    }

    /**
     * Either hides the holder, or shows it, fills it and installs fresh click listeners.
     * setOnClickListener replaces whatever listeners a recycled holder carried, so each tap acts
     * on the order bound to it last.
     */
    public final void bindView(ViewHolder viewHolder, final Order order) {
        Object[] args = {viewHolder, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bd81edc9961a1e068b9eef6cb7970a2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bd81edc9961a1e068b9eef6cb7970a2d");
        } else if (order == null) {
            viewHolder.hide();
        } else {
            // An id of zero or below is treated like no compensation; for example id 0 hides the
            // section just as a null compensationInfo does.
            if (order.compensationInfo == null || order.compensationInfo.id <= 0) {
                viewHolder.hide();
                return;
            }
            // Final copy so the toggle listener can refill exactly this holder.
            final ViewHolder boundHolder = viewHolder;
            viewHolder.show();
            fillCompensationInfo(viewHolder, order);
            View.OnClickListener toggleListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] clickArgs = {view};
                    ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "2dbd1b9646fba2b54a64c6135030749b", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "2dbd1b9646fba2b54a64c6135030749b");
                        return;
                    }
                    // Flips the stored state. With no entry isExpanded gives true, so the first
                    // tap stores false and collapses, and the next stores true.
                    RetailOrderCsCompensationViewBinder.this.expandStates.put(order.view_id, Boolean.valueOf(!RetailOrderCsCompensationViewBinder.this.isExpanded(order)));
                    // Refills only this holder instead of notifying the list, which reapplies
                    // visibility for the new state.
                    RetailOrderCsCompensationViewBinder.this.fillCompensationInfo(boundHolder, order);
                }
            };
            viewHolder.compensationTitle.setOnClickListener(toggleListener);
            viewHolder.tvExpand.setOnClickListener(toggleListener);
            viewHolder.tvCompensationAppeal.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] clickArgs = {view};
                    ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "db0ed88ee65451b66b7b1a357db78c22", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "db0ed88ee65451b66b7b1a357db78c22");
                        return;
                    }
                    ClickStatistics.reportClick("b_ixvoza_online_e_ozd704lp_mc");
                    // The dialog needs a live Activity; with any other context, or with a
                    // finishing Activity, the tap only records the click.
                    if ((RetailOrderCsCompensationViewBinder.this.context instanceof Activity) && !((Activity) RetailOrderCsCompensationViewBinder.this.context).isFinishing()) {
                        Context context = RetailOrderCsCompensationViewBinder.this.context;
                        Context titleContext = RetailOrderCsCompensationViewBinder.this.context;
                        // Shows the order's appeal text under a resource title, with a single
                        // confirm button label.
                        DialogHelper.showMessageDialog((Activity) context, titleContext.getString(R.string.retail_order_compensation_appeal_title), order.compensationInfo.appealInfo, RetailOrderCsCompensationViewBinder.this.context.getString(R.string.retail_common_dialog_confirm), null);
                    }
                }
            });
            viewHolder.tvCompensationRule.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] clickArgs = {view};
                    ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "a0e21b604eca3a959104d631b3292ebc", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "a0e21b604eca3a959104d631b3292ebc");
                        return;
                    }
                    ClickStatistics.reportClick("b_ixvoza_online_e_6x33zfyb_mc");
                    // The route carries no order data, so every order opens the same rule page,
                    // started from the stored context.
                    Router.getInstance().build("itakeawaybiz://router.example/mrn?mrn_biz=waimaibiz&mrn_entry=orderCompensateRule&mrn_component=orderCompensateRule").open(RetailOrderCsCompensationViewBinder.this.context);
                }
            });
        }
    }

    /**
     * Writes the text fields, then sets the visibility of the photo grid and the expandable rows
     * from isExpanded. When collapsed, the sub title, time and money stay visible but rule,
     * reason, appeal and appeal description are hidden.
     */
    private void fillCompensationInfo(ViewHolder viewHolder, Order order) {
        Object[] args = {viewHolder, order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "541141d94edbb35d5d769362e95f54b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "541141d94edbb35d5d769362e95f54b2");
            return;
        }
        CompensationInfo compensationInfo = order.compensationInfo;
        viewHolder.tvCompensationSubTitle.setText(compensationInfo.title);
        // time is in seconds, so it is scaled to milliseconds with a long multiply before
        // formatting as month-day hour:minute in the default time zone; for example 90 becomes
        // 90000 ms, which in a UTC zone prints 01-01 00:01.
        viewHolder.tvCompensationTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(compensationInfo.time * 1000L)));
        // Money and reason each get a label from resources with the value appended.
        viewHolder.tvCompensationMoney.setText(this.context.getString(R.string.retail_order_compensation_money) + compensationInfo.moneyDesc);
        viewHolder.tvCompensationReason.setText(this.context.getString(R.string.retail_order_compensation_reason) + compensationInfo.reason);
        // The grid shows only when there is at least one picture and the order is expanded.
        if (CollectionUtils2.isEmpty(compensationInfo.pictures) || !isExpanded(order)) {
            viewHolder.gvFoodPic.setVisibility(View.GONE);
        } else {
            viewHolder.gvFoodPic.setVisibility(View.VISIBLE);
            // A holder's grid keeps its adapter across binds, so a recycled holder reuses the
            // adapter and just swaps in the new list.
            CompensationPicAdapter compensationPicAdapter = (CompensationPicAdapter) viewHolder.gvFoodPic.getAdapter();
            if (compensationPicAdapter == null) {
                viewHolder.gvFoodPic.setAdapter(new CompensationPicAdapter(compensationInfo.pictures));
            } else {
                compensationPicAdapter.updatePictures(compensationInfo.pictures);
            }
        }
        // Expanded shows the collapse label with the up icon in the third of the four drawable
        // slots; collapsed shows the expand label with the down icon.
        if (isExpanded(order)) {
            viewHolder.tvExpand.setText(this.context.getResources().getString(R.string.retail_list_unexpand));
            viewHolder.tvCompensationRule.setVisibility(View.VISIBLE);
            viewHolder.tvCompensationReason.setVisibility(View.VISIBLE);
            viewHolder.tvCompensationAppealDesc.setVisibility(View.VISIBLE);
            viewHolder.tvCompensationAppeal.setVisibility(View.VISIBLE);
            ViewDrawableUtils.setDrawables(viewHolder.tvExpand, -1, -1, PaladinResolver.resolve(R.drawable.retail_order_icon_up), -1);
            // Returning here keeps the collapsed settings below from overriding the expanded ones.
            return;
        }
        viewHolder.tvExpand.setText(this.context.getResources().getString(R.string.retail_list_expand));
        viewHolder.tvCompensationRule.setVisibility(View.GONE);
        viewHolder.tvCompensationReason.setVisibility(View.GONE);
        viewHolder.tvCompensationAppealDesc.setVisibility(View.GONE);
        viewHolder.tvCompensationAppeal.setVisibility(View.GONE);
        ViewDrawableUtils.setDrawables(viewHolder.tvExpand, -1, -1, PaladinResolver.resolve(R.drawable.retail_order_icon_down), -1);
    }

    /**
     * Reads the entry for the order's view_id with true as the default, so an order that was never
     * tapped counts as expanded.
     */
    private boolean isExpanded(Order order) {
        Object[] args = {order};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "44b11afdc68991793b46d1aa99df2d1c", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "44b11afdc68991793b46d1aa99df2d1c")).booleanValue() : this.expandStates.get(order.view_id, true).booleanValue();
    }

    /**
     * Inner class so binding can call back into this binder; the view fields are filled by Butter
     * Knife in the constructor.
     */
    public class ViewHolder extends BaseCardViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.food_divider)
        public View foodDivider;
        @BindView(R.id.gv_food_pic)
        public GridEntryView gvFoodPic;
        @BindView(R.id.compensation_title)
        public TextView compensationTitle;
        @BindView(R.id.tv_compensation_appeal)
        public TextView tvCompensationAppeal;
        @BindView(R.id.tv_compensation_appeal_desc)
        public TextView tvCompensationAppealDesc;
        @BindView(R.id.tv_compensation_money)
        public TextView tvCompensationMoney;
        @BindView(R.id.tv_compensation_reason)
        public TextView tvCompensationReason;
        @BindView(R.id.tv_compensation_rule)
        public TextView tvCompensationRule;
        @BindView(R.id.tv_compensation_sub_title)
        public TextView tvCompensationSubTitle;
        @BindView(R.id.tv_compensation_time)
        public TextView tvCompensationTime;
        @BindView(R.id.tv_expand)
        public TextView tvExpand;
        @BindView(R.id.iv_top_point)
        public ImageView ivTopPoint;

        public ViewHolder(View view) {
            super(view);
            Object[] args = {RetailOrderCsCompensationViewBinder.this, view};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "7e7ae80997ad8ca84e777ff26f7155c9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "7e7ae80997ad8ca84e777ff26f7155c9");
            } else {
                // Populates the BindView fields through the matching _ViewBinding class; they are
                // null before this runs.
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Entry point from the list; the position is ignored and the work is delegated to
         * bindView.
         */
        @Override
        public final void bindData(Order item, int i) {
            Order order = item;
            Object[] args = {order, Integer.valueOf(i)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "70ce3f69e773d5f1da4e53a74124ec0e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "70ce3f69e773d5f1da4e53a74124ec0e");
            } else {
                RetailOrderCsCompensationViewBinder.this.bindView(this, order);
            }
        }

        private void bindOrder(Order order, int i) {
            Object[] args = {order, Integer.valueOf(i)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "70ce3f69e773d5f1da4e53a74124ec0e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "70ce3f69e773d5f1da4e53a74124ec0e");
            } else {
                RetailOrderCsCompensationViewBinder.this.bindView(this, order);
            }
        }
    }

    /**
     * Backs the photo grid. pictures drives the count and the thumbnails, and picUrls holds each
     * picture's originPicture in the same order for the full-size viewer.
     */
    final class CompensationPicAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<String> picUrls;
        public List<CompensationInfo.Picture> pictures;

        public CompensationPicAdapter(List<CompensationInfo.Picture> list) {
            Object[] args = {RetailOrderCsCompensationViewBinder.this, list};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "a29d39225682aabfc54b8f9b2ce2691d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "a29d39225682aabfc54b8f9b2ce2691d");
                return;
            }
            this.picUrls = new ArrayList<>();
            // pictures keeps the caller's list itself, while picUrls is rebuilt from it.
            this.pictures = list;
            resetPictureUrls(list);
        }

        private void resetPictureUrls(List<CompensationInfo.Picture> list) {
            Object[] args = {list};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "7c600276667cf49f05f0272d8b885627", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "7c600276667cf49f05f0272d8b885627");
                return;
            }
            // A new list each time, so a list already handed to the router is not changed by later
            // updates.
            this.picUrls = new ArrayList<>();
            // Reached from fillCompensationInfo only after CollectionUtils2.isEmpty has returned
            // false for the list.
            for (int i = 0; i < list.size(); i++) {
                this.picUrls.add(list.get(i).originPicture);
            }
        }

        /**
         * Swaps both lists and notifies the grid so it redraws with the new pictures.
         */
        public final void updatePictures(List<CompensationInfo.Picture> list) {
            Object[] args = {list};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "cf6eb86f218b9f8bc4b8b8f90f7212bd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "cf6eb86f218b9f8bc4b8b8f90f7212bd");
                return;
            }
            this.pictures = list;
            resetPictureUrls(list);
            notifyDataSetChanged();
        }

        /**
         * Zero when pictures is null, otherwise one cell per picture.
         */
        @Override
        public final int getCount() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return PatchProxy.isSupport(args, this, redirect, false, "7b4960799424dc5f5a47642327023473", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "7b4960799424dc5f5a47642327023473")).intValue() : this.pictures != null ? this.pictures.size() : 0;
        }

        @Override
        public final Object getItem(int i) {
            Object[] args = {Integer.valueOf(i)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return PatchProxy.isSupport(args, this, redirect, false, "56f20b4b080529ea376e311a3b4a2b96", 4611686018427387904L) ? PatchProxy.accessDispatch(args, this, redirect, false, "56f20b4b080529ea376e311a3b4a2b96") : this.pictures.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // The position doubles as the id, so ids change whenever updatePictures changes the
            // list order.
            return i;
        }

        @Override
        public final View getView(final int i, View view, ViewGroup viewGroup) {
            PicViewHolder picViewHolder;
            Object[] args = {Integer.valueOf(i), view, viewGroup};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "ba4ad4255fb94888c3c1eb70bb2a989b", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(args, this, redirect, false, "ba4ad4255fb94888c3c1eb70bb2a989b");
            }
            // Convert-view reuse: a new cell is inflated and tagged with its holder only when none
            // is offered; otherwise the holder comes back from the tag.
            if (view == null) {
                PicViewHolder newHolder = new PicViewHolder();
                View itemView = View.inflate(RetailOrderCsCompensationViewBinder.this.context, PaladinResolver.resolve(R.layout.retail_order_adapter_pic), null);
                newHolder.picView = (ImageView) itemView.findViewById(R.id.iv_food_pic);
                itemView.setTag(newHolder);
                picViewHolder = newHolder;
                view = itemView;
            } else {
                picViewHolder = (PicViewHolder) view.getTag();
            }
            // The cell loads the thumbnail, centre-cropped with a placeholder, while the viewer is
            // later given the originPicture URLs.
            ImageLoader2.getInstance().with(picViewHolder.picView.getContext()).load(this.pictures.get(i).thumbnail).animate(true).placeholder(PaladinResolver.resolve(R.drawable.retail_order_icon_feedback_default)).centerCrop(true).into(picViewHolder.picView);
            // A new listener per getView call captures this cell's position i and replaces the one
            // a reused cell had.
            picViewHolder.picView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    Object[] clickArgs = {view2};
                    ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "a84ebb0aa4d5a2e9ae1ad3d7d9def7f0", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "a84ebb0aa4d5a2e9ae1ad3d7d9def7f0");
                        return;
                    }
                    // Passes the whole URL list and the tapped index; for example tapping the
                    // third cell sends position 2 with all URLs, so the viewer opens on that
                    // picture's original.
                    Router.getInstance().build("/knb/image/container").putStringList(RetailOrderCsCompensationViewBinder.imagesKey, CompensationPicAdapter.this.picUrls).putInt(RetailOrderCsCompensationViewBinder.positionKey, i).open(RetailOrderCsCompensationViewBinder.this.context);
                }
            });
            return view;
        }

        /**
         * Kept on each cell view via setTag, so reuse skips findViewById.
         */
        final class PicViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ImageView picView;

            public PicViewHolder() {
            }
        }
    }
}
