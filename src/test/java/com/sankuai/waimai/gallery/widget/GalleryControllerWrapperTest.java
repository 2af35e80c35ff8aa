package com.sankuai.waimai.gallery.widget;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Teardown of a gallery upload view through its controller, on the logistics exception report
 * screen, which sets up its SingleLineGalleryUploadView in onCreate and releases it in onDestroy.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryControllerWrapperTest {

    /** A disabled (so hidden) gallery is still released when the screen closes, without a crash. */
    @Test
    public void closingTheScreenReleasesADisabledGallery() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LogisticExceptionActivity.start(caller, 9001);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<LogisticExceptionActivity> screen =
                Robolectric.buildActivity(LogisticExceptionActivity.class, started).setup();
        SingleLineGalleryUploadView gallery = screen.get().mGalleryLayout;

        gallery.setEnable(false);
        screen.pause().stop().destroy();

        assertTrue(screen.get().isDestroyed());
        assertNull("the screen's gallery was not released", gallery.getController());
    }
}
