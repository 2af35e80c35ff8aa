/*
 * Maps the two Bluetooth device sound types, connect and disconnect, to android.resource URIs.
 * Each URI joins the app's package name with a raw resource id. A SoundItem for the type is then
 * handed to the MediaService singleton to play.
 */
package com.sankuai.meituan.print.connect.music;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.common.PrintLogger;

public final class MusicPlayerUtil {

    public static final int[] SOUND_RES_IDS = new int[]{
            R.raw.bt_device_disconnect,
            R.raw.bt_device_connect};

    /**
     * Computed during class initialization, so PrintSDK must already hold a config with a context
     * before this class is first touched.
     */
    public static final String PACKAGE_NAME = PrintSDK.getInstance().getConfig().getContext().getPackageName();

    public static final String RESOURCE_URI_PREFIX = "android.resource://" + PACKAGE_NAME + "/";

    public interface SoundType2 {
        int CONNECT = 10;
        int DISCONNECT = 60;
    }

    private static void playSound(int soundType) {
        PrintLogger.debugWithTag("MusicPlayerUtil", "soundType: " + soundType);
        MediaService.getInstance().play(new SoundItem(soundType, getSoundUri(soundType)));
    }

    // Unknown sound types have no resource and yield null
    private static String getSoundUri(int soundType) {
        int[] resIds = SOUND_RES_IDS;
        // Index 1 holds the connect resource and index 0 the disconnect resource; for example,
        // type 60 yields the prefix followed by the disconnect id.
        return soundType != SoundType2.CONNECT
                ? soundType != SoundType2.DISCONNECT ? null : RESOURCE_URI_PREFIX + resIds[0]
                : RESOURCE_URI_PREFIX + resIds[1];
    }
}
