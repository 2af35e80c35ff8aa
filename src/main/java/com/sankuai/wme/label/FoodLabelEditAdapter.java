/*
 * Shows one row per label key in a RecyclerView: the key's labelName as the title, and either its
 * chosen values or an add prompt as the content. Rows come from a private copy of the key list,
 * which updateData replaces wholesale. Values are read at bind time from a FoodLabelEditViewModel
 * obtained from the hosting activity, so a row shows new values only after it is rebound, for
 * example after updateData. A tap is resolved back to a key through the holder's current position
 * and then passed to the ItemClickListener given to setListener.
 */
package com.sankuai.wme.label;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * 设置标签 adapter
 */
public final class FoodLabelEditAdapter extends RecyclerView.Adapter<FoodLabelEditAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "FoodLabelEditAdapter";
    @NonNull
    private ArrayList<FoodLabelKeyInfo> keyInfos;
    @NonNull
    private FoodLabelEditViewModel viewModel;

    /**
     * Text colour for chosen values; hintColor is the colour for the add prompt. Both are read
     * once, in the constructor.
     */
    private int valueColor;
    private int hintColor;
    /**
     * May stay null, in which case row taps are ignored.
     */
    private FoodLabelEditAdapter.ItemClickListener listener;

    static {
        com.meituan.android.paladin.b.a("8a33ad22af2980fb5ef49e11eef77bd6");
    }

    public interface ItemClickListener {
        void onItemClick(int position, FoodLabelKeyInfo keyInfo);
    }

    public FoodLabelEditAdapter(FragmentActivity activity, @NonNull final ArrayList<FoodLabelKeyInfo> keyInfos) {
        // As in every patched method here, a redirect reported by PatchProxy.isSupport replaces
        // the body. Here that leaves keyInfos and viewModel unset.
        if (PatchProxy.isSupport(new Object[]{activity, keyInfos}, this, changeQuickRedirect, false, "b7de648c91bd419dfe567cdddf9b7146", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, keyInfos}, this, changeQuickRedirect, false, "b7de648c91bd419dfe567cdddf9b7146");
            return;
        }
        // The caller's list is copied rather than kept. The colours are resolved here so that
        // binding does not touch resources.
        this.keyInfos = new ArrayList<>();
        viewModel =FoodLabelEditViewModel.ofFragmentActivity(activity);
        this.keyInfos.addAll(keyInfos);
        this.valueColor = activity.getResources().getColor(R.color.gray_36394D);
        this.hintColor = activity.getResources().getColor(R.color.gray_91949E);
    }
    
    /**
     * 设置item点击监听
     *
     * @param listener 监听
     */
    public final void setListener(final ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows, and a null list empties the adapter. notifyDataSetChanged rebinds every
     * visible row, which also refreshes the values read from the view model.
     */
    public final void updateData(@Nullable final ArrayList<FoodLabelKeyInfo> keyInfos) {
        if (PatchProxy.isSupport(new Object[]{keyInfos}, this, changeQuickRedirect, false, "fa3a2f80bf633e736d500054684016a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyInfos}, this, changeQuickRedirect, false, "fa3a2f80bf633e736d500054684016a5");
            return;
        }
        this.keyInfos.clear();
        if (keyInfos != null) {
            this.keyInfos.addAll(keyInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    private ViewHolder inflateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Inflates the row without attaching it to parent, because RecyclerView attaches it
        // itself. The ViewHolder constructor binds its two TextViews.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "01c8c025fa5cc0d596772551c13941e1", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "01c8c025fa5cc0d596772551c13941e1") :
                new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.item_food_label_form), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    private void bindItem(@NonNull final ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "f5632ac0c9e29222025903b050b8e694", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "f5632ac0c9e29222025903b050b8e694");
            return;
        }
        final FoodLabelKeyInfo keyInfo = getItem(position);
        // getItem returns null for an out-of-range position. Then only the title is blanked, and
        // the content and click listener are left as the recycled holder had them.
        if (null == keyInfo) {
            holder.tvTitle.setText("");
            return;
        }
        // A null or empty result from getValue leads to the add prompt below rather than to
        // bindValues.
        final ArrayList<FoodLabelValueInfo> labelValueInfos = viewModel.getLabelValues(keyInfo).getValue();
        holder.tvTitle.setText(keyInfo.labelName);
        // A new listener is set on every bind. It re-reads the position from the holder at click
        // time instead of using the bound position, because rows may have moved since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8530685b998777bb0c129877b7db229f", 4611686018427387906L))
                {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8530685b998777bb0c129877b7db229f");
                    return;
                }
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
                // current position. getItem maps that to null, so the click is logged and dropped.
                int position = holder.getAdapterPosition();
                FoodLabelKeyInfo keyInfo = getItem(position);
                if (keyInfo == null) {
                    LogUtils.log(TAG, "getItemData == null at position : " + position);
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(position, keyInfo);
                }
            }
        });
        if (labelValueInfos == null || labelValueInfos.isEmpty()) {
            showAddAction(holder);
        } else {
            // The input type picks the separator. RADIO and RADIO_INPUT join the values as a path,
            // for example [A, B] gives "A > B". MULTI and RADIO_APPENDABLE list them, giving
            // "A，B". Any other type is logged and falls back to the path form.
            final FoodLabelInputType inputType = FoodLabelInputType.fromType(keyInfo.inputType);
            switch (inputType) {
                case RADIO:
                case RADIO_INPUT:
                    bindValues(holder, labelValueInfos, " > ");
                    break;
                case MULTI:
                case RADIO_APPENDABLE:
                    bindValues(holder, labelValueInfos, "，");
                    break;
                default:
                    LogUtils.log(TAG, "Bind ViewHolder Failed! inputType.name = " + inputType.getName() + " is deprecated");
                    bindValues(holder, labelValueInfos, " > ");
                    break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f25e015c48111dfc48d0956387e974e7", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f25e015c48111dfc48d0956387e974e7")).intValue() : keyInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_content)
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Joins each value's text in list order with the separator, for example ["Spicy", "Hot"] with
     * "，" gives "Spicy，Hot". Bold and valueColor are set on every call because a recycled holder
     * may last have shown the add prompt.
     */
    private void bindValues(@NonNull final ViewHolder holder, @NonNull final ArrayList<FoodLabelValueInfo> valueInfos, final String separator) {
        if (PatchProxy.isSupport(new Object[]{holder, valueInfos, separator}, this, changeQuickRedirect, false, "22c9363f41c6750ef9749c935afadbd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, valueInfos, separator}, this, changeQuickRedirect, false, "22c9363f41c6750ef9749c935afadbd8");
            return;
        }
        final ArrayList<String> values = new ArrayList<>(valueInfos.size());
        for (FoodLabelValueInfo valueInfo : valueInfos) {
            values.add(valueInfo.value);
        }
        holder.tvContent.setText(TextUtils.join(separator, values));
        holder.tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        holder.tvContent.setTextColor(valueColor);
    }

    /**
     * Counterpart of bindValues. It resets the text, the hint colour and a normal typeface, so
     * bold styling from a recycled row does not carry over.
     */
    private void showAddAction(@NonNull final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "8de4bee74a1bcd0bbe1478cbe1ae9d50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "8de4bee74a1bcd0bbe1478cbe1ae9d50");
            return;
        }
        holder.tvContent.setText(R.string.food_label_action_add);
        holder.tvContent.setTextColor(hintColor);
        holder.tvContent.setTypeface(Typeface.DEFAULT);
    }

    @Nullable
    private FoodLabelKeyInfo getItem(final int position) {
        // The bounds check turns every out-of-range index, including -1 from getAdapterPosition,
        // into null instead of an exception. For example, with 3 keys, positions 0 to 2 resolve
        // and 3 gives null.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c326dabf77401bbf1acef694fd6e31bb", 4611686018427387904L) ? (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c326dabf77401bbf1acef694fd6e31bb") :
                (position < 0 || position >= keyInfos.size()) ? null : keyInfos.get(position);
    }
}
