/*
 * A button that runs a verification-code countdown. On construction it reads optional XML
 * attributes for the retry text, the disabled colour and whether to apply theme colours. It then
 * builds a TickerHandler whose callbacks drive the label. onBefore saves the idle label, disables
 * the button and shows the first count. onNext updates the count on each tick, and onComplete
 * restores the saved label and the enabled colour. Re-enabling is left to callers through
 * setButtonEnabled. The needThemeColor flag decides whether any of these steps touch the text
 * colour.
 */
package com.meituan.epassport.base.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.extra.TickerHandler;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Locale;

@SuppressLint("AppCompatCustomView")
public class CountdownButton extends Button {
    /**
     * Passed to each PatchProxy.isSupport check in this class. When a check succeeds, the call
     * goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7580951807722591336L);
    }

    public interface OnCompletionListener {
        void onComplete();
    }

    /**
     * Reused on every tick. It is cleared before each put, so it only ever holds the single "time"
     * entry that is passed to the i18n lookup.
     */
    public HashMap map = new HashMap();

    /**
     * Created in init, which every constructor calls, so it is non-null once construction
     * finishes.
     */
    public TickerHandler tickerHandler;

    public OnCompletionListener completionListener;

    /**
     * 重试的字体
     */
    public String unabledText;

    /**
     * 默认字体
     */
    public String enableText;

    /**
     * 是否需要主题色
     * 默认不需要设置主题色
     */
    public boolean needThemeColor;

    /**
     * 不可用时的字体颜色
     * 不可用状态默认为灰色
     */
    @ColorInt
    public int unabledColor;

    /**
     * Stays null until setTextEnableColor is called. When set, it takes priority over the theme
     * colour in setThemeColor.
     */
    public ColorStateList textEnableColors;

