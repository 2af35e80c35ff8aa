package com.sankuai.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * The debug menu (declared in the manifest, opened by its class): each row runs its own action, so
 * tapping "开发者选项" opens the developer options page that the router's table gives
 * /test/developerOptions, not the host switch of another row.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorActivityTest {

    @Test
    public void theDeveloperOptionsRowOpensDeveloperOptions() {
        SensorActivity menu = Robolectric.buildActivity(SensorActivity.class).setup().get();
        ListView list = menu.findViewById(R.id.sensor_list);
        int row = 11;
        assertEquals("开发者选项", ((Map<?, ?>) list.getAdapter().getItem(row)).get("title"));

        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(menu.getApplication()).getNextStartedActivity();
        assertNotNull("the row opened no screen", next);
        assertEquals("com.sankuai.meituan.meituanwaimaibusiness.modules.setting.develop.DeveloperOptionsActivity",
                next.getComponent().getClassName());
    }
}
