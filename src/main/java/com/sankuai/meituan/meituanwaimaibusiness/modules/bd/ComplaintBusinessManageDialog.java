/*
 * Shows a non-cancelable alert dialog holding a single-choice list of items and a button. The
 * constructor only stores the context, the items and the initial position. onCreate inflates the
 * layout, binds the views with Butter Knife, and builds the adapter with that position
 * preselected. Pressing the button reports the adapter's current selection to the listener set
 * through setOnSelectedListener; it does not dismiss the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.adapter.SingleChoiceItem;
import com.sankuai.wme.baseui.widget.recycleview.adapter.SingleChoiceRecyclerAdapter;

import java.util.List;

public class ComplaintBusinessManageDialog<T extends SingleChoiceItem> extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493434)
    public RecyclerView recyclerView;
    private SingleChoiceRecyclerAdapter adapter;
    private Context context;
    private int initialPosition;
    private List<T> items;
    private OnSelectedListener listener;

    public interface OnSelectedListener {
        /**
         * Receives the adapter's selected index each time the button is clicked with a listener
         * and adapter present.
         */
        void onItemSelected(int position);
    }

    static {
        Paladin.record("49f4c6f431274b282a91622253fa99f9");
    }

    public ComplaintBusinessManageDialog(Context context, List<T> list, int initialPosition) {
        super(context, R.style.wmAlertDialog);
        Object[] args = {context, list, Integer.valueOf(initialPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // super must run first in Java, so the dialog style is applied even when a patch then
        // takes over the rest of construction.
        if (PatchProxy.isSupport(args, this, redirect, false, "9ef5eb9a5a647365aa5af37de746bd91", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9ef5eb9a5a647365aa5af37de746bd91");
            return;
        }
        this.context = context;
        this.items = list;
        this.initialPosition = initialPosition;
    }

    @Override // android.app.AlertDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "63539a6cdc16476e6b12b5db3c698c4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "63539a6cdc16476e6b12b5db3c698c4e");
            return;
        }
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.dialog_recycle_view_and_one_button));
        // Binding must follow setContentView, because recyclerView is looked up in the content
        // inflated just above.
        ButterKnife.bind(this);
        // The adapter is built here rather than in the constructor because it is attached to the
        // bound view; the parsed color is passed to it as an int.
        this.adapter = new SingleChoiceRecyclerAdapter<>(this.items, Color.parseColor("#676A78"));
        // The selection is set before the adapter is attached, so the first layout pass already
        // shows the initial choice.
        this.adapter.setSelectedPosition(this.initialPosition);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
        // Back presses and outside touches do not close the dialog, and nothing in this class
        // dismisses it.
        setCancelable(false);
    }

    @OnClick({2131493433})
    public void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "48de70382371986c06ad31c6b8c9546a", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "48de70382371986c06ad31c6b8c9546a");
            return;
        }
        // Both checks matter: a click before setOnSelectedListener is ignored, and adapter stays
        // null until onCreate has run.
        if (this.listener != null && this.adapter != null) {
            this.listener.onItemSelected(this.adapter.getSelectedPosition());
        }
    }

    /**
     * The latest listener replaces any earlier one; it may be set before or after the dialog is
     * shown.
     */
    public final void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.listener = onSelectedListener;
    }
}
