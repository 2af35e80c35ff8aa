package com.sankuai.wme.remoteassistance.constant;

/**
 * Kind of a comment question (CommentQuestion.type): a five star rating, a single choice or a
 * text input. valueOf(int) maps the type; any other type is UNKNOWN, which the views show as
 * plain text (their default branch).
 */
public enum CommentQuestionType {
    UNKNOWN(0),
    FIVE_RATE(1),
    SINGLE_CHOICE(2),
    TEXT_INPUT(3);

    private final int value;

    CommentQuestionType(int value) {
        this.value = value;
    }

    public static CommentQuestionType valueOf(int value) {
        for (CommentQuestionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
