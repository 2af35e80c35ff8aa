/*
 * Turns a list of label strings into one TextView item each and lets the user toggle items on and
 * off. The adapter keeps no selection state of its own. The SelectVerifier answers whether a
 * position is selected, both when an item is bound and when it is tapped, and the SelectListener
 * is told the new state so the caller can record it. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to createHolder and bindHolder; getLabel checks positions
 * against the list bounds. Most methods first offer the call to PatchProxy through patchRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import pnf.this_.object.does.not.Exist;

public final class MultiSelectLabelAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "MultiSelectAdapter";
    @NonNull
    private Context context;
    /**
     * The caller's list instance, not a copy. getItemCount and getLabel read it on each call, so
     * changes made by the owner show up on the next layout pass.
     */
    private ArrayList<String> labels;
    /**
     * Stays null until setSelectListener is called; while it is null, taps are ignored.
     */
    private SelectListener selectListener;
    /**
     * Stays null until setSelectVerifier is called; while it is null, items show only their text,
     * with no selection state and no tap handler.
     */
    private SelectVerifier selectVerifier;

    public interface SelectListener {
        /**
         * Called after a tap with the item's TextView, its adapter position at tap time, and the
         * selected state the view now shows.
         */
        void onItemSelected(View view, int position, boolean selected);
    }

    public interface SelectVerifier {
        /**
         * The single source of selection state, consulted on every bind and every tap.
         */
        boolean isSelected(int position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast holds because every holder this adapter creates in createHolder is a
        // HotWordViewHolder.
        bindHolder((HotWordViewHolder) viewHolder, i);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The view type is ignored; all items share one layout.
        return createHolder(viewGroup, i);
    }

    public MultiSelectLabelAdapter(@NonNull Context context, @NonNull ArrayList<String> arrayList) {
        if (PatchProxy.isSupport(new Object[]{context, arrayList}, this, patchRedirect, false, "0b9ba27882577f8b16096fb155bae9a9", 6917529027641081856L, new Class[]{Context.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, arrayList}, this, patchRedirect, false, "0b9ba27882577f8b16096fb155bae9a9", new Class[]{Context.class, ArrayList.class}, Void.TYPE);
            return;
        }
        this.selectListener = null;
        this.selectVerifier = null;
        this.context = context;
        // Stores the reference itself; see the labels field.
        this.labels = arrayList;
    }

    public final void setSelectVerifier(@NonNull SelectVerifier verifier) {
        this.selectVerifier = verifier;
    }

    public final void setSelectListener(@NonNull SelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * An inner class, so each holder belongs to its adapter instance. tvLabel is filled by the
     * ButterKnife.bind call in the constructor.
     */
    class HotWordViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.wme.im.R.id.day_wheel)
        public TextView tvLabel;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    private HotWordViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "ade0e274ec2282eeea039d43fdf97b59", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, HotWordViewHolder.class)) {
            return (HotWordViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "ade0e274ec2282eeea039d43fdf97b59", new Class[]{ViewGroup.class, Integer.TYPE}, HotWordViewHolder.class);
        }
        // attachToRoot is false because RecyclerView adds item views itself; parent only supplies
        // the layout parameters.
        return new HotWordViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_food_label_hot_word, parent, false));
    }

    private void bindHolder(@NonNull final HotWordViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "0e324e60307d18c0979d4929ef69dd3c", 4611686018427387904L, new Class[]{HotWordViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "0e324e60307d18c0979d4929ef69dd3c", new Class[]{HotWordViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // getLabel returns null for positions outside the list. Null and empty labels are logged
        // and the holder's text, selection and click handling are cleared.
        String label = getLabel(position);
        if (TextUtils.isEmpty(label)) {
            LogUtils.log(TAG, "word empty!");
            holder.tvLabel.setText("");
            holder.tvLabel.setSelected(false);
            holder.tvLabel.setOnClickListener(null);
            return;
        }
        // From here on the item has text. If there is no verifier, the method stops after setting
        // the text.
        holder.tvLabel.setText(label);
        if (this.selectVerifier == null) {
            LogUtils.log(TAG, "itemSelectVerifier == null!");
            return;
        }
        // Selection is drawn from the verifier on each bind, so a recycled holder shows the state
        // for its new position.
        holder.tvLabel.setSelected(this.selectVerifier.isSelected(position));
        // The click handler reads the position at tap time through getAdapterPosition, not the
        // position at bind time. For example, if an item was bound at position 2 and an item above
        // it was later removed, the tap reports position 1.
        holder.tvLabel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "9844bb2e5292a1450113b0ca494fa530", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "9844bb2e5292a1450113b0ca494fa530", new Class[]{View.class}, Void.TYPE);
                } else if (MultiSelectLabelAdapter.this.selectVerifier == null || MultiSelectLabelAdapter.this.selectListener == null) {
                } else {
                    int adapterPos = holder.getAdapterPosition();
                    boolean isSelected = MultiSelectLabelAdapter.this.selectVerifier.isSelected(adapterPos);
                    // The view flips to the opposite of what the verifier reports. For example, if
                    // position 4 reads as selected, the view is deselected and the listener gets
                    // position 4 with false. The listener must update whatever the verifier reads,
                    // or the next bind shows the old state.
                    v.setSelected(!isSelected);
                    MultiSelectLabelAdapter.this.selectListener.onItemSelected(holder.tvLabel, adapterPos, !isSelected);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0981ea1be1cab1da2e641acfdfcb7c70", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0981ea1be1cab1da2e641acfdfcb7c70", new Class[0], Integer.TYPE)).intValue();
        }
        // The item count is the live size of the shared list.
        return this.labels.size();
    }

    private String getLabel(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "55fe99fbf46fba5ff91a4363e0c32981", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "55fe99fbf46fba5ff91a4363e0c32981", new Class[]{Integer.TYPE}, String.class);
        } else if (position < 0 || position >= this.labels.size()) {
            return null;
        } else {
            return this.labels.get(position);
        }
    }
}
