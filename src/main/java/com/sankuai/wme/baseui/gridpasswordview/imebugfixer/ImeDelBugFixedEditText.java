/*
 * Routes soft-keyboard delete presses in an EditText to a listener. onCreateInputConnection wraps
 * the default connection in DelKeyInputConnection. That wrapper turns a one-character backward
 * deleteSurroundingText into a DEL down/up key pair. Its sendKeyEvent then hands each DEL down
 * event to the listener set through setDelKeyEventListener, and consumes it. With no listener set,
 * those synthesized key events go on to the wrapped connection.
 */
package com.sankuai.wme.baseui.gridpasswordview.imebugfixer;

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

/**
 * Description: 修复del事件被吞掉的问题
 */
public class ImeDelBugFixedEditText extends EditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setDelKeyEventListener is called; read through the static getDelKeyEventListener
     * accessor by the wrapper, so a listener set after the connection exists still takes effect.
     */
    public DelKeyEventListener delKeyEventListener;

    static {
        Paladin.record(1113201248592083327L);
    }

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection con = super.onCreateInputConnection(outAttrs);

        // Every connection the framework requests is wrapped; the true flag lets the wrapper's
        // target be replaced later through setTarget.
        return new DelKeyInputConnection(con, true);
    }

    public void setDelKeyEventListener(DelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    private final class DelKeyInputConnection extends InputConnectionWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
            // When PatchProxy reports a redirect for this constructor, the arguments are also
            // dispatched through it; otherwise the constructor only passes target and mutable to
            // InputConnectionWrapper.
            if (PatchProxy.isSupport(new Object[]{ImeDelBugFixedEditText.this, target, new Byte(mutable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f26688c7ded492aec5a34d7ee0260a8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ImeDelBugFixedEditText.this, target, new Byte(mutable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f26688c7ded492aec5a34d7ee0260a8");
            }
        }

        @Override
        public final boolean sendKeyEvent(KeyEvent event) {
            // If PatchProxy reports a redirect, its result replaces all of the logic below.
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "699ee19ce9b391756f6185a4d7b33f76", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "699ee19ce9b391756f6185a4d7b33f76")).booleanValue();
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && null != getDelKeyEventListener(ImeDelBugFixedEditText.this)) {
                // Only the ACTION_DOWN of DEL reaches the listener and is consumed by returning
                // true; the matching ACTION_UP fails the action check and falls through to the
                // wrapped connection.
                getDelKeyEventListener(ImeDelBugFixedEditText.this).onDelKeyPressed();
                return true;
            }

            return super.sendKeyEvent(event);
        }

        @Override
        public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backward delete is rewritten as a DEL down/up pair so it takes the
            // same route through sendKeyEvent as a key press; because of &&, the up event is sent
            // only if the down event returned true.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // Any other pair, such as (2, 0) or (0, 1), is applied as a plain text deletion
            // without notifying the listener.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    /**
     * Static accessor through which the inner wrapper reads the outer instance's listener field.
     */
    public static DelKeyEventListener getDelKeyEventListener(ImeDelBugFixedEditText instance) {
        return instance.delKeyEventListener;
    }

    /**
     * Callback fired once per DEL key-down, whether it came as a key event or as a one-character
     * deleteSurroundingText.
     */
    public interface DelKeyEventListener {
        void onDelKeyPressed();
    }
}
