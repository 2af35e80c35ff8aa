package com.sankuai.meituan.retail.order.modules.order.control;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.orderapi.bean.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderControlTest {

    private static int sections(int tabNum) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder<Order> holder = new OrderControl("test", tabNum).onCreateViewHolder(parent, null, 0);
        Order order = new Order();
        order.price_box_price_total = "0";
        holder.bindData(order, 0);
        return ((ViewGroup) holder.itemView).getChildCount();
    }

    @Test
    public void retailOrderCardStacksTheSectionsOfItsTab() {
        assertEquals(8, sections(0));
        assertEquals(4, sections(1));
    }
}
