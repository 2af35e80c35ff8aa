/*
 * Binds the food, fee and revenue section of an order card, showing one of four alternative
 * containers. bindOrder picks a collapsed view from the position it receives: the folded summary,
 * a remark/invoice strip or a prepare/delivery status strip. Each of these shows a food count and
 * payment lines. onOrderClick shows the expanded container: it builds list and picture adapters
 * over the order's food list, then fills box fees, gifts, revenue rows and tip icons. A static
 * cache keyed by order view_id remembers each order's picture-or-list choice across cards.
 * bindView must run first, since it binds every view and creates the wrapper the expanded path
 * uses.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.ixvoza.roodesign.widgets.radiobutton.BRooRadioButton;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * bindView, bindOrder and onOrderClick each call the BaseOrderCard version first, and the
 * inherited bound flag picks text colours throughout: grayColor when it is true, blackColor
 * otherwise.
 */
public class RetailOrderFoodInfoCard extends BaseOrderCard {

    /**
     * Consulted by the PatchProxy.isSupport guards at the top of the methods below. When a guard
     * reports support, PatchProxy.accessDispatch runs instead, its result is returned where the
     * method has one, and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Simple class name, used as the tag when bindBoxAndGifts logs a box price it cannot parse.
     */
    public static final String logTag;

    /**
     * Upper bound checked by trimDisplayModeCache. Once the cache holds more than 500 entries it
     * is emptied entirely, not cut down to the limit. For example, the put that brings it to 501
     * entries triggers a clear, so every order, including the one just picked, falls back to the
     * stored per-store setting on its next expanded bind.
     */
    public static final int MAX_CACHE_SIZE = 500;
    /**
     * Static, so every card instance shares it. It maps an order's view_id to 1 when the picture
     * view was picked and 2 when the list view was picked; an absent key reads as 0, which defers
     * to the per-store setting. Entries are written only by the radio button click listeners. They
     * are wiped by trimDisplayModeCache, or when the one-shot reset flag is found set during an
     * expanded bind.
     */
    public static LongSparseArray<Integer> displayModeCache;

    static {
        Paladin.record(2184230194232252199L);
        displayModeCache = new LongSparseArray<>();
        logTag = RetailOrderFoodInfoCard.class.getSimpleName();
    }

