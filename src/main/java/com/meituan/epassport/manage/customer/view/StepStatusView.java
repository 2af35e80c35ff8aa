/*
 * Draws a three-step progress header: it inflates three StepItemView children and uses the integer
 * viewTag layout attribute to mark which step is current. Every constructor ends in the
 * three-argument one, which calls initView to read the attribute and find the children, then
 * setStepStatusView to assign digits and states; that order must be kept. After construction,
 * callers change labels through the per-step text setters. setStepStatusView runs only from the
 * constructor, so changing viewTag afterwards does not redraw the steps.
 */
package com.meituan.epassport.manage.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class StepStatusView extends ConstraintLayout {
    /**
     * Accepted values of the viewTag attribute, each naming the step shown as current;
     * setStepStatusView matches viewTag against them.
     */
    public static final int STATUS_STEP_ONE = 0;
    public static final int STATUS_STEP_TWO = 1;
    public static final int STATUS_STEP_THREE = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public StepItemView stepOne;
    public StepItemView stepTwo;
    public StepItemView stepThree;
    /**
     * Index of the current step, read from the viewTag attribute and defaulting to STATUS_STEP_ONE
     * when the attribute is absent; it is read only once, during construction.
     */
    public int viewTag;

    static {
        Paladin.record(1118224026361348053L);
    }

    public StepStatusView(Context context) {
        this(context, null);
    }

    public StepStatusView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so the superclass looks up no default style attribute.
        this(context, attrs, 0);
    }

    public StepStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because it sets viewTag and the three step fields that
        // setStepStatusView reads; before it runs those are still 0 and null.
        initView(attrs);
        setStepStatusView();
    }

    /**
     * Each label setter forwards to one StepItemView; the children already exist by the time the
     * constructor returns, so these can be called at any point after it.
     */
    public void setFirstStepText(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "0c12ceb61e3a36b2db8c4bec2bd61ab1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "0c12ceb61e3a36b2db8c4bec2bd61ab1");
        } else {
            stepOne.setText(resId);
        }
    }

    public void setFirstStepText(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "825d9ba2b8fa391b50cc2eb1e17d06b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "825d9ba2b8fa391b50cc2eb1e17d06b3");
        } else {
            stepOne.setText(content);
        }
    }

    public void setSecondStepText(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "c41317c0cff07c7b4b87332967272123", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "c41317c0cff07c7b4b87332967272123");
        } else {
            stepTwo.setText(resId);
        }
    }

    public void setSecondStepText(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "581b34fa571139da7eb8e1ff360320fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "581b34fa571139da7eb8e1ff360320fd");
        } else {
            stepTwo.setText(content);
        }
    }

    public void setThirdStepText(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "f267f5dd5d8c9a59ec235a3cbf096b15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "f267f5dd5d8c9a59ec235a3cbf096b15");
        } else {
            stepThree.setText(resId);
        }
    }

    public void setThirdStepText(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "79c948002c3f7e945c5d5b1f8430e78d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "79c948002c3f7e945c5d5b1f8430e78d");
        } else {
            stepThree.setText(content);
        }
    }

    private void initView(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "ce739378ef5a8f8de5557a0cb2419c88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "ce739378ef5a8f8de5557a0cb2419c88");
            return;
        }
        // Only the custom viewTag attribute is requested, so index 0 of the TypedArray is that
        // single entry; for example, viewTag="1" in the layout gives STATUS_STEP_TWO.
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.viewTag});
        viewTag = array.getInteger(0, STATUS_STEP_ONE);
        // TypedArray objects are pooled and must be recycled once read; the array is not used
        // after this.
        array.recycle();
        // attachToRoot is true, so the children from step_status_view become children of this
        // ConstraintLayout and the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.step_status_view), this, true);
        stepOne = findViewById(R.id.step_one);
        stepTwo = findViewById(R.id.step_two);
        stepThree = findViewById(R.id.step_three);
    }

    private void setStepStatusView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6531cc74bd175a9df4efc4ca37965c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6531cc74bd175a9df4efc4ca37965c9");
            return;
        }
        // Forces the header visible on every construction, overriding any visibility already
        // applied from the layout XML by the superclass constructor.
        setVisibility(VISIBLE);
        // A viewTag outside 0 to 2 matches no case, leaving the children as inflated, with no
        // digit or status set here.
        switch (viewTag) {
            case STATUS_STEP_ONE:
                // Step one current: all three steps get their digits, the first drawn as selected
                // and the other two as unselected.
                stepOne.setStepOne();
                stepOne.setStatus(StepStatus.SELECTED);
                stepTwo.setStepTwo();
                stepTwo.setStatus(StepStatus.UNSELECTED);
                stepThree.setStepThree();
                stepThree.setStatus(StepStatus.UNSELECTED);
                break;
            case STATUS_STEP_TWO:
                // Step two current: step one is COMPLETED, which hides its number, so its digit is
                // not set here.
                stepOne.setStatus(StepStatus.COMPLETED);
                stepTwo.setStepTwo();
                stepTwo.setStatus(StepStatus.SELECTED);
                stepThree.setStepThree();
                stepThree.setStatus(StepStatus.UNSELECTED);
                break;
            case STATUS_STEP_THREE:
                // Step three current: both earlier steps show the completion image with their
                // numbers hidden, and only step three receives a digit; as the last case it needs
                // no break.
                stepOne.setStatus(StepStatus.COMPLETED);
                stepTwo.setStatus(StepStatus.COMPLETED);
                stepThree.setStepThree();
                stepThree.setStatus(StepStatus.SELECTED);
        }
    }
}
