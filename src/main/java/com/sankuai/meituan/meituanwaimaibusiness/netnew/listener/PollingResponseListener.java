/*
 * Handles the result of a polling request whose payload is a list of signal beans. On success,
 * each bean's signalCode picks an action: code 1 updates the polling interval from the bean's user
 * configuration, and code 4 saves the push messages this listener holds. Both the success path and
 * the error path end by calling PushMessageStore.setInitialized(false), but only when pushMessages
 * is non-null. pushMessages is a public field, so whoever issues the request has to set it for
 * that reset to happen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingDataBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.PushMessageStore;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class PollingResponseListener extends ResponseSubscriber<BaseResponse<ArrayList<PollingDataBean>>> {


    /**
     * Signal codes matched against PollingDataBean.signalCode. Only 1 and 4 have a case in
     * handlePollingList; every other value falls to the default no-op.
     */
    public static final int FLAG_1 = 1;
    public static final int FLAG_4 = 4;
    public static final int FLAG_2 = 2;
    public static final int FLAG_8 = 8;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Messages that go with this poll. They are saved to PushMessageStore when code 4 arrives, and
     * whether this is null decides if the store's initialized flag is cleared after a response.
     */
    public ArrayList<PushMessage> pushMessages;

    static {
        Paladin.record(5248942071411690040L);
    }

    private void setPushMessages(ArrayList<PushMessage> pushMessages) {
        this.pushMessages = pushMessages;
    }

    @Override
    public final void onSuccess(BaseResponse<ArrayList<PollingDataBean>> response) {
        // When a runtime patch is registered for this method, PatchProxy runs it with these
        // arguments and the rest of the body is skipped. The same guard opens every patchable
        // method in these files.
        Object[] args = {response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "abba1e335bc66e2ebca7bfe1ed0fb6d1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "abba1e335bc66e2ebca7bfe1ed0fb6d1");
            return;
        }
        // When CollectionUtil reports the list empty, no signal is handled, yet the reset below
        // still runs.
        if (!CollectionUtil.isEmpty(response.data)) {
            handlePollingList(response.data);
        }
        // The reset comes after signal handling, so a code-4 save finishes before the store's
        // initialized flag is cleared.
        if (pushMessages != null) {
            PushMessageStore.setInitialized(false);
        }
    }

    private void handlePollingList(@NonNull ArrayList<PollingDataBean> pollingDataBeanList) {
        Object[] args = {pollingDataBeanList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d99681c5a4e818294fa0fa60619f54c1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d99681c5a4e818294fa0fa60619f54c1");
            return;
        }
        // Beans are handled in list order, and repeated codes repeat the action. For example,
        // codes [4, 1] save the messages first and then update the interval.
        int len = pollingDataBeanList.size();
        for (int i = 0; i < len; ++i) {
            PollingDataBean bean = pollingDataBeanList.get(i);
            switch (bean.signalCode) {
                case FLAG_1:
                    // server pushed a new user configuration
                    PollingConfig.updateInterval(bean.userConfig.intervalSecond);
                    break;

                case FLAG_4:
                    // server confirmed the upload of the pending push messages
                    PushMessageStore.saveMessages(pushMessages);
                    AppLogger.logDebug("pushMessage Upload succeed, delete the uploaded " +
                            "pushmessage");
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<PollingDataBean>>> response) {
        Object[] args = {response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a427ef79f184198abca474c81d951e86",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a427ef79f184198abca474c81d951e86");
            return;
        }
        // The base class handles the error first. The same conditional reset as in onSuccess then
        // runs, so the store's flag is cleared whether or not the request succeeded.
        super.handleError(response);
        if (pushMessages != null) {
            PushMessageStore.setInitialized(false);
        }
    }
}
