/*
 * A serializable envelope that pairs an int message type with a payload of type Data. DataFactory
 * turns a type and its raw string into that payload, and Data is the empty base that payload
 * classes extend.
 */
package com.sankuai.meituan.retail.common.im.message.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * Decription msg model
 */
@Keep
public class DataMsgModel<T extends DataMsgModel.Data> implements Serializable {
  static {
    Paladin.record(2993053135111793907L);
  }

  /**
   * 消息类型
   */
  public int type;
  /**
   * 数据结构
   */
  public T data;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "{type:" + type + ",data:" + data + "}";
  }

  /**
   * data 类型工厂，根据字符串类型创建不同的data对象
   */
  public interface DataFactory {

    /**
     * 根据不同type字符串创建不同的数据对象，构建属性
     *
     * @param type  消息类型
     * @param value msg字符串
     * @return Data
     */
    Data createData(int type, String value);
  }

  /**
   * Has no members of its own; payload classes such as GroupForbidMsgData extend it to carry their
   * fields.
   */
  @Keep
  public static class Data implements Serializable {
  }
}
