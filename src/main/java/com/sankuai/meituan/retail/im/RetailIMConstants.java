/*
 * Holds string keys, numeric settings, and IM channel and session-type codes for retail IM, and
 * turns a message's channel into a session-type code with getSessionType. Channel and SessionType
 * are source-retention annotations used as namespaces for constants, so no annotation of theirs
 * exists at run time.
 */
package com.sankuai.meituan.retail.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RetailIMConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CHANNEL = "channel";
    public static final String CHAT_ID = "chatId";
    public static final String CHAT_SCENE_CODE = "chatSceneCode";
    public static final String CUSTOMER_AVATAR_URL = "https://images.example/avatar/customer.png";
    public static final String CTS = "cts";
    public static final int DEFAULT_STATUS = 2;
    public static final String IS_ONLINE = "isOnline";
    public static final String IS_STANDARD_IM_URL = "isStandardImUrl";
    public static final String JINGLI_AVATAR_URL = "https://images.example/avatar/manager.png";
    public static final String OFFLINE_PUSH = "offline_push";
    public static final String ONLINE_PUSH = "online_push";
    public static final int PAGE_SIZE = 50;
    public static final String PLATFORM_ANDROID = "android";
    public static final String PUB_KF_UID = "pub_kf_uid";
    public static final int RETRY_COUNT = 3;
    public static final String SESSION_ID = "sessionId";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_VIDEO = "video";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Channel {
        public static final short ANONYMOUS_CHAT_CHANNEL = 1038;
        public static final short BD_CHAT_CHANNEL = 1016;
        public static final short FANS_GROUP_CHAT_CHANNEL = 1029;
        public static final short GROUP_CHAT_CHANNEL = 1027;
        /**
         * The only negative channel code; getSessionType maps it to 0, as it does BD_CHAT_CHANNEL.
         */
        public static final short PLATFORM_CHANNEL = -10;
        public static final short WM_CHAT_CHANNEL = 1001;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SessionType {
        public static final int ANONYMOUS_CHAT_TYPE = 4;
        public static final int FANS_GROUP_CHAT_TYPE = 2;
        public static final int GROUP_CHAT_TYPE = 3;
        public static final int WM_CHAT_TYPE = 1;
    }

    static {
        Paladin.record(-1117919296639678699L);
    }

    /**
     * Maps channels to session types: 1027 gives 3, 1029 gives 2, 1038 gives 4 and 1001 gives 1.
     * Every other channel, such as 1016 or -10, gives 0, which no SessionType constant uses. The
     * message must be non-null, since getChannel is called on it directly.
     */
    public static int getSessionType(IMMessage message) {
        int sessionType;
        Object[] objArr = {message};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "355a2f787c47297eca79ccb25d10c186", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "355a2f787c47297eca79ccb25d10c186")).intValue();
        }
        // The literals compared below equal the Channel constants, so changing a constant does not
        // change this mapping.
        short channel = message.getChannel();
        if (channel == 1027) {
            sessionType = 3;
        } else if (channel == 1029) {
            sessionType = 2;
        } else if (channel == 1038) {
            sessionType = 4;
        } else if (channel != 1001) {
            return 0;
        } else {
            sessionType = 1;
        }
        return sessionType;
    }
}
