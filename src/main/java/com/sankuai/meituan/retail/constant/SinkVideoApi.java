/*
 * Holds the request paths of the video endpoints, all under /api/retail/sink/video/, as public
 * static final strings, and calls Paladin.record once when the class is loaded.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The strings are compile-time constants, so callers get them inlined and using them does not load
 * this class or run its static block.
 */
public final class SinkVideoApi {

  static {
    Paladin.record(2108415334121027019L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 获取所有视频
   */
  public static final String VIDEO_GET_ALL_PATH = "/api/retail/sink/video/getAll";

  /**
   * 获取视频空间
   */
  public static final String VIDEO_GET_SPACE_PATH = "/api/retail/sink/video/getSpace";

  /**
   * 删除视频
   */
  public static final String VIDEO_DELETE_PATH = "/api/retail/sink/video/deleteVideo";

  /**
   * 保存视频属性
   */
  public static final String VIDEO_SAVE_PROPERTIES_PATH = "/api/retail/sink/video/saveProperties";

  /**
   * 用于解绑
   */
  public static final String VIDEO_UNBIND_PATH = "/api/retail/sink/video/unBindVideo";

}
