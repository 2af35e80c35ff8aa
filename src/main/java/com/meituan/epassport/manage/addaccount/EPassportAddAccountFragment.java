/*
 * Presents the add-account form: an account field, a password field with a show/hide switch, and a
 * button that hands both values to the presenter. The presenter is created in onCreate, before the
 * view exists, and released in onDestroy. It reports back through the IEPassportAddAccountView
 * methods implemented here, which toggle progress and handle the outcome. On success, or on a
 * server error, the account-add hook from EPassportManagerPlugins is asked first. The default
 * toast runs only when the hook returns false, and on success the activity is also finished.
 */
package com.meituan.epassport.manage.addaccount;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 添加账号界面
 */
public class EPassportAddAccountFragment extends BaseFragment implements IEPassportAddAccountView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9212331899066325879L);
    }

    public EPassportFormEditText passwordForm;
    public EPassportFormEditText nameForm;
    /**
     * Created in onCreate and released in onDestroy; the button click and the lifecycle both go
     * through this reference.
     */
    public IEPassportAddAccountPresenter iPresenter;
    public SimpleActionBar actionBar;

    public static EPassportAddAccountFragment instance() {
        final Object[] args = new Object[0];
        // Each PatchProxy.isSupport check in this class follows one pattern: when it reports a
        // dispatch for the method, the call goes through PatchProxy.accessDispatch, its result (if
        // any) is returned, and the normal body is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "37878d1aafe3f9a057ffdb485ce19426",
                4611686018427387904L)) {
            return (EPassportAddAccountFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "37878d1aafe3f9a057ffdb485ce19426");
        }
        // No arguments bundle is attached, because the form needs no input to build itself.
        EPassportAddAccountFragment fragment = new EPassportAddAccountFragment();
        return fragment;
    }



    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, so its callbacks land in the overridden
        // methods below. Creating it here means it exists before initView wires the button.
        iPresenter = new EPassportAddAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_add_account), container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Binds the form views into fields before anything reads them, since the password switch
     * listener and the button click both use passwordForm and nameForm.
     */
    private void initView(final View view) {
        actionBar = view.findViewById(R.id.action_bar);
        nameForm = view.findViewById(R.id.pfet_input_account);
        passwordForm = view.findViewById(R.id.pfet_input_password);

        passwordForm.addRightView(this.generatePWDDisplaySwitchView());
        // Starts the password masked, matching the switch's unchecked initial state.
        passwordForm.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        actionBar.showLeftImage();

        Button accountLoginBtn = view.findViewById(R.id.account_login_btn);
        accountLoginBtn.setOnClickListener(v -> {
            final Object[] args = {v};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a708801974e7550f459a84506a6ee194",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a708801974e7550f459a84506a6ee194");
                return;
            }
            // Reads both fields at click time, so the values sent are whatever is typed at that
            // moment.
            iPresenter.addAccount(nameForm.getText(), passwordForm.getText());
        });
        // Hands both edit texts to StateObservable with the button as subscriber, so the button's
        // state follows the two inputs by the rule that class applies.
        StateObservable.assemble()
                .appendObservable(nameForm.getEditText())
                .appendObservable(passwordForm.getEditText())
                .subscribe(accountLoginBtn);
    }

    /**
     * Builds a 24dp square CheckBox that sits at the right of the password field as the show/hide
     * switch. Its default check mark is replaced by a fully transparent ColorDrawable, so only the
     * background drawable is visible.
     */
    private View generatePWDDisplaySwitchView() {
        final Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4af1ddc9a55598cb1424b0b37feca008",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4af1ddc9a55598cb1424b0b37feca008");
        }
        CheckBox pwdDisplaySwitch = new CheckBox(getContext());
        // The same value is used for width and height, giving a square.
        int imageWidth = DensityUtil.dip2px(getContext(), 24f);
        pwdDisplaySwitch.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageWidth));
        pwdDisplaySwitch.setButtonDrawable(new ColorDrawable(0));
        pwdDisplaySwitch.setBackgroundResource(Paladin.trace(R.drawable.epassport_login_password_img_bg));
        pwdDisplaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The boolean is packed as a Byte, 1 for checked and 0 for unchecked, in the argument
            // array.
            final Object[] checkedArgs = {buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)};
            if (PatchProxy.isSupport(checkedArgs, this, changeQuickRedirect, false, "7219ac40a5e1c36bf4d46c93619f64ce",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(checkedArgs, this, changeQuickRedirect, false,
                        "7219ac40a5e1c36bf4d46c93619f64ce");
                return;
            }
            // Both the form and its EditText are null-checked; when either is missing the switch
            // changes nothing.
            if (passwordForm != null) {
                final EditText et = passwordForm.getEditText();
                if (et != null) {
                    // Checked shows the password as plain text through
                    // HideReturnsTransformationMethod; unchecked masks it again.
                    if (isChecked) {
                        et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Puts the cursor after the last character once the display mode changes, e.g.
                    // at index 6 for a six-character password.
                    et.setSelection(et.length());
                }
            }
        });

        // Leaves the switch unchecked, consistent with the masked password set in initView.
        pwdDisplaySwitch.setChecked(false);
        return pwdDisplaySwitch;
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onAddAccountSuccess(final TokenBaseModel model) {
        final Object[] args = {model};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "121ca9f41bdbe8e59395196fef06f065",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "121ca9f41bdbe8e59395196fef06f065");
            return;
        }
        // The account-add hook gets the activity and token data first. Only when it returns false
        // does the default path run: a toast saying the account was added, then the host activity
        // finishes.
        if (!EPassportManagerPlugins.getEPassportAccountAddHook().onSuccess(getActivity(), model)) {
            showToast("账号添加成功");
            getActivity().finish();
        }
    }

    @Override
    public void onAddAccountFailed(final Throwable throwable) {
        final Object[] args = {throwable};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "55f5d6641d94fcde4c6c1f43d89983f3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "55f5d6641d94fcde4c6c1f43d89983f3");
            return;
        }
        // Only ServerException failures produce feedback here; any other throwable is ignored by
        // this method.
        if (throwable instanceof ServerException) {
            final boolean accountHookConsumed = EPassportManagerPlugins.getEPassportAccountAddHook().onFailure(getActivity(), throwable);
            if (!accountHookConsumed) {
                // Shows the server-supplied message when the hook did not consume the error.
                showToast(((ServerException) throwable).getErrorMsg());
            }
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests during teardown, so no result is delivered to
        // this destroyed fragment.
        iPresenter.onDestroy();
    }
}
