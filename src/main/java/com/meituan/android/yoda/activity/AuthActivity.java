/*
 * Shows an invisible screen that starts a WAuthService authorization from the launching intent's
 * extras and hands the next intent it receives back as its result. onCreate builds the transparent
 * window and starts the service, onNewIntent returns that intent with RESULT_OK and finishes, and
 * onResume finishes on any resume after the first. The BaseActivity title, toolbar, background and
 * back-track hooks do nothing here.
 */
package com.meituan.android.yoda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.WParams;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.monitor.log.LogTracker;
import com.meituan.robust.ChangeQuickRedirect;

public class AuthActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "AuthActivity";
    public boolean isFirstResume = true;

    static {
        Paladin.record(1495358614867553942L);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(android.R.color.transparent);
        setContentView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 将界面设为透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0 hides the whole window, beyond the transparent layout background set above.
        lp.alpha = 0.0f;
        getWindow().setAttributes(lp);

        LogTracker.log(TAG,
                "onCreate, requestCode: " + mRequestCode, true);
        Intent intent = getIntent();
        String orgId = intent.getStringExtra("orgId");
        String appId = intent.getStringExtra("appId");
        // A missing type extra falls back to 0, while missing string extras reach WParams as null.
        int type = intent.getIntExtra("type", 0);
        String bizSeq = intent.getStringExtra("bizSeq");
        LogTracker.log("AuthActivity","onCreate, bizSeq: " + bizSeq,
                true);
        WParams wParams = new WParams(orgId, appId, bizSeq, type);
        WAuthService authService = new WAuthService(this, wParams);
        authService.getAuthFromIntent();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is ignored, so the activity stays open until a later resume or intent
        // closes it.
        if (intent != null) {
            LogTracker.log(TAG, "onNewIntent, Intent: " + intent.toString(), true);
            // 这里需要将该intent放回原来的请求处
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Example: the create-time resume only clears the flag; after the user leaves and returns,
        // the second resume finishes without setting a result.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            // 这里其实代表着如果用户手动返回
            finish();
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void pageBackTrack() {

    }

    @Override
    public void setToolBarVisibility(int visibility) {

    }

    @Override
    public void setBackground(int background){

    }
}
