/*
 * Decides which order cards to build and in what order. getCardType sorts an Order into one
 * integer card type by testing conditions in a fixed priority. buildCards takes that card type
 * plus an order type and returns a new list of BaseOrderCard objects in the order they are added.
 * Card type 10009 is always handed to VirtualCardManager, and 10008 is handed to HealthCardHelper
 * while the remote switch is off; every other type is built here, with some cards flagged
 * prepareOrder or preOrder from the order type. Except for hasRefundGoods, each method first lets
 * PatchProxy run a registered patch and return its result instead.
 */
package com.sankuai.meituan.retail.card2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retail.card2.cycle.CycleBuyPerformanceCard;
import com.sankuai.meituan.retail.card2.cycle.CycleBuyProductItem;
import com.sankuai.meituan.retail.card2.cycle.CycleLogisticsCard;
import com.sankuai.meituan.retail.card2.basic.OrderBasicCard;
import com.sankuai.meituan.retail.card2.compensate.RetailOrderCompensateCard;
import com.sankuai.meituan.retail.card2.cs.RetailOrderCsCompensationCard;
import com.sankuai.meituan.retail.card2.flower.FlowerCard;
import com.sankuai.meituan.retail.card2.food.RetailOrderFoodInfoCard;
import com.sankuai.meituan.retail.card2.food.RetailOrderInvoiceNoteVB;
import com.sankuai.meituan.retail.card2.footer.OrderFooterCard;
import com.sankuai.meituan.retail.card2.footer.OrderFooterCard2;
import com.sankuai.meituan.retail.card2.health.HealthCardHelper;
import com.sankuai.meituan.retail.card2.logistics.OrderLogisticsCard;
import com.sankuai.meituan.retail.card2.prepare.PrepareOrderItem;
import com.sankuai.meituan.retail.card2.prepare.ReplaceInfoCard;
import com.sankuai.meituan.retail.card2.realphoto.RealPhotoCard;
import com.sankuai.meituan.retail.card2.refundreturn.RefundClaimInfoView;
import com.sankuai.meituan.retail.card2.refundreturn.RefundInfoCard;
import com.sankuai.meituan.retail.card2.refundreturn.RefundReturnCard;
import com.sankuai.meituan.retail.card2.refundreturn.health.RefundReturnInfoCard;
import com.sankuai.meituan.retail.card2.title.OrderTitleCard;
import com.sankuai.meituan.retail.card2.title.RetailOrderTimeStampCard;
import com.sankuai.meituan.retail.card2.virtual.VirtualCardManager;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;

import java.util.ArrayList;
import java.util.List;

