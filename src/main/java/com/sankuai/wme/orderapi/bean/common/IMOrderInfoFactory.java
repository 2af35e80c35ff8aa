/*
 * Builds an IMOrderInfo from a loosely typed order map by reading fixed keys. Each value is turned
 * into text with String.valueOf, and numeric fields are parsed through NumberUtils with zero
 * passed in as the fallback. Entries under foodList are copied into Food objects the same way. No
 * state is kept, and each call returns a new object.
 */
package com.sankuai.wme.orderapi.bean.common;

import com.sankuai.common.utils.NumberUtils;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 将Flutter传来的订单Map转换为IMOrderInfo。
 * <p>
 *     这里主要用到的字段列举
 *     1. orderViewId 抽离为view_id
 *     2. boxpriceTotal
 *     3. recipientPhoneShow
 *     4. foodAmount
 *     5. settleAmount
 *     6. userPayTotalAmount
 *     7. dayseq
 *     8. status
 *     9. orderLogisticsStatus
 *     10. statusDesc
 *     11. userId
 *     12. recipientName
 *     13. recipientPhoneShow
 *     14. utime
 *     15. orderTime
 *     16. deliveryBtimeFmt
 *     17. deliveryBtime
 *     18. isCustomerFetch
 *     19. estimateArrivalTime
 *     20.remark
 *     21.foodList
 *     22.foodName
 *     23.foodPrice
 *     24.cartId
 *     25.foodId
 *     26.count
 *     27.originFoodPrice
 *     28.discountPoint
 * @see com.sankuai.wme.orderapi.bean.common.IMOrderInfo
 */
public final class IMOrderInfoFactory {

    public static IMOrderInfo createFromMap(Map<String, Object> orderMap) {
        IMOrderInfo imOrderInfo = new IMOrderInfo();

        // String.valueOf turns an absent key or null value into the text "null". String fields
        // therefore hold "null" rather than Java null, and numeric fields receive that text with 0
        // given as their fallback.
        imOrderInfo.view_id = NumberUtils.parseLong(String.valueOf(orderMap.get("orderViewId")), 0L);
        imOrderInfo.price_box_price_total = String.valueOf(orderMap.get("boxpriceTotal"));
        imOrderInfo.phoneShow = String.valueOf(orderMap.get("recipientPhoneShow"));

        imOrderInfo.foodAmount = String.valueOf(orderMap.get("foodAmount"));
        imOrderInfo.settleAmount = String.valueOf(orderMap.get("settleAmount"));
        imOrderInfo.userPayTotalAmount = String.valueOf(orderMap.get("userPayTotalAmount"));

        imOrderInfo.order_num = NumberUtils.parseInt(String.valueOf(orderMap.get("dayseq")), 0);
        imOrderInfo.order_status = NumberUtils.parseInt(String.valueOf(orderMap.get("status")), 0);
        imOrderInfo.orderLogisticsStatus =  NumberUtils.parseInt(String.valueOf(orderMap.get("orderLogisticsStatus")), 0);
        imOrderInfo.status_desc = String.valueOf(orderMap.get("statusDesc"));

        imOrderInfo.wmUserId = String.valueOf(orderMap.get("userId")) ;
        imOrderInfo.customer_name =String.valueOf(orderMap.get("recipientName")) ;
        // The same recipientPhoneShow value is stored twice, in both phoneShow and
        // recipientPhoneShow.
        imOrderInfo.recipientPhoneShow = (String.valueOf(orderMap.get("recipientPhoneShow")));


        imOrderInfo.utime = NumberUtils.parseLong(String.valueOf(orderMap.get("utime")), 0L);
        imOrderInfo.customer_order_time = NumberUtils.parseLong(String.valueOf(orderMap.get("orderTime")), 0L);

        imOrderInfo.delivery_btime_fmt = String.valueOf(orderMap.get("deliveryBtimeFmt"));
        imOrderInfo.delivery_btime = NumberUtils.parseInt(String.valueOf(orderMap.get("deliveryBtime")), 0);
        // Boolean.valueOf on the text yields true only for "true" in any letter case. A Boolean
        // true or the string "TRUE" gives pickType 1, while null, false or any other value gives
        // 0.
        imOrderInfo.pickType = (Boolean.valueOf(String.valueOf(orderMap.get("isCustomerFetch")))? 1 : 0);
        imOrderInfo.estimateArrivalTime = NumberUtils.parseLong(String.valueOf(orderMap.get("estimateArrivalTime")), 0L);

        imOrderInfo.customer_message = String.valueOf(orderMap.get("remark"));
        ArrayList<Food> foods = new ArrayList<Food>();
        // A foodList that is absent or not a List leaves foods empty rather than null. Each
        // element must be a Map, or the cast throws ClassCastException.
        if (orderMap.get("foodList") instanceof List) {
            List foodArrayList = (List) orderMap.get("foodList");
            if (!CollectionUtil.isEmpty(foodArrayList)) {
                for (Object foodMapObj : foodArrayList) {
                    Map<String, Object> foodMap = (Map<String, Object>) foodMapObj;
                    Food food = new Food();
                    food.food_name = String.valueOf(foodMap.get("foodName"));
                    food.food_price = String.valueOf(foodMap.get("foodPrice"));
                    food.cartId = NumberUtils.parseInt(String.valueOf(foodMap.get("cartId")), 0);
                    food.id = NumberUtils.parseLong(String.valueOf(foodMap.get("foodId")), 0L);
                    food.food_count = String.valueOf(foodMap.get("count"));
                    food.originalFoodPrice = String.valueOf(foodMap.get("originFoodPrice"));
                    food.discountPoint = String.valueOf(foodMap.get("discountPoint"));
                    foods.add(food);
                }
            }
        }

        imOrderInfo.foodList = foods;
        // No key is read for the settlement object, so it is set to null.
        imOrderInfo.mSettleDynamicVO = null;
        return imOrderInfo;
    }
}
