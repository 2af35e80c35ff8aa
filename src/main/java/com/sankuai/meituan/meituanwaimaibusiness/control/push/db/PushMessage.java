/*
 * Persistent record of a received push. The @Table annotation maps it to the PushMessages table,
 * and rows are read back through DbManager's mapper. Each public field is stored as a column
 * unless it is marked @NoColumn, so pushBody exists only in memory. The constructor sets defaults,
 * and parsePushMsgFromCursor turns a query row back into an object. Both first let a Robust patch
 * registered in changeQuickRedirect take over the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.db;

import android.database.Cursor;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.NoColumn;
import com.sankuai.wme.db.annotations.Table;
import com.sankuai.wme.db.DbManager;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

@Table(name = "PushMessages")
@Keep
public class PushMessage implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept fixed so that serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 8397293939282914121L;

    public static final int OPERATOR_BU = 0;

    public static final int OPERATOR_RIDER = 1;

    public static final int OPERATOR_SYSTEM = 2;

    /** id：消息的唯一id */
    @Column(name = "_id", type = "INTEGER", primary = true, autoIncrement = true)
    public int _id;

    public int type;
    public String sound;
    public String title;
    public String message;
    public String uri;
    public String extend_one;
    public int operator;
    public String extend_two;
    public String extend_three;
    public int alert_number;
    public boolean alert;
    public boolean show_notice;
    public String link_url;
    public String link_name;
    public short channelId;
    public String cancel_reason;
    public long wm_order_view_id;
    public int status;
    public int refund_type;
    public int pay_status;
    public int effectiveTime; // 有效时间
    public long receive_time; // 接收time
    public long msg_id;
    public long id;
    public long poiPubId;
    public int logistics_type;
    public int logistics_status;
    public String pushSdk;
    public String pushmsgid;
    public String mainUuid; // 全局唯一命令标识
    public int jump_type;
    public int reload_order;
    public int reminderCount;

    public long wmPoiId;

    /**
     * 扩展参数
     *
     */
    public boolean is_pre_order;
    public int is_new_version;
    public int order_push_seq;
    public String rest_remind;
    public String body;
    public String recipientName;
    public boolean need_print;
    public boolean cancel_order_sound; // 取消订单是否需要语音播报
    public String linkText;
    public String linkUrl;
    public int netType;
    public int pushTraceCode;
    public long pushId; // 消息id (push group id)
    public long comment_id; // 点评 ID
    public long expectDeliveryTime;

    @NoColumn
    public com.sankuai.wme.adapter.im.PushBody pushBody;

    /**
     * Only show_notice differs from Java's field defaults, because alert = false restates the
     * default. A new message therefore shows a notice unless a caller turns it off. When a patch
     * is dispatched, neither assignment runs.
     */
    public PushMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23b126ca9ff3173445b78bc9f3dc9e6d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23b126ca9ff3173445b78bc9f3dc9e6d", new Class[0], Void.TYPE);
        } else {
            // 默认值
            alert = false;
            show_notice = true;
        }
    }

    /**
     * The cursor must already point at a row. The mapper for PushMessage reads that row's columns
     * into a new instance, following the annotated field layout.
     */
    public static PushMessage parsePushMsgFromCursor(Cursor cursor) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cursor}, null, changeQuickRedirect, true, "c373d40f56d62b549860ae115f864fa4", 4611686018427387904L, new Class[]{Cursor.class}, PushMessage.class)) {
            return (PushMessage) PatchProxy.accessDispatch(new Object[]{cursor}, null, changeQuickRedirect, true, "c373d40f56d62b549860ae115f864fa4", new Class[]{Cursor.class}, PushMessage.class);
        }
        PushMessage msg = DbManager.getInstance().getMapper(PushMessage.class).fromCursor(cursor);
        return msg;
    }
}
