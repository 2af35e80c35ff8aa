/*
 * An input field whose right-hand drawable click empties the text when there is any. It can also
 * forward after-change text edits to a one-method InputWatcher callback. The click hook and the
 * layout come from BasicInputText.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InputClearText extends BasicInputText {
    /**
     * Passed to the PatchProxy checks here. A successful check dispatches the call through
     * PatchProxy and skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1395121705416725664L);
    }

    public interface InputWatcher {
        void onChanged(Editable s);
    }

    public InputClearText(Context context) {
        super(context);
    }

    public InputClearText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public InputClearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRightBitmapClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f7f0bb8a4250c1ac6c75fd40b72e87e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f7f0bb8a4250c1ac6c75fd40b72e87e");
            return;
        }
        // Clearing is skipped on empty text, so no text-change callbacks fire for a click that has
        // nothing to remove.
        if (!TextUtils.isEmpty(getText())) {
            setText(null);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation finishes, once child setup from XML is complete.
        initAction();
    }

    public void addTextChangeWatcher(InputWatcher watcher) {
        if (PatchProxy.isSupport(new Object[]{watcher}, this, changeQuickRedirect, false, "737a1e2bdd447fff5d44c84cd4512d2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{watcher}, this, changeQuickRedirect, false, "737a1e2bdd447fff5d44c84cd4512d2b");
            return;
        }
        // Each call registers another listener and none are removed, so calling it twice delivers
        // every change twice.
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the final Editable is forwarded. The before and during callbacks are left
                // empty.
                watcher.onChanged(s);
            }
        });
    }


    private void initAction() {
    }

}
