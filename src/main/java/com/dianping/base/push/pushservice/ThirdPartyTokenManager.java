// Stand-in for the DP push SDK's vendor-token store (outside code no registry serves; not the original): keeps the chosen vendor channel and each channel's token in the push preferences; nothing is sent to a server.
package com.dianping.base.push.pushservice;

import android.content.Context;

public final class ThirdPartyTokenManager {
    public static final String TAG = "ThirdPartyTokenManager";

    private ThirdPartyTokenManager() {
    }

    /** Records which vendor channel carries the pushes. */
    public static void saveThirdChannel(Context context, int channel) {
        try {
            Preferences.getDefault(context).setInt(Preferences.K_PUSHCHANNEL, channel);
        } catch (Exception e) {
            Log.e(TAG, "saveThirdChannel", e);
        }
    }

    /** The token stored for the channel, or "" when there is none. */
    public static String getThirdToken(Context context, int channel) {
        try {
            return Preferences.getDefault(context).getString(tokenKey(channel), "");
        } catch (Exception e) {
            Log.e(TAG, "getThirdToken", e);
            return "";
        }
    }

    /** Stores the token a vendor SDK handed out for the channel. */
    public static void bindToken(Context context, int channel, String token) {
        try {
            Preferences.getDefault(context).setString(tokenKey(channel), token);
        } catch (Exception e) {
            Log.e(TAG, "bindToken", e);
        }
    }

    private static String tokenKey(int channel) {
        switch (channel) {
            case StatisticsProtocol.PUSH_CHANNEL_HW:
                return Preferences.K_HWPUSHTOKEN;
            case StatisticsProtocol.PUSH_CHANNEL_HONOR:
                return Preferences.K_HONORTOKEN;
            case StatisticsProtocol.PUSH_CHANNEL_OPPO:
                return Preferences.K_OPUSHID;
            case StatisticsProtocol.PUSH_CHANNEL_VIVO:
                return Preferences.K_VIVOPUSHID;
            case StatisticsProtocol.PUSH_CHANNEL_MZ:
                return Preferences.K_MZPUSHID;
            case StatisticsProtocol.PUSH_CHANNEL_MI:
                return Preferences.K_MIPUSHREGID;
            case StatisticsProtocol.PUSH_CHANNEL_FCM:
                return Preferences.K_FCMTOKEN;
            default:
                return Preferences.K_REMOTE_THIRDTOKEN + channel;
        }
    }
}
