/*
 * Shows a dialog with a transparent window background. Its container holds either a
 * caller-supplied view or a layout inflated from a resource id, and it has a close image button.
 * customView, contentLayoutRes and closeListener are read only when onCreate runs, so they must be
 * set before the dialog is first shown. Pressing close dismisses the dialog if it is showing, then
 * calls closeListener.
 */
package com.sankuai.wme.baseui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ShapeViewDialog extends Dialog {

    static {
        Paladin.record(11674301735764131L);
    }

    public FrameLayout container;
    public ImageView closeButton;

    /**
     * This activity serves as the inflater context for contentLayoutRes.
     */
    public Activity activity;
    public View customView;

    public View.OnClickListener closeListener;

    /**
     * This resource is used only when customView is null. It defaults to 0.
     */
    public int contentLayoutRes;

    public ShapeViewDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default window background is replaced with a transparent one, so only the layout's
        // own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    private void initViews() {
        setContentView(Paladin.trace(R.layout.dialog_shape_view));
        container = findViewById(R.id.fl_container);
        closeButton = findViewById(R.id.iv_close);
        // Inflate the layout resource only when no custom view was given
        if (customView == null && activity != null) {
            // With attachToRoot set to true, the inflated views are added straight into the
            // container.
            LayoutInflater.from(activity).inflate(contentLayoutRes, container, true);
        } else {
            container.addView(customView);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    ShapeViewDialog.this.dismiss();
                }
                // The listener runs after the dismiss check, whether or not the dialog was
                // showing.
                if (closeListener != null) {
                    closeListener.onClick(view);
                }
            }
        });
    }

    private void setCustomView(View customView) {
        this.customView = customView;
    }

    private void setContentLayoutRes(@LayoutRes int contentLayoutRes) {
        this.contentLayoutRes = contentLayoutRes;
    }

    private void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }


}
