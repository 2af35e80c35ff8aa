/*
 * The payload that MessageDataFactory parses from type 1 messages through JSON.
 * GroupForbidMsgDelegate combines groupId with the current IM user id to build its cache key, and
 * stores 4 or 0 depending on forbidMsg.
 */
package com.sankuai.meituan.retail.common.im.message.model;

import com.meituan.android.paladin.Paladin;

/**
 * Decription 群禁言msg data
 */
public final class GroupForbidMsgData extends DataMsgModel.Data {
  static {
    Paladin.record(-2597408174658266997L);
  }

  public String poiId;
  public String xmId;
  public long groupId;
  // 是否禁言
  public boolean forbidMsg;

  public String getPoiId() {
    return poiId;
  }

  public String getXmId() {
    return xmId;
  }

  public boolean isForbidMsg() {
    return forbidMsg;
  }

  public void setPoiId(String poiId) {
    this.poiId = poiId;
  }

  public void setXmId(String xmId) {
    this.xmId = xmId;
  }

  public void setForbidMsg(boolean forbidMsg) {
    this.forbidMsg = forbidMsg;
  }

  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  @Override
  public String toString() {
    return "{poiId:"
        + poiId
        + ",xmId:"
        + xmId
        + ",groupId:"
        + groupId
        + ",forbidMsg:"
        + forbidMsg
        + "}";
  }
}
