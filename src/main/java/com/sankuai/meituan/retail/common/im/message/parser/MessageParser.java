/*
 * Converts input of type T into a parsed result of type D.
 */
package com.sankuai.meituan.retail.common.im.message.parser;

/**
 * 消息解析器
 */
public interface MessageParser<T, D> {
    D parse(T t);
}
