/*
 * Displays each string of a list as a TextView label in a RecyclerView, with selection handled
 * outside the adapter. ItemSelectVerifier is asked whether a position is selected, both on bind
 * and on click. ItemClickListener receives the new state after a click flips the view. The adapter
 * stores no selection itself, so the listener must update whatever the verifier reads, or later
 * binds will show the old state. The words list is held by reference, and the item count follows
 * its current size.
 */
package com.sankuai.wme.label.widget;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public final class MultiSelectLabelAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MultiSelectAdapter";
    public static ChangeQuickRedirect redirect;
    /**
     * This list is not copied. Its size is read on every getItemCount, and its elements are read
     * on every bind.
     */
    private ArrayList<String> words;
    @NonNull
    private Context context;

    static {
        b.a("120e3af01e1c02053ec29e2f35cbc33b");
    }

    /**
     * The verifier is the adapter's only source of selection state. It is queried on each bind and
     * each click.
     */
    public interface ItemSelectVerifier {
        /**
         * 根据标签位置判断标签是否被选中
         * @param position 标签的位置
         * @return true：selected. false：not selected.
         */
        boolean isSelected(int position);
    }

    /**
     * The isSelected argument is the state after the click has toggled it.
     */
    public interface ItemClickListener {
        /**
         * 标签点击回调
         * @param itemView 被点击的 item view
         * @param position 被点击标签位置
         * @param isSelected 当前标签是否被选中
         */
        void onItemClick(View itemView, int position, boolean isSelected);
    }

    private ItemClickListener clickListener;
    private ItemSelectVerifier selectVerifier;

    public MultiSelectLabelAdapter(@NonNull Context context, @NonNull ArrayList<String> words) {
        Object[] objArr = {context, words};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f483e2451bfdb1ca0a1ccadd006a4319", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f483e2451bfdb1ca0a1ccadd006a4319");
            return;
        }
        // Both callbacks start as null. Until a verifier is set, bound labels get only their text.
        this.clickListener = null;
        this.selectVerifier = null;
        this.context = context;
        this.words = words;
    }

    public final void setSelectVerifier(@NonNull ItemSelectVerifier selectVerifier) {
        this.selectVerifier = selectVerifier;
    }

    public final void setClickListener(@NonNull ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fa918bee2a39e162cc6255a3f0afcb5c", 4611686018427387904L)) {
            return (HotWordViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fa918bee2a39e162cc6255a3f0afcb5c");
        }
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).
                inflate(b.a(R.layout.item_food_label_hot_word), parent, false);
        return new HotWordViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
        Object[] objArr = {(HotWordViewHolder) holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5fa955de7f0ebcc241e0fd2295f14e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5fa955de7f0ebcc241e0fd2295f14e4");
            return;
        }
        // The cast holds because onCreateViewHolder creates only HotWordViewHolder instances.
        final HotWordViewHolder h = (HotWordViewHolder) holder;
        String word = getWord(position);
        // Covers both an empty label and an out-of-range position, for which getWord returns null.
        // The holder is cleared.
        if (TextUtils.isEmpty(word)) {
            LogUtils.log(TAG, "word empty!", new Object[0]);
            h.tvLabel.setText("");
            h.tvLabel.setSelected(false);
            h.tvLabel.setOnClickListener(null);
            return;
        }
        h.tvLabel.setText(word);
        // Without a verifier, this bind sets neither a selected state nor a click handler on the
        // label.
        if (selectVerifier == null) {
            LogUtils.log(TAG, "itemSelectVerifier == null!", new Object[0]);
        } else {
            // The selected state is taken from the verifier as it answers at bind time for this
            // position.
            h.tvLabel.setSelected(selectVerifier.isSelected(position));
            // A new handler is set on each bind, replacing the one left on a recycled holder.
            h.tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objArr = {v};
                    ChangeQuickRedirect changeQuickRedirect = redirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "930dea3b94f28ed25a9c81ca791f299c", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "930dea3b94f28ed25a9c81ca791f299c");
                        return;
                    }
                    // Both callbacks are read again at click time, so a click does nothing if
                    // either one is null by then.
                    if (selectVerifier == null || clickListener == null) {
                        return;
                    }
                    // The holder's current adapter position is used instead of the position
                    // captured at bind, so the click reports where the item is now.
                    int index = h.getAdapterPosition();
                    boolean isSelected = selectVerifier.isSelected(index);
                    // For example, if the verifier says position 2 is not selected, the view
                    // becomes selected and the listener gets (tvLabel, 2, true). The verifier
                    // reflects this only if the listener updates its source.
                    v.setSelected(!isSelected);
                    clickListener.onItemClick(h.tvLabel, index, !isSelected);
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f27c3175328243f7571456dc006d8917", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f27c3175328243f7571456dc006d8917")).intValue();
        }
        // The count follows the shared list's current size.
        return words.size();
    }

    private String getWord(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d81b4f615adb81c009772c26a3160e8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d81b4f615adb81c009772c26a3160e8");
        }
        // An out-of-range position returns null, which onBindViewHolder treats like an empty word.
        // For example, position 5 on a five-word list gives null.
        if (position < 0 || position >= words.size()) {
            return null;
        }
        return words.get(position);
    }

    /**
     * This is a non-static inner class. Its tvLabel field is filled by ButterKnife.bind when the
     * holder is constructed.
     */
    class HotWordViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect redirect;
        @BindView(R.id.tv_label)
        public TextView tvLabel;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
