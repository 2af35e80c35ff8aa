package com.meituan.banma.matrix.time;

/**
 * Time sync over SNTP against Android's public time server.
 */
public final class SntpTimeClient extends AbstractSyncTimeClient {
    public static final String CLIENT_TYPE = "sntp";
    public static final String NTP_HOST = "time.android.com";
    public static final int TIMEOUT_MS = 5000;

    @Override
    public void doSync() {
        SntpClient sntpClient = new SntpClient();
        long start = System.currentTimeMillis();
        if (sntpClient.requestTime(NTP_HOST, TIMEOUT_MS)) {
            onSyncSucceeded(sntpClient.clockOffset, sntpClient.ntpTime, CLIENT_TYPE, sntpClient.serverAddress,
                    sntpClient.roundTripDelay);
        } else {
            onSyncFailed("sntp request failed", CLIENT_TYPE, System.currentTimeMillis() - start);
        }
    }
}
