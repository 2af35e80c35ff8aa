/*
 * Constants shared across the sound package: string keys, request codes numbered 1001 to 1004,
 * event ids and names, and a default value. SoundManager2 stores the style index under
 * SOUND_TYPE_INDEX_KEY.
 */
package com.sankuai.wme.sound;

public interface SoundKeys {
    String SOUND_TYPE_INDEX_KEY = "KEY_SOUND_TYPE_INDEX";
    String SOUND_URI_KEY = "KEY_SOUND_URI";
    String SET_SOUND_MAX_KEY = "KEY_SET_SOUND_MAX";

    int REQUEST_ADD_SOUND = 1002;
    int REQUEST_REMOVE_SOUND = 1003;
    int REQUEST_PLAY_SOUND = 1004;
    int REQUEST_PICK_SOUND = 1001;

    String ORDER_SOUND_EVENT_ID = "30000039";
    String VIBRATE_KEY = "vibrate";


    String SHOW_SETTING_GUIDES_KEY = "KEY_SHOW_SETTING_GUIDES";
    String SHOW_SETTING_GUIDES_TIMES_KEY = "KEY_SHOW_SETTING_GUIDES_TIMES";
    String LOOP_DIALOG_EVENT_NAME = "click_music_loop_dialog";
    String SHOW_GUIDE_EVENT_ID = "30000003";
    int DEFAULT_SOUND_VALUE = 1;
}