public final class CardFactory {
    /**
     * Static patch redirect passed to every PatchProxy check in the class, so all methods share
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-920893061640620743L);
    }

    @NonNull
    public static List<BaseOrderCard> buildCards(@RetailOrderCardType final int orderType, @RetailCardViewType final int cardType) {
        List<BaseOrderCard> cards;
        Object[] objArr = {new Integer(orderType), new Integer(cardType)};
        ChangeQuickRedirect changeQuickRedirect = CardFactory.changeQuickRedirect;
        // The arguments are boxed for PatchProxy; if a patch supports this call, its list is
        // returned and none of the logic below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a9431469025ed43188deb096ee9881eb", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a9431469025ed43188deb096ee9881eb");
        }

        // Card type 10008 uses HealthCardHelper's cards only while the remote switch is off (false
        // is passed as the default); with the switch on, it falls through and gets the generic
        // card set built below.
        if (cardType == 10008 && !FlutterRemouldConfig.getSwitchValue("Health_Trans_Order", false)) {
            return HealthCardHelper.createCards(orderType, cardType);
        }

        // Card type 10009 is always delegated to the VirtualCardManager singleton, whatever the
        // order type.
        if (cardType == 10009) {
            return VirtualCardManager.getInstance().createCards(orderType, cardType);
        }

        cards = new ArrayList<>();
        // The timestamp card is added first, above the title, and only for order type 2 with card
        // type 10005.
        if (orderType == 2 && cardType == 10005) {
            cards.add(new RetailOrderTimeStampCard());
        }

        // True for order type 3 or card type 10007, which getCardType returns for new orders; it
        // leaves out the compensation, refund, prepare, logistics and cycle cards and swaps the
        // footer for OrderFooterCard2.
        boolean isCsConfirming = (orderType == 3 || cardType == 10007);
        cards.add(new OrderTitleCard());
        if (!isCsConfirming) {
            cards.add(new RetailOrderCsCompensationCard());
        }

        // The compensate card is also left out for order types 2 and 5.
        if (!isCsConfirming && orderType != 2 && orderType != 5) {
            cards.add(new RetailOrderCompensateCard());
        }

        // Card type 10002 adds RefundInfoCard, and 10003 picks one of two refund-return cards by
        // POI category 3; RefundClaimInfoView is added whenever isCsConfirming is false.
        if (!isCsConfirming) {
            if (cardType == 10002) {
                cards.add(new RefundInfoCard());
            } else if (cardType == 10003) {
                if (PoiCategoryChecker.isPoiCategory(3)) {
                    cards.add(new RefundReturnInfoCard());
                } else {
                    cards.add(new RefundReturnCard());
                }
            }

            cards.add(new RefundClaimInfoView());
        }

        cards.add(new OrderBasicCard());
        cards.add(new FlowerCard());

        // Order types 9, 10, 11, 13 and 16 count as pre-orders, while the prepare set below is the
        // same minus 16, so order type 16 gets preOrder but not prepareOrder.
        boolean isPreOrder = orderType == 10 || orderType == 13 || orderType == 11 || orderType == 9 || orderType == 16;

        if (!isCsConfirming) {
            BaseOrderCard prepareItemCard = new PrepareOrderItem();
            boolean isPrepareOrder = orderType == 10 || orderType == 13 || orderType == 9 || orderType == 11;
            if (isPrepareOrder) {
                prepareItemCard.prepareOrder = true;
            }
            cards.add(prepareItemCard);
            cards.add(new ReplaceInfoCard());
            cards.add(new RealPhotoCard());

            // Card type 10006 gets no regular logistics card. A health-category POI, read from
            // RestaurantManager each time cards are built, gets the health package's
            // OrderLogisticsCard, and a null POI info falls back to the generic one.
            if (cardType != 10006) {
                RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
                if (retailPoiInfo != null && retailPoiInfo.healthCategory) {
                    BaseOrderCard healthOrderLogisticsCard = new com.sankuai.meituan.retail.card2.health.OrderLogisticsCard();
                    if (isPrepareOrder) {
                        healthOrderLogisticsCard.prepareOrder = true;
                    }
                    if (isPreOrder) {
                        healthOrderLogisticsCard.preOrder = true;
                    }
                    cards.add(healthOrderLogisticsCard);
                } else {
                    BaseOrderCard orderLogisticsCard = new OrderLogisticsCard();
                    if (isPrepareOrder) {
                        orderLogisticsCard.prepareOrder = true;
                    }

                    if (isPreOrder) {
                        orderLogisticsCard.preOrder = true;
                    }
                    cards.add(orderLogisticsCard);
                }
            }
        }

        // Card types 10006 and 10002 both get the cycle cards, so a 10002 list holds both the
        // regular logistics card and CycleLogisticsCard.
        boolean isCycleBuyCard = !isCsConfirming && (cardType == 10006 || cardType == 10002);

        if (isCycleBuyCard) {
            cards.add(new CycleLogisticsCard());
        }

        // The invoice note card is added for every type built here, including when isCsConfirming
        // is true, and it sits between the cycle logistics card and the cycle product cards.
        BaseOrderCard retailOrderInvoiceNoteVB = new RetailOrderInvoiceNoteVB();
        if (isPreOrder) {
            retailOrderInvoiceNoteVB.preOrder = true;
        }

        cards.add(retailOrderInvoiceNoteVB);

        if (isCycleBuyCard) {
            CycleBuyProductItem cycleBuyProductItem = new CycleBuyProductItem();
            // This is assigned directly rather than only set when true, so a non-pre-order gets
            // false written explicitly.
            cycleBuyProductItem.preOrder = isPreOrder;
            cards.add(cycleBuyProductItem);
            cards.add(new CycleBuyPerformanceCard());
        }

        BaseOrderCard retailOrderFoodInfoCard = new RetailOrderFoodInfoCard();
        if (isPreOrder) {
            retailOrderFoodInfoCard.preOrder = true;
        }
        cards.add(retailOrderFoodInfoCard);

        // The footer is always last in the list, and the two footer classes are chosen only by
        // isCsConfirming.
        if (isCsConfirming) {
            cards.add(new OrderFooterCard2());
        } else {
            cards.add(new OrderFooterCard());
        }
        return cards;
    }

    /**
     * The first matching check wins: a new order that also has refund info returns 10007, and with
     * isNeedFullCheck true any order that is not trans, virtual or new returns 10005 without
     * reaching the refund or cycle checks. An order matching nothing returns 10000.
     */
    public static int getCardType(final Order order, final boolean isNeedFullCheck) {
        // The boolean is packed as a byte, 1 or 0, for the patch argument array.
        Object[] objArr = {order, isNeedFullCheck ? (byte) 1 : (byte)0};
        ChangeQuickRedirect changeQuickRedirect = CardFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "aeb75c659795caf9e92517477d6ac94b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "aeb75c659795caf9e92517477d6ac94b");
        }
        if (HealthCardHelper.isTransOrder(order)) {
            return 10008;
        }
        if (VirtualCardManager.getInstance().isVirtualOrder(order)) {
            return 10009;
        }
        if (isNewOrder(order)) {
            return 10007;
        }
        if (isNeedFullCheck) {
            return 10005;
        }
        if (hasRefundInfo(order)) {
            return 10002;
        }

        if (hasRefundGoods(order)) {
            return 10003;
        }

        if (OrderUtils.isCycleOrder(order)) {
            return 10006;
        }
        return 10000;
    }

    private static boolean isNewOrder(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = CardFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "28de6de42235142038aa21c64e970488", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "28de6de42235142038aa21c64e970488");
        }
        // A null order counts as not new.
        return order != null && order.isNewOrder();
    }

    private static boolean hasRefundInfo(@Nullable final Order orderInfo) {
        Object[] objArr = {orderInfo};
        ChangeQuickRedirect changeQuickRedirect = CardFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "acc5f66a1bbf8d2b46d66b8b85eab0e8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "acc5f66a1bbf8d2b46d66b8b85eab0e8");
        }
        // True only for a non-null order whose refundInfoList CollectionUtils2 reports as
        // non-empty.
        return (orderInfo != null) && !CollectionUtils2.isEmpty(orderInfo.refundInfoList);
    }

    private static boolean hasRefundGoods(@Nullable final Order orderInfo) {
        // The same test runs against refundGoodsInfoList, but this method has no patch dispatch
        // step.
        return (orderInfo != null) && !CollectionUtils2.isEmpty(orderInfo.refundGoodsInfoList);
    }
}
