package com.sankuai.meituan.retail.manager;

import static org.junit.Assert.assertEquals;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.usecase.SmartReplyUseCase;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The answer to one smart reply request, handed to the chat's reply listeners. */
@RunWith(RobolectricTestRunner.class)
public class ReplyCallbackTest {

    @Test
    public void anAnswerWithNoDataGivesListenersAnEmptyList() {
        SmartReplyManager manager = SmartReplyManager.getInstance();
        final List<Object> received = new ArrayList<>();
        SmartReplyManager.ReplyListener listener = new SmartReplyManager.ReplyListener() {
            @Override
            public void onRepliesCleared() {
            }

            @Override
            public void onRepliesLoading() {
            }

            @Override
            public void onRepliesReceived(@Nullable List<IMSmartReplyInfo> list, int status, String msgId) {
                received.add(list);
                received.add(msgId);
            }
        };
        manager.addListener(listener);
        try {
            // The server answers without data. Without the mend onResult throws an NPE and no listener hears back.
            new ReplyCallback(manager, "m1").onResult(new SmartReplyUseCase("t").transform(new BaseResponse()));
            assertEquals(Arrays.asList(Collections.emptyList(), "m1"), received);
        } finally {
            manager.removeListener(listener);
        }
    }
}
