/*
 * Shows one editable title field per display config in a RecyclerView and checks each entry's
 * length against that config's lower and upper limits. Binding a row sets its hint, text and limit
 * label. It also sets a focus listener that attaches a text watcher when the field gains focus and
 * removes it when focus leaves. Each text change recolours the row, tells the optional text
 * listener and posts a title model with the row's position to a view model scoped to the activity.
 * When focus leaves, the row is recoloured and the focus listener is told instead.
 */
package com.sankuai.meituan.retail.poster.online.adapter;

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
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.model.RetailPosterTitleModel;
import com.sankuai.meituan.retail.poster.viewmodel.RetailPosterTitleViewModel;
import com.sankuai.meituan.retail.view.widget.EmojiInputFilter;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RetailEditPosterTitleAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentActivity activity;
    public TextChangeListener textChangeListener;
    public FocusChangeListener focusChangeListener;
    /**
     * This is the adapter's own copy of the configs, and its size is the item count.
     */
    public List<RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean> displayConfigs;

    public interface TextChangeListener {
        /**
         * isReady is true when the text length lies within the row's limits. position is the
         * adapter position at the moment of the change.
         */
        void onTextChange(String text, boolean isReady, int position);
    }

    public interface FocusChangeListener {
        /**
         * hasFocus here carries whether the text was valid when the field lost focus, not the
         * focus state itself. The listener is called only when focus leaves.
         */
        void onFocusChange(boolean hasFocus, int position);
    }
    static {
        Paladin.record(-6588891215137186123L);
    }

    public RetailEditPosterTitleAdapter(FragmentActivity activity, List<RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean> displayConfigs) {
        // If PatchProxy reports a redirect for this method, accessDispatch handles the call and
        // the body below is skipped. The same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{activity, displayConfigs}, this, changeQuickRedirect, false, "ab0f107b2c358301d6d192f6f490b699", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, displayConfigs}, this, changeQuickRedirect, false, "ab0f107b2c358301d6d192f6f490b699");
            return;
        }
        // The list must exist before setDisplayConfigs runs, because that method clears and
        // refills it.
        this.displayConfigs = new ArrayList<>();
        this.activity = activity;
        setDisplayConfigs(displayConfigs);
    }

    private void setDisplayConfigs(List<RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean> displayConfigs) {
        if (PatchProxy.isSupport(new Object[]{displayConfigs}, this, changeQuickRedirect, false, "bca7e5ebe9ee916e46c9bbb1c97ad5dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{displayConfigs}, this, changeQuickRedirect, false, "bca7e5ebe9ee916e46c9bbb1c97ad5dd");
        } else {
            // The entries are copied, so later changes to the caller's list do not reach the
            // adapter. A null list makes addAll throw NullPointerException.
            this.displayConfigs.clear();
            this.displayConfigs.addAll(displayConfigs);
            notifyDataSetChanged();
        }

    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "c91f2fc61e360683aa757659db719482", 4611686018427387904L)) {
            return (EditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "c91f2fc61e360683aa757659db719482");
        } else {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params; RecyclerView attaches the row itself.
            return new EditViewHolder(LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_item_edit_poster_title), parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final EditViewHolder editHolder = ((EditViewHolder) holder);
        if (PatchProxy.isSupport(new Object[]{editHolder, new Integer(position)}, this, changeQuickRedirect, false, "2a1509be318fb7bf22d9349e7a885bd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editHolder, new Integer(position)}, this, changeQuickRedirect, false, "2a1509be318fb7bf22d9349e7a885bd8");
            return;
        }
        final RetailShopPosterManagerTemplateVo.RetailDisplayConfigBean bean = displayConfigs.get(position);
        // A null config leaves the row as it was from its previous bind.
        if (bean == null) {
            return;
        }
        // Only the first three positions get a hint. For example, position 3 keeps the hint from
        // the layout or from a previous bind.
        if (position == 0) {
            editHolder.mItemEditText.setHint(activity.getResources().getString(R.string.retail_poster_title_hint));
        } else if (position == 1) {
            editHolder.mItemEditText.setHint(activity.getResources().getString(R.string.retail_poster_sub_title_hint));
        } else if (position == 2) {
            editHolder.mItemEditText.setHint(activity.getResources().getString(R.string.retail_poster_third_title_hint));
        }
        final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not captured at bind time, so
                // callbacks follow the row if it moves. RecyclerView returns NO_POSITION for a row
                // no longer in the adapter.
                int handlePosition = editHolder.getAdapterPosition();
                String text = editHolder.mItemEditText.getText().toString();
                // Both bounds are inclusive. With wn_ll 2 and wn_ul 10, "abc" (3 chars) is valid,
                // while empty text or 11 chars is not.
                if (text.length() <= bean.wn_ul && text.length() >= bean.wn_ll) {
                    editHolder.updateValidState(true);
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange(text, true, handlePosition);
                    }
                } else {
                    editHolder.updateValidState(false);
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange(text, false, handlePosition);
                    }
                }
                // A model is posted on every change, valid or not, so the view model always holds
                // the latest text.
                postTitleModel(text, handlePosition);
            }
        };
        // The watcher from this holder's earlier bind is detached before the new one is stored, so
        // a recycled row does not keep it.
        editHolder.mItemEditText.removeTextChangedListener(editHolder.mTextWatcher);
        editHolder.mTextWatcher = textWatcher;
        // The text watcher is only attached while the field has focus
        editHolder.mItemEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int hafdlePosition = editHolder.getAdapterPosition();
                // When focus leaves, the watcher is dropped and the text is checked once against
                // the same inclusive bounds. When focus returns, the watcher is attached again.
                if (!hasFocus) {
                    editHolder.mItemEditText.removeTextChangedListener(textWatcher);
                    String text = editHolder.mItemEditText.getText().toString();
                    if (text.length() <= bean.wn_ul && text.length() >= bean.wn_ll) {
                        editHolder.updateValidState(true);
                        if (focusChangeListener != null) {
                            focusChangeListener.onFocusChange(true, hafdlePosition);
                        }
                    } else {
                        editHolder.updateValidState(false);
                        if (focusChangeListener != null) {
                            focusChangeListener.onFocusChange(false, hafdlePosition);
                        }
                    }
                } else {
                    editHolder.mItemEditText.addTextChangedListener(textWatcher);
                }
            }
        });
        // The field keeps its existing filters, and the emoji filter is appended at the end.
        editHolder.mItemEditText.setFilters(appendFilter(editHolder.mItemEditText.getFilters(), new EmojiInputFilter()));
        // setText runs while no watcher from this bind is attached, so loading the stored text
        // posts no model and notifies no listener.
        editHolder.mItemEditText.setText(bean.cw);
        // Places the cursor after the loaded text.
        editHolder.mItemEditText.setSelection(editHolder.mItemEditText.getText().length());
        // A field that already has focus gets no focus-change event, so the watcher is attached
        // here instead.
        if (editHolder.mItemEditText.hasFocus()) {
            editHolder.mItemEditText.addTextChangedListener(textWatcher);
        }
        // Shows the lower and upper limits through a formatted string resource.
        editHolder.mItemLimitEditText.setText(TextResources.getFormattedString(R.string.retail_edit_txt_limit, bean.wn_ll, bean.wn_ul));
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2cd736e7cfcad27ea0cf6563275e1a4", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2cd736e7cfcad27ea0cf6563275e1a4");
        } else {
            return displayConfigs.size();
        }
    }

    private void postTitleModel(String text, int position) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(position)}, this, changeQuickRedirect, false, "d2823384dd3e4b6220f4e4546895b7b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(position)}, this, changeQuickRedirect, false, "d2823384dd3e4b6220f4e4546895b7b8");
        } else {
            RetailPosterTitleModel model = new RetailPosterTitleModel();
            model.mTitle = text;
            model.mPosition = position;
            // ViewModelProviders.of(activity) returns the same view model to every row of the
            // activity, so all rows share one LiveData and observers see only the latest model.
            // LiveData.setValue must be called on the main thread.
            ViewModelProviders.of(activity).get(RetailPosterTitleViewModel.class).modelLiveData.setValue(model);
        }
    }

    private InputFilter[] appendFilter(InputFilter[] originalFilters, @NonNull InputFilter filter) {
        if (PatchProxy.isSupport(new Object[]{originalFilters, filter}, this, changeQuickRedirect, false, "e857e3307817f5bbdd190950c8bdcf1e", 4611686018427387904L)) {
            return (InputFilter[]) PatchProxy.accessDispatch(new Object[]{originalFilters, filter}, this, changeQuickRedirect, false, "e857e3307817f5bbdd190950c8bdcf1e");
        } else {
            InputFilter[] newFilters;
            // Null counts as no filters, so the result holds only the new filter. Otherwise the
            // array is copied one slot longer: for example, two filters become three, with the new
            // one last.
            if (originalFilters == null) {
                newFilters = new InputFilter[] { filter };
            } else {
                newFilters = Arrays.copyOf(originalFilters, originalFilters.length + 1);
                newFilters[newFilters.length - 1] = filter;
            }
            return newFilters;
        }
    }

    private void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    private void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * Holds one row; ButterKnife.bind in the constructor fills its views.
     */
    public class EditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.item_edit_txt)
        public EditText mItemEditText;
        @BindView(R.id.item_edit_limit)
        public TextView mItemLimitEditText;
        @BindView(R.id.item_edit_line)
        public View mItemEditLine;
        /**
         * The watcher from the latest bind, kept so the next bind can detach it.
         */
        private SimpleTextWatcher mTextWatcher;

        public EditViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{RetailEditPosterTitleAdapter.this, itemView}, this, changeQuickRedirect, false, "18d6684fd9c92122a053fa24d4ff850d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailEditPosterTitleAdapter.this, itemView}, this, changeQuickRedirect, false, "18d6684fd9c92122a053fa24d4ff850d");
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /**
         * A valid row gets neutral colours for the limit label and the underline. An invalid row
         * gets the current-price colour on both.
         */
        public final void updateValidState(boolean isValid) {
            if (PatchProxy.isSupport(new Object[]{isValid ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "59fd0de2ece639a5ff7867fba78f6c92", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{isValid ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "59fd0de2ece639a5ff7867fba78f6c92");
                return;
            }
            if (isValid) {
                mItemLimitEditText.setTextColor(activity.getResources().getColor(R.color.retail_color_stroke_line));
                mItemEditLine.setBackgroundResource(R.color.retail_food_line_divide);
            } else {
                mItemLimitEditText.setTextColor(activity.getResources().getColor(R.color.retail_color_current_price));
                mItemEditLine.setBackgroundResource(R.color.retail_color_current_price);
            }
        }
    }

}
