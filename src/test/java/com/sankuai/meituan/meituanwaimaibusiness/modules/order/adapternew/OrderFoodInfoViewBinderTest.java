package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An order card's food section: its folded part binds the food, remark and fee rows inside the fold. */
@RunWith(RobolectricTestRunner.class)
public class OrderFoodInfoViewBinderTest {

    @Test
    public void theFoldHoldsTheFoodRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderFoodInfoViewBinder binder = new OrderFoodInfoViewBinder(1);
        View card = binder.createView(new FrameLayout(activity));
        OrderFoodInfoViewBinder.ViewHolder holder = (OrderFoodInfoViewBinder.ViewHolder) binder.createViewHolder(card);

        assertSame(holder.orderFolderView, holder.folderWrapper.listFood.getParent());
        assertSame(card.findViewById(R.id.tv_customer_message), holder.folderWrapper.tvCustomerMessage);
    }
}
