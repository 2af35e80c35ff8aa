/*
 * Carries one push message: a Serializable record whose fields Gson can fill from JSON keys and
 * which is read from rows of the PushMessages table through DbManager's mapper. Only _id and group
 * declare their column names, and fields tagged @NoColumn are marked apart from the rest. Besides
 * plain data it offers a cursor-to-object factory and two checks on its own fields, one comparing
 * shop ids and one testing the channel and category fields.
 */
package com.sankuai.wme.push;

import android.database.Cursor;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.NoColumn;
import com.sankuai.wme.db.annotations.Table;

import java.io.Serializable;

@Table(name = "PushMessages")
@Keep
public class PushMessage implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after fields are added
     * or removed, as long as this value stays unchanged.
     */
    public static final long serialVersionUID = 8397293939282914121L;
    public static final int OPERATOR_BU = 0;    //门店消息，默认
    public static final int OPERATOR_RIDER = 1; //骑手消息
    public static final int OPERATOR_SYSTEM = 2; //系统消息
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PushReportUtil sends this as noticeId only when it is greater than 0, so the default 0
     * leaves that key out of the report.
     */
    public long id;  // 消息唯一ID

    /**
     * Auto-incremented INTEGER primary key of the table row, separate from the id field above.
     */
    @Column(name = "_id", type = "INTEGER", primary = true, autoIncrement = true)
    public int _id;

    /**
     * The Java field group is stored under the column im_voice_group.
     */
    @Column(name = "im_voice_group", type = "TEXT")
    public String group;

    public String pushSdk; //消息厂商sdk
    public String uniqueToken; // 消息全局唯一标识
    public String uri; // 应用调起链接
    public int netType; // 网络依赖
    public String sound;
    public int soundType; // 声音指向类型
    public String soundName; // 提示音的名称
    public int importanceInfo; // 优先级
    /**
     * isChannelInfoValid needs this, channelNameInfo and categoryInfo all non-empty, plus a
     * non-zero importanceInfo.
     */
    public String channelIdInfo;
    public String channelNameInfo;
    public String categoryInfo;//类别
    public String soundUrl; // 自定义声音链接

    public int effectiveTime; // 消息时效（秒）
    public long expireTime; // 消息过期时间（秒）

    public long comment_id;
    @SerializedName("exception_type")
    public int exceptionType;

    public short channelId;
    public long peerUid;

    public String message;
    public long receive_time;

    public long wm_order_view_id;

    public String preOrderDetails;
    /**
     * 消息标题
     */
    public String title;
    /**
     * 消息类型
     */
    public int type;

    /**
     * 操作类型
     */
    public String operateType;

    // 跳转场景
    public int sceneType;

    /**
     * 跳转的URL
     */
    public String linkUrl;
    public String refundDetails;
    public String reminderDetails;

    public boolean alert = false;//whether to alert original sound of the push message.
    public boolean show_notice = true;//whether to show the notice in the notification bar.
    /**
     * sameShop compares this with originWmPoiId; both default to 0.
     */
    public long wmPoiId;
    public int alert_number;
    public long originWmPoiId;

    /**
     * These counters, like unreadMessageCount and cansunCount, start at -1 instead of Java's
     * default 0 when the object is built through its constructor.
     */
    public int refundCount = -1;
    public int reminderCount = -1;
    public int responsibleCount = -1;
    /**
     * Starts as an empty string rather than null.
     */
    public String msgUnionID = "";

    public int recovery;
    public int pay_status;
    public String link_url;     //跳转链接
    public String textValue;
    public String scriptValue;
    public String recipientName;
    public String link_name;    //链接按钮名称
    public long pushId;//消息id
    public int textShow;
    public int scriptShow;//话术
    public int jump_type;   //跳转类型
    public String linkText;

    @SerializedName("zb_special_message")
    public String zbSpecialMessage;     //特殊提醒消息

    /**
     * buildReportPayload in PushReportUtil returns an empty payload, and so no arrival report is
     * sent, unless both poiMsgId and msgTraceId are non-empty.
     */
    @SerializedName("wmEPoiMsgId")
    public String poiMsgId;          // 消息唯一标识符
    @SerializedName("wmEMsgTraceId")
    public String msgTraceId;        // 用来上报到达

    public long orderID;
    public int orderTag; //订单特殊类型
    public String orderViewId;

    public String cancel_reason; //取消订单的理由
    public String voice_broad_content; //语音播报内容
    public int voice_count; //播报次数
    public boolean voice_broad;//是否语音播报

    public int order_push_seq;

    public String mainUuid;
    public String rest_remind;
    @NoColumn
    public String soundInfo;
    public String extend_one;
    public String extend_two;
    public String extend_three;
    @NoColumn
    public boolean showExternalPush = false;//是否展示渠道PUSH
    @NoColumn
    public boolean showInternalPush = false;//是否展示内部的Push
    @NoColumn
    public boolean showDialog = false;//是否展示全屏弹窗
    @NoColumn
    public String externalPushInfo;//渠道Push JSON
    @NoColumn
    public String internalPushInfo;//内部PushInfo JSON
    @NoColumn
    public String dialogInfo;// 全屏弹窗JSON
    @NoColumn
    public String orderInfo;//订单JSON
    @NoColumn
    public String orderFeature;//订单特征JSON
    @NoColumn
    public String recommend;//推荐语
    @NoColumn
    public boolean voiceBroad;//是否播报
    @NoColumn
    public boolean soundBroad;//是否发声
    @NoColumn
    public String recommendNew;//新推荐语
    public String tts_content; //TTS播报字段
    @NoColumn
    public String templateName;
    public boolean todayFirstTimeSign;
    @NoColumn
    public String voiceInfo; //语音播报

    public int unreadMessageCount = -1;
    public boolean cancel_order_sound;
    public String cancelOrderSoundContent;
    @SerializedName("special_message")
    public String specialMessage;
    public int firstRemind;
    public boolean weakRemind;
    public long poiPubId;

    public long chatId;
    public int readMsg;  // 消息已读或未读

    public long userId;
    public int is_new_version;
    public boolean is_pre_order;

    public long groupId;
    // 预计配送时间
    public long expectDeliveryTime;

    // 点击后打开的 URI
    public String redirect_uri;

    public String body;
    public int cansunCount = -1;
    public int logistics_status;
    public int logistics_type;
    public long msg_id;
    public boolean need_print;
    public int operator;
    public long poiId;
    public int pushTraceCode;
    public String pushmsgid;
    public int refund_type;
    public int reload_order;
    public String remindText;
    public int status;

    static {
        Paladin.record(7864084686269806745L);
    }

    /**
     * Hands row conversion to the mapper DbManager returns for PushMessage.class; this method adds
     * no checks of its own, so the cursor goes to the mapper exactly as given.
     */
    public static PushMessage parsePushMsgFromCursor(Cursor cursor) {
        Object[] objArr = {cursor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9f551ab035debefc3bacd95d71aae962", 4611686018427387904L)) {
            return (PushMessage) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9f551ab035debefc3bacd95d71aae962");
        }
        return DbManager.getInstance().getMapper(PushMessage.class).fromCursor(cursor);
    }

    /**
     * True when originWmPoiId equals wmPoiId; since both start at 0, a message that sets neither
     * also counts as the same shop, while 100 against 200 gives false.
     */
    public boolean sameShop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59c3160ef67fc049361862a7e18bfc68", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59c3160ef67fc049361862a7e18bfc68")).booleanValue();
        }
        return this.originWmPoiId == this.wmPoiId;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing string fails the check; e.g. all
     * three strings set with importanceInfo 0 still returns false.
     */
    public boolean isChannelInfoValid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d6fd0741a737f4839a5cb8573e188ab", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d6fd0741a737f4839a5cb8573e188ab")).booleanValue();
        }
        return !TextUtils.isEmpty(this.channelIdInfo) &&
                !TextUtils.isEmpty(this.channelNameInfo) &&
                !TextUtils.isEmpty(this.categoryInfo) &&
                this.importanceInfo != 0;
    }
}
