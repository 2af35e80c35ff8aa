/*
 * Runs a form that creates a sub-account. It collects a login, a password and its confirmation, a
 * mobile number with an international dialing code, and a nickname, checks them locally, and
 * passes them to EPassportRegisterSubAccountPresenter. onCreate builds the presenter with this
 * fragment as its view. onViewCreated binds the fields and wires the code picker popup, the
 * throttled register and back actions, and the live rule that enables the register button. The
 * picker stores the chosen code in mInterCode, which doRegister reads when it submits. Results
 * come back through onRegisterSubAccSuccess and onRegisterSubAccFailed, where a plugin hook may
 * take over before the default toast, and pause, hide and destroy events are forwarded to the
 * presenter.
 */
package com.meituan.epassport.libcore.modules.registersubaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.FuncN;

/**
 * Each method first asks PatchProxy.isSupport about a redirect for that method; when it answers
 * true, the call goes to PatchProxy.accessDispatch instead, its result is returned where there is
 * one, and the rest of the body is skipped. The logic below each guard therefore runs only when no
 * redirect applies.
 */
public class EPassportRegisterSubAccountFragment extends BaseFragment implements IEPassportRegisterSubAccountView {

    /**
     * Static and shared by every instance, and passed to every PatchProxy guard in this class;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate; onDestroy, onHiddenChanged and onPause use it without a null check, so
     * they rely on onCreate having run first.
     */
    private EPassportRegisterSubAccountPresenter mRegisterSubAccountPresenter;
    private EditText mLoginTv;
    private EditText mPasswordTv;
    private EditText mConfirmPasswordTv;
    private EditText mMobileTv;
    private EditText mNickNameTv;
    private Button mRegisterBtn;
    private ImageView mInterCodeArrowIv;
    private TextView mInterCodeTv;
    /**
     * Created lazily in initInterCodePop and reused after that; it stays null if the activity was
     * already finishing when the view was set up.
     */
    private PopupListWindowManager mPopupListWindowManager;
    /**
     * Dialing code sent with the mobile number; seeded in the constructor, replaced by each valid
     * popup choice, and read through getInterCode when registering.
     */
    private int mInterCode;
    private SimpleActionBar mActionBar;

    static {
        b.a("e3971c65d546ee4d08ed80336740a811");
    }

