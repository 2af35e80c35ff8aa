package com.sankuai.wme.im.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.xm.coredata.bean.DataMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TgMessageFilterTest {

    @Test
    public void everyMessageOfADeliveredBatchIsHandledInOrder() {
        // The shop is in the new IM's gray release at stage 2.
        GrayStrategyManager gray = GrayStrategyManager.getInstance();
        gray.storage.saveLevelOneSwitch(true, "", true);
        gray.storage.saveGrayStage(2);
        gray.storage.saveLevelThreeSwitch(true);
        assertTrue(gray.isGrayEnabled());

        // One batch moves the stage to 3, then to 4.
        List<DataMessage> batch = new ArrayList<>();
        for (int step = 3; step <= 4; step++) {
            DataMessage message = new DataMessage();
            message.setData(("{\"scene\":\"bworkbenchGrayStep\",\"extension\":\"{\\\"grayStep\\\":" + step + "}\"}").getBytes());
            batch.add(message);
        }
        TgMessageFilter.handleDataMessages(batch, false);

        assertEquals(4, gray.storage.getGrayStage());
    }
}
