/*
 * Shows a dialog that lists configurable rows in a vertical RecyclerView above one bottom button.
 * Builder passes items, bottom config and gravity to the constructor and sets the width on the
 * returned dialog; the constructor hands the item list to an ItemAdapter at once. Views exist only
 * after onCreate runs setupViews, which inflates the layout, binds fields with ButterKnife,
 * attaches the adapter, then configures the bottom button and window. Rows and the bottom button
 * click through DismissClickListener, which runs the caller's listener and then dismisses.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

public class WMItemsDialog extends AlertDialog {

    @BindView(R.layout.epassport_view_bind_phone)
    public RecyclerView contentItemsListView;

    @BindView(R.layout.adapter_releation_food_category)
    public TextView bottomButton;

    /**
     * Same list reference the adapter reads, since ItemAdapter.setItems stores it without copying.
     */
    public ArrayList<ButtonConfig> items;

    public ButtonConfig bottomItem;

    public ItemAdapter adapter;

    /**
     * Window gravity; Builder defaults it to Gravity.BOTTOM, but a direct constructor call must
     * supply it.
     */
    public int gravity;

    /**
     * Only Builder.build assigns this, so it stays 0 when the constructor is called directly.
     */
    public int dialogWidth;

    /**
     * Row holder whose fields are filled by ButterKnife in its constructor, before the adapter
     * binds any data to it.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.identifycard_recognizer_fragment_capture_preview)
        public TextView dialogItemText;
        @BindView(R.layout.identifycard_recognizer_debug_settings)
        public ImageView dialogImtemIcon;

        @BindView(R.layout.identifycard_recognizer_fragment_capture)
        public ViewGroup dialogItemLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Inflating with a null parent means the root's XML layout_ params are not applied; the
        // window params below size the dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wm_items_dialog, null);
        setContentView(view);
        // Must follow setContentView and precede any use of contentItemsListView or bottomButton,
        // which are null until this binding runs.
        ButterKnife.bind(this, view);

        contentItemsListView.setAdapter(adapter);
        contentItemsListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentItemsListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Refreshes the list after the adapter is attached, in case items changed between
        // construction and onCreate.
        adapter.notifyDataSetChanged();

        // Runs after binding because it touches bottomButton.
        bindBottomButton(bottomItem);
        applyWindowParams();
    }

    /**
     * 设置window属性,默认底部显示，宽度自适应内容
     */
    private void applyWindowParams() {
        final Window window = getWindow();
        if (window == null) {
            Log.i("WMItemsDialog", "window == null");
            return;
        }

        // Removes the default window background, leaving only the layout's own drawables visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Falls back to fresh params when the window reports none.
        if (params == null) {
            params = new WindowManager.LayoutParams();
        }

        // WRAP_CONTENT when built with Builder defaults, 0 when dialogWidth was never set.
        params.width = dialogWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
    }

    /**
     * The adapter is created and given items here, before onCreate, so setupViews can attach a
     * ready adapter.
     */
    public WMItemsDialog(Context context, ArrayList<ButtonConfig> items, ButtonConfig bottomItem, int gravity) {
        super(context);
        this.items = items;
        adapter = new ItemAdapter(context);
        adapter.setItems(items);
        this.bottomItem = bottomItem;
        this.gravity = gravity;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * With no bottom config the button only dismisses and keeps its text from the layout.
     * Otherwise the config's width field is applied as text color, ratio as text size and gravity
     * as-is, with no -1 checks as rows have, and the click runs the config listener and then
     * dismisses.
     */
    private void bindBottomButton(ButtonConfig bottom) {
        if (bottom == null) {
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            bottomButton.setText(bottom.text);
            bottomButton.setTextColor(bottom.width);
            bottomButton.setTextSize(bottom.ratio);
            bottomButton.setGravity(bottom.gravity);
            bottomButton.setOnClickListener(new DismissClickListener(bottom.clickListener, this));
        }
    }

    /**
     * Collects dialog options; context is required, while width and gravity start at WRAP_CONTENT
     * and Gravity.BOTTOM.
     */
    public static final class Builder {

        public Context context;

        public ArrayList<ButtonConfig> items;

        public ButtonConfig bottomItem;

        public int gravity = Gravity.BOTTOM;

        public int width = WindowManager.LayoutParams.WRAP_CONTENT;

        private Builder setItems(ArrayList<ButtonConfig> items) {
            this.items = items;
            return this;
        }

        private Builder setBottomItem(ButtonConfig bottomItem) {
            this.bottomItem = bottomItem;
            return this;
        }

        private Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        private Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Width goes through a field assignment rather than the constructor, after the dialog is
         * created.
         */
        public final WMItemsDialog build() {
            WMItemsDialog dialog = new WMItemsDialog(context, items, bottomItem, gravity);
            dialog.dialogWidth = width;
            return dialog;
        }

        public Builder(Context context) {
            this.context = context;
        }
    }

    /**
     * Starts with an empty list so getItemCount returns 0 before setItems supplies the real one.
     */
    public final class ItemAdapter extends RecyclerView.Adapter {
        public ArrayList<ButtonConfig> items;
        public Context context;

        public ItemAdapter(Context context) {
            items = new ArrayList<>();
            this.context = context;
        }

        /**
         * Stores the reference without notifying; setupViews calls notifyDataSetChanged after
         * attaching.
         */
        private void setItems(ArrayList<ButtonConfig> items) {
            this.items = items;
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        private ItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against the parent with attachToRoot false so the row gets the
            // RecyclerView's layout params while the RecyclerView itself adds it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_layout, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            bindItem((ItemHolder) holder, position);
        }

        /**
         * Background depends on row position: a single row gets all corners rounded; with three
         * rows, position 0 gets the top-rounded drawable, 1 the normal one and 2 the
         * bottom-rounded one.
         */
        private void bindItem(@NonNull ItemHolder holder, int position) {
            ButtonConfig item = items.get(position);
            if (items.size() == 1) {
                holder.dialogItemLayout.setBackground(context.getResources().getDrawable(R.drawable.wmitems_dialog_item_all_round));
            }else if (position == 0){
                holder.dialogItemLayout.setBackground(context.getResources().getDrawable(R.drawable.wmitems_dialog_item_top_round));
            }else if (position == items.size()-1){
                holder.dialogItemLayout.setBackground(context.getResources().getDrawable(R.drawable.wmitems_dialog_item_bottom_round));
            }else {
                holder.dialogItemLayout.setBackground(context.getResources().getDrawable(R.drawable.wmitems_dialog_item_normal));
            }
            // Holders are recycled, so the previous row's listener is cleared first; a row without
            // a listener then stays unclickable.
            holder.dialogItemLayout.setOnClickListener(null);
            // A null item keeps only the background; text, color and icon remain whatever the
            // reused holder last showed, and text is likewise kept when item.text is null.
            if (item != null) {
                if (item.text != null) {
                    holder.dialogItemText.setText(item.text);
                }

                // -1 marks a field as unset: width as text color, ratio as text size, height as
                // drawable id and gravity are applied only when they differ from -1.
                if (item.width != -1) {
                    holder.dialogItemText.setTextColor(item.width);
                }
                if (item.ratio != -1) {
                    holder.dialogItemText.setTextSize(item.ratio);
                }

                // height is used as a drawable resource id; without one the icon is removed from
                // layout with GONE rather than left as blank space.
                if (item.height != -1) {
                    holder.dialogImtemIcon.setVisibility(View.VISIBLE);
                    holder.dialogImtemIcon.setImageDrawable(context.getResources().getDrawable(item.height));
                } else {
                    holder.dialogImtemIcon.setVisibility(View.GONE);
                }
                if (item.gravity != -1) {
                    holder.dialogItemText.setGravity(item.gravity);
                }
                if (item.clickListener != null) {
                    holder.dialogItemLayout.setOnClickListener(new DismissClickListener(item.clickListener, WMItemsDialog.this));
                }
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }
    }

    // 先执行外部点击回调，再关闭弹窗
    public final class DismissClickListener implements View.OnClickListener {
        /**
         * May be null, in which case a click only dismisses.
         */
        public View.OnClickListener listener;
        public WMItemsDialog dialog;

        public DismissClickListener(View.OnClickListener listener, WMItemsDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            // The caller's listener runs first, so it still sees the dialog showing.
            if (listener != null) {
                listener.onClick(v);
            }
            // Dismisses even when the listener is null.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
