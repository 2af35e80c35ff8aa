/*
 * Screen where a signed-in user types a new account name and submits it. onCreate sets the layout,
 * creates the presenter, looks up the views and then wires the reactive listeners, in that order:
 * the listeners need the views, and the button click needs the presenter. Typing in the field
 * toggles the clear icon and the complete button, and a click passes the text to the presenter.
 * The presenter reports back through changeSuccess or changeFailed. On success the new name is
 * saved and the screen closes; on failure a toast is shown and the user stays to retry.
 */
package com.meituan.epassport.modules.reset.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The presenter holds this activity as its view and calls back into it on the ui scheduler, so
 * every callback here runs on the main thread.
 */
public class ChangeAccountActivity extends BaseActivity implements ChangeAccountContract.View {
    static {
        PaladinResolver.register("720cc24a28c3c60d573c9e6f47c3f95a");
    }

    /**
     * Set by createPresenter during onCreate. Both onDestroy and the complete-button click use it,
     * so neither may run before onCreate has finished.
     */
    private ChangeAccountContract.Presenter mPresenter;

    private EditText mNewAccount;
    private ImageView mClear;
    private Button mCompleteButton;

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every method in both classes opens this way: if PatchProxy reports a replacement, the
        // call goes there and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4e25a4986e1c36afead9067714a8099a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4e25a4986e1c36afead9067714a8099a");
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be in place before findViews, or each findViewById lookup would return
        // null.
        initContentView(PaladinResolver.resolve(R.layout.biz_activity_change_account), true);
        setToolbarTitle(R.string.change_account);
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        // Created before handleInteraction, so the click handler always has a presenter to call.
        mPresenter = createPresenter();
        findViews();
        handleInteraction();
    }

    /**
     * Hands this activity over as the view and the shared scheduler provider as the threads, so
     * requests run on its io scheduler and results come back on its ui scheduler.
     */
    public ChangeAccountContract.Presenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "261146a518d7c37c7fc330e2be2e4e83", 4611686018427387904L)) {
            return (ChangeAccountContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "261146a518d7c37c7fc330e2be2e4e83");
        }
        mPresenter = new ChangeAccountPresenter(this, SchedulerProvider.getInstance());
        return mPresenter;
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecf690c2317cf92a4bb8ad0c7ae24992", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecf690c2317cf92a4bb8ad0c7ae24992");
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clearing drops any request still running, so no result reaches this screen after it
        // is destroyed.
        mPresenter.unSubscribe();
        super.onDestroy();
    }

    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e26efc66d7c56a906e554dd7782a39ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e26efc66d7c56a906e554dd7782a39ba");
            return;
        }
        TextView originAccount = (TextView) findViewById(R.id.origin_account);
        mNewAccount = (EditText) findViewById(R.id.user_account);
        mClear = (ImageView) findViewById(R.id.username_clear);
        mCompleteButton = (Button) findViewById(R.id.complete_button);
        mCompleteButton.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        // The original-account label is filled once from the login EPassportSDK returns for this
        // context. Nothing here updates it while the screen is open.
        originAccount.setText(String.format("原账号: %s", EPassportSDK.getInstance().getLogin(this)));
    }

    private void handleInteraction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de55be575f2a1f8cef742a624312274d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de55be575f2a1f8cef742a624312274d");
            return;
        }
        // textChanges emits the current text as soon as it is subscribed, then again on each edit.
        // So the button state is correct from the start: an empty field maps to false and leaves
        // the button disabled.
        Observable<CharSequence> account = RxTextView.textChanges(mNewAccount);
        Observable<Boolean> setFocusable = RxView.focusChanges(mNewAccount);
        // The clear icon's visibility is driven by both the text stream and the focus stream of
        // the new-account field.
        ObservableUtil.handleClearBtn(mClear, account, setFocusable);
        // 删除用户名
        ObservableUtil.handleClearBtnClick(mClear, mNewAccount);
        // 完成按钮是否可点击
        account.map(new Func1<CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public Boolean call(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "bca60708ebda94947bc90d9ee78a3354", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "bca60708ebda94947bc90d9ee78a3354");
                }
                // TextUtils.isEmpty treats null and zero length alike. A single space still counts
                // as non-empty and enables the button.
                return !TextUtils.isEmpty(charSequence);
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void call(Boolean isEnable) {
                if (PatchProxy.isSupport(new Object[]{isEnable}, this, changeQuickRedirect, false, "48adcaafc5096a5f7d67a6eaa813830d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{isEnable}, this, changeQuickRedirect, false, "48adcaafc5096a5f7d67a6eaa813830d");
                    return;
                }
                mCompleteButton.setEnabled(isEnable);
            }
        });
        // Each click sends the field's current text. The button is enabled only while that text is
        // non-empty, so an empty name is not sent from here.
        RxView.clicks(mCompleteButton).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "44b8aec1cfab496053f61d6ae2f7d50b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "44b8aec1cfab496053f61d6ae2f7d50b");
                    return;
                }
                mPresenter.changeAccount(mNewAccount.getText().toString());
            }
        });
    }

    @Override
    public void changeSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a20fdcaf7857e702755120a58ca3e51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a20fdcaf7857e702755120a58ca3e51");
            return;
        }
        // The saved name is read from the field at the moment the success callback runs.
        BizPersistUtil.changeAccountName(this, mNewAccount.getText().toString());
        ToastUtil.show(this, getString(R.string.account_changed));
        // The screen closes only on this success path; changeFailed keeps it open so the name can
        // be edited.
        finish();
    }

    @Override
    public void changeFailed(BizApiResponse<IntResult> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "89226479060490c09379da9ecf22c80f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "89226479060490c09379da9ecf22c80f");
            return;
        }
        // The localized failure text is passed to getErrorMsg, and whatever it returns is shown in
        // the toast.
        ToastUtil.show(this, response.getErrorMsg(getString(R.string.change_account_failed)));
    }
}
