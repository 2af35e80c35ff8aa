package com.sankuai.xm.imui.session.entity;

/**
 * Parameters of a history message query of the conversation screen (SessionContract's
 * obtainMessageList and getHistoryQueryParam); the contract's callers set none yet.
 */
public class HistoryMsgQueryParam {
}
