package com.sankuai.wme.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.common.AppEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EncryptionToolTest {

    @Before
    public void setUp() {
        AppEnv.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void storedTextIsEncryptedAndComesBack() {
        String sealed = EncryptionTool.encrypt("merchant-13800000000");
        assertNotEquals("merchant-13800000000", sealed);
        assertEquals("merchant-13800000000", EncryptionTool.decrypt(sealed));
    }

    @Test
    public void emptyTextAndForeignCipherTextGiveNull() {
        assertNull(EncryptionTool.encrypt(""));
        assertNull(EncryptionTool.decrypt("00112233445566778899aabbccddeeff0011"));
    }

    /** A shop cleared right after it was saved stays cleared once the save's late write has run. */
    @Test
    public void aShopClearedRightAfterItsSaveStaysCleared() throws Exception {
        Poi poi = new Poi();
        poi.id = 1001L;
        PoiManager.getInstance().updatePoi(poi, "test");
        PoiManager.getInstance().clearPoi();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNull(PoiManager.getInstance().getPoi());
    }
}
