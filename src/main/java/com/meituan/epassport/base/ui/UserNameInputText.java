/*
 * An account-name input, built on PopWindowInputText, whose drop-down lists the accounts returned
 * by EPassportPersistUtil. On init it shows the drop-down drawable only when stored accounts exist
 * and may pre-fill the first one. When autoFillPwd is on, the password saved for the account is
 * copied into a password TextView found by id among this view's ancestors. This happens once after
 * the first layout pass and again whenever a history item is clicked. The item-click listener is
 * added in attrInit and on attach, and removed on detach.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class UserNameInputText extends PopWindowInputText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved in the first global layout pass, when the view hierarchy around this field is in
     * place.
     */
    public TextView passwordTextView;
    @IdRes
    public int passwordTextViewId;
    public boolean autoFillPwd;

    static {
        Paladin.record(-4968327179634732923L);
    }

    public UserNameInputText(Context context) {
        super(context);
        attrInit(context, null);
    }

    public UserNameInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        attrInit(context, attrs);
    }

    public UserNameInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attrInit(context, attrs);
    }

    private void attrInit(Context context, AttributeSet attrs) {
        Object[] args = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "c274081193a6db14274182c377b64b18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "c274081193a6db14274182c377b64b18");
            return;
        }
        autoFillPwd = false;
        if (attrs != null) {
            // The order of this attribute array fixes the TypedArray indices: 0 is ep_autoFillPwd
            // and 1 is ep_passwordTextView. A missing password-view attribute yields -1, which
            // skips the lookup.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ep_autoFillPwd,
                    R.attr.ep_passwordTextView});
            passwordTextViewId = typedArray.getResourceId(1, -1);
            autoFillPwd = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        ViewTreeObserver vto = getViewTreeObserver();
        // Deferred to the first layout so the ancestors, and thus the password view, are
        // reachable; the listener removes itself at the end, so this body runs once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (passwordTextViewId != -1) {
                    passwordTextView = findPwdView(getParent(), passwordTextViewId);
                }
                if (autoFillPwd) {
                    // Looks up the text in the field at the first layout, such as an account
                    // pre-filled by init.
                    HistoryAccountInfo info = EPassportPersistUtil.getHistoryAccount(getText().toString());
                    if (info != null && passwordTextView != null) {
                        passwordTextView.setText(info.getPassword());
                    }
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Instance field initializers run as soon as super(...) returns and before attrInit, so
        // itemClickListener is already set here.
        addItemClickListener(itemClickListener);
    }

    @Override
    public void init() {
        super.init();
        List<String> historyAccounts = EPassportPersistUtil.getAllHistoryAccounts();
        // A null history list is treated like an empty one: no drop-down drawable and no data
        // source.
        boolean showRightCompoundDrawable = historyAccounts != null && !historyAccounts.isEmpty();
        setRightCompoundDrawableVisibility(showRightCompoundDrawable);
        super.init();
        if (showRightCompoundDrawable) {
            attachDataSource(historyAccounts);
        }
        // cleanContentFirstTime comes from PopWindowInputText; when it is false and accounts
        // exist, the first stored account is written into the field.
        if (!cleanContentFirstTime && historyAccounts != null && historyAccounts.size() > 0) {
            setText(historyAccounts.get(0));
        }
    }

    @Override
    public void preShowDropDown() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "68925890c55d82604e48f73152c43dd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "68925890c55d82604e48f73152c43dd9");
            return;
        }
        // Reloads from storage on each call, so accounts saved after init also appear.
        attachDataSource(EPassportPersistUtil.getAllHistoryAccounts());
    }

    public void setAutoFillPwd(boolean autoFillPwd) {
        this.autoFillPwd = autoFillPwd;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a single registration of the same listener object, which
        // attrInit already added and which is added again on every attach.
        removeItemClickListener(itemClickListener);
        addItemClickListener(itemClickListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the addItemClickListener calls in attrInit and onAttachedToWindow, so a
        // detached view stops receiving item clicks.
        removeItemClickListener(itemClickListener);
    }

    public PopWindowInputText.ItemClickListener itemClickListener = new PopWindowInputText.ItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemClick(String value) {
            // The password is copied only when auto-fill is on and both the stored record and the
            // password view exist.
            HistoryAccountInfo info = EPassportPersistUtil.getHistoryAccount(value);
            if (autoFillPwd && info != null && passwordTextView != null) {
                passwordTextView.setText(info.getPassword());
            }
        }
    };

    /**
     * Walks upward: each ancestor's subtree is searched by id, so the nearest ancestor containing
     * the id wins, e.g. a sibling field is found on the first step. A match that is not a TextView
     * ends the search with null, and so does reaching a parent that is not a ViewGroup.
     */
    @Nullable
    private TextView findPwdView(ViewParent root, @IdRes int id) {
        Object[] args = {root, id};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "7642e660ec491f543a1ed13c1114ce22", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "7642e660ec491f543a1ed13c1114ce22");
        } else if (!(root instanceof ViewGroup)) {
            return null;
        } else {
            View view = ((ViewGroup) root).findViewById(id);
            if (view != null) {
                return view instanceof TextView ? (TextView) view : null;
            } else {
                return this.findPwdView(root.getParent(), id);
            }
        }
    }
}
