/*
 * Declares service ids as short constants, with no state or methods. The prefix comments group ids
 * by family, such as 201 for messages, 301 for push and 401 for the enterprise service. Every
 * value in the class is distinct.
 */
package com.sankuai.xm.protobase;

public class ProtoSvid {
    /**
     * 30000 is below 32767, the largest short, so it needs no cast.
     */
    public static final short SVID_BASE 				= 30000;

    public static final short SVID_DEAMON 				= 1;
    public static final short SVID_LVS 					= 2;
    public static final short SVID_LOGIN 				= 3;
    public static final short SVID_ROUTER 				= 4;
    public static final short SVID_BRIDGE 				= 5;
    public static final short SVID_ONLINE_W 			= 6;
    /**
     * 10 follows 6, so 7 to 9 are not used by these low ids.
     */
    public static final short SVID_CONSOLEPROXY     = 10;

    //============================================================>>

    // 201 xxxx 消息服务 -- 以201字头开始
    public static final short SVID_MSG 					= 201;
    public static final short SVID_MSG_LOGIC            = 202;

    // 301 xxxx 推送服务 -- 以301字头开始
    public static final short SVID_PUSH					= 301;
    public static final short SVID_PUSH_PROXY           = 302;

    // 401 xxxx 企业号服务 -- 以401字头开始
    public static final short SVID_IM                   = 401;

    // 601 xxxx 机器人服务 -- 以601字头开始
    public static final short SVID_ZNYJ                 = 601;
    public static final short SVID_ZNYJ_MANAGER         = 602;

    // 701 xxxx 监控服务 -- 以701字头开始
    public static final short SVID_MONITOR = 701;

    // 801 xxxx 组织架构 -- 以801字头开始
    public static final short SVID_CORP = 801;


    /**
     * 410, 415 and 420 fall in the same 4xx range as SVID_IM (401), although they are declared
     * after the 7xx and 8xx ids.
     */
    public static final short SVID_PUB                  = 410;
    public static final short SVID_KEFU                 = 415;

    public static final short SVID_CHATROOM             = 420;


    // 99 xxxx 统一认证 -- 以99字头开始
    public static final short SVID_UAUTH				= 99;

    // 1101 xxxx dsvc -- 以1101字头开始
    public static final short SVID_DATA_SVC            = 1101;

    //1001 xxxx MProxy
    public static final short SVID_MPROXY                     = 1001;

    //1002 xxxx MSession
    public static final short SVID_MSESSION                   = 1002;

    //1003 xxxx MGroup
    public static final short SVID_MGROUP                    = 1003;

    //MGTP业务推送，投递MGTP服务
    public static final short SVID_MEITUAN_PUSH          = 1200+1;

    //BaseSvc push业务，投递Base服务
    public static final short SVID_MEITUAN_PUSH_SVC          = 1200+2;

    // 直播 1100 xxxx
    public static final short SVID_VLIVE                    = 1100;
    /**
     * 1099 and 1085 are declared after 1100 but are smaller than it. The MEITUAN_PUSH ids above
     * are the constant expressions 1200+1 and 1200+2, so they compile to 1201 and 1202 with no
     * cast.
     */
    public static final short SVID_VLIVEMGR                 = 1099;
    public static final short SVID_VLSAT                 = 1085;
}
