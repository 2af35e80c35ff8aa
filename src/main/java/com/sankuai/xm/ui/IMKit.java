package com.sankuai.xm.ui;

public class IMKit {
}
