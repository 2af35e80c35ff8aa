package com.meituan.msc.dev.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The single-widget screen: it shows the widget named by its data Uri and, while resumed, passes
 * the widget-data update broadcast on to that widget.
 */
@RunWith(RobolectricTestRunner.class)
public class MSCSingleWidgetActivityTest {

    @Test
    public void openedWithoutADataUriItShowsNoWidgetAndSurvivesTheUpdateBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MSCSingleWidgetActivity> screen = Robolectric.buildActivity(
                MSCSingleWidgetActivity.class, new Intent(app, MSCSingleWidgetActivity.class)).setup();

        app.sendBroadcast(new Intent(MSCSingleWidgetActivity.UPDATE_WIDGET_DATA_ACTION)
                .putExtra("data", "{\"count\":1}"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNull(screen.get().getSupportFragmentManager().findFragmentById(R.id.container_widget));
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void recreatedItKeepsShowingOneWidget() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, MSCSingleWidgetActivity.class)
                .setData(Uri.parse("demoapp://www.app.example/widget?appId=wm_widget_app&targetPath=%2Fpages%2Fwidget"));
        ActivityController<MSCSingleWidgetActivity> screen =
                Robolectric.buildActivity(MSCSingleWidgetActivity.class, open).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        int widgets = 0;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MSCWidgetFragment) {
                widgets++;
            }
        }
        assertEquals(1, widgets);
        screen.pause().stop().destroy();
    }
}
