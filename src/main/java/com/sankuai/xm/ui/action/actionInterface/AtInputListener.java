package com.sankuai.xm.ui.action.actionInterface;

import android.support.v4.app.Fragment;

/**
 * An '@' typed in the input of a chat of the chat type (1: group), to pick the member to mention.
 */
public interface AtInputListener {

    void onAtInput(Fragment fragment, int chatType);
}
