package com.sankuai.meituan.retail.im.reply.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.manager.SmartReplyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The suggested-reply strip above the chat input (v1). */
@RunWith(RobolectricTestRunner.class)
public class SmartReplyPluginTest {

    private final SmartReplyManager manager = SmartReplyManager.getInstance();
    private final int statusBefore = manager.status;
    private SmartReplyPlugin plugin;

    @After
    public void tearDown() {
        // The plugin registers itself with the shared manager and sets its status.
        if (plugin != null) {
            manager.removeListener(plugin.listener);
        }
        manager.status = statusBefore;
    }

    @Test
    public void aSecondBatchOfRepliesReplacesTheFirst() {
        plugin = new SmartReplyPlugin(RuntimeEnvironment.getApplication());
        IMSmartReplyInfo b1 = reply("b1");
        // Two messages in a row, each answered by the manager with its own suggestions.
        SmartReplyManager.notifyReplies(manager, Arrays.asList(reply("a1"), reply("a2")), "m1");
        SmartReplyManager.notifyReplies(manager, Collections.singletonList(b1), "m2");

        assertEquals(1, plugin.adapter.getItemCount());
        assertSame(b1, plugin.adapter.replies.get(0));
        assertEquals("m2", plugin.adapter.sessionId);
    }

    private static IMSmartReplyInfo reply(String text) {
        IMSmartReplyInfo info = new IMSmartReplyInfo();
        info.reply = text;
        return info;
    }
}
