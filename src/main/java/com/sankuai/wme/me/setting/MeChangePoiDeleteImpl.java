/*
 * When a store deletion starts, stops background work tied to the current store and refreshes the
 * IM adapter. The work it stops is keep-alive polling, all playing sounds, every shown
 * notification and the IM connection.
 */
package com.sankuai.wme.me.setting;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.waimaib.account.IChangePoiDeleteToken;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.sound.SoundManager;

public class MeChangePoiDeleteImpl implements IChangePoiDeleteToken {
    public static final String TAG = "MeChangePoiDeleteImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5657169651904734314L);
    }

    @Override
    public final void onPoiDeleteFinish() {
    }

    @Override
    public final void onPoiDeleteStart() {
        KeepAliveManager.closePolling(AppEnv.getApplication());
        SoundManager.stopAllSounds();
        // 删除门店的时候清除所有提示
        NotificationHelper.cancelAll();
        // The adapter returned by findAdapter is used without a null check, so this line relies on
        // an IIM adapter being available.
        AdapterManager.getInstance().findAdapter(IIM.class, true).refresh();
        // 断开im链接
        KeepAliveManager.disconnectIm();
    }
}
