/*
 * Shows a message with optional cancel and OK buttons as a separate activity, started for a result
 * through the static startActivity helper, which packs the texts into intent extras. onCreate
 * reads those extras, hides each button whose label is empty, and sizes the window to 80 percent
 * of the screen width. Back does nothing, and a tap on either button sets RESULT_CANCELED or
 * RESULT_OK and finishes, so the caller gets the choice in onActivityResult under the given
 * requestCode.
 */
package com.meituan.fd.xiaodai.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogActivity extends AppCompatActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView txt_cancel;
    private TextView txt_ok;
    private TextView txt_message;
    private String title;
    private String message;
    private String cancelStr;
    private String okStr;

    public DialogActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a0c8048f90e588e9c8db083ce6ff979", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a0c8048f90e588e9c8db083ce6ff979", new Class[0], Void.TYPE);
        }
    }

    /**
     * The extra keys written here must match the ones onCreate reads. FLAG_ACTIVITY_CLEAR_TOP is
     * set on the intent before it is started for a result.
     */
    public static void startActivity(Activity activity, String title, String message, String cancelStr, String okStr, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, title, message, cancelStr, okStr, new Integer(requestCode)}, null, changeQuickRedirect, true, "267d02884406c2998595f40a1f0bdc1b", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, title, message, cancelStr, okStr, new Integer(requestCode)}, null, changeQuickRedirect, true, "267d02884406c2998595f40a1f0bdc1b", new Class[]{Activity.class, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("cancelStr", cancelStr);
        intent.putExtra("okStr", okStr);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02a106e8accf956603da5d7783d3aa8d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02a106e8accf956603da5d7783d3aa8d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaodai_base_activity_base_dialog);
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_ok = findViewById(R.id.txt_ok);
        txt_message = findViewById(R.id.txt_message);

        title = getIntent().getStringExtra("title");
        message = getIntent().getStringExtra("message");
        cancelStr = getIntent().getStringExtra("cancelStr");
        okStr = getIntent().getStringExtra("okStr");

        // TextUtils.isEmpty is true for both null and empty strings, so a missing extra hides its
        // button just as an empty label does.
        if (TextUtils.isEmpty(cancelStr)) {
            txt_cancel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(okStr)) {
            txt_ok.setVisibility(View.GONE);
        }

        txt_message.setText(message);
        txt_cancel.setText(cancelStr);
        txt_ok.setText(okStr);

        //代码设置Dialog Activity宽度
        Display display = getWindowManager().getDefaultDisplay();  // 为获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();  //获取当前Activity的布局参数对象

        // Display.getWidth returns pixels; on a 1080-pixel-wide screen the window becomes 864
        // pixels wide, and the cast drops any fraction.
        layoutParams.width = (int) (display.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        // The changed width only takes effect once the attributes are set back on the window.
        getWindow().setAttributes(layoutParams);

        txt_cancel.setOnClickListener(this);
        txt_ok.setOnClickListener(this);
    }

    /**
     * Empty, so pressing back neither finishes the activity nor sets a result.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e71c624529ec3cf8a1693d0de8ce232f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e71c624529ec3cf8a1693d0de8ce232f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the two buttons are registered as click targets here; each sets its result code,
        // and then the shared finish returns that code to the caller.
        if (v.getId() == R.id.txt_cancel) {
            setResult(RESULT_CANCELED);
        } else if(v.getId()==R.id.txt_ok){
            setResult(RESULT_OK);
        }
        finish();
    }
}
