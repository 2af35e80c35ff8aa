package com.sankuai.meituan.retail.printer.task.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The printed order ticket: the header of a group of foods that share a cart name. */
@RunWith(RobolectricTestRunner.class)
public class OrderTicketFormatterTest {

    @Test
    public void aCartNameTooLongForTheHeaderIsNotPrinted() throws Exception {
        String longCartName = "这是一个特别特别长的购物袋名称";
        Food food = new Food();
        food.cartName = longCartName;
        food.food_name = "苹果";
        food.food_price = "2";
        food.food_count = "1";
        Order order = new Order();
        order.foodList = new ArrayList<>();
        order.foodList.add(food);
        order.price_shipping_fee = "0";
        order.price_box_price_total = "0";
        order.total_after = "2";
        order.customer_address = "北京";
        List<byte[]> ticket = OrderTicketFormatter.buildReceipt(RuntimeEnvironment.getApplication(), order, 0);
        assertNotNull(ticket);
        String text = new String(ticket.get(0), "gbk");
        assertFalse("the ticket prints the long cart name", text.contains(longCartName));
    }
}
