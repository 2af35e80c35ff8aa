/*
 * Shows the mobile-number and SMS-code login form and holds the selected international dialling
 * code. onViewCreated looks up the views and wires three listener objects that call back into
 * handleSendSmsClick, handleCountdownComplete and handleInterCodeClick, then prepares a popup list
 * of country codes anchored to the mobile row. A host supplies an OnSmsListener to receive send
 * requests and later calls startCount to begin the button's countdown, which re-enables the button
 * when it completes. getMobile, getSmsCode and getInterCode let the host read the form.
 */
package com.meituan.epassport.libcore.modules.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

public class EPassportMobileLoginFragment extends BaseFragment {

    private CountdownButton mCountdownButton;
    /**
     * Dialling code sent with SMS requests; starts at BizConstants.DEFAULT_INTER_CODE and changes
     * only when a popup item with a non-null value is picked.
     */
    private int interCode;
    private EditText mMobileEt;
    private EditText mSMSCodeEt;
    private View mInterCodeContainer;
    private TextView mInterCode;
    private ImageView mInterCodeArrowIv;
    private PopupListWindowManager mPopupListWindowManager;
    private OnSmsListener mOnSmsListener;

    {
        interCode = BizConstants.DEFAULT_INTER_CODE;
    }

    public static EPassportMobileLoginFragment instance() {
        return new EPassportMobileLoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epassport_fragment_mobile_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMobileEt = view.findViewById(R.id.phone_number);
        mSMSCodeEt = view.findViewById(R.id.sms_code);
        mCountdownButton = view.findViewById(R.id.button_getCode);
        mCountdownButton.setOnClickListener(SendSmsClickListener.lambdaFactory$(this));
        mCountdownButton.setCompletionListener(CountdownCompletionListener.lambdaFactory$(this));
        mInterCodeContainer = view.findViewById(R.id.inter_code_container);
        mInterCodeContainer.setOnClickListener(InterCodeClickListener.lambdaFactory$(this));
        mInterCodeArrowIv = view.findViewById(R.id.inter_code_arrow);
        mInterCode = view.findViewById(R.id.international_code);
        // Runs after the arrow and code views are found, since the popup callbacks set up here
        // update those two views.
        initInterCodePop(view.findViewById(R.id.mobile_container));
    }

    /**
     * Does nothing when no OnSmsListener has been set, and it does not start the countdown itself;
     * that waits for the host to call startCount.
     */
    final void handleSendSmsClick(View view) {
        if (mOnSmsListener != null) {
            mOnSmsListener.onSendSmsClick(getInterCode(), getMobile());
        }
    }

    final void handleCountdownComplete() {
        mCountdownButton.setButtonEnabled();
    }

    final void handleInterCodeClick(View view) {
        showInterCodePop();
    }

    private void initInterCodePop(View touchView) {
        // When the activity is finishing, the popup is not set up, so showInterCodePop may find a
        // null manager and do nothing.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // An existing manager is reused, for example when the view is created again; the listener
        // and item list are applied again either way.
        if (mPopupListWindowManager == null) {
            mPopupListWindowManager = new PopupListWindowManager<>(getActivity());
        }
        mPopupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener<Integer>() {

            @Override
            public void onShowing() {

                mInterCodeArrowIv.setImageResource(R.drawable.biz_ic_arrow_up);
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel<Integer> item) {

                // Empty selections are ignored so interCode is never assigned from a null Integer.
                // For example, picking an item with value 86 shows "+86" and sets interCode to 86.
                if (item == null || item.getValue() == null) {
                    return;
                }
                mInterCode.setText(String.format(Locale.getDefault(), "+%d", item.getValue()));
                interCode = item.getValue();
            }

            @Override
            public void onDismiss() {
                mInterCodeArrowIv.setImageResource(R.drawable.biz_ic_arrow_down);
            }
        });
        mPopupListWindowManager.initSelf(touchView, BizConstants.COUNTRY_INTER_CODE_LIST, R.layout.poplist_item);
    }

    private void showInterCodePop() {
        if (mPopupListWindowManager != null) {
            mPopupListWindowManager.showListPopupWindow(true);
        }
    }

    public int getInterCode() {
        return interCode;
    }

    /**
     * Reads the field's text through ViewUtils; handleSendSmsClick sends this together with
     * getInterCode.
     */
    public String getMobile() {
        return ViewUtils.getText(mMobileEt);
    }

    public String getSmsCode() {
        return ViewUtils.getText(mSMSCodeEt);
    }

    public void setOnSmsListener(OnSmsListener onSmsListener) {
        mOnSmsListener = onSmsListener;
    }

    /**
     * Does nothing until onViewCreated has found the button.
     */
    public void startCount() {
        if (mCountdownButton != null) {
            mCountdownButton.startTicker();
        }
    }
}
