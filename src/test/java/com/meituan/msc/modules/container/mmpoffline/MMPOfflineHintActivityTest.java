package com.meituan.msc.modules.container.mmpoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.meituan.msc.modules.router.MmpOfflineRouter;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.MscRouterDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Launching an MMP app that is offline: the app's MSC router chain (MscRouterDelegate) rewrites the
 * MMP-scheme launch to the mmpoffline address, which opens MMPOfflineHintActivity telling the user
 * the service, by the app's name, is offline.
 */
@RunWith(RobolectricTestRunner.class)
public class MMPOfflineHintActivityTest {

    private static final String APP_ID = "wm_mmp_offline_app";
    private static final String APP_NAME = "商家课堂";

    private ActivityController<? extends Activity> controller;

    @After
    public void closeScreenAndForgetRoute() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        MmpOfflineRouter.routeBackup.remove(APP_ID);
    }

    @Test
    public void launchingAnOfflineMmpAppOpensTheOfflineHintWithItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The route map the offline router falls back on (the remote MSCConfig map is empty).
        MmpOfflineRouter.routeBackup.put(APP_ID, APP_NAME);
        Intent launch = new Intent(Intent.ACTION_VIEW,
                Uri.parse("itakeawaybiz://routes.example/mmp?appId=" + APP_ID));

        // As for an activity start: the chain ArbiterLauncher installs is asked about the intent.
        assertTrue(new MscRouterDelegate(app).processIntent(app, launch, true));

        ResolveInfo target = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(MMPOfflineHintActivity.class.getName(), target.activityInfo.name);
        controller = Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), launch).setup();
        Activity screen = controller.get();
        assertEquals("服务已下线",
                ((TextView) screen.findViewById(R.id.msc_load_failed_title)).getText().toString());
        assertEquals(APP_NAME + "服务已下线，请联系官方客服",
                ((TextView) screen.findViewById(R.id.msc_load_failed_subtitle)).getText().toString());
    }

    @Test
    public void theOfflineAddressWithoutAnAppNameShowsThePlainMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(Intent.ACTION_VIEW,
                Uri.parse("itakeawaybiz://www.meituan.com/mmpoffline?appId=" + APP_ID));

        ResolveInfo target = app.getPackageManager().resolveActivity(open, 0);
        assertEquals(MMPOfflineHintActivity.class.getName(), target.activityInfo.name);
        controller = Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), open).setup();
        assertEquals("服务已下线，请联系官方客服", ((TextView) controller.get()
                .findViewById(R.id.msc_load_failed_subtitle)).getText().toString());
    }
}
