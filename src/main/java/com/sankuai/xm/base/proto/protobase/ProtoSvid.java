/*
 * Defines short service identifiers, with SVID_BASE kept well apart from the small values that
 * identify individual services.
 */
package com.sankuai.xm.base.proto.protobase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ProtoSvid {
    /**
     * At 30000 this value is far above every other identifier here and still below 32767, the
     * largest short.
     */
    public static final short SVID_BASE = 30000;// 基础服务

    public static final short SVID_LVS = 2;
    public static final short SVID_LOGIN = 3;
    public static final short SVID_CALL_SIGNAL = 12;    //Call信令

    public static final short SVID_IM = 401;
    public static final short SVID_PUB = 410;           // 公众号
    public static final short SVID_CHATROOM = 420;      // 聊天室

    public static final short SVID_CORP = 801; // Corp服务
    public static final short SVID_DATA_SVC = 1101;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2366574691241422065L);
    }
}
