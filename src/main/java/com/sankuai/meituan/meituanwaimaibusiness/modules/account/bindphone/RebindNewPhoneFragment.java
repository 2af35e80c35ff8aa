/*
 * Runs the second step of moving an account to a new phone: the user types a number, requests an
 * SMS code, then submits the code to bind. Taps on the get-code and submit views go to
 * checkPhoneNumber and rebindToPhone. These send requests through MainNetworkApi and NetApiHelper,
 * with RebindCaptchaListener and RebindBindPhoneListener handling the replies. Those listeners
 * read and change this fragment's package-private views, countDownTimer and smsEntranceType.
 * lastPhone ties the two steps together, so a code is only submitted for the number it was
 * requested for.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainNetworkApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.NetApiHelper;

/**
 * rebind event entry
 */

public class RebindNewPhoneFragment extends BaseFragment{

    private ImageView ivStepOne;
    private ImageView ivStepTwo;
    private TextView tvVerifyOldNumber;
    private TextView tvBindNewNumber;
    EditText etNewPhone;
    TextView tvGetVerify;
    EditText etVerifyCode;
    private Button btnAction;
    /**
     * Number the code was requested for, or on the long-stay path the first number entered;
     * rebindToPhone rejects a different number.
     */
    String lastPhone;
    CountDownTimer countDownTimer;

    /**
     * Set from the long_stay_rebind argument. When true, the first get-code tap starts the
     * countdown without sending a request.
     */
    boolean longStayRebind = false;
    /**
     * Sent with both the code request and the bind request; updateLastPhone resets it to 0
     * whenever the number changes.
     */
    int smsEntranceType = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rebind_new_phone, null);

        ivStepOne = (ImageView)view.findViewById(R.id.img_rebind_phone_1);
        ivStepTwo = (ImageView)view.findViewById(R.id.img_rebind_phone_2);

        tvVerifyOldNumber = (TextView)view.findViewById(R.id.txt_rebind_phone_verify_old_number);
        tvBindNewNumber = (TextView)view.findViewById(R.id.txt_rebind_phone_bind_new_number);


        etNewPhone = (EditText) view.findViewById(R.id.et_rebind_phone);

        tvGetVerify = (TextView) view.findViewById(R.id.txt_rebind_phone_get_verify);
        tvGetVerify.setOnClickListener(new RebindFragmentClickListener());

        etVerifyCode = (EditText)view.findViewById(R.id.et_rebind_phone_verify_code);

        btnAction = (Button)view.findViewById(R.id.btn_rebind_phone_action);
        btnAction.setOnClickListener(new RebindFragmentClickListener());

        // Arguments must be set before the view is created. BIND_ARG 0 labels step one as
        // verifying the old phone, and any other value labels it as verifying the account
        // password.
        Bundle bundle = getArguments();
        int action = bundle.getInt("BIND_ARG", 0);
        longStayRebind = bundle.getBoolean("long_stay_rebind", false);

        ivStepOne.setImageResource(R.drawable.ic_1_highlight);
        ivStepTwo.setImageResource(R.drawable.ic_2_highlight);

        if(action == 0){
            tvVerifyOldNumber.setText("验证原手机号");
            tvBindNewNumber.setText("验证新手机号");
        }else{
            tvVerifyOldNumber.setText("验证账号密码");
            tvBindNewNumber.setText("验证新手机号");
        }

        // 60000 ms with 1000 ms ticks counts down about 60 seconds, then restores the get-code
        // view.
        countDownTimer = new RebindCaptchaTimer(60000, 1000);
        return view;
    }

    /**
     * ui action
     */
    private class RebindFragmentClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v){
            switch (v.getId()){
                case R.id.txt_rebind_phone_get_verify:
                    checkPhoneNumber();
                    break;

                case R.id.btn_rebind_phone_action:
                    rebindToPhone();
                    break;
            }
        }

        /**
         * check the valid of phone number
         */
        private void checkPhoneNumber(){
            final String phone = etNewPhone.getText().toString();

            if(TextUtils.isEmpty(phone)){
                showToast("手机号不能为空");
                return;
            }

            // Disabled before sending so a second tap cannot send another request; the reply
            // callbacks or the countdown enable it again.
            tvGetVerify.setEnabled(false);

            // On the long-stay path, the first tap with no remembered number only records it and
            // starts the countdown. Example: typing a number and tapping once sends nothing; a
            // later tap, with lastPhone now set, goes on to request a code.
            if(longStayRebind && TextUtils.isEmpty(lastPhone) ){
                lastPhone = phone;
                tvGetVerify.setEnabled(false);
                countDownTimer.start();

                return;
            }

            updateLastPhone(phone);
            requestSmsCode(phone, null, smsEntranceType);

        }

        private void rebindToPhone() {
            final String verify = etVerifyCode.getText().toString();
            final String phone = etNewPhone.getText().toString();

            if(TextUtils.isEmpty(verify)) {
                showToast("验证码不能为空");
                return;
            }

            // If no code was requested, the typed number is accepted as it is; otherwise it must
            // equal lastPhone. Example: a code was requested for number A and the field was
            // changed to B, so submit shows the mismatch toast and sends nothing.
            if(TextUtils.isEmpty(lastPhone)) {
                lastPhone = phone;
            }else if(!lastPhone.equals(phone)) {
                showToast("手机与验证的不匹配");
                return;
            }

            bindNewPhone(phone, verify);
        }
    }

    /**
     * remembers a changed phone number and resets the bind state for it
     */
    private void updateLastPhone(String phone) {
        // Example: with lastPhone A, new number A keeps smsEntranceType, while new number B stores
        // B and resets smsEntranceType to 0.
        if (TextUtils.isEmpty(lastPhone) || !lastPhone.equals(phone)) {
            lastPhone = phone;
            smsEntranceType = 0;
        }
    }

    private void bindNewPhone(String phone, String smsVerifyCode) {
        showProgress("绑定中...");
        // The progress shown here is hidden by each RebindBindPhoneListener callback.
        NetApiHelper.bindPhone(smsEntranceType, 0, phone, smsVerifyCode,
                new RebindBindPhoneListener(this, phone, smsVerifyCode));
    }

    private void requestSmsCode(String phone, String captcha, int type) {
        // When called from checkPhoneNumber, type and smsEntranceType are the same value.
        MainNetworkApi.requestSmsCode(phone, captcha, type, smsEntranceType,
                new RebindCaptchaListener(this, phone, captcha, type));
    }

    /**
     * handle the logical result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1001 is acted on, whatever the request code; it starts the countdown
        // just as a successful code request would.
        switch (resultCode){
            case 1001:
                tvGetVerify.setEnabled(false);
                countDownTimer.start();
                break;
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Cancels the countdown so its ticks stop writing to the destroyed views.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    class RebindCaptchaTimer extends CountDownTimer {
        public RebindCaptchaTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 59400 ms left gives 59 by integer division, shown as 59秒.
            tvGetVerify.setText("" + (millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            tvGetVerify.setText("获取验证码");
            tvGetVerify.setEnabled(true);
        }
    }
}
