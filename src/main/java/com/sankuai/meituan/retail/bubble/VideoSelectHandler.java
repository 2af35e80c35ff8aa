/*
 * Turns the result intent of a video selection into a refresh of the "productVideo" item through
 * an EditItemManager. handleVideoIntent rejects a null intent, an intent without extras or a null
 * manager. handleVideoResult then reads the start type and sends either the selected video JSON or
 * a delete action in a map. The boolean result tells the caller whether the intent carried
 * video-related extras.
 */
package com.sankuai.meituan.retail.bubble;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;

import java.util.HashMap;
import java.util.Map;

public final class VideoSelectHandler {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_SELECT_VIDEO_JSON = "select_video_json_key";
    public static final String ACTION_KEY = "action";
    public static final String ACTION_SELECT_VIDEO = "selectVideo";
    public static final String ACTION_DELETE_VIDEO = "deleteVideo";

    static {
        Paladin.record(9056051186514208110L);
    }

    public boolean handleVideoIntent(Intent intent, EditItemManager manager) {
        Object[] objArr = {intent, manager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6e989acbe5de32e9ec691ab99a24498", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6e989acbe5de32e9ec691ab99a24498")).booleanValue();
        } else if (intent == null || intent.getExtras() == null || manager == null) {
            return false;
        } else {
            return handleVideoResult(intent, manager);
        }
    }

    private boolean handleVideoResult(Intent intent, EditItemManager manager) {
        Object[] objArr = {intent, manager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6f44d5c399a6bb04ddf4ac027846a87", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6f44d5c399a6bb04ddf4ac027846a87")).booleanValue();
        }
        // The intent counts as handled when either key is present, even if the start type then
        // matches neither case. For example, start type 0, which is the default when the key is
        // absent, returns true without any refresh.
        if (intent.getExtras().containsKey(KEY_SELECT_VIDEO_JSON) || intent.getExtras().containsKey("is_back_start_type")) {
            int startType = IntentExtras.getIntExtra(intent, "is_back_start_type", 0);
            Map<String, Object> map = new HashMap<>();
            switch (startType) {
                // Start type 3 sends the select action with the video JSON, using an empty string
                // when that extra is missing.
                case 3:
                    String select_video_json = intent.getExtras().getString(KEY_SELECT_VIDEO_JSON, "");
                    map.put(ACTION_KEY, ACTION_SELECT_VIDEO);
                    map.put(KEY_SELECT_VIDEO_JSON, select_video_json);
                    manager.refreshItem("productVideo", map);
                    break;
                // Start type 4 sends only the delete action, with no JSON.
                case 4:
                    map.put(ACTION_KEY, ACTION_DELETE_VIDEO);
                    manager.refreshItem("productVideo", map);
                    break;
            }
            return true;
        } else {
            return false;
        }
    }
}
