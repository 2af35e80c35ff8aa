package com.sankuai.xm.log;

public class MLog {
}
