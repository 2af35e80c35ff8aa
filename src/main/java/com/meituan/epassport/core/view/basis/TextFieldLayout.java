/*
 * A vertical LinearLayout form that enables its confirm button only while every visible text field
 * inside it holds text. After inflation it walks its children to collect EditText views down to a
 * fixed depth and picks a Button from its direct children. It then applies a background to that
 * button, disables it and attaches a watcher to each collected field. Each watcher shares the one
 * list of fields and, after any edit, re-counts which visible fields are non-empty to enable or
 * disable the button.
 */
package com.meituan.epassport.core.view.basis;

import android.annotation.TargetApi;
import android.content.Context;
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

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TextFieldLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Deepest level searched for EditText views; this layout's direct children count as level 1.
     */
    private static final int MAX_DEPTH = 3;

    /**
     * The last Button found among the direct children; stays null when there is none, and
     * initButtonAction is then skipped.
     */
    private Button confirmButton;
    /**
     * Collected in depth-first child order; this same list instance is handed to every
     * InnerTextWatcher.
     */
    private List<EditText> editTexts;

    static {
        b.a("a63a073e8025fa5b487682fcce277358");
    }

    public TextFieldLayout(Context context) {
        super(context);
        // When the call is dispatched through PatchProxy, editTexts is not created here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "98b188e2f76eaa11a34eec8ad37b00d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "98b188e2f76eaa11a34eec8ad37b00d1");
            return;
        }
        editTexts = new ArrayList<>();
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c7c720448fcac85996f3036fd056fdb3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c7c720448fcac85996f3036fd056fdb3");
            return;
        }
        editTexts = new ArrayList<>();
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "31d56c8d5f75820a5d4f551c43ae00b1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "31d56c8d5f75820a5d4f551c43ae00b1");
            return;
        }
        editTexts = new ArrayList<>();
    }

    @TargetApi(21)
    public TextFieldLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "5f58bb31b62efa99a90b1671cc532265", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "5f58bb31b62efa99a90b1671cc532265");
            return;
        }
        editTexts = new ArrayList<>();
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "215791b6ca3ccea2b164f0c7dbcc2f58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "215791b6ca3ccea2b164f0c7dbcc2f58");
            return;
        }
        super.onFinishInflate();
        // Runs before initBackGround, because that step styles the confirmButton found during this
        // step.
        initAfterInflate();
        initBackGround();
    }

    private void initAfterInflate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "30172d4d05869d1cf97e1625d41b2727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "30172d4d05869d1cf97e1625d41b2727");
            return;
        }
        // Forces vertical stacking whatever orientation the XML sets.
        setOrientation(VERTICAL);
        findAllEditText(this, 1);
        findInnerDirectButton(this);
        if (confirmButton != null) {
            initButtonAction();
        }
    }

    private void initBackGround() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e77c47eba03ad69775b76c9d227fb1aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e77c47eba03ad69775b76c9d227fb1aa");
            return;
        }
        ViewUtils.setButtonBackground(confirmButton);
    }

    private void findAllEditText(ViewGroup parent, final int depth) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(depth)}, this, changeQuickRedirect, false, "faa157263adb414718d605ab342245be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent, new Integer(depth)}, this, changeQuickRedirect, false, "faa157263adb414718d605ab342245be");
            return;
        }
        // With MAX_DEPTH 3, an EditText nested inside two child groups is still collected, but one
        // inside three child groups is not, because the call for that innermost group has depth 4
        // and returns here.
        if (depth > MAX_DEPTH) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof EditText) {
                editTexts.add(((EditText) child));
            }
            if (child instanceof ViewGroup) {
                // Descends before moving to the next sibling, so nested fields are added in the
                // order they appear in the view tree.
                findAllEditText(((ViewGroup) child), depth + 1);
            }
        }
    }

    private void findInnerDirectButton(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "6edb252292ec7bbff189fa39496a3af1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "6edb252292ec7bbff189fa39496a3af1");
            return;
        }
        // Only direct children are checked, and each match overwrites the previous one, so with
        // several Buttons the last one is used.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof Button) {
                confirmButton = ((Button) child);
            }
        }
    }

    private void initButtonAction() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cc1c7b49882a87d0109f0575e8c2f88f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cc1c7b49882a87d0109f0575e8c2f88f");
            return;
        }
        // The button starts disabled and is enabled only once a watcher sees text; when no
        // EditText was found, it stays disabled.
        confirmButton.setEnabled(false);
        if (editTexts.isEmpty()) {
            return;
        }
        for (EditText editText : editTexts) {
            // Each field gets its own watcher, but all watchers read the same shared list, so an
            // edit in any field re-evaluates every field.
            editText.addTextChangedListener(new InnerTextWatcher(editTexts));
        }
    }

    /**
     * Recomputes the confirm button's enabled state after each text change in any watched field.
     */
    private class InnerTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<EditText> mEditTexts;

        public InnerTextWatcher(List<EditText> mEditTexts) {
            if (PatchProxy.isSupport(new Object[]{TextFieldLayout.this, mEditTexts}, this, changeQuickRedirect, false, "28d0316fd9b8f559e7d1bb827c644186", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TextFieldLayout.this, mEditTexts}, this, changeQuickRedirect, false, "28d0316fd9b8f559e7d1bb827c644186");
                return;
            }
            this.mEditTexts = mEditTexts;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "7a8f724e10c7e1e45602d283e99a2287", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "7a8f724e10c7e1e45602d283e99a2287");
                return;
            }
            // Guards against a null or empty field list, in which case the button is left as it
            // is.
            if (mEditTexts == null || mEditTexts.isEmpty()) {
                return;
            }
            List<EditText> canEditTexts = new ArrayList<>();
            for (EditText editText : mEditTexts) {
                // isShown is false when the field or any ancestor is not visible, so hidden fields
                // do not block the button.
                if (editText.isShown()) {
                    canEditTexts.add(editText);
                }
            }
            int count = 0;
            for (EditText editText : canEditTexts) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    count += 1;
                }
            }
            // Example: with three fields of which one is hidden, two filled visible fields give
            // count 2, equal to the visible size of 2, so the button is enabled; clearing one
            // gives 1 < 2 and disables it.
            if (confirmButton != null && count != 0 && count == canEditTexts.size()) {
                confirmButton.setEnabled(true);
            }
            // When no field is visible, both count and size are zero, so neither branch runs and
            // the button keeps its previous state.
            if (confirmButton != null && count < canEditTexts.size()) {
                confirmButton.setEnabled(false);
            }
        }
    }
}
