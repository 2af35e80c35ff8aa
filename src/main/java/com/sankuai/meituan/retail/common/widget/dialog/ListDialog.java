/*
 * Builds a fixed-width dialog that shows a title, an optional message and a RecyclerView of string
 * choices backed by a RetailListAdapter. The layout is inflated in createContentView, and its
 * three views are looked up in onContentViewCreated. Every setter writes to those view fields, so
 * setters only work once that callback has run. ListDialogBuilder wraps one ListDialog and routes
 * its chained calls to the public static setters, which mirror the private instance ones, after
 * turning a null title or null content into an empty string. Content alignment is read from the
 * gravity field at the moment content is set, so gravity has to be chosen before the content.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.adapter.RetailListAdapter;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.baseui.widget.recycleview.adapter.OnItemClickListener;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.List;

public final class ListDialog extends SimpleViewDialog {
    public TextView titleView;
    public TextView contentText;
    public RecyclerView selectList;
    /**
     * Alignment for the content text. It is read only when content is set, so changing it
     * afterwards does not move text that is already shown.
     */
    public int gravity = Gravity.CENTER;

    public Context context;

    public List<String> items;
    /**
     * Despite its name this holds the item click listener, not the RecyclerView adapter; the real
     * adapter is built fresh in setItems from this listener and the items.
     */
    public OnItemClickListener adapter;

    static {
        Paladin.record(-4278697719840327492L);
    }

    private ListDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(Paladin.trace(R.layout.retail_common_list_dialog), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
        titleView = contentView.findViewById(R.id.title);
        contentText = contentView.findViewById(R.id.content);
        selectList = contentView.findViewById(R.id.rl_select);
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    private void setContent(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentText.setGravity(gravity);
        contentText.setText(content);
    }

    private void setGravity(int gravity) {
        this.gravity = gravity;
    }

    private void setItems(@NonNull List<String> items, @NonNull OnItemClickListener listener) {
        this.items = items;
        this.adapter = listener;
        RetailListAdapter listAdapter = new RetailListAdapter(context, this.items, this.adapter);
        selectList.setAdapter(listAdapter);
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams wmlp) {
        // Width is pinned to 303dp converted to pixels, while height follows the content, so a
        // longer list or message makes the window taller but never wider.
        wmlp.width = DisplayUtil2.dpToPx(303.0F);
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return wmlp;
    }

    public static final class ListDialogBuilder {
        public ListDialog dialog;

        private ListDialogBuilder(Context context) {
            dialog = new ListDialog(context);
        }

        private ListDialogBuilder setTitle(final String title) {
            // Unlike content, a null title becomes "" and is still written to the view, which
            // clears any title text the layout had.
            ListDialog.setTitle(dialog, title == null ? "" : title);
            return this;
        }

        private ListDialogBuilder setContent(String content) {
            ListDialog.setContent(dialog, content == null ? "" : content);
            return this;
        }

        private ListDialogBuilder setContent(SpannableString content) {
            ListDialog.setContent(dialog, content == null ? "" : content);
            return this;
        }

        private ListDialogBuilder setGravity(int gravity) {
            ListDialog.setGravity(dialog, gravity);
            return this;
        }

        private ListDialogBuilder setItems(@NonNull List<String> items, @NonNull OnItemClickListener onItemClickListener) {
            ListDialog.setItems(dialog, items, onItemClickListener);
            return this;
        }

        /**
         * Returns the one dialog created in the constructor, so repeated build calls hand back the
         * same instance.
         */
        private ListDialog build() {
            return dialog;
        }
    }

    public static void setTitle(ListDialog dialog, String s) {
        dialog.titleView.setText(s);
    }

    public static void setContent(ListDialog dialog, CharSequence s) {
        // Null or empty content does nothing: the builder maps null to "", and this returns before
        // touching the view, so the content view keeps what it already shows and its gravity is
        // not applied.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        dialog.contentText.setGravity(dialog.gravity);
        dialog.contentText.setText(s);
    }

    public static void setGravity(ListDialog dialog, int gravity) {
        dialog.gravity = gravity;
    }

    public static void setItems(ListDialog dialog, List items, OnItemClickListener listener) {
        dialog.items = items;
        dialog.adapter = listener;
        // Each call creates a new RetailListAdapter and replaces the previous one on the list, so
        // a second setItems call discards the first items and listener.
        RetailListAdapter listAdapter = new RetailListAdapter(dialog.context, dialog.items, dialog.adapter);
        dialog.selectList.setAdapter(listAdapter);
    }
}
