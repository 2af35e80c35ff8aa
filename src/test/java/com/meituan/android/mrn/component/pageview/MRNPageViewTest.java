package com.meituan.android.mrn.component.pageview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A page view in a React context mounts its fragment only once it sits in a ReactRootView; an
 * attach while it is still outside one must keep the mount pending for a later attach.
 */
@RunWith(RobolectricTestRunner.class)
public class MRNPageViewTest {

    @Test
    public void fragmentIsMountedWhenAttachedInReactRootViewAfterAnEarlierAttachOutsideIt() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ReactApplicationContext app = new ReactApplicationContext(activity);
        app.onHostResume(activity);
        ThemedReactContext context = new ThemedReactContext(app, activity);
        MRNPageView view = new MRNPageView(context);
        view.setId(4242);
        view.setPageUrl("mrn://page");

        // Attached first outside any ReactRootView: nothing can be mounted yet.
        activity.setContentView(view);
        ((ViewGroup) view.getParent()).removeView(view);

        // Later attached inside a ReactRootView: the pending mount must now happen.
        ReactRootView root = new ReactRootView(context);
        root.addView(view);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.fragment.isAdded());
    }
}
