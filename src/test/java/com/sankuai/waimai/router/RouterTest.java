package com.sankuai.waimai.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sankuai.waimai.router.common.a;
import com.sankuai.waimai.router.common.b;
import com.sankuai.wme.wmproduct.exfood.picture.activity.PicturePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private Application app;

    @Before
    public void setRoot() {
        app = RuntimeEnvironment.getApplication();
        com.sankuai.waimai.router.b.a(new a(app));
    }

    @Test
    public void aPathFromTheGeneratedTablesOpensItsScreen() {
        b request = new b(app, "/exfood/picture/PicturePreviewActivity?index=2");
        request.b(Intent.FLAG_ACTIVITY_NEW_TASK);

        com.sankuai.waimai.router.b.a(request);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("index"));
        assertEquals(200, request.b());
    }

    @Test
    public void anUnknownPathEndsNotFound() {
        b request = new b(app, "/no/such/page");

        com.sankuai.waimai.router.b.a(request);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(404, request.b());
    }
}
