package com.meituan.android.common.locate.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Offline positioning: the cell and wifi points looked up in the offline files are grouped into
 * clusters of points that agree, and the best-ranked cluster's center is reported. A point added
 * now counts as fresh, so three agreeing wifi points out-rank a single cell tower elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class FullyConnetedComponentTest {

    @Test
    public void threeFreshWifiPointsOutRankOneCell() throws Exception {
        FullyConnetedComponent component = new FullyConnetedComponent();
        // lat|lng|accuracy|conf|trainTime, as OfflineSeek builds it
        component.addPoint(1, "39.9|116.4|500.0|1|1700000000", -60);
        for (int i = 0; i < 3; i++) {
            component.addPoint(0, "31.23|121.47|50.0|1|1700000000", -50);
        }

        Location location = component.doGetPos();

        assertNotNull(location);
        assertEquals(31.23, location.getLatitude(), 1e-6);
        assertEquals(121.47, location.getLongitude(), 1e-6);
    }
}
