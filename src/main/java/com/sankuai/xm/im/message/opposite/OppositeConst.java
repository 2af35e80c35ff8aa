/*
 * Constants shared by the opposite-message code: the give-up limit for resends, batch sizes and
 * 300 ms pacing for sending and querying, the item names inside a stored config, and key prefixes
 * for stored values. TTL_DEFAULT_TIME is computed as 604800 * 1000 = 604,800,000 ms, seven days;
 * the product is int arithmetic but fits below the int maximum, so it widens to long without
 * overflow.
 */
package com.sankuai.xm.im.message.opposite;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class OppositeConst {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6981488803370352520L);
    }

    /**
     * 对侧消息尝试重发1000次都未成功，放弃重发
     */
    public static final int MAX_RESEND_COUNT = 1000;

    /**
     * 发送对侧消息一次最多发送50条(频率是300ms一次)
     */
    public static final int SEND_OPPOSITE_MSG_MAX_COUNT = 50;

    /**
     * 查询对侧消息一次最多请求30条(频率是300ms一次)
     */
    public static final int QUERY_OPPOSITE_MSG_MAX_COUNT = 30;

    /**
     * 查询对侧消息频率控制:300ms一次
     */
    public static final long QUERY_OPPOSITE_TIME_DELTA = 300;

    /**
     * 发送对侧消息频率控制:300ms一次
     */
    public static final long SEND_OPPOSITE_TIME_DELTA = 300;

    /**
     * 对侧消息配置中包含是否打开的项的标记
     */
    public static final String SP_CONFIG_ITEM_IS_OPEN = "isopen";

    /**
     * 对侧消息配置中包含ttl的项的标记,单位为毫秒
     */
    public static final String SP_CONFIG_ITEM_TTL = "ttl";

    /**
     * 对侧消息配置在sp中的key前缀:
     * 单聊消息配置的key前缀为 opposite_config_key_im_
     * 群聊消息配置的key前缀为 opposite_config_key_group_
     * 公众号单聊消息配置的key前缀为 opposite_config_key_pub_
     */
    public static final String SP_CONFIG_KEY_IM = "opposite_config_key_im_";
    public static final String SP_CONFIG_KEY_GROUP = "opposite_config_key_group_";
    public static final String SP_CONFIG_KEY_PUB = "opposite_config_key_pub_";

    /**
     * sp中保存公众号上次查询对侧消息的时间
     */
    public static final String SP_CONFIG_KEY_LAST_QUERY_OPPOSITE_TIME = "opposite_config_pub_last_query_opposite_time_";

    /**
     * sp中保存公众号上次自动已读的时间
     */
    public static final String SP_CONFIG_KEY_LAST_AUTO_READ_TIME = "opposite_config_pub_last_auto_read_time_";

    /**
     * ttl配置的默认时间:一周 单位毫秒
     */
    public static final long TTL_DEFAULT_TIME = 604800 * 1000;

    public static final int CHANNEL_ERROR_DEFAULT_VALUE = (-888);
}
