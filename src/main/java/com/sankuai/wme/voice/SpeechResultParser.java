/*
 * Parses speech recognition result JSON on a background thread and reports the result to a
 * listener on the UI thread. It joins the first candidate word of each entry into one string, or
 * reports the exception if parsing fails. The listener and an insertion-ordered segment map keyed
 * by the result's "sn" value are shared between the posted tasks.
 */
package com.sankuai.wme.voice;

import com.sankuai.wme.thread.ThreadManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class SpeechResultParser {

    public ResultListener2 listener;

    /**
     * LinkedHashMap keeps segments in the order they were first stored, so the joined text follows
     * arrival order; a repeated sn replaces the earlier text in its original position.
     */
    public HashMap<String, String> segmentMap = new LinkedHashMap<>();

    public interface ResultListener2 {
        void onResult(String resultString, boolean isLast);

        void onError(boolean isLast, Exception e);
    }


    private void setListener(ResultListener2 listener) {
        this.listener = listener;
    }


    private void parseResult(final String jsonText) {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                boolean isLast = false;
                String sn = "";
                StringBuffer temp = new StringBuffer();
                JSONTokener tokener;
                JSONObject joResult;
                try {

                    tokener = new JSONTokener(jsonText);
                    joResult = new JSONObject(tokener);

                    sn = joResult.optString("sn");
                    isLast = joResult.optBoolean("ls");
                    // Only "ws" is required: a missing array throws and goes to onError, while a
                    // missing "sn" or "ls" falls back to an empty string or false.
                    JSONArray words = joResult.getJSONArray("ws");

                    for (int i = 0; i < words.length(); i++) {
                        // Only the first candidate in each "cw" array is used, e.g. ws
                        // [{cw:[{w:"a"},{w:"x"}]},{cw:[{w:"b"}]}] yields "ab".
                        JSONArray item = words.getJSONObject(i).getJSONArray("cw");
                        JSONObject obj = item.getJSONObject(0);
                        temp.append(obj.getString("w"));
                    }

                } catch (final Exception e) {
                    e.printStackTrace();
                    // isLast keeps whatever was read before the failure, so an error thrown before
                    // "ls" is read reports false; the copy gives the inner Runnable an effectively
                    // final value.
                    final boolean isLastCopy = isLast;

                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                        @Override
                        public final void run() {
                            if (listener != null) {
                                listener.onError(isLastCopy, e);
                            }
                        }
                    });
                    return;
                }
                segmentMap.put(sn, temp.toString());
                StringBuffer sbFull = new StringBuffer();

                Iterator<String> it = segmentMap.keySet().iterator();

                while (it.hasNext()) {
                    sbFull.append(segmentMap.get(it.next()));
                }

                // The map is cleared right after joining, so each reported text covers only the
                // segments stored since the previous clear.
                segmentMap.clear();

                final String text = sbFull.toString();


                final boolean last = isLast;
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public final void run() {
                        if (listener != null) {
                            listener.onResult(text, last);
                        }
                    }
                });
            }
        });


    }

}
