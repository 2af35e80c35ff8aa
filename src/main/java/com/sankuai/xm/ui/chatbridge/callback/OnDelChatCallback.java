/*
 * Callback reporting whether deleting a chat session succeeded or failed, with its id and list
 * entry.
 */
package com.sankuai.xm.ui.chatbridge.callback;

import com.sankuai.xm.ui.entity.UIChatlistInfo;

public interface OnDelChatCallback {

    void onSuccess(String sessionId, UIChatlistInfo listInfo);

    void onFailure(String sessionId, UIChatlistInfo listInfo);
}
