package com.sankuai.wme.me.logistics.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.view.LogisticsManageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The period cards of the delivery management screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsPeriodAdapterTest {

    @Test
    public void aSpecialPeriodWithoutAStartTimeStillGetsItsCard() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LogisticsManageView screen = (LogisticsManageView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LogisticsManageView.class}, (proxy, method, args) -> null);
        PeriodEntity period = new PeriodEntity();
        period.periodType = PeriodEntity.PERIOD_TYPE_SPECIAL;
        period.endTime = "22:00";
        period.plan = new ArrayList<PlanEntity>();
        LogisticsManager card = new LogisticsManager(true, period, false, "1001", 0);
        card.setTitle("Evening");
        LogisticsPeriodAdapter adapter = new LogisticsPeriodAdapter(page, screen, Collections.singletonList(card));

        View row = adapter.getView(0, new FrameLayout(page));

        assertEquals("Evening", ((TextView) row.findViewById(R.id.period_name)).getText().toString());
    }
}