    /**
     * No attributes are read here, so needThemeColor stays false and unabledColor stays 0 until
     * init swaps in grey.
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
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "935c6bc0efab74c65864af80c2b9cd51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "935c6bc0efab74c65864af80c2b9cd51");
            return;
        }
        // With no XML attributes, the fields keep their defaults and init supplies the grey
        // colour.
        if (attrs == null) {
            return;
        }
        // The getters below index into this array by position: 1 is needThemeColor, 2 is the
        // disabled colour and 3 is the retry text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.ep_enabled_color, R.attr.ep_needThemeColor, R.attr.ep_unabled_color, R.attr.ep_unabled_text});
        unabledText = typedArray.getString(3);
        needThemeColor = typedArray.getBoolean(1, false);
        // Falls back to the grey resource when the attribute is absent.
        unabledColor = typedArray.getColor(2, getResources().getColor(R.color.epassport_color_grey));
        typedArray.recycle();
    }

    public void init() {
        // A value of 0 means initParam did not run, for example through the one-argument
        // constructor. A colour explicitly configured as 0 is also replaced by grey.
        if (unabledColor == 0) {
            unabledColor = getResources().getColor(R.color.epassport_color_grey);
        }
        tickerHandler = new TickerHandler(new TickerHandler.TickerHandlerListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBefore(long second) {
                if (PatchProxy.isSupport(new Object[]{second}, this, changeQuickRedirect, false, "30c706afff1b1ede4c113271acd26402", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{second}, this, changeQuickRedirect, false, "30c706afff1b1ede4c113271acd26402");
                    return;
                }

                // Captures the idle label only once, before the countdown overwrites it, so that
                // onComplete can restore it. An empty label falls back to the localized "get
                // verification code" text.
                if (TextUtils.isEmpty(enableText)) {
                    enableText = TextUtils.isEmpty(getText())
                            ? EpassportTextUtils.getI18nText("ep_sdk_get_verification_code",
                            StringUtils.getString(R.string.epassport_retrieve_code))
                            : getText().toString();
                }
                // The button stays disabled through the whole countdown. Nothing in these
                // callbacks re-enables it.
                setEnabled(false);
                // unabledText is used as a format string for the long second count. For example, a
                // template of "Retry in %ds" with second 59 yields "Retry in 59s".
                unabledText = TextUtils.isEmpty(unabledText) ? StringUtils.getString(R.string.epassport_timer_retry) : unabledText;
                setUnabledColor();
                // In multilingual mode the seconds go to the translation under the "time" key. The
                // locally formatted string serves as its fallback.
                if (ParamsManager.INSTANCE.getRequiredParams().getMultilingualEnabled()) {
                    map.clear();
                    map.put("time", second);
                    setText(EpassportTextUtils.getI18nText("ep_sdk_retry_after_seconds_s", map,
                            String.format(Locale.getDefault(), unabledText, second)));
                } else {
                    setText(String.format(Locale.getDefault(), unabledText, second));
                }
            }

            @Override
            public void onNext(long second) {
                if (PatchProxy.isSupport(new Object[]{second}, this, changeQuickRedirect, false, "da0aebac116e5c29b2e06d3fbcc64906", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{second}, this, changeQuickRedirect, false, "da0aebac116e5c29b2e06d3fbcc64906");
                    return;
                }
                // Unlike onBefore, this neither captures enableText nor disables the button again.
                // It only refreshes the count and the colour.
                unabledText = TextUtils.isEmpty(unabledText) ? StringUtils.getString(R.string.epassport_timer_retry) : unabledText;
                setUnabledColor();
                if (ParamsManager.INSTANCE.getRequiredParams().getMultilingualEnabled()) {
                    map.clear();
                    map.put("time", second);
                    setText(EpassportTextUtils.getI18nText("ep_sdk_retry_after_seconds_s", map,
                            String.format(Locale.getDefault(), unabledText, second)));
                } else {
                    setText(String.format(Locale.getDefault(), unabledText, second));
                }
            }

            @Override
            public void onComplete() {
                // The listener runs before the label is restored, so it still sees the last
                // countdown text.
                if (completionListener != null) {
                    completionListener.onComplete();
                }
                // Restores the saved idle label. The button remains disabled until
                // setButtonEnabled is called.
                setText(enableText);
                setThemeColor();
            }
        });
        // Applies the enabled colour once at construction, before any countdown starts.
        setThemeColor();
    }

    public void setButtonEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b0b10164367a03de1d5e1d14efb7edc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b0b10164367a03de1d5e1d14efb7edc");
            return;
        }
        // Does nothing while a countdown is still running or when the button is already enabled.
        if (tickerHandler.isStopped() && !isEnabled()) {
            setEnabled(true);
        }
    }

    private void setThemeColor() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38203e1d1d7227734015f56056885ac4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38203e1d1d7227734015f56056885ac4");
            return;
        }
        // When the flag is false, the colour set in XML or by callers is left untouched.
        if (needThemeColor) {

            if (textEnableColors != null) {

                setTextColor(textEnableColors);
            } else {

                // Used only when no explicit colour was given through setTextEnableColor.
                setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
            }
        }
    }

    private void setUnabledColor() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "408ff9efb89beb048d96b987315c4bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "408ff9efb89beb048d96b987315c4bc8");
            return;
        }
        if (needThemeColor) {

            // This is grey unless the ep_unabled_color attribute supplied another colour.
            setTextColor(unabledColor);
        }
    }

    public void startTicker() {
        tickerHandler.startTicker();
    }

    public void setCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public ColorStateList getTextEnableColors() {
        return textEnableColors;
    }

    public void setTextEnableColor(int color) {

        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "7f5233b286e42425ebe44577937cb9ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "7f5233b286e42425ebe44577937cb9ee");
            return;
        }
        // Wraps the single colour so that it applies to every view state.
        this.textEnableColors = ColorStateList.valueOf(color);
        setThemeColor();
    }

    public void setTextEnableColor(ColorStateList textEnableColors) {
        if (PatchProxy.isSupport(new Object[]{textEnableColors}, this, changeQuickRedirect, false, "bfb7947e66f47f80cfc56e2d2f500602", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textEnableColors}, this, changeQuickRedirect, false, "bfb7947e66f47f80cfc56e2d2f500602");
            return;
        }
        this.textEnableColors = textEnableColors;
        setThemeColor();
    }

    public void setNeedThemeColor(boolean needThemeColor) {
        // Colours are not reapplied here. The new flag takes effect at the next setThemeColor or
        // setUnabledColor call, such as the next tick, completion or setTextEnableColor.
        this.needThemeColor = needThemeColor;
    }
}
