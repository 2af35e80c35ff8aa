package com.sankuai.xm.proto.chatroom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PCRTextInfoTest {

    @Test
    public void chatRoomTextSurvivesTheWire() {
        PCRTextInfo sent = new PCRTextInfo();
        sent.setText("订单已送达 ok");
        byte[] wire = sent.marshall();

        PCRTextInfo received = new PCRTextInfo();
        received.unmarshall(wire);

        assertEquals("订单已送达 ok", received.getText());
        assertEquals(ProtoCRIds.URI_CR_MSG_TEXT, received.getUri());
    }
}
