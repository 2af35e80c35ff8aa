/*
 * Reacts to a store (Poi) switch by resetting IM state after the Robust patch check: it refreshes
 * the IM adapter, flags the next broadcaster connect as the first after a switch, posts an event
 * asking for pre-orders from the network and clears cached quick replies. None of the arguments is
 * read outside the patch dispatch.
 */
package com.sankuai.wme.im.manager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.IChangePoiApi;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.chat.model.SessionRepository;
import com.sankuai.wme.im.flutter.ImBroadcaster;
import com.sankuai.wme.orderapi.event.RequestPreOrderEvent;

import de.greenrobot.event.EventBus;

public class ChangePoiManager implements IChangePoiApi {

    public static final String API_TAG = "ImApi";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7987164952565058795L);
    }

    @Override
    public final void changePoi(Context context, @Nullable Fragment fragment, String str, boolean flag, Poi poi) {
        // The boolean is packed as a byte so it fits the Object array handed to the patch proxy.
        Object[] objArr = {context, fragment, str, Byte.valueOf(flag ? (byte) 1 : (byte) 0), poi};
        ChangeQuickRedirect changeQuickRedirect = ChangePoiManager.changeQuickRedirect;
        // Robust hotfix dispatch: a loaded patch replaces this method body
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e0900b51d1e12d793a2fe3e5589146a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e0900b51d1e12d793a2fe3e5589146a");
            return;
        }
        AdapterManager.getInstance().findAdapter(IIM.class, true).refresh();
        // Static flag shared with ImBroadcaster; setting it before any reconnect lets that code
        // treat the connection as a fresh one for the new store.
        ImBroadcaster.switchPoiFirstConnect = true;
        RequestPreOrderEvent requestPreOrderEvent = new RequestPreOrderEvent();
        // Forces a network fetch rather than reuse of pre-orders held for the previous store.
        requestPreOrderEvent.needRequestFromNetwork = true;
        EventBus.getDefault().post(requestPreOrderEvent);
        // Quick replies are dropped so those loaded for the previous store are not reused.
        SessionRepository.getInstance().clearQuickReplies();
    }
}
