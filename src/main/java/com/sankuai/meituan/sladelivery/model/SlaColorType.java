package com.sankuai.meituan.sladelivery.model;

/**
 * Colors of SLA delivery areas and plans. getValue() is the index into
 * LogisticsScopeColors.SCOPE_COLORS_ALT, which lists the same eight colors in this order.
 */
public enum SlaColorType {
    SLA_BLUE(0),
    SLA_ORANGE(1),
    SLA_PURPLE(2),
    SLA_RED(3),
    SLA_GREY(4),
    SLA_NORMAL_RED(5),
    SLA_HIGH_BLUE(6),
    SLA_SUPER_PURPLE(7);

    private final int value;

    SlaColorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
