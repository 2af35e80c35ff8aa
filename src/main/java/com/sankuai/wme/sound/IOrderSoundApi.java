/*
 * Supplies a sound style id and a loop strategy, each tagged with a source-only annotation, plus a
 * plain int repeat count.
 */
package com.sankuai.wme.sound;

import com.sankuai.wme.adapter.Adapter;

/**
 * 声音的提供类
 *
 */
public interface IOrderSoundApi extends Adapter {
  @SoundStyleId
  int getSoundStyle();

  @LoopStrategyEnum
  int getLoopStrategy();

  int getRepeatCount();
}
