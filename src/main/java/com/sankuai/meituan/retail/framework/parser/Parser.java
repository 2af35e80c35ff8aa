/*
 * Contract for turning a JSON string into a value of type T.
 */
package com.sankuai.meituan.retail.framework.parser;

public interface Parser<T> {

    T parse(String json);

}
