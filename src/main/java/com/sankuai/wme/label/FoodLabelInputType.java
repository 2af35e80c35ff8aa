package com.sankuai.wme.label;

/**
 * How a label key is entered, read from FoodLabelKeyInfo.inputType ("input_type"). Codes not listed
 * give UNKNOWN, which callers treat like a radio (their default branch).
 * NOTE: the numeric codes are inferred (no source states them).
 */
public enum FoodLabelInputType {
    UNKNOWN(0, "unknown"),
    RADIO(1, "radio"),
    RADIO_INPUT(2, "radioInput"),
    RADIO_APPENDABLE(3, "radioAppendable"),
    MULTI(4, "multi"),
    MULTI_SELECT(5, "multiSelect"),
    // The label screens also name these two; their codes are inferred like the others.
    INPUT(6, "input"),
    MULTI_SELECT_APPENDABLE(7, "multiSelectAppendable");

    private final int type;
    private final String name;

    FoodLabelInputType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static FoodLabelInputType fromType(int type) {
        for (FoodLabelInputType inputType : values()) {
            if (inputType.type == type) {
                return inputType;
            }
        }
        return UNKNOWN;
    }
}
