package com.sankuai.meituan.mtliveqos.common;

/**
 * Constants of the live QoS reports: what kind of live/VOD session a statistic belongs to, which
 * engine produced it, the decode type, and named live events. getName() is the value written into
 * the reports.
 */
public final class LiveConstant {

    private LiveConstant() {
    }

    public enum MTLiveType {
        UNKNOWN, PLAY, LIVE, VOD, AUDIO_CALL, VIDEO_CALL, VOICE_CHAT_ROOM;

        public String getName() {
            return name();
        }
    }

    public enum MetricSource {
        UNKNOW, MLVB, STREAM_LAKE, TCRC, ANDROID_VOD_PLAYER, KS_VOD_PLAYER, MT_VOD_PLAYER, TX_VOD_PLAYER;

        public String getName() {
            return name();
        }
    }

    public enum MTLiveDecodeType {
        HARDWARE, SOFTWARE;

        public String getName() {
            return name();
        }
    }

    public enum LiveEvent {
        MTLIVE_EVENT_SYNC_CLOCK;

        public String getName() {
            return name();
        }
    }
}
