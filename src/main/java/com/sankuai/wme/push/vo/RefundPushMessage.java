/*
 * View of a PushMessage built by fromPushMessage. It copies twelve fields from PushMessage's
 * snake_case fields into camelCase fields of a new object. toString renders most of them, under
 * the source PushMessage's field names.
 */
package com.sankuai.wme.push.vo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.push.PushMessage;

import javax.annotation.Nonnull;

public final class RefundPushMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1422019999882581959L);
    }
    public long wmOrderViewId;
    public boolean needPrint;
    public int refundType;
    public int orderPushSeq;
    public String message;
    public boolean showNotice;
    public String title;
    public int jumpType;
    public boolean preOrder;
    public String uniqueToken;
    public String ttsContent;
    public int voiceCount;


    /**
     * pushMessage is dereferenced without a check, so null input throws. Values are copied as they
     * are, with no parsing or validation. A null string in the source stays null here, and numeric
     * and boolean fields keep whatever the source held.
     */
    @Nonnull
    public static RefundPushMessage fromPushMessage(@Nonnull PushMessage pushMessage) {
        Object[] objArr = {pushMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "35390ded429d1da003f09d45df5e9369", 4611686018427387904L)) {
            return (RefundPushMessage) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "35390ded429d1da003f09d45df5e9369");
        }
        RefundPushMessage refundPushMessage = new RefundPushMessage();
        refundPushMessage.wmOrderViewId = pushMessage.wm_order_view_id;
        refundPushMessage.needPrint = pushMessage.need_print;
        refundPushMessage.refundType = pushMessage.refund_type;
        refundPushMessage.orderPushSeq = pushMessage.order_push_seq;
        refundPushMessage.message = pushMessage.message;
        refundPushMessage.showNotice = pushMessage.show_notice;
        refundPushMessage.title = pushMessage.title;
        refundPushMessage.jumpType = pushMessage.jump_type;
        refundPushMessage.preOrder = pushMessage.is_pre_order;
        refundPushMessage.uniqueToken = pushMessage.uniqueToken;
        refundPushMessage.ttsContent = pushMessage.tts_content;
        refundPushMessage.voiceCount = pushMessage.voice_count;

        return refundPushMessage;
    }

    @Override
    public final String toString() {
        // Keys use PushMessage's field names, not this class's. ttsContent and voiceCount are not
        // printed.
        return "RefundPushMessage{" +
                "wm_order_view_id=" + this.wmOrderViewId +
                ", need_print=" + this.needPrint +
                ", refund_type=" + this.refundType +
                ", order_push_seq=" + this.orderPushSeq +
                ", message='" + this.message + '\'' +
                ", show_notice=" + this.showNotice +
                ", title='" + this.title + '\'' +
                ", jump_type=" + this.jumpType +
                ", is_pre_order=" + this.preOrder +
                ", uniqueToken='" + this.uniqueToken + '\'' +
                '}';
    }
}
