package com.meituan.msc.dev.devtools.inspector.jsonrpc;

/**
 * 标记接口
 */
public interface MessageMarker {
}
