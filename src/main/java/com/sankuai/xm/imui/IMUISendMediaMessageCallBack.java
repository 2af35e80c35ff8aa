package com.sankuai.xm.imui;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;

/**
 * Send callback of the IM UI: each change of a sent message (status, media status, progress,
 * result) redraws that message in the open conversation.
 */
public class IMUISendMediaMessageCallBack implements IMClient.SendMediaMessageCallback {

    @Override
    public void onAttached(IMMessage message) {
        refresh(message);
    }

    @Override
    public void onSuccess(IMMessage message) {
        refresh(message);
    }

    @Override
    public void onFailure(IMMessage message, int code) {
        refresh(message);
    }

    @Override
    public void onStatusChanged(IMMessage message, int status) {
        refresh(message);
    }

    @Override
    public void onProgress(MediaMessage message, double current, double total) {
        refresh(message);
    }

    @Override
    public void onMediaStatusChanged(MediaMessage message, int status) {
        refresh(message);
    }

    private static void refresh(IMMessage message) {
        if (message == null) {
            return;
        }
        SessionFragment fragment = SessionContext.obtainSessionFragment(SessionCenter.getInstance().getSessionActivity());
        if (fragment != null) {
            fragment.refreshMsgView(message.getMsgUuid());
        }
    }
}
