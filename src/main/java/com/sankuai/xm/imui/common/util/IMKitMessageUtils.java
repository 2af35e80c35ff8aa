package com.sankuai.xm.imui.common.util;

public class IMKitMessageUtils {
}
