/*
 * Shows one editable title row per display config bean, with a hint on the first three rows and a
 * length-range label built from the bean's wn_ll and wn_ul. While a row is edited, and again when
 * it loses focus, its text length is checked against those bounds. The holder then recolours its
 * label and underline, and optional callbacks receive the result. Each edit is also posted as a
 * title model to the LiveData of an activity-scoped view model. The text watcher is attached only
 * while the field has focus, so loading a bean's text during binding is not reported as an edit.
 */
package com.sankuai.meituan.retail.health.poster.online.adapter;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterTitleModel;
import com.sankuai.meituan.retail.health.poster.utils.viewmodel.RetailHealthPosterTitleViewModel;
import com.sankuai.meituan.retail.health.view.widget.EmojiFilter;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RetailHealthEditPosterTitleAdapter extends RecyclerView.Adapter<RetailHealthEditPosterTitleAdapter.EditViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The adapter's own list of beans, whose contents refreshItems replaces, so later changes to
     * the caller's list do not change the rows.
     */
    public List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> items;
    /**
     * Used to inflate rows, read resources and scope the view model that receives title edits.
     */
    public FragmentActivity activity;
    /**
     * May be null; every use below checks it first, and text changes still reach the view model
     * without it.
     */
    public OnTextChangeCallback textChangeCallback;
    public OnFocusChangeCallback focusChangeCallback;

    static {
        Paladin.record(-9091520651948401848L);
    }

    /**
     * Items always starts as a fresh ArrayList filled from the argument, so it is never the
     * caller's list; a null argument fails inside addAll.
     */
    public RetailHealthEditPosterTitleAdapter(FragmentActivity activity, List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> items) {
        if (PatchProxy.isSupport(new Object[]{activity, items}, this, changeQuickRedirect, false, "a57503e63d7ec9ca09e2c21a6b8bfebf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, items}, this, changeQuickRedirect, false, "a57503e63d7ec9ca09e2c21a6b8bfebf");
            return;
        }
        this.items = new ArrayList<>();
        this.activity = activity;
        refreshItems(items);
    }

    @NonNull
    @Override
    public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createEditViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final EditViewHolder holder, int position) {
        bindEditViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // As in the other methods, when PatchProxy has a redirect it supplies the result and the
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dcdbe908f72ed74e7ed840c744aff3d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dcdbe908f72ed74e7ed840c744aff3d")).intValue();
        }
        return items.size();
    }

    private void setTextChangeCallback(OnTextChangeCallback callback) {
        textChangeCallback = callback;
    }

    private void setFocusChangeCallback(OnFocusChangeCallback callback) {
        focusChangeCallback = callback;
    }


    /**
     * Replaces every row and redraws all of them, since no per-row difference is computed.
     */
    private void refreshItems(List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "85ff82f89e893d6f552a7f166f13a780", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "85ff82f89e893d6f552a7f166f13a780");
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    private EditViewHolder createEditViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "29b7c6e24a47c232f8222c8f2a481cac", 4611686018427387904L)) {
            return (EditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "29b7c6e24a47c232f8222c8f2a481cac");
        }
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // parent still supplies the layout params.
        return new EditViewHolder(LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_health_item_edit_poster_title), parent, false));
    }

    private void bindEditViewHolder(@NonNull EditViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "64221bddbdb12eecd25d684de64c0f71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "64221bddbdb12eecd25d684de64c0f71");
            return;
        }

        RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean item = items.get(position);
        // With a null bean the recycled row keeps the hint, text and listeners from its previous
        // binding.
        if (item == null) {
            return;
        }
        // Only positions 0, 1 and 2 set a hint; later rows keep whatever hint the layout or an
        // earlier binding left.
        if (position == 0) {
            holder.mItemEditText.setHint(activity.getResources().getString(R.string.retail_poster_title_hint));
        } else if (position == 1) {
            holder.mItemEditText.setHint(activity.getResources().getString(R.string.retail_poster_sub_title_hint));
        } else if (position == 2) {
            holder.mItemEditText.setHint(activity.getResources().getString(R.string.retail_poster_third_title_hint));
        }
        final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the position at the moment of the edit rather than the bound position, so
                // it stays correct after rows move.
                int lastPosition = holder.getAdapterPosition();
                String text = holder.mItemEditText.getText().toString();
                // Both bounds are inclusive: with wn_ll 2 and wn_ul 10, lengths 2 to 10 are valid,
                // while 1 or 11 is not.
                if (text.length() > item.wn_ul || text.length() < item.wn_ll) {
                    holder.setLimitHighlight(false);
                    if (textChangeCallback != null) {
                        textChangeCallback.onTextChange(text, false, lastPosition);
                    }

                } else {
                    holder.setLimitHighlight(true);
                    if (textChangeCallback != null) {
                        textChangeCallback.onTextChange(text, true, lastPosition);
                    }
                }
                // Posted for every edit, valid or not.
                notifyTitleChanged(text, lastPosition);
            }
        };
        // Detaches the previous binding's watcher from a recycled field so that the old bean's
        // bounds and position stop reacting to this row.
        if (holder.mTextWatcher != null) {
            holder.mItemEditText.removeTextChangedListener(holder.mTextWatcher);
        }
        holder.mTextWatcher = textWatcher;
        // Replaces any earlier focus listener. Losing focus detaches the watcher and checks the
        // final text, and gaining focus attaches it again.
        holder.mItemEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int currentPosition = holder.getAdapterPosition();
                if (!hasFocus) {
                    holder.mItemEditText.removeTextChangedListener(textWatcher);
                    String text = holder.mItemEditText.getText().toString();
                    if (text.length() > item.wn_ul || text.length() < item.wn_ll) {
                        holder.setLimitHighlight(false);
                        if (focusChangeCallback != null) {
                            focusChangeCallback.onFocusChange(false, currentPosition);
                        }
                    } else {
                        holder.setLimitHighlight(true);
                        if (focusChangeCallback != null) {
                            focusChangeCallback.onFocusChange(true, currentPosition);
                        }
                    }
                } else {
                    holder.mItemEditText.addTextChangedListener(textWatcher);
                }

            }
        });

        // Adds an EmojiFilter after the filters the field already has.
        holder.mItemEditText.setFilters(appendFilter(holder.mItemEditText.getFilters(), new EmojiFilter()));
        // Set before the watcher is attached below, so loading the bean's text neither fires the
        // callback nor posts to the view model.
        holder.mItemEditText.setText(item.cw);
        // Puts the cursor after the last character of the loaded text.
        holder.mItemEditText.setSelection(holder.mItemEditText.getText().length());
        // A row that is bound while it already has focus gets no focus-gained event, so the
        // watcher is attached here instead.
        if (holder.mItemEditText.hasFocus()) {
            holder.mItemEditText.addTextChangedListener(textWatcher);
        }

        // The label shows the allowed length range, formatted with wn_ll first and wn_ul second.
        holder.mItemLimitEditText.setText(TextResources.getFormattedString(R.string.retail_edit_txt_limit, Integer.valueOf(item.wn_ll), Integer.valueOf(item.wn_ul)));


    }

    /**
     * Builds a new model for each edit and sets it on the LiveData held by the activity's view
     * model, so observers in the same activity get the title and its adapter position. setValue
     * needs the main thread, which is where text watchers run.
     */
    private void notifyTitleChanged(String newTitle, int position) {
        if (PatchProxy.isSupport(new Object[]{newTitle, position}, this, changeQuickRedirect, false, "b9c610cadfee9e6bd690e3f2b3274396", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newTitle, position}, this, changeQuickRedirect, false, "b9c610cadfee9e6bd690e3f2b3274396");
            return;
        }
        RetailPosterTitleModel livedata = new RetailPosterTitleModel();
        livedata.mTitle = newTitle;
        livedata.mPosition = position;
        ViewModelProviders.of(activity).get(RetailHealthPosterTitleViewModel.class).titleLiveData.setValue(livedata);
    }

    /**
     * Returns a new array one slot longer with appendFilter last, so two filters in gives three
     * out, and a null source gives a one-element array. The source array itself is left unchanged.
     */
    private InputFilter[] appendFilter(InputFilter[] srcFilters, @NonNull InputFilter appendFilter) {
        if (PatchProxy.isSupport(new Object[]{srcFilters, appendFilter}, this, changeQuickRedirect, false, "ef519565b79fdf5cbfef56f320056927", 4611686018427387904L)) {
            return (InputFilter[]) PatchProxy.accessDispatch(new Object[]{srcFilters, appendFilter}, this, changeQuickRedirect, false, "ef519565b79fdf5cbfef56f320056927");
        }
        if (srcFilters == null) {
            return new InputFilter[]{appendFilter};
        }
        srcFilters = Arrays.copyOf(srcFilters, srcFilters.length + 1);
        srcFilters[srcFilters.length - 1] = appendFilter;
        return srcFilters;
    }


    /**
     * An inner class so that setLimitHighlight can read resources through the adapter's activity.
     * mTextWatcher holds the latest binding's watcher so the next bind can remove it.
     */
    public class EditViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.layout.retail_order_rg_item_logistics)
        public EditText mItemEditText;

        @BindView(R.layout.retail_order_rg_item_handle)
        public TextView mItemLimitEditText;

        @BindView(R.layout.retail_order_rg_item_layout_title)
        public View mItemEditLine;
        private SimpleTextWatcher mTextWatcher;

        public EditViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{RetailHealthEditPosterTitleAdapter.this, itemView}, this, changeQuickRedirect, false, "b29f9cc58b3edd3e07cbc04a43f02566", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailHealthEditPosterTitleAdapter.this, itemView}, this, changeQuickRedirect, false, "b29f9cc58b3edd3e07cbc04a43f02566");
                return;
            }
            // Fills the three view fields through the generated binding, and they stay null until
            // this runs.
            ButterKnife.bind(this, itemView);
        }

        /**
         * When valid is true, the label and underline get line colours. When it is false, both are
         * painted with retail_color_current_price to flag an out-of-range length.
         */
        public void setLimitHighlight(boolean valid) {
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c27702cc10636f6f9917c2bba64e368", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c27702cc10636f6f9917c2bba64e368");
                return;
            }
            if (valid) {
                mItemLimitEditText.setTextColor(activity.getResources().getColor(R.color.retail_color_stroke_line));
                mItemEditLine.setBackgroundResource(R.color.retail_food_line_divide);
            } else {
                mItemLimitEditText.setTextColor(activity.getResources().getColor(R.color.retail_color_current_price));
                mItemEditLine.setBackgroundResource(R.color.retail_color_current_price);
            }
        }
    }

    /**
     * Called after each edit of a focused field with the text, whether its length is within the
     * bean's bounds, and the row's adapter position.
     */
    public interface OnTextChangeCallback {
        void onTextChange(String text, boolean valid, int position);
    }

    /**
     * Called when a field loses focus, with the result of the final length check and the row's
     * adapter position.
     */
    public interface OnFocusChangeCallback {
        void onFocusChange(boolean valid, int position);
    }
}
