/*
 * Builds a dialog where the user picks one of three rest durations (10, 20 or 30 minutes) from a
 * list and gets the choice back in seconds. The constructor inflates the layout and plugs a
 * RestTimeAdapter into a DefaultMultiTypeAdapter. One selection value is shared by two callbacks:
 * the tag-click callback writes it and the positive button reads it. The public listener field
 * must be set before the positive button is tapped, or the tap does nothing. The window width is
 * set last, after the content view is in place.
 */
package com.sankuai.meituan.retail.card.footer;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.bean.CancelTimeOption;
import com.sankuai.meituan.retail.card.footer.usecase.RestTimeAdapter;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public final class CancelTimeDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(958608993401780339L);
    }

    public CancelTimeDialog(@NonNull Context context) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(Paladin.trace(R.layout.retail_order_dialog_cancel_busy), null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        final RestTimeAdapter restTimeAdapter = new RestTimeAdapter();
        // selectedIndex holds a minute count, not a list position, because the click callback
        // stores option.minutes in it. It starts at 10, matching the first option, so confirming
        // without tapping a row reports 600 seconds.
        restTimeAdapter.selectedIndex = 10;
        restTimeAdapter.setClickListener(new TagClickListener() {
            @Override
            public void onTagClick(View view, @Nullable Object item) {
                CancelTimeOption option = (CancelTimeOption) item;
                // A null item is ignored and the previous choice stays. Otherwise the whole list
                // is rebound so the rows can reflect the new value.
                if (option != null) {
                    restTimeAdapter.selectedIndex = option.minutes;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.registerViewType(CancelTimeOption.class, restTimeAdapter);
        recyclerView.setAdapter(adapter);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(context);
        recyclerView.addItemDecoration(listDividerDecoration);
        List<CancelTimeOption> options = new ArrayList<>();
        options.add(new CancelTimeOption(10));
        options.add(new CancelTimeOption(20));
        options.add(new CancelTimeOption(30));
        // These values are minutes and reach the listener multiplied by 60, so an option of 60
        // would report 3600 seconds when chosen.
        adapter.setItems(options);

        contentView.findViewById(R.id.tv_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without notifying the listener.
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minutes become seconds here: a choice of 20 gives 20 * 60 = 1200. The dialog is
                // not dismissed by this button.
                if (listener != null) {
                    listener.onTimeSelected(restTimeAdapter.selectedIndex * 60);
                }
            }
        });
        this.setContentView(contentView);

        setWindowSize(context);
    }

    /**
     * Makes the dialog window 90% of the screen width, with its height fitted to the content.
     */
    private void setWindowSize(Context context) {
        // If a Robust patch is registered for this method, the call goes to the patch and the
        // local body is skipped.
        if (PatchProxy.isSupport(
                new Object[]{context}, this, changeQuickRedirect, false,
                "d8643e24b1a61d2adf80bdb7350662c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "d8643e24b1a61d2adf80bdb7350662c0");
            return;
        }
        Window dialogWindow = this.getWindow();
        // With no window, sizing is skipped and only a log line is written.
        if (dialogWindow == null) {
            Log.i("WmDialog", "window == null");
        } else {
            // Replaces the default window background with a transparent one.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp == null) {
                lp = new WindowManager.LayoutParams();
            }

            // The int cast truncates the result: 1080 px gives 972, and 1079 px gives 971.1, which
            // becomes 971.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

    }

    public OnTimeSelectedListener listener;

    /**
     * Callback for the positive button. Its single argument is the chosen minutes times 60, a
     * count of seconds, for example 1800 for 30 minutes.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int restTimeInSeconds_2Hours);
    }

    private OnTimeSelectedListener getListener() {
        return listener;
    }

    private void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
