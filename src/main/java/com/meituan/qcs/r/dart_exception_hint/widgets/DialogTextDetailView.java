/*
 * A vertical LinearLayout that inflates a dialog text layout with a main content line and a
 * reminder line, and lets callers set the content. Once attached to a window, it aligns content
 * that wraps to three or more lines left and vertically centered, and centers shorter content.
 */
package com.meituan.qcs.r.dart_exception_hint.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DialogTextDetailView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView contentText;
    public TextView remindText;

    static {
        Paladin.record(1960407457610120473L);
    }

    public DialogTextDetailView(Context context) {
        this(context, null);
    }

    public DialogTextDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogTextDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with this view as parent and attached, so the layout's children become direct
        // children here.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_dialog_text_content), this);
        contentText = (TextView) findViewById(R.id.dialog_content);
        remindText = (TextView) findViewById(R.id.dialog_content_remind);
    }

    public void setContentDetail(@NonNull String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "0881754c529ac70fc63e52739364ce39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "0881754c529ac70fc63e52739364ce39");
            return;
        }
        if (contentText != null) {
            contentText.setText(content);
        }
    }


    @Override
    public void onAttachedToWindow() {
        // Posting defers the check until the text has a layout, since getLineCount reports 0
        // before one exists.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // For example, a message wrapping to 4 lines is left aligned, while a 2-line
                // message is centered.
                if (getContentText(DialogTextDetailView.this).getLineCount() >= 3) {
                    getContentText(DialogTextDetailView.this).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    getContentText(DialogTextDetailView.this).setGravity(Gravity.CENTER);
                }

            }
        });

        super.onAttachedToWindow();
    }

    public static TextView getContentText(DialogTextDetailView view) {
        return view.contentText;
    }

}
