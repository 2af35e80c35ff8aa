/*
 * Shows the final step of a password-recovery flow, where the user enters a new password that is
 * added to the shared parameter map under "newpassword" and handed to the presenter. The host
 * passes in that map through setMap and a step callback through setOnStepCallBack before the user
 * commits. The presenter reports back through resetSuccess, which logs a view event for modes 1
 * and 2 and then calls onFinish. The launch mode comes from the "launch_type" argument (default 1)
 * and selects the page and cid ids used for tracking.
 */
package com.meituan.epassport.modules.password.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.core.view.PrettyPasswordInputText;
import com.meituan.epassport.modules.password.FindPasswordConst;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.modules.password.contract.ResetPasswordConstract;
import com.meituan.epassport.modules.password.presenter.ResetPasswordPresenter;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

/**
 * 找回密码 step3 输入密码界面
 */
public class ResetPasswordFragment extends BaseFragment implements ResetPasswordConstract.View {
    private PrettyPasswordInputText mNewPasswordIct;
    /**
     * Launch mode. It stays at the constructor default of 1 when no arguments are set, and it
     * feeds every FindPasswordConst lookup, always with step 2.
     */
    private int mMode;
    private ResetPasswordPresenter mPresenter;
    private OnStepCallBack mOnStepCallBack;
    /**
     * Parameters gathered by earlier steps. It is null until setMap is called, and until then the
     * commit button does nothing.
     */
    private Map<String, String> mMap;

    public ResetPasswordFragment() {
        mMode = 1;
    }

    public static ResetPasswordFragment newInstance(int mode) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        // The mode goes into the arguments Bundle, which Android restores when it recreates the
        // fragment; a field set directly would fall back to 1.
        args.putInt("launch_type", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMode = getArguments().getInt("launch_type", 1);
        }
        mPresenter = new ResetPasswordPresenter(this);
        // Automatic page tracking is turned off for this page id, and onStart and onStop report
        // the page manually instead.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(mMode, 2));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v2_fragment_reset_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNewPasswordIct = (PrettyPasswordInputText) view.findViewById(R.id.new_password_ict);
        View commitBtn = view.findViewById(R.id.commit_btn);
        commitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        commitBtn.setOnClickListener(v -> {
            if (mMap != null) {
                String password = mNewPasswordIct.getText().toString();
                // An empty password shows a toast and never reaches the presenter.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(getContext(), getString(R.string.biz_sign_up_password));
                    return;
                }
                // The shared map is changed in place, so the activity reading it back through
                // getMap in onFinish sees the new password entry.
                mMap.put("newpassword", password);
                mPresenter.resetPassword(mMap);
            }
        });
    }

    @Override
    public void resetSuccess() {
        // With no callback set, success is ignored, and no tracking event is logged either.
        if (mOnStepCallBack != null) {
            if (mMode == 1 || mMode == 2) {
                // Mode 1 logs one event id and mode 2 logs the other; other modes log nothing.
                StatUtil.onView(FindPasswordConst.getPageId(mMode, 2), FindPasswordConst.getCid(mMode, 2), mMode == 1 ? "b_0kxsp3ib" : "b_pjocosgo");
            }
            mOnStepCallBack.onFinish();
        }
    }

    @Override
    public void setMap(Map<String, String> map) {
        this.mMap = map;
    }

    @Override
    public Map<String, String> getMap() {
        return mMap;
    }

    @Override
    public void setOnStepCallBack(OnStepCallBack onStepCallBack) {
        this.mOnStepCallBack = onStepCallBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        StatUtil.onPageStart(FindPasswordConst.getPageId(mMode, 2), FindPasswordConst.getCid(mMode, 2));
    }

    @Override
    public void onStop() {
        super.onStop();
        StatUtil.onPageEnd(FindPasswordConst.getPageId(mMode, 2), FindPasswordConst.getCid(mMode, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released when the fragment is destroyed.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

}
