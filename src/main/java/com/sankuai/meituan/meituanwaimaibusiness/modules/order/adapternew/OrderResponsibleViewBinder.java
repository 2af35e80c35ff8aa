/*
 * Renders an order's ResponsibleInfo entries into one list item: createView inflates the row,
 * createViewHolder wraps it, and ViewHolder.bindData runs bindHolder for each order. bindHolder
 * settles visibility and wires the rule dialog, then calls bindExpanded, bindActions and
 * bindViewBill in turn. Entries are split into two disjoint groups: those with neither the appeal
 * flag nor status 52 fill the SimpleListView, and the rest drive the countdown, status text and
 * appeal button in the bottom bar. expandStates, keyed by order view_id and shared by every holder
 * this binder creates, picks between the full list and the first entry and is flipped on each
 * bind.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensateDialogBean;
import com.sankuai.wme.orderapi.bean.ResponsibleInfo;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class OrderResponsibleViewBinder extends OrderCacheAdapter {

    /**
     * Checked by each PatchProxy.isSupport call in this class; when a replacement is registered
     * for a method, its dispatched result is used and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-order flag keyed by view_id: true means the next bind shows the full visible list, while
     * a missing or false entry means only the first entry plus a "more" row.
     */
    public LongSparseArray<Boolean> expandStates = new LongSparseArray<>();

    /**
     * Tab type passed in at construction; on logistics tabs it is also the key for the
     * OrderTypeCache visibility check and it goes into the click report on the bill link.
     */
    public int businessType;

    /**
     * Implemented by ViewHolder so that whatever holds a holder can ask it to rebind the full list
     * for an order.
     */
    public interface OrderCallback {
        void onOrder(Order order);
    }

    static {
        Paladin.record(-3358360258144322168L);
    }

    public OrderResponsibleViewBinder(int type) {
        businessType = type;
    }

    @Override
    public BaseViewHolder<Order> createViewHolder(@NonNull final View itemView) {
        // Wraps the inflated row in this binder's inner ViewHolder, which binds its child views in
        // its constructor.
        return PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "", 4611686018427387904L) ?
                (BaseViewHolder<Order>) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "") :
                new ViewHolder(itemView);
    }


    @Override
    public View createView(final ViewGroup parent) {
        // Inflates with attachToRoot false, so the parent's layout params are applied while
        // attaching the row is left to the list.
        return PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "", 4611686018427387904L) ?
                (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "") :
                LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.
                        new_item_order_responsible_info), parent, false);
    }

    /**
     * Entry point for each bind: decides whether the item shows, then fills the list, the bottom
     * actions and the bill link from the same order.
     */
    private void bindHolder(final ViewHolder holder, final Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        // Null orders and orders flagged by isPhfMain or isPhfSub hide the whole item and skip
        // every later bind step.
        if (order == null || order.isPhfMain() || order.isPhfSub()) {
            holder.hide();
            return;
        }
        if (order.responsibleList == null || order.responsibleList.size() <= 0) {
            holder.hide();
        } else {
            // On logistics tabs an order with entries is shown only if OrderTypeCache enables its
            // view_id for this tab type; other tabs always show it.
            if (OrderBinderUtil.isLogisticsTab(businessType)) {
                if (!OrderTypeCache.getInstance().isEnabled(businessType, order.view_id)) {
                    holder.hide();
                } else {
                    holder.show();
                }
            } else {
                holder.show();
            }
            // A new listener replaces the old one on each bind, so a recycled holder never opens
            // the rule of an earlier order.
            holder.tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderResponsibleUtil.fetchNewResponsibleRule(ObjectIdentity.identityOf(context),
                            new ResponseSubscriber<BaseResponse<JSONObject>>() {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                                    // The response data is parsed into a title and a list of
                                    // lines. The lines are joined with newlines and no trailing
                                    // newline, for example ["a", "b"] becomes "a\nb".
                                    if (response != null && response.data != null) {
                                        OrderCompensateDialogBean bean = JsonUtils2.fromJson20(
                                                String.valueOf(response.data), OrderCompensateDialogBean.class);
                                        StringBuilder contentBuilder = new StringBuilder();
                                        for (int i = 0; i < bean.contents.size(); i++) {
                                            contentBuilder.append(bean.contents.get(i));
                                            if (i != bean.contents.size() - 1) {
                                                contentBuilder.append("\n");
                                            }
                                        }
                                        Context context = view.getContext();
                                        // The dialog is capped at 70% of screen height: a 2000 px
                                        // screen gives a height of 1400 px.
                                        int height = (int) (DisplayUtil2.getScreenHeight(context) * 0.7);
                                        WmAlertDialog.Builder builder =
                                                new WmAlertDialog.Builder(OrderResponsibleViewBinder.this.context);
                                        builder.setTitle(bean.title);
                                        builder.setMessage(contentBuilder);
                                        builder.setNegativeButtonRes(R.string.dialog_confirm, null);
                                        builder.setCancelable(false);
                                        builder.params.height = height;
                                        builder.setMessageGravity(3);
                                        builder.create().show();
                                    }
                                }

                                @Override
                                public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
                                    super.handleError(wrapper);
                                }
                            }
                    );
                }
            });
        }
        // These run even when the item was hidden above, so the list, bottom bar and bill link
        // always reflect the order being bound.
        bindExpanded(order, holder);
        bindActions(holder, order);
        bindViewBill(holder, order);
    }

    private void bindViewBill(final ViewHolder holder, Order order) {
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "");
            return;
        }

        // Only the first entry whose needShowBill() is true supplies the bill number and period
        // type; any later matches are ignored.
        String billNo = null;
        Integer periodType = null;
        boolean showBill = false;
        if (!CollectionUtil.isEmpty(order.responsibleList)) {
            for (ResponsibleInfo info : order.responsibleList) {
                if (info.needShowBill()) {
                    showBill = true;
                    billNo = info.periodId;
                    periodType = info.periodType;
                    break;
                }
            }
        }
        if (showBill) {
            holder.mViewBill.setVisibility(View.VISIBLE);
            final String finalbillNo = billNo;
            final Integer finalPeriodType = periodType;
            holder.mViewBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the gray check passes, a routed page opens with periodId and
                    // deliveryType parameters; otherwise a web page opens with the bill number
                    // formatted into its path, launched from the foreground activity.
                    if (CommonGrayManager.isGray("")) {
                        WmRouterHelper.getInstance().buildMtfPage("compensate_bill&periodId=" + finalbillNo
                                + "&deliveryType=" + String.valueOf(finalPeriodType))
                                .open(holder.mViewBill.getContext());
                    } else {
                        String url = String.format("https://merchant-api.example/h5/#/compensation/detail/%1$s", finalbillNo);
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url)
                                .open(ActivityTracker.getForegroundActivity());
                    }
                    // The tab report is sent after either route has been opened.
                    OrderBinderUtil.reportOrderTab(context, businessType,
                            "", "");
                }
            });
        } else {
            // Hidden explicitly because holders are reused, and a previous order may have made the
            // link visible.
            holder.mViewBill.setVisibility(View.GONE);
        }
    }

    /**
     * Orders with no stored entry count as false, so an order's first bind takes the single-entry
     * branch.
     */
    private boolean hasExpandState(Order order) {
        return PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "", 4611686018427387904L) ?
                (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "") :
                expandStates.get(order.view_id, false);
    }

    /**
     * Picks the full or the shortened list from expandStates; bindAdapter then flips the flag, so
     * successive binds of the same order alternate between the two.
     */
    private void bindExpanded(final Order order, final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "");
            return;
        }
        if (hasExpandState(order)) {
            bindResponsibleList(order, holder);
        } else {
            bindFirstResponsible(order, holder);
        }
    }

    /**
     * Shows one entry and, if more are visible, a synthetic row with status -100. With three
     * visible entries the adapter gets two rows: the first entry and the "more" row.
     */
    private void bindFirstResponsible(Order order, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "");
            return;
        }
        List<ResponsibleInfo> infos = filterVisible(order.responsibleList);
        // With no visible entries it returns before bindAdapter, so the list adapter and
        // expandStates stay as they were.
        if (CollectionUtil.isEmpty(infos)) {
            return;
        }
        ResponsibleInfo info = infos.get(0);
        List<ResponsibleInfo> responsibleInfos = new ArrayList<>();
        responsibleInfos.add(info);
        if (infos.size() > 1) {
            // Placeholder row telling that further entries exist
            ResponsibleInfo firstInfo = new ResponsibleInfo();
            firstInfo.title = context.getString(R.string.order_compensate_more_item_text);
            firstInfo.status = -100;
            responsibleInfos.add(firstInfo);
        }
        bindAdapter(order, responsibleInfos, holder);
    }

    /**
     * Binds every visible entry. It returns early on a null or empty list without touching the
     * adapter or the flag.
     */
    private void bindResponsibleList(Order order, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, holder}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, holder}, this, changeQuickRedirect, false, "");
            return;
        }
        if (order.responsibleList == null || order.responsibleList.size() <= 0) {
            return;
        }
        bindAdapter(order, filterVisible(order.responsibleList), holder);
    }

    /**
     * A fresh OrderResponsibleAdapter is built on each call and receives the holder as well as the
     * rows.
     */
    private void bindAdapter(Order order, List<ResponsibleInfo> infos, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{order, infos, holder}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, infos, holder}, this, changeQuickRedirect, false, "");
            return;
        }
        OrderResponsibleAdapter adapter = new OrderResponsibleAdapter(context, order, infos, holder);
        holder.lvResponsibleList.setAdapter(adapter);
        // Flips the flag after binding: false becomes true, so the next bind of this order shows
        // the full list, and that bind sets it back to false.
        expandStates.put(order.view_id, !hasExpandState(order));
    }

    /**
     * Returns a new list and never changes the input; a null or empty input gives an empty list,
     * not null.
     */
    private List<ResponsibleInfo> filterVisible(List<ResponsibleInfo> infos) {
        if (PatchProxy.isSupport(new Object[]{infos}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (List<ResponsibleInfo>) PatchProxy.accessDispatch(new Object[]{infos}, this, changeQuickRedirect, false, "");
        }
        List<ResponsibleInfo> visible = new ArrayList<>();
        if (CollectionUtil.isEmpty(infos)) {
            return visible;
        }
        // Appealable entries (canAppeal == 1 or status 52) are handled by filterActionable instead
        for (ResponsibleInfo info : infos) {
            if (info.canAppeal != 1 && info.status != 52) {
                visible.add(info);
            }
        }
        return visible;
    }

    /**
     * The exact complement of filterVisible: each entry lands in exactly one of the two lists.
     */
    private List<ResponsibleInfo> filterActionable(List<ResponsibleInfo> infos) {
        if (PatchProxy.isSupport(new Object[]{infos}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (List<ResponsibleInfo>) PatchProxy.accessDispatch(new Object[]{infos}, this, changeQuickRedirect, false, "");
        }
        List<ResponsibleInfo> actionable = new ArrayList<>();
        if (CollectionUtil.isEmpty(infos)) {
            return actionable;
        }
        for (ResponsibleInfo info : infos) {
            if (info.canAppeal == 1 || info.status == 52) {
                actionable.add(info);
            }
        }
        return actionable;
    }
    /**
     * Drives the bottom bar from the actionable entries. All of them write to the same views, so
     * the final state comes from the last entry in the list.
     */
    private void bindActions(final ViewHolder holder, final Order order){
        if (PatchProxy.isSupport(new Object[]{holder, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)
                ) {
            PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "");
            return;
        }
        final List<ResponsibleInfo> actions = filterActionable(order.responsibleList);
        if (actions != null && actions.size() >= 1) {
            holder.mBottomActionLy.setVisibility(View.VISIBLE);
            for (ResponsibleInfo info : actions) {
                if (info.status == 52) {
                    // deadlineTime is in seconds and server time in milliseconds. A deadlineTime
                    // of 1000 s at a server time of 400000 ms leaves 600000 ms, a ten-minute
                    // countdown.
                    long ms = (info.deadlineTime * 1000L) - TimeUtil2.getServerTimeMillis();
                    //限时时长
                    if (ms <= 0) {
                        // The deadline has passed, so the timer is stopped and both the countdown
                        // and the status text are hidden.
                        holder.mTvResponsibleTip.stop();
                        holder.mTvResponsibleTip.setVisibility(View.GONE);
                        holder.mTvResponsibleStatus.setVisibility(View.GONE);
                    }else{
                        holder.mTvResponsibleTip.setVisibility(View.VISIBLE);
                        holder.mTvResponsibleTip.setFormat(0);
                        holder.mTvResponsibleTip.setShowType(0);
                        holder.mTvResponsibleTip.setShowDay(false);
                        holder.mTvResponsibleTip.startTimer(ms);
                        holder.mTvResponsibleStatus.setText(context.getResources().getString(R.string.respinsible_timeout_titles));
                        holder.mTvResponsibleStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Entries other than status 52 have no countdown, so any timer left from an
                    // earlier bind is stopped.
                    holder.mTvResponsibleTip.stop();
                    holder.mTvResponsibleTip.setVisibility(View.GONE);
                    holder.mTvResponsibleStatus.setVisibility(View.GONE);
                }
                // Each loop pass replaces the listener. When the countdown ends it swaps to the
                // timed-out status in red and hides the appeal button.
                holder.mTvResponsibleTip.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
                    @Override
                    public void onTick4(long day) {

                    }

                    @Override
                    public void onFinish4() {
                        holder.mTvResponsibleTip.setVisibility(View.GONE);
                        holder.mTvResponsibleStatus.setText(context.getString(R.string.respinsible_timeout_status));
                        holder.mTvResponsibleStatus.setTextColor(context.getResources().getColor(R.color.red_FF5F59));
                        holder.mTvResponsibleStatus.setVisibility(View.VISIBLE);
                        holder.mTvResponsibleAgree.setVisibility(View.GONE);
                    }
                });
                // The appeal button opens the apply page for this order's view_id and is hidden
                // for entries with canAppeal other than 1.
                if (info.canAppeal == 1) {
                    holder.mTvResponsibleAgree.setVisibility(View.VISIBLE);
                    holder.mTvResponsibleAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (order == null) {
                                return;
                            }
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/order/apply/responsible")
                                    .withParam("orderViewId", String.valueOf(order.view_id))
                                    .open(context);
                        }
                    });
                } else {
                    holder.mTvResponsibleAgree.setVisibility(View.GONE);
                }
            }
        }else {
            // With no actionable entries the timer is stopped and every bottom-bar view is hidden,
            // so a recycled holder shows nothing from an earlier order.
            holder.mTvResponsibleTip.stop();
            holder.mTvResponsibleTip.setVisibility(View.GONE);
            holder.mTvResponsibleStatus.setVisibility(View.GONE);
            holder.mTvResponsibleAgree.setVisibility(View.GONE);
            holder.mBottomActionLy.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the bound child views and the order last bound. It is an inner class, so it shares
     * expandStates and context with the binder that created it.
     */
    public class ViewHolder extends BaseViewHolder implements OrderCallback {

        @Override
        public void onOrder(Order order) {
            if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "");
                return;
            }
            bindResponsibleList(order, this);
        }
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set on each bindData before bindHolder runs.
         */
        public Order order;
        @BindView(R.id.responsible_item)
        public View responsibleItem;
        @BindView(R.id.ll_expand)
        public View llExpand;
        @BindView(R.id.lv_expand_responsible)
        public SimpleListView lvResponsibleList;
        @BindView(R.id.tv_rule)
        public TextView tvRule;
        @BindView(R.id.tv_responsible_tip)
        public CustomCountDownView mTvResponsibleTip;
        @BindView(R.id.tv_responsible_status)
        public TextView mTvResponsibleStatus;
        @BindView(R.id.tv_responsible_agree)
        public TextView mTvResponsibleAgree;
        @BindView(R.id.action_ly)
        public View mBottomActionLy;
        @BindView(R.id.tv_responsible_view_bills)
        public View mViewBill;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{OrderResponsibleViewBinder.this, itemView}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderResponsibleViewBinder.this, itemView}, this, changeQuickRedirect, false, "");
                return;
            }
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding and throws
            // if any required view is missing from the layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            // The cast assumes every item handed to this holder is an Order; other data types
            // throw ClassCastException.
            Order order = (Order) data;
            if (PatchProxy.isSupport(new Object[]{order, position}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, position}, this, changeQuickRedirect, false, "");
            } else {
                this.order = order;
                bindHolder(this, order);
            }
        }

        private void bindOrderAt(Order order, int position){
            if (PatchProxy.isSupport(new Object[]{order, position}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, position}, this, changeQuickRedirect, false, "");
            } else {
                this.order = order;
                bindHolder(this, order);
            }
        }
    }

}
