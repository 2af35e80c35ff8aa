package com.meituan.msc.mmpviews.scroll.sticky;

import android.support.annotation.NonNull;

/**
 * 识别粘性数据、粘性位置
 * @param <T> 粘性数据类型
 */
public interface StickyDataProvider<T> {

  /**
   * @return 粘性数据
   */
  @NonNull
  T getStickyData();

  /**
   * 获取粘性index对应的索引位置，如果是组件自身，直接返回index，其子组件应找到在第几个组件里面
   */
  int findHeaderIndex(int index);
}
