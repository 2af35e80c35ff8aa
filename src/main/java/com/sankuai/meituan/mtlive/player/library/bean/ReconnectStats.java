/*
 * Records live-stream reconnection as rounds, each holding its own start, end, outcome and reason
 * plus a list of individual attempts. A round is opened first, and attempts are then appended to
 * the newest round. Finishing acts on the last attempt and the last round only, and with no round
 * the attempt calls do nothing. closeRound ends a still-open round and its last open attempt as
 * failed. fillReport adds the whole list as JSON under RECONNECT after the base entries.
 */
package com.sankuai.meituan.mtlive.player.library.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ReconnectStats extends PlaybackMetrics {
    public static final String RECONNECT = "MT_LIVE_RECONNECT";
    /**
     * Stays null until the first round starts, so fillReport adds no RECONNECT entry before then.
     */
    public List<ReconnectRound> rounds = null;

    /**
     * A zero startTime or endTime means unset; closeRound treats endTime <= 0 as still open.
     */
    public static class ReconnectAttempt {
        @SerializedName("start")
        public long startTime;

        @SerializedName("end")
        public long endTime;

        @SerializedName("success")
        public boolean success;

        @SerializedName("errorCode")
        public int errorCode;

        @SerializedName("reason")
        public int reason;

        public ReconnectAttempt(long timeStamp, int reason) {
            startTime = timeStamp;
            this.reason = reason;
        }

        public final void finish(long timeStamp, boolean success, int errorCode) {
            endTime = timeStamp;
            this.success = success;
            this.errorCode = errorCode;
        }
    }

    /**
     * Serialized with its own fields plus "details", which holds the nested attempt list.
     */
    public static final class ReconnectRound extends ReconnectAttempt {
        @SerializedName("details")
        public List<ReconnectAttempt> attempts = new ArrayList<>();

        public ReconnectRound(long timeStamp, int reason) {
            super(timeStamp, reason);
        }
    }

    /**
     * 开始一轮重连，这一轮重连可能会有多次重连尝试
     */
    private void startRound(long timeStamp, int reason) {
        if (rounds == null) {
            rounds = new ArrayList<>();
        }
        ReconnectRound round = new ReconnectRound(timeStamp, reason);
        rounds.add(round);
    }

    /**
     * Finishes the last attempt and then its round with the same time, result and error, so a
     * round's outcome mirrors its final attempt.
     */
    public final void finishReconnect(long timeStamp, boolean isSuccess, int error) {
        finishAttempt(timeStamp, isSuccess, error);
        if (rounds != null && rounds.size() > 0) {
            ReconnectRound round = rounds.get(rounds.size() - 1);
            round.finish(timeStamp, isSuccess, error);
        }
    }

    private void startAttempt(long timestamp, int reason) {
        if (rounds != null && rounds.size() > 0) {
            ReconnectRound round = rounds.get(rounds.size() - 1);
            // The list starts non-null but is public and may be replaced, so it is recreated here
            // if null.
            if (round.attempts == null) {
                round.attempts = new ArrayList<>();
            }
            round.attempts.add(new ReconnectAttempt(timestamp, reason));
        }
    }

    public final void finishAttempt(long endTime, boolean isSuccess, int error) {
        if (rounds != null && rounds.size() > 0) {
            ReconnectRound round = rounds.get(rounds.size() - 1);
            if (round.attempts != null && round.attempts.size() > 0) {
                round.attempts.get(round.attempts.size() - 1).finish(endTime, isSuccess, error);
            }
        }
    }

    private void closeRound(long endTime, int error) {
        if (rounds != null && rounds.size() > 0) {
            ReconnectRound round = rounds.get(rounds.size() - 1);
            // Acts only on a round that started and has not been finished; a round already ended
            // by finishReconnect is left as it was.
            if (round.startTime > 0 && round.endTime <= 0) {
                if (round.attempts != null && round.attempts.size() > 0) {
                    ReconnectAttempt attempt = round.attempts.get(round.attempts.size() - 1);
                    // The open attempt gets the same end time and error as the round, with success
                    // false.
                    if (attempt.startTime > 0 && attempt.endTime <= 0) {
                        attempt.finish(endTime, false, error);
                    }
                }
                round.finish(endTime, false, error);
            }
        }
    }

    @Override
    public final void fillReport(HashMap<String, Object> items, HashMap<String, String> details) {
        super.fillReport(items, details);
        if (rounds != null) {
            // Attempts appear nested inside each round under "details".
            details.put(RECONNECT, toJson(rounds));
        }
    }

}
