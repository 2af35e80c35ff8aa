/*
 * Shows a list of strings as tappable text rows and lets each string be picked once. Callers
 * supply the rows with setItems and the already-picked strings with setSelectedItems; both copy
 * into lists the adapter owns and then redraw. On bind, a row whose string equals any selected
 * entry is disabled. A tap on an enabled row, handled by NormalRecyclerViewAdapter$1, reports the
 * string to the optional listener, appends it to selectedItems and redraws. Most methods first
 * check the Robust patch hook and return the patch's result when a patch handles the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NormalRecyclerViewAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Log tag used by bindViewHolder; it is the class's simple name unless a patch handles static
     * initialisation.
     */
    private static final String TAG;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row strings in display order; created once in the constructor and afterwards only cleared
     * and refilled, never replaced.
     */
    private List<String> items;
    /**
     * Picked strings, matched by equals rather than by position, so if items holds "A" twice and
     * "A" is selected, both rows are disabled.
     */
    private List<String> selectedItems;
    /**
     * May be null; the click handler checks for null before calling it.
     */
    private OnItemSelectedListener listener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "226bac2f7dd7057dbba25dd6064ddae1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "226bac2f7dd7057dbba25dd6064ddae1", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            TAG = NormalRecyclerViewAdapter.class.getSimpleName();
        }
    }

    /**
     * Receives the string of a tapped enabled row; it is called before that string is added to
     * selectedItems.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    // Accessors used by the item click listener
    public static List getItems(NormalRecyclerViewAdapter adapter) {
        return adapter.items;
    }

    /**
     * These accessors return the adapter's own lists, not copies, so the tap handler's add changes
     * what the next redraw shows.
     */
    public static OnItemSelectedListener getListener(NormalRecyclerViewAdapter adapter) {
        return adapter.listener;
    }

    public static List getSelectedItems(NormalRecyclerViewAdapter adapter) {
        return adapter.selectedItems;
    }

    /**
     * The inflater is built once from the given context, and both lists start empty, so
     * getItemCount is 0 until setItems is called.
     */
    public NormalRecyclerViewAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "1ca4b22f665c4cb960b5cf11b6d18a30", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "1ca4b22f665c4cb960b5cf11b6d18a30", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.items = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the rows first and then the selection; each setter redraws, so this causes two full
     * refreshes.
     */
    private void setLists(List<String> stringList, List<String> selected) {
        if (PatchProxy.isSupport(new Object[]{stringList, selected}, this, patchRedirect, false, "dd62c1a443d6c5bb4216dafe70992f0d", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringList, selected}, this, patchRedirect, false, "dd62c1a443d6c5bb4216dafe70992f0d", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        this.setItems(stringList);
        this.setSelectedItems(selected);

    }

    public final void setItems(List<String> stringList) {
        if (PatchProxy.isSupport(new Object[]{stringList}, this, patchRedirect, false, "9e9c3887bfabe197041063802627fbc5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringList}, this, patchRedirect, false, "9e9c3887bfabe197041063802627fbc5", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Copies the caller's list instead of keeping it, so later changes to that list show only
        // after another setItems. Because the clear runs first, a null argument leaves the list
        // empty when addAll throws.
        this.items.clear();
        this.items.addAll(stringList);
        notifyDataSetChanged();
    }

    public final void setSelectedItems(List<String> selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, patchRedirect, false, "cc56d273a6948999f4b836fb7f8c671f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, patchRedirect, false, "cc56d273a6948999f4b836fb7f8c671f", new Class[]{List.class}, Void.TYPE);
        } else {
            // Replaces the picked set rather than merging into it: passing an empty list
            // re-enables every row on the redraw.
            this.selectedItems.clear();
            this.selectedItems.addAll(selected);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d731376bc7350d6a6fa53234957daa4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d731376bc7350d6a6fa53234957daa4", new Class[0], Integer.TYPE);
        }
        // Row count equals the number of strings; for example, setItems with three strings gives
        // three rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "0f4576e61c974112105e13bdef96bd6a", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, NormalTextViewHolder.class)) {
            return (NormalTextViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "0f4576e61c974112105e13bdef96bd6a", new Class[]{ViewGroup.class, Integer.TYPE}, NormalTextViewHolder.class);
        } else {
            // The single layout is used for every row, so viewType is passed along but does not
            // choose anything.
            return this.createTextViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, "da474ae532d99fcac376e3ac5727fbbb", 4611686018427387904L, new Class[]{NormalTextViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, "da474ae532d99fcac376e3ac5727fbbb", new Class[]{NormalTextViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast holds because onCreateViewHolder creates NormalTextViewHolder only.
            this.bindViewHolder((NormalTextViewHolder) viewHolder, position);
        }
    }

    private NormalTextViewHolder createTextViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "0f4576e61c974112105e13bdef96bd6a", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, NormalTextViewHolder.class)) {
            return (NormalTextViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "0f4576e61c974112105e13bdef96bd6a", new Class[]{ViewGroup.class, Integer.TYPE}, NormalTextViewHolder.class);
        } else {
            // attachToRoot is false so RecyclerView adds the row itself, while parent still
            // supplies the row's layout parameters.
            View view = inflater.inflate(R.layout.item_text, parent, false);
            return new NormalTextViewHolder(view);
        }
    }

    private void bindViewHolder(NormalTextViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "da474ae532d99fcac376e3ac5727fbbb", 4611686018427387904L, new Class[]{NormalTextViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "da474ae532d99fcac376e3ac5727fbbb", new Class[]{NormalTextViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final String item = items.get(position);
        // A new listener is set on every bind, so a recycled view reports the position it is bound
        // to now, not an earlier one.
        holder.mTextView.setOnClickListener(new NormalRecyclerViewAdapter$1(this, position));
        // Items that were already chosen can't be picked again
        if (isSelected(item)) {
            // A disabled view does not deliver clicks, so a picked string cannot be added again
            // through its own row.
            holder.mTextView.setEnabled(false);
            LogUtils.log(TAG, "Enable = false," + item + "     position= " + position);
        } else {
            // Set explicitly because a recycled view may still be disabled from a row that was
            // selected.
            holder.mTextView.setEnabled(true);
        }
        holder.mTextView.setText(items.get(position));

    }

    private boolean isSelected(String item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "4a63043225d57ee6eff0569c8b8709d3", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "4a63043225d57ee6eff0569c8b8709d3", new Class[]{String.class}, Boolean.TYPE);
        }
        // Linear scan of the picked strings; binding 20 rows against 5 picked strings costs up to
        // 100 equals calls.
        for (String s : selectedItems) {
            if (s.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holder for one row; mTextView is filled by ButterKnife.bind in the constructor.
     */
    public static class NormalTextViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.tv_im_content)
        public TextView mTextView;

        public NormalTextViewHolder(View rootView) {
            super(rootView);
            // Binding here means every holder already has its text view when bindViewHolder uses
            // it.
            ButterKnife.bind(this, rootView);
        }
    }
}
