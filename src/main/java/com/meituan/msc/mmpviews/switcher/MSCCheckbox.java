/*
 * Turns the switch view into a checkbox that takes part in an enclosing MSCCheckboxGroup. On
 * attach it stores the nearest group ancestor weakly and registers its value and checked state
 * under its view id. Later setValue and setChecked calls keep those entries current, and detach
 * removes them. A tap flips the state and then asks the group to emit its change event, while a
 * static helper lets a checkbox wrapper pass touches to the checkbox inside it.
 */
package com.meituan.msc.mmpviews.switcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.label.LabelTapEvent;
import com.meituan.msc.mmpviews.label.LabelTapListener;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.utils.ViewFinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class MSCCheckbox extends MSCSwitch implements LabelTapListener {
    public static final String WRAPPER_CLASS_NAME = "mt-checkbox-wrapper";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True only between attaching under a group and detaching. setValue and setChecked write to
     * the group only while it is set.
     */
    public boolean attachedToGroup;
    public final RectF bounds;
    /**
     * Weak, so the checkbox does not keep a removed group reachable. It starts as, and is reset
     * to, a reference to null, so get() can be called without checking the reference itself.
     */
    public WeakReference<MSCCheckboxGroup> groupRef;
    public String value;

    static {
        Paladin.record(-4597812672969160284L);
    }

    // Forwards a touch on a checkbox wrapper to the checkbox inside it.
    public static boolean forwardTouchEvent(MotionEvent motionEvent, MPBaseViewGroup mPBaseViewGroup) {
        UIImplementation uIImplementation;
        ShadowNode shadowNode;
        Object[] objArr = {motionEvent, mPBaseViewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "470e549521fb10c3d51108e91af96953", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "470e549521fb10c3d51108e91af96953")).booleanValue();
        } else if (motionEvent == null || mPBaseViewGroup == null) {
            return false;
        } else {
            // Every step must succeed: the context is a ReactContext with a UIImplementation, this
            // view's id resolves to a shadow node, and that node's class name is
            // "mt-checkbox-wrapper". Otherwise false is returned.
            if (!(mPBaseViewGroup.getContext() instanceof ReactContext) || (uIImplementation = ((ReactContext) mPBaseViewGroup.getContext()).getUIImplementation()) == null || (shadowNode = uIImplementation.resolveShadowNode(mPBaseViewGroup.getId())) == null || !TextUtils.equals(shadowNode.getClassName(), WRAPPER_CLASS_NAME)) {
                return false;
            }
            MSCCheckbox mSCCheckbox = ViewFinder.findDescendant(mPBaseViewGroup, MSCCheckbox.class);
            if (mSCCheckbox == null) {
                return false;
            }
            // The MSCCheckbox returned by ViewFinder.findDescendant gets the event, and true is
            // returned whatever onTouchEvent returns.
            mSCCheckbox.onTouchEvent(motionEvent);
            return true;
        }
    }

    @Override
    public final boolean isTapEnabled() {
        return true;
    }

    @Override
    public final boolean onTap(LabelTapEvent labelTapEvent) {
        Object[] objArr = {labelTapEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e54f53fcf6a0a5219d14e852a60ae336", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e54f53fcf6a0a5219d14e852a60ae336")).booleanValue();
        }
        // A disabled checkbox still reports the tap as handled, but it changes nothing and sends
        // no event.
        if (this.disabled) {
            return true;
        }
        boolean z = !this.checked;
        // setChecked runs before dispatchChangeEvent, so the group's checkedStates already hold
        // the new state when the group builds its array of checked values.
        setChecked(z);
        dispatchChangeEvent(z);
        return true;
    }

    public MSCCheckbox(Context context) {
        super(context, true);
        this.bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.attachedToGroup = false;
        this.groupRef = new WeakReference<>(null);
    }

    public void setColor(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc73822de7375ed86ced2f24d3e78375", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc73822de7375ed86ced2f24d3e78375");
            return;
        }
        super.setSwitchColor(str);
    }

    public void setValue(String str) {
        // Does nothing when the value is unchanged; TextUtils.equals treats two nulls as equal. So
        // repeated prop updates do not rewrite the group map.
        if (!TextUtils.equals(this.value, str)) {
            this.value = str;
            MSCCheckboxGroup mSCCheckboxGroup = this.groupRef.get();
            if (this.attachedToGroup && mSCCheckboxGroup != null) {
                mSCCheckboxGroup.putValue(getId(), str);
            }
        }
    }

    @Override
    public void setChecked(boolean z) {
        // Comparing first means a repeated state skips both the view update and the group write.
        // For example, setChecked(true) on a checked box does nothing.
        if (this.checked != z) {
            super.setChecked(z);
            MSCCheckboxGroup mSCCheckboxGroup = this.groupRef.get();
            if (this.attachedToGroup && mSCCheckboxGroup != null) {
                mSCCheckboxGroup.putChecked(getId(), z);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers both entries at attach time because value and checked may have been set before
        // the view had a group. With no group ancestor, the checkbox stays unattached.
        MSCCheckboxGroup mSCCheckboxGroup = ViewFinder.findAncestor((View) this, MSCCheckboxGroup.class);
        if (mSCCheckboxGroup != null) {
            this.attachedToGroup = true;
            this.groupRef = new WeakReference<>(mSCCheckboxGroup);
            mSCCheckboxGroup.putValue(getId(), this.value);
            mSCCheckboxGroup.putChecked(getId(), this.checked);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the stored reference rather than searching again. It removes this id from both
        // group maps, matching MSCCheckboxGroup.removeState, including its redirect check.
        MSCCheckboxGroup mSCCheckboxGroup = this.groupRef.get();
        if (mSCCheckboxGroup != null) {
            int id = getId();
            Object[] objArr = {Integer.valueOf(id)};
            ChangeQuickRedirect changeQuickRedirect2 = MSCCheckboxGroup.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, mSCCheckboxGroup, changeQuickRedirect2, false, "ba8e7fb83aa3d86166b2afadf349ca80", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, mSCCheckboxGroup, changeQuickRedirect2, false, "ba8e7fb83aa3d86166b2afadf349ca80");
            } else {
                mSCCheckboxGroup.checkedStates.remove(Integer.valueOf(id));
                mSCCheckboxGroup.checkedValues.remove(Integer.valueOf(id));
            }
        }
        // Cleared after removal so that later setValue or setChecked calls leave the old group
        // untouched.
        this.attachedToGroup = false;
        this.groupRef = new WeakReference<>(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float measuredHeight = (float) getMeasuredHeight();
        float measuredWidth = (float) getMeasuredWidth();
        // Centres the box. The left offset is half the width left after checkboxSpacing and
        // checkboxSize, and the top offset is half the height left after checkboxSize, both
        // clamped at 0 and truncated to int. With width 100, spacing 10, size 40 and height 60,
        // left is 25, top is 10, and the bounds run from 25,10 to 65,50.
        int max = (int) (Math.max(0.0f, (measuredWidth - MPCheckboxShadowNode.checkboxSpacing) - MPCheckboxShadowNode.checkboxSize) / 2.0f);
        int max2 = (int) (Math.max(0.0f, measuredHeight - MPCheckboxShadowNode.checkboxSize) / 2.0f);
        float f = (float) max;
        float f2 = (float) max2;
        this.bounds.set(f, f2, (float) ((int) (f + MPCheckboxShadowNode.checkboxSize)), (float) ((int) (f2 + MPCheckboxShadowNode.checkboxSize)));
        drawCheckmark(canvas, this.bounds, f, f2);
    }

    @Override
    public final void dispatchChangeEvent(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a73514950dc7295e538128dd644ef42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a73514950dc7295e538128dd644ef42");
            return;
        }
        // Only the group emits an event, and it carries all checked values. A checkbox with no
        // live group sends nothing from here, and the argument is not read beyond the redirect
        // check.
        MSCCheckboxGroup mSCCheckboxGroup = this.groupRef.get();
        if (mSCCheckboxGroup != null) {
            mSCCheckboxGroup.dispatchCheckedChange();
        }
    }
}
