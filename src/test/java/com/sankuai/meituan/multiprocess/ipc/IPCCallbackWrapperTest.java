package com.sankuai.meituan.multiprocess.ipc;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.multiprocess.IPCResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IPCCallbackWrapperTest {

    // Guards: a failed IPC reply reaches the local callback's fail, never its success.
    @Test
    public void failureReachesFailOnly() throws Exception {
        final List<String> calls = new ArrayList<>();
        IPCCallbackWrapper wrapper = new IPCCallbackWrapper(new IPCCallback() {
            @Override
            public void success(IPCResult result) {
                calls.add("success " + result.getMessage());
            }

            @Override
            public void fail(IPCResult result) {
                calls.add("fail " + result.getMessage());
            }
        });

        wrapper.fail(new IPCResult(-1, "time out"));

        assertEquals(Collections.singletonList("fail time out"), calls);
    }
}
