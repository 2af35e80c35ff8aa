package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.Message;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Reply of MessageApi.getMessages: the fetched messages replace the stored ones (on the network
 * thread), then the message lists are told to reload. Written from its callers (not the original).
 */
public class NewMessagesCallback extends CommonNetListener {

    private final Context context;

    private NewMessagesCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NewMessagesCallback create(Context context) {
        return new NewMessagesCallback(context);
    }

    @Override
    public void onParse(Object data) {
        if (data == null) {
            return;
        }
        ArrayList<Message> messages = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<Message>>() {
        }.getType());
        DBHelper.getInstance(context).replaceAllMessages(messages);
    }

    @Override
    public void onSuccess(Object data) {
        EventBus.getDefault().post(new MessageRefreshEvent());
    }
}
