package com.sankuai.wme.sp.cips;

/**
 * Cips Key 判定器
 */
public interface CipsKeyChecker {

    /**
     * 该 key 在 file 中是否存在
     *
     * @param file
     * @param key
     */
    boolean hasKey(String file, String key);

}
