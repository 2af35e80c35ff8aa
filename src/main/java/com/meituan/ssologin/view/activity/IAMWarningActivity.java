/*
 * Shows an account warning screen built from an error code, a message and a URL passed in as
 * intent extras. start packs the three values into an intent. onCreate reads them back, and
 * initView picks the image and text for code 20027 or 20032, showing the copy button only for
 * 20032. The back button closes the screen, and the copy button hands the stored URL to a VIEW
 * intent.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.utils.CommonUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IAMWarningActivity extends BaseActivity {

    public static final String INTENT_KEY_CODE = "intent_key_code";
    public static final String INTENT_KEY_MSG = "intent_key_msg";
    public static final String INTENT_KEY_URL = "intent_key_url";

    public int mCode;
    public String mMsg;
    public String mUrl;

    public static void start(Activity activity,int errorCode,String msg,String url){
        Intent i = new Intent(activity,IAMWarningActivity.class);
        i.putExtra(INTENT_KEY_CODE,errorCode);
        i.putExtra(INTENT_KEY_MSG,msg);
        i.putExtra(INTENT_KEY_URL,url);
        activity.startActivity(i);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_iam_warning));
        CommonUtils.logMessage(this, "打开了账号不可用的页面");
        // The code falls back to 20027 when the extra is missing, so a launch without a code takes
        // the first branch in initView.
        mCode = getIntent().getIntExtra(INTENT_KEY_CODE,20027);
        mMsg = getIntent().getStringExtra(INTENT_KEY_MSG);
        mUrl = getIntent().getStringExtra(INTENT_KEY_URL);
        initView();
    }

    private void initView() {
        ImageView mImageView = findViewById(R.id.mImageView);
        TextView   mText = findViewById(R.id.mText);
        TextView   mCopyBtn = findViewById(R.id.mCopyBtn);

        // Any code other than these two leaves the image, the text and the copy button as the
        // layout defines them.
        if (mCode ==  20027){
            mImageView.setImageResource(Paladin.trace(R.drawable.ic_iam_forbid));
            mText.setText(mMsg);
        }else if(mCode ==  20032){
            mImageView.setImageResource(Paladin.trace(R.drawable.ic_iam_no_authority));
            mText.setText(mMsg);
            mCopyBtn.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.mBackBtn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        // The listener is attached even while the button stays hidden, and a null or empty URL
        // makes the click do nothing.
        findViewById(R.id.mCopyBtn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mUrl)){
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mUrl));
                    startActivity(intent);
                }
            }
        });
    }
}
