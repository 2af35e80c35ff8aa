/*
 * First step after a type-1025 group's chat info arrives. It holds the arguments from
 * openGroupSession and starts the history sync. It passes itself to ThreeGroupSessionCallback so
 * the session can open with these arguments once the sync ends.
 */
package com.sankuai.wme.im.utils;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.wme.im.chat.bean.info.IMThreeChatInfo;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.xm.im.session.SessionId;

class ThreeGroupChatCallback implements IMChatInfoApi.SuccessCallback<IMThreeChatInfo> {

    final long groupId;

    final boolean listLoading;

    final Context context;

    final Bundle bundle;

    final boolean dialogMode;

    ThreeGroupChatCallback(long groupId, boolean listLoading, Context context, Bundle bundle, boolean dialogMode) {
        this.groupId = groupId;
        this.listLoading = listLoading;
        this.context = context;
        this.bundle = bundle;
        this.dialogMode = dialogMode;
    }

    @Override
    public void onSuccess(IMThreeChatInfo imThreeChatInfo) {
        // Built now but used only after the sync. The group id comes first and the second id is 0,
        // unlike the one-to-one id the history query uses.
        SessionId sessionId =
                SessionId.obtain(groupId, 0, 2,
                        (short) 4, (short) 1025);

        SessionOpenUtil.fetchThreeGroupHistory(groupId, imThreeChatInfo, new ThreeGroupSessionCallback(this, sessionId, imThreeChatInfo));
    }
}
