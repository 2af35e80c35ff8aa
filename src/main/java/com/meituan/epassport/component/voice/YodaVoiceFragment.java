/*
 * Shows the voice-code mobile login form as a dialog and passes its login result up to a parent
 * owner. of() swaps in a fresh instance under the class's simple name and hands it the caller's
 * arguments and owner. Inflation wires the views, a YodaVoiceOwner and a YodaVoiceLoginPresenter.
 * Pressing the mobile button builds a MobileLoginInfo from the fields and runs the presenter, and
 * the result comes back through onPostSuccess or onPostFailure. Pause and destroy are forwarded to
 * the YodaVoiceOwner.
 */
package com.meituan.epassport.component.voice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

public class YodaVoiceFragment extends SimpleDialogFragment<BizApiResponse<User>, Map<String, String>> {
    private SimpleActionBar mToolbar;
    protected EditText phoneNumber;
    protected EditText verificationCode;
    protected Button mobileButton;
    protected TextView internCode;

    private TickerInputText phoneNumInputView;
    private YodaVoiceLoginPresenter voiceLoginPresenter;
    private YodaVoiceOwner yodaVoiceOwner;
    /**
     * Set only through setParentOwner, which of() calls before the add is committed. Every result
     * is forwarded here, so null means there is nowhere to deliver it.
     */
    private ViewControllerOwner<BizApiResponse<User>> parentOwner;

    static {
        PaladinResolver.register("8887b72755f6d5f1b8aca4a4dcb69c43");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(PaladinResolver.resolve(R.layout.v2_login_voice), container, false);
        init(view);
        ViewUtils.setApplicationBackground(view.findViewById(R.id.root));
        return view;
    }

    public void setParentOwner(ViewControllerOwner<BizApiResponse<User>> parentOwner) {
        this.parentOwner = parentOwner;
    }

    /**
     * Returns false without touching any fragment when there is no owner or its FragmentManager is
     * destroyed, and true once the add is committed. Any failure inside is rethrown as
     * EpassportException.
     */
    public static boolean of(ViewControllerOwner<BizApiResponse<User>> ownerController, Bundle bundle) throws EpassportException {
        if (ownerController == null) {
            return false;
        }
        FragmentManager fm = ownerController.getOwnerFragmentManager();
        if (fm.isDestroyed()) {
            return false;
        }
        try {
            // Flushes queued commits first, so that a fragment added by an earlier call that is
            // still pending is found and removed, leaving at most one instance under the tag.
            fm.executePendingTransactions();

            final YodaVoiceFragment dFragment = (YodaVoiceFragment) fm.findFragmentByTag(
                    YodaVoiceFragment.class.getSimpleName());
            if (dFragment != null) {
                fm.beginTransaction().remove(dFragment).commitAllowingStateLoss();
            }
            final YodaVoiceFragment newDFragment = YodaVoiceFragment.class.newInstance();
            newDFragment.setArguments(bundle);
            newDFragment.setParentOwner(ownerController);

            // Commits that allow state loss let this run even after the host has saved its state,
            // but the change is lost if that state is later restored.
            fm.beginTransaction().add(newDFragment,
                    YodaVoiceFragment.class.getSimpleName()).commitAllowingStateLoss();
            return true;
        } catch (Throwable e) {
            throw new EpassportException("cannot show SMS verification fragment");
        }
    }

    private void init(View view) {
        yodaVoiceOwner = new YodaVoiceOwner(this, view);
        voiceLoginPresenter = new YodaVoiceLoginPresenter(this);

        initMobileView(view);
        initViewAction();
    }

    private void initViewAction() {
        mToolbar.setLeftImage(view -> {
            // The back icon dismisses only while the fragment is attached to an activity. A
            // detached fragment ignores the tap.
            if (getActivity() == null) {
                return;
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // yodaVoiceOwner is created in init during onCreateView, so it is null if the view was
        // never created.
        if (yodaVoiceOwner != null) {
            yodaVoiceOwner.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (yodaVoiceOwner != null) {
            yodaVoiceOwner.onDestroy();
        }
    }

    private void initMobileView(View view) {
        mobileButton = view.findViewById(R.id.mobile_controller_btn);
        internCode = view.findViewById(R.id.international_code);
        verificationCode = view.findViewById(R.id.sms_code);
        phoneNumber = view.findViewById(R.id.phone_number);
        phoneNumInputView=view.findViewById(R.id.container_phone);
        phoneNumInputView.setCountDownButtonText(R.string.biz_retrieve_voice_code);
        mToolbar = view.findViewById(R.id.weak_action_bar);

        // The country-code field shows only in region-visible modes. produceMobile reads its text
        // only under the same check.
        internCode.setVisibility(ParamMeasureSpec.isRegionVisible(mode()) ? View.VISIBLE : View.GONE);

        mobileButton.setOnClickListener(v -> {
            voiceLoginPresenter.execute(produceMobile());
        });
    }

    @Override
    public int mode() {
        return ParamMeasureSpec.produceLoginMode();
    }

    /**
     * Builds the request model from the form. Part type stays 0 in local part-type modes and
     * otherwise comes from the global account params. The international code is converted by
     * AccountUtils.getI18nCode only when the region field is visible. For example, a non-local
     * mode with a global part type of 2 yields partType 2.
     */
    public MobileLoginInfo produceMobile() {
        MobileLoginInfo info = new MobileLoginInfo();
        int partType = 0;
        if (!ParamMeasureSpec.isLocalPartType(mode())) {
            partType = AccountGlobal.INSTANCE.getAccountParams().getPartType();
        }
        if (ParamMeasureSpec.isRegionVisible(mode())) {
            info.setInterCode(AccountUtils.getI18nCode(internCode.getText().toString()));
        }
        info.setSmsCode(verificationCode.getText().toString());
        info.setMobile(phoneNumber.getText().toString());
        info.setPartType(partType);
        return info;
    }

    @Override
    public void onPostSuccess(BizApiResponse<User> response) {
        if (isMayBeCrashed()) {
            return;
        }
        parentOwner.onPostSuccess(response);
    }

    @Override
    public void onPostFailure(EpassportException e) {
        if (isMayBeCrashed()) {
            return;
        }
        parentOwner.onPostFailure(e);
    }


    // Returns true (after showing a failure toast) when the result can no longer be delivered.
    private boolean isMayBeCrashed() {
        if (getActivity() == null || getActivity().isFinishing()) {
            ToastUtil.show(V2SdkDelegate.application, "登录失败，请尝试重新登录");
            return true;
        } else if (parentOwner == null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
            ToastUtil.show(V2SdkDelegate.application, "登录失败，请尝试重新登录");
            return true;
        }
        return false;
    }
}
