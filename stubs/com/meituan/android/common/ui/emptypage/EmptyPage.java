// Stand-in for com.meituan.android.common.ui.emptypage.EmptyPage (Meituan common UI empty/error page view), not the original: an image above a main and a sub message.
package com.meituan.android.common.ui.emptypage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyPage extends LinearLayout {

    private final ImageView imageView;
    private final TextView mainMessageView;
    private final TextView subMessageView;

    public EmptyPage(Context context) {
        this(context, null);
    }

    public EmptyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        mainMessageView = new TextView(context);
        mainMessageView.setGravity(Gravity.CENTER);
        subMessageView = new TextView(context);
        subMessageView.setGravity(Gravity.CENTER);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mainMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(subMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setMainMessage(CharSequence message) {
        mainMessageView.setText(message);
        mainMessageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void setSubMessage(CharSequence message) {
        subMessageView.setText(message);
        subMessageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }
}
