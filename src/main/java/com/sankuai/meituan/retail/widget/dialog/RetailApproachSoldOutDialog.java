/*
 * Shows a full-screen guide overlay that redraws a tab labelled 即将售罄 with a count at a given
 * offset, and passes taps on the overlay or its button to clickListener. newInstance stores the
 * count and offsets in the arguments bundle. onCreateView reads them back into fields, inflates
 * the guide layout and shifts the fake tab, image, line and button by those offsets. onStart
 * stretches the window to the full screen, makes it transparent and stops an outside tap from
 * closing it.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;

public class RetailApproachSoldOutDialog extends RetailFixedDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * count, offsetX and offsetY are filled from the arguments in onCreateView and then read for
     * the text and positions.
     */
    public int count;
    /**
     * Attached to the root and the button when the view is created, so it must be set before
     * onCreateView runs. A value assigned afterwards does not reach the views.
     */
    public View.OnClickListener clickListener;
    public float offsetX;
    public float offsetY;

    static {
        Paladin.record(-1277818684202524379L);
    }

    /**
     * Keeping the values in the arguments bundle lets them survive recreation of the fragment.
     */
    public static final String KEY_COUNT = "bundle_key_count";
    public static final String KEY_X = "bundle_key_x";
    public static final String KEY_Y = "bundle_key_y";

    public static RetailApproachSoldOutDialog newInstance(int count, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{count, x, y}, null, changeQuickRedirect, true, "0d0fd847e22b042b857d363c6ece45ab", 4611686018427387904L)) {
            return (RetailApproachSoldOutDialog) PatchProxy.accessDispatch(new Object[]{count, x, y}, null, changeQuickRedirect, true, "0d0fd847e22b042b857d363c6ece45ab");
        }
        RetailApproachSoldOutDialog dialog = new RetailApproachSoldOutDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_COUNT, count);
        args.putFloat(KEY_X, x);
        args.putFloat(KEY_Y, y);
        dialog.setArguments(args);
        return dialog;
    }

    private void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A full-size transparent window lets the guide layout cover the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Outside taps do not close the dialog, so it closes only through whatever
            // clickListener does.
            dialog.setCanceledOnTouchOutside(false);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, the fields keep their current values, which are 0 on a new instance.
        if (arguments != null) {
            count = arguments.getInt(KEY_COUNT, 0);
            offsetX = arguments.getFloat(KEY_X, 0);
            offsetY = arguments.getFloat(KEY_Y, 0);
        }

        View dialogView = inflater.inflate(Paladin.trace(R.layout.retail_approach_sold_out_guide), container, false);

        View btn = dialogView.findViewById(R.id.btn);
        View fakeTab = dialogView.findViewById(R.id.fake_tab);
        View image = dialogView.findViewById(R.id.image);
        View line = dialogView.findViewById(R.id.line);

        // 这玩意需要拦截掉所有的TouchEvent
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
            }
        });

        // The root and the button share one listener, so a tap anywhere except on the image does
        // the same thing; the image's empty listener consumes its taps so they never reach the
        // root.
        dialogView.setOnClickListener(clickListener);
        btn.setOnClickListener(clickListener);

        TextView textView1 = (TextView) dialogView.findViewById(R.id.tv_text);
        textView1.setText("即将售罄");
        textView1.setSelected(true);
        textView1.setTypeface(Typeface.DEFAULT_BOLD);

        TextView textView2 = (TextView) dialogView.findViewById(R.id.tv_num);
        // The count is shown as a plain decimal number, such as 12 for a count of 12.
        textView2.setText(String.valueOf(count));
        textView2.setSelected(true);
        textView2.setTypeface(Typeface.DEFAULT_BOLD);

        // The fake tab's x is set as an absolute position, while the line is shifted horizontally
        // from its laid-out place. For example, with x 120 and y 300, the fake tab's left edge
        // sits at 120px and the line moves 120px right. The fake tab, image, line and button all
        // move 300px down, and the image and button do not move horizontally.
        fakeTab.setX(offsetX);
        fakeTab.setTranslationY(offsetY);
        image.setTranslationY(offsetY);
        line.setTranslationY(offsetY);
        line.setTranslationX(offsetX);
        btn.setTranslationY(offsetY);

        return dialogView;
    }
}
