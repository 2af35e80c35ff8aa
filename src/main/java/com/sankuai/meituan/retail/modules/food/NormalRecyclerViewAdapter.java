/*
 * Shows a list of strings in a RecyclerView, one TextView row per string, and disables rows whose
 * text is in a second list. setItems and setDisabledItems replace the adapter's own lists and
 * redraw all rows; onBindViewHolder sets each row's text, enabled state and click handler. A click
 * reports the row's text to the listener, if one is set, appends that text to the disabled list
 * and redraws, so every row with the same text turns disabled. Most methods first ask PatchProxy
 * and hand the call to it when it reports support.
 */
package com.sankuai.meituan.retail.modules.food;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class NormalRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Gets the clicked row's text before that text is added to disabledItems.
     */
    public interface OnItemClickListener {
        void onItemClick(String msg);
    }

    public List<String> items;
    /**
     * Texts compared by equals against each row's text; duplicates are allowed and clicks append
     * to it.
     */
    public List<String> disabledItems;
    public Context context;
    public OnItemClickListener listener;
    public LayoutInflater inflater;

    public static final String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7991230937627191838L);
        TAG = NormalRecyclerViewAdapter.class.getSimpleName();
    }
    /**
     * Creates both lists empty so the setters and getItemCount work before any data arrives.
     */
    public NormalRecyclerViewAdapter(Context context){
        Object[] objects = {context};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        // When PatchProxy reports support, accessDispatch runs instead and the fields below are
        // not set.
        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "b414b218ddb010271ff16698feff9376", 6917529027641081856L)){
            PatchProxy.accessDispatch(objects, this, quickRedirect, false, "b414b218ddb010271ff16698feff9376");
            return;
        }
        items = new ArrayList<>();
        disabledItems = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The listener may stay null; clicks still disable rows.
     */
    private void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs setItems then setDisabledItems, so the list is redrawn twice.
     */
    private void setItemsAndDisabledItems(List<String> items, List<String> disabledItems){
        Object[] objects = {items, disabledItems};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "fd4f856fd62bced16f857160aabdbce3", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, quickRedirect, false, "fd4f856fd62bced16f857160aabdbce3");
            return;
        }
        setItems(items);
        setDisabledItems(disabledItems);
    }

    public final void setItems(List<String> items) {
        Object[] objects = {items};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "43f36c29cbea0195ddcbff52f2ca8efa", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, quickRedirect, false, "43f36c29cbea0195ddcbff52f2ca8efa");
            return;
        }
        // Copies into the adapter's own list, so later edits to the caller's list don't show; a
        // null argument makes addAll throw after the list is already cleared.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void setDisabledItems(List<String> disabledItems){
        Object[] objects = {disabledItems};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "9523c2e5c6b71018b4bb7e00c19538c3", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, quickRedirect, false, "9523c2e5c6b71018b4bb7e00c19538c3");
            return;
        }
        // Same copy rule as setItems: the old disabled texts are dropped, not merged.
        this.disabledItems.clear();
        this.disabledItems.addAll(disabledItems);
        notifyDataSetChanged();
    }

    public static class NormalTextViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.text_view)
        public TextView mTextView;

        public NormalTextViewHolder(View view) {
            super(view);
            // Fills mTextView through ButterKnife's generated binding for this holder.
            ButterKnife.bind(this, view);
        }

    }

    private NormalTextViewHolder createTextViewHolder(ViewGroup parent, int viewType) {
        Object[] objects = {parent, viewType};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;

        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "ee8f31d2339a745ce34beab39bc4fb7e", 4611686018427387904L)) {
            return (NormalTextViewHolder) PatchProxy.accessDispatch(objects, this, quickRedirect, false, "ee8f31d2339a745ce34beab39bc4fb7e");
        }
        // Inflates without attaching to parent, since RecyclerView attaches the row itself.
        return new NormalTextViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_item_text), parent, false));
    }


    /**
     * Every view type gets the same text row, so viewType is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objects = {parent, viewType};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;

        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "ee8f31d2339a745ce34beab39bc4fb7e", 4611686018427387904L)) {
            return (NormalTextViewHolder) PatchProxy.accessDispatch(objects, this, quickRedirect, false, "ee8f31d2339a745ce34beab39bc4fb7e");
        }
        return new NormalTextViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_item_text), parent, false));
    }

    private void bindTextViewHolder(NormalTextViewHolder adapterHolder, int position) {
        Object[] objects = {adapterHolder, position};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;

        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "4cec29c04d01c0a6a89e0de2f93022bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, quickRedirect, false, "4cec29c04d01c0a6a89e0de2f93022bc");
            return;
        }
        // The position argument is not used; the holder's adapter position is captured instead, so
        // a row bound at 3 later reads items.get(3) on click.
        final int adapterPosition = adapterHolder.getAdapterPosition();
        String msg = items.get(adapterPosition);
        // A clicked item is reported to the listener and then shown as disabled.
        adapterHolder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at click time by the captured index.
                String msg = items.get(adapterPosition);
                if (listener != null) {
                    listener.onItemClick(msg);
                }
                // After appending, notifyDataSetChanged rebinds every row, so each row whose text
                // equals msg gets setEnabled(false).
                disabledItems.add(msg);
                notifyDataSetChanged();
            }
        });
        // Both branches set the state because holders are reused: with disabledItems ["A"], a row
        // "A" is disabled and logged while a recycled holder now showing "B" is enabled again.
        if (isDisabled(msg)) {
            adapterHolder.mTextView.setEnabled(false);
            AppLogger.logDebug(TAG, "Enable = false" + ',' + msg + "     position= " + adapterPosition);
        } else {
            adapterHolder.mTextView.setEnabled(true);
        }
        adapterHolder.mTextView.setText(items.get(adapterPosition));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches onCreateViewHolder, whose two paths both return a NormalTextViewHolder.
        bindTextViewHolder((NormalTextViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        Object[] objects = {};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;

        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "d9b5a3d3d7e066a48e87fafe7cee206d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objects, this, quickRedirect, false, "d9b5a3d3d7e066a48e87fafe7cee206d");
        }
        // A null items list counts as zero rows.
        int itemcount = 0;
        if (items != null) {
            itemcount = items.size();
        }
        return itemcount;
    }

    /**
     * Linear scan with equals for each bound row; a null msg simply never matches, but a null
     * entry in disabledItems would throw.
     */
    private boolean isDisabled(String msg) {
        Object[] objects = {msg};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;

        if (PatchProxy.isSupport(objects, this, quickRedirect, false, "0d426125475d7ff88e279aae6e84e701", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, this, quickRedirect, false, "0d426125475d7ff88e279aae6e84e701");
        }

        for (String disabledMsg : disabledItems) {
            if (disabledMsg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
