/*
 * Groups protocol-wide numeric codes: socket buffer sizes, device and platform markers, and nested
 * classes that each hold one family of enumerated values. The nested classes are non-static inner
 * classes, but their members are static final constants, so they are read as
 * ProtoConst.NetType.NET_WIFI without any instance.
 */
package com.sankuai.xm.base.proto.protobase;

public class ProtoConst {

    /**
     * 128 * 1024 is 131072 bytes for UDP and 256 * 1024 is 262144 bytes for TCP, both evaluated at
     * compile time as int.
     */
    public static final int PROTO_UDP_BUFFER_SIZE = 128 * 1024;
    public static final int PROTO_TCP_BUFFER_SIZE = 256 * 1024;

    /**
     * PC and APP hold the same numbers as DeviceType.DEVICE_TYPE_PC (4) and DEVICE_TYPE_APP (1),
     * but as byte rather than short.
     */
    public static final byte PC = 4;
    public static final byte APP = 1;

    public class Gender {
        public static final int GENDER_MALE = 1;//男
        public static final int GENDER_FEMALE = 2;//女
    }

    public class NetType {
        /**
         * NET_UNKNOWN is -1, kept apart from NET_NONE at 0, so an undetermined network and no
         * network are distinct codes.
         */
        public static final int NET_UNKNOWN = -1;
        public static final int NET_NONE = 0;
        public static final int NET_WIFI = 1;
        public static final int NET_2G = 2;
        public static final int NET_3G = 3;
        public static final int NET_4G = 4;
        public static final int NET_5G = 5;
    }

    public class IspType {
        public static final int ISP_UNKNOWN = 0;
        public static final int ISP_CTL = 1;//中国电信
        public static final int ISP_CNC = 2;//中国联通
        public static final int ISP_MOBILE = 3;//中国移动
        public static final int ISP_EDU = 4;//中国教育网
    }

    public class OrderType {
        public static final int DESC = 0;
        public static final int AESC = 1;
    }

    public class CryptType {
        public static final short NO_CIPHER = 0;
        public static final short AES = 1;
        public static final short RSA = 2;
        public static final short RC4 = 3;
        public static final short BASE64 = 4;
        public static final short AES_CTR = 5;

    }

    /**
     * These numbers differ from VCardMsgType.PubSubype: there SUB is 1 and SYS is 2, while here
     * SYS is 1 and SUB is 2, so the two sets cannot be swapped for each other.
     */
    public class PubAccountType {
        public static final int SYS = 1;
        public static final int SUB = 2;
        public static final int KF = 3;
    }

    // 操作系统类型
    public static final int ANDROID = 1;
    public static final int WINDOWS = 4;
    public static final int MAC = 5;

    public class ProtoVersion {
        public static final short VERSION_0 = 0;
    }

    /**
     * 消息的方向
     */
    public class MsgDirection {
        public static final byte UP = 1;        //上行
        public static final byte DOWN = 2;      //下行
    }

    public class CRMsgType {
        public static final int CR_MSG_TYPE_TEXT = 1;
        public static final int CR_MSG_TYPE_FACE = 2;
        public static final int CR_MSG_TYPE_LIKE = 3;
        public static final int CR_MSG_TYPE_CUSTOM = 100;
        /**
         * Notice codes reuse 1, 2 and 100 from the message type codes, so a value alone does not
         * tell a message type from a notice type.
         */
        public static final int CR_NOTICE_ENTER = 1;
        public static final int CR_NOTICE_QUIT = 2;
        public static final int CR_NOTICE_CUSTOM = 100;
    }

    public class MsgPriorityType {
        public static final short MSG_PRIORITY_1 = 1;
        public static final short MSG_PRIORITY_10 = 10;
        public static final short MSG_PRIORITY_50 = 50;
        public static final short MSG_PRIORITY_100 = 100;
    }

    public class TTPushType {
        public static final byte PUB_TT_PUSH_ALL = 1;          //所有人
        public static final byte PUB_TT_PUSH_ONLINE = 2;          //在线
    }

    //设备类型
    public class DeviceType {
        public static final short DEVICE_TYPE_APP = 0x1;          //APP
        public static final short DEVICE_TYPE_WEB = 0x2;          //WEB
        public static final short DEVICE_TYPE_PC = 0x4;          //PC
        /**
         * Each device type is a distinct bit, so ALL is 1 | 2 | 4 = 7, and a mask can be tested
         * with (mask & DEVICE_TYPE_WEB) != 0.
         */
        public static final short DEVICE_TYPE_ALL = DEVICE_TYPE_APP | DEVICE_TYPE_WEB | DEVICE_TYPE_PC; //所有
    }

    public class VCardMsgType {
        public class Type {
            public static final short TYPE_IM = 1;
            public static final short TYPE_PUB = 2;
        }

        public class IMSubtype {
            public static final short IM_PERSONAL = 1;
            public static final short IM_GROUP = 2;
        }

        public class PubSubype {
            public static final short PUB_SUB = 1;          //订阅号
            public static final short PUB_SYS = 2;          //系统号
            public static final short PUB_KF = 3;          //客服
        }
    }
}
