/*
 * Combines a phone-number field and a countdown button in one view and keeps the button's enabled
 * state tied to whether the typed text passes RegularUtils.isMobileSimple. Each constructor runs
 * the superclass constructor and then init, which inflates layoutId() into this view, looks up
 * both children and wires three callbacks: text changes, countdown completion and button clicks.
 * Button clicks are forwarded to whatever ButtonClickListener is set at the time of the click.
 * Callers read the number through getText and drive the button through startTicker,
 * setButtonEnabled and the setCountDownButtonText overloads.
 */
package com.meituan.epassport.core.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TickerInputText extends LinearLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Assigned in init from the inflated layout; every public method other than
   * setOnButtonClickListener dereferences it without a null check.
   */
  private CountdownButton countDownButton;
  private InputClearText phoneNumber;
  private LinearLayout layout;
  /**
   * Null until setOnButtonClickListener is called; clicks are ignored while it is null.
   */
  private ButtonClickListener listener;

  static {
    b.a("6c1bf381e0c323d6ce2b738fb594fa02");
  }

  public TickerInputText(Context context) {
    super(context);
    // When PatchProxy reports a registered dispatch, the call is routed there and init is skipped,
    // so the child views and callbacks are then not set up by this class.
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8535d4391fce0a6ef6715671a2400ace", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8535d4391fce0a6ef6715671a2400ace");
      return;
    }
    init();
  }

  public TickerInputText(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1f3db6b3161bf6551a5a8ee8fa6bc64e", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1f3db6b3161bf6551a5a8ee8fa6bc64e");
      return;
    }
    init();
  }

  public TickerInputText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "a6f7e00bfc873ce19ecc2e8ef1ac539a", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "a6f7e00bfc873ce19ecc2e8ef1ac539a");
      return;
    }
    init();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public TickerInputText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr, defStyleRes}, this, changeQuickRedirect, false, "ed421c89ea62f3122d8eebeb0a5a36e1", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr, defStyleRes}, this, changeQuickRedirect, false, "ed421c89ea62f3122d8eebeb0a5a36e1");
      return;
    }
    init();
  }

  private void init() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e1162c0d3a44313b9480136eae6d922", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e1162c0d3a44313b9480136eae6d922");
      return;
    }
    // Because this view is passed as the root, the inflated children are attached to it and the
    // root itself is returned, so layout refers to this same view.
    layout = (LinearLayout) inflate(getContext(), layoutId(), this);
    // The layout, including any returned by an overriding layoutId, must contain both ids;
    // otherwise the lookups yield null and the next line fails.
    countDownButton = layout.findViewById(R.id.button_getCode);
    phoneNumber = layout.findViewById(R.id.phone_number);
    // Runs on each text change: non-empty text that passes isMobileSimple enables the button
    // through setButtonEnabled, and anything else, including a cleared field, disables it
    // directly.
    phoneNumber.addTextChangeWatcher((Editable contentString) -> {
      if (PatchProxy.isSupport(new Object[]{contentString}, this, changeQuickRedirect, false, "0b32dd39f83a21454000d9ab19804043", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{contentString}, this, changeQuickRedirect, false, "0b32dd39f83a21454000d9ab19804043");
        return;
      }
      if (!TextUtils.isEmpty(contentString.toString()) && RegularUtils.isMobileSimple(contentString.toString())) {
        setButtonEnabled();
      } else {
        countDownButton.setEnabled(false);
      }
    });
    // After a countdown finishes, the button is re-enabled only if the current text still passes
    // the same check; with an invalid or empty number this callback changes nothing.
    countDownButton.setCompletionListener(() -> {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2abe6379a2a0affaf7ee23fa6c696065", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2abe6379a2a0affaf7ee23fa6c696065");
        return;
      }
      if (!TextUtils.isEmpty(phoneNumber.getText().toString()) && RegularUtils.isMobileSimple(phoneNumber.getText().toString())) {
        setButtonEnabled();
      }
    });
    // The listener field is read at click time, so a listener set after construction still
    // receives clicks.
    countDownButton.setOnClickListener(view -> {
      if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8e84919946f5744f09ccd0ca5d2baebb", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8e84919946f5744f09ccd0ca5d2baebb");
        return;
      }
      if (listener != null) {
        listener.onClick(view);
      }
    });
  }

  public String getText() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8eb6fc623cc905bb800bc0985a55029c", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8eb6fc623cc905bb800bc0985a55029c");
    }
    // Returns the raw field text without any validation; callers that need a valid number must
    // check it themselves.
    return String.valueOf(phoneNumber.getText());
  }

  public void setOnButtonClickListener(ButtonClickListener listener) {
    // Replaces any earlier listener; passing null stops clicks from being forwarded.
    this.listener = listener;
  }

  public void setButtonEnabled() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eba1310bbdaa18eb76fc23714f1805f8", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eba1310bbdaa18eb76fc23714f1805f8");
      return;
    }
    // Delegates to the button without checking the phone text, so calling it directly can enable
    // the button for input that the text watcher would reject.
    countDownButton.setButtonEnabled();
  }

  public void startTicker() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2fb536bbededa78f9ced49224de2e3b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2fb536bbededa78f9ced49224de2e3b");
      return;
    }
    // Starts the button's countdown; when it ends, the completion callback wired in init decides
    // whether to re-enable the button.
    countDownButton.startTicker();
  }

  public void setCountDownButtonText(@StringRes int resID) {
    if (PatchProxy.isSupport(new Object[]{resID}, this, changeQuickRedirect, false, "54869da0f55172273136a885ba065484", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{resID}, this, changeQuickRedirect, false, "54869da0f55172273136a885ba065484");
      return;
    }
    // Resolves the string through this view's context and forwards to the String overload, so both
    // overloads end in countDownButton.setText.
    setCountDownButtonText(getContext().getString(resID));
  }

  public void setCountDownButtonText(String text) {
    if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "dda1907aab169ae365f98f05f6fff716", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "dda1907aab169ae365f98f05f6fff716");
      return;
    }
    countDownButton.setText(text);
  }

  /**
   * Resource inflated by init; an override can supply a different layout, provided it still
   * contains the button_getCode and phone_number views.
   */
  @LayoutRes
  public int layoutId() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6062f7ddc6b0dfe6b127ce538a25bb6b", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6062f7ddc6b0dfe6b127ce538a25bb6b");
    }
    return b.a(R.layout.ticker_input_text);
  }

  /**
   * Receives clicks on the countdown button; the view argument is the clicked button as passed by
   * the click handler in init.
   */
  public interface ButtonClickListener {
    public void onClick(View view);
  }
}
