/*
 * Shows one editable text field per poster display config in a RecyclerView and reports whether
 * each entry's length falls within that config's bounds. setItems copies the configs into the
 * adapter's own list, which getItemCount and binding read. Each bind fills a row's field, limit
 * label and underline from its config. While a field has focus, a per-bind text watcher passes
 * every edit to the TextChangeListener. When focus leaves, the row restyles itself and tells the
 * FocusChangeListener the result. Both listeners are optional and are read when an event fires, so
 * they may be set before or after items.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.content.Context;
import android.support.annotation.NonNull;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.widget.TextInputFilter;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditPosterTitleAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter-owned copy of the configs, indexed by adapter position during binding, so its size
     * is the row count.
     */
    private List<ShopPosterManagerTemplateVo.DisplayConfigBean> displayConfigs;

    private Context context;

    /**
     * Optional. While null, edits are still checked but nothing is reported.
     */
    private TextChangeListener textChangeListener;

    /**
     * Optional. While null, focus loss still restyles the row but reports nothing.
     */
    private FocusChangeListener focusChangeListener;

    public EditPosterTitleAdapter(Context context) {
        // If PatchProxy dispatches this call, the normal setup is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "496a672e6b32d1def292bb396e4b9126", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "496a672e6b32d1def292bb396e4b9126", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.displayConfigs = new ArrayList<>();
            this.context = context;
        }
    }

    public final void setItems(List<ShopPosterManagerTemplateVo.DisplayConfigBean> displayConfigs) {
        if (PatchProxy.isSupport(new Object[]{displayConfigs}, this, changeQuickRedirect, false, "29b3524d2f536b754dfa78ce24f4bc8d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{displayConfigs}, this, changeQuickRedirect, false, "29b3524d2f536b754dfa78ce24f4bc8d", new Class[]{List.class}, Void.TYPE);

        } else {
            // Clearing and refilling, instead of keeping the caller's list, means later changes to
            // that list don't reach the adapter until setItems runs again. A null argument makes
            // addAll throw.
            this.displayConfigs.clear();
            this.displayConfigs.addAll(displayConfigs);
            // Rebinds every row, which reinstalls the watchers and focus listeners for the new
            // configs.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "d745b215af2253557396bffb3b3031f8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class)) {
            return (EditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "d745b215af2253557396bffb3b3031f8", new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class);
        } else {
            // viewType is not used; every row gets the same layout.
            return createEditViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "545993d7d2ed846c93f8aa1bab8f484d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "545993d7d2ed846c93f8aa1bab8f484d", new Class[0], Integer.TYPE)).intValue();
        } else {
            int size = displayConfigs.size();

            return size;
        }
    }


    @NonNull
    private EditViewHolder createEditViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "d745b215af2253557396bffb3b3031f8", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class)) {
            return (EditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "d745b215af2253557396bffb3b3031f8", new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class);
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new EditViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_poster_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "8fd7e3c1c4a9115df17bbbdfc3113028", 4611686018427387904L, new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "8fd7e3c1c4a9115df17bbbdfc3113028", new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast holds because createEditViewHolder is where this adapter's holders come
            // from.
            bindEditViewHolder((EditViewHolder) holder, position);
        }
    }

    private void bindEditViewHolder(@NonNull final EditViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "8fd7e3c1c4a9115df17bbbdfc3113028", 4611686018427387904L, new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "8fd7e3c1c4a9115df17bbbdfc3113028", new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // get throws for a position outside the list. A null entry leaves the row's views and
        // listeners as they were.
        final ShopPosterManagerTemplateVo.DisplayConfigBean bean = this.displayConfigs.get(position);
        if (bean != null) {
            // Adds a TextInputFilter after whatever filters the field already carries.
            holder.mItemEditTxt.setFilters(appendFilter(holder.mItemEditTxt.getFilters(), new TextInputFilter()));
            // Detaches the watcher from this holder's previous bind first. Otherwise the setText
            // below and later edits of this recycled row would report against the old position and
            // config.
            holder.mItemEditTxt.removeTextChangedListener(holder.boundTextWatcher);
            holder.mItemEditTxt.setText(bean.cw);
            // Moves the cursor to the end of the new text.
            holder.mItemEditTxt.setSelection(holder.mItemEditTxt.getText().length());
            // The label is built from the config's lower and upper length bounds.
            holder.mItemEditLimit.setText(TextFormatUtils.getString(R.string.edit_txt_limit, Integer.valueOf(bean.wn_ll), Integer.valueOf(bean.wn_ul)));
            // The starting style comes from isCompliance alone, not from measuring the text; true
            // selects the error colours.
            if (bean.isCompliance) {
                holder.updateLimitStyle(true);
            } else {
                holder.updateLimitStyle(false);
            }
            // Reports validity on every edit, but only while the field has focus. This watcher is
            // attached and detached by the focus listener below, or attached below if the field
            // already has focus.
            final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "2ab3c4830d0ec99183d7bf1b08da0af8", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "2ab3c4830d0ec99183d7bf1b08da0af8", new Class[]{Editable.class}, Void.TYPE);
                    } else {
                        String text = holder.mItemEditTxt.getText().toString();
                        // Bounds are inclusive. With wn_ll 2 and wn_ul 10, a 3-character text
                        // reports isError false, while 1 or 11 characters report true.
                        if (text.length() > bean.wn_ul || text.length() < bean.wn_ll) {
                            if (textChangeListener != null) {
                                textChangeListener.onTextChange(text, true, position);
                            }
                        } else {
                            if (textChangeListener != null) {
                                textChangeListener.onTextChange(text, false, position);
                            }
                        }
                    }
                }
            };
            // Stored so the next bind of this holder can remove it before changing the text.
            holder.boundTextWatcher = textWatcher;
            // Covers a row rebound while its field keeps focus, since no focus change will arrive
            // to attach the watcher.
            if (holder.mItemEditTxt.hasFocus()) {
                holder.mItemEditTxt.addTextChangedListener(textWatcher);
            }
            // Because the watcher is added only while the field has focus, the setText above and
            // any other change made while unfocused never reach textChangeListener.
            holder.mItemEditTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "48fecdd1329018ea7e192489a61900c3", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "48fecdd1329018ea7e192489a61900c3", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else if (!hasFocus) {
                        // Stops reporting keystrokes once focus is gone, then checks the final
                        // text once against the same inclusive bounds.
                        holder.mItemEditTxt.removeTextChangedListener(textWatcher);
                        String text = holder.mItemEditTxt.getText().toString();
                        if (text.length() > bean.wn_ul || text.length() < bean.wn_ll) {
                            // Unlike the text watcher, this path also recolours the label and
                            // underline.
                            holder.updateLimitStyle(true);
                            if (focusChangeListener != null) {
                                focusChangeListener.onFocusChange(true, position);
                            }
                        } else {
                            holder.updateLimitStyle(false);
                            if (focusChangeListener != null) {
                                focusChangeListener.onFocusChange(false, position);
                            }
                        }
                    } else {
                        // Regaining focus re-attaches the watcher that was removed on the last
                        // focus loss.
                        holder.mItemEditTxt.addTextChangedListener(textWatcher);
                    }
                }
            });
        }
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(com.sankuai.wme.setting.R.id.txt_restaurant_rate_query)
        public EditText mItemEditTxt;

        @BindView(com.sankuai.meituan.shell.R.id.ll_restaurant_rate_query_divider)
        public TextView mItemEditLimit;
        @BindView(com.sankuai.meituan.shell.R.id.ll_restaurant_qualification)
        public View mItemEditLine;
        /**
         * Watcher installed by the latest bind. Only the next bind reads it, to detach it.
         */
        private SimpleTextWatcher boundTextWatcher;


        public EditViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{EditPosterTitleAdapter.this, itemView}, this, changeQuickRedirect, false, "524110cfed9058f3e155231c3116d0e1", 6917529027641081856L, new Class[]{EditPosterTitleAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{EditPosterTitleAdapter.this, itemView}, this, changeQuickRedirect, false, "524110cfed9058f3e155231c3116d0e1", new Class[]{EditPosterTitleAdapter.class, View.class}, Void.TYPE);
            } else {
                // Fills the @BindView fields from itemView.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * The error style paints both the limit label and the underline in color_current_price.
         * The normal style uses color_stroke_line for the label and food_line_divide for the line.
         */
        public final void updateLimitStyle(boolean isError) {
            if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f8a4575eabbab68f37d0aa9f951d5621", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f8a4575eabbab68f37d0aa9f951d5621", new Class[]{Boolean.TYPE}, Void.TYPE);

            } else {
                if (isError) {
                    mItemEditLimit.setTextColor(context.getResources().getColor(R.color.color_current_price));
                    mItemEditLine.setBackgroundResource(R.color.color_current_price);
                } else {
                    mItemEditLimit.setTextColor(context.getResources().getColor(R.color.color_stroke_line));
                    mItemEditLine.setBackgroundResource(R.color.food_line_divide);
                }
            }
        }
    }

    /**
     * Returns an array holding the existing filters followed by the new one. A null input yields a
     * one-element array.
     */
    private InputFilter[] appendFilter(InputFilter[] filters, @NonNull InputFilter filter) {
        if (PatchProxy.isSupport(new Object[]{filters, filter}, this, changeQuickRedirect, false, "c7e7df98689e7ebc71458f6c8e26e47a", 4611686018427387904L, new Class[]{InputFilter[].class, InputFilter.class}, InputFilter[].class)) {
            return (InputFilter[]) PatchProxy.accessDispatch(new Object[]{filters, filter}, this, changeQuickRedirect, false, "c7e7df98689e7ebc71458f6c8e26e47a", new Class[]{InputFilter[].class, InputFilter.class}, InputFilter[].class);
        } else if (filters == null) {
            return new InputFilter[]{filter};
        }
        // Copies into an array one slot longer and leaves the input array untouched. For example,
        // two existing filters give a length-3 array with the new filter at index 2.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = filter;
        return filters;
    }

    public interface TextChangeListener {
        /**
         * isError is true when the text length is below wn_ll or above wn_ul. position is the
         * adapter position captured at bind time.
         */
        void onTextChange(String text, boolean isError, int position);
    }

    public interface FocusChangeListener {
        /**
         * Called once each time a bound field loses focus, with isError meaning the same as in
         * TextChangeListener.
         */
        void onFocusChange(boolean hasFoucs, int position);
    }

    public final void setTextChangeListener(TextChangeListener textChangeListener) {
        // Takes effect for edits made after this call, including on rows already bound.
        this.textChangeListener = textChangeListener;
    }

    public final void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }
}
