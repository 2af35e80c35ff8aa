/*
 * Interface that holds only constants: string keys, on and off flags, four mode numbers and state
 * codes. Because they are compile-time constants, any class can use them by naming the interface
 * or implementing it.
 */
package com.sankuai.waimai.yiyao.product.constants;

public interface ProductConstants {
    public static final String ABILITY_KEY = "ability";
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    public static final String INDEX_KEY = "index";
    public static final String LAST_CREATE_SPU_ID_KEY = "lastCreateSpuId";
    public static final int MODE_FOUR = 4;
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final String PAGE_SOURCE_KEY = "page_source";
    public static final String POP_CHANGE_KEY = "pop_change";
    /**
     * The state codes skip 3 and 4, going from STATE_DONE at 2 to STATE_FAILED at 5.
     */
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 5;
    public static final int STATE_IDLE = 0;
    public static final String SHOW_MULTI_KEY = "show_multi";
    public static final String UPC_CODE_KEY = "upcCode";
    public static final String START_MODE_KEY = "startMode";
}
