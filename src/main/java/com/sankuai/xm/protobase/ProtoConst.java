/*
 * Collects protocol-wide numeric codes: four buffer and pool sizes at top level, then nested
 * classes grouping codes by topic (platform, gender, network, carrier, sort order, cipher, public
 * account type, message direction, login transport, call role, type and status, kick reasons and
 * region codes). The packet size is 65536 bytes (64 KiB); the TCP buffer is four packets (262144)
 * and the UDP buffer two (131072). The nested classes hold only compile-time constants, so a value
 * such as ProtoConst.OS.ANDROID is read without creating any instance. Value types differ by
 * group: int, short or byte.
 */
package com.sankuai.xm.protobase;

/**
 * <pre>
 * protobase关于常量的定义
 * </pre>
 */
public class ProtoConst {
    /** 协议包大小*/
    public static final int PROTO_PACKET_SIZE = 65536;
    /** 池大小*/
    public static final int PROTO_POOL_SIZE = 1024;
    /** TCP缓冲区大小*/
    public static final int PROTO_TCP_BUFFER_SIZE = 262144;
    /** UDP缓冲区大小*/
    public static final int PROTO_UDP_BUFFER_SIZE = 131072;

    /** 有关OS平台的常量定义*/
    public class OS {
        /** android平台*/
        public static final int ANDROID = 1;
        /** ios平台*/
        public static final int IOS = 2;
        /** WEB平台*/
        public static final int WEB = 3;
        /** WINDOWS平台*/
        public static final int WINDOWS = 4;
        /** MAC平台*/
        public static final int MAC = 5;
    }

    /** 性别的常量定义*/
    public class Gender {
        /** 男性*/
        public static final int GENDER_MALE   = 1;
        /** 女性*/
        public static final int GENDER_FEMALE = 2;
    }

    /**
     * Unknown is -1 so it stays apart from 0, which means no network; the mobile generations rise
     * with their number, so NET_4G (4) compares greater than NET_2G (2).
     */
    public class NetType {
        /** 未知网络*/
        public static final int NET_UNKNOWN = -1;
        /** 无网络*/
        public static final int NET_NONE = 0;
        /** WIFI网络*/
        public static final int NET_WIFI = 1;
        /** 2g网络*/
        public static final int NET_2G   = 2;
        /** 3g网络*/
        public static final int NET_3G   = 3;
        /** 4g网络*/
        public static final int NET_4G   = 4;
    }

    /**
     * Unlike NetType, the unknown value here is 0 rather than -1, so a zero carrier field reads as
     * unknown.
     */
    public class IspType {
        /** 未知运营商*/
        public static final int ISP_UNKNOWN = 0;
        /** 电信*/
        public static final int ISP_CTL     = 1;
        /** 联通*/
        public static final int ISP_CNC     = 2;
        /** 移动*/
        public static final int ISP_MOBILE  = 3;
        /** 教育网*/
        public static final int ISP_EDU     = 4;
    }

    /** 有关排序的常量定义*/
    public class OrderType {
        /** 降序定义*/
        public static final int DESC = 0;
        /** 升序定义*/
        public static final int AESC = 1;
    }

    /** 有关加密类型的常量定义*/
    public class CipherType {
        /** 不加密*/
        public static final short NO_CIPHER = 0;
        /** 业务数据aes加密*/
        public static final short AES       = 1;
        /** 业务数据rsa加密*/
        public static final short RSA       = 2;
        /** 业务数据rc4加密*/
        public static final short RC4       = 3;
        /** 业务数据base64编码*/
        public static final short BASE64    = 4;
    }

    /** 公众号类型*/
    public class PubAccountType {
        /**
         * Codes start at 1 and no constant is 0, so a zero value matches no account type.
         */
        public static final int SYS     = 1;  // 系统公众号
        public static final int SUB     = 2;  // 订阅公众号
        public static final int KF      = 3;  // 客服公众号
    }

    /** 消息方向*/
    public class MsgDirection {
        /**
         * Declared as byte, so both values fit a one-byte direction field.
         */
        public static final byte UP    = 1; // 上行消息
        public static final byte DOWN  = 2; // 下行消息
    }

    /**
     * Short-typed values 1 to 3, one per connection transport.
     */
    public class LoginType {
        public static final short TCP_LOGIN     = 1; // TCP长链接登录
        public static final short WS_LOGIN      = 2; // WS长链接登录
        public static final short WSS_LOGIN     = 3; // WSS长链接登录
    }

