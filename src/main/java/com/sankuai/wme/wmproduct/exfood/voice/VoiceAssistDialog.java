/*
 * Bottom-anchored, dimmed dialog that shows the voice_assist_view layout at a fixed content height
 * of 285 dp. The constructor inflates the layout and sizes it. show() stretches the window to full
 * width, pins it to the bottom and dims the content behind it at 0.6 before displaying it.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public final class VoiceAssistDialog extends Dialog {

    static {
        Paladin.record(-8346745806089315659L);
    }

    public View contentView;

    public final int dialogHeight = 285;

    public VoiceAssistDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // Inflated with no parent, so the layout params passed to setContentView decide its size.
        contentView = getLayoutInflater().inflate(Paladin.trace(R.layout.voice_assist_view), null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(getContext(), dialogHeight)));
        // Outside taps are ignored, but the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    private View getContentView() {
        return this.contentView;
    }

    @Override
    public final void show() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Builds fresh params if the window returns none, so the size and gravity are still
            // applied.
            if (params == null) {
                params = new WindowManager.LayoutParams();
            }
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setDimAmount(0.6f);
        }
        super.show();
    }

}
