/*
 * Shows a 300 dp wide dialog that lists strings as tappable rows. createContentView supplies an
 * empty white vertical LinearLayout, onContentViewCreated clears it, and bindItems then adds one
 * TextView per entry in items, each with an ItemViewClickListener holding its index. A tap reports
 * that index and the row view to the public listener field, which is read at click time, and the
 * dialog is not dismissed.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ListDialog extends SimpleViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2882249486090052693L);
    }

    /**
     * Assigned in the constructor after super returns. bindItems reads it, and its indices are the
     * positions reported to the listener.
     */
    public String[] items;
    public OnItemClickListener listener;

    public ListDialog(Context context, String[] items) {
        super(context);
        Object[] objArr = {context, items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the call is dispatched here, items is never assigned, and bindItems later adds
        // nothing.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d09602f85224b562e358a5c9a454d0c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d09602f85224b562e358a5c9a454d0c");
            return;
        }
        this.items = items;
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8cae0e3d6e8eb7bfc79c52837906bd3", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8cae0e3d6e8eb7bfc79c52837906bd3");
        }
        LinearLayout listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        listView.setBackgroundColor(Color.WHITE);
        return listView;
    }

    /** Adds one row per item to the content view. */
    public final void bindItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a9e5145bff130e25bb3a8900796b4af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a9e5145bff130e25bb3a8900796b4af");
            return;
        }
        // The cast holds because createContentView returns a LinearLayout. contentView must
        // already be set, so call this only after the content view has been created.
        LinearLayout listView = (LinearLayout) contentView;
        // A null or empty array leaves the list blank.
        if (items == null || items.length == 0) {
            return;
        }
        // Rows are appended without clearing first, so each extra call adds every item again: with
        // three items, two calls show six rows.
        for (int i = 0; i < items.length; i++) {
            View item = createItemView(contentView.getContext(), i, items[i]);
            listView.addView(item);
        }
    }

    @Override
    public final void onContentViewCreated(View view) {
        LinearLayout listView = (LinearLayout) view;
        // Removes any children already in the container, so rows come only from bindItems.
        listView.removeAllViews();
    }

    private View createItemView(Context context, int index, String item) {
        Object[] objArr = {context, Integer.valueOf(index), item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1cd89ff41a5f2c95c82d435486612914", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1cd89ff41a5f2c95c82d435486612914");
        }
        TextView textView = new TextView(context);
        // Each row spans the full width, so the whole row is tappable, and its height wraps the
        // text.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The size is 16 in scaled pixels, and the padding is 16 dp on all sides after conversion
        // to pixels.
        textView.setTextSize(16.0F);
        textView.setTextColor(Color.parseColor("#676A78"));
        textView.setText(item);
        int padding = DisplayUtil2.dpToPx(16.0F);
        textView.setPadding(padding, padding, padding, padding);
        // The listener captures the index rather than the string, so a tap reports the position in
        // items.
        textView.setOnClickListener(new ItemViewClickListener(this, index));
        return textView;
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        Object[] objArr = {layoutParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27d98d06ac2db51df1a5d8d50e4c2e8b", 4611686018427387904L)) {
            return (WindowManager.LayoutParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27d98d06ac2db51df1a5d8d50e4c2e8b");
        }
        layoutParams.width = DisplayUtil2.dpToPx(300.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    private void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * position is the row's index in items, and itemView is the TextView that was tapped.
         */
        void onItemClick(int position, View itemView);
    }

}
