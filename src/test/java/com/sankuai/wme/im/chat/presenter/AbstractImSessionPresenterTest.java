package com.sankuai.wme.im.chat.presenter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The chat list's paging over the IM client's sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractImSessionPresenterTest {

    /** In user-first mode the first page holds every session; a further page adds none of them again. */
    @Test
    public void loadingMoreInUserFirstModeAddsNoSessionTwice() throws Exception {
        TextMessage message = new TextMessage();
        message.setChatId(55L);
        message.setCategory(3);
        message.setChannel((short) 1001);
        IMClient.getInstance().insertLocalMessages(Collections.singletonList(message), false, null);
        IMAllSessionPresenter presenter = new IMAllSessionPresenter(Robolectric.setupActivity(FragmentActivity.class));
        presenter.inUserFirst = true;

        presenter.loadFirstPage(null);
        for (int i = 0; i < 100 && presenter.loading; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        presenter.loadMore(null);
        for (int i = 0; i < 100 && presenter.loading; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertEquals(1, presenter.sessions.size());
    }
}
