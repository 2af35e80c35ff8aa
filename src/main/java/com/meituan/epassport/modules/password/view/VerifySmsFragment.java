/*
 * Runs one SMS verification step of a multi-step flow: the user picks an international dialing
 * code from a popup list, types a mobile number, requests a code and submits it. The fragment
 * reads a launch mode from its arguments and builds a VerifySmsPresenter with that mode and a
 * string map. It hands checked input to the presenter's sendSmsCode and verifySmsCode. The
 * presenter answers through the VerifySmsContract.View methods, which start the resend countdown
 * or pass success on to an OnStepCallBack. Views must be bound in initView before initListener
 * attaches handlers, and page start and end statistics are keyed by the mode.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.modules.password.FindPasswordConst;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.modules.password.contract.VerifySmsContract;
import com.meituan.epassport.modules.password.presenter.VerifySmsPresenter;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VerifySmsFragment extends BaseFragment implements VerifySmsContract.View {
    /**
     * Static field that every PatchProxy guard in this class passes; when PatchProxy reports
     * support for a method, the call is dispatched through it and the method body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("096d68c3668d579ea23a6a1dff4c8351");
    }

    private InputClearText mMobileIct;
    private InputClearText mVerifyCodeIct;
    private CountdownButton mCountdownButton;
    private Button mCommitButton;
    /**
     * Launch type; it is 1 from the constructor unless onCreate finds a "launch_type" argument,
     * and it selects the page id and cid for statistics and configures the presenter.
     */
    private int mMode;
    private TextView mInterCodeTv;
    /**
     * Built in initInterCodePop and shown when the dialing-code label is tapped; it is null until
     * onViewCreated has run.
     */
    private PopupListWindowManager mListWindowManager;
    private ImageView mArrowIv;
    private View mMobileDivider;
    /**
     * String map given to the presenter at onCreate; setMap and getMap expose this field through
     * the contract.
     */
    private Map<String, String> mMap;

    private VerifySmsPresenter mVerifySmsPresenter;
    private OnStepCallBack mOnStepCallBack;

    /**
     * Sets defaults so a fragment created without newInstance still has mode 1 and a non-null map.
     */
    public VerifySmsFragment() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "aa3273837a5a7db21e798ee5ae81e7a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa3273837a5a7db21e798ee5ae81e7a8");
            return;
        }
        mMode = 1;
        mMap = new HashMap<>();
    }

    /**
     * Stores the mode under "launch_type"; onCreate reads it back with the same key and falls back
     * to 1 if the key is absent.
     */
    public static VerifySmsFragment newInstance(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode},
                null, changeQuickRedirect, true, "222218b6d6ee0738b01a044857c24616", 4611686018427387904L)) {
            return (VerifySmsFragment) PatchProxy.accessDispatch(new Object[]{mode}, null, changeQuickRedirect, true, "222218b6d6ee0738b01a044857c24616");
        }
        VerifySmsFragment fragment = new VerifySmsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("launch_type", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, "6bae7195df29ee10270314ac505f8c52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6bae7195df29ee10270314ac505f8c52");
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMode = getArguments().getInt("launch_type", 1);
        }
        // The presenter is created before any view exists and receives the map object held at this
        // moment; a later setMap reassigns only this fragment's field, not the reference the
        // presenter already holds.
        mVerifySmsPresenter = new VerifySmsPresenter(this, mMode, mMap);
        // Turns off automatic page statistics for this mode's page id; page start and end are
        // reported by hand in onStart and onStop instead.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(mMode, 0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, "c50c2cb03ad9d423d627bc17c3ac6b18", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c50c2cb03ad9d423d627bc17c3ac6b18");
        }
        return inflater.inflate(b.a(R.layout.v2_fragment_verfiy_sms), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState},
                this, changeQuickRedirect, false, "78753eb9cf2fb87e83a9af6f8ad6bda2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "78753eb9cf2fb87e83a9af6f8ad6bda2");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because initListener and initInterCodePop dereference
        // mInterCodeTv, mCountdownButton, mArrowIv and mMobileDivider.
        initView(view);
        initListener();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "e1e29b466ad3797c8c81c0c0cd870108", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1e29b466ad3797c8c81c0c0cd870108");
            return;
        }
        super.onStart();
        // Paired with onPageEnd in onStop using the same page id and cid, so each visible period
        // of the page is bracketed by one start and one end.
        StatUtil.onPageStart(FindPasswordConst.getPageId(mMode, 0),
                FindPasswordConst.getCid(mMode, 0));
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "cbc49022f56c1802fb1363d83997ec3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbc49022f56c1802fb1363d83997ec3e");
            return;
        }
        super.onStop();
        StatUtil.onPageEnd(FindPasswordConst.getPageId(mMode, 0),
                FindPasswordConst.getCid(mMode, 0));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "e7729ac6c44417a6ab4040ea01c6b2d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7729ac6c44417a6ab4040ea01c6b2d0");
            return;
        }
        super.onDestroy();
        // The presenter stays null if onCreate was dispatched through PatchProxy and returned
        // before building it, so the call is guarded.
        if (mVerifySmsPresenter != null) {
            mVerifySmsPresenter.onDestroy();
        }
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "5c73fa2e40fbef4edbccf389df8e0c4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c73fa2e40fbef4edbccf389df8e0c4b");
            return;
        }
        // The popup manager is created before the label's click listener is attached, so
        // mListWindowManager is set by the time the label can be tapped.
        initInterCodePop();
        mInterCodeTv.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bd41a41d23e6a1b6cb2093b8c31bdb3d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bd41a41d23e6a1b6cb2093b8c31bdb3d");
                return;
            }
            mListWindowManager.showListPopupWindow(true);
        });

        mCountdownButton.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5fbdfb9b6c7f13583dc56f850938fbc6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5fbdfb9b6c7f13583dc56f850938fbc6");
                return;
            }
            // Checks run in order: an empty number shows the phone hint, a number rejected by
            // RegularUtils.isMobileSimple shows a format toast, and only a number passing both is
            // sent. The countdown does not start here; it waits for the presenter to call
            // countDown.
            String mobile = mMobileIct.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.show(getContext(), getString(R.string.biz_login_phone_hint));
            } else if (!RegularUtils.isMobileSimple(mobile)) {
                ToastUtil.show(getContext(), "请输入正确的手机号");
            } else {
                // drop the leading "+" of the international code
                mVerifySmsPresenter.sendSmsCode(mInterCodeTv.getText().toString().substring(1), mobile);
            }
        });

        mCommitButton.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6d4b2cc23bc4c7cec0c86c03f7a23651", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6d4b2cc23bc4c7cec0c86c03f7a23651");
                return;
            }
            // Checks run in order (number empty, number format, code empty), and the first failure
            // shows its toast and stops. For example, an empty number together with an empty code
            // shows only the phone hint.
            String verifyCode = mVerifyCodeIct.getText().toString();
            String mobile = mMobileIct.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.show(getContext(), getString(R.string.biz_login_phone_hint));
            } else if (!RegularUtils.isMobileSimple(mobile)) {
                ToastUtil.show(getContext(), "请输入正确的手机号");
            } else if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.show(getContext(), getString(R.string.biz_dialog_captcha_is_null));
            } else {
                // The dialing code is trimmed of its first character exactly as on the send path,
                // so both requests carry the same code format.
                mVerifySmsPresenter.verifySmsCode(mInterCodeTv.getText().toString().substring(1), mobile, verifyCode);
            }
        });

    }


    private void initInterCodePop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99ca61ab2823f95fd57fae34736fbcc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99ca61ab2823f95fd57fae34736fbcc3");
            return;
        }
        mListWindowManager = new PopupListWindowManager(getActivity());
        mListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {

            @Override
            public void onShowing() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3aeed58a14ffe3f1fe9c2e207c029351", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3aeed58a14ffe3f1fe9c2e207c029351");
                    return;
                }
                // The arrow turns by 180 degrees here and by another 180 in onDismiss, so one show
                // and dismiss cycle takes it from 0 through 180 to 360, back to where it started.
                mArrowIv.animate().rotationBy(180f).start();
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel itemModel) {
                if (PatchProxy.isSupport(new Object[]{itemModel}, this, changeQuickRedirect, false, "6b58b7a6ab851f7e29a6813cbfcfed11", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{itemModel}, this, changeQuickRedirect, false, "6b58b7a6ab851f7e29a6813cbfcfed11");
                    return;
                }
                // A null item or an item with empty text leaves the current dialing code
                // unchanged.
                if (itemModel != null && !TextUtils.isEmpty(itemModel.getText())) {
                    // The label keeps the output of BizConstants.toNumber, and both click handlers
                    // later drop its first character before calling the presenter.
                    mInterCodeTv.setText(BizConstants.toNumber(itemModel.getText()));
                }
            }

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9675c10ab98dfcda171b3d0f30c4a547", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9675c10ab98dfcda171b3d0f30c4a547");
                    return;
                }
                mArrowIv.animate().rotationBy(180f).start();
            }
        });
        // The popup is anchored to the mobile divider and lists BizConstants.COUNTRY_ARRAY after
        // it passes through PopupListAdapter.transform, with each row using the poplist_item
        // layout.
        mListWindowManager.initSelf(mMobileDivider, PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), false), b.a(R.layout.poplist_item));
    }

    private void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "54fa03d11e05c649e84afc4cb1833fe0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "54fa03d11e05c649e84afc4cb1833fe0");
            return;
        }
        mInterCodeTv = view.findViewById(R.id.inter_code_tv);
        mArrowIv = view.findViewById(R.id.inter_code_arrow_iv);
        mMobileIct = view.findViewById(R.id.phone_number_ict);
        mVerifyCodeIct = view.findViewById(R.id.sms_code_ict);
        mCountdownButton = view.findViewById(R.id.send_verify_code_btn);
        // When the ticker finishes, the button is enabled again so the user can request another
        // code.
        mCountdownButton.setCompletionListener(new CountdownButton.OnCompletionListener() {
            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76894660958a2a1f8442741829de1cb3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76894660958a2a1f8442741829de1cb3");
                    return;
                }
                mCountdownButton.setButtonEnabled();
            }
        });
        mCommitButton = view.findViewById(R.id.commit_btn);
        // The commit button's background comes from the drawable of the current BizThemeManager
        // theme.
        mCommitButton.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mMobileDivider = view.findViewById(R.id.mobile_divider);
    }

    @Override
    public void countDown() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "bd9620164a3e2b2a712e92681e723b9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd9620164a3e2b2a712e92681e723b9d");
            return;
        }
        // The field is null until initView has run, so a call that arrives before the view is
        // created does nothing.
        if (mCountdownButton != null) {
            mCountdownButton.startTicker();
        }
    }

    @Override
    public void onVerifySuccess() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "12caf4e7b2f3f1113bfb817b86074559", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12caf4e7b2f3f1113bfb817b86074559");
            return;
        }
        // Success moves the flow forward only if a step callback was set; otherwise the call does
        // nothing.
        if (mOnStepCallBack != null) {
            mOnStepCallBack.onNext();
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "2a3ddac97ef086ccecdd18fa4afa626f", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a3ddac97ef086ccecdd18fa4afa626f");
        }
        return getActivity();
    }

    @Override
    public void setMap(Map<String, String> map) {
        mMap = map;
    }

    @Override
    public Map<String, String> getMap() {
        return mMap;
    }

    @Override
    public void setOnStepCallBack(OnStepCallBack onStepCallBack) {
        mOnStepCallBack = onStepCallBack;
    }
}
