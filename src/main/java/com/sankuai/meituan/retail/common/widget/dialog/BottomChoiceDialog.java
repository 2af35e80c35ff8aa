/*
 * Bottom dialog that shows a list of ChoiceItem rows in a RecyclerView and reports the checked
 * values when the user confirms. bindContent builds a DefaultMultiTypeAdapter whose ChoiceItem
 * rows are drawn by BottomMultipleChoiceVB using the current mode, and keeps it in adapter. show
 * applies a DialogConfig to the header and then hands the items to that adapter.
 * setOnConfirmListener wraps the finish button so that it dismisses the dialog, collects the value
 * of every checked ChoiceItem in list order and passes them on. Both show and the confirm handler
 * depend on adapter, which exists only after bindContent has run.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用底部选择弹窗
 */
public final class BottomChoiceDialog extends BottomDialog2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3833757844724420449L);
    }

    /**
     * Built in bindContent and null until then; show checks for null before setting items.
     */
    public DefaultMultiTypeAdapter adapter;
    /**
     * Selection mode handed to BottomMultipleChoiceVB when the adapter is built; onInit overwrites
     * it from an Integer first argument.
     */
    public int mode = 0;

    /**
     * Uses mode 0, the same default as the mode field.
     */
    private BottomChoiceDialog(final Context context) {
        this(context, 0);
    }

    public BottomChoiceDialog(final Context context,
                              final int mode) {
        super(context, mode);
    }

    @Override
    public final void onInit(final Object... args) {
        // When PatchProxy reports a redirect for this method, the call is dispatched through it
        // and the rest of the body is skipped; the same guard opens the other methods below.
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "ce3cb733b9b0b5266ae8257324032fc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "ce3cb733b9b0b5266ae8257324032fc2");
            return;
        }
        // Only an Integer in the first slot is taken as the mode; a null, empty or differently
        // typed argument list leaves mode unchanged.
        if (args != null && args.length > 0) {
            final Object sub = args[0];
            if (sub instanceof Integer) {
                this.mode = (Integer) sub;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_common_bottom_choice);
    }

    @Override
    public final boolean hasHeader() {
        // Keeps the header row; applyConfig hides it again when show gets a null config.
        return true;
    }

    @Override
    public final void bindContent(final View contentView) {
        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.retail_common_choice_list);
        // A new adapter is built on every bind, so items set earlier are not carried over; mode
        // must already hold its final value here because the binder receives it as a plain int.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @NonNull
    private DefaultMultiTypeAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ddfa8ba08cc37d0a25252b53ea8cc4e", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ddfa8ba08cc37d0a25252b53ea8cc4e");
        }
        final DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        final BottomMultipleChoiceVB binder = new BottomMultipleChoiceVB(adapter, mode);
        adapter.registerViewType(ChoiceItem.class, binder);
        return adapter;
    }

    public final <T> void show(final DialogConfig config,
                               final List<ChoiceItem<T>> items) {
        if (PatchProxy.isSupport(new Object[]{config, items}, this, changeQuickRedirect, false, "fa3bc0b2bbf79a9dfbef56afd72696c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config, items}, this, changeQuickRedirect, false, "fa3bc0b2bbf79a9dfbef56afd72696c4");
            return;
        }
        // The config is applied before the items, so the header is updated even when adapter is
        // still null, in which case the items are dropped.
        applyConfig(config);
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Passes a null config to show, which hides the header rather than leaving it as it was.
     */
    private <T> void setItems(final List<ChoiceItem<T>> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "c34f4c518b219964260d9edcd5d0e1bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "c34f4c518b219964260d9edcd5d0e1bc");
            return;
        }
        show(null, items);
    }

    private void applyConfig(final DialogConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "da583dcdf9f8a9b1da2beedb263152be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "da583dcdf9f8a9b1da2beedb263152be");
            return;
        }
        // A null config hides the whole header instead of clearing its texts.
        if (config == null) {
            hideHeader();
            return;
        }
        // title fills the subtitle only when it is non-empty, so an empty title keeps any earlier
        // subtitle; content is always passed to setTitle, even when null or empty.
        if (!TextUtils.isEmpty(config.title)) {
            setSubtitle(config.title);
        }
        setTitle(config.content);
    }

    public <T> void setOnConfirmListener(final OnChoiceConfirmListener<T> listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "04e34bc31ab826ed79709ca8e3e36930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "04e34bc31ab826ed79709ca8e3e36930");
            return;
        }
        // A null listener leaves any earlier finish listener in place.
        if (listener == null) {
            return;
        }
        setFinishListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // dismiss is called before the checked values are gathered and passed to the
                // listener.
                dismiss();
                // The list is read at click time, so it reflects checks toggled after this
                // listener was set; adapter must be non-null by then.
                final List<Object> objectItems = adapter.items;
                final List<T> checkedItems = new ArrayList<>();
                if (objectItems != null) {
                    // Walks the list in order and keeps the value of each checked ChoiceItem: for
                    // rows A (checked, value 1), B (unchecked, 2) and C (checked, 3) the listener
                    // gets [1, 3]. Values are cast unchecked to T, and null values are added as
                    // they are.
                    for (final Object objectItem : objectItems) {
                        if (objectItem instanceof ChoiceItem) {
                            final ChoiceItem item = (ChoiceItem) objectItem;
                            if (item.checked) {
                                checkedItems.add((T) item.value);
                            }
                        }
                    }
                }
                // Called even when nothing is checked or the list is null, then with an empty
                // list, matching the @NonNull contract.
                listener.onConfirm(checkedItems);
            }
        });
    }

    /**
     * Receives the checked values in list order, never a null list.
     */
    public interface OnChoiceConfirmListener<T> {

        void onConfirm(@NonNull List<T> items);

    }
}
