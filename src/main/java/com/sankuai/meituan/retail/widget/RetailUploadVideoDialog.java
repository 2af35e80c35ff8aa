/*
 * A full-screen PopupWindow that offers free shooting or uploading a local video. Callers create
 * and open it only through show, which sets the listener and places the window at the bottom of
 * the given view. The constructor inflates the layout and binds the three buttons through
 * ButterKnife, whose generated binding class routes their clicks to the handler methods. A tap
 * released above the bottom sheet closes the window. Each option handler reports to the listener,
 * passing this window, and then dismisses it; cancel only dismisses.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailUploadVideoDialog extends PopupWindow {
    public UploadVideoListener listener = null;


    static {
        Paladin.record(-1482574355882734783L);
    }

    public interface UploadVideoListener {
        void onFreeShoot(PopupWindow picker);
        void onLocalVideo(PopupWindow picker);
    }

    public static PopupWindow show(@android.support.annotation.NonNull Context context,
                                   @android.support.annotation.NonNull View buildDialog, @NonNull UploadVideoListener listener) {
        RetailUploadVideoDialog dialog = new RetailUploadVideoDialog(context);
        dialog.setListener(listener);
        // This replaces the background set in the constructor with a translucent black.
        dialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        dialog.showAtLocation(buildDialog, Gravity.BOTTOM, 0, 0);
        return dialog;
    }

    private RetailUploadVideoDialog(Context context) {
        super(context);

        final View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_video_upload_dialog), null);
        // ButterKnife.bind finds the generated RetailUploadVideoDialog_ViewBinding for this class
        // and attaches the click handlers to views inside contentView.
        ButterKnife.bind(this, contentView);
        contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                View layoutBottomSheet = contentView.findViewById(R.id.ll_bottom_sheet);

                // getTop is measured from the sheet's parent, so the comparison with the touch y
                // works when the sheet is a direct child of contentView.
                int height = layoutBottomSheet.getTop();

                int y = (int) event.getY();
                // A tap released above the bottom sheet closes the dialog.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the backdrop, so taps never fall through
                // to the views underneath.
                return true;
            }
        });
        contentView.setFocusableInTouchMode(true);

        this.setContentView(contentView);

        // Filling the screen lets the translucent background act as the backdrop that the touch
        // listener watches.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        // Outside touches are not handled, so the touch listener and the buttons are the only ways
        // to close the window.
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private void setListener(UploadVideoListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_free_shoot)
    public void onFreeShootClick() {
        if (listener != null) {
            // The listener gets this window, but the window is dismissed right after, so the
            // listener does not have to close it.
            listener.onFreeShoot(this);
        }
        this.dismiss();
    }

    @OnClick(R.id.tv_local_upload)
    public void onLocalVideoClick() {
        if (listener != null) {
            listener.onLocalVideo(this);
        }
        this.dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancleClick() {
        this.dismiss();
    }
}
