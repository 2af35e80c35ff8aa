/*
 * Pages a list of items in a ViewPager, where each page object is its View. The list can be padded
 * with a copy of the last item in front and the first item at the end, so scrolling can wrap.
 */
package com.sankuai.ixvoza.roodesign.widgets.carousel;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 轮播组件Adapter，定制Pager的展示和循环存取
 *
 * @param <T> 外部提供轮播中展示的数据类
 */
public class CarouselPageAdapter<T> extends PagerAdapter {

  /**
   * 轮播数据源，所有需要展示的数据
   */
  public List<T> items;

  public CarouselPageAdapter(@Nullable List<T> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    // Counts the padding entries too; getRealCount removes them.
    return items != null ? items.size() : 0;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // Pages are keyed by their View, so whatever a page is added under must be that View;
    // destroyItem relies on the same cast.
    return view == o;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  /**
   * 获取真实条目数量，如果大于2，则是条目数量-2
   *
   * @return 真实条目数量
   */
  public final int getRealCount() {
    int count = 0;
    if (items != null) {
      count = items.size();
    }
    // Assumes any list longer than two carries the two loop copies: 5 entries give 3, while 2
    // entries stay 2.
    if (count > 2) {
      count -= 2;
    }
    return count;
  }

  /**
   * 如果当前轮播是可循环轮播，则需要重新添加items中的第1个和最后一个
   */
  private void prepareLoop() {
    // 如果只有1个则不需要循环了
    if (items != null && items.size() > 1) {
      // Mutates the caller's list in place, so it must be modifiable; for example, [A, B, C]
      // becomes [C, A, B, C, A].
      T firstItem = items.get(0);
      T lastItem = items.get(items.size() - 1);
      items.add(0, lastItem);
      items.add(firstItem);
    }
  }
}