    /**
     * Seeds the default dialing code; when the redirect branch is taken this step is skipped and
     * the field keeps the int default of 0.
     */
    public EPassportRegisterSubAccountFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acd6fc49d45a43707ea2e5e556505d64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acd6fc49d45a43707ea2e5e556505d64");
            return;
        }
        mInterCode = BizConstants.DEFAULT_INTER_CODE;
    }

    /**
     * Plain factory: it passes no arguments bundle, so the fragment starts with no arguments.
     */
    public static EPassportRegisterSubAccountFragment instance() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9b56f374ced0072bda341d06079d8515", 4611686018427387904L)) {
            return (EPassportRegisterSubAccountFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9b56f374ced0072bda341d06079d8515");
        }
        return new EPassportRegisterSubAccountFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8b49f6815877df05347675ba804f5996", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8b49f6815877df05347675ba804f5996");
            return;
        }
        super.onCreate(savedInstanceState);

        // Built here so it exists before onViewCreated wires the register button that calls it;
        // the presenter receives this fragment as its view.
        mRegisterSubAccountPresenter = new EPassportRegisterSubAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d6cc5ad3ece00952146058f63636f679", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d6cc5ad3ece00952146058f63636f679");
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(b.a(R.layout.epassport_fragment_register_sub_account), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "111f95800f6d901101986286852e0e83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "111f95800f6d901101986286852e0e83");
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        mLoginTv = view.findViewById(R.id.login_et);
        mPasswordTv = view.findViewById(R.id.password_et);
        mConfirmPasswordTv = view.findViewById(R.id.confirm_password_et);
        mMobileTv = view.findViewById(R.id.mobile_et);
        mNickNameTv = view.findViewById(R.id.nickname_et);
        mRegisterBtn = view.findViewById(R.id.register_btn);
        mInterCodeArrowIv = view.findViewById(R.id.international_code_arrow);
        mInterCodeTv = view.findViewById(R.id.international_code_tv);

        // The mobile container becomes the parent handed to the popup's initSelf, so the popup is
        // set up before the click that opens it is wired.
        initInterCodePop(view.findViewById(R.id.mobile_container));

        // throttleFirst drops taps within one second of the last accepted one: taps at 0 ms and
        // 400 ms open the popup once, and a tap at 1.2 s goes through again.
        RxView.clicks(view.findViewById(R.id.international_code_container)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c1a1bd3da11a1d988029a20e4baa3f6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c1a1bd3da11a1d988029a20e4baa3f6f");
                } else {
                    if (PatchProxy.isSupport(new Object[]{obj}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "ec69d18203b388502ea8c9c66807e285", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "ec69d18203b388502ea8c9c66807e285");
                        return;
                    }
                    showInterCodePop();
                }
            }
        });

        // The same one-second throttle means two quick taps 300 ms apart trigger doRegister only
        // once, so one form cannot send two sign-up requests from a double tap.
        RxView.clicks(mRegisterBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fc96a18cec0ee7f3333feb2aa5fb6a2f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fc96a18cec0ee7f3333feb2aa5fb6a2f");
                } else {
                    if (PatchProxy.isSupport(new Object[]{obj}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "33d616b1eb8b1fbada1e9e255686c706", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "33d616b1eb8b1fbada1e9e255686c706");
                        return;
                    }
                    doRegister();
                }
            }
        });

        mActionBar = view.findViewById(R.id.action_bar);
        mActionBar.setLeftImage(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a4b3656bda1f9ab30fa35b91a78ff284", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a4b3656bda1f9ab30fa35b91a78ff284");
                    return;
                }
                if (PatchProxy.isSupport(new Object[]{v}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "e87e855c7ba25d06f1a859793b103272", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "e87e855c7ba25d06f1a859793b103272");
                    return;
                }
                // Finishes the host activity only if it is not already finishing, so a repeated
                // back tap does not call finish twice.
                if (!LifecycleUtils.isActivityFinish(getActivity())) {
                    getActivity().finish();
                }
            }
        });
        // Must run after all five EditTexts are bound, because it subscribes to their text
        // changes.
        initEditPattern();
    }

    private void initEditPattern() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd4c4f5cada22899d19fc5d06754e29e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd4c4f5cada22899d19fc5d06754e29e");
            return;
        }
        // RxTextView.textChanges emits the field's current text as soon as it is subscribed, so
        // combineLatest gets a value from all five sources at once and the button's state is set
        // straight away rather than after the first keystroke.
        List<Observable<CharSequence>> observables = new ArrayList<>();
        observables.add(RxTextView.textChanges(mLoginTv));
        observables.add(RxTextView.textChanges(mPasswordTv));
        observables.add(RxTextView.textChanges(mConfirmPasswordTv));
        observables.add(RxTextView.textChanges(mMobileTv));
        observables.add(RxTextView.textChanges(mNickNameTv));
        // The register button is enabled only while every input field holds text
        Observable.combineLatest(observables, new FuncN() {
            @Override
            public final Object call(Object[] args) {
                if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "8890f507aeb130ddee495e0aeb087229", 4611686018427387904L)) {
                    return PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "8890f507aeb130ddee495e0aeb087229");
                }
                if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "86334a85853c36cf6f334a2beaccfad8", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "86334a85853c36cf6f334a2beaccfad8");
                }
                // Any element that is not a CharSequence, or has length zero, makes the result
                // false. For example, login "abc", password "x" and an empty confirmation stop at
                // the third element and return false. A single space counts as text, because
                // TextUtils.isEmpty checks only the length.
                for (Object arg : args) {
                    if ((!(arg instanceof CharSequence)) || TextUtils.isEmpty((CharSequence) arg)) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cca3344d5977c8d93604a35fdddbb263", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cca3344d5977c8d93604a35fdddbb263");
                    return;
                }
                Boolean isEnable = (Boolean) obj;
                if (PatchProxy.isSupport(new Object[]{isEnable}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "2af76616231523952f8c7a9a3c1093e1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{isEnable}, EPassportRegisterSubAccountFragment.this, changeQuickRedirect, false, "2af76616231523952f8c7a9a3c1093e1");
                    return;
                }
                EpassportPrint.d("enable", "is enable:" + isEnable);
                // Each emission re-applies the state, so clearing any one field disables the
                // button again right away; a disabled button sends no clicks, so doRegister
                // normally runs only with all fields filled.
                mRegisterBtn.setEnabled(isEnable);
            }
        });
    }

    private void doRegister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99455f55367040872d6e23b8eb3c4ee4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99455f55367040872d6e23b8eb3c4ee4");
            return;
        }
        // Local checks run first; when one fails, its toast has already been shown and nothing is
        // sent to the presenter.
        if (!checkParams()) {
            return;
        }
        // Argument order is login, password, dialing code, mobile, nickname. The confirmation is
        // only compared in checkParams and is never sent.
        mRegisterSubAccountPresenter.signUpSubAccount(getLogin(), getPassword(), getInterCode(), getMobile(), getNickName());
    }

    private boolean checkParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ba39ae5768e58a468d0dccad52c247a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ba39ae5768e58a468d0dccad52c247a");
        }
        // The checks run in a fixed order and stop at the first failure, so the user sees exactly
        // one message per tap. The nickname gets no check here beyond the non-empty rule that
        // gates the button.
        if (TextUtils.isEmpty(getLogin())) {
            showToast(R.string.epassport_login_can_not_be_null);
            return false;
        }

        if (!RegularUtils.isUsername(getLogin())) {
            showToast(R.string.epassport_username_rule);
            return false;
        }

        // The password rule comes before the match check, so a weak password is reported even when
        // the confirmation differs.
        if (!RegularUtils.isPassword(getPassword())) {
            showToast(R.string.epassport_password_rule);
            return false;
        }

        // TextUtils.equals compares exactly, so "Abc123" and "abc123" do not match and the
        // confirm-mismatch toast is shown.
        if (!TextUtils.equals(getPassword(), getConfirmPassword())) {
            showToast(R.string.epassport_confirm_password_not_same);
            return false;

        }

        // The mobile format check looks only at the typed number and does not take the selected
        // dialing code into account.
        if (!RegularUtils.isMobileSimple(getMobile())) {
            showToast(R.string.epassport_mobile_illegle);
            return false;
        }

        return true;
    }

    private void showInterCodePop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33c74e798b23477dbbf9b140b4aacbe4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33c74e798b23477dbbf9b140b4aacbe4");
            return;
        }
        // The manager is null when initInterCodePop returned early because the activity was
        // finishing; in that case a tap does nothing.
        if (mPopupListWindowManager != null) {
            mPopupListWindowManager.showListPopupWindow(true);
        }
    }

    private void initInterCodePop(View parent) {

        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "2437e4c29a9073307069f6fd7dec8985", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "2437e4c29a9073307069f6fd7dec8985");
            return;
        }
        // Returning here leaves mPopupListWindowManager unset, which showInterCodePop allows for.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // If the view is created again while the fragment instance survives, the existing manager
        // is reused and given a new listener and parent instead of being rebuilt.
        if (mPopupListWindowManager == null) {
            mPopupListWindowManager = new PopupListWindowManager(getActivity());
        }

        mPopupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener<Integer>() {
            @Override
            public void onShowing() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c96de966fa8e85ff79226a6eaad5e71", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c96de966fa8e85ff79226a6eaad5e71");
                    return;
                }
                // While the list is open, the arrow points up; onDismiss turns it back down, so
                // the icon follows the popup's state.
                mInterCodeArrowIv.setImageResource(b.a(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel<Integer> itemModel) {
                if (PatchProxy.isSupport(new Object[]{itemModel}, this, changeQuickRedirect, false, "cbbb6ea64e8266c8f77d92dab010048a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{itemModel}, this, changeQuickRedirect, false, "cbbb6ea64e8266c8f77d92dab010048a");
                    return;
                }
                // A null item or value is ignored, so the previous label and code both stay in
                // place.
                if (itemModel == null || itemModel.getValue() == null) {
                    return;
                }
                // Label and field change together, so the code on screen is always the one
                // submitted. For example, a value of 44 shows "+44" and sets mInterCode to 44.
                mInterCodeTv.setText(String.format(Locale.getDefault(), "+%d", itemModel.getValue()));
                mInterCode = itemModel.getValue();
            }

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9540dd8fa45573fc4c4cd9f0996e6c92", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9540dd8fa45573fc4c4cd9f0996e6c92");
                    return;
                }
                mInterCodeArrowIv.setImageResource(b.a(R.drawable.biz_ic_arrow_down));
            }
        });

        // Fills the popup from BizConstants.COUNTRY_INTER_CODE_LIST using the poplist_item row
        // layout, anchored to the parent passed in.
        mPopupListWindowManager.initSelf(parent, BizConstants.COUNTRY_INTER_CODE_LIST, b.a(R.layout.poplist_item));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "345b5a20c08f75fdaa85d406301df868", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "345b5a20c08f75fdaa85d406301df868");
            return;
        }
        super.onDestroy();

        // Runs after super.onDestroy so the presenter can release its work once the fragment
        // itself is torn down.
        mRegisterSubAccountPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "a0a0a9ab77b8938cf36eff37576f4b66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "a0a0a9ab77b8938cf36eff37576f4b66");
            return;
        }
        super.onHiddenChanged(hidden);

        // Passes the visibility flag on, so the presenter can react when the fragment is hidden or
        // shown inside the same activity.
        mRegisterSubAccountPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62beae700442d1f8fc64ac0aa6c198ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62beae700442d1f8fc64ac0aa6c198ab");
            return;
        }
        super.onPause();

        // Forwarded after the fragment's own pause handling.
        mRegisterSubAccountPresenter.onPause();
    }

    /**
     * Each getter reads the field's current text through ViewUtils.getText every time it is called
     * and caches nothing. One register tap reads the login several times: in both login checks and
     * again when submitting.
     */
    private String getLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e953ea264d80cc5c4732851090bda9c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e953ea264d80cc5c4732851090bda9c");
        }
        return ViewUtils.getText(mLoginTv);
    }

    private String getPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc1dc30d924bc1a12064a3c7792ab053", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc1dc30d924bc1a12064a3c7792ab053");
        }
        return ViewUtils.getText(mPasswordTv);
    }

    private String getConfirmPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "686a4f71af8edf9de58b10c533d05c8e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "686a4f71af8edf9de58b10c533d05c8e");
        }
        return ViewUtils.getText(mConfirmPasswordTv);
    }

    private String getMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "181fdef9b936bd4d06e5ee1ea70b667a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "181fdef9b936bd4d06e5ee1ea70b667a");
        }
        return ViewUtils.getText(mMobileTv);
    }

    private String getNickName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcfb308b9816db79d4513a32a6791201", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcfb308b9816db79d4513a32a6791201");
        }
        return ViewUtils.getText(mNickNameTv);
    }

    /**
     * No redirect guard here; it simply returns the stored code.
     */
    private int getInterCode() {
        return mInterCode;
    }

    @Override
    public void onRegisterSubAccSuccess(SubAccountBean subAccountBean) {
        if (PatchProxy.isSupport(new Object[]{subAccountBean}, this, changeQuickRedirect, false, "5ff64a397609a2db3307f10f012a0bc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subAccountBean}, this, changeQuickRedirect, false, "5ff64a397609a2db3307f10f012a0bc1");
            return;
        }
        // Results that arrive after the activity has started finishing are dropped, so no toast or
        // finish runs on a closing screen.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // A hook that returns true has handled the success itself; the default toast and finish
        // are skipped, and the activity stays open unless the hook closes it.
        if (EpassportPlugins.getInstance().getEPassportSubAccRegisterHookV2().onRegisterSubAccSuccess(getFragmentActivity(), subAccountBean)){
            return;
        }

        // Default path: shows a fixed success message, then closes the host activity.
        showToast("员工创建成功");

        getActivity().finish();

    }

    @Override
    public void onRegisterSubAccFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5afc2ca5972712616a6e223f4bafe5b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5afc2ca5972712616a6e223f4bafe5b6");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // The raw throwable is turned into an EpassportException by the shared error handler; the
        // result may be null, which the toast step below checks for.
        EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
        // The plugin hook gets the first chance to handle the failure; when it returns true, no
        // toast is shown.
        if (EpassportPlugins.getInstance().getEPassportSubAccRegisterHookV2().onRegisterSubAccFailed(getActivity(), exception)) {
            return;
        }

        // A message is shown only when there is an exception that is marked to be shown; otherwise
        // the failure is silent here.
        if (exception != null && exception.isShow()) {
            showToast(exception.getShowMessage());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dec9549c30786aac3838e2cf1b0856c7", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dec9549c30786aac3838e2cf1b0856c7");
        }
        // Gives the presenter and the success hook the host activity; getActivity returns null
        // once the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b269495d04b8d7722247991c4cd76f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b269495d04b8d7722247991c4cd76f32");
            return;
        }

        // Uses BaseFragment's progress display; hideLoading turns the same indicator off with
        // false.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50e0056a107771c6a681ca9aee6bdcb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50e0056a107771c6a681ca9aee6bdcb6");
            return;
        }
        showProgress(false);
    }
}
