package com.sankuai.waimai.platform.mach.videoextend;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * 视频播放事件监听
 */
public interface VideoEventListener {
  /**
   * video播放事件通知
   */
  void notifyEvent(String eventName, List<Object> eventData);

  /**
   * video播放事件通知，携带Map数据
   */
  void notifyEventWithData(@NonNull final String eventName, @Nullable Map<String, Object> eventData);
}