    /**
     * Role and call-type codes both use the values 1 and 2, so only the field a value came from
     * tells which meaning applies.
     */
    public class CallMsgRole {
        public static final int CALLER   = 1; // 呼叫方
        public static final int CALLEE   = 2; // 被呼方
    }

    public class CallMsgType {
        public static final int AUDIO    = 1; // 音频通话
        public static final int VIDEO    = 2; // 视频通话
    }

    /**
     * CONNECTED (1) is the only code for an answered call; 2 to 6 each record a way the call ended
     * or failed to connect.
     */
    public class CallMsgStatus {
        public static final int CONNECTED       = 1; // 通话连接成功
        public static final int HANGUP_BY_CALLER     = 2; // 呼叫方挂断
        public static final int HANGUP_BY_CALLEE     = 3; // 被呼方挂断
        public static final int TIMEOUT         = 4; // 通话超时，没有接通
        public static final int BUSY            = 5; // 忙线
        public static final int LOSS            = 6; // 丢失
    }

    /** kick possibility*/
    public class KickOff {
        /**
         * Each reason is a single bit, so reasons combine with OR and are tested with AND:
         * KICK_MULTI | KICK_HACK is 1 + 2 = 3, and all four together give 15. The shifts are int
         * constant expressions small enough for a short, so no cast is needed.
         */
        public static final short KICK_MULTI   = (1 << 0); //多点登录
        public static final short KICK_HACK    = (1 << 1); //被HACK或者IP异常
        public static final short KICK_MULTI_IN_SAME_ROUTE = (1 << 2); //同路由下多点登录
        public static final short KICK_WITH_SAME_DEVICE = (1 << 3); //相同设备登录
    }


    /**
     * Each code has six digits with the last four zero, one per province-level region, for example
     * 110000 for Beijing and 440000 for Guangdong.
     */
    public class CityID {
        public static final int CITYID_BEIJING      = 110000; //北京
        public static final int CITYID_TIANJIN      = 120000; //天津
        public static final int CITYID_HEBEI        = 130000; //河北
        public static final int CITYID_SHANXI       = 140000; //山西
        public static final int CITYID_NEIMENGGU    = 150000; //内蒙古
        public static final int CITYID_LIAONING     = 210000; //辽宁
        public static final int CITYID_JILIN        = 220000; //吉林
        public static final int CITYID_HEILONGJIANG = 230000; //黑龙江
        public static final int CITYID_SHANGHAI     = 310000; //上海
        public static final int CITYID_JIANGSU      = 320000; //江苏
        public static final int CITYID_ZHEJIANG     = 330000; //浙江
        public static final int CITYID_ANHUI        = 340000; //安徽
        public static final int CITYID_FUJIAN       = 350000; //福建
        public static final int CITYID_JIANGXI      = 360000; //江西
        public static final int CITYID_SHANDONG     = 370000; //山东
        public static final int CITYID_HENAN        = 410000; //河南
        public static final int CITYID_HUBEI        = 420000; //湖北
        public static final int CITYID_HUNAN        = 430000; //湖南
        public static final int CITYID_GUANGDONG    = 440000; //广东
        public static final int CITYID_GUANGXI      = 450000; //广西
        public static final int CITYID_HAINAN       = 460000; //海南
        public static final int CITYID_CHONGQING    = 500000; //重庆
        public static final int CITYID_SICHUAN      = 510000; //四川
        public static final int CITYID_GUIZHOU      = 520000; //贵州
        public static final int CITYID_YUNNAN       = 530000; //云南
        public static final int CITYID_XIZANG       = 540000; //西藏
        /**
         * Separate from CITYID_SHANXI (140000); the two names differ only in the trailing 2, so
         * check the number when choosing one.
         */
        public static final int CITYID_SHANXI2      = 610000; //陕西
        public static final int CITYID_GANSU        = 620000; //甘肃
        public static final int CITYID_QINGHAI      = 630000; //青海
        public static final int CITYID_NINGXIA      = 640000; //宁夏
        public static final int CITYID_XINJIANG     = 650000; //新疆
        public static final int CITYID_TAIWAN       = 710000; //台湾
        public static final int CITYID_XIANGGANG    = 810000; //香港
        public static final int CITYID_AOMEN        = 820000; //澳门
    }
}
