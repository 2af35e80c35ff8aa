package com.sankuai.xm.imui;

public class SessionCenter {
}
