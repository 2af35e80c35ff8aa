package com.sankuai.wme.order.today.increase.ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.thread.ThreadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the business message stream's data text into its item beans. The text is a JSON array of
 * modules, each read as {"type": ..., "module": {...}}, the shape the item beans declare.
 */
public class MessageStreamParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both methods are called on the UI thread.
     */
    public interface ParseCallback {
        void onParsed(ArrayList<Object> items);

        void onParseFailed();
    }

    /**
     * Parses on a background thread (MessageStreamParser$1) and reports on the UI thread.
     */
    public void parse(String data, ParseCallback callback) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new MessageStreamParser$1(this, data, callback));
    }

    /**
     * Empty text gives an empty list; text that is no JSON array throws.
     */
    public ArrayList<Object> parseItems(String data) throws JSONException {
        ArrayList<Object> items = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return items;
        }
        JSONArray array = new JSONArray(data);
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                items.add(gson.fromJson(object.toString(), itemClass(object)));
            }
        }
        return items;
    }

    /**
     * Only the open-weight type number (9) is known; other modules are told apart by the fields
     * that only their bean declares, and the rest are shown as plain text-and-icon items.
     */
    private Class<?> itemClass(JSONObject object) {
        if (object.optInt("type") == OpenWeightTypeItem.MODULE_WEIGHT) {
            return OpenWeightTypeItem.class;
        }
        JSONObject module = object.optJSONObject("module");
        if (module == null) {
            return DefaultTypeItem.class;
        }
        if (module.has("messageList")) {
            return MessageListTypeItem.class;
        }
        if (module.has("picUrl")) {
            return PicTypeItem.class;
        }
        if (module.has("moduleDesc") || module.has("buttonUrl")) {
            return TaskGroupsEnterTypeItem.class;
        }
        if (module.has("buttonText")) {
            return ButtonTypeItem.class;
        }
        return DefaultTypeItem.class;
    }
}
