package com.sankuai.wme.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.wme.common.AppEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
