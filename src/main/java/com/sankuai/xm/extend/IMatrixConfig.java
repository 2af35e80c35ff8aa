/*
 * Lookup contract mapping a string key to a string value.
 */
package com.sankuai.xm.extend;

public interface IMatrixConfig extends IBaseExtend {
    String getConfigStringValue(String key);
}