    /**
     * Called right after each put in the display-mode click listeners and through trimCacheOf. The
     * size check happens after the put, so a clear also drops the choice just stored. The views
     * have already been switched by then, so only the next bind of that order is affected.
     */
    private void trimDisplayModeCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c21031499892477b44e8882a1bd19a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c21031499892477b44e8882a1bd19a1");
            return;
        }
        if (displayModeCache.size() > MAX_CACHE_SIZE) {
            displayModeCache.clear();
        }
    }

    /**
     * Stub handed to RetailOrderNewFoodFolderWrapper in bindView; the expanded path calls
     * ensureInflated on the wrapper before touching its food lists.
     */
    @BindView(R.id.orderFolderViewStub)
    public ViewStub orderFolderViewStub;

    /**
     * Views of the remark/invoice strip, filled by bindCollapsedRemarkInvoice. Each view with a
     * Normal suffix is made visible together with clHideRemarkFoodNormal for rider-pay or prepaid
     * orders; its unsuffixed twin goes with clHideRemarkFood otherwise.
     */
    @BindView(R.id.llRemarkInvoiceContainer1)
    public ConstraintLayout llRemarkInvoiceContainer1;
    @BindView(R.id.clHideRemarkFoodNormal)
    public ConstraintLayout clHideRemarkFoodNormal;
    @BindView(R.id.tvHideRemarkFoodIncomeNormal)
    public TextView tvHideRemarkFoodIncomeNormal;
    @BindView(R.id.tvHideRemarkFoodIncome)
    public TextView tvHideRemarkFoodIncome;
    @BindView(R.id.blRemarkHideRemarkFood)
    public TextView blRemarkHideRemarkFood;
    @BindView(R.id.blInvoiceHideRemarkFood)
    public TextView blInvoiceHideRemarkFood;
    public TextView blWishHideWishFood;
    @BindView(R.id.tvHideRemarkFoodCountNormal)
    public TextView tvHideRemarkFoodCountNormal;
    @BindView(R.id.tvHideRemarkFoodCount)
    public TextView tvHideRemarkFoodCount;
    @BindView(R.id.tvHideRemarkFoodPlatform)
    public TextView tvHideRemarkFoodPlatform;

    /**
     * Amount-row container of the remark/invoice strip for orders that are neither rider pay nor
     * prepaid; bindCollapsedRemarkInvoice swaps it with clHideRemarkFoodNormal.
     */
    @BindView(R.id.clHideRemarkFood)
    public ConstraintLayout clHideRemarkFood;

    /**
     * The two alternative amount-row containers of the prepare/delivery strip.
     * bindPrepareDeliveryStatus shows the Normal one for rider-pay or prepaid orders and the other
     * one otherwise, and leaves both untouched when the order has no charge data.
     */
    @BindView(R.id.clHidePrepareDeliveryNormal)
    public ConstraintLayout clHidePrepareDeliveryNormal;
    @BindView(R.id.clHidePrepareDelivery)
    public ConstraintLayout clHidePrepareDelivery;

    /**
     * Status texts of the prepare/delivery strip; tvLineDivider between them is hidden whenever
     * either status is hidden.
     */
    @BindView(R.id.tvPrepareStatus)
    public TextView tvPrepareStatus;

    @BindView(R.id.tvDeliveryStatus)
    public TextView tvDeliveryStatus;

    @BindView(R.id.tvLineDivider)
    public TextView tvLineDivider;

    /**
     * Income text of the prepare/delivery strip in the two variants that follow the container
     * choice; tvFoodCountNormal and tvFoodCount below always get the same formatted count.
     */
    @BindView(R.id.tvIncomeNormal)
    public TextView tvIncomeNormal;
    @BindView(R.id.tvIncome)
    public TextView tvIncome;

    @BindView(R.id.tvFoodCountNormal)
    public TextView tvFoodCountNormal;
    @BindView(R.id.tvFoodCount)
    public TextView tvFoodCount;

    /**
     * Platform payment line of the prepare/delivery strip. bindPlatformPayLine fills it together
     * with tvLine3, and the rider-pay branch hides it.
     */
    @BindView(R.id.tvPlatform)
    public TextView tvPlatform;

    /**
     * Separators before the income text in the prepare/delivery strip. Both are hidden when there
     * is no charge data, and tvLine2 also follows the parsed offline amount.
     */
    @BindView(R.id.tvLine2Normal)
    public TextView tvLine2Normal;
    @BindView(R.id.tvLine2)
    public TextView tvLine2;
    /**
     * Platform payment label and amount in the expanded section, driven by bindPlatformPay.
     */
    @BindView(R.id.tvPlatformType)
    public TextView tvPlatformType;
    @BindView(R.id.tvPlatformAmount)
    public TextView tvPlatformAmount;

    /**
     * Remark/invoice/wish row of the prepare/delivery strip. Its three badges below are toggled
     * one by one, and the row itself is hidden when all three are absent.
     */
    @BindView(R.id.llRemarkInvoiceContainer)
    public ConstraintLayout llRemarkInvoiceContainer;

    @BindView(R.id.blInvoiceHidePrepareDelivery)
    public TextView blInvoiceHidePrepareDelivery;
    @BindView(R.id.blRemarkHidePrepareDelivery)
    public TextView blRemarkHidePrepareDelivery;
    /**
     * Found by id in bindView like blWishHideWishFood; the layout must supply it, since
     * bindPrepareDeliveryStatus uses it without a null check.
     */
    public TextView blWishPrepareHideWishFood;

    /**
     * The four top-level containers: prepare/delivery strip, expanded section, folded summary and
     * remark/invoice strip. Each binding path sets exactly one of them VISIBLE and the other three
     * GONE, which keeps a rebound card from showing two layouts at once.
     */
    @BindView(R.id.prepareDeliveryRemarkInvoiceFoodHide)
    public ConstraintLayout prepareDeliveryRemarkInvoiceFoodHide;
    @BindView(R.id.foodExpand)
    public ConstraintLayout foodExpand;

    @BindView(R.id.foodFolder)
    public ConstraintLayout foodFolder;

    @BindView(R.id.tvFoodSubLabel)
    public TextView tvFoodSubLabel;
    @BindView(R.id.tvFoodTitle)
    public TextView tvFoodTitle;

    @BindView(R.id.remarkInvoiceFoodHide)
    public ConstraintLayout remarkInvoiceFoodHide;

    /**
     * Found by id in bindView; setDividerVisibility shows it only for orders without a remark, an
     * invoice title or a wish.
     */
    public View divider;

    /**
     * Created by bindView with the bound value current at that moment. It holds the food lists,
     * fee rows and gift list that the expanded path fills.
     */
    public RetailOrderNewFoodFolderWrapper foodFolderWrapper;

    @BindView(R.id.tvRevenueType)
    public TextView tvRevenueType; // 实际收入

    @BindView(R.id.tvRevenueAmount)
    public TextView tvRevenueAmount; // 金额

    @BindView(R.id.tvAmountMark)
    public TextView tvAmountMark; // 金额

    @BindView(R.id.tvOnlinePay)
    public TextView tvOnlinePay; // 已在线支付


    @BindView(R.id.tvMarkPlatform)
    public TextView tvMarkPlatform; // 平台

    @BindView(R.id.addressExpand)
    public TextView addressExpand; // 费用变更

    @BindView(R.id.rbFoodGraphic)
    public BRooRadioButton rbFoodGraphic; // 图文

    @BindView(R.id.rdFoodGroup)
    public RadioGroup rdFoodGroup; // 图文group

    @BindView(R.id.rbFoodList)
    public BRooRadioButton rbFoodList; // 列表

    /**
     * Settlement tip bubble. It is hidden at the start of bindOrder and of bindFoldedRevenue, and
     * only bindSettleAmountTips shows it again, when the order carries non-empty tip text.
     */
    public TextView settleAmountTips;

    /**
     * Resolved once when the card is constructed and applied as text colour: gray where bound is
     * true, black where it is false.
     */
    public int grayColor = TextResources.getColor4(R.color.retail_order_color_gray_666666);
    public int blackColor = TextResources.getColor4(R.color.retail_order_color_black_222222);
    @BindView(R.id.tvCycleBuyPrefix)
    public TextView tvCycleBuyPrefix; // 整单标识

    /**
     * Info icons beside the paid total and the revenue label. bindRevenueTags hides both, then
     * shows each only when its tips info asks for it.
     */
    @BindView(R.id.realPayAmountTag)
    public ImageView realPayAmountTag;

    @BindView(R.id.revenueTypeExpandTag)
    public ImageView revenueTypeExpandTag;


    /**
     * Paid-total row and its amount, toggled through setReleasePayVisibility and filled by
     * bindRealPayAmount.
     */
    @BindView(R.id.tvRealPayAmount)
    public TextView tvRealPayAmount;

    @BindView(R.id.llReleaPay)
    public LinearLayout llReleaPay;

    @BindView(R.id.tvReleaPay)
    public TextView tvReleaPay;
    /**
     * Gift card payment tip, reset and filled by bindGiftCardTips on each expanded bind.
     */
    @BindView(R.id.tvWalmartTips)
    public TextView tvWalmartTips;

    /**
     * Must run before any order binding, since every view the bind methods touch is resolved here.
     */
    @Override
    public final void bindView(@NonNull View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4195a17e732392ead8e6b0c42f764acc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4195a17e732392ead8e6b0c42f764acc");
            return;
        }
        super.bindView(v);

        // ButterKnife must run before the wrapper is created. The wrapper receives
        // orderFolderViewStub, which stays null until this call fills the annotated fields.
        ButterKnife.bind(this, v);

        // These four views carry no @BindView annotation, so they are resolved by hand; a missing
        // id leaves the field null.
        divider = v.findViewById(R.id.divider);
        blWishHideWishFood = (TextView) v.findViewById(R.id.bl_wish_hide_wish_food);
        blWishPrepareHideWishFood = (TextView) v.findViewById(R.id.bl_wish_prepare_hide_wish_food);
        settleAmountTips = (TextView) v.findViewById(R.id.retail_order_settle_amount_tips);
        // 楼层扩展
        foodFolderWrapper = new RetailOrderNewFoodFolderWrapper(orderFolderViewStub, bound);
    }

    /**
     * Returns this card's layout resource id, passed through Paladin.trace on the way out.
     */
    @Override
    public final int getType2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bc3e8d103053cf1b5c2b960b9c33036", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bc3e8d103053cf1b5c2b960b9c33036")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_item_foodinfo_new);
    }

    /**
     * Picks the collapsed layout from position. Positions 6, 7 and 12 get the remark/invoice
     * strip. Positions 9, 10, 11 and 13 get the prepare/delivery strip, unless the food-done block
     * is hidden and the logistics count as cancelled, in which case they also get the
     * remark/invoice strip. Every other position gets the folded summary. For example, position 10
     * with no foodDoneInfo and isLogisticsCancelled true shows the remark/invoice strip.
     */
    @Override
    public final void bindOrder(@NonNull Context context, @NonNull Order order, int position) {
        if (PatchProxy.isSupport(new Object[]{context, order, Integer.valueOf(position)}, this, changeQuickRedirect, false, "f71ddc3a6e769b5f4f0b0e8a867f7e40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, Integer.valueOf(position)}, this, changeQuickRedirect, false, "f71ddc3a6e769b5f4f0b0e8a867f7e40");
            return;
        }
        super.bindOrder(context, order, position);
        // Hidden first so a bubble from a previous bind does not linger. The folded summary and
        // prepare/delivery paths may show it again for prepaid, non-downgraded orders; the
        // remark/invoice path never does.
        settleAmountTips.setVisibility(View.GONE);

        switch (position) {
            case 6:
            case 7:
            case 12: {
                bindCollapsedRemarkInvoice(order);
                break;
            }
            case 9:
            case 10:
            case 11:
            case 13: {
                // Both tests are needed. With the food-done block shown, or with delivery still
                // active, the prepare/delivery strip has a status to display. Only when neither
                // status would be displayed does the card fall back to the remark/invoice strip.
                if (isFoodDoneHidden(order) && isLogisticsCancelled(order)) {
                    bindCollapsedRemarkInvoice(order);
                } else {
                    bindPrepareDeliveryStatus(order);
                }
                break;
            }
            // Only the folded-summary path makes the divider decision; the two strips leave the
            // divider as it was.
            default: {
                setDividerVisibility(order);
                bindRemarkHiddenFood(order);
                break;
            }
        }
    }


    /**
     * 分割线的显示与隐藏
     **/
    private void setDividerVisibility(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "d84f808b178287e10be6b635ccde8d69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "d84f808b178287e10be6b635ccde8d69");
            return;
        }
        // The divider shows only when all three are absent; any one of a customer remark, an
        // invoice title or a wish hides it. For example, an order with just an invoice title gets
        // no divider.
        if (TextUtils.isEmpty(order.invoice_title) && TextUtils.isEmpty(order.customer_message) && !OrderActionUtils.hasWish(order)) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so binding with first/last visibility flags changes nothing; this card does its
     * binding in bindOrder and onOrderClick instead.
     */
    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order,
                                         boolean isFirstVisible, boolean isLastVisible, int position) {
    }

    /**
     * After the superclass handles the click, the card switches to the expanded section and binds
     * it step for step the way bindExpandedFood does.
     */
    @Override
    public final void onOrderClick(@NonNull Context context, @NonNull Order order, int position) {
        if (PatchProxy.isSupport(new Object[]{context, order, Integer.valueOf(position)}, this, changeQuickRedirect, false, "1a3333b5a66469f5884f34df76efb9b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, Integer.valueOf(position)}, this, changeQuickRedirect, false, "1a3333b5a66469f5884f34df76efb9b9");
            return;
        }
        super.onOrderClick(context, order, position);
        // A second guard, keyed like the guard in bindExpandedFood and given only context and
        // order. If it dispatches, none of the expanded views below are touched.
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "e3c997d8680ef96b7525ab2660619afa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "e3c997d8680ef96b7525ab2660619afa");
            return;
        }
        // The divider rule is reapplied here, since the click can follow any of the three
        // collapsed binds.
        setDividerVisibility(order);
        //已选中状态，打开展开后的底部区域
        foodFolder.setVisibility(View.GONE);
        foodExpand.setVisibility(View.VISIBLE);
        remarkInvoiceFoodHide.setVisibility(View.GONE);
        prepareDeliveryRemarkInvoiceFoodHide.setVisibility(View.GONE);

        if (bound) {
            tvFoodTitle.setTextColor(grayColor);//默认黑色 已经读后灰色
            tvFoodSubLabel.setTextColor(grayColor);
        } else {
            tvFoodTitle.setTextColor(blackColor);
            tvFoodSubLabel.setTextColor(blackColor);
        }
        tvFoodTitle.setVisibility(View.VISIBLE);
        tvFoodSubLabel.setVisibility(View.VISIBLE);

        // This is the sum of the parsed food_count values, not the number of entries. For example,
        // two entries with counts "2" and "3" show 5.
        int foodCount = countFoods(order); // 计算商品份数
        tvFoodTitle.setText(String.valueOf(foodCount));

        // Set both ways, so the cycle-purchase prefix of a previously bound order does not remain.
        tvCycleBuyPrefix.setVisibility(OrderUtils.isCycleOrder(order) ? View.VISIBLE : View.GONE);

        // Comes before every use of the wrapper's views in this method, including the fee and gift
        // rows filled at the end.
        foodFolderWrapper.ensureInflated();
        // Both adapters are rebuilt on each click and fed the same foodList: RetailFoodVB2 renders
        // the list form and FoodDetailVB2 the picture form. Since both are filled, the radio
        // buttons only have to swap visibility.
        DefaultMultiTypeAdapter adapterList = new DefaultMultiTypeAdapter();
        adapterList.registerViewType(Food.class, new RetailFoodVB2(order, bound));
        foodFolderWrapper.listFood.setAdapter(adapterList);
        adapterList.setItems(order.foodList);

        DefaultMultiTypeAdapter gridList = new DefaultMultiTypeAdapter();
        gridList.registerViewType(Food.class, new FoodDetailVB2(context, bound, order));
        foodFolderWrapper.graphicFood.setAdapter(gridList);
        gridList.setItems(order.foodList);

        // Per-store one-shot flag. When it reads "true" it is removed and the whole static cache
        // is emptied, so every order's earlier pick gives way to the stored setting. Any other
        // value, including null, leaves the cache as it is.
        String showImageOrNot = StorageUtil.getSharedValue(getContext5(), withPoiId("OrderSettingGoodShowOnTapKey"));
        if (Boolean.TRUE.toString().equals(showImageOrNot)) {
            StorageUtil.clearShareValue(getContext5(), withPoiId("OrderSettingGoodShowOnTapKey"));
            // 全局控制优先级最高。强制清空缓存
            displayModeCache.clear();
        }

        // 0 is the default for an order with no pick, and the switch routes it to the stored
        // setting.
        int displayMode = displayModeCache.get(order.view_id, 0);
        boolean static_showImage;
        switch (displayMode) {
            case 1: // 本次选中显示商品图
                static_showImage = true;
                break;

            case 2: // 本次选中显示商品名
                static_showImage = false;
                break;

            default: // 全局配置
                String gv = StorageUtil.getSharedValue(getContext5(), withPoiId("OrderSettingShowImageOrTitleKey"));
                // Only the exact stored value "title" selects the list form; null or any other
                // value selects pictures. For example, an unset preference shows pictures.
                static_showImage = !"title".equals(gv);
        }

        // The checked button follows the decision. The chosen view is shown only when the food
        // list is non-empty and the other view is hidden, so with an empty food list neither
        // shows.
        if (static_showImage) {
            rdFoodGroup.check(R.id.rb_graphic);
            foodFolderWrapper.listFood.setVisibility(View.GONE);
            setVisibilityByList(foodFolderWrapper.graphicFood, order.foodList);
        } else {
            rdFoodGroup.check(R.id.rb_list);
            foodFolderWrapper.graphicFood.setVisibility(View.GONE);
            setVisibilityByList(foodFolderWrapper.listFood, order.foodList);
        }

        // The listeners capture this order. Each click swaps visibility, records 1 or 2 for the
        // order's view_id, and then trims the shared cache.
        rbFoodGraphic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodFolderWrapper.listFood.setVisibility(View.GONE);
                setVisibilityByList(foodFolderWrapper.graphicFood, order.foodList);
                displayModeCache.put(order.view_id, 1);
                trimDisplayModeCache();
            }
        });

        rbFoodList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodFolderWrapper.graphicFood.setVisibility(View.GONE);
                setVisibilityByList(foodFolderWrapper.listFood, order.foodList);
                displayModeCache.put(order.view_id, 2);
                trimDisplayModeCache();
            }
        });

        // Both branches call analyseClickFoodImage with FoodPongAnalyseUtil.isFoodImageShow(), so
        // the reported flag does not depend on which button was checked.
        rdFoodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_graphic) {
                    if (FoodPongAnalyseUtil.isFoodImageShow()) {
                        FoodPongAnalyseUtil.analyseClickFoodImage(true);
                    } else {
                        FoodPongAnalyseUtil.analyseClickFoodImage(false);
                    }
                } else {
                    if (FoodPongAnalyseUtil.isFoodImageShow()) {
                        FoodPongAnalyseUtil.analyseClickFoodImage(true);
                    } else {
                        FoodPongAnalyseUtil.analyseClickFoodImage(false);
                    }
                }
            }
        });

        // Fee, gift, revenue and tip views of the expanded container are filled last.
        // bindFoldedRevenue hides settleAmountTips first, so the bubble's final state comes from
        // this sequence rather than from bindOrder.
        bindBoxAndGifts(context, order);
        foodFolderWrapper.updateFees(context, order);
        bindFoldedRevenue(order);
        bindRevenueTags(context, order);
        bindGiftCardTips(context, order);
    }

    /**
     * True when there is no foodDoneInfo or it asks not to show the block. This null check is what
     * lets bindPrepareDeliveryStatus read foodDoneInfo in its else branch.
     */
    private boolean isFoodDoneHidden(@NonNull Order order) {
        return order.foodDoneInfo == null || !order.foodDoneInfo.isShowFoodDoneBlock();
    }

    /**
     * For self logistics, true whenever self delivery is not pending. Otherwise true when
     * orderLogistics exists with status -1 and either order_status is 9 with a negative logistics
     * id, or order_status is 8. For example, status -1, order_status 9 and id 42 give false, so
     * the delivery status stays visible.
     */
    private boolean isLogisticsCancelled(@NonNull Order order) {
        return OrderLogisticsHelper.needsSelfLogistics(order) && !isSelfDeliveryPending(order)
                || !OrderLogisticsHelper.needsSelfLogistics(order) && (order.orderLogistics != null && order.orderLogistics.status.intValue() == -1
                && order.order_status == 9 && order.orderLogistics.id < 0L
                || order.orderLogistics != null && order.orderLogistics.status.intValue() == -1
                && order.order_status == 8);
    }

    /**
     * Fills the folded summary: the food count plus a revenue line whose label and amount depend
     * on rider pay, prepayment and downgrade. The Normal variant serves rider-pay or prepaid
     * orders and the plain variant serves the rest. A platform payment line follows for non-rider
     * orders.
     */
    private void bindRemarkHiddenFood(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "2efe18eb4fb5e29dd0cf04b0d2d8b1c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "2efe18eb4fb5e29dd0cf04b0d2d8b1c4");
            return;
        }
        foodExpand.setVisibility(View.GONE);
        remarkInvoiceFoodHide.setVisibility(View.GONE);
        prepareDeliveryRemarkInvoiceFoodHide.setVisibility(View.GONE);
        foodFolder.setVisibility(View.VISIBLE);
        tvFoodSubLabelFolder.setVisibility(View.VISIBLE);
        tvFoodTitleFolder.setVisibility(View.VISIBLE);

        int foodCount = countFoods(order); // 计算商品份数
        tvFoodTitleFolder.setText(String.valueOf(foodCount));
        // Without charge data, all six revenue views are hidden and the method returns before
        // reaching the platform views, which keep their previous state.
        if (order.orderChargeBusiness == null) {
            tvRevenueTypeFolder.setVisibility(View.GONE);
            tvRevenueMarkFolder.setVisibility(View.GONE);
            tvRevenueAmountFolder.setVisibility(View.GONE);

            tvRevenueTypeFolderNormal.setVisibility(View.GONE);
            tvRevenueAmountFolderNormal.setVisibility(View.GONE);
            tvRevenueMarkFolderNormal.setVisibility(View.GONE);
            return;
        }

        boolean isRiderPay = order.orderChargeBusiness.isRiderPay;
        boolean isDowngradeOrder = order.orderChargeBusiness.isDowngrade;
        // Picks which variant is visible. The rider and prepaid branches below write text to both
        // variants; the offline branch writes only the plain one.
        if (isRiderPay || OrderChecker.isPrePay(order)) {
            tvRevenueTypeFolder.setVisibility(View.GONE);
            tvRevenueAmountFolder.setVisibility(View.GONE);
            tvRevenueMarkFolder.setVisibility(View.GONE);

            tvRevenueTypeFolderNormal.setVisibility(View.VISIBLE);
            tvRevenueAmountFolderNormal.setVisibility(View.VISIBLE);
            tvRevenueMarkFolderNormal.setVisibility(View.VISIBLE);
        } else {
            tvRevenueTypeFolderNormal.setVisibility(View.GONE);
            tvRevenueAmountFolderNormal.setVisibility(View.GONE);
            tvRevenueMarkFolderNormal.setVisibility(View.GONE);

            tvRevenueTypeFolder.setVisibility(View.VISIBLE);
            tvRevenueAmountFolder.setVisibility(View.VISIBLE);
            tvRevenueMarkFolder.setVisibility(View.VISIBLE);
        }

        // Rider pay shows riderPayment in both variants and hides the platform views here, because
        // bindPlatformPayFolder is reached only on the other branch.
        if (isRiderPay) {
            //骑手企配
            tvRevenueTypeFolderNormal.setText(TextResources.getString13(R.string.retail_order_price_rider_pay));
            setAmountText(tvRevenueAmountFolderNormal, FormatUtils.formatPrice(order.orderChargeBusiness.riderPayment), order, false);
            tvRevenueTypeFolder.setText(TextResources.getString13(R.string.retail_order_price_rider_pay));
            setAmountText(tvRevenueAmountFolder, FormatUtils.formatPrice(order.orderChargeBusiness.riderPayment), order, false);
            tvPlatformFolder.setVisibility(View.GONE);
            tvPlatformAmountFolder.setVisibility(View.GONE);
            tvPlatformMarkFolder.setVisibility(View.GONE);
        } else {
            if (OrderChecker.isPrePay(order)) {
                //在线支付
                // 降级订单
                if (isDowngradeOrder) {
                    // A downgraded prepaid order shows userOnlinePayAfter under the online-payment
                    // label.
                    tvRevenueTypeFolderNormal.setText(TextResources.getString13(R.string.retail_order_price_online));
                    setAmountText(tvRevenueAmountFolderNormal, FormatUtils.formatPrice(order.orderChargeBusiness.userOnlinePayAfter), order, false);
                    tvRevenueTypeFolder.setText(TextResources.getString13(R.string.retail_order_price_online));
                    tvRevenueAmountFolder.setText(FormatUtils.formatPrice(order.orderChargeBusiness.userOnlinePayAfter));
                    setAmountText(tvRevenueAmountFolder, FormatUtils.formatPrice(order.orderChargeBusiness.userOnlinePayAfter), order, false);
                } else {
                    // The 整单 prefix for cycle orders goes only on the Normal label, the visible
                    // one for prepaid orders; the plain label is written without it.
                    String cycleOrderPrefix = OrderUtils.isCycleOrder(order) ? "整单" : "";
                    tvRevenueTypeFolderNormal.setText(cycleOrderPrefix + TextResources.getString13(R.string.retail_order_price_revenue_pay_new));
                    String amount = FormatUtils.formatPrice(order.orderChargeBusiness.settleAmount);
                    // When server logic is enabled and orderSettleAmount is non-empty, that string
                    // is shown as given instead of the formatted settleAmount, and both mark views
                    // are hidden. With orderSettleAmount empty, the formatted settleAmount and its
                    // marks stay.
                    if (order.orderChargeBusiness.enableServerLogic && !TextUtils.isEmpty(order.orderChargeBusiness.orderSettleAmount)) {
                        amount = order.orderChargeBusiness.orderSettleAmount;
                        tvRevenueMarkFolderNormal.setVisibility(View.GONE);
                        tvRevenueMarkFolder.setVisibility(View.GONE);
                    }
                    setAmountText(tvRevenueAmountFolderNormal, amount, order, false);
                    // Only this prepaid, non-downgraded branch can show the settlement bubble in
                    // the folded summary.
                    bindSettleAmountTips(order);
                    tvRevenueTypeFolder.setText(TextResources.getString13(R.string.retail_order_price_revenue_pay_new));
                    setAmountText(tvRevenueAmountFolder, amount, order, false);
                }
            } else {
                //传统线下支付
                float customer_pay = 0;
                // Parsed only to decide visibility; the text itself is FormatUtils.formatPrice of
                // the original string. A value that is not a number is logged and counts as 0.
                try {
                    customer_pay = Float.parseFloat(order.orderChargeBusiness.userPayAmount);
                } catch (NumberFormatException e) {
                    AppLogger.logThrowable(e);
                }
                // Positive amounts such as "8.5" show the offline row; "0", negative or unparsable
                // values hide it.
                if (customer_pay > 0) {
                    tvRevenueTypeFolder.setVisibility(View.VISIBLE);
                    tvRevenueAmountFolder.setVisibility(View.VISIBLE);
                    tvRevenueMarkFolder.setVisibility(View.VISIBLE);
                    tvRevenueTypeFolder.setText(TextResources.getString13(R.string.retail_order_price_offline));
                    setAmountText(tvRevenueAmountFolder, FormatUtils.formatPrice(order.orderChargeBusiness.userPayAmount), order, false);
                } else {
                    tvRevenueTypeFolder.setVisibility(View.GONE);
                    tvRevenueAmountFolder.setVisibility(View.GONE);
                    tvRevenueMarkFolder.setVisibility(View.GONE);
                }
            }
            // Runs for prepaid and offline orders alike; for prepaid ones it hides the platform
            // views itself.
            bindPlatformPayFolder(order, isDowngradeOrder);
        }
    }

    /**
     * 绑定结算金额气泡
     */
    private void bindSettleAmountTips(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "65be38f993e35579f4c58020af3001f6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "65be38f993e35579f4c58020af3001f6");
            return;
        }

        // A null order, null charge data or empty tip text each hide the bubble; only non-empty
        // orderSettleAmountTips shows it, with that text.
        if (order == null) {
            settleAmountTips.setVisibility(View.GONE);
            return;
        }
        if (order.orderChargeBusiness == null) {
            settleAmountTips.setVisibility(View.GONE);
            return;
        }
        final String content = order.orderChargeBusiness.orderSettleAmountTips;
        if (TextUtils.isEmpty(content)) {
            settleAmountTips.setVisibility(View.GONE);
        } else {
            settleAmountTips.setVisibility(View.VISIBLE);
            settleAmountTips.setText(content);
        }
    }

    /**
     * Fills the prepare/delivery strip in three parts: the food-preparation status, the delivery
     * status, and the amount row with food count, income and platform payment.
     */
    private void bindPrepareDeliveryStatus(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "308369085b5ef998f60efd0ec02d0297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "308369085b5ef998f60efd0ec02d0297");
            return;
        }

        foodExpand.setVisibility(View.GONE);
        remarkInvoiceFoodHide.setVisibility(View.GONE);
        prepareDeliveryRemarkInvoiceFoodHide.setVisibility(View.VISIBLE);
        foodFolder.setVisibility(View.GONE);

        //出餐状态
        tvPrepareStatus.setVisibility(View.VISIBLE);
        tvDeliveryStatus.setVisibility(View.VISIBLE);
        tvLineDivider.setVisibility(View.VISIBLE);

        // Once the food-done block is known to be shown, foodDoneInfo is non-null in the else
        // branch below.
        if (isFoodDoneHidden(order)) {
            tvLineDivider.setVisibility(View.GONE);
            tvPrepareStatus.setVisibility(View.GONE);
        } else {
            // The preparation time comes from the first positive source: foodDoneTime, then the
            // logistics fetchTime, then utime when order_status is 9, or confirmTime when it is 8.
            // isCancel is set only on the utime fallback.
            long foodDoneTimeSec = 0;
            boolean isCancel = false;
            boolean isDoneFlag = false;
            if (order.order_status == 8) {
                isDoneFlag = true;
            }
            //出餐时间有效
            if (order.foodDoneInfo.foodDoneTime > 0) {
                foodDoneTimeSec = order.foodDoneInfo.foodDoneTime;
            } else if (order.orderLogistics != null && order.orderLogistics.fetchTime > 0) {
                //物流时间有效
                foodDoneTimeSec = order.orderLogistics.fetchTime;
            } else {
                //判断是否是取消订单
                if (order.order_status == 9) {
                    isCancel = true;
                    foodDoneTimeSec = order.utime;
                } else if (order.order_status == 8) {
                    foodDoneTimeSec = order.confirmTime;
                }
            }

            // When a time is found, the text is the complete string unless isCancel is set, which
            // switches it to the cancel string; isDoneFlag alone does not change it. For example,
            // order_status 8 with foodDoneTime 0, no logistics and a positive confirmTime shows
            // the complete string.
            if (foodDoneTimeSec > 0) {
                int resId = R.string.retail_order_prepare_status_complete;
                if (!isCancel && !isDoneFlag) {//非取消，非完结订单 "已出餐"
                    tvPrepareStatus.setText(R.string.retail_order_prepare_status_complete);
                } else {
                    resId = isCancel ? R.string.retail_order_prepare_status_cancel : resId;
                    tvPrepareStatus.setText(resId);
                }
            } else {
                // With no time, the text depends on whether the food button window has passed. If
                // poiInfo is null, the text is left as it was.
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
                if (poiInfo != null) {
                    // 是否已超过出餐按钮时间窗口
                    boolean isAfter = (OrderUtils.isPreSaleOrder(order)
                            ? TimeUtil2.getServerTimeMillis() - (order.estimateArrivalTime - poiInfo.preOrderReminder * 60) * 1000L > TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow)
                            : (OrderUtils.hasDeliveryTime(order) ? TimeUtil2.getServerTimeMillis() - (order.delivery_btime - poiInfo.preOrderReminder * 60) * 1000L > TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow)
                            : TimeUtil2.getServerTimeMillis() - order.confirmTime * 1000L > TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow)));
                    // The window start, in seconds, is estimateArrivalTime for pre-sale orders or
                    // delivery_btime for orders with a delivery time, each minus preOrderReminder
                    // minutes; otherwise it is confirmTime. It is scaled to milliseconds and
                    // compared with foodButtonTimeWindow seconds. For example, delivery_btime
                    // 10000, reminder 30 and window 600 give a start of 8200 s. At server time
                    // 8,900,000 ms the gap is 700,000 ms, above 600,000, so isAfter is true.
                    // Non-scheduled orders show the doing text either way.
                    if (isAfter || !OrderUtils.isScheduledOrder(order)) {// “正在出餐”
                        tvPrepareStatus.setText(R.string.retail_order_prepare_status_doing);
                    } else {// “待出餐”
                        tvPrepareStatus.setText(R.string.retail_order_prepare_status_todo);
                    }
                }
            }
        }

        //物流状态
        if (isLogisticsCancelled(order)) {
            // A cancelled delivery hides the delivery status and the divider without updating the
            // text.
            tvLineDivider.setVisibility(View.GONE);
            tvDeliveryStatus.setVisibility(View.GONE);
        } else {
            // A pending self delivery shows the send-status prompt instead of any logistics
            // status.
            if (OrderLogisticsHelper.needsSelfLogistics(order) && isSelfDeliveryPending(order)) {
                tvDeliveryStatus.setText(TextResources.getString13(R.string.retail_order_logistics_footer_send_status));
            } else {
                OrderLogistics logistics = order.orderLogistics;
                if (null != logistics) {
                    // Statuses not listed in the switch below, like a null orderLogistics, leave
                    // the delivery text as an earlier bind set it.
                    int status = order.orderLogistics.status;
                    //物流: 是否三方配送 9002 9003
                    boolean is3rdLogisticsCode9002Or9003 = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(logistics);
                    switch (status) {
                        // Status -1 with order_status 9 shows the cancelled text, and with
                        // order_status 8 sets nothing. Any other order_status picks the platform
                        // or user-send wording from DeliverySupport.isPlatformDelivery.
                        case -1:
                            if (order.order_status == 9) {
                                tvDeliveryStatus.setText(R.string.retail_order_logistics_status_cancel_desc);
                            } else if (order.order_status != 8) {
                                if (DeliverySupport.isPlatformDelivery()) {
                                    tvDeliveryStatus.setText(R.string.retail_order_logistics_user_send_food);
                                } else {
                                    tvDeliveryStatus.setText(R.string.retail_order_prompt_user_right_send_food);
                                }
                            }
                            break;
                        // Shows the dispatcher name first. When LogisticsStatusChecks.isCLogistics
                        // accepts the logistics and the code is not 9002/9003, it replaces that
                        // with the send-food text: the no-time wording for a negative
                        // selfDeliveryTime, otherwise the HH:mm of that time. formatSendTime runs
                        // before the check, so its result simply goes unused for negative times.
                        case 20:
                            if (logistics.dispatcher != null) {
                                tvDeliveryStatus.setText(logistics.dispatcher.name);
                            }
                            if (LogisticsStatusChecks.isCLogistics(logistics) && !is3rdLogisticsCode9002Or9003) {
                                String text = formatSendTime(logistics.selfDeliveryTime, false);
                                if (logistics.selfDeliveryTime < 0) {
                                    tvDeliveryStatus.setText(R.string.retail_order_logistics_send_food_without_time);
                                } else {
                                    tvDeliveryStatus.setText(TextResources.getFormattedString(R.string.retail_order_logistics_send_food_with_time, text));
                                }
                            }
                            break;
                        // For 0 and 1, a terminal code with a positive delayPushSecond shows the
                        // wait tip; anything else shows the wait-for-rider text.
                        case 0:
                        case 1:
                            if (LogisticsStatusHelper.isTerminalCode(logistics.code) && logistics.delayPushSecond > 0) {
                                tvDeliveryStatus.setText(R.string.retail_order_show_before_logistic_wait_tip);
                            } else {
                                tvDeliveryStatus.setText(R.string.retail_order_prompt_wait_rider_send_food);
                            }
                            break;
                        // Status 5 sets the wait-for-rider text only for a terminal code;
                        // otherwise the text is unchanged.
                        case 5:
                            if (LogisticsStatusHelper.isTerminalCode(logistics.code)) {
                                tvDeliveryStatus.setText(R.string.retail_order_prompt_wait_rider_send_food);
                            }
                            break;
                        case 10:
                            if (logistics.dispatcher != null) {
                                tvDeliveryStatus.setText(logistics.dispatcher.name);
                            }
                            break;

                        case 15:
                            if (logistics.dispatcher != null) {
                                tvDeliveryStatus.setText(logistics.dispatcher.name);
                            }
                            break;

                        // Status 40 falls back to the confirm-sent notice when there is no
                        // dispatcher. By contrast, 10, 15 and 21 to 24 leave the text unchanged in
                        // that case.
                        case 40:
                            if (logistics.dispatcher != null) {
                                tvDeliveryStatus.setText(logistics.dispatcher.name);
                            } else {
                                tvDeliveryStatus.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                            }
                            break;

                        // Status 100 requires a non-empty dispatcher name. Otherwise the cancel
                        // wording depends on whether order_status is 9.
                        case 100:
                            if (logistics.dispatcher != null && !TextUtils.isEmpty(logistics.dispatcher.name)) {
                                tvDeliveryStatus.setText(logistics.dispatcher.name);
                            } else if (order.order_status == 9) {
                                tvDeliveryStatus.setText(R.string.retail_order_logistics_status_cancel_desc);
                            } else {
                                tvDeliveryStatus.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                            }
                            break;

                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            if (logistics.dispatcher != null) {
                                tvDeliveryStatus.setText(logistics.dispatcher.name);
                            }
                            break;
                    }
                }
            }
        }

        // The row is hidden only when remark, invoice title and wish are all absent; otherwise
        // each badge shows on its own condition. For example, a remark with no invoice and no wish
        // shows the row with just the remark badge.
        if (TextUtils.isEmpty(order.customer_message) && TextUtils.isEmpty(order.invoice_title) && !OrderActionUtils.hasWish(order)) {
            llRemarkInvoiceContainer.setVisibility(View.GONE);
            blRemarkHidePrepareDelivery.setVisibility(View.GONE);
            blInvoiceHidePrepareDelivery.setVisibility(View.GONE);
            blWishPrepareHideWishFood.setVisibility(View.GONE);
        } else {
            llRemarkInvoiceContainer.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(order.customer_message)) {
                blRemarkHidePrepareDelivery.setVisibility(View.GONE);
            } else {
                blRemarkHidePrepareDelivery.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(order.invoice_title)) {
                blInvoiceHidePrepareDelivery.setVisibility(View.GONE);
            } else {
                blInvoiceHidePrepareDelivery.setVisibility(View.VISIBLE);
            }

            if (OrderActionUtils.hasWish(order)) {
                blWishPrepareHideWishFood.setVisibility(View.VISIBLE);
            } else {
                blWishPrepareHideWishFood.setVisibility(View.GONE);
            }
        }

        //商品数量
        int foodCount = countFoods(order); // 计算商品份数
        // Both count variants get the same text, because the container choice comes later and is
        // skipped for orders without charge data.
        tvFoodCountNormal.setText(TextResources.getFormattedString(R.string.retail_order_food_count_all, foodCount));
        tvFoodCount.setText(TextResources.getFormattedString(R.string.retail_order_food_count_all, foodCount));

        //没有收益信息，只展示商品数量
        if (order.orderChargeBusiness == null) {
            // Without charge data only the count remains. The income texts and separators are
            // hidden, while the containers, tvPlatform and tvLine3 keep their previous state.
            tvIncome.setVisibility(View.GONE);
            tvLine2.setVisibility(View.GONE);

            tvIncomeNormal.setVisibility(View.GONE);
            tvLine2Normal.setVisibility(View.GONE);
            return;
        }
        boolean isRiderPay = order.orderChargeBusiness.isRiderPay;
        boolean isDowngradeOrder = order.orderChargeBusiness.isDowngrade;
        boolean isPrePay = OrderChecker.isPrePay(order);
        //骑手/商家企配布局切换
        if (isRiderPay || isPrePay) {
            // Rider pay or prepayment selects the Normal container and re-shows its income and
            // separator, which a no-charge bind may have hidden.
            clHidePrepareDelivery.setVisibility(View.GONE);
            clHidePrepareDeliveryNormal.setVisibility(View.VISIBLE);
            tvIncomeNormal.setVisibility(View.VISIBLE);
            tvLine2Normal.setVisibility(View.VISIBLE);
        } else {
            clHidePrepareDeliveryNormal.setVisibility(View.GONE);
            clHidePrepareDelivery.setVisibility(View.VISIBLE);
        }

        // riderPayment goes into the format string as the raw string, not through
        // FormatUtils.formatPrice as it does in the folded summary.
        if (order.orderChargeBusiness.isRiderPay) {
            //骑手企配
            tvIncome.setText(TextResources.getFormattedString(R.string.retail_order_price_rider_pay_new, order.orderChargeBusiness.riderPayment));
            tvPlatform.setVisibility(View.GONE);
            tvLine3.setVisibility(View.GONE);
            tvIncomeNormal.setText(TextResources.getFormattedString(R.string.retail_order_price_rider_pay_new, order.orderChargeBusiness.riderPayment));
        } else {
            if (OrderChecker.isPrePay(order)) {
                //在线支付
                // 降级订单
                if (order.orderChargeBusiness.isDowngrade) {
                    tvIncome.setText(TextResources.getFormattedString(R.string.retail_order_price_online_new,
                            order.orderChargeBusiness.userOnlinePayAfter));
                    tvIncomeNormal.setText(TextResources.getFormattedString(R.string.retail_order_price_online_new,
                            order.orderChargeBusiness.userOnlinePayAfter));
                } else {
                    // By default the text formats settleAmount into the pay string. With server
                    // logic and a non-empty orderSettleAmount, it becomes the literal 预计收入
                    // followed by that amount, bypassing the format string.
                    String amount = TextResources.getFormattedString(R.string.retail_order_price_pay_new, order.orderChargeBusiness.settleAmount);
                    if (order.orderChargeBusiness.enableServerLogic && !TextUtils.isEmpty(order.orderChargeBusiness.orderSettleAmount)) {
                        amount = "预计收入" + order.orderChargeBusiness.orderSettleAmount;
                    }
                    tvIncome.setText(amount);
                    tvIncomeNormal.setText(amount);
                    bindSettleAmountTips(order);
                }
            } else {
                //传统线下支付
                float customer_pay = 0;
                // Offline orders write only the plain income text and tvLine2, matching the plain
                // container chosen above.
                try {
                    customer_pay = Float.parseFloat(order.orderChargeBusiness.userPayAmount);
                } catch (NumberFormatException e) {
                    AppLogger.logThrowable(e);
                }
                if (customer_pay > 0) {
                    tvLine2.setVisibility(View.VISIBLE);
                    tvIncome.setVisibility(View.VISIBLE);
                    tvIncome.setText(TextResources.getFormattedString(R.string.retail_order_price_offline_new, order.orderChargeBusiness.userPayAmount));
                } else {
                    tvLine2.setVisibility(View.GONE);
                    tvIncome.setVisibility(View.GONE);
                }
            }
            // Adds or hides the platform payment line after the income for every non-rider order.
            bindPlatformPayLine(order, isDowngradeOrder);
        }
    }

    /**
     * Fills the remark/invoice strip with the same rider/prepaid/offline branching as the
     * prepare/delivery strip. It substitutes the calculating text for amounts while dataStatus is
     * 1, and it never shows the settlement bubble.
     */
    private void bindCollapsedRemarkInvoice(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "44170ffe7cdfa3ff34fd8c70b003612f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "44170ffe7cdfa3ff34fd8c70b003612f");
            return;
        }
        foodExpand.setVisibility(View.GONE);
        remarkInvoiceFoodHide.setVisibility(View.VISIBLE);
        prepareDeliveryRemarkInvoiceFoodHide.setVisibility(View.GONE);
        foodFolder.setVisibility(View.GONE);

        // Same badge rules as the prepare/delivery strip, applied to this strip's own row and
        // badges.
        if (TextUtils.isEmpty(order.customer_message) && TextUtils.isEmpty(order.invoice_title) && !OrderActionUtils.hasWish(order)) {
            llRemarkInvoiceContainer1.setVisibility(View.GONE);
            blRemarkHideRemarkFood.setVisibility(View.GONE);
            blInvoiceHideRemarkFood.setVisibility(View.GONE);
            blWishHideWishFood.setVisibility(View.GONE);
        } else {
            llRemarkInvoiceContainer1.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(order.customer_message)) {
                blRemarkHideRemarkFood.setVisibility(View.GONE);
            } else {
                blRemarkHideRemarkFood.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(order.invoice_title)) {
                blInvoiceHideRemarkFood.setVisibility(View.GONE);
            } else {
                blInvoiceHideRemarkFood.setVisibility(View.VISIBLE);
            }

            if (OrderActionUtils.hasWish(order)) {
                blWishHideWishFood.setVisibility(View.VISIBLE);
            } else {
                blWishHideWishFood.setVisibility(View.GONE);
            }
        }

        //商品数量
        int foodCount = countFoods(order); // 计算商品份数
        tvHideRemarkFoodCountNormal.setText(TextResources.getFormattedString(R.string.retail_order_food_count_all, foodCount));
        tvHideRemarkFoodCount.setText(TextResources.getFormattedString(R.string.retail_order_food_count_all, foodCount));

        // Without charge data the count stands alone: both income texts and their separators are
        // hidden before returning.
        if (order.orderChargeBusiness == null) {
            tvLine.setVisibility(View.GONE);
            tvHideRemarkFoodIncome.setVisibility(View.GONE);
            tvLineNormal.setVisibility(View.GONE);
            tvHideRemarkFoodIncomeNormal.setVisibility(View.GONE);
            return;
        }
        boolean isRiderPay = order.orderChargeBusiness.isRiderPay;
        boolean isDowngradeOrder = order.orderChargeBusiness.isDowngrade;
        //骑手/商家企配布局切换
        if (isRiderPay || OrderChecker.isPrePay(order)) {
            clHideRemarkFood.setVisibility(View.GONE);
            clHideRemarkFoodNormal.setVisibility(View.VISIBLE);
            tvLineNormal.setVisibility(View.VISIBLE);
            tvHideRemarkFoodIncomeNormal.setVisibility(View.VISIBLE);
        } else {
            clHideRemarkFoodNormal.setVisibility(View.GONE);
            clHideRemarkFood.setVisibility(View.VISIBLE);
        }

        // 金额计算中时展示提示文案
        boolean isCalculating = order.orderChargeBusiness.dataStatus == 1;
        // Looked up on every call, whether or not the order is calculating.
        String calculatingText = AppEnv.getApplication().getResources().getString(R.string.retail_order_calculating);

        // Rider pay hides the platform part here, because bindPlatformPayHidden is reached only on
        // the other branch.
        if (isRiderPay) {
            //骑手企配
            tvHideRemarkFoodIncomeNormal.setText(TextResources.getFormattedString(R.string.retail_order_price_rider_pay_new,
                    isCalculating ? calculatingText : order.orderChargeBusiness.riderPayment));
            tvHideRemarkFoodIncome.setText(TextResources.getFormattedString(R.string.retail_order_price_rider_pay_new,
                    isCalculating ? calculatingText : order.orderChargeBusiness.riderPayment));
            tvLine1.setVisibility(View.GONE);
            tvHideRemarkFoodPlatform.setVisibility(View.GONE);
        } else {
            if (OrderChecker.isPrePay(order)) {
                //在线支付
                // 降级订单
                if (isDowngradeOrder) {
                    tvHideRemarkFoodIncomeNormal.setText(TextResources.getFormattedString(R.string.retail_order_price_online_new,
                            isCalculating ? calculatingText : order.orderChargeBusiness.userOnlinePayAfter));
                    tvHideRemarkFoodIncome.setText(TextResources.getFormattedString(R.string.retail_order_price_online_new,
                            isCalculating ? calculatingText : order.orderChargeBusiness.userOnlinePayAfter));
                } else {
                    // With server logic and a non-empty orderSettleAmount, the text becomes 预计收入
                    // plus that amount; otherwise settleAmount goes through the pay format.
                    String amount = TextResources.getFormattedString(R.string.retail_order_price_pay_new, order.orderChargeBusiness.settleAmount);
                    if (order.orderChargeBusiness.enableServerLogic && !TextUtils.isEmpty(order.orderChargeBusiness.orderSettleAmount)) {
                        amount = "预计收入" + order.orderChargeBusiness.orderSettleAmount;
                    }
                    // While calculating, the labels are rebuilt from the pay format with the
                    // calculating text. Any server amount is dropped.
                    String incomeText = isCalculating
                            ? TextResources.getFormattedString(R.string.retail_order_price_pay_new, calculatingText) : amount;
                    tvHideRemarkFoodIncomeNormal.setText(incomeText);
                    tvHideRemarkFoodIncome.setText(incomeText);
                }
            } else {
                //传统线下支付
                float customer_pay = 0;
                try {
                    customer_pay = Float.parseFloat(order.orderChargeBusiness.userPayAmount);
                } catch (NumberFormatException e) {
                    AppLogger.logThrowable(e);
                }
                // Visibility still follows the parsed amount while calculating. So dataStatus 1
                // with userPayAmount "0" hides the row rather than showing the calculating text.
                if (customer_pay > 0) {
                    tvLine.setVisibility(View.VISIBLE);
                    tvHideRemarkFoodIncome.setVisibility(View.VISIBLE);
                    tvHideRemarkFoodIncome.setText(TextResources.getFormattedString(R.string.retail_order_price_offline_new,
                            isCalculating ? calculatingText : order.orderChargeBusiness.userPayAmount));
                } else {
                    tvLine.setVisibility(View.GONE);
                    tvHideRemarkFoodIncome.setVisibility(View.GONE);
                }
            }
            bindPlatformPayHidden(order, isDowngradeOrder);
        }
    }

    /**
     * Runs the same steps, in the same order, as onOrderClick after its guards, and its guard uses
     * the same key as onOrderClick's second guard.
     */
    private void bindExpandedFood(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "e3c997d8680ef96b7525ab2660619afa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "e3c997d8680ef96b7525ab2660619afa");
            return;
        }
        setDividerVisibility(order);
        //已选中状态，打开展开后的底部区域
        foodFolder.setVisibility(View.GONE);
        foodExpand.setVisibility(View.VISIBLE);
        remarkInvoiceFoodHide.setVisibility(View.GONE);
        prepareDeliveryRemarkInvoiceFoodHide.setVisibility(View.GONE);

        if (bound) {
            tvFoodTitle.setTextColor(grayColor);
            tvFoodSubLabel.setTextColor(grayColor);
        } else {
            tvFoodTitle.setTextColor(blackColor);
            tvFoodSubLabel.setTextColor(blackColor);
        }
        tvFoodTitle.setVisibility(View.VISIBLE);
        tvFoodSubLabel.setVisibility(View.VISIBLE);

        //商品数量
        int foodCount = countFoods(order); // 计算商品份数
        tvFoodTitle.setText(String.valueOf(foodCount));

        tvCycleBuyPrefix.setVisibility(OrderUtils.isCycleOrder(order) ? View.VISIBLE : View.GONE);

        foodFolderWrapper.ensureInflated();
        DefaultMultiTypeAdapter adapterList = new DefaultMultiTypeAdapter();
        adapterList.registerViewType(Food.class, new RetailFoodVB2(order, bound));
        foodFolderWrapper.listFood.setAdapter(adapterList);
        adapterList.setItems(order.foodList);

        DefaultMultiTypeAdapter gridList = new DefaultMultiTypeAdapter();
        gridList.registerViewType(Food.class, new FoodDetailVB2(context, bound, order));
        foodFolderWrapper.graphicFood.setAdapter(gridList);
        gridList.setItems(order.foodList);

        // Reading the flag here has the same effect as in onOrderClick: a "true" value is consumed
        // and empties the cache for every card.
        String showImageOrNot = StorageUtil.getSharedValue(getContext5(), withPoiId("OrderSettingGoodShowOnTapKey"));
        if (Boolean.TRUE.toString().equals(showImageOrNot)) {
            StorageUtil.clearShareValue(getContext5(), withPoiId("OrderSettingGoodShowOnTapKey"));
            // 全局控制优先级最高。强制清空缓存
            displayModeCache.clear();
        }

        int displayMode = displayModeCache.get(order.view_id, 0);
        boolean static_showImage;
        switch (displayMode) {
            case 1: // 本次选中显示商品图
                static_showImage = true;
                break;

            case 2: // 本次选中显示商品名
                static_showImage = false;
                break;

            default: // 全局配置
                String gv = StorageUtil.getSharedValue(getContext5(), withPoiId("OrderSettingShowImageOrTitleKey"));
                static_showImage = !"title".equals(gv);
        }

        if (static_showImage) {
            rdFoodGroup.check(R.id.rb_graphic);
            foodFolderWrapper.listFood.setVisibility(View.GONE);
            setVisibilityByList(foodFolderWrapper.graphicFood, order.foodList);
        } else {
            rdFoodGroup.check(R.id.rb_list);
            foodFolderWrapper.graphicFood.setVisibility(View.GONE);
            setVisibilityByList(foodFolderWrapper.listFood, order.foodList);
        }

        // Each bind replaces the button's previous listener, so a click acts on the order bound
        // most recently.
        rbFoodGraphic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodFolderWrapper.listFood.setVisibility(View.GONE);
                setVisibilityByList(foodFolderWrapper.graphicFood, order.foodList);
                displayModeCache.put(order.view_id, 1);
                trimDisplayModeCache();
            }
        });

        rbFoodList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodFolderWrapper.graphicFood.setVisibility(View.GONE);
                setVisibilityByList(foodFolderWrapper.listFood, order.foodList);
                displayModeCache.put(order.view_id, 2);
                trimDisplayModeCache();
            }
        });

        rdFoodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_graphic) {
                    if (FoodPongAnalyseUtil.isFoodImageShow()) {
                        FoodPongAnalyseUtil.analyseClickFoodImage(true);
                    } else {
                        FoodPongAnalyseUtil.analyseClickFoodImage(false);
                    }
                } else {
                    if (FoodPongAnalyseUtil.isFoodImageShow()) {
                        FoodPongAnalyseUtil.analyseClickFoodImage(true);
                    } else {
                        FoodPongAnalyseUtil.analyseClickFoodImage(false);
                    }
                }
            }
        });

        bindBoxAndGifts(context, order);
        foodFolderWrapper.updateFees(context, order);
        bindFoldedRevenue(order);
        bindRevenueTags(context, order);
        bindGiftCardTips(context, order);
    }

    // 礼品卡支付提示
    private void bindGiftCardTips(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "437f684d86141d098455489059c82c4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "437f684d86141d098455489059c82c4e");
            return;
        }
        // Hidden first, so missing charge data or missing gift card info leaves the tip hidden.
        tvWalmartTips.setVisibility(View.GONE);
        if (order.orderChargeBusiness == null) {
            return;
        }
        if (order.orderChargeBusiness.giftCardPayInfo == null) {
            return;
        }
        // When isShow is set, the tip is shown even with an empty payInfo, as an empty text.
        if (order.orderChargeBusiness.giftCardPayInfo.isShow) {
            tvWalmartTips.setText(!TextUtils.isEmpty(order.orderChargeBusiness.giftCardPayInfo.payInfo)?order.orderChargeBusiness.giftCardPayInfo.payInfo:"");
            tvWalmartTips.setVisibility(View.VISIBLE);
        } else {
            tvWalmartTips.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same picture-or-list decision that the expanded path computes inline, with the
     * same side effect: a stored "true" reset flag is removed and the static cache emptied before
     * the lookup.
     */
    private boolean isShowFoodImage(@NonNull Order order) {
        String showImageOrNot = StorageUtil.getSharedValue(getContext5(), withPoiId("OrderSettingGoodShowOnTapKey"));
        if ("true".equals(showImageOrNot)) {
            StorageUtil.clearShareValue(getContext5(), withPoiId("OrderSettingGoodShowOnTapKey"));
            // 全局控制优先级最高。强制清空缓存
            displayModeCache.clear();
        }
        switch (displayModeCache.get(order.view_id, 0)) {
            case 1: // 本次选中显示商品图
                return true;
            case 2: // 本次选中显示商品名
                return false;
            default: // 全局配置
                return !"title".equals(StorageUtil.getSharedValue(getContext5(), withPoiId("OrderSettingShowImageOrTitleKey")));
        }
    }

    // 配置项按门店区分
    private String withPoiId(String key) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Appends the store id to the key, so each store keeps its own setting. With no store info
        // or an empty id, the bare key is used and shared by all stores.
        return poiInfo != null && !TextUtils.isEmpty(poiInfo.wmPoiId) ? key + poiInfo.wmPoiId : key;
    }

    /**
     * Returns 0 for a null order or an empty food list; otherwise the sum of each entry's parsed
     * food_count. For example, counts "2", "x" and "3" give 5, because "x" counts as 0.
     */
    private int countFoods(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "4acbc3436128a4244e7e3a1dcf54e101", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "4acbc3436128a4244e7e3a1dcf54e101");
        }
        if (order != null && !CollectionUtil.isEmpty(order.foodList)) {
            int total = 0;
            for (Food food : order.foodList) {
                int count = 0;
                try {
                    count = Integer.parseInt(food.food_count);
                } catch (NumberFormatException e) {
                    // 无法解析的份数按0计
                }
                total += count;
            }
            return total;
        }
        return 0;
    }


    /**
     * Returns true only when every check below passes and the union dispatch has not been pushed.
     * Without isChangeToSelfLogistics, the order must have order_status 4, the store no delivery
     * license and no self pickup. Status 2, a third-party 9002/9003 code, status 9 or a
     * logistics_status of 20 or more each give false. For example, a changed-to-self order with
     * status 4 and logistics_status 10 is pending unless its union dispatch was pushed.
     */
    private boolean isSelfDeliveryPending(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false,
                "c88715720237dee383861d43141efdc0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{order}, this,
                    changeQuickRedirect, false, "c88715720237dee383861d43141efdc0");
        }

        if (order.order_status == 2) {
            return false;
        }

        if (!order.isChangeToSelfLogistics()
                && (PoiLicenseHelper.hasDelivery() || order.order_status != 4 || OrderChecker.isSelfPickup(order))) {
            return false;
        }

        if (LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics)) {
            return false;
        }

        if (order.order_status == 9 || order.logistics_status >= 20) {
            return false;
        }

        return !UnionDeliveryHelper.isUnionDispatchPushed(order);
    }

    /**
     * Always enabled.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Takes seconds, scales them to milliseconds and formats with the default locale and time
     * zone, as HH:mm, or with MM-dd before it. A null time throws inside the try and is caught, so
     * the result is "--:--".
     */
    private String formatSendTime(Long time, boolean isContainsDate) {
        SimpleDateFormat simpleDateFormat;
        if (isContainsDate) {
            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        }
        String endTime = "--:--";
        try {
            endTime = simpleDateFormat.format(new Date(time * 1000L));
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return endTime;
    }

    /**
     * Fills the box fee, gift and packaging bag rows held by the wrapper.
     */
    private void bindBoxAndGifts(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "f12c0ddf289c5afeb058228f0190dd5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "f12c0ddf289c5afeb058228f0190dd5b");
            return;
        }
        // An unparsable box price is logged and treated as 0.
        float boxPrice = 0;
        try {
            boxPrice = Float.parseFloat(order.price_box_price_total);
        } catch (NumberFormatException e) {
            AppLogger.logError(logTag, "Catch Exception: " + e, new Object[0]);
        }
        // Box and gift rows are hidden together only when the box price is 0 and there are no gift
        // details; otherwise setBoxPrice and bindGifts each decide their own rows. For example,
        // box price "0" with one gift leaves the box row hidden by setBoxPrice while the gift list
        // shows.
        if (NumberUtils.floatEquals(boxPrice, 0) && (order.orderChargeBusiness == null || CollectionUtil.isEmpty(order.orderChargeBusiness.giftDetails))) {
            // 隐藏
            setGiftVisibility(View.GONE);
            foodFolderWrapper.llOrderBoxPrice.setVisibility(View.GONE);
            foodFolderWrapper.dividerBox.setVisibility(View.GONE);
        } else {
            setBoxPrice(boxPrice);
            bindGifts(context, order);
        }

        // With isShowNewCharge 1, the bag row is hidden regardless of packageBagMoney. Otherwise
        // it shows only for a non-zero amount, written as the double's string with the yuan
        // prefix; for example 2.0 becomes "2.0" before prefixing.
        if (order.orderChargeBusiness != null && order.orderChargeBusiness.isShowNewCharge == 1) {
            foodFolderWrapper.dividerBag.setVisibility(View.GONE);
            foodFolderWrapper.llDoggyBag.setVisibility(View.GONE);
        } else if (order.packageBagMoney == 0.0D) {
            foodFolderWrapper.dividerBag.setVisibility(View.GONE);
            foodFolderWrapper.llDoggyBag.setVisibility(View.GONE);
        } else {
            foodFolderWrapper.tvDoggyBag.setText(FormatUtils.prefixYuan(order.packageBagMoney + ""));
            foodFolderWrapper.dividerBag.setVisibility(View.VISIBLE);
            foodFolderWrapper.llDoggyBag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the box row when the price equals 0 under NumberUtils.floatEquals. Otherwise it shows
     * the yuan-formatted price with a label built by PoiLabelHelper.formatLabel.
     */
    private void setBoxPrice(float boxPrice) {
        if (PatchProxy.isSupport(new Object[]{new Float(boxPrice)}, this, changeQuickRedirect, false, "ffbb9eb731d58e72560fcc041cbff94d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(boxPrice)}, this, changeQuickRedirect, false, "ffbb9eb731d58e72560fcc041cbff94d");
            return;
        }
        if (NumberUtils.floatEquals(boxPrice, 0)) {
            foodFolderWrapper.llOrderBoxPrice.setVisibility(View.GONE);
            foodFolderWrapper.dividerBox.setVisibility(View.GONE);
        } else {
            foodFolderWrapper.dividerBox.setVisibility(View.VISIBLE);
            foodFolderWrapper.llOrderBoxPrice.setVisibility(View.VISIBLE);
            foodFolderWrapper.tvBoxPrice.setText(FormatUtils.formatYuan(boxPrice));
            foodFolderWrapper.tvBoxPriceLabel.setText(PoiLabelHelper.formatLabel("%1$s费", 3));
        }

    }

    private void bindGifts(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "9c01da403929a0bc7feb66d16a510fa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "9c01da403929a0bc7feb66d16a510fa5");
            return;
        }

        // Null charge data or empty giftDetails hide the gift rows. Otherwise a new
        // RetailAdapterGifts2 is given the list before it is set on the gift list view.
        if (order.orderChargeBusiness == null) {
            setGiftVisibility(View.GONE);
            return;
        }

        List<OrderChargeBusiness.OrderGiftItem> giftDetails = order.orderChargeBusiness.giftDetails;
        if (CollectionUtil.isEmpty(giftDetails)) {
            setGiftVisibility(View.GONE);
        } else {
            setGiftVisibility(View.VISIBLE);
            RetailAdapterGifts2 gifts = new RetailAdapterGifts2(context, bound);
            gifts.gifts = giftDetails;
            foodFolderWrapper.listGift.setAdapter(gifts);
        }
    }

    /**
     * The gift block's divider, title and list always change visibility together.
     */
    private void setGiftVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "c5ce8a81ef4f299a25f3631ae924479d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "c5ce8a81ef4f299a25f3631ae924479d");
            return;
        }
        foodFolderWrapper.dividerGift.setVisibility(visibility);
        foodFolderWrapper.tvGiftTitle.setVisibility(visibility);
        foodFolderWrapper.listGift.setVisibility(visibility);
    }

    /**
     * This runs only when isShowNewCharge is 1. Otherwise both tags are hidden and it
     * returns. The listeners read the tips info at click time. A tag is made visible only when its
     * tips info is non-null with isShow set, and a GONE tag receives no clicks.
     */
    private void bindRevenueTags(@NonNull Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "a6704f4f62a16d9531abe4fdc83cd568", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "a6704f4f62a16d9531abe4fdc83cd568");
            return;
        }
        revenueTypeExpandTag.setVisibility(View.GONE);
        realPayAmountTag.setVisibility(View.GONE);
        if (order.orderChargeBusiness == null){
            return;
        }

        if (order.orderChargeBusiness.isShowNewCharge != 1) {
            return;
        }
        revenueTypeExpandTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActionUtils.showFeeTipsDialog(context, order.orderChargeBusiness.orderSettleAmountTipsInfo);
            }
        });
        realPayAmountTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActionUtils.showFeeTipsDialog(context, order.orderChargeBusiness.userPayTotalAmountTipsInfo);
            }
        });
        if (order.orderChargeBusiness.orderSettleAmountTipsInfo != null && order.orderChargeBusiness.orderSettleAmountTipsInfo.isShow) { //结算金额气泡显示
            revenueTypeExpandTag.setVisibility(View.VISIBLE);
        } else {
            revenueTypeExpandTag.setVisibility(View.GONE);
        }
        if (order.orderChargeBusiness.userPayTotalAmountTipsInfo != null && order.orderChargeBusiness.userPayTotalAmountTipsInfo.isShow) { //客户实付金额气泡显示
            realPayAmountTag.setVisibility(View.VISIBLE);
        } else {
            realPayAmountTag.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the revenue rows of the expanded section. With no charge data they are hidden and the
     * method returns. Rider pay goes to bindRiderPay and hides the platform row; any other order
     * goes to bindRevenueAmount and bindPlatformPay. bindRevenueSection then runs for every order
     * that has charge data.
     */
    private void bindFoldedRevenue(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "c12cc373e6ba51601137c21895a1b389", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "c12cc373e6ba51601137c21895a1b389");
            return;
        }
        // Reset here as well as in bindOrder, since the expanded path can follow any collapsed
        // bind.
        settleAmountTips.setVisibility(View.GONE);

        // tvAmountMark and addressExpand are not reset on this path and keep their previous state.
        if (order.orderChargeBusiness == null) {
            tvPlatformType.setVisibility(View.GONE);
            tvPlatformAmount.setVisibility(View.GONE);
            tvOnlinePay.setVisibility(View.GONE);
            tvRevenueType.setVisibility(View.GONE); // 实际收入
            tvRevenueAmount.setVisibility(View.GONE); // 金额
            tvMarkPlatform.setVisibility(View.GONE);
            setReleasePayVisibility(View.GONE);
            return;
        }

        boolean isRiderPay = order.orderChargeBusiness.isRiderPay;
        boolean isDowngradeOrder = order.orderChargeBusiness.isDowngrade;
        if (isRiderPay) {
            bindRiderPay(order);
            tvPlatformType.setVisibility(View.GONE);
            tvPlatformAmount.setVisibility(View.GONE);
            tvMarkPlatform.setVisibility(View.GONE);
        } else {
            bindRevenueAmount(order, isDowngradeOrder);
            bindPlatformPay(order, isDowngradeOrder);
        }
        bindRevenueSection(order);
    }

    /**
     * Shows modifyFeeTips in addressExpand when commonExtendAttr carries non-empty tips, else
     * hides it.
     */
    private void bindRevenueSection(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "e04440b70340f7c60b65d0085186f7ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "e04440b70340f7c60b65d0085186f7ee");
            return;
        }
        if (order.commonExtendAttr != null && !TextUtils.isEmpty(order.commonExtendAttr.modifyFeeTips)) {
            addressExpand.setVisibility(View.VISIBLE);
            addressExpand.setText(order.commonExtendAttr.modifyFeeTips);
        } else {
            addressExpand.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the expanded platform payment row only for non-prepaid, non-downgraded orders whose
     * offlineOrderSkPayAmount parses to a positive number. For example, "5.00" shows the row,
     * while "0", "-1" or unparsable text hides it.
     */
    private void bindPlatformPay(@NonNull Order order, boolean isDowngradeOrder) {
        if (PatchProxy.isSupport(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6d1d5516dda74cfea7e24ed7bcee011e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6d1d5516dda74cfea7e24ed7bcee011e");
            return;
        }

        if (OrderChecker.isPrePay(order)) {
            tvPlatformType.setVisibility(View.GONE);
            tvPlatformAmount.setVisibility(View.GONE);
            tvMarkPlatform.setVisibility(View.GONE);
            return;
        }

        // The same parse-then-gate steps recur in bindPlatformPayFolder, bindPlatformPayLine and
        // bindPlatformPayHidden; only the target views and the text format differ.
        float offline_order_sk_pay_amount = 0;
        try {
            offline_order_sk_pay_amount = Float.parseFloat(order.orderChargeBusiness.offlineOrderSkPayAmount);
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }

        if (isDowngradeOrder || offline_order_sk_pay_amount <= 0) {
            tvPlatformType.setVisibility(View.GONE);
            tvPlatformAmount.setVisibility(View.GONE);
            tvMarkPlatform.setVisibility(View.GONE);
            return;
        }

        if (bound) {
            tvPlatformType.setTextColor(grayColor);
            tvPlatformAmount.setTextColor(grayColor);
            tvMarkPlatform.setTextColor(grayColor);
        } else {
            tvPlatformType.setTextColor(blackColor);
            tvPlatformAmount.setTextColor(blackColor);
            tvMarkPlatform.setTextColor(blackColor);
        }

        tvPlatformType.setVisibility(View.VISIBLE);
        tvPlatformAmount.setVisibility(View.VISIBLE);
        tvMarkPlatform.setVisibility(View.VISIBLE);

        // The amount goes through formatPrice and then setAmountText, so it becomes the
        // calculating text while dataStatus is 1.
        tvPlatformType.setText(TextResources.getString13(R.string.retail_order_platform_pay_type));
        setAmountText(tvPlatformAmount, FormatUtils.formatPrice(order.orderChargeBusiness.offlineOrderSkPayAmount), order, false);
    }

    /**
     * Folded-summary form of the same gate: the amount uses prefixYuan instead of formatPrice,
     * under the mark label string, and no text colour is set.
     */
    private void bindPlatformPayFolder(@NonNull Order order, boolean isDowngradeOrder) {
        if (PatchProxy.isSupport(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f573979842c89108af93e50ac0ce9b8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f573979842c89108af93e50ac0ce9b8c");
            return;
        }

        if (OrderChecker.isPrePay(order)) {
            tvPlatformFolder.setVisibility(View.GONE);
            tvPlatformAmountFolder.setVisibility(View.GONE);
            tvPlatformMarkFolder.setVisibility(View.GONE);
            return;
        }

        float offline_order_sk_pay_amount = 0;
        try {
            offline_order_sk_pay_amount = Float.parseFloat(order.orderChargeBusiness.offlineOrderSkPayAmount);
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }

        if (isDowngradeOrder || offline_order_sk_pay_amount <= 0) {
            tvPlatformFolder.setVisibility(View.GONE);
            tvPlatformAmountFolder.setVisibility(View.GONE);
            tvPlatformMarkFolder.setVisibility(View.GONE);
            return;
        }

        tvPlatformFolder.setVisibility(View.VISIBLE);
        tvPlatformAmountFolder.setVisibility(View.VISIBLE);
        tvPlatformMarkFolder.setVisibility(View.VISIBLE);

        tvPlatformFolder.setText(TextResources.getString13(R.string.retail_order_platform_pay_type_mark));
        setAmountText(tvPlatformAmountFolder, FormatUtils.prefixYuan(order.orderChargeBusiness.offlineOrderSkPayAmount), order, false);
    }

    /**
     * Prepare/delivery form of the same gate: the raw offlineOrderSkPayAmount goes into one
     * formatted line with tvLine3, with no calculating substitution.
     */
    private void bindPlatformPayLine(@NonNull Order order, boolean isDowngradeOrder) {
        if (PatchProxy.isSupport(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0b055d5eeefc89da7be33e2bc86dc9fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0b055d5eeefc89da7be33e2bc86dc9fe");
            return;
        }

        if (OrderChecker.isPrePay(order)) {
            tvLine3.setVisibility(View.GONE);
            tvPlatform.setVisibility(View.GONE);
            return;
        }

        float offline_order_sk_pay_amount = 0;
        try {
            offline_order_sk_pay_amount = Float.parseFloat(order.orderChargeBusiness.offlineOrderSkPayAmount);
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }

        if (isDowngradeOrder || offline_order_sk_pay_amount <= 0) {
            tvLine3.setVisibility(View.GONE);
            tvPlatform.setVisibility(View.GONE);
            return;
        }

        tvLine3.setVisibility(View.VISIBLE);
        tvPlatform.setVisibility(View.VISIBLE);

        tvPlatform.setText(TextResources.getFormattedString(R.string.retail_order_platform_pay_amout, order.orderChargeBusiness.offlineOrderSkPayAmount));
    }

    /**
     * Remark/invoice form of the gate: while dataStatus is 1, the formatted line carries the
     * calculating text instead of the amount.
     */
    private void bindPlatformPayHidden(@NonNull Order order, boolean isDowngradeOrder) {
        if (PatchProxy.isSupport(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbca9c6639264855651af0bbe9830057", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbca9c6639264855651af0bbe9830057");
            return;
        }

        if (OrderChecker.isPrePay(order)) {
            tvLine1.setVisibility(View.GONE);
            tvHideRemarkFoodPlatform.setVisibility(View.GONE);
            return;
        }

        float offline_order_sk_pay_amount = 0;
        try {
            offline_order_sk_pay_amount = Float.parseFloat(order.orderChargeBusiness.offlineOrderSkPayAmount);
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }

        if (isDowngradeOrder || offline_order_sk_pay_amount <= 0) {
            tvLine1.setVisibility(View.GONE);
            tvHideRemarkFoodPlatform.setVisibility(View.GONE);
            return;
        }

        boolean isCalculatingOffline = order.orderChargeBusiness.dataStatus == 1;
        String calculatingText = AppEnv.getApplication().getResources().getString(R.string.retail_order_calculating);

        tvLine1.setVisibility(View.VISIBLE);
        tvHideRemarkFoodPlatform.setVisibility(View.VISIBLE);

        tvHideRemarkFoodPlatform.setText(TextResources.getFormattedString(R.string.retail_order_platform_pay_amout, isCalculatingOffline ? calculatingText : order.orderChargeBusiness.offlineOrderSkPayAmount));
    }

    /**
     * Shows riderPayment under the rider-pay label. The paid-total row is hidden first and comes
     * back through bindRealPayAmount only for prepaid orders.
     */
    private void bindRiderPay(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "00095441ec1d1f2955e0585cd86288c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "00095441ec1d1f2955e0585cd86288c7");
            return;
        }
        if (bound) {
            tvRevenueType.setTextColor(grayColor);
            tvAmountMark.setTextColor(grayColor);
            tvRevenueAmount.setTextColor(grayColor);
        } else {
            tvRevenueType.setTextColor(blackColor);
            tvAmountMark.setTextColor(blackColor);
            tvRevenueAmount.setTextColor(blackColor);
        }
        tvRevenueType.setVisibility(View.VISIBLE);
        tvRevenueType.setText(TextResources.getString13(R.string.retail_order_price_rider_pay));

        tvRevenueAmount.setVisibility(View.VISIBLE);
        tvAmountMark.setVisibility(View.VISIBLE);
        setAmountText(tvRevenueAmount, FormatUtils.formatPrice(order.orderChargeBusiness.riderPayment), order, false);
        setReleasePayVisibility(View.GONE);
        if (OrderChecker.isPrePay(order)) {
            bindRealPayAmount(order);
        }
    }

    /**
     * 展开态，收入数字展示
     *
     * @param order
     * @param isDowngradeOrder 是否是降级订单
     */
    private void bindRevenueAmount(@NonNull Order order, boolean isDowngradeOrder) {
        if (PatchProxy.isSupport(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5858ee1db2f3c7cf92e70e005088ef70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, new Byte(isDowngradeOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5858ee1db2f3c7cf92e70e005088ef70");
            return;
        }

        // Reset first so a paid-total row or online-pay text from an earlier bind does not remain;
        // only the prepaid, non-downgraded branch brings the paid total back.
        setReleasePayVisibility(View.GONE);
        tvOnlinePay.setVisibility(View.GONE);

        if (bound) {
            tvRevenueType.setTextColor(grayColor);
            tvAmountMark.setTextColor(grayColor);
            tvRevenueAmount.setTextColor(grayColor);
        } else {
            tvRevenueType.setTextColor(blackColor);
            tvAmountMark.setTextColor(blackColor);
            tvRevenueAmount.setTextColor(blackColor);
        }
        tvRevenueType.setVisibility(View.VISIBLE); // 实际收入
        tvRevenueAmount.setVisibility(View.VISIBLE); // 金额
        tvAmountMark.setVisibility(View.VISIBLE);

        if (OrderChecker.isPrePay(order)) {
            if (isDowngradeOrder) {
                // 降级订单
                tvRevenueType.setText(TextResources.getString13(R.string.retail_order_price_online));
                setAmountText(tvRevenueAmount, FormatUtils.formatPrice(order.orderChargeBusiness.userOnlinePayAfter), order, false);
            } else {
                bindRealPayAmount(order);
                tvRevenueType.setText(TextResources.getString13(R.string.retail_order_price_revenue_pay_new));
                String amount = FormatUtils.formatPrice(order.orderChargeBusiness.settleAmount);
                // A server orderSettleAmount is shown as given and hides the amount mark;
                // otherwise the formatted settleAmount appears with the mark.
                if (order.orderChargeBusiness.enableServerLogic && !TextUtils.isEmpty(order.orderChargeBusiness.orderSettleAmount)) {
                    amount = order.orderChargeBusiness.orderSettleAmount;
                    tvAmountMark.setVisibility(View.GONE);
                }
                bindSettleAmountTips(order);
                setAmountText(tvRevenueAmount, amount, order, false);
            }
        } else {
            // Offline orders show userPayAmount under the offline label when it parses above 0;
            // otherwise the label, amount and mark are all hidden.
            float customer_pay = 0;
            try {
                customer_pay = Float.parseFloat(order.orderChargeBusiness.userPayAmount);
            } catch (NumberFormatException e) {
                AppLogger.logThrowable(e);
            }

            if (customer_pay > 0) {
                tvRevenueType.setVisibility(View.VISIBLE);
                tvRevenueAmount.setVisibility(View.VISIBLE);
                tvAmountMark.setVisibility(View.VISIBLE);
                tvRevenueType.setText(TextResources.getString13(R.string.retail_order_price_offline));
                setAmountText(tvRevenueAmount, FormatUtils.formatPrice(order.orderChargeBusiness.userPayAmount), order, false);
            } else {
                tvRevenueType.setVisibility(View.GONE);
                tvRevenueAmount.setVisibility(View.GONE);
                tvAmountMark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the outer row changes; tvRealPayAmount keeps its last text until bindRealPayAmount
     * writes it again.
     */
    private void setReleasePayVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "86df9a749b69ec4a389517441146b717", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "86df9a749b69ec4a389517441146b717");
            return;
        }
        llReleaPay.setVisibility(visibility);
    }

    /**
     * Shows the paid total with the yuan prefix when charge data exists and
     * TextHighlightUtils.isEmptyOrNullText does not report it empty; otherwise it hides the row.
     * It passes true to setAmountText, so while calculating the row reads the yuan sign followed
     * by the calculating text.
     */
    private void bindRealPayAmount(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "f10b7aa81fee5eb5b48e866945bce74e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "f10b7aa81fee5eb5b48e866945bce74e");
            return;
        }

        if (order.orderChargeBusiness == null || TextHighlightUtils.isEmptyOrNullText(order.orderChargeBusiness.userPayTotalAmount)) {
            setReleasePayVisibility(View.GONE);
        } else {
            setReleasePayVisibility(View.VISIBLE);
            setAmountText(tvRealPayAmount, FormatUtils.prefixYuan(order.orderChargeBusiness.userPayTotalAmount), order, true);
        }
    }

    /**
     * GONE when CollectionUtil.isEmpty reports the list empty, VISIBLE otherwise; the paired view
     * is never touched.
     */
    private void setVisibilityByList(View view, List<?> list) {
        view.setVisibility(CollectionUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    // 金额计算中时展示提示文案，否则展示金额
    private void setAmountText(TextView view, String amount, Order order, boolean withYuanPrefix) {
        if (PatchProxy.isSupport(new Object[]{view, amount, order, new Byte(withYuanPrefix ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0c8088e2461d7b42d62a51cfce4cad17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, amount, order, new Byte(withYuanPrefix ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0c8088e2461d7b42d62a51cfce4cad17");
            return;
        }
        // The calculating case needs a non-null order and charge data with dataStatus 1. In every
        // other case the amount is written unchanged, so callers format it beforehand. With
        // withYuanPrefix, the calculating text gets a leading ¥ sign.
        if (order != null && order.orderChargeBusiness != null && order.orderChargeBusiness.dataStatus == 1) {
            String calculatingText = AppEnv.getApplication().getResources().getString(R.string.retail_order_calculating);
            view.setText(withYuanPrefix ? String.format("\u00a5%s", calculatingText) : calculatingText);
        } else {
            view.setText(amount);
        }
    }

    /**
     * Separators toggled with the remark/invoice strip's income twins (tvLine, tvLineNormal) and
     * its platform text (tvLine1); tvLine3 goes with the prepare/delivery platform line.
     * ButterKnife fills them in bindView like the fields above.
     */
    @BindView(R.id.tvLine)
    public TextView tvLine;
    @BindView(R.id.tvLineNormal)
    public TextView tvLineNormal;
    @BindView(R.id.tvLine1)
    public TextView tvLine1;
    @BindView(R.id.tvLine3)
    public TextView tvLine3;
    /**
     * Folded-summary title and sub label; bindRemarkHiddenFood shows both and writes the food
     * count into the title.
     */
    @BindView(R.id.tvFoodSubLabelFolder)
    public TextView tvFoodSubLabelFolder;
    @BindView(R.id.tvFoodTitleFolder)
    public TextView tvFoodTitleFolder;


    /**
     * Revenue and platform views of the folded summary in plain and Normal variants, toggled by
     * bindRemarkHiddenFood and bindPlatformPayFolder; the platform views have no Normal twin.
     */
    @BindView(R.id.tvRevenueTypeFolder)
    public TextView tvRevenueTypeFolder;
    @BindView(R.id.tvRevenueTypeFolderNormal)
    public TextView tvRevenueTypeFolderNormal;
    @BindView(R.id.tvRevenueMarkFolder)
    public TextView tvRevenueMarkFolder;
    @BindView(R.id.tvRevenueMarkFolderNormal)
    public TextView tvRevenueMarkFolderNormal;
    @BindView(R.id.tvRevenueAmountFolderNormal)
    public TextView tvRevenueAmountFolderNormal; // 金额
    @BindView(R.id.tvRevenueAmountFolder)
    public TextView tvRevenueAmountFolder; // 金额
    @BindView(R.id.tvPlatformMarkFolder)
    public TextView tvPlatformMarkFolder; // 平台
    @BindView(R.id.tvPlatformFolder)
    public TextView tvPlatformFolder; // 平台
    @BindView(R.id.tvPlatformAmountFolder)
    public TextView tvPlatformAmountFolder;

    // Accessors for the separate listener files RetailOrderFoodInfoCard$N.
    static void trimCacheOf(RetailOrderFoodInfoCard card) {
        // Package-level static access to the trim step. The cache is static, so the card passed in
        // only routes the call through trimDisplayModeCache's patch guard.
        card.trimDisplayModeCache();
    }

    static RetailOrderNewFoodFolderWrapper getFoodFolderWrapper(RetailOrderFoodInfoCard card) {
        // Returns the wrapper as it stands; the field is null until bindView has run on that card.
        return card.foodFolderWrapper;
    }

    static void setVisibilityByList(RetailOrderFoodInfoCard card, View view, List<?> list) {
        // Routes to the private instance method for callers in the same package.
        card.setVisibilityByList(view, list);
    }
}
