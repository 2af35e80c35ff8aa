package com.sankuai.meituan.retail.constant;

/**
 * Ways of creating a product offered on the product list page. createWayId is the id the create-way
 * window and the bottom bar exchange (0 scan, 1 search, 3 manual, 4 cube; photo takes 2).
 */
public enum RetailCreateWayEnum {
    SCAN(0),
    SEARCH(1),
    PHOTO(2),
    MANUAL(3),
    CUBE(4);

    public final int createWayId;

    RetailCreateWayEnum(int createWayId) {
        this.createWayId = createWayId;
    }
}
