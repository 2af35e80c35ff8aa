package com.sankuai.meituan.retail.utils;

import static org.junit.Assert.assertEquals;

import com.sankuai.xm.im.message.bean.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group a chat message belongs to, read from the message's extension JSON. */
@RunWith(RobolectricTestRunner.class)
public class ImMessageUtilsTest {

    @Test
    public void aSmallNumericGroupIdIsRead() {
        TextMessage message = new TextMessage();
        message.setExtension("{\"groupId\":12345,\"groupName\":\"g\"}");
        assertEquals(12345L, ImMessageUtils.parseGroupExtend(message).groupId);
    }
}
