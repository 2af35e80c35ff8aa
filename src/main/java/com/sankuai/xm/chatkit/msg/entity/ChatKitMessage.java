package com.sankuai.xm.chatkit.msg.entity;

public class ChatKitMessage {
}
