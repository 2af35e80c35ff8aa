package com.sankuai.xm.ui.messagefragment;

/**
 * Makes the fragment that draws and handles the messages of one type in the session list (see
 * MessageManager.MESSAGE_INTERACT_FRAGMENT_FACTORIES).
 */
public interface MessageInteractFragmentFactory {
    MessageFragment create();
}
