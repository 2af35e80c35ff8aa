package com.sankuai.xm.chatkit.util;

public class UILog {
}
