/*
 * Fills the folded food section of an order card: a food-count line, an income row, and a
 * settlement list backed by a SettlementAdapter. The constructor binds the annotated views from
 * the root view and attaches the adapter; bind can then run once per order. bind writes the count
 * text and picks one income-row state from the order's charge data and the cached type setting. It
 * then either reuses the server's settlement rows or builds them locally. showFeedDetail and
 * hideFeedDetail swap the feed-detail layout with the income row.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.common.StringUtil;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.orderapi.bean.Favorable;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.SettleDynamicVO;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class OrderFoodFolderWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "OrderFoodFolderWrapper";
    /**
     * Passed with the order's view_id to OrderTypeCache, which decides whether the income row is
     * hidden for this card.
     */
    public int type;
    public View rootView;
    @BindView(2131428056)
    public LinearLayout mFeedDetailLy;
    @BindView(2131428449)
    public SimpleListView listFood;
    @BindView(2131428450)
    public SimpleListView listGift;
    @BindView(2131428878)
    public SimpleListView mSettlementList;
    /**
     * Created once per wrapper. bind replaces its data and refreshes mSettlementList on every
     * call.
     */
    public SettlementAdapter settlementAdapter;
    @BindView(2131428108)
    public TextView mFoodNum;
    @BindView(2131428294)
    public TextView mInputMark;
    @BindView(2131428299)
    public TextView mInputTitle;
    @BindView(2131428300)
    public TextView mInputValue;
    @BindView(2131428306)
    public View llCustomerInvoice;
    @BindView(2131427831)
    public View llCustomerMessage;
    @BindView(2131429796)
    public TextView tvCustomerInvoice;
    @BindView(2131429797)
    public TextView tvCustomerMessage;
    @BindView(2131429822)
    public TextView tvGiftTitle;

    static {
        Paladin.record(-964820083248963082L);
    }

    public OrderFoodFolderWrapper(View view, int i) {
        this.rootView = view;
        this.type = i;
        this.settlementAdapter = new SettlementAdapter();
        // ButterKnife.bind must run before setAdapter, because mSettlementList and every other
        // @BindView field stay null until it assigns them from the root view.
        ButterKnife.bind(this, view);
        this.mSettlementList.setAdapter(this.settlementAdapter, true);
    }

    public final void showFeedDetail() {
        LinearLayout linearLayout = this.mFeedDetailLy;
        // Showing the feed detail hides the income title, mark and value, and hideFeedDetail
        // restores them. These two methods swap the layout with the income row rather than showing
        // both.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
            setInputVisible(false);
        }
    }

    public final void hideFeedDetail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderFoodFolderWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2f58d67786413c714164dbe8d9a8b575", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2f58d67786413c714164dbe8d9a8b575");
        } else if (this.mFeedDetailLy != null) {
            this.mFeedDetailLy.setVisibility(View.GONE);
            setInputVisible(true);
        }
    }

    public final void bind(OrderFoodInfoViewBinder.ViewHolder viewHolder, Order order, Context context) {
        String str;
        String str2;
        Object[] objArr = new Object[]{viewHolder, order, context};
        ChangeQuickRedirect changeQuickRedirect = OrderFoodFolderWrapper.changeQuickRedirect;
        // If PatchProxy reports a redirect here, the whole bind is dispatched there and no view is
        // touched. The two inner checks below redirect only the count step and the income-row
        // step.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "727d0691f4f2a78d93fdd918c6db73bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "727d0691f4f2a78d93fdd918c6db73bf");
            return;
        }
        // z is true when the order has no charge data, so a missing orderChargeBusiness is treated
        // as downgraded. It is only read further down, inside branches where the charge data
        // exists.
        boolean z = order.orderChargeBusiness != null ? order.orderChargeBusiness.isDowngrade : true;
        Object[] objArr2 = {order};
        ChangeQuickRedirect changeQuickRedirect2 = OrderFoodFolderWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "84f58343c56bb5a8f6d4b4657a5c8ccb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "84f58343c56bb5a8f6d4b4657a5c8ccb");
        } else {
            // Number of distinct foods and total item count
            String valueOf = String.valueOf(order.foodList.size());
            // Counts come from food_count strings, and parseInt falls back to 0, so a blank or
            // non-numeric count adds nothing. Example: two foods with counts "2" and "3" give
            // valueOf "2" and str3 "5", joined by the two string resources.
            int i = 0;
            for (Food food : order.foodList) {
                i += NumberUtils.parseInt(food.food_count, 0);
            }
            String str3 = String.valueOf(i);
            String str4 = valueOf + TextResources.getString(R.string.order_product_simple) + str3 + TextResources.getString(R.string.order_product_simple_info_unit);
            this.mFoodNum.setText(str4);
            this.mFoodNum.setVisibility(View.VISIBLE);
        }
        Object[] objArr3 = {order};
        ChangeQuickRedirect changeQuickRedirect3 = OrderFoodFolderWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "5d33534592bb0de09c1f39f41754da28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "5d33534592bb0de09c1f39f41754da28");
        } else if (OrderTypeCache.getInstance().isEnabled(this.type, order.view_id)) {
            setInputVisible(false);
        } else if (order.orderChargeBusiness == null) {
            setInputVisible(false);
        } else if (order.orderChargeBusiness.settleAmountDegrade) {
            setInputVisible(true);
            this.mInputTitle.setText(order.orderChargeBusiness.degradeSettleName);
            this.mInputTitle.setTextColor(Color.parseColor("#FF222222"));
            // setInputVisible(true) has just made the mark visible, so hiding it has to come after
            // that call.
            this.mInputMark.setVisibility(View.GONE);
            this.mInputValue.setText(order.orderChargeBusiness.degradeSettleAmount);
            this.mInputValue.setTextColor(Color.parseColor("#FF999999"));
        } else if (order.orderChargeBusiness.isDowngrade) {
            setInputVisible(false);
        } else {
            // Normal case: a fixed estimated-income label with settleAmount, shown together with
            // the mark.
            setInputVisible(true);
            this.mInputTitle.setText("预计收入");
            this.mInputTitle.setTextColor(Color.parseColor("#FF36394D"));
            this.mInputMark.setVisibility(View.VISIBLE);
            this.mInputValue.setTextColor(Color.parseColor("#FF000000"));
            this.mInputValue.setText(order.orderChargeBusiness.settleAmount);
        }
        // Stays empty when there is no charge data, so the list is cleared rather than left
        // showing an earlier order's rows.
        List<SettleDynamicVO> arrayList = new ArrayList<>();
        if (order.orderChargeBusiness != null) {
            // The server's settleDynamic rows are used as they are only when the charge is not
            // downgraded and that list is non-empty. Otherwise the rows are rebuilt from the
            // individual amounts below.
            if (!z && !CollectionUtil.isEmpty(order.orderChargeBusiness.settleDynamic)) {
                arrayList = order.orderChargeBusiness.settleDynamic;
            } else {
                // Build the settlement rows locally when the server-side list is not usable
                List<SettleDynamicVO> arrayList2 = new ArrayList<>();
                float f;
                try {
                    // Float.valueOf throws on null or non-numeric text. The catch logs the error
                    // and treats the box total as 0, so no box-fee row is added. Example: "1.5"
                    // adds a row with formatYuan(1.5f), while "0" or "" add none.
                    f = Float.valueOf(order.price_box_price_total).floatValue();
                } catch (Exception e) {
                    AppLogger.logError(TAG, "Catch Exception: " + e, new Object[0]);
                    f = 0.0f;
                }
                if (f > 0.0f) {
                    SettleDynamicVO settleDynamicVO = new SettleDynamicVO();
                    settleDynamicVO.chargeName = PoiLabelHelper.getLabel(3) + "费";
                    settleDynamicVO.totalCharge = FormatUtils.formatYuan(f);
                    settleDynamicVO.styleId = 1;
                    arrayList2.add(settleDynamicVO);
                }
                // Within this branch the food-total row is always added, with styleId 0 like the
                // discount rows. The box-fee and shipping rows use styleId 1.
                SettleDynamicVO settleDynamicVO2 = new SettleDynamicVO();
                settleDynamicVO2.chargeName = TextResources.getString(R.string.order_price_total);
                settleDynamicVO2.totalCharge = FormatUtils.prefixYuan(order.orderChargeBusiness.foodAmount);
                settleDynamicVO2.styleId = 0;
                arrayList2.add(settleDynamicVO2);
                if (!CollectionUtil.isEmpty(order.orderChargeBusiness.discounts)) {
                    for (Favorable favorable : order.orderChargeBusiness.discounts) {
                        SettleDynamicVO settleDynamicVO3 = new SettleDynamicVO();
                        settleDynamicVO3.chargeName = favorable.type;
                        settleDynamicVO3.totalCharge = favorable.info;
                        settleDynamicVO3.styleId = 0;
                        arrayList2.add(settleDynamicVO3);
                    }
                }
                // A missing or unparsable shippingFee falls back to 0, which skips the shipping
                // row.
                float a2 = NumberUtils.parseFloat(order.orderChargeBusiness.shippingFee, 0.0f);
                if (a2 > 0.0f) {
                    SettleDynamicVO settleDynamicVO4 = new SettleDynamicVO();
                    settleDynamicVO4.chargeName = TextResources.getString(R.string.order_user_pay_amount);
                    settleDynamicVO4.totalCharge = FormatUtils.formatYuan(a2);
                    settleDynamicVO4.styleId = 1;
                    arrayList2.add(settleDynamicVO4);
                }
                // Exactly one payment row (styleId 2) is added. Rider payment is checked first.
                // Online orders then show userOnlinePayAfter when z is true, or settleAmount
                // otherwise, and any other order shows userPayAmount. Example: an online order
                // with isDowngrade false and an empty settleDynamic reaches the settleAmount case.
                if (order.orderChargeBusiness.isRiderPay) {
                    str = TextResources.getString(R.string.order_price_rider_pay);
                    str2 = FormatUtils.prefixYuan(order.orderChargeBusiness.riderPayment);
                } else if (OrderStatusHelper.isOnlinePayOrder(order)) {
                    if (z) {
                        str = TextResources.getString(R.string.order_price_online);
                        str2 = FormatUtils.prefixYuan(order.orderChargeBusiness.userOnlinePayAfter);
                    } else {
                        str = TextResources.getString(R.string.order_price_revenue_pay);
                        str2 = FormatUtils.prefixYuan(order.orderChargeBusiness.settleAmount);
                    }
                } else {
                    str = context.getResources().getString(R.string.order_price_offline);
                    str2 = FormatUtils.prefixYuan(order.orderChargeBusiness.userPayAmount);
                }
                SettleDynamicVO settleDynamicVO5 = new SettleDynamicVO();
                settleDynamicVO5.chargeName = str;
                settleDynamicVO5.totalCharge = str2;
                settleDynamicVO5.styleId = 2;
                arrayList2.add(settleDynamicVO5);
                // The degraded-settlement row (styleId 3) comes last. It is added only when
                // settleAmountDegrade is set and degradeSettleName is not blank.
                if (order.orderChargeBusiness.settleAmountDegrade && StringUtil.isNotBlank(order.orderChargeBusiness.degradeSettleName) && StringUtil.isNotBlank(order.orderChargeBusiness.degradeSettleName)) {
                    SettleDynamicVO settleDynamicVO6 = new SettleDynamicVO();
                    settleDynamicVO6.chargeName = order.orderChargeBusiness.degradeSettleName;
                    settleDynamicVO6.totalCharge = order.orderChargeBusiness.degradeSettleAmount;
                    settleDynamicVO6.styleId = 3;
                    arrayList2.add(settleDynamicVO6);
                }
                arrayList = arrayList2;
            }
        }
        // setData replaces the adapter's rows and refreshViews redraws the list from them. Both
        // run on every path, including the empty one.
        this.settlementAdapter.setData(arrayList);
        this.mSettlementList.refreshViews();
    }

    /**
     * Produces the same text as the count block inlined in bind and uses the same patch key, so
     * the food-count example there applies here too.
     */
    private void bindFoodNum(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderFoodFolderWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "84f58343c56bb5a8f6d4b4657a5c8ccb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "84f58343c56bb5a8f6d4b4657a5c8ccb");
            return;
        }
        String valueOf = String.valueOf(order.foodList.size());
        int i = 0;
        for (Food food : order.foodList) {
            i += NumberUtils.parseInt(food.food_count, 0);
        }
        String str = String.valueOf(i);
        String str2 = valueOf + TextResources.getString(R.string.order_product_simple) + str + TextResources.getString(R.string.order_product_simple_info_unit);
        this.mFoodNum.setText(str2);
        this.mFoodNum.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the same decision chain as the income-row block in bind, under the same patch key. It
     * reads orderChargeBusiness without a null check, so the order must carry charge data unless
     * the OrderTypeCache check hides the row first.
     */
    private void bindInputInfo(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderFoodFolderWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d33534592bb0de09c1f39f41754da28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d33534592bb0de09c1f39f41754da28");
        } else if (OrderTypeCache.getInstance().isEnabled(this.type, order.view_id)) {
            setInputVisible(false);
        } else if (order.orderChargeBusiness.settleAmountDegrade) {
            setInputVisible(true);
            this.mInputTitle.setText(order.orderChargeBusiness.degradeSettleName);
            this.mInputTitle.setTextColor(Color.parseColor("#FF222222"));
            this.mInputMark.setVisibility(View.GONE);
            this.mInputValue.setText(order.orderChargeBusiness.degradeSettleAmount);
            this.mInputValue.setTextColor(Color.parseColor("#FF999999"));
        } else if (order.orderChargeBusiness.isDowngrade) {
            setInputVisible(false);
        } else {
            setInputVisible(true);
            this.mInputTitle.setText("预计收入");
            this.mInputTitle.setTextColor(Color.parseColor("#FF36394D"));
            this.mInputMark.setVisibility(View.VISIBLE);
            this.mInputValue.setTextColor(Color.parseColor("#FF000000"));
            this.mInputValue.setText(order.orderChargeBusiness.settleAmount);
        }
    }

    /**
     * Sets the income title, mark and value together. A caller that wants the mark hidden must
     * change it after this call.
     */
    private void setInputVisible(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = OrderFoodFolderWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f2a39efda63c49158f0808c0e4ad10ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f2a39efda63c49158f0808c0e4ad10ab");
            return;
        }
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so mInputValue follows the same
        // rule as the title and mark above.
        int i = 0;
        this.mInputTitle.setVisibility(z ? View.VISIBLE : View.GONE);
        this.mInputMark.setVisibility(z ? View.VISIBLE : View.GONE);
        TextView textView = this.mInputValue;
        if (!z) {
            i = 8;
        }
        textView.setVisibility(i);
    }
}
