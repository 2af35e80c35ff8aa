/*
 * Drop-down popup that shows a tip text with confirm and cancel buttons on the food-editing
 * screen. Showing it through any showAsDropDown overload also registers a scroll listener on the
 * anchor's view tree, so scrolling closes the popup, and dismiss removes that listener again.
 * Confirm logs a click event, hands the trimmed tip text to the ConfirmCallback given at
 * construction and closes; cancel only closes. The tip text comes from setTip.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.lang.ref.WeakReference;

public class EditFoodNameCheckPopupWindow extends PopupWindow implements PopupHost, PopupCallback {
    public static ChangeQuickRedirect patchRedirect;

  /**
   * Obtained for the host activity; read only in onConfirm to pick which event ids to log.
   */
  private EditFoodModel model;
  /**
   * Must be non-null: onConfirm calls it without a check.
   */
  private ConfirmCallback callback;
  /**
   * Weak so the popup does not keep the anchor view alive; set by observeAnchor and cleared by
   * dismiss.
   */
  private WeakReference<View> anchorRef;
    private Context context;
  /**
   * One listener instance is reused for every anchor, which lets observeAnchor and dismiss remove
   * exactly what was added.
   */
  public ViewTreeObserver.OnScrollChangedListener scrollListener;

  @BindView(R.id.tip) public TextView tv_tip;

  static {
      PaladinResolver.register("be60db5efb236c28736569f4a4169236");
  }

  public EditFoodNameCheckPopupWindow(Context context, ConfirmCallback callback) {
    super(context);
      Object[] objArr = {context, callback};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ea44a43f63e8bba2f661c489c5381835", 6917529027641081856L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ea44a43f63e8bba2f661c489c5381835");
          return;
      }
    scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
      @Override
        public final void onScrollChanged() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5927290225f39fb9650a18978a2f6f6e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5927290225f39fb9650a18978a2f6f6e");
                return;
            }
        // The isShowing check keeps repeated scroll callbacks from dismissing a popup that is
        // already closed.
        if (EditFoodNameCheckPopupWindow.this.isShowing()) {
          EditFoodNameCheckPopupWindow.this.dismiss();
        }
      }
    };
    this.context = context;
    this.callback = callback;
    // The layout is inflated without a parent, so the popup's own width and height settings below
    // decide its size.
    View mView = View
                .inflate(context, PaladinResolver.resolve(R.layout.layout_edit_food_name_check_pop),
        null);
    ButterKnife.bind(this, mView);
    setContentView(mView);
        setBackgroundDrawable(TextFormatUtils.getDrawable(R.color.transparent));
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setOutsideTouchable(true);
    // The cast requires context to be an AppCompatActivity; any other context throws
    // ClassCastException here.
    model = EditFoodModel.obtain((AppCompatActivity) context);
  }

  @Override public void showAsDropDown(View anchor) {
      Object[] objArr = {anchor};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2efb0d5ba3daf3942f4edebd58716032", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2efb0d5ba3daf3942f4edebd58716032");
          return;
      }
    super.showAsDropDown(anchor);
    // Each overload shows first and then calls observeAnchor with the same anchor.
    observeAnchor(anchor);
  }

  @Override public void showAsDropDown(View anchor, int xOff, int yOff) {
      Object[] objArr = {anchor, Integer.valueOf(xOff), Integer.valueOf(yOff)};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1426db71287ec7d5c6925bc5ef78d4d9", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1426db71287ec7d5c6925bc5ef78d4d9");
          return;
      }
    super.showAsDropDown(anchor, xOff, yOff);
    observeAnchor(anchor);
  }

  @Override
  public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
      Object[] objArr = {anchor, Integer.valueOf(xOff), Integer.valueOf(yOff), Integer.valueOf(gravity)};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "64a4dc8002afeacbcefb1850d0bc14ec", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "64a4dc8002afeacbcefb1850d0bc14ec");
          return;
      }
    super.showAsDropDown(anchor, xOff, yOff, gravity);
    observeAnchor(anchor);
  }

  private void observeAnchor(View anchor) {
      Object[] objArr = {anchor};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "32dae159f3c8a148c649aaa51e50e6d8", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "32dae159f3c8a148c649aaa51e50e6d8");
          return;
      }
    // A null anchor leaves anchorRef as it was and registers nothing.
    if (anchor == null) return;
    anchorRef = new WeakReference<>(anchor);
    ViewTreeObserver observer = anchor.getViewTreeObserver();
    // Removing before adding keeps at most one copy of the listener on this observer even when
    // observeAnchor runs more than once for the same anchor, for example through more than one of
    // the show overloads.
    observer.removeOnScrollChangedListener(scrollListener);
    observer.addOnScrollChangedListener(scrollListener);
  }

  @Override public void dismiss() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93d6f17d48e05aa33de2b9b5c21d0264", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "93d6f17d48e05aa33de2b9b5c21d0264");
          return;
      }
    // The popup closes first; the listener is then removed only if the anchor has not been
    // collected, and anchorRef is cleared either way, so a later dismiss with anchorRef null only
    // calls the platform method.
    super.dismiss();
    if (anchorRef != null) {
      View anchor = anchorRef.get();
      if (anchor != null) anchor.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
      anchorRef.clear();
      anchorRef = null;
    }
  }

  public void setTip(String tip) {
      Object[] objArr = {tip};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "abc21171d294c6d969dfc142f13e8ce8", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "abc21171d294c6d969dfc142f13e8ce8");
          return;
      }
    // Whatever is set here is what onConfirm later trims and returns.
    this.tv_tip.setText(tip);
  }

  @OnClick(R.id.confirm) public void onConfirm() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7a479649c9942e01abb2c8dc5e47d4e9", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7a479649c9942e01abb2c8dc5e47d4e9");
          return;
      }
    // Source 2 logs the click under the first pair of ids; any other value uses the second.
    int source = model.getSource();
    if (source == 2) {
        OceanTracker.obtain(context, "c_7qaadzbt", "b_waimai_e_5zcq2rqk_mc").asClick().send();
    } else {
        OceanTracker.obtain(context, "c_h0b5nkcf", "b_waimai_e_rc5lho1t_mc").asClick().send();
    }
    // The text is read back from the view and trimmed, so a tip of "  Beef noodles " reaches the
    // callback as "Beef noodles"; dismiss runs after the callback returns.
    callback.onTextConfirmed(tv_tip.getText().toString().trim());
    dismiss();
  }

  @OnClick(R.id.cancel) public void onCancel() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f388098335b69baca59a94f2df81ae68", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f388098335b69baca59a94f2df81ae68");
          return;
      }
    // Closes without calling the callback.
    dismiss();
  }

  /**
   * Implemented by the caller to receive the confirmed text.
   */
  public interface ConfirmCallback {

    void onTextConfirmed(String text);
  }
}
