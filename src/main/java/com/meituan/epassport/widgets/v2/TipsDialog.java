/*
 * Shows a centered tips dialog with a title, a message and one button, set up through chained
 * setters. The constructor inflates the layout and caches the three text views, so the setters
 * work right after newDialog and before show. Each setter returns the dialog and does nothing if
 * its view was not found. onCreate then sizes the window from the activity's screen width.
 */
package com.meituan.epassport.widgets.v2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.utils.DensityUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TipsDialog extends Dialog {

    /**
     * Kept so the window width can be measured from this activity's screen in initPosition.
     */
    private Activity activity;

    private TextView title;

    private TextView tips;

    private TextView btn;

    public static TipsDialog newDialog(@NonNull Activity activity) {
        return new TipsDialog(activity);
    }

    public TipsDialog setTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
        return this;
    }

    public TipsDialog setTitleRes(@StringRes int id) {
        if (this.title != null) {
            this.title.setText(id);
        }
        return this;
    }

    public TipsDialog setTips(String tips) {
        if (this.tips != null) {
            this.tips.setText(tips);
        }
        return this;
    }

    public TipsDialog setTips(@StringRes int id) {
        if (this.tips != null) {
            this.tips.setText(id);
        }
        return this;
    }

    public TipsDialog setButton(String text, final OnClickListener listener) {
        if (this.btn != null) {
            this.btn.setText(text);
            // A click only forwards this dialog to the listener and does not dismiss it, so the
            // listener must close the dialog itself.
            this.btn.setOnClickListener(v -> listener.onClick(TipsDialog.this));
        }
        return this;
    }

    public TipsDialog setButton(@StringRes int id, final OnClickListener listener) {
        if (this.btn != null) {
            this.btn.setText(id);
            this.btn.setOnClickListener(v -> listener.onClick(TipsDialog.this));
        }
        return this;
    }

    public TipsDialog(@NonNull Activity context)
    {
        super(context, R.style.TipsDialog);
        this.activity = context;
        // The content is set here rather than in onCreate so the setters find their views before
        // the dialog is shown.
        setContentView(initView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPosition();
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(b.a(R.layout.epassport_dialog_tips), null);
        title = (TextView) view.findViewById(R.id.title);
        tips = (TextView) view.findViewById(R.id.tips);
        btn = (TextView) view.findViewById(R.id.btn);

        return view;
    }

    private void initPosition() {
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            // The width is the screen width minus 100 dp in pixels; if that margin converts to 300
            // on a 1080-pixel screen, the window is 780 wide, and the height wraps the content.
            window.setLayout(DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(getContext(), 100.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The button's callback receives the dialog so it can dismiss it.
     */
    public interface OnClickListener{
        public void onClick(TipsDialog dialog);
    }
}
