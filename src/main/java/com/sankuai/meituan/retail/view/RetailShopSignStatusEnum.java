package com.sankuai.meituan.retail.view;

/**
 * Audit status of a shop signboard, filled by Gson from the "status" field of a
 * RetailShopSignListMode. getText is the label shown on the list row. GUESS: the constants match
 * the server values by name; the texts come from the list adapter's comments.
 */
public enum RetailShopSignStatusEnum {
    REJECT("审核未通过"),
    CHECKING("审核中"),
    SHOWING("已上架");

    private final String text;

    RetailShopSignStatusEnum(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
