package com.sankuai.android.share.interfaces;

/**
 * A started share. ShareType names the share channels; each carries the single-bit channel id
 * the share library uses (128 WeChat friend, 256 WeChat Moments, 512 QQ, 2 QZone, ...).
 */
public interface IShareBase {

    enum ShareType {
        SINA_WEIBO(1),
        QZONE(2),
        SMS(32),
        EMAIL(64),
        WEIXIN_FRIEDN(128),
        WEIXIN_CIRCLE(256),
        QQ(512),
        MORE_SHARE(1024),
        COPY(2048),
        PASSWORD(4096),
        POSTER(8192),
        FEEDBACK(16384),
        MICAR(32768),
        REPORT(65536),
        WEIXIN_MINI_PROGRAM(131072),
        CUSTOM(262144),
        SCREENSHOT_DOWNLOAD(524288),
        NOCHANNELAVAILABLE(0),
        INVALID(-1);

        private final int channelId;

        ShareType(int channelId) {
            this.channelId = channelId;
        }

        public int getChannelId() {
            return channelId;
        }

        /**
         * @return the type with that channel id, or null for an unknown id
         */
        public static ShareType getShareType(int channelId) {
            for (ShareType type : values()) {
                if (type.channelId == channelId) {
                    return type;
                }
            }
            return null;
        }
    }
}
