/*
 * Maps a numeric property id to its Property decoder and runs it on a view. The static props table
 * is built once, at class load, from each class's prop() factory. accept subtracts 1000 from the
 * id to index that table, so the table order must match every class's INDEX_ID.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PropVisitorAcceptIndex {
  static {
    Paladin.record(-35743694089325005L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Position equals INDEX_ID minus 1000: SnapToAlignment (1000) is at 0, PinchGestureEnabled
   * (1016) at 16 and ScrollToEnd (1031) at 31, so inserting or reordering an entry shifts every
   * later id.
   */
  public static final Property[] props = new Property[] {
          SnapToAlignment.prop(),
          SnapToOffsets.prop(),
          MaintainVisibleContentPosition.prop(),
          AlwaysBounceHorizontal.prop(),
          AlwaysBounceVertical.prop(),
          MaximumZoomScale.prop(),
          AutomaticallyAdjustContentInsets.prop(),
          Bounces.prop(),
          BouncesZoom.prop(),
          CanCancelContentTouches.prop(),
          CenterContent.prop(),
          ContentInset.prop(),
          ContentInsetAdjustmentBehavior.prop(),
          ObsoleteContentOffset.prop(),
          DirectionalLockEnabled.prop(),
          IndicatorStyle.prop(),
          PinchGestureEnabled.prop(),
          ScrollEventThrottle.prop(),
          ScrollIndicatorInsets.prop(),
          ScrollsToTop.prop(),
          ZoomScale.prop(),
          EndFillColor.prop(),
          NestedScrollEnabled.prop(),
          RemoveClippedSubviews.prop(),
          OnMomentumScrollBegin.prop(),
          OnMomentumScrollEnd.prop(),
          OnScroll.prop(),
          OnScrollBeginDrag.prop(),
          OnScrollEndDrag.prop(),
          OnScrollToTop.prop(),
          ScrollTo.prop(),
          ScrollToEnd.prop(),
          FlashScrollIndicators.prop(),
          ContentOffset.prop(),
  };

  public static boolean accept(int index, View v, BinReader in, PropVisitor visitor) {
    Object[] objArr = new Object[] { index, v, in, visitor };
    ChangeQuickRedirect changeQuickRedirect = PropVisitorAcceptIndex.changeQuickRedirect;
    // If PatchProxy supports this call through changeQuickRedirect, its dispatched Boolean is
    // returned and the table lookup below is skipped.
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c8a45fbd4a1776ae57f4b8fb072f1a46", 4611686018427387904L)) {
      return (Boolean)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c8a45fbd4a1776ae57f4b8fb072f1a46");
    }
    // property index ids start at 1000
    int i = index - 1000;
    // Only ids 1000 to 1033 land in the 34-entry table; for example 1017 gives 17, which is
    // ScrollEventThrottle, while 999 or 1034 return false without reading anything from in.
    if (i >= 0 && i < props.length) {
      Property prop = props[i];
      prop.accept(v, in, visitor);
      return true;
    }
    return false;
  }
}
