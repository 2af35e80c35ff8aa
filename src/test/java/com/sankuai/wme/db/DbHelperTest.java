package com.sankuai.wme.db;

import static org.junit.Assert.assertArrayEquals;

import android.database.Cursor;

import com.sankuai.meituan.shell.launcher.attach.ui.DatabaseInitTask;
import com.sankuai.wme.orderapi.bean.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void orderedQueryWithArgsReadsOnlyTheGivenColumns() {
        new DatabaseInitTask("db").execute(RuntimeEnvironment.getApplication());
        String[] columns = DbHelper.queryOrderedWithArgs(new CursorMapper<String[]>() {
            @Override
            public String[] map(Cursor cursor) {
                return cursor.getColumnNames();
            }
        }, Order.class, null, new String[]{"view_id"}, null, null);

        assertArrayEquals(new String[]{"view_id"}, columns);
    }
}
