/*
 * Turns a message type code and its JSON text into the matching payload object, using
 * JsonUtils2.fromJson with one class for each recognised code: 1, 2, 5, 6, 8, 9 and 10. One shared
 * instance is reached through getInstance, backed by a holder class so the instance is built when
 * the holder is first loaded.
 */
package com.sankuai.meituan.retail.common.im.message.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.mark.MarkBean;
import com.sankuai.meituan.retail.common.notice.view.model.BusinessTabMarkBean;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.notice.view.model.RemindBean;
import com.sankuai.meituan.retail.common.notice.view.model.StopProtect;
import com.sankuai.meituan.retail.common.notice.view.model.TaskBean;
import com.sankuai.meituan.retail.common.util.JsonUtils2;

/**
 * Decription data 工厂
 */
public final class MessageDataFactory implements DataMsgModel.DataFactory {

  static {
    Paladin.record(-1585888229381199644L);
  }

  /**
   * Private so other classes cannot construct one and must go through getInstance.
   */
  private MessageDataFactory() {

  }

  public static MessageDataFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  @Override
  public DataMsgModel.Data createData(int type, String value) {
    if (type == 1) {
      return JsonUtils2.fromJson(value, GroupForbidMsgData.class);
    }

    if (type == 2) {
      return JsonUtils2.fromJson(value, NoticeBean.class);
    }

    if (type == 5) {
      return JsonUtils2.fromJson(value, MarkBean.class);
    }

    if (type == 6) {
      return JsonUtils2.fromJson(value, RemindBean.class);
    }

    if (type == 8) {
      return JsonUtils2.fromJson(value, TaskBean.class);
    }

    if (type == 9) {
      return JsonUtils2.fromJson(value, BusinessTabMarkBean.class);
    }

    if (type == 10) {
      return JsonUtils2.fromJson(value, StopProtect.class);
    }

    // Any other code, for example 3, 4 or 7, yields null, so callers must handle a missing
    // payload.
    return null;
  }

  private static final class SingletonHolder {
    public static final MessageDataFactory INSTANCE = new MessageDataFactory();

    public static MessageDataFactory getInstance() {
      return INSTANCE;
    }
  }
}
