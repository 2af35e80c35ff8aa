/*
 * A Button that counts down through TickerHandler. startTicker hands off to the handler, whose
 * callbacks disable the button and show the remaining seconds on each tick. When the countdown
 * finishes, the callbacks restore the original label and the theme colour and notify an optional
 * listener. The text colour switches to unabledColor while counting and back afterwards, but only
 * when needThemeColor is set. Completion does not re-enable the button: setButtonEnabled does
 * that, and only once the ticker has stopped.
 */
package com.meituan.epassport.core.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.view.extra.TickerHandler;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

@SuppressLint("AppCompatCustomView")
public class CountdownButton extends Button {
	static {
		b.a("6c16b8b1d183d38e41ff2ff27428e031");
	}

	private TickerHandler tickerHandler;
	public String unabledText;			//倒计时的中文显示
	private String enableText;						//可用状态的中文显示
	public boolean needThemeColor;
	@ColorInt
	public int unabledColor;
	private OnCompletionListener completionListener;
	
	
	public interface OnCompletionListener {
		void onComplete();
	}

	/**
	 * This constructor skips initParam, so needThemeColor stays false and unabledText stays null
	 * until onBefore gives it the default format.
	 */
	public CountdownButton(Context context) {
		super(context);
		init();
	}

	public CountdownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initParam(context, attrs);
		init();
	}

	public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initParam(context, attrs);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initParam(context, attrs);
		init();
	}

	private void initParam(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}

		// Values are read by their position in this array: 1 is unabled_color, with color_grey as
		// the fallback, 2 is unabled_text and 3 is needThemeColor.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.enabled_color, R.attr.unabled_color, R.attr.unabled_text, R.attr.needThemeColor});
		unabledText = typedArray.getString(2);
		needThemeColor = typedArray.getBoolean(3, false);

		unabledColor = typedArray.getColor(1, getResources().getColor(R.color.color_grey));
		typedArray.recycle();
	}

	public void init() {
		tickerHandler = new TickerHandler(new TickerHandler.TickerHandlerListener() {
			@Override
			public void onBefore(long s) {
				// The enabled label is captured only once, from the current text or the
				// biz_retrieve_code string when the text is empty. Later countdowns reuse it.
				if (TextUtils.isEmpty(enableText)) {
					enableText = TextUtils.isEmpty(getText()) ? getResources().getString(R.string.biz_retrieve_code) : getText().toString();
				}

				setEnabled(false);
				// unabledText is used as a format string. For example, the default "%ds后重试" with s
				// = 60 displays "60s后重试".
				unabledText = TextUtils.isEmpty(unabledText) ? "%ds后重试" : unabledText;
				setUnabledColor();
				setText(String.format(Locale.getDefault(), unabledText, s));
			}

			@Override
			public void onNext(long s) {
				unabledText = TextUtils.isEmpty(unabledText) ? "%ds后重试" : unabledText;
				setUnabledColor();
				setText(String.format(Locale.getDefault(), unabledText, s));
			}

			@Override
			public void onComplete() {
				if (completionListener != null) {
					completionListener.onComplete();
				}

				// Only the label and colour are restored here. The button stays disabled until
				// setButtonEnabled is called.
				setText(enableText);
				setThemeColor();
			}
		});
		// Applies the theme colour once at construction, before any countdown.
		setThemeColor();
	}

	public void setButtonEnabled() {
		// Enables the button only when the countdown is over and the button is still disabled. A
		// call during a countdown does nothing.
		if (tickerHandler.isStopped() && !isEnabled()) {
			setEnabled(true);
		}
	}

	private void setThemeColor() {
		// A theme colour of -1 is skipped, which leaves the current text colour in place.
		if (needThemeColor && BizThemeManager.THEME.getThemeColor() != -1) {
			setTextColor(BizThemeManager.THEME.getThemeColor());
		}
	}
	
	private void setUnabledColor() {
		if (needThemeColor) {
			setTextColor(unabledColor);
		}
	}

	public void startTicker() {
		tickerHandler.startTicker();
	}

	public void setCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
	}

}
