/*
 * Edits an existing sub-account: the host activity's intent supplies the account id, the presenter
 * loads that account, and the result callback fills the form. While the user types, the modify
 * button is enabled only when the form has an acceptable shape. A tap re-checks the values and
 * hands them to the presenter, which reports back through the IEPassportModifySubAccountView
 * callbacks. For each load or modify result, the plugin hook is asked first and the default toast
 * or finish runs only when it returns false. mInterCode is shared by the constructor, the loaded
 * account, the country-code popup and the submit path, and the last one to write it wins.
 */
package com.meituan.epassport.libcore.modules.modifysubaccount;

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
import com.meituan.android.paladin.PaladinResolver;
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
import com.meituan.epassport.utils.StringUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Acts as the view side for EPassportModifySubAccountPresenter, which calls back into the result,
 * loading and activity methods declared at the bottom.
 */
public class EPassportModifySubAccountFragment extends BaseFragment implements IEPassportModifySubAccountView{
    /**
     * When this static field is non-null and PatchProxy.isSupport returns true, each guarded
     * method hands its call to PatchProxy.accessDispatch and skips the rest of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Filled only from the loaded account and disabled in initEditPattern; its text is never sent
     * by doModify.
     */
    private EditText mLoginTv;
    private EditText mPasswordTv;
    private EditText mConfirmPasswordTv;
    private EditText mMobileTv;
    private TextView mInterCodeTv;
    private ImageView mInterCodeArrowIv;
    /**
     * Created lazily in initInterCodePop and left null when the activity was already finishing,
     * which is why showInterCodePop checks for null.
     */
    private PopupListWindowManager mPopupListWindowManager;
    private EditText mNickNameTv;
    private Button mModifyBtn;

    /**
     * Created in onCreate, so it exists before onViewCreated starts the account query.
     */
    private EPassportModifySubAccountPresenter mModifySubAccountPresenter;

    private SimpleActionBar mActionBar;
    /**
     * Read from the activity intent in onViewCreated and passed unchanged to both the query and
     * the modify call; it is null if the extra is absent.
     */
    private String subAccountId;
    private int mInterCode;

    static {
        // Runs once when the class loads and registers the given key with PaladinResolver.
        PaladinResolver.record("5ea63512a2f601b977b66ce415185c35");
    }

