package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.model;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Audit state of a reported comment, as the server sends it in auditState / audit.state, with the
 * icon shown for it. Normal (-1, the default of PoiCommentItem.auditState) means the comment was
 * never reported. ReviewFailRead is not sent by the server: it is the icon variant for a failed
 * review the user has already read.
 */
public enum AuditStateEnum {
    Normal(-1, 0),
    Reviewing(1, R.drawable.comment_review),
    ReviewSuccess(2, R.drawable.comment_adopt),
    ReviewFail(3, R.drawable.comment_reject),
    ReviewFailRead(4, R.drawable.comment_reject_checked);

    private final int value;
    private final int iconResId;

    AuditStateEnum(int value, int iconResId) {
        this.value = value;
        this.iconResId = iconResId;
    }

    public int getValue() {
        return value;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * The state with this server value; an unknown value counts as Normal.
     */
    public static AuditStateEnum valueOf(int value) {
        for (AuditStateEnum state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return Normal;
    }
}
