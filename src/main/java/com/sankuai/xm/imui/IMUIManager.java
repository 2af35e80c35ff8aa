package com.sankuai.xm.imui;

public class IMUIManager {
}