    public EPassportModifySubAccountFragment() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f14c56b0d88c0bec9a7258b764d3aff4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f14c56b0d88c0bec9a7258b764d3aff4");
            return;
        }
        // Loading the account info or a pick from the popup changes this value afterwards.
        mInterCode = BizConstants.DEFAULT_INTER_CODE;
    }


    /**
     * Takes no arguments because the account id is read from the host activity's intent, not from
     * fragment arguments.
     */
    public static EPassportModifySubAccountFragment instance(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "58eca9b776bb287a641f3d307adcf9a5", 4611686018427387904L)) {
            return (EPassportModifySubAccountFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "58eca9b776bb287a641f3d307adcf9a5");
        } else {
            return new EPassportModifySubAccountFragment();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee4307c612fd6bda700e44bc091bb94d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ee4307c612fd6bda700e44bc091bb94d");
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter keeps this fragment as its view, so every later result arrives through the
        // overridden callbacks below.
        mModifySubAccountPresenter = new EPassportModifySubAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b1e16c3dc9cf5e82af05cac0678fdf4b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b1e16c3dc9cf5e82af05cac0678fdf4b");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(PaladinResolver.resolve(R.layout.epassport_fragment_modify_sub_account), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "192bf62c240792a1c64409b58086f7ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "192bf62c240792a1c64409b58086f7ad");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mLoginTv = view.findViewById(R.id.login_et);
        mPasswordTv = view.findViewById(R.id.password_et);
        mConfirmPasswordTv = view.findViewById(R.id.confirm_password_et);
        mMobileTv = view.findViewById(R.id.mobile_et);
        mNickNameTv = view.findViewById(R.id.nickname_et);
        mModifyBtn = view.findViewById(R.id.modify_btn);
        mInterCodeArrowIv = view.findViewById(R.id.international_code_arrow);
        mInterCodeTv = view.findViewById(R.id.international_code_tv);
        // The popup is anchored to the mobile row and set up before the click subscription below,
        // so the first tap already finds the manager built, or finds it null if the activity was
        // finishing.
        initInterCodePop(view.findViewById(R.id.mobile_container));
        // throttleFirst passes the first click and drops any others in the following second; taps
        // at 0 ms and 300 ms open the list once.
        RxView.clicks(view.findViewById(R.id.international_code_container)).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(v -> {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f89fd11de0f9d4c7096b2477be551f68", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f89fd11de0f9d4c7096b2477be551f68");
                        return;
                    }
                    showInterCodePop();
                });
        // The same one-second throttle keeps a quick double tap from sending two modify requests.
        RxView.clicks(mModifyBtn).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(v -> {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "047a813b03087fc80f876ae77ada35ed", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "047a813b03087fc80f876ae77ada35ed");
                        return;
                    }
                    doModify();
                });
        mActionBar = view.findViewById(R.id.action_bar);
        mActionBar.setLeftImage(v -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d7376f4008e3a8dc4561f24d0fd719b5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d7376f4008e3a8dc4561f24d0fd719b5");
                return;
            }
            // Finishes the host only if it is not already finishing.
            if (!LifecycleUtils.isActivityFinish(getActivity())) {
                getActivity().finish();
            }
        });
        // The query starts before initEditPattern subscribes; the form bindings below react to
        // whatever text the load callback writes later.
        subAccountId = getActivity().getIntent().getStringExtra(BizConstants.SUBACC_ID);
        mModifySubAccountPresenter.querySubAccountInfo(subAccountId);
        initEditPattern();
    }

    private void initEditPattern() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf0b1f5cd6c71f1026302de40d640a79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf0b1f5cd6c71f1026302de40d640a79");
            return;
        }
        // The login stays read-only, and focus goes to the first field the user is expected to
        // change.
        mLoginTv.setEnabled(false);
        mPasswordTv.requestFocus();
        // Mobile and nickname are required; the two password fields must be both empty or both filled
        Observable.combineLatest(RxTextView.textChanges(mPasswordTv), RxTextView.textChanges(mConfirmPasswordTv), RxTextView.textChanges(mMobileTv), RxTextView.textChanges(mNickNameTv), (passwordText, confirmPasswordText, mobileText, nickNameText) -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{passwordText, confirmPasswordText, mobileText, nickNameText}, null, changeQuickRedirect, true, "fb51e6f6c5f56c77d5beb9ee92c49e86", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{passwordText, confirmPasswordText, mobileText, nickNameText}, null, changeQuickRedirect, true, "fb51e6f6c5f56c77d5beb9ee92c49e86");
            } else {
                // textChanges emits the current text on subscribe, so this runs once at once with
                // empty fields and leaves the button disabled until the mobile and nickname are
                // filled.
                return StringUtils.isAllNotEmpty(mobileText, nickNameText) && (StringUtils.isAllEmpty(passwordText, confirmPasswordText) || StringUtils.isAllNotEmpty(passwordText, confirmPasswordText));
            }

        }).subscribe(enable -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{enable}, this, changeQuickRedirect, false, "b3f5d02cee6862454a67d21e7be8de90", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{enable}, this, changeQuickRedirect, false, "b3f5d02cee6862454a67d21e7be8de90");
                return;
            }
            // Logs every recomputed state, one line per text change in any of the four fields.
            EpassportPrint.d("enable", "is enable:" + enable);
            mModifyBtn.setEnabled(enable);
        });
    }

    /**
     * Re-validates on click because the button state only looks at which fields are empty, not at
     * their format.
     */
    private void doModify() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40db918d89b0e9083b616b131c1a9060", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40db918d89b0e9083b616b131c1a9060");
            return;
        }
        if (checkParams()) {
            // After checkParams passes, the confirm text equals the password whenever either was
            // typed; when both are empty, the empty text is sent and the password is left out of
            // the change.
            mModifySubAccountPresenter.modifySubAccount(subAccountId, getNickName(), getConfirmPassword(), getInterCode(), getMobile());
        }
    }

    /**
     * Returns at the first failing rule with that rule's toast, so one tap shows at most one
     * message. Example: password "abc" and confirm "abd" pass the empty test, and if isPassword
     * accepts "abc", the equality test fails and the not-same toast is shown.
     */
    private boolean checkParams() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62f078176c571eb5b7381e3b2ee5498f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62f078176c571eb5b7381e3b2ee5498f");
        }
        // The password rules apply only when at least one password field has text; both empty
        // skips straight to the mobile check.
        if (!TextUtils.isEmpty(getPassword()) || !TextUtils.isEmpty(getConfirmPassword())) {
            if (!RegularUtils.isPassword(getPassword())) {
                showToast(R.string.epassport_password_rule);
                return false;
            }
            if (!TextUtils.equals(getPassword(), getConfirmPassword())) {
                showToast(R.string.epassport_confirm_password_not_same);
                return false;
            }
        }
        // The mobile is checked on every submit, even with no password change; the country code is
        // not validated here.
        if (!RegularUtils.isMobileSimple(getMobile())) {
            showToast(R.string.epassport_mobile_illegle);
            return false;
        }
        return true;
    }

    private void showInterCodePop() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6f4e544eb85f6b7e23a2be88465c32b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6f4e544eb85f6b7e23a2be88465c32b");
            return;
        }
        // Does nothing when the manager was never created because the activity was finishing
        // during setup.
        if (mPopupListWindowManager != null) {
            mPopupListWindowManager.showListPopupWindow(true);
        }
    }

    /**
     * attachView is the mobile row; the list window is shown relative to it.
     */
    private void initInterCodePop(View attachView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{attachView}, this, changeQuickRedirect, false, "013e3dbfb45cda1b912996a295801c0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attachView}, this, changeQuickRedirect, false, "013e3dbfb45cda1b912996a295801c0e");
            return;
        }
        // Leaving early keeps mPopupListWindowManager null, which showInterCodePop tolerates.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // One manager per fragment instance; a later call reuses it, sets a new listener and calls
        // initSelf again.
        if (mPopupListWindowManager == null) {
            mPopupListWindowManager = new PopupListWindowManager<Integer>(getActivity());
        }
        mPopupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShowing() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe9910d285dedc99909d912f329aec74", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe9910d285dedc99909d912f329aec74");
                    return;
                }
                // The arrow points up while the list is open and back down in onDismiss.
                mInterCodeArrowIv.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel<Integer> itemModel) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{itemModel}, this, changeQuickRedirect, false, "d1f85e186742d7d62802514943aba22b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{itemModel}, this, changeQuickRedirect, false, "d1f85e186742d7d62802514943aba22b");
                    return;
                }
                // A null item or value is ignored, so both the label and mInterCode keep their
                // previous values.
                if (itemModel == null || itemModel.getValue() == null) {
                    return;
                }
                // The label is built as "+" and the number, for example value 44 shows "+44",
                // while the load path copies the list item's own text instead.
                mInterCodeTv.setText(String.format(Locale.getDefault(), "+%d", itemModel.getValue()));
                mInterCode = itemModel.getValue();
            }

            @Override
            public void onDismiss() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3b12131291797f04415090f8f8eb4e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3b12131291797f04415090f8f8eb4e7");
                    return;
                }
                mInterCodeArrowIv.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_down));
            }
        });
        // Called after the listener is set, with the shared country code list as the data and
        // poplist_item as the row layout.
        mPopupListWindowManager.initSelf(attachView, BizConstants.COUNTRY_INTER_CODE_LIST, PaladinResolver.resolve(R.layout.poplist_item));
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e014c2477a103aeaa850db6f58a6478f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e014c2477a103aeaa850db6f58a6478f");
            return;
        }
        super.onDestroy();
        // The presenter is told after the fragment's own teardown, and only in onDestroy, not when
        // the view is destroyed.
        mModifySubAccountPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2e7e41a1d72c50e7b6efe878beec291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2e7e41a1d72c50e7b6efe878beec291");
            return;
        }
        super.onHiddenChanged(hidden);
        // Forwards visibility changes so the presenter can react when this fragment is hidden or
        // shown again.
        mModifySubAccountPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca144796814307393460f38aeedff184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca144796814307393460f38aeedff184");
            return;
        }
        super.onPause();
        // Called after super.onPause so the presenter learns of every pause of this fragment.
        mModifySubAccountPresenter.onPause();
    }

    private String getLogin() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a94acfce44695377ccdda09bf8842fa", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a94acfce44695377ccdda09bf8842fa");
        } else {
            return ViewUtils.getText(mLoginTv);
        }

    }

    private String getPassword() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66185901c04411e23396c85487e233a6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66185901c04411e23396c85487e233a6");
        } else {
            return ViewUtils.getText(mPasswordTv);
        }

    }

    private String getConfirmPassword() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed61ce0425e9c415e3a4fa5783736e59", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed61ce0425e9c415e3a4fa5783736e59");
        } else {
            return ViewUtils.getText(mConfirmPasswordTv);
        }

    }

    private String getMobile() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20e6aa506aba2b92f803531bfcc08027", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20e6aa506aba2b92f803531bfcc08027");
        } else {
            return ViewUtils.getText(mMobileTv);
        }

    }

    private String getNickName() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "904b9e319c623ac4a41e0352f5df5999", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "904b9e319c623ac4a41e0352f5df5999");
        } else {
            return ViewUtils.getText(mNickNameTv);
        }

    }

    /**
     * Returns the stored number rather than parsing the label, so a label showing raw server text
     * does not affect what is sent.
     */
    private int getInterCode() {
        return mInterCode;
    }

    @Override
    public void onQuerySubAccInfoSuccess(SubAccountBean.BizAcctInfoTOBean bizAcctInfoTOBean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bizAcctInfoTOBean}, this, changeQuickRedirect, false, "1690d3537697666c9c7b9da32dcb7d50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bizAcctInfoTOBean}, this, changeQuickRedirect, false, "1690d3537697666c9c7b9da32dcb7d50");
            return;
        }
        mLoginTv.setText(bizAcctInfoTOBean.getLogin());
        try {
            // mInterCode is updated as soon as the code parses; for "44", mInterCode becomes 44
            // and the label takes the text of the list entry whose value is 44.
            int interCode = Integer.valueOf(bizAcctInfoTOBean.getInterCode());
            mInterCode = interCode;
            // If no list entry matches, the label keeps its previous text. mInterCode takes the
            // loaded code whenever it parses.
            for (PopupListAdapter.ItemModel<Integer> itemModel : BizConstants.COUNTRY_INTER_CODE_LIST) {
                if (itemModel.getValue().intValue() == interCode) {
                    mInterCodeTv.setText(itemModel.getText());
                    break;
                }
            }
        } catch (Exception e) {
            // Reached for a null or non-numeric code and for a list entry with a null value; the
            // raw server string is shown, and mInterCode keeps its earlier value only if the parse
            // itself failed.
            mInterCodeTv.setText(bizAcctInfoTOBean.getInterCode());
        }
        mMobileTv.setText(bizAcctInfoTOBean.getPhone());
        mNickNameTv.setText(bizAcctInfoTOBean.getName());
    }

    @Override
    public void onQuerySubAccInfoFailed(Throwable error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "0c1a868b2d426c5e5f3e82dd5a247ef7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "0c1a868b2d426c5e5f3e82dd5a247ef7");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(error);
        if (EpassportPlugins.getInstance().getEPassportSubAccModifyHookV2().onQuerySubAccInfoFailed(getActivity(), epassportException)) {
            return;
        }
        // A showable error is toasted and closes the screen; an error that is not showable leaves
        // the form open with no account loaded.
        if (null != epassportException && epassportException.isShow()) {
            showToast(epassportException.getShowMessage());
            getActivity().finish();
        }
    }

    @Override
    public void onModifySubAccSuccess() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15f614363f459c3a51c7be7f2db80f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15f614363f459c3a51c7be7f2db80f32");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (EpassportPlugins.getInstance().getEPassportSubAccModifyHookV2().onModifySubAccSuccess(getFragmentActivity())) {
            return;
        }
        showToast("修改成功");
        getActivity().finish();
    }

    @Override
    public void onModifySubAccFailed(Throwable error) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "32845f3b3ec475cefbffa6de4efd9bfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "32845f3b3ec475cefbffa6de4efd9bfc");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(error);
        if (EpassportPlugins.getInstance().getEPassportSubAccModifyHookV2().onModifySubAccFailed(getActivity(), epassportException)) {
            return;
        }
        if (null != epassportException && epassportException.isShow()) {
            showToast(epassportException.getShowMessage());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f18973a00cd667724e87330d31cc86a", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f18973a00cd667724e87330d31cc86a");
        } else {
            return getActivity();
        }

    }


    @Override
    public void showLoading() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c178301582ef06daffb44675a6ff40a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c178301582ef06daffb44675a6ff40a4");
            return;
        }
        showProgress(true);
    }


    @Override
    public void hideLoading() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee8f7eccdffd63bb684c35d09fbe5546", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee8f7eccdffd63bb684c35d09fbe5546");
            return;
        }
        showProgress(false);
    }
}
