/*
 * Shows one row per food label key, with the key's name as the title, its chosen values as labels
 * in a flow layout, and an action text. The constructor copies the keys, gets the shared
 * FoodLabelEditViewModel for the activity, and computes label spacing, text size and colour once.
 * Each bind reads the current values for its key from the view model and draws them either as one
 * label per value or as a single joined label, depending on the key's input type. A row tap passes
 * its position and key to the ItemClickListener, and replaceItems swaps the whole list and redraws
 * every row.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public final class FoodLabelEditAdapter extends RecyclerView.Adapter {

    private static final String TAG = "FoodLabelEditAdapter";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private copy of the keys; it is never null, so size and index checks can use it directly.
     */
    @NonNull
    private ArrayList<FoodLabelKeyInfo> items;
    /**
     * Pixel sizes computed once in the constructor and applied to every label view built by
     * createLabelView.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private int textSize;
    private int textColor;

    private ItemClickListener listener;
    private FragmentActivity activity;

    /**
     * Shared with other code that obtains it from the same activity; it is the source of the
     * selected values shown in each row.
     */
    @NonNull
    private FoodLabelEditViewModel viewModel;

    public FoodLabelEditAdapter(FragmentActivity activity, @NonNull ArrayList<FoodLabelKeyInfo> items) {
        if (PatchProxy.isSupport(new Object[]{activity, items}, this, changeQuickRedirect, false, "e6fd0e630505b2605f366c1e5a822f2e", 6917529027641081856L, new Class[]{FragmentActivity.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, items}, this, changeQuickRedirect, false, "e6fd0e630505b2605f366c1e5a822f2e", new Class[]{FragmentActivity.class, ArrayList.class}, Void.TYPE);
            return;
        }
        // The caller's list is copied, not kept, so later changes to it do not reach the adapter
        // without replaceItems.
        this.items = new ArrayList<>();
        this.activity = activity;
        viewModel = FoodLabelEditViewModel.obtain(activity);
        this.items.addAll(items);
        // Margins are given in dp and turned into pixels for the device density, for example 6 dp
        // becomes 18 px at a density of 3.
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, activity.getResources().getDisplayMetrics());
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, activity.getResources().getDisplayMetrics());
        textSize = activity.getResources().getDimensionPixelSize(R.dimen.food_label_flow_item_text_size);
        textColor = activity.getResources().getColor(R.color.food_label_flow_item_text_color);
    }

    /**
     * Inflates item_food_label_form without attaching it to the parent, as RecyclerView requires;
     * the ViewHolder constructor then binds its views.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Exist.record(Exist.probe() ? 1 : 0);
        RecyclerView.ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "f324f0fb00ee9079cdc4d9fd2a3f9736", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            viewHolder = (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "f324f0fb00ee9079cdc4d9fd2a3f9736", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_label_form, parent, false);
            viewHolder = new FoodLabelEditAdapter.ViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * The cast holds because onCreateViewHolder only builds this adapter's ViewHolder type.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Exist.record(Exist.probe() ? 1 : 0);
        bindViewHolder((ViewHolder) holder, position);
    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter. notifyDataSetChanged redraws all rows, because no per-item
     * change is worked out.
     */
    public final void replaceItems(@Nullable ArrayList<FoodLabelKeyInfo> keys) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{keys}, this, changeQuickRedirect, false, "aaea166f1f74e27123178f210470dfc8", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keys}, this, changeQuickRedirect, false, "aaea166f1f74e27123178f210470dfc8", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }

        items.clear();
        if (keys != null) {
            items.addAll(keys);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a holder the same way as onCreateViewHolder, including the same patch dispatch, but
     * is typed as this adapter's ViewHolder.
     */
    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Exist.record(Exist.probe() ? 1 : 0);
        ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "f324f0fb00ee9079cdc4d9fd2a3f9736", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            viewHolder = (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "f324f0fb00ee9079cdc4d9fd2a3f9736", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_label_form, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Fills a possibly recycled row from the key at position; every view it touches is reset or
     * set again, so nothing from an earlier key is left behind.
     */
    private void bindViewHolder(@NonNull final ViewHolder holder, int position) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9688a2c759188ed68e7a0e38958baf58", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9688a2c759188ed68e7a0e38958baf58", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        FoodLabelKeyInfo item = getItem(position);
        // Labels from the row's earlier use are removed first, because the helpers below only add
        // views.
        holder.flowSelectedLabels.removeAllViews();
        // An out-of-range position gives a null key; the row is then left with an empty title and
        // no labels.
        if (item == null) {
            holder.tvTitle.setText("");
        } else {
            // Reads the current value of the view model's data for this key; a null or empty list
            // means nothing is chosen yet.
            ArrayList<FoodLabelValueInfo> values = viewModel.getLabelValues(item).getValue();
            holder.tvTitle.setText(item.labelName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                /**
                 * 处理点击View的事件
                 *
                 * @param view 事件源
                 */
                @Override
                public final void onClick(View view) {
                    Exist.record(Exist.probe() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c7f2a67084e15b6104e6c430846eb3aa", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c7f2a67084e15b6104e6c430846eb3aa", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The position is read at tap time, not captured at bind time, so a row that
                    // has moved since binding still reports its current index; a holder that is no
                    // longer in the list gives a position that getItem maps to null.
                    final int itemPosition = holder.getAdapterPosition();
                    final FoodLabelKeyInfo itemData = getItem(itemPosition);
                    if (itemData == null) {
                        LogUtils.log(TAG, "getItemData == null at position : " + itemPosition);
                    } else if (listener != null) {
                        listener.onItemClick(itemPosition, itemData);
                    }
                }
            });
            // With no chosen values, the action text shows the add prompt and the flow layout
            // stays empty.
            if (values == null || values.isEmpty()) {
                holder.tvAction.setText(R.string.food_label_action_add);
            } else {
                // The action text is cleared when values exist, so a recycled row does not keep
                // the add prompt.
                holder.tvAction.setText("");
                FoodLabelInputType inputType = FoodLabelInputType.fromType(item.inputType);
                // Multi-choice and appendable single-choice keys show one chip per value; plain
                // and input single-choice keys show one joined label.
                switch (inputType) {
                    case MULTI:
                    case RADIO_APPENDABLE:
                        addLabelChips(holder.flowSelectedLabels, values);
                        break;
                    case RADIO:
                    case RADIO_INPUT:
                        addJoinedLabel(holder.flowSelectedLabels, values);
                        break;
                    // Any other input type is logged and drawn as a joined label, so the row still
                    // shows its values.
                    default:
                        LogUtils.log(TAG, "Bind ViewHolder Failed! inputType.name = " + inputType.getName() + " is deprecated");
                        addJoinedLabel(holder.flowSelectedLabels, values);
                        break;
                }
                //将已有中的值显示出现
            }
        }
    }

    //单选的标签用 > 符号串联起来
    private void addJoinedLabel(@NonNull FlowLayout flowLayout, @NonNull ArrayList<FoodLabelValueInfo> values) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{flowLayout, values}, this, changeQuickRedirect, false, "a4d9eaa5b8268f09b151f84674f9f3b3", 4611686018427387904L, new Class[]{FlowLayout.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flowLayout, values}, this, changeQuickRedirect, false, "a4d9eaa5b8268f09b151f84674f9f3b3", new Class[]{FlowLayout.class, ArrayList.class}, Void.TYPE);
            return;
        }
        // For values "Spicy" and "Mild" this builds the one label "Spicy > Mild"; a single value
        // shows alone, with no separator.
        List<String> valueStrings = new ArrayList<>(values.size());
        for (FoodLabelValueInfo value :
                values) {
            valueStrings.add(value.value);
        }
        LabelStyle view = createLabelView(TextUtils.join(" > ", valueStrings));
        flowLayout.addView(LabelViewFactory.createTextView(activity, view));
    }

    /**
     * Builds the style for one label with the shared text size, colour, gray background and the
     * dp-based margins from the constructor.
     */
    private LabelStyle createLabelView(String string) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "ea57dff906f429552cc5da697eab0023", 4611686018427387904L, new Class[]{String.class}, LabelStyle.class)) {
            return (LabelStyle) PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "ea57dff906f429552cc5da697eab0023", new Class[]{String.class}, LabelStyle.class);
        }
        LabelStyle.Builder flowItemBuilder = new LabelStyle.Builder(activity);
        flowItemBuilder.text = string;
        flowItemBuilder.textColorRes = textColor;
        flowItemBuilder.textSize = textSize;
        flowItemBuilder.backgroundRes = R.drawable.bg_rect_gray_food_label;
        flowItemBuilder.marginHorizontal = horizontalSpacing;
        flowItemBuilder.marginVertical = verticalSpacing;
        return flowItemBuilder.build();
    }

    //直接用，没有标签的，chips类型
    private void addLabelChips(@NonNull FlowLayout flowLayout, @NonNull ArrayList<FoodLabelValueInfo> values) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{flowLayout, values}, this, changeQuickRedirect, false, "45860e5d1d2ff21e691800bfdad9753c", 4611686018427387904L, new Class[]{FlowLayout.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flowLayout, values}, this, changeQuickRedirect, false, "45860e5d1d2ff21e691800bfdad9753c", new Class[]{FlowLayout.class, ArrayList.class}, Void.TYPE);
            return;
        }

        for (FoodLabelValueInfo value :
                values) {
            LabelStyle item = createLabelView(value.value);
            flowLayout.addView(LabelViewFactory.createTextView(activity, item));
        }

    }

    /**
     * 返回列表项的数量
     *
     * @return 列表项目数量
     */
    @Override
    public final int getItemCount() {
        Exist.record(Exist.probe() ? 1 : 0);
        // When no patch handles the call, the count is the size of the local key list.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae90fb32e27bf94a05c4b565b58ac469", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae90fb32e27bf94a05c4b565b58ac469", new Class[0], Integer.TYPE)).intValue() : items.size();
    }

    /**
     * Returns null instead of throwing for any index outside 0 to size minus one, which covers the
     * position a holder reports once it has left the list.
     */
    private FoodLabelKeyInfo getItem(int position) {
        Exist.record(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "600852273f67fa6686d839423fd25158", 4611686018427387904L, new Class[]{Integer.TYPE}, FoodLabelKeyInfo.class)) {
            return (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "600852273f67fa6686d839423fd25158", new Class[]{Integer.TYPE}, FoodLabelKeyInfo.class);
        }
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Called on a row tap with the holder's current position and its key; it is never called when
     * that key is null.
     */
    public interface ItemClickListener {
        void onItemClick(int position, FoodLabelKeyInfo item);
    }

    /**
     * Holds the row's title, the flow layout for the value labels, and the action text, which the
     * generated ViewBinding fills in from the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.flow_selected_labels)
        public FlowLayout flowSelectedLabels;
        @BindView(R.id.tv_action)
        public TextView tvAction;

        public ViewHolder(View view) {
            super(view);
            // Binding here, once per holder, means the views are looked up only when a row is
            // created, not on every bind.
            ButterKnife.bind(this, view);
        }
    }
}
