package com.sankuai.wme.utils;

/**
 * JSON 工具 GsonUtil2 的另一个名字。
 */
public final class JsonUtil extends GsonUtil2 {
}
