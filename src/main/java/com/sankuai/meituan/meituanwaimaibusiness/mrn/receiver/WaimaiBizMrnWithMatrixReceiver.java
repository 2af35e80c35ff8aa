/*
 * Forwards page-id changes from a tmatrix broadcast to a listener, but only for the MRN entry this
 * receiver was built with. The "data" extra holds JSON with type, page_id and mrn_entry. Only an
 * "enter" event whose entry matches reaches the listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class WaimaiBizMrnWithMatrixReceiver extends BroadcastReceiver {

    public static final String TMATRIX_CHANGE_PAGE_ID = "tmatrix_change_page_id";
    public static final String DATA = "data";
    public static final String TYPE = "type";
    public static final String ENTER = "enter";
    public static final String MRN_ENTRY = "mrn_entry";
    public static final String PAGE_ID = "page_id";

    static {
        Paladin.record(3212800082912801938L);
    }

    public PageChangeListener pageChangeListener;
    public String mrnEntry;

    /**
     * Both arguments are kept as given. mrnEntry is later compared with each event's mrn_entry to
     * filter events.
     */
    public WaimaiBizMrnWithMatrixReceiver(@NonNull PageChangeListener pageChangeListener, @NonNull String mrnEntry) {
        this.pageChangeListener = pageChangeListener;
        this.mrnEntry = mrnEntry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        // Both the action and a non-empty "data" extra are required, so empty payloads never reach
        // the parser.
        if (TMATRIX_CHANGE_PAGE_ID.equals(action) && !StringUtils2.isEmpty(intent.getStringExtra(DATA))) {
            String json = intent.getStringExtra(DATA);
            try {
                // A parse failure, or a null result from parsing the literal "null", throws inside
                // the try block. The catch only prints the stack trace.
                JSONObject dataObject = JSON.parseObject(json);
                String type = dataObject.getString(TYPE);
                String pageId = dataObject.getString(PAGE_ID);
                String matrixMrnEntry = dataObject.getString(MRN_ENTRY);
                // Events for other entries, or with no entry, are dropped. For example, with
                // mrnEntry "a", a payload with mrn_entry "b" returns here.
                if (StringUtils2.isEmpty(matrixMrnEntry) || !matrixMrnEntry.equals(this.mrnEntry)) {
                    return;
                }
                if (ENTER.equals(type) && pageChangeListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    // The map carries only the page id, under the same key as PAGE_ID. The value
                    // can be null if the JSON lacks page_id.
                    map.put("page_id", pageId);
                    pageChangeListener.onPageChanged(map);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface PageChangeListener {
        /**
         * By default, forwards to onPageIdChanged. An implementer can override either method, but
         * overriding this one bypasses onPageIdChanged.
         */
        default void onPageChanged(Map pageInfo) {
            onPageIdChanged(pageInfo);
        }

        /**
         * A no-op default, so an implementation that overrides neither method ignores page
         * changes.
         */
        default void onPageIdChanged(Map pageInfo) {
        }
    }
}
