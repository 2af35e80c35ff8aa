/*
 * Username input whose stored history list from BizPersistUtil feeds the drop-down of the
 * inherited popup input. The overriding init reads the history once, uses it to decide whether the
 * right compound drawable is shown, runs the superclass init, attaches the list as the data source
 * and, unless cleanContentFirstTime is set, fills the field with the first entry. preShowDropDown
 * reads the history again each time, so names saved after init still appear in the drop-down.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.view.basis.PopWindowInputText;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UserNameInputText extends PopWindowInputText {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    b.a("f087f8da37824838952ade050f20e84c");
  }

  public UserNameInputText(Context context) {
    super(context);
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d81dd6f26cc8dd98710419b3653ae1b0", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d81dd6f26cc8dd98710419b3653ae1b0");
      return;
    }
  }

  public UserNameInputText(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4418a21d07bed274b426021d7824e08a", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4418a21d07bed274b426021d7824e08a");
      return;
    }
  }

  public UserNameInputText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "296f499ff57e7d83c30e527613408ae1", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "296f499ff57e7d83c30e527613408ae1");
      return;
    }
  }

  @Override
  public void init() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d9a47c2111af48e0f2404bdec57b51e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d9a47c2111af48e0f2404bdec57b51e");
      return;
    }
    // A null list and an empty list are handled alike below: no drawable, no data source and no
    // prefilled text.
    List<String> historyList = BizPersistUtil.getHistoryList(getContext());
    // Set before super.init() runs; for example, a history with one saved name shows the drawable
    // and an empty one hides it.
    setRightCompoundDrawableVisibility(historyList != null && !historyList.isEmpty());
    super.init();
    if (historyList != null && !historyList.isEmpty()) {
      attachDataSource(historyList);
    }
    // cleanContentFirstTime is inherited; when it is false, the entry at index 0 fills the field,
    // so a history of [a, b] gives the text a.
    if (!cleanContentFirstTime && historyList != null && historyList.size() > 0) {
      setText(historyList.get(0));
    }
  }

  @Override
  public void preShowDropDown() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "975ff3d15deae0ed36b8d140908ea4a5", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "975ff3d15deae0ed36b8d140908ea4a5");
      return;
    }
    // Fetched fresh before every drop-down and, unlike init, passed to attachDataSource without a
    // null or empty check.
    attachDataSource(BizPersistUtil.getHistoryList(getContext()));
  }
}
