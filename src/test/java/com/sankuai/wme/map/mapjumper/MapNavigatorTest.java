package com.sankuai.wme.map.mapjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Navigation handed to an installed map app for an order's delivery route.
 */
@RunWith(RobolectricTestRunner.class)
public class MapNavigatorTest {

    @Test
    public void aStoreNameWithAnAmpersandReachesAmapWhole() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo amap = new PackageInfo();
        amap.packageName = AmapDirector.PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(amap);
        DirectInfo route = new DirectInfo();
        route.fromLat = 39.9;
        route.fromLng = 116.4;
        route.fromName = "Store";
        route.toLat = 39.95;
        route.toLng = 116.45;
        route.toName = "Fish&Chips";

        assertTrue(MapNavigator.navigate(app, new AmapDirector(), route));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        Uri data = started.getData();
        assertEquals("Fish&Chips", data.getQueryParameter("dname"));
        assertEquals("0", data.getQueryParameter("dev"));
    }
}
