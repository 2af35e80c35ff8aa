package com.sankuai.wme.baseui.manager;

/**
 * The main screen's tabs. The value is what a PageTab.TabItem carries as its tabType; the name is
 * the tag of the tab's fragment.
 */
public enum TopTabType {
    ORDER(1),
    IM(2),
    POI_OPS(3),
    POI_PROMOTION(4),
    SETTING(5),
    GROUP(6),
    MANAGE_DATA(7),
    FINANCE(8),
    WORKBENCH(9),
    TASK(10),
    SERVICES(11),
    FIND(12),
    TODAY(13),
    TO_BE_PROCEED(14),
    HISTORY(15);

    private final int value;

    TopTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type whose value this is, or null when no type has it.
     */
    public static TopTabType fromValue(int value) {
        for (TopTabType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
