package com.meituan.passport.dialogs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.passport.pojo.KeyValue;
import com.meituan.passport.utils.Utils;

import java.util.List;

/**
 * Bottom dialog listing choices, one row each: the rows and their click listener come from the
 * ItemProvider, which is the fragment that shows the dialog (its child fragment manager) or
 * else the activity. Each row shows its value and carries its key as the view's tag; a tap goes
 * to the provider's listener and closes the dialog.
 */
public class BottomListDialogFragment extends BottomDialogFragment {

    /** Gives the rows of the list and what a tap on a row does. */
    public interface ItemProvider {
        List<KeyValue> getItems();

        View.OnClickListener getItemClickListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        ItemProvider provider = getItemProvider();
        if (provider == null) {
            return list;
        }
        final View.OnClickListener listener = provider.getItemClickListener();
        List<KeyValue> items = provider.getItems();
        int rowHeight = Utils.dp2px(inflater.getContext(), 52.0F);
        for (KeyValue item : items) {
            TextView row = new TextView(inflater.getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(0xFF222222);
            row.setText(item.value != null ? item.value.getValue() : item.key);
            row.setTag(item.key);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        return list;
    }

    private ItemProvider getItemProvider() {
        Fragment parent = getParentFragment();
        if (parent instanceof ItemProvider) {
            return (ItemProvider) parent;
        }
        return getActivity() instanceof ItemProvider ? (ItemProvider) getActivity() : null;
    }
}
