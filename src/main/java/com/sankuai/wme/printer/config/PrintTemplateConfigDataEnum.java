package com.sankuai.wme.printer.config;

/**
 * Receipt types of the print template config: 1 business, 2 cooker, 3 customer, 4 rider. The key
 * is the section key of the stored config JSON (and of PrintTemplateConfigManager's map, which
 * the print services read with "1" to "4"); the value names the entry of that section that holds
 * "extend".
 */
public enum PrintTemplateConfigDataEnum {
    BUSINESS("1", "1"),
    COOKER("2", "2"),
    CUSTOMER("3", "3"),
    RIDER("4", "4");

    private final String key;
    private final String value;

    PrintTemplateConfigDataEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The type whose value is the given one; null for an unknown value.
     */
    public static PrintTemplateConfigDataEnum fromValue(String value) {
        for (PrintTemplateConfigDataEnum item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }
}
