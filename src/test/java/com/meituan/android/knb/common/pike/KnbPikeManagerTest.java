package com.meituan.android.knb.common.pike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Offline-package pushes: a push announcing a new version of a web project records the version
 * and, with the delete-cache switch on, drops the project's DOM cache snapshot, so the next page
 * open does not show the stale page.
 */
@RunWith(RobolectricTestRunner.class)
public class KnbPikeManagerTest {

    /** The channel and key DomCacheModule reads the snapshot of web project "web_shop" from. */
    private static final String SNAPSHOT = "knb_domcache_shop";

    @Test
    public void aPushForAWebProjectDropsItsDomCacheSnapshot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CIPStorageCenter.instance(app, SNAPSHOT).setString(SNAPSHOT, "{\"html\":\"<p>old</p>\"}");
        KnbCommonConfig config = new KnbCommonConfig();
        config.pikePushDeleteDomcacheSwitch = true;
        remoteConfigs().put(KnbCommonConfig.class, config);

        KnbPikeManager manager = KnbPikeManager.getInstance(app);
        String push = "{\"name\":\"web_shop\",\"version\":\"1.0.2\",\"dynamicAppType\":\"web\","
                + "\"platformList\":[\"Android\"],\"appList\":[\"waimai\"]}";
        Method handle = KnbPikeManager.class.getDeclaredMethod("handlePublishData", byte[].class, String.class);
        handle.setAccessible(true);
        handle.invoke(manager, push.getBytes(StandardCharsets.UTF_8), "waimai");

        assertEquals("1.0.2", manager.getStoredValue("web_shop"));
        assertNull(CIPStorageCenter.instance(app, SNAPSHOT).getString(SNAPSHOT, null));
    }

    @SuppressWarnings("unchecked")
    private static Map<Class<?>, Object> remoteConfigs() throws Exception {
        Field configs = KnbRemoteConfigManager.class.getDeclaredField("configs");
        configs.setAccessible(true);
        return (Map<Class<?>, Object>) configs.get(KnbRemoteConfigManager.getInstance());
    }
}
