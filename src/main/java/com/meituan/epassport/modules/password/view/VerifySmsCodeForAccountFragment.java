/*
 * Runs the SMS-code step of a password-recovery flow for an account. The screen shows a masked
 * phone number, lets the user ask for a new code, and submits the code the user types. The host
 * must call setMap before onViewCreated, because that method and every click handler pass mMap
 * straight to the presenter built in onCreate. The presenter answers through onRequestMaskMobile,
 * onSendSms and onVerifySuccess, and a successful check hands control to the step callback's
 * onNext. The launch mode read from the arguments picks the page and category ids used for page
 * statistics.
 */
package com.meituan.epassport.modules.password.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.modules.password.FindPasswordConst;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.modules.password.contract.VerifySmsCodeForAccountContract;
import com.meituan.epassport.modules.password.presenter.VerifySmsCodeForAccountPresenter;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

public class VerifySmsCodeForAccountFragment extends BaseFragment implements VerifySmsCodeForAccountContract.View {
    /**
     * Checked by most methods here: when PatchProxy.isSupport reports a redirect for the call, the
     * method passes its arguments to accessDispatch and returns that result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView mHintTv;
    private InputClearText mSmsCodeIct;
    private CountdownButton mCountdownButton;
    private Button mCommitBtn;

    private VerifySmsCodeForAccountPresenter mPresenter;
    /**
     * Request parameters shared with the host by reference, so the "sms_code" entry the commit
     * handler puts here also shows up in the host's map.
     */
    private Map<String, String> mMap;
    /**
     * May stay null; onVerifySuccess then does nothing and the flow does not advance.
     */
    private OnStepCallBack mOnStepCallBack;
    /**
     * Selects the page and category ids for statistics; it stays at the constructor's 1 unless the
     * arguments carry "launch_type".
     */
    private int mMode;

    static {
        b.a("4ba3e5814b4502930102e1a64a93b19e");
    }

    public VerifySmsCodeForAccountFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6147a3c584adb62412869742b1ed051", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6147a3c584adb62412869742b1ed051");
            return;
        }
        // Matches the fallback used by getInt in onCreate, so a fragment made without arguments
        // behaves like mode 1.
        mMode = 1;
    }

    /**
     * Stores the mode in the arguments bundle rather than a field, because Android keeps the
     * arguments when it recreates the fragment. For example, newInstance(2) leads onCreate to read
     * 2 and report under getPageId(2, 1).
     */
    public static VerifySmsCodeForAccountFragment newInstance(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, null, changeQuickRedirect, true, "0199187b2d780acf8db45b7c09c6911d", 4611686018427387904L)) {
            return (VerifySmsCodeForAccountFragment) PatchProxy.accessDispatch(new Object[]{mode}, null, changeQuickRedirect, true, "0199187b2d780acf8db45b7c09c6911d");
        }
        VerifySmsCodeForAccountFragment fragment = new VerifySmsCodeForAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("launch_type", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6a9583860fd6fcf2f79e63cb097a43e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6a9583860fd6fcf2f79e63cb097a43e");
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the bare constructor; mMode then keeps
        // its default.
        if (getArguments() != null) {
            mMode = getArguments().getInt("launch_type", 1);
        }
        // Created here, before the view exists, so the listeners and the mask request in
        // onViewCreated always find a presenter.
        mPresenter = new VerifySmsCodeForAccountPresenter(this);
        // Switches off automatic page reporting for this page id, because onStart and onStop send
        // page start and page end themselves.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(mMode, 1));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "57bd10368141d449c672b4eb46e3e6ca", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "57bd10368141d449c672b4eb46e3e6ca");
        }
        // Inflates without attaching (false), because the fragment manager adds the returned view
        // to the container itself.
        return inflater.inflate(b.a(R.layout.v2_fragment_verify_sms_for_account), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ae653e312a62c38ce7b8e73662634511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ae653e312a62c38ce7b8e73662634511");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mHintTv = (TextView) view.findViewById(R.id.hint_tv);
        mSmsCodeIct = (InputClearText) view.findViewById(R.id.sms_code_ict);
        mCountdownButton = (CountdownButton) view.findViewById(R.id.send_verify_code_btn);
        // Starts the countdown as soon as the view appears; when it finishes, the completion
        // listener calls setButtonEnabled on the same button.
        mCountdownButton.startTicker();
        mCountdownButton.setCompletionListener(new CountdownButton.OnCompletionListener() {
            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], VerifySmsCodeForAccountFragment.this, changeQuickRedirect, false, "42554323365caaaa5aad5376d7e9683d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], VerifySmsCodeForAccountFragment.this, changeQuickRedirect, false, "42554323365caaaa5aad5376d7e9683d");
                    return;
                }
                mCountdownButton.setButtonEnabled();
            }
        });
        mCountdownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, VerifySmsCodeForAccountFragment.this, changeQuickRedirect, false, "becc2c5f56f46bf9f543ee57be0bc2c8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, VerifySmsCodeForAccountFragment.this, changeQuickRedirect, false, "becc2c5f56f46bf9f543ee57be0bc2c8");
                    return;
                }
                // A resend uses the same shared map; onSendSms restarts the ticker when the
                // presenter reports the send.
                mPresenter.sendSmsForAccount(mMap);
            }
        });
        mCommitBtn = (Button) view.findViewById(R.id.commit_btn);
        // Takes the button background from the current business theme rather than from the layout.
        mCommitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, VerifySmsCodeForAccountFragment.this, changeQuickRedirect, false, "eb7932d78855a2b610df549b4402d104", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, VerifySmsCodeForAccountFragment.this, changeQuickRedirect, false, "eb7932d78855a2b610df549b4402d104");
                    return;
                }
                String smsCode = mSmsCodeIct.getText().toString();
                // Empty input only shows a toast and returns, leaving both the map and the
                // presenter untouched.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.show(getContext(), getString(R.string.sms_captcha));
                    return;
                }
                // Overwrites any earlier "sms_code", so a retry always submits the latest entry.
                mMap.put("sms_code", smsCode);
                mPresenter.verifySmsCode(mMap);
            }
        });
        // Asks for the masked number once per view creation; the reply arrives in
        // onRequestMaskMobile and fills the hint text.
        mPresenter.requestMaskMobile(mMap);
    }

    @Override
    public void onSendSms() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a58a7e5167b95ff38df7a6d493d25e09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a58a7e5167b95ff38df7a6d493d25e09");
            return;
        }
        mCountdownButton.startTicker();
    }

    @Override
    public void onRequestMaskMobile(String maskMobile) {
        if (PatchProxy.isSupport(new Object[]{maskMobile}, this, changeQuickRedirect, false, "a62ea5c517a76a9e7663e529011bb696", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{maskMobile}, this, changeQuickRedirect, false, "a62ea5c517a76a9e7663e529011bb696");
            return;
        }
        // The masked number fills the argument of the formatted string resource, for example
        // turning it into a sentence that names the masked phone.
        mHintTv.setText(getString(R.string.biz_phone_captcha, maskMobile));
    }

    @Override
    public void onVerifySuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e66fe9712d8642a97da8d6c1a6d9dd9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e66fe9712d8642a97da8d6c1a6d9dd9d");
            return;
        }
        // Moving to the next step is left to the host through the callback, and only after the
        // presenter reports success.
        if (mOnStepCallBack != null) {
            mOnStepCallBack.onNext();
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17ebc5608c12e99eb607ffa717a0c878", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17ebc5608c12e99eb607ffa717a0c878");
        }
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void setMap(Map<String, String> map) {
        // Only stores the reference; nothing is copied, so later changes on either side are
        // shared.
        mMap = map;
    }

    @Override
    public Map<String, String> getMap() {
        return mMap;
    }

    @Override
    public void setOnStepCallBack(OnStepCallBack onStepCallBack) {
        // Can be set at any time before verification succeeds, since onVerifySuccess reads the
        // field only when it is called.
        mOnStepCallBack = onStepCallBack;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e50d8d093ae2693e758d5847485ac24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e50d8d093ae2693e758d5847485ac24");
            return;
        }
        super.onStart();
        // Uses the same (mMode, 1) pair as onStop, so page-start and page-end events report under
        // matching ids.
        StatUtil.onPageStart(FindPasswordConst.getPageId(mMode, 1),
                FindPasswordConst.getCid(mMode, 1));
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb12ba7b171f0520766717088e301a0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb12ba7b171f0520766717088e301a0a");
            return;
        }
        super.onStop();
        // Closes the page period opened in onStart, with the same ids.
        StatUtil.onPageEnd(FindPasswordConst.getPageId(mMode, 1),
                FindPasswordConst.getCid(mMode, 1));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22d72fdc9663a282489868ab34a0cc9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22d72fdc9663a282489868ab34a0cc9b");
            return;
        }
        super.onDestroy();
        // The null check covers a destroy that arrives after the onCreate override returned
        // through the redirect, leaving mPresenter unset.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
