/*
 * Shows a form where a signed-in user enters the current password and a new one, then submits both
 * to be changed. onCreate inflates the layout, reads the from_weak_pw extra, builds a
 * ChangePwdPresenter, then calls findViews and handleInteraction in that order, because the Rx
 * streams in handleInteraction subscribe to the view fields that findViews fills. Text changes in
 * the two fields drive the clear icons and the enabled state of the complete button. A click hands
 * both texts to the presenter, which later calls changeSuccess or changeFailed. When opened from a
 * weak-password prompt, the toolbar back action logs the user out, and a successful change reports
 * RESULT_OK to the caller.
 */
package com.meituan.epassport.modules.reset.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.extra.EditTextFilter;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;

/**
 * Serves as the View half of ChangePwdContract: the presenter created in onCreate holds this
 * activity and calls back into it once a change request finishes.
 */
public class ChangePwdActivity extends BaseActivity implements ChangePwdContract.View {
    /**
     * Every method below starts with the same guard: when PatchProxy.isSupport accepts the call,
     * it is routed to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChangePwdPresenter mPresenter;

    static {
        // Runs once when the class is loaded, before any instance exists.
        PaladinResolver.register("f1841a015bb2e715dfebebe97be83792");
    }

    public ChangePwdActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc1d5342089adebad863514bcc534501", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc1d5342089adebad863514bcc534501");
            return;
        }
        // Only a starting value; onCreate overwrites it from the launching intent before any view
        // is set up.
        isFromWeakPassword = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "396b8e4be705ccf453687b8c302fc3a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "396b8e4be705ccf453687b8c302fc3a1");
            return;
        }
        super.onCreate(savedInstanceState);
        initContentView(PaladinResolver.resolve(R.layout.biz_activity_change_pwd), true);
        setToolbarTitle(R.string.change_pwd);
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());

        // Must be read before findViews, which uses it to decide whether to show the weak-password
        // hint and replace the back action; a missing extra counts as false.
        isFromWeakPassword = getIntent().getBooleanExtra("from_weak_pw", false);

        // Created before handleInteraction so that the complete-button subscriber already has a
        // presenter to call.
        mPresenter = createPresenter();

        // Swapping these two calls would hand null views to RxBinding in handleInteraction.
        findViews();
        handleInteraction();
    }

    public ChangePwdPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8fcbbe7f4d82056a0c1224abb628986", 4611686018427387904L)) {
            return (ChangePwdPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8fcbbe7f4d82056a0c1224abb628986");
        }
        return new ChangePwdPresenter(this, SchedulerProvider.getInstance());
    }

    /**
     * Looks up every widget by id and sets its starting state. Both eye toggles start checked and
     * both fields start as visible-password input, so the typed text shows in plain form until an
     * eye is clicked.
     */
    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7854aa1598e1e77ec325ead78dc82ffc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7854aa1598e1e77ec325ead78dc82ffc");
            return;
        }
        mOriginPwd = (EditText) findViewById(R.id.origin_pwd);
        mNewPwd = (EditText) findViewById(R.id.new_pwd);
        mOriginEye = (ToggleButton) findViewById(R.id.origin_pwd_eye);
        mNewEye = (ToggleButton) findViewById(R.id.new_pwd_eye);
        mOriginClear = (ImageView) findViewById(R.id.origin_pwd_clear);
        mNewClear = (ImageView) findViewById(R.id.new_pwd_clear);
        mCompleteButton = (Button) findViewById(R.id.complete_button);
        mCompleteButton.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mOriginEye.setChecked(true);
        mNewEye.setChecked(true);
        // Keeps the field in step with its checked eye above; the eye click handlers keep the same
        // pairing afterwards: checked means visible, unchecked means masked.
        mOriginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        if (isFromWeakPassword) {
            // The hint is made visible only in the weak-password flow; otherwise it keeps whatever
            // visibility the layout gives it.
            findViewById(R.id.weak_pw_hint).setVisibility(View.VISIBLE);
            // Leaving from the weak-password prompt forces a logout
            setLeftClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f53e9f268dec8a5907afb405b25e8c77", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f53e9f268dec8a5907afb405b25e8c77");
                        return;
                    }
                    // finish() below runs right after the logout is requested, without waiting for
                    // either logout callback.
                    EPassportSDK.getInstance().logout(ChangePwdActivity.this, new EPassportSDK.ILogoutCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onLogoutSuccess() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0785dbaa7a1457de9219ad41dcd2f4a7", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0785dbaa7a1457de9219ad41dcd2f4a7");
                                return;
                            }
                            ToastUtil.show(ChangePwdActivity.this, "该账号已强制登出");
                        }

                        @Override
                        public void onLogoutFailure(String errorMsg) {

                        }
                    });
                    finish();
                }
            });
        }

        // A part type other than 0 applies EditTextFilter with 16 to the new-password field only;
        // the current-password field never gets a filter, and part type 0 leaves both fields
        // unfiltered.
        if (AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0) {
            EditTextFilter.setFilter(mNewPwd, 16);
        }
    }

    /**
     * Builds every Rx subscription for the screen. Each textChanges observable is created once and
     * shared by the clear-icon helper and the enable check below, so each field's text feeds
     * several subscribers.
     */
    private void handleInteraction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "965c8f0d52d3e3bdc0970939501f270e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "965c8f0d52d3e3bdc0970939501f270e");
            return;
        }
        Observable<CharSequence> originPwdTextObs = RxTextView.textChanges(mOriginPwd);
        Observable<CharSequence> newPwdTextObs = RxTextView.textChanges(mNewPwd);
        Observable<Boolean> originPwdFocusObs = RxView.focusChanges(mOriginPwd);
        Observable<Boolean> newPwdFocusObs = RxView.focusChanges(mNewPwd);

        // Each clear icon is paired with the text and focus streams of its own field; mixing the
        // origin and new pairs would tie one field's icon to the other field.
        ObservableUtil.handleClearBtn(mOriginClear, originPwdTextObs, originPwdFocusObs);
        ObservableUtil.handleClearBtn(mNewClear, newPwdTextObs, newPwdFocusObs);

        ObservableUtil.handleClearBtnClick(mOriginClear, mOriginPwd);
        ObservableUtil.handleClearBtnClick(mNewClear, mNewPwd);

        // ToggleButton flips its checked state before its click listeners run, so the value read
        // here is already the new state.
        RxView.clicks(mOriginEye).map(new Func1<Void, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(Void v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8d5d1ca5512783a520da5a7d69aba521", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8d5d1ca5512783a520da5a7d69aba521");
                }
                return mOriginEye.isChecked();
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean isOriginEyeChecked) {
                if (PatchProxy.isSupport(new Object[]{isOriginEyeChecked}, this, changeQuickRedirect, false, "a570ec3b132c9a35e2381496cb1cb0bd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{isOriginEyeChecked}, this, changeQuickRedirect, false, "a570ec3b132c9a35e2381496cb1cb0bd");
                    return;
                }
                // For example, the eye starts checked, so the first click yields false and masks
                // the current-password field; a second click shows it again.
                if (isOriginEyeChecked) {
                    mOriginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mOriginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the cursor is placed after the last character; an
                // empty field is skipped.
                Editable text = mOriginPwd.getText();
                if (!TextUtils.isEmpty(text)) {
                    Selection.setSelection(text, text.length());
                }
            }
        });

        // Same pattern as the current-password eye, applied to the new-password field and its own
        // toggle.
        RxView.clicks(mNewEye).map(new Func1<Void, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(Void v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "aa5343070e9bde7df25e8bbca6f6924d", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "aa5343070e9bde7df25e8bbca6f6924d");
                }
                return mNewEye.isChecked();
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean isNewEyeChecked) {
                if (PatchProxy.isSupport(new Object[]{isNewEyeChecked}, this, changeQuickRedirect, false, "787c1ccdfd340f74ea2716700570acf6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{isNewEyeChecked}, this, changeQuickRedirect, false, "787c1ccdfd340f74ea2716700570acf6");
                    return;
                }
                if (isNewEyeChecked) {
                    mNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                Editable text = mNewPwd.getText();
                if (!TextUtils.isEmpty(text)) {
                    Selection.setSelection(text, text.length());
                }
            }
        });

        // Holds one Boolean stream per field, true while that field is non-empty. The order does
        // not matter, because the combiner below needs every value to be true.
        List<Observable<Boolean>> observableList = new ArrayList<>();
        observableList.add(originPwdTextObs.map(new Func1<CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "e253f4623df772af2f51b7ec68f9380d", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "e253f4623df772af2f51b7ec68f9380d");
                }
                return !TextUtils.isEmpty(charSequence);
            }
        }));
        observableList.add(newPwdTextObs.map(new Func1<CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "d83de567ca97b668395e3f711e3152a9", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "d83de567ca97b668395e3f711e3152a9");
                }
                return !TextUtils.isEmpty(charSequence);
            }
        }));

        // The complete button is enabled only while both fields have text
        Observable.combineLatest(observableList, new FuncN<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(Object... args) {
                if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "20bdb69a703e5d33d6f4944d9d14a8ae", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "20bdb69a703e5d33d6f4944d9d14a8ae");
                }
                // combineLatest emits only after every stream in the list has emitted once.
                // RxBinding's textChanges emits the current text on subscription, so the button
                // state is set right away. Example: current "abc" and new "" give [true, false],
                // and the loop returns false at the second element.
                for (Object arg : args) {
                    if (!(Boolean) arg) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "79b1f7b83c694f7873a801e2c509eb25", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "79b1f7b83c694f7873a801e2c509eb25");
                    return;
                }
                // Runs on every edit to either field, so clearing one field disables the button
                // again.
                mCompleteButton.setEnabled(aBoolean);
            }
        });

        RxView.clicks(mCompleteButton).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ef178ce183d4c6b490cc9d8628e93962", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ef178ce183d4c6b490cc9d8628e93962");
                    return;
                }
                // The texts are read at click time. The enabled state is the only gate, so both
                // are non-empty here. The two passwords are not compared locally.
                mPresenter.changePassword(mOriginPwd.getText().toString(), mNewPwd.getText().toString());
            }
        });
    }

    /**
     * Called by the presenter when the response reports success. RESULT_OK is set only in the
     * weak-password flow; otherwise the caller gets the default result. The screen closes in both
     * cases.
     */
    @Override
    public void changeSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7bbb55129f274a8f7987bda68b934c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7bbb55129f274a8f7987bda68b934c6");
            return;
        }
        ToastUtil.show(this, getString(R.string.password_changed));
        if (isFromWeakPassword) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void changeFailed(BizApiResponse<IntResult> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "bf3d3bcc90ea1837c66e2cfdf26adfa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "bf3d3bcc90ea1837c66e2cfdf26adfa7");
            return;
        }
        // The localized failure text is passed as the argument to getErrorMsg, and the toast shows
        // whatever that returns. The screen stays open so the user can edit and submit again.
        ToastUtil.show(this, response.getErrorMsg(getString(R.string.change_password_failed)));
    }

    private EditText mOriginPwd;
    private EditText mNewPwd;
    private ToggleButton mOriginEye;
    private ToggleButton mNewEye;
    private ImageView mOriginClear;
    private ImageView mNewClear;
    private Button mCompleteButton;

    /**
     * True only when launched with from_weak_pw set; it controls the hint, the back action and
     * whether success sets RESULT_OK.
     */
    private boolean isFromWeakPassword;
}
