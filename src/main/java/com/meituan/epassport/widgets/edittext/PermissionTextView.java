/*
 * A read-only text field built on PasswordInputEditText that always shows its text unmasked and
 * has no cursor, focus or clear icon, so it can only be filled in code. Every constructor runs
 * init once the patch check finds no replacement. init sets the inherited icon and shown flag and
 * installs an internal icon-click handler. That handler forwards each tap, with the current
 * isShownText value, to whatever listener was last set through setListener.
 */
package com.meituan.epassport.widgets.edittext;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PermissionTextView extends PasswordInputEditText {
    public static final String TAG = "MobileInputEditText";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Outer callback for icon taps; it may stay null, in which case taps are ignored.
     */
    private OnShownIconClickListener listener;

    static {
        b.a("0364e01fd9a9c191fc7732699eb1e764");
    }

    public PermissionTextView(Context context) {
        super(context);
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = PermissionTextView.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is forwarded to it
        // and init is skipped, so the view keeps its parent's default setup.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "51d82b9f1b4c45b45b56297349d2924a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "51d82b9f1b4c45b45b56297349d2924a");
            return;
        }
        init();
    }

    public PermissionTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] os = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = PermissionTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "73d55204d421a0ac0b66b418f2fa7a96",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "73d55204d421a0ac0b66b418f2fa7a96");
            return;
        }
        init();
    }

    public PermissionTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] os = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = PermissionTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7d18f3ba97936fc5c5955fb98fe7330f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7d18f3ba97936fc5c5955fb98fe7330f");
            return;
        }
        init();
    }

    /**
     * Sets the fields inherited from PasswordInputEditText before refreshDrawable, so the redraw
     * picks up the show-password icon and the shown state.
     */
    private void init() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PermissionTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ce7931fa9ac288e2ee5da41f1aaf9a3b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ce7931fa9ac288e2ee5da41f1aaf9a3b");
            return;
        }
        shownIcon = getContext().getResources().getDrawable(b.a(R.drawable.epassport_account_ic_show_password));
        isShownText = true;
        // Turning off the cursor and both kinds of focus keeps the keyboard from opening, so the
        // user cannot edit the text.
        setCursorVisible(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setShowClearIcon(false);
        // The visible-password variation keeps the characters readable instead of masked, matching
        // isShownText being true.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        refreshDrawable();
        // The lambda reads the listener field at click time, so setListener may be called before
        // or after construction and the latest value wins.
        setOnShownIconClickListener(v -> {
            if (listener != null) {
                listener.onShownIconClicked(isShownText);
            }
        });
    }

    public OnShownIconClickListener getListener() {
        return listener;
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setListener(OnShownIconClickListener listener) {
        this.listener = listener;
    }

    public interface OnShownIconClickListener {

        void onShownIconClicked(boolean isShow);
    }
}
