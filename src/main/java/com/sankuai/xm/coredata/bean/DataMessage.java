package com.sankuai.xm.coredata.bean;

public class DataMessage {
}
