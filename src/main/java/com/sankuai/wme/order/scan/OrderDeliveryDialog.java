/*
 * Shows a full-screen dialog that announces an order number and then closes itself. The
 * constructor inflates the layout, binds three views and stretches the window. Callers set the
 * number with setOrderNum and then call show, which starts the entrance animations and schedules
 * the exit. Both that timer and the back key go through startDismissAnimation, which plays the
 * exit animations and closes the dialog once they have had time to run.
 */
package com.sankuai.wme.order.scan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderDeliveryDialog extends Dialog {

  /**
   * Milliseconds the dialog stays up after show before the exit animation starts.
   */
  public static final int SHOW_DELAY_MS = 2500;
  public static final int HIDE_DELAY_MS = 1000;
  /**
   * Milliseconds between starting the exit animations and dismissing, so the animations can play
   * before the window goes away.
   */
  public static final int DISMISS_DELAY_MS = 1000;

  static {
    Paladin.record(2433809312211765410L);
  }

  /**
   * Kept so the animations can be loaded later, in show and dismiss.
   */
  public Context mContext;

  @BindView(R.id.tv_order_num) public TextView mTvOrderNum;
  @BindView(R.id.rl_order_delivery_bg) public RelativeLayout mRlOrderDeliveryBg;
  @BindView(R.id.ll_order_delivery_detail) public LinearLayout mLlOrderDeliveryDetail;
  public OrderDeliveryDialog(@NonNull Context context) {
    super(context, R.style.OrderDialogTheme);
    mContext = context;
    setContentView(Paladin.trace(R.layout.dialog_order_delivery));
    // Binding must follow setContentView, because the views are looked up in the layout it
    // inflates.
    ButterKnife.bind(this);
    setFullScreenWindow();
  }

  private void setFullScreenWindow() {
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams attrs = window.getAttributes();
      // Falls back to fresh layout params when the window reports none, so the size can still be
      // set.
      if (attrs == null) {
        attrs = new WindowManager.LayoutParams();
      }
      attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
      attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
      window.setAttributes(attrs);
    }
  }

  /**
   * Renders "123" as "#123 订单": the hash at 14dp, the number at 27dp in bold, the suffix unstyled.
   * orderNum must be non-null, since its length sets the span range. Does nothing if the text view
   * is not bound.
   */
  public void setOrderNum(String orderNum) {
    if (mTvOrderNum == null) {
      return;
    }
    SpannableStringBuilder builder = new SpannableStringBuilder("#");
    //字体增大
    AbsoluteSizeSpan span = new AbsoluteSizeSpan(14,true);
    builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //订单号
    SpannableString spannableString = new SpannableString(orderNum);
    //字体增大
    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(27,true);
    spannableString.setSpan(sizeSpan, 0, orderNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //字体加粗
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, orderNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.append(spannableString);
    builder.append(" 订单");
    mTvOrderNum.setText(builder);
  }

  @Override
  public void show() {
    super.show();
    startShowAnimation();
  }

  @Override
  public void onBackPressed() {
    // While visible, the back key plays the exit animation instead of closing at once. The dialog
    // is then dismissed after DISMISS_DELAY_MS.
    if (isShowing()) {
      startDismissAnimation();
    } else {
      super.onBackPressed();
    }
  }

  private void startShowAnimation() {
    if (mRlOrderDeliveryBg == null || mLlOrderDeliveryDetail == null) {
      return;
    }
    // setAnimation attaches the animations rather than starting them, so they run when the views
    // are drawn after show. If a view is unbound, neither the animations nor the auto-close are
    // set up.
    mRlOrderDeliveryBg.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.order_delivery_show_alpha_anim));
    mLlOrderDeliveryDetail.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.order_delivery_detail_show_scale_anim));
    // dismiss automatically after the dialog has been shown for a while
    mRlOrderDeliveryBg.postDelayed(new Runnable() {
      @Override
      public void run() {
        startDismissAnimation();
      }
    },SHOW_DELAY_MS);
  }

  private void startDismissAnimation() {
    // Without the views there is nothing to animate, so the dialog closes immediately.
    if (mRlOrderDeliveryBg == null || mLlOrderDeliveryDetail == null) {
      dismiss();
      return;
    }
    mRlOrderDeliveryBg.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.order_delivery_dismiss_alpha_anim));
    mLlOrderDeliveryDetail.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.order_delivery_detail_dismiss_scale_anim));
    // Posted on the background view so dismiss runs on the UI thread 1000 ms later, giving the
    // exit animations time to play.
    mRlOrderDeliveryBg.postDelayed(new Runnable() {
      @Override
      public void run() {
        dismiss();
      }
    },DISMISS_DELAY_MS);
  }

}
