/*
 * Bottom action sheet shown as a full-screen popup over a translucent backdrop. Callers get an
 * instance from create, append rows with addItem or addOptionalItem, then call showAt. Each row is
 * inflated into llContainer, and itemCount decides whether the row shows its divider. Tapping a
 * row calls its listener and then dismisses; the cancel view also dismisses.
 */
package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class MultiTextViewDialog extends SafePopupWindow {

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    /**
     * Counts rows actually added. Empty or null text does not increment it.
     */
    public int itemCount = 0;
    public Context context;

    /**
     * Binding must happen here, before any addText call, because addText writes into llContainer.
     */
    private MultiTextViewDialog(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.multi_tv_dialog_container), null);
        ButterKnife.bind(this, view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable, so the popup takes focus and key events while it is shown.
        setFocusable(true);
    }

    @NonNull
    public static MultiTextViewDialog create(@NonNull Context context) {
        final MultiTextViewDialog mtvDialog = new MultiTextViewDialog(context);
        // Translucent black fill, so the match-parent popup dims the screen behind the rows.
        mtvDialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        return mtvDialog;
    }

    /**
     * added item if needed, listener is optional
     */
    private MultiTextViewDialog addTextIf(boolean condition, String text, OnViewClickListener listener) {
        return condition ? addText(text, listener) : this;
    }

    private MultiTextViewDialog addTextResIf(boolean condition, int resId, OnViewClickListener listener) {
        return condition ? addTextRes(resId, listener) : this;
    }

    private MultiTextViewDialog addText(String text, final OnViewClickListener listener) {
        // A blank label adds no row and leaves itemCount unchanged, so the next real row still
        // counts as the first.
        if (TextHighlightUtils.isEmptyOrNullText(text)) {
            return this;
        }
        itemCount++;
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.multi_tv_dialog_item), null);
        // The first row (itemCount 1) hides its divider. For example, the third row has itemCount
        // 3 and shows it.
        view.findViewById(R.id.divide_view).setVisibility(itemCount <= 1 ? View.GONE : View.VISIBLE);
        TextView tvAction = (TextView) view.findViewById(R.id.tv_action);
        tvAction.setText(text);
        tvAction.setClickable(true);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses after the listener runs, and also when no listener was given.
                dismiss();
            }
        });

        llContainer.addView(view);
        return this;
    }

    private MultiTextViewDialog addTextRes(int resId, final OnViewClickListener listener) {
        return addText(context.getString(resId), listener);
    }

    public MultiTextViewDialog addItem(int resId, ItemClickListener listener) {
        // ItemClickListener is an OnViewClickListener whose default onClick forwards to
        // onItemClick.
        return addTextRes(resId, listener);
    }

    public MultiTextViewDialog addOptionalItem(boolean condition, int resId, ItemClickListener listener) {
        // When condition is false, no row is added and itemCount is untouched.
        return addTextResIf(condition, resId, listener);
    }

    /** Shows the dialog at the bottom of the parent's window. */
    public void showAt(@NonNull View parent) {
        resolveContext(parent);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    private void resolveContext(@NonNull View parent) {
        // Anchored at the bottom of the parent's window with zero offsets.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnViewClickListener {
        void onClick(View v);
    }

    /**
     * OnViewClickListener for callers that name the click onItemClick.
     */
    public interface ItemClickListener extends OnViewClickListener {
        void onItemClick(View view);

        @Override
        default void onClick(View v) {
            onItemClick(v);
        }
    }
}
