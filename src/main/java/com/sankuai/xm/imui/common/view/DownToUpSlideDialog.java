package com.sankuai.xm.imui.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu dialog that slides up from the bottom of the screen: one row per item (set by
 * {@link #initItem}); a click on a row reports its index to the listener.
 */
public class DownToUpSlideDialog extends Dialog {

    public interface OnMenuDialogItemClickListener {
        void onMenuDialogItemClickListener(int index);
    }

    private final LinearLayout mItemContainer;
    private OnMenuDialogItemClickListener mListener;

    public DownToUpSlideDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mItemContainer = new LinearLayout(context);
        mItemContainer.setOrientation(LinearLayout.VERTICAL);
        mItemContainer.setBackgroundColor(Color.WHITE);
        setContentView(mItemContainer);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    /**
     * Shows the items as the rows of the menu, in their order.
     */
    public void initItem(String[] items) {
        mItemContainer.removeAllViews();
        if (items == null) {
            return;
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(items[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMenuDialogItemClickListener(index);
                    }
                }
            });
            mItemContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnMenuDialogItemlickListener(OnMenuDialogItemClickListener listener) {
        mListener = listener;
    }
}
