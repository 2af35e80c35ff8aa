/*
 * Handles group-mute messages in the message pipeline. A batch is intercepted when the list is
 * empty or its first entry is null, and a model is cached when its type is 1, the same code
 * MessageDataFactory parses into GroupForbidMsgData. After the parent's cache step, the mute state
 * is stored under a per-user, per-group key.
 */
package com.sankuai.meituan.retail.common.im.message.delegate;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.im.message.MsgProcessDelegate;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.im.message.model.GroupForbidMsgData;
import com.sankuai.meituan.retail.common.im.message.parser.MessageParser;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.cache.CacheManager;
import com.sankuai.meituan.retail.common.util.cache.CacheStrategy;
import com.sankuai.meituan.retail.common.util.cache.DataConverter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.im.IMClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Decription 群禁言状态处理
 */
public final class GroupForbidMsgDelegate extends MsgProcessDelegate {
  static {
    Paladin.record(-8507258491371019421L);
  }

  //缓存二级key前缀
  private static final String CACHE_SUB_KEY_READ_PREFIX = "group_status";

  @Override
  public final boolean shouldIntercept(Object batch) {
    return isBlankBatch((List<DataMessage>) batch);
  }

  @Override
  public final boolean shouldCache(Object model) {
    return isGroupForbidType((DataMsgModel) model);
  }

  // 群状态需要做持久缓存
  @Override
  public final void dealCacheData(Object message) {
    DataMsgModel model = (DataMsgModel) message;
    // The parent's handling runs first. The mute state is saved only when parsing produced a
    // GroupForbidMsgData, so a type 1 model with null data is skipped.
    super.dealCacheData(model);
    if (model.getData() instanceof GroupForbidMsgData) {
      saveForbidStatus((GroupForbidMsgData) model.getData());
    }
  }

  public GroupForbidMsgDelegate(@NonNull MessageParser messageParser) {
    super(messageParser);
  }

  /**
   * 判断batch 是否为空
   *
   * @param batch msg
   * @return true 为空
   */
  private boolean isBlankBatch(List<DataMessage> batch) {
    // Only the first element is checked, so a null entry later in the list does not make the batch
    // blank.
    return CollectionUtils2.isEmpty(batch) || batch.get(0) == null;
  }

  /**
   * 判断msg 是否是 设置/取消群禁言类型
   *
   * @param model msg model
   * @return true 是
   */
  private boolean isGroupForbidType(DataMsgModel model) {
    // 1: 群禁言
    return model.getType() == 1;
  }

  /**
   * 持久化群禁言状态
   *
   * @param forbidMsgData 群禁言msg data
   */
  private void saveForbidStatus(GroupForbidMsgData forbidMsgData) {
    // The key joins the IM user id and the group id, so each account keeps its own state per
    // group; for example, uid 100 and group 200 give "100_200".
    String subKey = IMClient.getInstance().getUid() + "_" + forbidMsgData.getGroupId();
    CacheManager.create()
        .withKey(CACHE_SUB_KEY_READ_PREFIX)
        .withExpiry(System.currentTimeMillis())
        .withStrategy(CacheStrategy.EXPIRES_NULL_CLEAR)
        .withExpiryUnit(7L, TimeUnit.DAYS)
        .put(subKey, forbidMsgData.isForbidMsg() ? 4 : 0, new DataConverter<Integer>() {
          @Override
          public String serialize(Integer value) {
            return String.valueOf(value);
          }

          @Override
          public Integer deserialize(String value) {
            return parseInteger(value);
          }

          /**
           * 从字符串中解析int型，否则返回0
           *
           * @param value 待解析值
           * @return 解析结果
           */
          private Integer parseInteger(String value) {
            // Null or non-numeric text makes Integer.valueOf throw; the exception is logged and 0
            // is returned, the same value an unmuted group is stored as.
            try {
              return Integer.valueOf(value);
            } catch (Exception e) {
              AppLogger.logThrowable(e);
            }
            return 0;
          }
        });
  }
}
