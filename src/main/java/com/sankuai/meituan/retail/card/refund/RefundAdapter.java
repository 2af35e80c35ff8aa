/*
 * Binds the refund records of one order into timeline rows. Each row shows a title, a time, an
 * amount, the refunded goods, and a reason with photos. While a refund is still open, the row also
 * shows a countdown and agree and reject actions. getView inflates a row or reuses one through
 * RefundItemViewHolder, then runs the bind steps in a fixed order: later steps overwrite
 * visibility that earlier steps set. The listeners and span in this package keep the adapter and
 * use its static getters to reach the order, context and card listener, and its static helpers to
 * open dialogs and the rule route. Two nested adapters render the refunded goods and the refund
 * photos.
 */
package com.sankuai.meituan.retail.card.refund;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.card.base.CardActionListener;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.syncreason.RejectReasons;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RefundAdapter extends BaseAdapter {

    public static final int TYPE_TOP = 0;
    public static final int STATE_DEFAULT = 0;
    public static final int TYPE_BOTTOM = 2;
    /**
     * 86,400 seconds times 1000 gives 86,400,000 ms. Three of these (259,200,000) still fits in an
     * int before it is added to a long.
     */
    public static final int ONE_DAY_MILLIS = 86400 * 1000;

    /**
     * Extra keys for the image viewer route: the full-size URL list and the index of the tapped
     * photo.
     */
    public static final String EXTRA_IMAGES = "IMAGES";
    public static final String EXTRA_POSITION = "position";

    /**
     * Key under which RejectReasonClickListener passes the order to the reject-reason page.
     */
    public static final String EXTRA_ORDER = "extra_order";

    static {
        Paladin.record(2135371236492483212L);
    }

    /**
     * Used to inflate rows and as the host for dialogs and routes; ConfirmRefundClickListener
     * casts it to FragmentActivity.
     */
    public Context context;
    /**
     * 退款信息
     */
    public List<RefundInfo> refundInfos = new ArrayList<>();
    public Order order;
    /**
     * When false, rows hide the goods list and photos, and hide the reason section for refunds
     * with nonzero money. Open refunds collapse to their top area only.
     */
    public boolean canOperate = true;
    /**
     * 卡片操作状态回调
     */
    public CardActionListener refundListener;

    private void setListener(CardActionListener refundListener) {
        this.refundListener = refundListener;
    }

    /**
     * 构造退款item adapter
     *
     * @param context       host上下文
     * @param order         订单详情
     * @param refundInfos   退款信息
     * @param canOperate    是否展示退款商品、图片等详情
     */
    private RefundAdapter(Context context, Order order, List<RefundInfo> refundInfos, boolean canOperate) {
        super();
        this.context = context;
        this.refundInfos = refundInfos;
        this.order = order;
        this.canOperate = canOperate;
    }

    /**
     * Static accessors let the listener classes read adapter state; each dereferences the adapter,
     * so a null adapter throws NullPointerException.
     */
    public static Order getOrder(RefundAdapter adapter) {
        return adapter.order;
    }

    public static Context getContext(RefundAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns null when no card listener is set, which is why every caller checks before calling
     * onCardAction.
     */
    public static CardActionListener getListener(RefundAdapter adapter) {
        return adapter.refundListener;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return refundInfos == null ? 0 : refundInfos.size();
    }

    @Override
    public final Object getItem(int position) {
        return refundInfos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        RefundItemViewHolder viewHolder;
        View itemView;
        // A new row looks up every child view once and stores them in a holder tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            viewHolder = new RefundItemViewHolder();
            itemView = View.inflate(context, Paladin.trace(R.layout.retail_order_adapter_order_refund_item), null);
            viewHolder.itemLayout = (MarkerLineLayout) itemView.findViewById(R.id.rl_refund_item);
            viewHolder.titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_refund_title);
            viewHolder.pointImage = (ImageView) itemView.findViewById(R.id.iv_point);
            viewHolder.titleText = (TextView) itemView.findViewById(R.id.tv_refund_title);
            viewHolder.ruleText = (TextView) itemView.findViewById(R.id.tv_refund_rule);
            viewHolder.timeText = (TextView) itemView.findViewById(R.id.tv_refund_time);

            viewHolder.amountLayout = (LinearLayout) itemView.findViewById(R.id.ll_refund_amount);
            viewHolder.amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            viewHolder.amountRuleText = (TextView) itemView.findViewById(R.id.tv_amount_rule);

            viewHolder.foodLayout = (LinearLayout) itemView.findViewById(R.id.ll_refund_food);
            viewHolder.foodList = (SimpleListView) itemView.findViewById(R.id.lv_refund_food);

            viewHolder.reasonLayout = (LinearLayout) itemView.findViewById(R.id.ll_refund_reason);
            viewHolder.reasonLabel = (TextView) itemView.findViewById(R.id.tv_refund_reason);
            viewHolder.reasonText = (TextView) itemView.findViewById(R.id.tv_refund_reason_content);
            viewHolder.picGrid = (GridEntryView) itemView.findViewById(R.id.gv_food_pic);


            viewHolder.topLayout = (MarkerLineLayout) itemView.findViewById(R.id.rl_refund_top);
            viewHolder.countDownView = (CustomCountDownView) itemView.findViewById(R.id.tv_refund_tip);
            viewHolder.ruleLinkText = (TextView) itemView.findViewById(R.id.tv_refund_rule2);
            viewHolder.agreeButton = (TextView) itemView.findViewById(R.id.tv_refund_agree);
            viewHolder.rejectButton = (TextView) itemView.findViewById(R.id.tv_refund_reject);
            viewHolder.ruleHintText = (TextView) itemView.findViewById(R.id.order_refund_rule_hint);
            viewHolder.responsibilityText = (TextView) itemView.findViewById(R.id.tv_responsibility_reason);
            viewHolder.responsibilityButton = (TextView) itemView.findViewById(R.id.tv_responsibility_button);
            viewHolder.weightDetailText = (TextView) itemView.findViewById(R.id.retail_tv_weight_refund_detail);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (RefundItemViewHolder) convertView.getTag();
            itemView = convertView;
        }

        final RefundInfo refundInfo = refundInfos.get(position);
        // Order matters here. showRuleViews makes both rule labels visible, bindActions then hides
        // ruleText for most rows, and bindWeightRefund runs last so its hiding wins for weight
        // refunds.
        showRuleViews(viewHolder);
        bindMarkers(viewHolder, refundInfo, position);
        viewHolder.titleText.setText(refundInfo.title);
        // The pattern shows month, day, hour and minute with no year, in the device's default time
        // zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
        // refundInfo.time is in seconds, so it is multiplied by 1000L to get the milliseconds that
        // Date expects; the long literal avoids int overflow.
        viewHolder.timeText.setText(timeFormat.format(new Date(refundInfo.time * 1000L)));
        bindAmount(viewHolder, refundInfo);
        bindFoodList(viewHolder, refundInfo);
        bindReason(viewHolder, refundInfo);
        bindActions(viewHolder, refundInfo, position);
        bindWeightRefund(viewHolder, refundInfo);
        return itemView;
    }

    /**
     * A record is closed when both button flags are 0, or when the deadline is zero or negative.
     * For example, agreeBtn=1, rejectBtn=0 and a deadline above zero count as open.
     */
    private boolean isRefundClosed(RefundInfo refundInfo) {
        return (refundInfo.agreeBtn == 0 && refundInfo.rejectBtn == 0) || refundInfo.refundDeadlineTime <= 0L;
    }

    /**
     * This reset is needed because a recycled row may still carry labels hidden by an earlier
     * bindActions or bindWeightRefund.
     */
    private void showRuleViews(RefundItemViewHolder viewHolder) {
        viewHolder.amountRuleText.setVisibility(View.VISIBLE);
        viewHolder.ruleText.setVisibility(View.VISIBLE);
    }

    // 按列表位置和退款状态设置时间轴连线样式与节点图标
    private void bindMarkers(RefundItemViewHolder viewHolder, RefundInfo refundInfo, int position) {
        // Closed records use type 3 for a lone row, 0 for the first row, 2 for the last and 1 for
        // rows between; three closed rows get 0, 1, 2. Open records get 2 when the row is alone or
        // last, and 1 otherwise.
        if (isRefundClosed(refundInfo)) {
            if (refundInfos.size() == 1) {
                viewHolder.itemLayout.setType(3);
            } else if (position == 0) {
                viewHolder.itemLayout.setType(0);
            } else if (position == refundInfos.size() - 1) {
                viewHolder.itemLayout.setType(2);
            } else {
                viewHolder.itemLayout.setType(1);
            }
        } else {
            if (refundInfos.size() != 1 && position != refundInfos.size() - 1) {
                viewHolder.itemLayout.setType(1);
            } else {
                viewHolder.itemLayout.setType(2);
            }
        }
        // Only a closed record at position 0 gets the big yellow point; every other row gets the
        // small grey one.
        if (position == 0 && isRefundClosed(refundInfo)) {
            viewHolder.pointImage.setImageResource(Paladin.trace(R.drawable.retail_order_big_yellow_point));
        } else {
            viewHolder.pointImage.setImageResource(Paladin.trace(R.drawable.retail_order_small_grey_point));
        }
    }

    private void bindAmount(RefundItemViewHolder viewHolder, final RefundInfo refundInfo) {
        // The amount block is hidden only when money is exactly 0.0 and no goods are listed. Zero
        // money with goods still shows, as "0.0" passed to prefixYuan.
        if (refundInfo.money == 0.0
                && (refundInfo.refundFoodItemInfolist == null || refundInfo.refundFoodItemInfolist.size() == 0)) {
            viewHolder.amountLayout.setVisibility(View.GONE);
        } else {
            viewHolder.amountLayout.setVisibility(View.VISIBLE);
            // String concatenation uses Double's default text form, so 12.5 becomes "12.5" before
            // FormatUtils.prefixYuan is applied.
            viewHolder.amountText.setText(FormatUtils.prefixYuan("" + refundInfo.money));
            // The price-rule listener is attached only while the block is visible; it captures
            // this row's RefundInfo.
            viewHolder.amountRuleText.setOnClickListener(new PriceRuleClickListener(this, refundInfo));
        }
    }

    private void bindFoodList(RefundItemViewHolder viewHolder, RefundInfo refundInfo) {
        // The goods list needs a non-empty list and canOperate. A new RefundFoodAdapter is created
        // on each bind, unlike the photo grid, which reuses its adapter.
        if (refundInfo.refundFoodItemInfolist == null
                || refundInfo.refundFoodItemInfolist.size() == 0 || !canOperate) {
            viewHolder.foodLayout.setVisibility(View.GONE);
        } else {
            viewHolder.foodLayout.setVisibility(View.VISIBLE);
            RefundFoodAdapter refundFoodAdapter = new RefundFoodAdapter(refundInfo.refundFoodItemInfolist);
            viewHolder.foodList.setAdapter(refundFoodAdapter);
        }
    }

    private void bindReason(RefundItemViewHolder viewHolder, RefundInfo refundInfo) {
        // The section is hidden when there is neither reason text nor a photo, or when canOperate
        // is false and money is nonzero. For example, canOperate=false with money 5 hides it even
        // if a reason exists.
        if ((TextUtils.isEmpty(refundInfo.reason) && (refundInfo.pictures == null || refundInfo.pictures.size() == 0))
                || (!canOperate && refundInfo.money != 0)) {
            viewHolder.reasonLayout.setVisibility(View.GONE);
        } else {
            viewHolder.reasonLayout.setVisibility(View.VISIBLE);
            // With photos but no reason text, the section stays visible and only the label and
            // text are hidden.
            if (TextUtils.isEmpty(refundInfo.reason)) {
                viewHolder.reasonLabel.setVisibility(View.GONE);
                viewHolder.reasonText.setVisibility(View.GONE);
            } else {
                // The label shows only for refundStatus 2 or 3; other statuses show the reason
                // text without it.
                if (refundInfo.refundStatus == 2
                        || refundInfo.refundStatus == 3) {
                    viewHolder.reasonLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.reasonLabel.setVisibility(View.GONE);
                }
                viewHolder.reasonText.setVisibility(View.VISIBLE);
                String refundReason = refundInfo.reason;
                // When present, the reject reminder is appended to the reason on a new line;
                // otherwise nothing is added.
                String rejectReason2New = TextUtils.isEmpty(refundInfo.rejectRefundRemind) ? ""
                        : "\n" + refundInfo.rejectRefundRemind;
                viewHolder.reasonText.setText(refundReason + rejectReason2New);

            }
            // Photos need a non-empty list and canOperate, whatever the reason text.
            if (refundInfo.pictures == null || refundInfo.pictures.size() == 0 || !canOperate) {
                viewHolder.picGrid.setVisibility(View.GONE);
            } else {
                viewHolder.picGrid.setVisibility(View.VISIBLE);
                // A recycled row keeps its grid adapter and only receives the new pictures. The
                // cast relies on this grid only ever getting a RefundPictureAdapter.
                RefundPictureAdapter adapter = (RefundPictureAdapter) viewHolder.picGrid.getAdapter();
                if (adapter == null) {
                    adapter = new RefundPictureAdapter(refundInfo.pictures);
                    viewHolder.picGrid.setAdapter(adapter);
                } else {
                    adapter.setPictures(refundInfo.pictures);
                }
            }
        }
    }

    private void bindActions(final RefundItemViewHolder viewHolder, RefundInfo refundInfo, int position) {
        // ruleText starts hidden here, although showRuleViews made it visible; only the
        // closed-record branch below may show it again.
        viewHolder.ruleText.setVisibility(View.GONE);
        // A closed record shows no top area, with no countdown and no buttons, only its timeline
        // item.
        if (isRefundClosed(refundInfo)) {
            viewHolder.topLayout.setVisibility(View.GONE);
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            // The rule label appears only on a closed record with refundStatus 0 that is the last
            // row of the list.
            if (refundInfo.refundStatus == 0
                    && position == refundInfos.size() - 1) {
                viewHolder.ruleText.setVisibility(View.VISIBLE);
                viewHolder.ruleText.setOnClickListener(new RefundRuleClickListener(this));
            }
        } else {
            viewHolder.topLayout.setVisibility(View.VISIBLE);
            // Without canOperate, an open record shows only its top area (type 3) and hides the
            // timeline item beneath it.
            if (canOperate) {
                viewHolder.topLayout.setType(0);
                viewHolder.itemLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topLayout.setType(3);
                viewHolder.itemLayout.setVisibility(View.GONE);
            }

            long deadlineL;
            // Status 2 counts down to refundDeadlineTime in seconds. Other statuses count three
            // days from the application time: applied at t seconds, one day later the remaining
            // time is t*1000 + 259,200,000 minus (t*1000 + 86,400,000) = 172,800,000 ms. The value
            // can be negative once the time has passed.
            if (refundInfo.refundStatus == 2) {
                deadlineL = refundInfo.refundDeadlineTime * 1000L - TimeUtil2.getServerTimeMillis();
            } else {
                // 申请时间起三天内处理
                deadlineL = refundInfo.time * 1000L + 3 * ONE_DAY_MILLIS - TimeUtil2.getServerTimeMillis();
            }

            viewHolder.countDownView.setFormat(STATE_DEFAULT);
            viewHolder.countDownView.setShowType(0);
            // The countdown shows a day part only when PoiLicenseHelper.isRetailPoi() is true.
            viewHolder.countDownView.setShowDay(PoiLicenseHelper.isRetailPoi());
            viewHolder.countDownView.startTimer(deadlineL);

            viewHolder.ruleLinkText.setOnClickListener(new RefundRuleLinkListener(this));

            // Each button is shown and wired only when its hide flag is false. Listeners are
            // recreated on each bind so that they point at this adapter and row.
            if (refundInfo.isAgreeBtnHide()) {
                viewHolder.agreeButton.setVisibility(View.GONE);
            } else {
                viewHolder.agreeButton.setVisibility(View.VISIBLE);
                viewHolder.agreeButton.setOnClickListener(new AgreeRefundClickListener(this, viewHolder));
            }
            if (refundInfo.isRejectBtnHide()) {
                viewHolder.rejectButton.setVisibility(View.GONE);
            } else {
                viewHolder.rejectButton.setVisibility(View.VISIBLE);
                viewHolder.rejectButton.setOnClickListener(new RejectRefundClickListener(this));
            }

            // When both buttons are shown, the standalone rule link gives way to a hint whose
            // trailing text is a clickable span. For example, a hint of 10 chars and a view text
            // of 4 chars give a span over 10 to 14.
            if (!refundInfo.isRejectBtnHide() && !refundInfo.isAgreeBtnHide()) {
                viewHolder.ruleLinkText.setVisibility(View.GONE);
                viewHolder.ruleHintText.setVisibility(View.VISIBLE);
                String hint = TextResources.getString(R.string.retail_order_refund_rule_hint);
                String viewStr = TextResources.getString(R.string.retail_order_refund_rule_view);
                SpannableString spannableString = new SpannableString(hint + viewStr);
                int start = hint.length();
                int end = start + viewStr.length();
                spannableString.setSpan(new RefundRuleSpan(this),
                        start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.ruleHintText.setText(spannableString);
                // LinkMovementMethod is what routes taps on the TextView to RefundRuleSpan;
                // without it the span does not react to touches.
                viewHolder.ruleHintText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.ruleHintText.setVisibility(View.GONE);
                viewHolder.ruleLinkText.setVisibility(View.VISIBLE);
            }

        }
    }

    private void bindWeightRefund(RefundItemViewHolder viewHolder, RefundInfo refundInfo) {
        // A weight refund swaps both rule labels for a detail link. Because this step runs last,
        // it overrides what showRuleViews and bindActions set.
        if (refundInfo.isWeightRefund()) {
            viewHolder.weightDetailText.setVisibility(View.VISIBLE);
            viewHolder.amountRuleText.setVisibility(View.GONE);
            viewHolder.ruleText.setVisibility(View.GONE);
            viewHolder.weightDetailText.setOnClickListener(new WeightRefundClickListener(this, refundInfo));
        } else {
            viewHolder.weightDetailText.setVisibility(View.GONE);
        }
    }

    /**
     * 查看退款规则
     */
    private void openRefundRule(Context context) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "mrn://refundapi.example")
                    .put("url", HostHelper.getWebHost(poiInfo.refundRuleUrl))
                    .open(context);
        }
    }

    /**
     * 查看退款规则
     */
    public static void showRefundRule(RefundAdapter adapter, Context context) {
        // Nothing opens when no POI info is loaded. Otherwise the route gets the POI's
        // refundRuleUrl, passed through HostHelper.getWebHost, as its url.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "mrn://refundapi.example")
                    .put("url", HostHelper.getWebHost(poiInfo.refundRuleUrl))
                    .open(context);
        }
    }

    /**
     * 拒绝退款前的提示弹窗
     */
    private void showRejectDialog(final Order order) {
        RejectReasons rejectReasons = SpManager.getInstance().load(RejectReasons.class);
        String tips = rejectReasons == null
                ? "建议您优先联系用户协商处理，拒绝后若用户申诉通过，可能会影响您的排名哦"
                : rejectReasons.tips;
        new WmAlertDialog.Builder(context)
                .setMessage(tips)
                .setNegativeButton("继续拒绝",
                        new RejectReasonClickListener(this, order))
                .setPositiveButton(context.getString(R.string.retail_common_cancel), null)
                .create().show();
    }

    /**
     * 拒绝退款前的提示弹窗
     */
    public static void showContinueRejectDialog(RefundAdapter adapter, Order order) {
        // The tips come from saved RejectReasons when present, or else from the built-in warning
        // text.
        RejectReasons rejectReasons = SpManager.getInstance().load(RejectReasons.class);
        String tips = rejectReasons == null
                ? "建议您优先联系用户协商处理，拒绝后若用户申诉通过，可能会影响您的排名哦"
                : rejectReasons.tips;
        // The negative button ("continue rejecting") hands off to RejectReasonClickListener; the
        // positive cancel button only closes the dialog.
        new WmAlertDialog.Builder(adapter.context)
                .setMessage(tips)
                .setNegativeButton("继续拒绝",
                        new RejectReasonClickListener(adapter, order))
                .setPositiveButton(adapter.context.getString(R.string.retail_common_cancel), null)
                .create().show();
    }

    /**
     * 确认退款，同意退款
     */
    private void showConfirmRefundDialog(Order order, String responsibility) {
        if (order == null) {
            return;
        }
        new WmAlertDialog.Builder(context).setTitle("确认退款")
                .setMessage("同意退款后,该订单款项将不再计入结算,您是否确认退款?")
                .setNegativeButton("确认", new ConfirmRefundClickListener(this, order))
                .setPositiveButton(context.getString(R.string.retail_common_cancel), null)
                .create()
                .show();
    }

    /**
     * 确认退款，同意退款
     */
    public static void confirmRefund(RefundAdapter adapter, Order order, String responsibility) {
        // A null order shows no dialog. Confirming runs ConfirmRefundClickListener, and cancel
        // only dismisses.
        if (order != null) {
            new WmAlertDialog.Builder(adapter.context).setTitle("确认退款")
                    .setMessage("同意退款后,该订单款项将不再计入结算,您是否确认退款?")
                    .setNegativeButton("确认", new ConfirmRefundClickListener(adapter, order))
                    .setPositiveButton(adapter.context.getString(R.string.retail_common_cancel), null)
                    .create()
                    .show();
        }
    }

    /**
     * 单个退款item的viewholder
     * 包含根据不同退款阶段的展示区域
     */
    static final class RefundItemViewHolder {

        /**
         * The timeline item; bindMarkers sets its line type and bindActions may hide it for open
         * records.
         */
        public MarkerLineLayout itemLayout;

        public LinearLayout titleLayout;
        public ImageView pointImage;
        public TextView titleText;
        public TextView ruleText;

        public TextView ruleHintText;

        public TextView timeText;

        public LinearLayout amountLayout;
        public TextView amountText;
        public TextView amountRuleText;

        public LinearLayout foodLayout;
        public SimpleListView foodList;

        public LinearLayout reasonLayout;
        public TextView reasonLabel;
        public TextView reasonText;
        public GridEntryView picGrid;

        /**
         * Top area that holds the countdown, the rule link or hint, and the agree and reject
         * buttons; it is shown only for open records.
         */
        public MarkerLineLayout topLayout;
        public CustomCountDownView countDownView;
        public TextView ruleLinkText;
        public TextView agreeButton;
        public TextView rejectButton;
        /**
         * Read by AgreeRefundClickListener, which uses its text only while the view is visible.
         */
        public TextView responsibilityText;
        public TextView responsibilityButton;
        public TextView weightDetailText;
    }

    /**
     * 有图片时的退款图片adapter
     */
    public final class RefundPictureAdapter extends BaseAdapter {

        public List<RefundInfo.RefundPicture> pictures;
        /**
         * Full-size URLs, in the same order as pictures, so the tapped index selects the matching
         * image in the viewer.
         */
        public ArrayList<String> originPictureUrls;

        public RefundPictureAdapter(List<RefundInfo.RefundPicture> pictures) {
            super();
            originPictureUrls = new ArrayList<>();
            this.pictures = pictures;
            extractOriginPictures(pictures);
        }

        /**
         * Rebuilds the URL list before notifying, so rows and the viewer see the new pictures
         * together.
         */
        public final void setPictures(List<RefundInfo.RefundPicture> pictures) {
            this.pictures = pictures;
            extractOriginPictures(pictures);
            notifyDataSetChanged();
        }

        private void extractOriginPictures(List<RefundInfo.RefundPicture> pictures) {
            // A fresh list is built on each call, so URLs of earlier pictures are not carried
            // over.
            originPictureUrls = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                originPictureUrls.add(pictures.get(i).originPicture);
            }
        }

        @Override
        public final int getCount() {
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public final Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public final long getItemId(final int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            final PictureViewHolder viewHolder;
            View itemView;

            if (convertView == null) {
                viewHolder = new PictureViewHolder();
                itemView = View.inflate(context, Paladin.trace(R.layout.retail_order_adapter_food_pic), null);
                viewHolder.pictureView = (ImageView) itemView.findViewById(R.id.iv_food_pic);

                itemView.setTag(viewHolder);
            } else {
                viewHolder = (PictureViewHolder) convertView.getTag();
                itemView = convertView;
            }

            // Rows load the thumbnail with a placeholder and a cross-fade; the viewer gets the
            // original-size URLs.
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = viewHolder.pictureView.getContext();
            ImageConfig.Builder request = builder.load(pictures.get(position).thumbnail);
            request.showPlaceholderExist = true;
            request.placeholderResId = Paladin.trace(R.drawable.retail_order_feedback_default);
            request.enableCrossFade = true;
            request.into(viewHolder.pictureView);

            //查看图片
            viewHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // originPictureUrls is read when the tap happens, so it reflects the latest
                    // setPictures. position is the one bound last, because the listener is
                    // replaced on every bind.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                            .putExtra(EXTRA_IMAGES, originPictureUrls).putExtra(EXTRA_POSITION, position)
                            .open(context);
                }
            });
            return itemView;
        }

        final class PictureViewHolder {
            public ImageView pictureView;
        }

    }

    /**
     * 有商品的退款内容的退款商品adapter
     */
    final class RefundFoodAdapter extends BaseAdapter {

        public List<RefundInfo.RefundFoodItemInfo> foodItems;

        public RefundFoodAdapter(final List<RefundInfo.RefundFoodItemInfo> foodItems) {
            super();
            this.foodItems = foodItems;
        }

        private void setFoodItems(final List<RefundInfo.RefundFoodItemInfo> foodItems) {
            this.foodItems = foodItems;
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return foodItems == null ? 0 : foodItems.size();
        }

        @Override
        public final Object getItem(int position) {
            return foodItems.get(position);
        }

        @Override
        public final long getItemId(final int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            final RefundFoodViewHolder viewHolder;
            View itemView;

            if (convertView == null) {
                viewHolder = new RefundFoodViewHolder();
                itemView = View.inflate(context, Paladin.trace(R.layout.retail_order_adapter_refund_food), null);
                viewHolder.nameText = (TextView) itemView.findViewById(R.id.tv_refund_food_name);
                viewHolder.countText = (TextView) itemView.findViewById(R.id.tv_refund_food_count);
                viewHolder.amountText = (TextView) itemView.findViewById(R.id.tv_refund_food_amount);
                itemView.setTag(viewHolder);
            } else {
                viewHolder = (RefundFoodViewHolder) convertView.getTag();
                itemView = convertView;
            }

            final RefundInfo.RefundFoodItemInfo refundFood = foodItems.get(position);
            viewHolder.nameText.setText(refundFood.food_name);
            // The count is shown with an "x" prefix, for example count 2 shows "x2".
            viewHolder.countText.setText("x" + refundFood.count);
            // The line amount is unit price times count; price 3.5 and count 2 give 7.0 before
            // NumberFormatUtils formats it and prefixYuan is applied.
            viewHolder.amountText.setText(FormatUtils.prefixYuan(
                    "" + NumberFormatUtils.formatNumber(refundFood.food_price * refundFood.count)));

            return itemView;
        }

        final class RefundFoodViewHolder {
            public TextView nameText;
            public TextView countText;
            public TextView amountText;
        }
    }

}
