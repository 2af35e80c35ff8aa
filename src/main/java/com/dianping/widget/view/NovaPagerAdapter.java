/*
 * Base pager adapter that logs one exposure event for each page the pager settles on. The idle
 * callback stores the settled position, and the next setPrimaryItem call for that position logs
 * the page and records it as the current exposure. The position is then cleared so repeated
 * primary calls log nothing more.
 */
package com.dianping.widget.view;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.judas.expose.ExposeViewInfo;
import com.dianping.judas.interfaces.GAViewDotter;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class NovaPagerAdapter
  extends PagerAdapter
  implements NovaViewPager.OnViewPagerIdleListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public ExposeViewInfo mCurExposeViewInfo;
  public String mExposeBlockId = null;
  public final int INVALID_POSITION = -1;
  /**
   * Starts at 0, so the first page can be logged before any idle callback.
   */
  public int mSelectedPosition = 0;
  
  public ExposeViewInfo getCurExposeView()
  {
    return this.mCurExposeViewInfo;
  }
  
  public abstract int getSize();
  
  public boolean isViewFromObject(View view, Object object)
  {
    // Each page is its own key, so subclasses must return the view itself from instantiateItem.
    return view == object;
  }
  
  public void onViewPagerIdle(int position)
  {
    this.mSelectedPosition = position;
  }
  
  public void setExposeBlockId(String exposeBlockId)
  {
    this.mExposeBlockId = exposeBlockId;
  }
  
  public void setPrimaryItem(ViewGroup container, int position, Object object)
  {
    super.setPrimaryItem(container, position, object);
    if ((!TextUtils.isEmpty(this.mExposeBlockId)) && ((object instanceof GAViewDotter)) && ((object instanceof View)) && (this.mSelectedPosition == position))
    {
      // The modulo folds an unbounded pager position onto a data index, so position 7 with 5 items
      // gives 2; getSize returning zero throws.
      GAHelper.instance().showExposedViewImmediately(this.mExposeBlockId, (View)object, position % getSize());
      this.mCurExposeViewInfo = new ExposeViewInfo();
      this.mCurExposeViewInfo.setExposeView((View)object);
      this.mCurExposeViewInfo.setIndex(this.mSelectedPosition);
      this.mCurExposeViewInfo.setFromPos(this.mSelectedPosition);
      this.mCurExposeViewInfo.setToPos(this.mSelectedPosition);
      // Uses the same value as INVALID_POSITION, which blocks further logging until the next idle
      // callback.
      this.mSelectedPosition = -1;
    }
  }
}
