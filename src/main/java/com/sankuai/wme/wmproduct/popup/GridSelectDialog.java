/*
 * Shows a bottom-anchored dialog with a grid of string items that the user toggles on and off,
 * then either confirms with the done button or leaves with cancel. The static show entry point
 * turns away a null or empty list. It then builds the dialog, which copies the items, inflates and
 * binds its layout, sizes the window and installs the grid adapter, and attaches an optional
 * validator. Selection lives in one SparseBooleanArray keyed by item position: the adapter reads
 * it to draw check marks, and its click handlers write to it. When done is pressed the validator
 * sees that same array and decides whether the dialog stays open.
 */
package com.sankuai.wme.wmproduct.popup;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class GridSelectDialog extends Dialog {

    // Robust hot-fix redirect; when a patch is installed, calls are dispatched to it
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The view fields below are filled by the binding class when ButterKnife.bind runs in
     * initContent, so they are null until the constructor reaches that call.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_done)
    public TextView tvDone;

    @BindView(R.id.gv_content)
    public GridView mGvContent;

    @BindView(R.id.tv_tip)
    public TextView tvTip;

    /**
     * Kept for reading display metrics in adjustHeight.
     */
    private Context context;
    /**
     * Private copy of the caller's labels; grid position n shows items.get(n).
     */
    private List<String> items;
    /**
     * Maps item position to checked state, and positions absent from the array count as unchecked.
     * After resetSelection it may be the caller's own array, so toggles made in the dialog are
     * visible to the caller.
     */
    private SparseBooleanArray selected;
    /**
     * Optional; when null, done always dismisses.
     */
    private SelectionValidator listener;

    /**
     * Hold text passed to setTitleText or setTipText while the matching view is still unbound;
     * resetSelection applies them once the layout exists.
     */
    private String pendingTitle;
    private String pendingTip;

    static {
        com.meituan.android.paladin.b.a("a1f3798a0e93660e6f2365e632fc1bf0");
    }

    public GridSelectDialog(@NonNull Context context, List<String> itemList, SparseBooleanArray selected) {
        super(context, R.style.FoodEditBlurDialogTheme);
        Object[] args = {context, itemList, selected};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6e569e35110230905e1d1415d28775cb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6e569e35110230905e1d1415d28775cb");
            return;
        }
        // Items and context are set before initContent, because the adapter created there reads
        // items and adjustHeight later reads context. addAll throws on a null itemList, which show
        // screens out before constructing.
        items = new ArrayList<>();
        this.selected = new SparseBooleanArray();
        listener = null;
        this.context = context;
        items.clear();
        items.addAll(itemList);
        initContent(selected);
    }

    private void initContent(SparseBooleanArray initSelected) {
        Object[] args = {initSelected};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dcd2391fe4df7e646eaf9f329f99360c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dcd2391fe4df7e646eaf9f329f99360c");
            return;
        }
        // setContentView must come before ButterKnife.bind so the views to bind exist, and
        // resetSelection needs mGvContent bound before it sets the adapter.
        setContentView(com.meituan.android.paladin.b.a(R.layout.layout_select_grid_popup));
        ButterKnife.bind(this);
        configureWindow();
        resetSelection(initSelected);
    }

    private void resetSelection(SparseBooleanArray initSelected) {
        Object[] args = {initSelected};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "573ea905835da646634c46a84e23993c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "573ea905835da646634c46a84e23993c");
            return;
        }
        // With a non-null argument the field is replaced by that same array rather than filled
        // from it, so dialog and caller share one selection. With null the cleared array stays and
        // nothing starts checked.
        selected.clear();
        if (initSelected != null) {
            selected = initSelected;
        }
        if (!TextUtils.isEmpty(pendingTitle)) {
            setTitleText(pendingTitle);
        }
        if (!TextUtils.isEmpty(pendingTip)) {
            setTipText(pendingTip);
        }
        // A new adapter is built on each call and reads items and selected through the enclosing
        // dialog, so it always sees the current field values.
        GridAdapter adapter = new GridAdapter();
        mGvContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void configureWindow() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b3d5e1f19beec3ac7f8d7c1490f9d33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8b3d5e1f19beec3ac7f8d7c1490f9d33");
            return;
        }
        // Back presses and outside taps cannot close the dialog; only the cancel and done handlers
        // call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            if (lp == null) {
                lp = new WindowManager.LayoutParams();
            }
            // Full screen width, content height and pinned to the bottom edge, giving a
            // bottom-sheet layout.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b5fac64805e40a2bbb801da19fa16471", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b5fac64805e40a2bbb801da19fa16471");
            return;
        }
        dismiss();
    }

    @OnClick(R.id.tv_done)
    public void onTvDoneClicked() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eff10f27bb3669febc496dae0b9f4a3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eff10f27bb3669febc496dae0b9f4a3b");
            return;
        }
        // A validator that returns true keeps the dialog open; returning false, or having no
        // validator, dismisses it. The validator receives the live selection array, not a copy.
        if (listener != null) {
            if (!listener.validate(selected)) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    public final void setTitleText(String text) {
        Object[] args = {text};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "603d88c809541c5363e2cc10714a6cbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "603d88c809541c5363e2cc10714a6cbd");
            return;
        }
        // Before binding tvTitle is null, so the text is parked in pendingTitle for resetSelection
        // to apply.
        if (tvTitle != null) {
            tvTitle.setText(text);
        } else {
            pendingTitle = text;
        }
    }

    public final void setTipText(String text) {
        Object[] args = {text};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b2fb61e0b428276258e1bec7faa06d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8b2fb61e0b428276258e1bec7faa06d6");
            return;
        }
        // Setting a tip also makes the tip view visible; nothing in this class hides it again.
        if (tvTip != null) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(text);
        } else {
            pendingTip = text;
        }
    }

    /**
     * Passing null restores plain dismiss-on-done behaviour.
     */
    public final void setListener(SelectionValidator validator) {
        this.listener = validator;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Object[] args = {Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f5399f0c075acf300b3c28d329479dd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f5399f0c075acf300b3c28d329479dd0");
            return;
        }
        // Only runs on gaining focus, when the window has been laid out and the decor view reports
        // a real height.
        if (!hasFocus) return;
        adjustHeight();
    }

    // Caps the dialog height at 80% of the screen height
    private void adjustHeight() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0d5903c108543ebfe8ba6c92f9e1527a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0d5903c108543ebfe8ba6c92f9e1527a");
            return;
        }
        Window window = getWindow();
        DisplayMetrics displayMetric = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: heightPixels 2000 gives a cap of 1600. A decor view 1700 tall is set to 1600,
        // while one 1200 tall keeps its WRAP_CONTENT height.
        if(window.getDecorView().getHeight() >= (int)(displayMetric.heightPixels * 0.8)){
            params.height = (int) (displayMetric.heightPixels * 0.8);
        }
        window.setAttributes(params);
    }

    /**
     * One cell per entry in items, with check state read from the dialog's selected array.
     */
    final class GridAdapter extends BaseAdapter {

        public static ChangeQuickRedirect patchRedirect;

        public GridAdapter() {
            Object[] args = {GridSelectDialog.this};
            ChangeQuickRedirect redirect = patchRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "351bcb9ae383de62eb1dcea36dc1e687", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "351bcb9ae383de62eb1dcea36dc1e687");
            }
        }

        @Override
        public final int getCount() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = patchRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c17073dc277fd1211e5be7b13fd91f51", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "c17073dc277fd1211e5be7b13fd91f51");
            }
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            Object[] args = {Integer.valueOf(position)};
            ChangeQuickRedirect redirect = patchRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "acbb542386b95e2cda4a253462461cbb", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(args, this, redirect, false, "acbb542386b95e2cda4a253462461cbb");
            }
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            Object[] args = {Integer.valueOf(position), convertView, parent};
            ChangeQuickRedirect redirect = patchRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "2c25f1ca33f09d16932d8098802bf5a3", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(args, this, redirect, false, "2c25f1ca33f09d16932d8098802bf5a3");
            }
            ViewHolder viewHolder;
            // Recycled cells carry their ViewHolder in the view tag, so inflation and view lookups
            // happen only for new cells.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(com.meituan.android.paladin.b.a(R.layout.layout_select_grid_dialog_item), parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final ViewHolder holder = viewHolder;
            final String name = items.get(position);
            // Both the text and the check mark are reset on every bind, because a recycled cell
            // may still show another position's state.
            boolean isSelected = selected.get(position, false);
            holder.nameView.setText(name);
            // INVISIBLE rather than GONE keeps the cell's layout the same whether checked or not.
            holder.checkView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // A fresh listener is attached on every bind so a recycled cell toggles its current
            // position, not the one it was first created for. A tap flips that entry in selected
            // and updates only this cell's check mark, with no notifyDataSetChanged.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View v) {
                    Object[] clickArgs = {v};
                    ChangeQuickRedirect clickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "de0a8e6b7dc6fd1fdc5d4ac79b5b2cc7", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "de0a8e6b7dc6fd1fdc5d4ac79b5b2cc7");
                        return;
                    }
                    boolean isSelected = selected.get(position, false);
                    if (isSelected) {
                        selected.put(position, false);
                        holder.checkView.setVisibility(View.INVISIBLE);
                    } else {
                        selected.put(position, true);
                        holder.checkView.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the label and check mark views of one grid cell.
     */
    final class ViewHolder {

        public static ChangeQuickRedirect patchRedirect;

        public TextView nameView;

        public ImageView checkView;

        public ViewHolder(View rootView) {
            nameView = rootView.findViewById(R.id.tv_item_name);
            checkView = rootView.findViewById(R.id.iv_selected);
        }
    }

    private static void showDialog(Context context, List<String> itemList, SelectionValidator validator) {
        Object[] args = {context, itemList, validator};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "15cf540e29a570357a465b3d82006569", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "15cf540e29a570357a465b3d82006569");
            return;
        }
        // Shows the dialog with no preselected items.
        show(context, itemList, null, validator);
    }

    public static void show(Context context, List<String> itemList, SparseBooleanArray selected, SelectionValidator validator) {
        Object[] args = {context, itemList, selected, validator};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1582c52c585d9f88e1a841043ab0f73f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "1582c52c585d9f88e1a841043ab0f73f");
            return;
        }
        // A null or empty list produces no dialog, and the validator is never attached.
        if (itemList == null || itemList.size() <= 0) return;
        GridSelectDialog dialog = new GridSelectDialog(context, itemList, selected);
        // The listener is set only after construction, which is fine because it is read only when
        // done is clicked.
        dialog.setListener(validator);
        dialog.show();
    }

    /**
     * Called with the live selection when done is pressed; true keeps the dialog open, false lets
     * it close.
     */
    public interface SelectionValidator {
        boolean validate(SparseBooleanArray selection);
    }
}
