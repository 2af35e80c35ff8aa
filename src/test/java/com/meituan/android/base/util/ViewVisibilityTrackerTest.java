package com.meituan.android.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityTrackerTest {

    /** A tracked view fully on screen in its parent reports its target as visible once the delay has passed. */
    @Test
    public void visibleViewReportsTargetAfterDelay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        ShadowLooper.idleMainLooper();

        final List<String> seen = new ArrayList<>();
        ViewVisibilityTracker.trackView("item-1", view, parent, ViewVisibilityTracker.heightChecker,
                new ViewVisibilityTracker.ExposureCallback<String>() {
                    @Override
                    public void onVisible(Context context, String target, Bundle extras) {
                        seen.add(target);
                    }
                });
        ShadowLooper.idleMainLooper(ViewVisibilityTracker.DEFAULT_DELAY_MS + 100, TimeUnit.MILLISECONDS);

        assertEquals(1, seen.size());
        assertEquals("item-1", seen.get(0));
    }
}
