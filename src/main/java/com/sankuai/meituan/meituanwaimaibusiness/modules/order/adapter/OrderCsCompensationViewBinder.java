/*
 * Renders the customer-service compensation block of an order row and keeps each order's expanded
 * or collapsed state across rebinds. onCreateViewHolder inflates the row and captures the parent's
 * Context, and when the listener is an OrderListAdapter2, its order action callback too.
 * ViewHolder.bindData passes each Order to bindViewHolder, which hides the row unless there is a
 * compensation with a positive id; otherwise it fills the texts, reports a view event and wires
 * click handlers. The expand toggle flips the order's entry in expandedStates and refills the row
 * through fillCompensationInfo. PictureAdapter feeds thumbnails to the grid and opens the
 * full-size URLs on tap; context must be set by onCreateViewHolder before any fill.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController.OrderActionCallback;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter.AdapterListener;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.BaseOrderHelper;
import com.sankuai.wme.order.base.OrderListAdapter2;
import com.sankuai.wme.orderapi.bean.CompensationInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.CollectionUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderCsCompensationViewBinder extends BaseViewBinder<Order> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Extra key for the list of full-size picture URLs sent to the image container route.
     */
    public static final String IMAGES_KEY = "IMAGES";
    /**
     * Extra key for the index of the tapped picture in that list.
     */
    public static final String POSITION_KEY = "position";
    /**
     * Shared by all rows and overwritten by each onCreateViewHolder call. It is read by the fill,
     * the dialogs, the navigation and the picture inflation.
     */
    private Context context;
    /**
     * Assigned only when the adapter listener is an OrderListAdapter2. Otherwise it keeps whatever
     * value it had before.
     */
    private OrderActionCallback parentAdapter;
    /**
     * Keyed by order.view_id. A missing key means expanded, and only orders toggled at least once
     * get an entry.
     */
    private LongSparseArray<Boolean> expandedStates;

    /**
     * If a patch handles construction, expandedStates is not created here.
     */
    public OrderCsCompensationViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cbbadfbd853d804c0e62af9eded2eddd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cbbadfbd853d804c0e62af9eded2eddd", new Class[0], Void.TYPE);
        } else {
            this.expandedStates = new LongSparseArray<>();
        }
    }

    /**
     * Each call refreshes context and possibly parentAdapter. The int argument is not read by the
     * body.
     */
    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, AdapterListener adapterListener, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, patchRedirect, false, "9e618631708aeb913cccea37cc1b3b78", 4611686018427387904L, new Class[]{ViewGroup.class, AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, adapterListener, new Integer(i)}, this, patchRedirect, false, "9e618631708aeb913cccea37cc1b3b78", new Class[]{ViewGroup.class, AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        // For any other listener type, the previous callback is left in place.
        if (adapterListener instanceof OrderListAdapter2) {
            this.parentAdapter = ((OrderListAdapter2) adapterListener).orderActionCallback;
        }
        this.context = viewGroup.getContext();
        // Inflates without attaching (attachToRoot false), so the recycler itself adds the row.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_cs_compensation_info, viewGroup, false));
    }

    /**
     * Called from ViewHolder.bindData for each bind. Listeners are set again on every bind, so
     * they always capture the current order and holder.
     */
    public final void bindViewHolder(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, patchRedirect, false, "da576adc23b5ec59e92ce4c84c5a35f7", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, patchRedirect, false, "da576adc23b5ec59e92ce4c84c5a35f7", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
        } else if (order == null) {
            // A null order hides the whole block.
            viewHolder.hide();
        } else if (order.compensationInfo == null || order.compensationInfo.id <= 0) {
            // No compensation info, or an id of zero or less, also hides it. For example, id 0
            // gives a hidden row.
            viewHolder.hide();
        } else {
            viewHolder.show();
            // The view event is reported on every bind that shows the block, not once per order.
            if (this.context != null) {
                BaseOrderHelper.reportCompensationView(this.context);
            }
            // Texts and expand state are filled before the listeners are attached.
            fillCompensationInfo(viewHolder, order);
            // One listener is shared by the title and the expand label, so tapping either one
            // toggles the state.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2043006b337bf3c6a47181da19ce7802", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2043006b337bf3c6a47181da19ce7802", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Stores the inverse of the current state. An order with no entry reads true,
                    // so the first tap stores false and collapses it; a second tap stores true.
                    OrderCsCompensationViewBinder.accessExpandedStates(OrderCsCompensationViewBinder.this).put(order.view_id, !OrderCsCompensationViewBinder.accessIsExpanded(OrderCsCompensationViewBinder.this, order));
                    // Refills only this holder in place; the adapter is not notified.
                    OrderCsCompensationViewBinder.accessFillCompensationInfo(OrderCsCompensationViewBinder.this, viewHolder, order);
                }
            };
            viewHolder.compensationTitle.setOnClickListener(onClickListener);
            viewHolder.tvExpand.setOnClickListener(onClickListener);
            // The appeal dialog opens only when context is an Activity that is not finishing. It
            // reports the click, then shows the order's appealInfo with a single acknowledge
            // button and a null listener.
            viewHolder.tvCompensationAppeal.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d8c11112800df71593f350f4f4e915d5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d8c11112800df71593f350f4f4e915d5", new Class[]{View.class}, Void.TYPE);
                    } else if ((OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this) instanceof Activity) && !((Activity) OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this)).isFinishing()) {
                        BaseOrderHelper.reportAppealClick(OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this));
                        CommonDialog.showMessageDialog((Activity) OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this), OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this).getString(R.string.string_compensation_appeal_title), order.compensationInfo.appealInfo, OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this).getString(R.string.dialog_btn_i_get_it), null);
                    }
                }
            });
            // Opens the compensation rule page through the router with a fixed route string.
            viewHolder.tvCompensationRule.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7e8ac0d39640169e589886638a155943", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7e8ac0d39640169e589886638a155943", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Only the report is guarded by the null check; the navigation below runs
                    // either way.
                    if (OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this) != null) {
                        BaseOrderHelper.reportRuleClick(OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this));
                    }
                    Router.getInstance().build("itakeawaybiz://mrn.example/mrn?mrn_biz=waimaibiz&mrn_entry=orderCompensateRule&mrn_component=orderCompensateRule").navigate(OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this));
                }
            });
        }
    }

    /**
     * Requires order.compensationInfo to be non-null and context to be set; bindViewHolder checks
     * the first. It is also the toggle's refill path, so it sets both visible and hidden states
     * explicitly for a reused holder.
     */
    private void fillCompensationInfo(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, patchRedirect, false, "4aaf315e84bc1868e5795c2099e4c1fa", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, patchRedirect, false, "4aaf315e84bc1868e5795c2099e4c1fa", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        CompensationInfo compensationInfo = order.compensationInfo;
        viewHolder.tvCompensationSubTitle.setText(compensationInfo.title);
        // compensationInfo.time is in seconds. The 1000L factor turns it into milliseconds as a
        // long before formatting it as month-day hour:minute in the device's default zone.
        viewHolder.tvCompensationTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(compensationInfo.time * 1000L)));
        viewHolder.tvCompensationMoney.setText(this.context.getString(R.string.string_compensation_money) + compensationInfo.moneyDesc);
        viewHolder.tvCompensationReason.setText(this.context.getString(R.string.string_compensation_reason) + compensationInfo.reason);
        // The picture grid shows only when there are pictures and the order is expanded; a
        // collapsed order hides it even with pictures.
        if (CollectionUtils2.isEmpty(compensationInfo.pictures) || !isExpanded(order)) {
            viewHolder.gvFoodPic.setVisibility(View.GONE);
        } else {
            viewHolder.gvFoodPic.setVisibility(View.VISIBLE);
            // The grid's adapter is only ever set here, so the cast holds. Reusing it keeps one
            // adapter per grid across rebinds.
            PictureAdapter pictureAdapter = (PictureAdapter) viewHolder.gvFoodPic.getAdapter();
            if (pictureAdapter == null) {
                // The first expanded bind of this grid creates the adapter.
                viewHolder.gvFoodPic.setAdapter(new PictureAdapter(compensationInfo.pictures));
            } else {
                // Later binds swap in this order's pictures and refresh the grid.
                pictureAdapter.setPictures(compensationInfo.pictures);
            }
        }
        // The expanded state shows the rule, reason, appeal text and appeal button, and labels the
        // toggle with the collapse string and an up arrow.
        if (isExpanded(order)) {
            viewHolder.tvExpand.setText(this.context.getResources().getString(R.string.collase));
            viewHolder.tvCompensationRule.setVisibility(View.VISIBLE);
            viewHolder.tvCompensationReason.setVisibility(View.VISIBLE);
            viewHolder.tvCompensationAppealDesc.setVisibility(View.VISIBLE);
            viewHolder.tvCompensationAppeal.setVisibility(View.VISIBLE);
            ClipboardUtils.setCompoundDrawableRes(viewHolder.tvExpand, -1, -1, R.drawable.order_icon_up, -1);
            // Returning here skips the collapsed settings below.
            return;
        }
        // The collapsed state hides those four views and labels the toggle with the expand string
        // and a down arrow.
        viewHolder.tvExpand.setText(this.context.getResources().getString(R.string.expand));
        viewHolder.tvCompensationRule.setVisibility(View.GONE);
        viewHolder.tvCompensationReason.setVisibility(View.GONE);
        viewHolder.tvCompensationAppealDesc.setVisibility(View.GONE);
        viewHolder.tvCompensationAppeal.setVisibility(View.GONE);
        ClipboardUtils.setCompoundDrawableRes(viewHolder.tvExpand, -1, -1, R.drawable.order_icon_down, -1);
    }

    // Items are expanded unless the user has collapsed them.
    private boolean isExpanded(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false, "7a259560d31f98476512b05aa11f8083", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false, "7a259560d31f98476512b05aa11f8083", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        }
        // Defaults to true when view_id has no entry. For example, an order never toggled reads
        // expanded, and one toggled once reads false.
        return this.expandedStates.get(order.view_id, true).booleanValue();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, and all binding logic is delegated
     * to the outer binder.
     */
    public class ViewHolder extends BaseRecycleViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.wme.flutter.R.id.ll_print_type)
        public View foodDivider;
        @BindView(com.sankuai.wme.flutter.R.id.txt_listen_refunder)
        public GridEntryView gvFoodPic;
        @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.mask_view)
        public ImageView ivTopPoint;
        @BindView(com.sankuai.wme.flutter.R.id.gv_food_pic)
        public TextView tvCompensationAppeal;
        @BindView(com.sankuai.wme.flutter.R.id.rl_responsible_top)
        public TextView tvCompensationAppealDesc;
        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_reason)
        public TextView tvCompensationMoney;
        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_rule)
        public TextView tvCompensationReason;
        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_reason_content)
        public TextView tvCompensationRule;
        @BindView(com.sankuai.wme.flutter.R.id.ll_refund_food)
        public TextView tvCompensationSubTitle;
        @BindView(com.sankuai.wme.flutter.R.id.lv_refund_food)
        public TextView tvCompensationTime;
        @BindView(com.sankuai.wme.flutter.R.id.retail_tv_weight_refund_detail)
        public TextView tvExpand;
        @BindView(com.sankuai.wme.flutter.R.id.tv_amount)
        public TextView compensationTitle;

        public ViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{OrderCsCompensationViewBinder.this, view}, this, patchRedirect, false, "a7d7ed2ed3d1dbc0d26960bd91fa7894", 6917529027641081856L, new Class[]{OrderCsCompensationViewBinder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderCsCompensationViewBinder.this, view}, this, patchRedirect, false, "a7d7ed2ed3d1dbc0d26960bd91fa7894", new Class[]{OrderCsCompensationViewBinder.class, View.class}, Void.TYPE);
            } else {
                // Binding happens only on the unpatched path; once it runs, every field below is
                // non-null until the binding is cleared.
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Casts the item to Order, so an item of another type throws ClassCastException here. The
         * position is not used.
         */
        @Override
        public final void bindData(Object obj, int i) {
            Order order = (Order) obj;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "84c5620e2886924b828946303e41135c", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "84c5620e2886924b828946303e41135c", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            OrderCsCompensationViewBinder.this.bindViewHolder(this, order);
        }

        /**
         * Same body as bindData, including the same PatchProxy key.
         */
        private void bindOrder(Order order, int i) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "84c5620e2886924b828946303e41135c", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "84c5620e2886924b828946303e41135c", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            OrderCsCompensationViewBinder.this.bindViewHolder(this, order);
        }
    }

    /**
     * Holds a picture list and a URL list in the same order, so grid position i matches originUrls
     * index i.
     */
    final class PictureAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * One originPicture per picture, rebuilt whenever pictures change.
         */
        public ArrayList<String> originUrls;
        public List<CompensationInfo.Picture> pictures;

        /**
         * Cached in each cell's tag, so a recycled cell skips findViewById.
         */
        final class PictureViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            public ImageView imageView;

            public PictureViewHolder() {
            }
        }

        /**
         * A patched constructor leaves both lists unset, and getCount then returns 0.
         */
        public PictureAdapter(List<CompensationInfo.Picture> list) {
            if (PatchProxy.isSupport(new Object[]{OrderCsCompensationViewBinder.this, list}, this, patchRedirect, false, "e6657feacba4ba3aebdf65228b8fe18c", 6917529027641081856L, new Class[]{OrderCsCompensationViewBinder.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderCsCompensationViewBinder.this, list}, this, patchRedirect, false, "e6657feacba4ba3aebdf65228b8fe18c", new Class[]{OrderCsCompensationViewBinder.class, List.class}, Void.TYPE);
                return;
            }
            this.originUrls = new ArrayList<>();
            this.pictures = list;
            fillOriginUrls(list);
        }

        /**
         * Replaces the list instead of clearing it. For example, three pictures give a new
         * three-element list in the same order.
         */
        private void fillOriginUrls(List<CompensationInfo.Picture> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "aa729c758d6e3680abfd8b13e4c3f1fd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "aa729c758d6e3680abfd8b13e4c3f1fd", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.originUrls = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                this.originUrls.add(list.get(i).originPicture);
            }
        }

        /**
         * Updates pictures and URLs together before notifying, so taps and cells read matching
         * data.
         */
        public final void setPictures(List<CompensationInfo.Picture> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "6f9e32635a0d5ede33eb1ccbdd9fd264", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "6f9e32635a0d5ede33eb1ccbdd9fd264", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.pictures = list;
            fillOriginUrls(list);
            notifyDataSetChanged();
        }

        /**
         * A null picture list counts as zero cells.
         */
        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "97b7e26da8d63074083f38582b52a477", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "97b7e26da8d63074083f38582b52a477", new Class[0], Integer.TYPE)).intValue();
            } else if (this.pictures != null) {
                return this.pictures.size();
            } else {
                return 0;
            }
        }

        @Override
        public final Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "118075d161457ea51484f13d07190d52", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "118075d161457ea51484f13d07190d52", new Class[]{Integer.TYPE}, Object.class);
            }
            // No bounds check, so an index outside the list throws.
            return this.pictures.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // The position itself serves as the id, so ids are not stable across list changes.
            return (long) i;
        }

        /**
         * Reuses convertView when given one. Each call loads the thumbnail and sets a fresh click
         * listener, so a recycled cell opens its current position.
         */
        @Override
        public final View getView(final int i, View view, ViewGroup viewGroup) {
            PictureViewHolder pictureViewHolder;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, patchRedirect, false, "f2b92163ed9be60f037f852f25c3b9c0", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, patchRedirect, false, "f2b92163ed9be60f037f852f25c3b9c0", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            if (view == null) {
                PictureViewHolder pictureViewHolder2 = new PictureViewHolder();
                // Inflated with the outer binder's context and no parent.
                view = View.inflate(OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this), R.layout.adapter_food_pic, null);
                pictureViewHolder2.imageView = (ImageView) view.findViewById(R.id.iv_food_pic);
                view.setTag(pictureViewHolder2);
                pictureViewHolder = pictureViewHolder2;
            } else {
                pictureViewHolder = (PictureViewHolder) view.getTag();
            }
            // Loads the thumbnail with fade-in and center-crop, and shows the placeholder while
            // loading.
            ImageLoader2.getInstance().with(pictureViewHolder.imageView.getContext()).load(this.pictures.get(i).thumbnail).fade(true).placeholder(R.drawable.icon_order_feedback_default).centerCrop(true).into(pictureViewHolder.imageView);
            pictureViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3c47e8df72396abbc3a0971e496f7e2d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3c47e8df72396abbc3a0971e496f7e2d", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Sends all full-size URLs plus the tapped index, so the container can start
                    // on the tapped picture and page through the rest.
                    Router.getInstance().build("/knb/image/container").putStringArrayListExtra(OrderCsCompensationViewBinder.IMAGES_KEY, PictureAdapter.this.originUrls).putIntExtra(OrderCsCompensationViewBinder.POSITION_KEY, i).navigate(OrderCsCompensationViewBinder.accessContext(OrderCsCompensationViewBinder.this));
                }
            });
            return view;
        }
    }

    /**
     * These static helpers give the anonymous listeners and PictureAdapter access to the binder's
     * private members.
     */
    public static void accessFillCompensationInfo(OrderCsCompensationViewBinder orderCsCompensationViewBinder, ViewHolder viewHolder, Order order) {
        orderCsCompensationViewBinder.fillCompensationInfo(viewHolder, order);
    }

    public static boolean accessIsExpanded(OrderCsCompensationViewBinder orderCsCompensationViewBinder, Order order) {
        return orderCsCompensationViewBinder.isExpanded(order);
    }

    /**
     * Returns the live map, not a copy, so the put in the toggle listener changes the binder's own
     * state.
     */
    public static LongSparseArray accessExpandedStates(OrderCsCompensationViewBinder orderCsCompensationViewBinder) {
        return orderCsCompensationViewBinder.expandedStates;
    }

    public static Context accessContext(OrderCsCompensationViewBinder orderCsCompensationViewBinder) {
        return orderCsCompensationViewBinder.context;
    }
}
