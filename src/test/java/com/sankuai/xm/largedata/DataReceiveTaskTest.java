package com.sankuai.xm.largedata;

import static org.junit.Assert.assertEquals;

import com.sankuai.xm.base.proto.data.PDataSendSliceReq;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataReceiveTaskTest {

    /** A slice info that declares more than the maximum data size fails the task with 12008 instead of allocating for it. */
    @Test
    public void oversizedSliceInfoIsRefused() {
        PDataSendSliceReq req = new PDataSendSliceReq();
        req.setTaskUuid("task");
        DataReceiveTask task = new DataReceiveTask(req);
        final List<Integer> errors = new ArrayList<Integer>();
        task.setListener(new LargeDataController.OnReceiveDataListener() {
            public void onBegin(String taskUuid, UserInfo sender, short channel, int size) {}
            public void onEnd(String taskUuid, UserInfo sender, short channel, byte[] data) {}
            public void onProgress(String taskUuid, UserInfo sender, short channel, int percent) {}
            public void onError(String taskUuid, UserInfo sender, short channel, int errorCode) { errors.add(errorCode); }
        });
        task.start();
        try {
            PDataSendSliceInfo info = new PDataSendSliceInfo();
            info.setSlices((short) 2);
            info.setSize(LargeDataController.getInstance().obtainConfig().getMaxLargeDataSize() + 1);
            info.setData(new byte[1]);
            task.onSliceInfo(info);
            assertEquals("[12008]", errors.toString());
        } finally {
            task.stop();
        }
    }
}
