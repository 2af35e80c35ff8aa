package com.meituan.android.common.horn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A type with no config, cached or served: its callbacks hear (false, ""), text that their JSON
 * parsers reject with the JSONException they catch.
 */
@RunWith(RobolectricTestRunner.class)
public class HornTest {

    @Test
    public void aTypeWithoutConfigReachesItsCallbackAsEmptyText() throws Exception {
        Horn.init(RuntimeEnvironment.getApplication());
        final BlockingQueue<Object[]> heard = new ArrayBlockingQueue<>(1);
        Horn.register("type_without_config", new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                heard.add(new Object[]{enable, result});
            }
        });

        Object[] call = heard.poll(10, TimeUnit.SECONDS);
        assertTrue(call != null);
        assertFalse((Boolean) call[0]);
        assertEquals("", call[1]);
    }
}
