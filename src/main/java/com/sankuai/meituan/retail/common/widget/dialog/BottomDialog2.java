/*
 * Builds a dialog anchored to the bottom of the screen whose body comes from a subclass. The
 * constructor runs onInit with any extra arguments, inflates the layout from getLayoutId and
 * passes it to bindContent. When hasHeader returns true, it also stacks a shared header (title,
 * subtitle, cancel, finish) above that body. The header setters and hideHeader act only when
 * hasHeader is true, since the header views stay null otherwise. All of this runs inside the
 * superclass constructor, so subclass field initializers run afterwards and would overwrite
 * anything set in onInit or bindContent.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class BottomDialog2 {
    public Context context;
    @Nullable
    public Dialog dialog;

    /**
     * Header views are set only by createHeader, so they remain null when hasHeader returns false.
     */
    public TextView titleView;
    public TextView subtitleView;
    public TextView cancelView;
    public TextView finishView;
    public View headerView;

    public BottomDialog2(Context context) {
        this.context = context;

        // onInit runs before buildDialog so a subclass can store its setup values before
        // getLayoutId and bindContent are called.
        onInit();
        buildDialog();
    }

    public BottomDialog2(Context context, Object... params) {
        this.context = context;

        // The varargs are passed on unchanged; the no-argument constructor calls onInit with an
        // empty array instead.
        onInit(params);
        buildDialog();
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    public void onInit(Object... params) {
    }

    private void buildDialog() {
        dialog = new Dialog(context, R.style.RetailCommonBottomMenuDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View content = createContent(layoutInflater);
        // bindContent sees the content before the header exists, so titleView and the other header
        // fields are still null at that point.
        bindContent(content);
        if (hasHeader()) {
            headerView = createHeader(layoutInflater);
            // The header and content go into a vertical full-width wrapper with the header on top,
            // and the wrapper becomes the dialog's view.
            LinearLayout parent = new LinearLayout(this.context);
            parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.addView(headerView);
            parent.addView(content);
            dialog.setContentView(parent);
        } else {
            dialog.setContentView(content);
        }
        dialog.setCanceledOnTouchOutside(true);
        // Stretches the content to the display width in pixels so the sheet spans the screen; the
        // params are read after the content has been added to the dialog.
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        content.setLayoutParams(layoutParams);

        // getWindow may return null, so gravity is set only when a window exists; bottom gravity
        // pins the dialog to the lower edge.
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private View createHeader(LayoutInflater layoutInflater) {
        View header = layoutInflater.inflate(Paladin.trace(R.layout.retail_common_bottom_dialog_header), null);
        titleView = (TextView) header.findViewById(R.id.retail_common_title);
        subtitleView = (TextView) header.findViewById(R.id.retail_common_subtitle);
        cancelView = (TextView) header.findViewById(R.id.retail_common_cancel);
        // Cancel always dismisses, while finish gets no handler here and does nothing until
        // setFinishListener is called.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDialog2.this.dismiss();
            }
        });
        finishView = (TextView) header.findViewById(R.id.retail_common_finish);
        return header;
    }

    private View createContent(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(getLayoutId(), null);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindContent(View view);

    /**
     * Subclasses override this to get the header; it is read during construction, so its result
     * must not depend on subclass fields.
     */
    public boolean hasHeader() {
        return false;
    }

    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public final void dismiss() {
        // Dismissing only while showing makes repeated calls harmless.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Like the other header setters, it returns silently without a header because titleView would
     * be null.
     */
    private void setTitle(@StringRes int titleRes) {
        if (!hasHeader()) {
            return;
        }
        titleView.setText(titleRes);
    }

    public final void setTitle(String title) {
        if (!hasHeader()) {
            return;
        }
        titleView.setText(title);
    }

    private void setSubtitle(@StringRes int subtitleRes) {
        if (!hasHeader()) {
            return;
        }
        // The subtitle is made visible before its text is set, so setting it always reveals the
        // line.
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(subtitleRes);
    }

    public final void setSubtitle(String subtitle) {
        if (!hasHeader()) {
            return;
        }
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(subtitle);
    }

    public final void setFinishListener(View.OnClickListener listener) {
        if (!hasHeader()) {
            return;
        }
        finishView.setOnClickListener(listener);
    }

    /**
     * GONE removes the header from the layout, leaving only the content in the wrapper.
     */
    public final void hideHeader() {
        if (!hasHeader()) {
            return;
        }
        headerView.setVisibility(View.GONE);
    }
}
