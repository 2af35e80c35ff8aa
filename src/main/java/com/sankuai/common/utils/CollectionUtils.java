package com.sankuai.common.utils;

import com.sankuai.wme.utils.CollectionUtil;

/**
 * 集合工具 {@link CollectionUtil} 的另一个名字，调用方用的 isEmpty 都在 CollectionUtil 中。
 */
public final class CollectionUtils extends CollectionUtil {

    private CollectionUtils() {
    }
}
