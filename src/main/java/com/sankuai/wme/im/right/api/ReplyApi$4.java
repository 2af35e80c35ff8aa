/*
 * First step of the need-reply count, run on the ORDER thread. It fetches an id set from the
 * IOrder adapter, then starts ReplyApi$4$1 on the IM thread with that set. That task reads this
 * task's fields for the sessions, context, callback and log tag.
 */
package com.sankuai.wme.im.right.api;

import android.content.Context;

import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.thread.ThreadManager;

import java.util.HashSet;
import java.util.List;

public final class ReplyApi$4 extends ThreadManager.ThreadTask {
    public final List val$sessions;
    public final String val$logTag;
    public final ReplyApi.ReplyCountCallback val$callback;
    public final Context val$context;

    public ReplyApi$4(final List val$sessions, final Context val$context, final ReplyApi.ReplyCountCallback val$callback, final String val$logTag) {
        this.val$sessions = val$sessions;
        this.val$context = val$context;
        this.val$callback = val$callback;
        this.val$logTag = val$logTag;
    }

    // Fetches the id set from the order module that is used to filter the sessions.
    @Override
    public final Object doInBackground(final Object input) {
        return AdapterManager.getInstance().getAdapter(IOrder.class).getSelectedOrderIds();
    }

    @Override
    public final void onPostExecute(final Object result) {
        // The result is cast to HashSet and passed on unchanged as the filter for every session.
        final HashSet excludedUserIds = (HashSet) result;
        new ReplyApi$4$1(this, excludedUserIds).execute(ThreadManager.ThreadType.IM);
    }
}
