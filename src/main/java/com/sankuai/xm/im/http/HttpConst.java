/*
 * Holds the relative paths of the IM HTTP endpoints for sending messages, pulling recent and
 * history messages, chat lists, unread counts, receipts and group info, and turns any of them into
 * a full URL. Callers pass one of these constants to getUrl, after formatting it first if it has
 * placeholders, and getUrl prefixes the current HTTP host from HostManager.
 */
package com.sankuai.xm.im.http;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.network.setting.HostManager;

public class HttpConst {

    //发送到服务器的消息
    public static final String URL_SEND_MSG = "/sdk/socket/message";

    //发送个人消息
    public static final String URL_SEND_PEER_MSG = "/uinfo/api/v1/msg/link";
    //发送群消息
    public static final String URL_SEND_GROUP_MSG = "/ginfo/api/v1/msg/link";

    //公共号相关urls
    public static final String URL_GET_PUBINFO = "/pubinfo/info/v1/get/simple";
    public static final String URL_SEND_PUB_MSG = "/pubapi/user/v1/share";

    //获取昵称，头像等属性
    public static final String URL_GET_UINFO = "/uinfo/api/v1/user/get";
    //拉取单聊最近消息
    public static final String URL_GET_NEW_PERSONAL_MSG = "/msg/api/chat/v1/recent/1v1";
    //拉取群聊最近消息
    public static final String URL_GET_NEW_GRP_MSG = "/msg/api/chat/v1/recent/group";

    //发消息之后查询是否到达服务端
    public static final String URL_GET_IM_MSG_SEND_RES = "/msg/api/chat/v3/message/exist";
    public static final String URL_GET_PUB_MSG_SEND_RES = "/msg/api/pub/v3/message/exist";

    //拉取公众号最近消息
    public static final String URL_GET_NEW_PUB_MSG = "/msg/api/pub/v1/recent/chat";

    //获取对端未读数
    public static final String URL_GET_OPPOSITE_UNREAD = "/msg/api/read/v1/opposite/im/unread/bothchats";

    //获取群及pub对端未读数
    public static final String URL_GET_GROUP_OPPOSITE_UNREAD = "/receipt/api/v1/group/list";
    public static final String URL_GET_PUB_OPPOSITE_UNREAD = "/pubread/v1/user/chat/opposite/getReadList";
    public static final String URL_GET_PUB_OPPOSITE_UNREAD_APPID = "/pubread/v1/user/chat/opposite/getReadListByAppId";

    // 获取上一条普通消息
    public static final String URL_GET_LAST_PUB_NORMAL_MESSAGE = "/msg/api/pub/v3/message/previous";
    public static final String URL_GET_LAST_IM_NORMAL_MESSAGE = "/msg/api/chat/v3/message/previous";

    public static final String URL_GET_HISTORY_MSG_BY_RANGE = "/msg/api/chat/v3/history/channel/range";
    public static final String URL_GET_HISTORY_PUB_MSG_BY_RANGE = "/msg/api/pub/v3/history/chat/range";


    public static final String URL_GET_HISTORY_IM_REVERSE_MSG_BY_MSG_ID = "/msg/api/chat/v1/history/reverse/byid";
    public static final String URL_GET_HISTORY_PUB_REVERSE_MSG_BY_MSG_ID = "/msg/api/pub/v1/history/chat/reverse/byid";
    public static final String URL_GET_HISTORY_MSG_BY_SINGLE_MID = "/msg/api/chat/v1/message/single";

    public static final String URL_PULL_CONTEXT_MSGS_BY_MSG_ID = "/search/api/v4/msg/dialog";

    public static final String URL_GET_MSG_CHAT_LIST = "/msg/api/chat/v3/chatlist/appid";
    public static final String URL_GET_MSG_PUB_CHAT_LIST = "/msg/api/pub/v1/chatlist";

    public static final String URL_DEL_CHAT = "/msg/api/chat/v3/chatlist/del";

    public static final String URL_DEL_PUB_CHAT = "/msg/api/pub/v1/chatlist/del";

    public static final String URL_QUERY_IM_SESSION_INFO = "/msg/api/chat/v3/chatlist/info";
    public static final String URL_QUERY_IM_SESSION_DETAIL = "/msg/api/chat/v3/chatlist/detail";
    public static final String URL_QUERY_PUB_SESSION_INFO = "/msg/api/pub/v1/chatlist/info";
    public static final String URL_QUERY_PUB_SESSION_DETAIL = "/msg/api/pub/v1/chatlist/detail";

    public static final String URL_QUERY_CONFIG = "/uinfo/api/v1/appConf/get";

    /**
     * This path has two %s placeholders and already carries a query string, so it must be filled
     * with two arguments, for example via String.format, before it goes to getUrl; unformatted,
     * the literal placeholders would be sent.
     */
    public static final String URL_EMOTION_DOWNLOAD_BASE = "/xs/v2/emotion/%s?t=%s";

    //通知漫游服务已读关系
    public static final String URL_OFFLINE_SYNC_READ = "/read/api/v2/list";

    //全渠道通知漫游服务已读关系
    public static final String URL_OFFLINE_PUB_SYNC_READ = "/pubread/v3/user/chat/getUnread/byAppId";

    // 群信息相关
    public static final String URL_GET_GINFO = "/ginfo/api/v1/get";

    public static final String URL_GRP_JOIN_JTS_GET = "/ginfo/api/v1/occupant/jointime";

    /*拉取媒体消息资源请求*/
    public static final String URL_QUERY_MEDIA_MSG = "/fusion/file-msg/v1/files/msg.json";

    /*拉取扩展数据请求*/
    public static final String URL_QUERY_IM_ADDITION = "/msg/api/chat/v1/addition/query";
    public static final String URL_QUERY_PUB_ADDITION = "/msg/api/pub/v1/addition/query";

    /*回执相关请求*/
    public static final String URL_RECEIPT_COUNT = "/receipt/api/v1/count";
    public static final String URL_RECEIPT_INFO = "/receipt/api/v1/list";

    /**
     * getUrl reads this static hook; when PatchProxy accepts it, getUrl returns the dispatched
     * result instead of running its own body. It stays null unless something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once on class initialisation; reading the string constants alone does not trigger
        // it, since they are compile-time constants, but calling getUrl does.
        Paladin.record(9059469698978679972L);
    }

    /**
     * Builds an absolute URL by plain concatenation, adding no separator; every path here starts
     * with '/', so with a host H and URL_GET_UINFO the result is H/uinfo/api/v1/user/get. A null
     * path yields the host followed by the text null.
     */
    public static String getUrl(String path) {
        Object[] args = {path};
        ChangeQuickRedirect changeQuickRedirect = HttpConst.changeQuickRedirect;
        // Checked first so a registered patch can replace the whole method; if it applies, the
        // cast dispatch result is returned and the host lookup is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9430a7fcbedfaaf3cc61e89b77269897",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "9430a7fcbedfaaf3cc61e89b77269897");
        }
        // The host is fetched from the HostManager singleton on every call, so a host change
        // affects later calls but not URLs already built.
        return HostManager.getInstance().getSetting().getHttpHost(false) + path;
    }
}
