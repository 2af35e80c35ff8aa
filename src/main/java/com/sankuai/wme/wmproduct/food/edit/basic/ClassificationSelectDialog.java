/*
 * Presents a bottom-anchored single-choice list of category names and reports the chosen index to
 * a listener. Callers use the static show, which skips null or empty data, copies the list into a
 * new dialog and marks the given index as selected. The selection lives in a SparseBooleanArray:
 * the row adapter reads it to set each checkbox and rewrites it on a row tap, so it holds one
 * entry or none. Done dismisses and passes the selected index to the listener, while Cancel only
 * dismisses. When the window gains focus, its height is capped at 80% of the screen.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择器
 */

public class ClassificationSelectDialog extends Dialog {

    public static ChangeQuickRedirect quickRedirect;

    @BindView(R.id.listItem)
    public ListView listItem;

    @BindView(R.id.tvCancel)
    public TextView tvCancel;

    @BindView(R.id.tvDone)
    public TextView tvDone;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    private Context context;
    /**
     * The dialog's own list; later changes to the caller's list do not reach the rows.
     */
    private List<String> items;
    /**
     * Maps selected positions to true. It is cleared before every write, so it holds one entry or
     * none.
     */
    private SparseBooleanArray selected;
    /**
     * Set by show after construction. It may stay null, in which case Done only dismisses.
     */
    private OnSelectListener listener;

    static {
        PaladinResolver.register("8dec8538242e022dcf8817a1f933d429");
    }

    /**
     * 选择器弹出接口
     * 分别为上下文和分类列表以及当前选择的分组序号
     */
    public static void show(Context context, List<String> data, int checkPosition, OnSelectListener onSelectListener) {

        if (PatchProxy.isSupport(new Object[]{context, data, new Integer(checkPosition), onSelectListener}, null, quickRedirect, true, "5b97f5d287b6faf3eb7539fba0eb4459", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, data, new Integer(checkPosition), onSelectListener}, null, quickRedirect, true, "5b97f5d287b6faf3eb7539fba0eb4459");
            return;
        }

        // For null or empty data, no dialog opens and the listener is never called.
        if (data == null || data.size() <= 0) {
            return;
        }

