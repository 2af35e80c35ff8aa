/*
 * Loads every stored message of one type on a background thread and keeps the last list, so a
 * later start can hand it back without reading again. The raw AsyncTaskLoader overrides only cast
 * and forward: loadInBackground goes to loadMessages, deliverResult to deliverData and onCanceled
 * to cancelData. onReset clears the cache, so the next start loads again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.Message;

import java.util.ArrayList;

public class MessageLoader extends AsyncTaskLoader {

    /**
     * This is the last delivered list. Null means nothing is cached, so a start must force a load.
     */
    private ArrayList<Message> data;
    final Loader<ArrayList<Message>>.ForceLoadContentObserver contentObserver = new ForceLoadContentObserver();
    private int messageType;

    public void deliverResult(Object obj) {
        deliverData((ArrayList<Message>)obj);
    }

    public Object loadInBackground() {
        return loadMessages();
    }

    public void onCanceled(Object obj) {
        cancelData((ArrayList<Message>) obj);
    }

    public MessageLoader(Context context, int messageType){
        super(context);
        this.messageType = messageType;
    }

    public ArrayList<Message> loadMessages() {

        return DBHelper.getInstance(getContext()).findAllMessagesByType(messageType);
    }

    public void deliverData(ArrayList<Message> localMessage) {
        // The list is cached even while stopped, so onStartLoading can deliver it later.
        this.data = localMessage;

        // Only a started loader passes results on to its callbacks; a stopped one just keeps them.
        if (isStarted()) {
            super.deliverResult(localMessage);
        }
    }

    protected void onStartLoading() {
        super.onStartLoading();

        if (this.data != null) {
            deliverData(this.data);
        }
        if (this.data == null) {
            // With no cache, forceLoad runs loadInBackground on a worker thread, and its result
            // comes back through deliverResult.
            forceLoad();
        }
    }

    public void cancelData(ArrayList<Message> localMessage) {
        super.onCanceled(localMessage);
        cancelLoad();
    }

    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Clearing the cache makes the next onStartLoading take the forceLoad branch.
        if (this.data != null) this.data = null;
    }

}
