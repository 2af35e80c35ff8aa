package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.Message;

import java.util.ArrayList;

/**
 * Loader callbacks of MessageFragment: loads the fragment's message type and hands the list to its
 * adapter. Written from its callers (not the original).
 */
class MessageLoaderCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<Message>> {

    private final MessageFragment fragment;

    MessageLoaderCallbacks(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Loader<ArrayList<Message>> onCreateLoader(int id, Bundle args) {
        return new MessageLoader(fragment.getActivity(), fragment.messageType);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Message>> loader, ArrayList<Message> data) {
        if (fragment.adapter != null) {
            fragment.adapter.setMessages(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Message>> loader) {
        if (fragment.adapter != null) {
            fragment.adapter.setMessages(null);
        }
    }
}
