package com.sankuai.xm.imui.session;

public class SessionContext {
}
