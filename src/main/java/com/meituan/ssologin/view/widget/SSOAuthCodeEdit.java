/*
 * Provides an EditText whose input connection turns the soft keyboard's deleteSurroundingText
 * requests into key-down delete events on the same view. A key listener such as AuthCodeView's
 * therefore sees a backspace even when the keyboard deletes through the connection rather than by
 * sending keys. commitText and finishComposingText hand their calls to the connection TextView
 * creates.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SSOAuthCodeEdit extends EditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7859025976972273989L);
    }

    public SSOAuthCodeEdit(Context context) {
        super(context);
    }

    public SSOAuthCodeEdit(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SSOAuthCodeEdit(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.widget.TextView, android.view.View
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // Wraps the connection returned by super, so the platform's normal text handling stays in
        // place apart from deletes.
        return new SSOAuthCodeEditConnection(super.onCreateInputConnection(editorInfo), this);
    }

    private static final class SSOAuthCodeEditConnection extends InputConnectionWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SSOAuthCodeEdit owner;

        public SSOAuthCodeEditConnection(InputConnection inputConnection, SSOAuthCodeEdit sSOAuthCodeEdit) {
            // true marks the wrapper as mutable, so the target can later be replaced with
            // setTarget.
            super(inputConnection, true);
            Object[] objArr = {inputConnection, sSOAuthCodeEdit};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c4d3b88c81fef926817609740ff771bd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c4d3b88c81fef926817609740ff771bd");
                return;
            }
            this.owner = sSOAuthCodeEdit;
        }

        @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
        public final boolean commitText(CharSequence charSequence, int i) {
            return super.commitText(charSequence, i);
        }

        @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
        public final boolean finishComposingText() {
            // PatchProxy can take over this call; otherwise the wrapped connection finishes
            // composing.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "338d5a14dc9f7252bd9e5419e5b9b72e", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "338d5a14dc9f7252bd9e5419e5b9b72e")).booleanValue();
            }
            return super.finishComposingText();
        }

        @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
        public final boolean deleteSurroundingText(int i, int i2) {
            // 0 and 67 are KeyEvent.ACTION_DOWN and KEYCODE_DEL. Only the down event is sent and
            // the wrapped connection never deletes, so removing text is left to the key listener.
            // Returning true reports the request as handled whatever i and i2 were.
            this.owner.dispatchKeyEvent(new KeyEvent(0, 67));
            return true;
        }
    }
}
