/*
 * Presents its layout as a dialog over a window dimmed behind it, with a close button inserted at
 * the top.
 */
package com.meituan.msc.dev.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meituan.msc.modules.container.LifecycleActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TestDialogActivity extends LifecycleActivity {

    public TestDialogActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_diaglog_activity);
        // Runs after setContentView because it looks up views in the inflated layout.
        dialogStyleOptimize();
    }

    private void dialogStyleOptimize() {

        Button p3Button = new Button(this);
        p3Button.setText("关闭弹窗");
        LinearLayout.LayoutParams buttonLp =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The button goes into the parent of the fragment container, which is later cast to
        // LinearLayout, so the layout must keep that parent a LinearLayout or the cast throws
        // ClassCastException.
        ViewGroup groupAll = (ViewGroup) findViewById(R.id.test_fragment_container).getParent();

        p3Button.setLayoutParams(buttonLp);

        p3Button.setGravity(Gravity.LEFT);
        // Closing the dialog finishes the whole activity.
        p3Button.setOnClickListener(v -> {
            finish();
        });
        ((LinearLayout) groupAll).addView(p3Button, 0);
        // A dim amount of 0.5 darkens the content behind by half, where 0 is no dimming and 1 is
        // opaque. It only applies because FLAG_DIM_BEHIND is added.
        Window window = getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
