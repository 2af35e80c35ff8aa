/*
 * Scans recent session messages for the customer's user id when refreshSessionState found none.
 * The first text message in list order whose MsgUtils user id is not -1 sets the presenter's
 * wmUserId and updates the title bar adapter. Other message types are skipped, and an empty list
 * changes nothing.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;

import java.util.List;

public final class PoiIdMessageCallback extends IMClient.OperationCallback<List<IMMessage>> {
    private final IMChatPresenter presenter;

    public PoiIdMessageCallback(IMChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(List<IMMessage> messageList) {
        if(CollectionUtil.isEmpty(messageList)) {
            return;
        }
        for (IMMessage message : messageList) {
            if (message instanceof TextMessage) {
                long wmUserId = MsgUtils.getUserId(message);
                if (wmUserId != -1L) {
                    presenter.setWmUserId(String.valueOf(wmUserId));
                    presenter.syncUserIdToView();
                    break;
                }
            }
        }
    }
}
