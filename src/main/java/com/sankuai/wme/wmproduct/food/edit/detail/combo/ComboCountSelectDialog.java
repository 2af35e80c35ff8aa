/*
 * A dialog lets the user pick a combo count from 1 to 9 in a single-choice list of check boxes.
 * show builds the dialog with the current count, stores the listener and displays it.
 * inflateContent binds the layout, which sets listItem, and initContent needs that field to fill
 * the list. The adapter builds one row per position and appends each row's check box to
 * checkBoxes, and tapping a row leaves only that row checked. confirmSelection reports the first
 * checked box's index plus one to the listener after dismissing.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.combo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.wmproduct.food.edit.BaseEditDialog;

import java.util.ArrayList;

public class ComboCountSelectDialog extends BaseEditDialog {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Largest count offered, and the adapter's row count is the same 9.
     */
    private static final int maxCount = 9;
    /**
     * Row check boxes in the order the adapter created them; click handlers and confirmSelection
     * index this list by row position, so that order must match the positions.
     */
    private ArrayList<CheckBox> checkBoxes;
    /**
     * Count passed to show; it only decides which row starts checked, and row taps do not change
     * it.
     */
    private int count;
    @BindView(2131493769)
    public SimpleListView listItem;
    private OnCountSelectListener listener;

    interface OnCountSelectListener {
        void onCountSelected(int i);
    }

    /**
     * Static accessors let the adapter's anonymous classes read the dialog's private state.
     */
    public static int getSelectedCount(ComboCountSelectDialog dialog) {
        return dialog.count;
    }

    /**
     * Rows are zero-based and counts one-based, so position 0 is count 1 and position 8 is count
     * 9.
     */
    public static int positionToCount(ComboCountSelectDialog dialog, int position) {
        return position + 1;
    }

    public static ArrayList getCheckBoxes(ComboCountSelectDialog dialog) {
        return dialog.checkBoxes;
    }

    static {
        b.a("1407bf28047cf32b1221dfa0f6aa24f4");
    }

    /**
     * Opens the dialog with count 2 preselected, which is the second row.
     */
    private static void show(Context context, OnCountSelectListener listener2) {
        if (PatchProxy.isSupport(new Object[]{context, listener2}, null, patchRedirect, true, "35106694df6159214c3805687a1f05b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener2}, null, patchRedirect, true, "35106694df6159214c3805687a1f05b4");
        } else {
            show(context, 2, listener2);
        }
    }

    /**
     * The listener is set after construction but before show, so it is in place for any
     * confirmation.
     */
    public static void show(Context context, int count2, OnCountSelectListener listener2) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(count2), listener2}, null, patchRedirect, true, "3bef86883b8dac5ea50f815758151923", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(count2), listener2}, null, patchRedirect, true, "3bef86883b8dac5ea50f815758151923");
            return;
        }
        ComboCountSelectDialog dialog = new ComboCountSelectDialog(context, count2);
        dialog.listener = listener2;
        dialog.show();
    }

    private ComboCountSelectDialog(@NonNull Context context, int count2) {
        super(context);
        Object[] objArr = {context, new Integer(count2)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "846ab5e89b5a59d1fe55459d9478de36", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "846ab5e89b5a59d1fe55459d9478de36");
            return;
        }
        this.listener = null;
        this.checkBoxes = new ArrayList<>();
        this.count = count2;
    }

    @Override // com.sankuai.wme.wmproduct.food.edit.BaseEditDialog
    public final void adjustSoftInput(@NonNull Window win) {
        if (PatchProxy.isSupport(new Object[]{win}, this, patchRedirect, false, "562420472fda40887a5ad291ecbbaee1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{win}, this, patchRedirect, false, "562420472fda40887a5ad291ecbbaee1");
            return;
        }
        win.setSoftInputMode(3);
    }

    @Override // com.sankuai.wme.wmproduct.food.edit.BaseEditDialog
    public final void initContent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d2ba758d731ad2797652f311d52cbf34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d2ba758d731ad2797652f311d52cbf34");
            return;
        }
        setDialogTitle(getContext().getString(R.string.edit_food_combo_dialog_title));
        this.listItem.setAdapter(new SimpleListView.Adapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.wme.baseui.widget.SimpleListView.Adapter
            public final View getView(int position, ViewGroup parent) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), parent}, this, patchRedirect, false, "04c203f6412a8e044aef7ddbc96bab90", 4611686018427387904L)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), parent}, this, patchRedirect, false, "04c203f6412a8e044aef7ddbc96bab90");
                }
                // For position 2 this gives 3, so the row reads count 3 and starts checked only if
                // the dialog was opened with count 3.
                int number = ComboCountSelectDialog.positionToCount(ComboCountSelectDialog.this, position);
                View view = LayoutInflater.from(ComboCountSelectDialog.this.getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.edit_food_combo_count_item), parent, false);
                TextView label = (TextView) view.findViewById(R.id.text);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check);
                label.setText(ComboCountSelectDialog.this.getContext().getString(R.string.edit_food_combo_number, Integer.valueOf(number)));
                checkBox.setChecked(number == ComboCountSelectDialog.getSelectedCount(ComboCountSelectDialog.this));
                // Each call appends, so once all nine rows are built in order, a box's index in
                // the list equals its row position.
                ComboCountSelectDialog.getCheckBoxes(ComboCountSelectDialog.this).add(checkBox);
                view.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "aa818fac52bed9d15f2eece36e69ec4f", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "aa818fac52bed9d15f2eece36e69ec4f");
                            return;
                        }
                        // Tapping the row that is already checked does nothing, so the list cannot
                        // be cleared to no selection by tapping.
                        if (((CheckBox) ComboCountSelectDialog.getCheckBoxes(ComboCountSelectDialog.this).get(position)).isChecked()) {
                            return;
                        }
                        // Every box is cleared before the tapped one is checked, which keeps at
                        // most one box checked.
                        for (CheckBox box : (ArrayList<CheckBox>) ComboCountSelectDialog.getCheckBoxes(ComboCountSelectDialog.this)) {
                            box.setChecked(false);
                        }
                        ((CheckBox) ComboCountSelectDialog.getCheckBoxes(ComboCountSelectDialog.this).get(position)).setChecked(true);
                    }
                });
                return view;
            }

            @Override // com.sankuai.wme.baseui.widget.SimpleListView.Adapter
            public final int getCount() {
                // Fixed at nine rows, for counts 1 through 9.
                return 9;
            }
        });
    }

    @Override // com.sankuai.wme.wmproduct.food.edit.BaseEditDialog
    public final void inflateContent(@NonNull FrameLayout container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "c5acde96304d48ab4277d05521c57b8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "c5acde96304d48ab4277d05521c57b8b");
            return;
        }
        // Inflates the layout into container with attachToRoot true, then binds the @BindView
        // fields, so listItem is set from here on.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(b.a(R.layout.edit_food_combo_count_select_dialog), container, true));
    }

    @Override // com.sankuai.wme.wmproduct.food.edit.BaseEditDialog
    public final void confirmSelection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7ca2bb166fdc0f25f137dd65b66663d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7ca2bb166fdc0f25f137dd65b66663d7");
            return;
        }
        // Takes the first checked box; if none is checked, the dialog stays open and the listener
        // is not called.
        for (CheckBox box : this.checkBoxes) {
            if (!box.isChecked()) {
                continue;
            }
            // Dismissed before the callback, so the listener runs with the dialog already closed.
            dismiss();
            if (this.listener != null) {
                // indexOf gives the zero-based row, so a checked fourth box yields 3 + 1 = 4.
                this.listener.onCountSelected(this.checkBoxes.indexOf(box) + 1);
            }
            break;
        }
    }

    private void setListener(OnCountSelectListener listener2) {
        this.listener = listener2;
    }

    private int toOneBased(int index) {
        return index + 1;
    }
}
