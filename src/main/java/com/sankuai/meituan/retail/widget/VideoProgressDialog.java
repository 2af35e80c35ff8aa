/*
 * A modal dialog that cannot be cancelled and reports video progress, with a percentage label, a
 * title line and a description line. The layout is inflated in createContentView, and its three
 * TextViews are looked up in onContentViewCreated. The public setters write to those fields, so
 * they only work after the content view has been created. The window is fixed at 295dp wide and
 * sized to its content in height.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

public final class VideoProgressDialog extends SimpleViewDialog {

    public TextView progressText;

    public TextView oneText;

    public TextView descText;


    static {
        Paladin.record(-5106573507311344020L);
    }

    public VideoProgressDialog(Context context) {
        super(context);
    }



    @Override
    public final View createContentView(LayoutInflater inflater) {
        // The view is inflated with a null parent; the window size comes from adjustLayoutParams
        // instead.
        return inflater.inflate(Paladin.trace(R.layout.retail_dialog_video_progress), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
        progressText = (TextView) contentView.findViewById(R.id.tv_progress);
        oneText = (TextView) contentView.findViewById(R.id.tv_one);
        descText = (TextView) contentView.findViewById(R.id.progress_desc);
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = DisplayUtil2.dpToPx(295.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    public final void setProgress(int progress) {
        // Appends a percent sign, so 42 is shown as "42%". The value is not clamped.
        progressText.setText(progress + "%");
    }

    public final void setTitleText(String text) {
        oneText.setText(text);
    }

    public final void setDescText(String text) {
        descText.setText(text);
    }

    @Override
    public final boolean isCancelable() {
        // Returning false keeps the back key and outside taps from dismissing the dialog while
        // work is still running.
        return false;
    }

    @Override
    public final synchronized void show() {
        // Resets the label to 0% each time the dialog is shown, so a reused dialog does not first
        // display the previous run's final value.
        setProgress(0);
        super.show();
    }
}
