/*
 * Bottom dialog that lists MenuItem2 entries above a cancel button and forwards a tap on a row to
 * the caller's listener, together with the dialog and a pending selected value. The constructor
 * hooks the underlying dialog's dismiss so that selected is reset to null. bindContent wires the
 * cancel button to dismiss, adds a row divider and calls initMenu to create the adapter and the
 * BottomMenuVB binder before attaching the adapter to the RecyclerView. setItems and
 * setOnItemClickListener act on that adapter and binder, so they need bindContent to have run
 * first.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.popupwindow.BottomMenuVB;
import com.sankuai.meituan.retail.common.widget.popupwindow.MenuItem2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;

import java.util.List;

/**
 * 底部菜单列表选择弹窗
 */
public final class BottomMenuDialog<T> extends BottomDialog2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1347231755831179359L);
    }

    /**
     * Created in initMenu; setItems ignores items while it is still null.
     */
    public DefaultMultiTypeAdapter adapter;
    /**
     * Draws MenuItem2 rows and holds the click listener; setOnItemClickListener uses it without a
     * null check, so that call must come after bindContent.
     */
    public BottomMenuVB menuBinder;
    /**
     * Value handed to the item click listener; reset to null every time the dialog is dismissed.
     */
    @Nullable
    public T selected;

    public BottomMenuDialog(Context context) {
        super(context);
        // The dismiss hook is only installed when the base class has already created dialog.
        if (dialog != null) {
            // clear the pending selection whenever the dialog closes
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(final DialogInterface di) {
                    if (selected != null) {
                        selected = null;
                    }
                }
            });
        }
    }

    private Dialog getDialog() {
        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_common_bottom_menu);
    }

    @Override
    public final void bindContent(final View contentView) {
        final View cancelButton = contentView.findViewById(R.id.retail_common_textview);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                dismiss();
            }
        });

        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.retail_common_recyclerview);
        // A divider in the gray_E6E6E8 color separates the rows of the vertical list.
        final DividerItemDecoration2 divider = new DividerItemDecoration2(context, LinearLayoutManager.VERTICAL, 0, context.getResources().getColor(R.color.gray_E6E6E8));
        recyclerView.addItemDecoration(divider);
        // initMenu must run before setAdapter, since adapter is null until it does.
        initMenu();
        recyclerView.setAdapter(adapter);
    }

    private void initMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75f22a6df425071414edcf3fe42f2283", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75f22a6df425071414edcf3fe42f2283");
            return;
        }
        // Each call replaces both adapter and menuBinder, so a click listener set on an earlier
        // binder is lost if content is bound again.
        adapter = new DefaultMultiTypeAdapter();
        menuBinder = new BottomMenuVB();
        adapter.registerViewType(MenuItem2.class, menuBinder);
    }


    /**
     * Replaces the whole menu list; does nothing if called before bindContent.
     */
    public void setItems(final List<MenuItem2> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "f360c24e2e41d460e17661264f804e90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "f360c24e2e41d460e17661264f804e90");
            return;
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    private void setSelected(@Nullable final T selected) {
        this.selected = selected;
    }

    public void setOnItemClickListener(final OnItemClickListener<T> listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "10b5ed97b81a9bd9d4f5488a1f8ebc2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "10b5ed97b81a9bd9d4f5488a1f8ebc2e");
            return;
        }
        // A null listener is ignored, leaving any earlier click listener on the binder.
        if (listener == null) {
            return;
        }
        menuBinder.setClickListener(new TagClickListener() {
            @Override
            public final void onTagClick(final View view, @Nullable final Object item) {
                if (PatchProxy.isSupport(new Object[]{view, (MenuItem2)item}, this, changeQuickRedirect, false, "2e888c832e59425ec1ab42b2319d7fba", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, (MenuItem2)item}, this, changeQuickRedirect, false, "2e888c832e59425ec1ab42b2319d7fba");
                    return;
                }
                // The item arrives as Object and is cast to MenuItem2; selected is read at tap
                // time, so it is null after a dismiss until something sets it again.
                listener.onItemClick(BottomMenuDialog.this, (MenuItem2) item, selected);
            }
        });
    }

    /**
     * Receives the dialog itself, the tapped MenuItem2 and the current selected value; item and
     * selected may be null.
     */
    public interface OnItemClickListener<T> {

        void onItemClick(BottomMenuDialog<T> dialog, @Nullable MenuItem2 item, @Nullable T selected);

    }
}
