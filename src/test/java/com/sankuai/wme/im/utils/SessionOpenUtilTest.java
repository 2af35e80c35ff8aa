package com.sankuai.wme.im.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.launcher.homepage.io.KeepAliveTask;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.SessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in shop logs in to IM as its shop id (the keep-alive start task); a customer's chat then
 * opens on the chat screen, its title bar above the messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionOpenUtilTest {

    @Test
    public void aCustomerChatOpensOnTheChatScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signInAndLogInToIm(app);

        // What the chat info request answers for an open chat with the customer.
        IMUserChatInfo chat = new IMUserChatInfo();
        chat.status = IMUserChatInfo.NORMAL_STATUS;
        chat.title = "{\"title\":\"Customer\"}";
        FragmentActivity orders = Robolectric.setupActivity(FragmentActivity.class);
        int result = SessionOpenUtil.openSession(orders, 1001,
                SessionId.obtain(55L, 0, 3, (short) 0, (short) 1001), chat, new Bundle(), false);
        assertEquals(0, result);

        Intent open = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), open.getComponent().getClassName());
        SessionActivity screen = Robolectric.buildActivity(SessionActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        View back = screen.findViewById(R.id.img_back);
        assertTrue(back.isShown());
        assertTrue(screen.findViewById(android.R.id.list).isShown());
    }

    /**
     * A customer's chat opened with no extras (no bundle) still asks the server whether it can be
     * opened, as one whose extras carry no order id, showing the loading meanwhile.
     */
    @Test
    public void aChatWithoutExtrasAsksForItsConditions() throws Exception {
        signInAndLogInToIm(RuntimeEnvironment.getApplication());
        BaseActivity orders = Robolectric.setupActivity(BaseActivity.class);
        SessionOpenUtil.openSessionByCondition(orders, 77L, 0, 0, null, false);
        assertTrue(orders.mProgressDialog.isShowing());
    }

    /**
     * The IM adapter's connect (at each start, and when a chat could not be opened) logs in again
     * as the account of the keep-alive IM login.
     */
    @Test
    public void aReconnectLogsInAsTheShop() throws Exception {
        signInAndLogInToIm(RuntimeEnvironment.getApplication());
        AdapterManager.getInstance().findAdapter(IIM.class, true).connect();
        assertEquals(1001L, IMManager.getInstance().uid);
    }

    private static void signInAndLogInToIm(Application app) {
        User user = new User();
        user.id = 7L;
        user.acct_id = "77";
        user.access_token = "token";
        UserCenter2.saveUserInfo(user);
        Poi poi = new Poi();
        poi.id = 1001L;
        PoiManager.getInstance().updatePoi(poi, "test");
        PoiInfo info = new PoiInfo();
        info.wmPoiId = "1001";
        PoiManager.getInstance().setPoiInfoAndPersist(info);
        new NetworkInitTask().initialize(app);
        new KeepAliveTask("KeepAliveAsyncTask").runTask(app);
        assertEquals(1001L, IMClient.getInstance().getUid());
    }
}
