// Stand-in for the channel library's com.meituan.android.common.channel.ChannelReader (not served by a registry; not the original): the channel info is the one the Walle tool writes into the APK, read through WalleChannelReader.
package com.meituan.android.common.channel;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

public final class ChannelReader {

    private ChannelReader() {
    }

    /** The value under key (e.g. "mthash") in the APK's channel info, or null when the APK carries none. */
    public static String getChannelInfo(Context context, String key) {
        return WalleChannelReader.get(context, key);
    }
}
