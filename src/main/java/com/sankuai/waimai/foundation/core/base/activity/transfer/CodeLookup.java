/*
 * Declares a single lookup that turns a local class name into an int code.
 */
package com.sankuai.waimai.foundation.core.base.activity.transfer;

public interface CodeLookup {
    /**
     * 根据名称查找对应的code。
     */
    int lookupCode(String localClassName);
}
