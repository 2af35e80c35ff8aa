package com.meituan.android.recce.common.bridge.msi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.context.ActivityResultCallback;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An MSI call on a Recce page starts an activity for a result through the page's ActivityContext.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityContextTest {

    private Activity activity;

    @After
    public void forgetActivity() {
        MsiEventBridge.activityContexts.remove(activity);
    }

    @Test
    public void theResultOfTheStartedActivityReachesTheCallback() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The page's MSI bridge, with the portal it builds for the page's activity.
        MsiEventBridge bridge = new MsiEventBridge(null);
        bridge.apiPortal = new ApiPortal.Builder().setActivityContext(new ActivityContext(activity)).build();
        Map<RecceContext2, MsiEventBridge> bridges = Collections.synchronizedMap(new WeakHashMap<RecceContext2, MsiEventBridge>());
        bridges.put(null, bridge);
        MsiEventBridge.activityContexts.put(activity, bridges);

        final Object[] received = new Object[2];
        bridge.apiPortal.activityContext.startActivityForResult(17, new Intent("pick"), new ActivityResultCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                received[0] = resultCode;
                received[1] = data;
            }
        });
        Intent data = new Intent().putExtra("resultData", "picked");
        MsiEventBridge.onActivityResult(activity, 17, Activity.RESULT_OK, data);

        assertEquals(Activity.RESULT_OK, received[0]);
        assertSame(data, received[1]);
    }
}