        // The constructor has already bound the views and applied checkPosition, so the listener
        // is in place before show makes Done reachable.
        ClassificationSelectDialog dialog = new ClassificationSelectDialog(context, data, checkPosition);
        dialog.setListener(onSelectListener);
        dialog.show();
    }

    private ClassificationSelectDialog(@NonNull Context context, List<String> data, int checkPosition) {
        super(context, R.style.FoodEditBlurDialogTheme);

        if (PatchProxy.isSupport(new Object[]{context, data, new Integer(checkPosition)}, this, quickRedirect, false, "2acde083213103efa0957c06fdb3dea4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, data, new Integer(checkPosition)}, this, quickRedirect, false, "2acde083213103efa0957c06fdb3dea4");
            return;
        }

        items = new ArrayList<>();
        selected = new SparseBooleanArray();
        listener = null;
        this.context = context;
        items.clear();
        items.addAll(data);

        // Runs inside the constructor, so the views and the adapter exist before show.
        initDialog(checkPosition);
    }

    private void initDialog(int checkPosition) {

        if (PatchProxy.isSupport(new Object[]{new Integer(checkPosition)}, this, quickRedirect, false, "17a63a11d9d62d0bd13deb81ecda4d57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(checkPosition)}, this, quickRedirect, false, "17a63a11d9d62d0bd13deb81ecda4d57");
            return;
        }

        setContentView(PaladinResolver.resolve(R.layout.edit_food_classification_select_dialog));
        // Binding needs the content view set first, because it looks up ids inside it.
        ButterKnife.bind(this);

        configureWindow();

        // Must follow the bind because it sets the adapter on listItem.
        refreshSelection(checkPosition);
    }

    /**
     * 根据当前选择的序号恢复被选择的项
     */
    private void refreshSelection(int selectedItemIndex) {

        if (PatchProxy.isSupport(new Object[]{new Integer(selectedItemIndex)}, this, quickRedirect, false, "22679488c5fd5f85ab813ad4b89153a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedItemIndex)}, this, quickRedirect, false, "22679488c5fd5f85ab813ad4b89153a2");
            return;
        }

        selected.clear();
        // A value of -1 means nothing is selected: every checkbox starts clear and Done does
        // nothing until a row is tapped. An index outside the list is stored as given; no row
        // shows it checked, but Done reports it.
        if (selectedItemIndex != -1) {
            selected.put(selectedItemIndex, true);
        }
        // Each refresh makes a new adapter, which reads items and selected whenever getView runs.
        ItemAdapter adapter = new ItemAdapter();
        listItem.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 配置window属性
     */
    private void configureWindow() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f0eea8c550067f919d6d53a1ac54af67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f0eea8c550067f919d6d53a1ac54af67");
            return;
        }

        // Back presses and outside taps do not close the dialog; only Cancel or Done paths call
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Falls back to fresh params if the window has none, so the size and gravity below are
            // always applied.
            if (lp == null) {
                lp = new WindowManager.LayoutParams();
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @OnClick(R.id.tvCancel)
    public void onTvCancelClicked() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e26bff5db36c4626b9be739b56ab2bdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e26bff5db36c4626b9be739b56ab2bdd");
            return;
        }

        dismiss();
    }

    @OnClick(R.id.tvDone)
    public void onTvDoneClicked() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0f82e06adf3878a0a2fd479cde07bcf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0f82e06adf3878a0a2fd479cde07bcf6");
            return;
        }

        // Iterates the selected entries, of which there is at most one. With nothing selected,
        // Done neither dismisses nor notifies. Example: after row 2 is tapped, keyAt(0) is 2 and
        // the listener receives 2.
        for (int i = 0; i < selected.size(); i++) {
            dismiss();
            if (listener != null) {
                listener.onItemSelected(selected.keyAt(i));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "18abdf20b5a3a4218b175b3636ce87df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "18abdf20b5a3a4218b175b3636ce87df");
            return;
        }

        // Acts only when focus is gained; losing focus leaves the size unchanged.
        if (!hasFocus) {
            return;
        }

        limitHeight();
    }

    /**
     * 弹窗高度不超过屏幕高度的80%
     */
    private void limitHeight() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ae6678db83167ad6f380f383dfa7945b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ae6678db83167ad6f380f383dfa7945b");
            return;
        }

        Window window = getWindow();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        int height = window.getDecorView().getHeight();
        // Example: on a screen 2000 px tall the cap is 1600, so a decor view of 1800 is set to
        // 1600, while one of 1200 keeps its content height. The int cast truncates, so a 1999 px
        // screen gives 1599.
        if (height >= (int) (displayMetrics.heightPixels * 0.8)) {
            lp.height = (int) (displayMetrics.heightPixels * 0.8);
        }
        window.setAttributes(lp);
    }

    private void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can supply a listener. It receives an index
     * into the list that was passed to show.
     */
    interface OnSelectListener {
        void onItemSelected(int position);
    }

    /**
     * As an inner class, it reads the dialog's items and selected directly. getView rebuilds each
     * row's text and check state from them.
     */
    final class ItemAdapter extends BaseAdapter {

        public static ChangeQuickRedirect quickRedirect;

        public ItemAdapter() {
            if (PatchProxy.isSupport(new Object[]{ClassificationSelectDialog.this}, this, quickRedirect, false, "31675376eae5ee71f8b6927afa7d9dd7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ClassificationSelectDialog.this}, this, quickRedirect, false, "31675376eae5ee71f8b6927afa7d9dd7");
            }
        }

        @Override
        public final int getCount() {

            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a3b9d36cfc68ccb7070a4cf0244d8fe5", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a3b9d36cfc68ccb7070a4cf0244d8fe5");
            }

            return items.size();
        }

        @Override
        public final Object getItem(int position) {

            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, "48e900d995e5b04f324eac637e8bf8af", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, "48e900d995e5b04f324eac637e8bf8af");
            }

            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position doubles as the id, because rows carry no other key.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {

            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "37b44c0e8ae68622629ab2717c7a1b01", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "37b44c0e8ae68622629ab2717c7a1b01");
            }

            ViewHolder holder;

            // Recycled rows carry their holder in the view tag, which saves repeated findViewById
            // calls.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                // getContext here is the enclosing dialog's method, because BaseAdapter has none.
                convertView = LayoutInflater.from(getContext()).inflate(PaladinResolver.resolve(R.layout.edit_food_combo_count_item), parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            String name = items.get(position);
            holder.text.setText(name);
            // Positions absent from selected default to unchecked, so a recycled row does not keep
            // an earlier check.
            holder.checkBox.setChecked(selected.get(position, false));

            // 点击整行选中该项
            final ViewHolder finalHolder = holder;
            // A new listener is set on every bind, so a recycled row responds for its current
            // position, not the one it was first inflated for.
            convertView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View v) {

                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "1c13bac49706e241b3fe70a0e5542e8d", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "1c13bac49706e241b3fe70a0e5542e8d");
                        return;
                    }

                    // Tapping the row that is already checked changes nothing, so the selection
                    // cannot be cleared by tapping it again.
                    if (finalHolder.checkBox.isChecked()) {
                        //点击自身
                        return;
                    }
                    selected.clear();
                    selected.put(position, true);
                    // Redraws the visible rows so the old checkbox clears and the new one is
                    // checked. Example: with row 1 selected, tapping row 3 leaves selected as {3:
                    // true}.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }


    /**
     * Caches a row's text and checkbox, found once for each inflated row.
     */
    final class ViewHolder {

        public static ChangeQuickRedirect quickRedirect;

        public TextView text;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.text);
            checkBox = (CheckBox) view.findViewById(R.id.check);
        }
    }
}
