/*
 * A text field built on BasicInputText whose right-hand icon empties it, and which lets callers
 * register InputWatcher callbacks that get the edited text after each change. The icon tap arrives
 * through onRightBitmapClick. Each watcher is wrapped in a platform TextWatcher and handed to the
 * view's own listener list, so this class holds no list of its own.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.view.basis.BasicInputText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InputClearText extends BasicInputText {

    /**
     * Used the same way by every method here. When PatchProxy.isSupport reports a redirect for a
     * method, the call goes through PatchProxy.accessDispatch instead. In methods that return, the
     * local body is then skipped; in the constructors the super call has already run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f824d6179699f0d15b0c13fdabef33aa");
    }

    public InputClearText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2508812da1ec77a422026d35ffc6eafe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2508812da1ec77a422026d35ffc6eafe");
        }
    }

    public InputClearText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9af105f9ffb5101f457f76ed39cb02b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9af105f9ffb5101f457f76ed39cb02b6");
        }
    }

    public InputClearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "21d5db9d956faca8040c6d0e77726cfc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "21d5db9d956faca8040c6d0e77726cfc");
        }
    }

    /**
     * Single callback that is handed the live Editable after each edit. Changing that Editable
     * inside onChanged fires every registered watcher again, so a callback that always edits the
     * text can loop.
     */
    public interface InputWatcher {
        void onChanged(Editable sequence);
    }

    @Override
    public void onRightBitmapClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f02d8b7f008aea84808d0d4beb5b14ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f02d8b7f008aea84808d0d4beb5b14ba");
            return;
        }
        // The empty check keeps a tap on an already empty field from calling setText, which would
        // still run the text-change callbacks with nothing to clear.
        if (!TextUtils.isEmpty(getText())) {
            setText(null);
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02d36ec535e4760236839dc95e7f9ba5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02d36ec535e4760236839dc95e7f9ba5");
            return;
        }
        super.onFinishInflate();
        initAction();
    }

    public void addTextChangeWatcher(InputWatcher watcher) {
        if (PatchProxy.isSupport(new Object[]{watcher}, this, changeQuickRedirect, false, "417ffa87fb7fdaf1b845bb971cacfa9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{watcher}, this, changeQuickRedirect, false, "417ffa87fb7fdaf1b845bb971cacfa9e");
            return;
        }
        // Each call adds a new TextWatcher and none is removed here, so registering the same
        // InputWatcher twice makes it fire twice per edit. A null watcher is accepted at this
        // point but throws on the first edit.
        this.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "168b58af9493f24ad682bb010242f17e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "168b58af9493f24ad682bb010242f17e");
                    return;
                }
                watcher.onChanged(s);
            }
        });
    }

    private void initAction() {

    }
}
