/*
 * Describes an outgoing chat message: peer and chat ids, a messageType (text, event or general), a
 * sendType (remote or local), text, a summary and a body whose JSON handling is taken over by
 * RawStringJsonAdapter.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

@Keep
public class IMSendMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TXT_MSG_TYPE = 1;
    public static final int EVENT_MSG_TYPE = 2;
    public static final int GENERAL_MSG_TYPE = 3;

    public static final int REMOTE_SEND_TYPE = 1;
    public static final int LOCAL_SEND_TYPE = 2;

    public long peerUid;
    public long chatId;
    public int messageType;

    public int sendType;

    public String text;
    public String summary;

    @JsonAdapter(RawStringJsonAdapter.class)
    public String body;

    static {
        Paladin.record(285483275271712929L);
    }

    class RawStringJsonAdapter extends TypeAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RawStringJsonAdapter() {}

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // jsonValue writes the string unescaped into the output, so body must already be valid
            // JSON. For example, {"a":1} is emitted as an object, not as the string "{\"a\":1}".
            out.jsonValue(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // Parses whatever JSON value sits at this position and returns its compact text, so an
            // embedded object comes back as a string such as {"a":1}.
            return new JsonParser().parse(in).toString();
        }
    }
}
