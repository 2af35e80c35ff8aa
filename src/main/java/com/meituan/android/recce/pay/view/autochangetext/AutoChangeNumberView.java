/*
 * Shows a money amount as text and can count from a start value to a target value. animate(true)
 * runs an ObjectAnimator on the number property. Its setter, setNumber, formats each frame through
 * setTargetNumber as the prefix plus the value rounded half-up to two decimals, with the prefix
 * drawn at 22sp. When the run ends, the text is redrawn from targetValue and the listener is told.
 * animate(false) instead posts a ShowTargetTask that shows the target directly. Start and target
 * must be set before animate(true), and target must be set before the posted task runs.
 */
package com.meituan.android.recce.pay.view.autochangetext;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.animation.LinearInterpolator;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.text.RecceFontManager;
import com.meituan.android.recce.views.text.RecceTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.math.BigDecimal;

public class AutoChangeNumberView extends RecceTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "AutoChangeNumberView";

    static {
        Paladin.record(306910810042193023L);
    }

    /**
     * Scale passed to setScale, so every shown amount has exactly two digits after the point; for
     * example, 5 becomes 5.00.
     */
    public static final int DECIMAL_PLACES = 2;

    /**
     * Last value written by setNumber. ObjectAnimator finds setNumber from the property name
     * number, so renaming that setter stops the animation from updating the text.
     */
    public float number;

    public int fontStyle;

    public String fontFamily;

    /**
     * Built from a float or a String. new BigDecimal(float) keeps the float's binary value, so
     * 0.1f is stored as 0.100000001490116..., while the String form is exact.
     */
    public BigDecimal startValue;

    public BigDecimal targetValue;

    /**
     * Resolved from resources when the view is built; its length sets how many leading characters
     * get the 22sp span.
     */
    public String moneyPrefix = getContext().getString(R.string.recce_paymentchannel__money_prefix);

    /**
     * Milliseconds, default 450; animate casts it to int, so 450.7 runs for 450.
     */
    public float duration = 450f;

    /**
     * Applied as a start delay only when above zero.
     */
    public float delay;

    public ObjectAnimator animator;

    public AutoChangeNumberView.AnimationListener listener;

    public AutoChangeNumberView(Context context) {
        super(context);
    }

    public void setStart(float start) {
        Object[] objArr = {new Float(start)};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "63a6388e9c284834b4633d1186f33d7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "63a6388e9c284834b4633d1186f33d7e");
            return;
        }
        this.startValue = new BigDecimal(start);
    }

    public void setTarget(float target) {
        Object[] objArr = {new Float(target)};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "653899733ee75da8a534922d78cd12bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "653899733ee75da8a534922d78cd12bb");
            return;
        }
        this.targetValue = new BigDecimal(target);
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setStart(String start) {
        Object[] objArr = {start};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b54f8636123fee9590a6f954ef352fff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b54f8636123fee9590a6f954ef352fff");
            return;
        }
        this.startValue = new BigDecimal(start);
    }

    public void setTarget(String target) {
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d7cc659aad1f28c249913b7a43b58f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d7cc659aad1f28c249913b7a43b58f0b");
            return;
        }
        this.targetValue = new BigDecimal(target);
    }

    public void setDuration(String duration) {
        Object[] objArr = {duration};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "755ea378529415a11ee868155e7cc94e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "755ea378529415a11ee868155e7cc94e");
            return;
        }
        this.duration = NumberParser.parseFloat(duration);
    }

    public void setListener(AutoChangeNumberView.AnimationListener listener) {
        this.listener = listener;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public final void animate(boolean animate) {
        Object[] objArr = {new Byte(animate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "57bfe32174225371255291404b33b862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "57bfe32174225371255291404b33b862");
            return;
        }
        // Listeners are removed before end() so the old run neither redraws its own target nor
        // calls onFinished. end() still jumps that animator to its final value through setNumber
        // before anything new is scheduled.
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.end();
        }

        if (animate) {
            animator = ObjectAnimator.ofFloat(this, "number", startValue.floatValue(),
                    targetValue.floatValue());
            animator.setDuration((int) duration);
            animator.setInterpolator(new LinearInterpolator());
            if (delay > 0) {
                animator.setStartDelay((int) delay);
            }
            animator.start();
            // Attached after start(), so only callbacks delivered after this point reach it; the
            // start callback is empty anyway.
            animator.addListener(new Animator.AnimatorListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Redraws from the exact targetValue instead of the last float frame. With a
                    // target set from the string 2.675, the float frames round to 2.67, but this
                    // line shows 2.68.
                    setTargetNumber(targetValue);
                    // The listener is read when the run ends, so one set during the run is the one
                    // notified.
                    if (listener != null) {
                        listener.onFinished();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } else {
            // No animator is started; the target is drawn when the view's queue runs the task, and
            // number is left unchanged.
            post(ShowTargetTask.create(this));
        }
    }

    /**
     * Static so ShowTargetTask can call it with only the view. It draws targetValue as it is when
     * the task runs, not as it was at posting time.
     */
    public static void showTarget(AutoChangeNumberView view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1886a67107b4bc2e3e0782ea863cf879", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1886a67107b4bc2e3e0782ea863cf879");
            return;
        }
        view.setTargetNumber(view.targetValue);
    }

    private void animate(String animate) {
        animate(NumberParser.parseBoolean(animate));
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        Object[] objArr = {new Float(number)};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cf3487b8e469fd5ef1752a6c0ff9a5d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cf3487b8e469fd5ef1752a6c0ff9a5d8");
            return;
        }
        // Keeps the raw frame value, so getNumber returns it before any rounding.
        this.number = number;
        setTargetNumber(new BigDecimal(number));
    }

    public void setTargetNumber(BigDecimal number) {
        Object[] objArr = {number};
        ChangeQuickRedirect changeQuickRedirect = AutoChangeNumberView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "295f4631990bfe19656fcefcf057c21e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "295f4631990bfe19656fcefcf057c21e");
            return;
        }
        // Rounds half-up to two places, then appends the result to the prefix; for example,
        // 3.14159 gives 3.14 and an exact 1.005 gives 1.01.
        String text = moneyPrefix + number.setScale(DECIMAL_PLACES, BigDecimal.ROUND_HALF_UP);
        SpannableString spanStr = new SpannableString(text);
        // 22sp is converted to pixels and truncated to int; the span covers only the prefix
        // characters.
        int move = (int) DensityUtils2.spToPx(22f);

        AbsoluteSizeSpan span = new AbsoluteSizeSpan(move);
        spanStr.setSpan(span, 0, moneyPrefix.length(), 34);

        setText(spanStr);
    }

    /**
     * Returns null when there is no context or no assets. Otherwise it looks up fontFamily and
     * fontStyle on each call, so changes to them apply at the next lookup.
     */
    @Override public Typeface getTypeface() {
        if (getContext() == null || getContext().getAssets() == null) {
            return null;
        }
        return RecceFontManager.getInstance().getTypeface(fontFamily, fontStyle, getContext().getAssets());
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    /**
     * onFinished fires only from the end callback of a run; a run ended by a later animate call
     * has lost its listeners and never calls it.
     */
    public interface AnimationListener {

        void onFinished();
    }
}
