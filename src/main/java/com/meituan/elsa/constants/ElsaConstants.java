package com.meituan.elsa.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * DEFAULT_DURATION_US is one frame at 20 fps: 1,000,000 / 50,000 = 20. The STATE_ values are
 * distinct from 0 to 6. The error codes are negative so they stay apart from those states and from
 * non-negative results. FLOAT_EPSILON is a tolerance of 0.00001.
 */
public final class ElsaConstants {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Default buffer size.
   */
  public static final int BUFFER_SIZE = 1024;

  /**
   * Invalid textureId.
   */
  public static final int INVALID_ID = -1;

  /**
   * Default duration in microseconds (20fps).
   */
  public static final long DEFAULT_DURATION_US = 50000L;

  /**
   * Default timeout task.
   */
  public static final int DEFAULT_TIMEOUT_MS = 1000;

  /**
   * Idle state.
   */
  public static final int STATE_IDLE = 0;

  /**
   * Ready state.
   */
  public static final int STATE_READY = 1;

  /**
   * Running State.
   */
  public static final int STATE_RUNNING = 2;

  /**
   * Pause State.
   */
  public static final int STATE_PAUSED = 3;

  /**
   * Stop State.
   */
  public static final int STATE_STOPPED = 4;

  /**
   * Error State.
   */
  public static final int STATE_ERROR = 5;

  /**
   * Done state.
   */
  public static final int STATE_DONE = 6;

  /**
   * Default step(frame count).
   */
  public static final int DEFAULT_STEP = 1;

  /**
   * Max count set.
   */
  public static final int MAX_COUNT = 10000;

  /**
   * Fast translation strategy, no waiting.
   */
  public static final int MODE_NONE = 0;

  /**
   * Fast translation strategy, loop to wait.
   */
  public static final int MODE_ONE = 1;

  /**
   * Fast translation strategy, multiple chances to verify before throwing an exception.
   */
  public static final int MODE_TWO = 2;

  /**
   * Float epsilon.
   */
  public static final float FLOAT_EPSILON = 1.0E-5f;

  /**
   * Empty string.
   */
  public static final String EMPTY_STRING = "";

  /**
   * 默认转码错误异常码
   */
  public static final int ERROR_CODE_GENERIC = -1000;

  /**
   * 表示在task逻辑做过程中，用户触发了cancel操作
   */
  public static final int ERROR_CODE_CANCELLED = -1001;

  static {
    Paladin.record(928467048731075301L);
  }
}
