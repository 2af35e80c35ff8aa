/*
 * A vertical LinearLayout that keeps a confirm button disabled until every visible EditText inside
 * it has text. After inflation it collects EditTexts down to MAX_DEPTH levels of nesting and takes
 * a Button from among its direct children. It then registers a TextWatcher on each field. Every
 * watcher re-checks all collected fields on every edit, so a field that is hidden or shown takes
 * effect at the next keystroke. Collection happens once, in onFinishInflate, so only fields and
 * the button present at inflation are tracked.
 */
package com.meituan.epassport.base.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TextFieldLayout extends LinearLayout {
    /**
     * Depth limit for findAllEditText: level 1 scans this layout's direct children, so EditTexts
     * nested inside up to two further ViewGroups are found.
     */
    public static final int MAX_DEPTH = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<EditText> editTexts = new ArrayList<>();
    public Button confirmButton;

    static {
        Paladin.record(-2350144916029657375L);
    }

    public TextFieldLayout(Context context) {
        super(context);
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public TextFieldLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initAfterInflate();
        initBackGround();
    }

    private void initAfterInflate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "f4ce1b7def3991f7d7eaec873142d101", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "f4ce1b7def3991f7d7eaec873142d101");
            return;
        }
        // Forces vertical orientation at this point, after the XML attributes have been applied.
        setOrientation(LinearLayout.VERTICAL);
        findAllEditText(this, 1);//只查三次深度
        findInnerDirectButton(this);
        // Without a direct-child Button no TextWatcher is registered.
        if (confirmButton != null) {
            initButtonAction();
        }
    }

    private void initBackGround() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "acc888542d4db9e211fbc374a1cc665e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "acc888542d4db9e211fbc374a1cc665e");
            return;
        }
        com.meituan.epassport.base.utils.ViewUtils.setButtonBackground(confirmButton);
    }

    /**
     * Depth-first in child order, so editTexts lists fields in layout order; an EditText is not a
     * ViewGroup, so it is never descended into.
     */
    private void findAllEditText(ViewGroup viewGroup, int curLevel) {
        Object[] args = {viewGroup, curLevel};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "c2beefab0ab2af52db40da9008012d3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "c2beefab0ab2af52db40da9008012d3f");
            return;
        }
        // Example: findAllEditText(this, 1) reaches a LinearLayout child with level 2 and a
        // FrameLayout inside it with level 3. A ViewGroup inside that FrameLayout gets level 4 and
        // returns here, so its children are not scanned.
        if (curLevel > MAX_DEPTH) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof EditText) {
                editTexts.add((EditText) view);
            }
            if (view instanceof ViewGroup) {
                findAllEditText((ViewGroup) view, curLevel + 1);
            }
        }
    }

    private void findInnerDirectButton(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "5a087fc3e633bc0f789281f633534564", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "5a087fc3e633bc0f789281f633534564");
            return;
        }
        // Only direct children are checked and the loop does not stop at a match, so if several
        // are Buttons the last one wins; deeper Buttons are ignored.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View view = viewGroup.getChildAt(i);
            if (view instanceof Button) {
                confirmButton = (Button) view;
            }
        }
    }

    private void initButtonAction() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "da8d9e4a5f76905040f1c244f6f249ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "da8d9e4a5f76905040f1c244f6f249ff");
            return;
        }
        // The button starts disabled; with no collected fields no watcher exists to enable it, so
        // it stays disabled.
        confirmButton.setEnabled(false);
        if (editTexts.isEmpty()) {
            return;
        }
        for (EditText edit : editTexts) {
            // Each field gets its own watcher, but every watcher walks the same shared list, so
            // typing in any field re-evaluates all of them.
            edit.addTextChangedListener(new InnerTextWatcher(editTexts));
        }
    }

    public boolean isIndditMode() {
        return true;
    }

    private class InnerTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<EditText> mEditTexts;

        /**
         * 可见的Edittext被填入内容以后，Button将被激活
         */
        public InnerTextWatcher(List<EditText> editTexts) {
            Object[] args = {TextFieldLayout.this, editTexts};
            ChangeQuickRedirect changeQuickRedirect1 = InnerTextWatcher.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "0f6a4c8e3160400cee192c12edb25ff6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "0f6a4c8e3160400cee192c12edb25ff6");
                return;
            }
            mEditTexts = editTexts;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mEditTexts == null || mEditTexts.isEmpty()) {
                return;
            }
            // Collects the fields whose isShown() is true, meaning the field and all its ancestors
            // are visible and attached to a window.
            List<EditText> invisibleEditTexts = new ArrayList<>();

            //find all visible EditText
            for (EditText edit : mEditTexts) {
                if (edit.isShown()) {
                    invisibleEditTexts.add(edit);
                }
            }

            //count the number of values
            int count = 0;
            for (EditText edit : invisibleEditTexts) {
                if (!TextUtils.isEmpty(edit.getText())) {
                    count++;
                }
            }

            // Enables only when at least one field is shown and all shown fields are non-empty.
            // Example: three fields with one hidden and both shown ones filled gives count 2 ==
            // size 2, so it enables. Clearing one shown field gives 1 < 2, so it disables. With no
            // shown field both are 0, neither branch runs, and the button keeps its state.
            if (confirmButton != null && count != 0 && count == invisibleEditTexts.size()) {
                confirmButton.setEnabled(true);
            }
            if (confirmButton != null && count < invisibleEditTexts.size()) {
                confirmButton.setEnabled(false);
            }

        }
    }
}
