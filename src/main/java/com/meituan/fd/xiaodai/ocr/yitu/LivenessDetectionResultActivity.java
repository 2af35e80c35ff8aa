/*
 * Shows the failed face-check screen, built on BaseVerifyFailedActivity, and sends the user back
 * to the demonstration screen to try again. startActivity passes an error message as the
 * "errorInfo" extra, and onCreate reads it after the base onCreate has run. The confirm button and
 * the back key both start LivenessDetectionDemonstrationActivity with null and false, then finish
 * this screen. Each method first asks PatchProxy and, when it reports a redirect, dispatches the
 * call there and skips its own body.
 */
package com.meituan.fd.xiaodai.ocr.yitu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.ui.BaseVerifyFailedActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * 活体检测失败页（需要用户重新拍照）
 */
public class LivenessDetectionResultActivity extends BaseVerifyFailedActivity {

    /**
     * Read by the PatchProxy checks of this class's own methods; the click listener below has a
     * separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LivenessDetectionResultActivity(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd6cd02a5f0367ef1172a4f07b3ea8b1", 6917529027641081856L, new Class[0], void.class))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd6cd02a5f0367ef1172a4f07b3ea8b1", new Class[0], void.class);
        }
    }

    public static void startActivity(Activity context, String errorStr)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Static method, so the PatchProxy check gets null as its target object.
        if(PatchProxy.isSupport(new Object[]{context, errorStr}, null, changeQuickRedirect, true, "3f2fef69aa6a662c9bd05b56dd70101b", 4611686018427387904L, new Class[]{Activity.class, String.class}, void.class))
        {
            PatchProxy.accessDispatch(new Object[]{context, errorStr}, null, changeQuickRedirect, true, "3f2fef69aa6a662c9bd05b56dd70101b", new Class[]{Activity.class, String.class}, void.class);
            return;
        }
        Intent intent = new Intent(context, LivenessDetectionResultActivity.class);
        // The key must match the one onCreate reads back with getStringExtra.
        intent.putExtra("errorInfo", errorStr);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f25fae3508d838fe6cc0539830dfaac5", 4611686018427387904L, new Class[]{Bundle.class}, void.class))
        {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f25fae3508d838fe6cc0539830dfaac5", new Class[]{Bundle.class}, void.class);
            return;
        }
        // The view fields set below are inherited, so they are used only after the base onCreate
        // has run.
        super.onCreate(savedInstanceState);

        img_fail_tips.setImageResource(R.mipmap.xiaodai_ocr_id_card_icon_detection_result);
        txt_fail_tips.setText("未通过人脸识别");
        confirm_btn.setText("重新拍摄");

        String errorInfo = getIntent().getStringExtra("errorInfo");
        // TextUtils.isEmpty is true for both null and "", so startActivity(activity, null) shows
        // the default mismatch message.
        if (!TextUtils.isEmpty(errorInfo)) {
            txt_error_info.setText(errorInfo);
        } else {
            txt_error_info.setText("您的人脸识别与您的身份证信息不一致");
        }

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0d49c9a372da0b4b957d6e3a6c9fc3a8", 4611686018427387906L, new Class[]{View.class}, void.class))
                {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0d49c9a372da0b4b957d6e3a6c9fc3a8", new Class[]{View.class}, void.class);
                    return;
                }
                // The event is recorded before navigation, so it is logged even though this screen
                // closes right after.
                eventStatByKey("evt_confirm_id");
                LivenessDetectionDemonstrationActivity.startActivity(
                        LivenessDetectionResultActivity.this, null, false
                );
                // Finishing keeps this failure screen out of the back stack once the retry flow
                // starts.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b8fd48a9dca1317eff90fb1f166e41e", 4611686018427387904L, new Class[0], void.class))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b8fd48a9dca1317eff90fb1f166e41e", new Class[0], void.class);
            return;
        }
        // super.onBackPressed is never called, so Back returns to the demonstration screen instead
        // of the previous one.
        goBackStat();
        LivenessDetectionDemonstrationActivity.startActivity(LivenessDetectionResultActivity.this, null, false);
        finish();
    }
}
