/*
 * RecyclerView adapter that shows one editable title field per display config. Each row also has a
 * label stating its allowed length range and an underline whose colour flags an out-of-range
 * title. replaceItems copies configs into the adapter's own list; binding fills a recycled holder
 * with the config's trimmed cw text, appends an input filter, and wires a text watcher and focus
 * listener built for that position. Those callback classes read the adapter's listeners and
 * context through the static accessors. They report length checks to the TextChangeListener while
 * the field has focus and to the FocusChangeListener when it loses focus.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.wme.decoration.widget.TextInputFilter;
import com.sankuai.wme.utils.text.StringResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class EditSignboardTitleAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect adapterRedirect;
    /**
     * Adapter-owned list; replaceItems refills it instead of keeping the caller's list, so later
     * changes to that list do not reach the adapter.
     */
    private List<SignboardTemplateVo.DisplayConfigBean> displayConfigs;
    private Context context;
    /**
     * Both listeners are optional and every callback site checks for null; with none set, focus
     * loss still recolours the row but nothing is reported.
     */
    private FocusChangeListener focusChangeListener;
    private TextChangeListener textChangeListener;

    /**
     * The context is kept for inflating rows and for resolving colours in
     * EditViewHolder.setCompliance.
     */
    public EditSignboardTitleAdapter(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, this, adapterRedirect, false, "67ca86a4d3a2944e2eab1cbc0d452c9b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, adapterRedirect, false, "67ca86a4d3a2944e2eab1cbc0d452c9b", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.displayConfigs = new ArrayList();
            this.context = context;
        }
    }

    /**
     * Static accessors let the separate watcher, focus-listener and holder classes read the
     * private listener and context fields.
     */
    public static TextChangeListener getTextChangeListener(EditSignboardTitleAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.textChangeListener;
    }

    public static FocusChangeListener getFocusChangeListener(EditSignboardTitleAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.focusChangeListener;
    }

    public static Context getContext(EditSignboardTitleAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.context;
    }

    /**
     * Replaces the whole data set and redraws all rows through notifyDataSetChanged; passing null
     * makes addAll throw after the list has already been cleared.
     */
    public final void replaceItems(List<SignboardTemplateVo.DisplayConfigBean> displayConfigBeans) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{displayConfigBeans}, this, adapterRedirect, false, "b539cbb05698307b8d0e7ad66b5878de", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{displayConfigBeans}, this, adapterRedirect, false, "b539cbb05698307b8d0e7ad66b5878de", new Class[]{List.class}, Void.TYPE);
        } else {
            this.displayConfigs.clear();
            this.displayConfigs.addAll(displayConfigBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, adapterRedirect, false, "5a9883b64142066e5975481497566f36", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class)) {
            return (EditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, adapterRedirect, false, "5a9883b64142066e5975481497566f36", new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class);
        } else {
            return this.createEditViewHolder(parent, viewType);
        }
    }

    @NonNull
    private EditViewHolder createEditViewHolder(@NonNull ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, adapterRedirect, false, "5a9883b64142066e5975481497566f36", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class)) {
            return (EditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, adapterRedirect, false, "5a9883b64142066e5975481497566f36", new Class[]{ViewGroup.class, Integer.TYPE}, EditViewHolder.class);
        } else {
            // The row is inflated without attaching it to parent, because RecyclerView adds item
            // views itself; viewType is ignored since every row uses this one layout.
            View v = LayoutInflater.from(this.context).inflate(R.layout.main_edit_signboard_title, parent, false);
            EditSignboardTitleAdapter.EditViewHolder holder = new EditSignboardTitleAdapter.EditViewHolder(v);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast holds because the unpatched onCreateViewHolder only creates EditViewHolder
        // instances.
        EditViewHolder editHolder = (EditViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{editHolder, new Integer(position)}, this, adapterRedirect, false, "a236dac86ad9712797a53bfbe37a2ed6", 4611686018427387904L, new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editHolder, new Integer(position)}, this, adapterRedirect, false, "a236dac86ad9712797a53bfbe37a2ed6", new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.bindEditViewHolder(editHolder, position);
        }
    }

    private void bindEditViewHolder(@NonNull EditViewHolder holder, final int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, adapterRedirect, false, "a236dac86ad9712797a53bfbe37a2ed6", 4611686018427387904L, new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, adapterRedirect, false, "a236dac86ad9712797a53bfbe37a2ed6", new Class[]{EditViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // position must be within displayConfigs; a null entry leaves the recycled holder
            // showing whatever it held before.
            final SignboardTemplateVo.DisplayConfigBean config = this.displayConfigs.get(position);
            if (config != null) {
                holder.mItemEditTxt.setFilters(this.appendFilter(holder.mItemEditTxt.getFilters(), new TextInputFilter()));
                String editText = "";
                // A null cw shows an empty field; otherwise the text is trimmed before display, so
                // later length checks count the trimmed text.
                if (config.cw != null) {
                    editText = config.cw.trim();
                }

                // The watcher from the previous bind still holds the earlier position and config.
                // Detaching it before setText keeps it from reporting the new text as an edit for
                // the wrong row.
                if (holder.boundTextWatcher != null) {
                    holder.mItemEditTxt.removeTextChangedListener(holder.boundTextWatcher);
                    holder.boundTextWatcher = null;
                }
                holder.mItemEditTxt.setText(editText);
                // Puts the cursor after the last character so typing appends.
                holder.mItemEditTxt.setSelection(holder.mItemEditTxt.getText().length());
                // The label is filled with the lower bound first, then the upper; wn_ll 2 and
                // wn_ul 10 give the format 2 and then 10.
                holder.mItemEditLimit.setText(StringResources.format(R.string.edit_txt_limit, config.wn_ll, config.wn_ul));
                // The initial colour comes from the stored isCompliance flag rather than from
                // measuring the new text.
                holder.setCompliance(config.isCompliance);
                // This watcher is only created here; it is attached on focus gain, or below if the
                // field already has focus, so the setText above does not pass through it.
                TextWatcher mEditTextWatcher = new EditSignboardTitleAdapter$1(this, holder, config, position);
                holder.boundTextWatcher = mEditTextWatcher;
                // Focus callbacks fire only on a change, so a row rebound while already focused
                // would otherwise get no watcher until focus left and returned.
                if (holder.mItemEditTxt.hasFocus()) {
                    holder.mItemEditTxt.addTextChangedListener(mEditTextWatcher);
                }
                // A View holds one focus listener, so this replaces the one from the previous bind
                // with one carrying the new watcher, config and position.
                holder.mItemEditTxt.setOnFocusChangeListener(new EditSignboardTitleAdapter$2(this, holder, mEditTextWatcher, config, position));
            }

        }
    }

    /**
     * Returns a new array and leaves base untouched. A null base gives a one-element array;
     * otherwise, for example, two existing filters are copied into a length-three array with
     * filter in the last slot.
     */
    private InputFilter[] appendFilter(InputFilter[] base, @NonNull InputFilter filter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{base, filter}, this, adapterRedirect, false, "045721bb80b07951b391b867123bbf30", 4611686018427387904L, new Class[]{InputFilter[].class, InputFilter.class}, InputFilter[].class)) {
            return (InputFilter[]) PatchProxy.accessDispatch(new Object[]{base, filter}, this, adapterRedirect, false, "045721bb80b07951b391b867123bbf30", new Class[]{InputFilter[].class, InputFilter.class}, InputFilter[].class);
        } else {
            InputFilter[] filters;
            if (base == null) {
                filters = new InputFilter[]{filter};
            } else {
                filters = Arrays.copyOf(base, base.length + 1);
                filters[filters.length - 1] = filter;
            }

            return filters;
        }
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // The row count is the number of stored configs unless a patch supplies it.
        return PatchProxy.isSupport(new Object[0], this, adapterRedirect, false, "c629600ee4b48a1adada05a885b3536e", 4611686018427387904L, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, adapterRedirect, false, "c629600ee4b48a1adada05a885b3536e", new Class[0], Integer.TYPE) : this.displayConfigs.size();
    }

    /**
     * Replaces any previous listener; null turns text reports off.
     */
    public final void setTextChangeListener(EditSignboardTitleAdapter.TextChangeListener TextChangeListener) {
        this.textChangeListener = TextChangeListener;
    }

    public final void setFocusChangeListener(EditSignboardTitleAdapter.FocusChangeListener FocusChangeListener) {
        this.focusChangeListener = FocusChangeListener;
    }

    /**
     * outOfLimit is true when the text length falls outside the inclusive wn_ll..wn_ul range;
     * called only when the field loses focus.
     */
    public interface FocusChangeListener {
        void onFocusChange(boolean outOfLimit, int position);
    }

    /**
     * Called after each edit while the field has focus, with the current text and the same
     * inclusive range test.
     */
    public interface TextChangeListener {
        void onTextChange(String text, boolean outOfLimit, int position);
    }

    /**
     * An inner class, so setCompliance can reach the adapter's context; its view fields are filled
     * by the generated binding when the constructor calls ButterKnife.bind.
     */
    public class EditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect holderRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.ll_restaurant_rate_query_divider)
        public TextView mItemEditLimit;
        @BindView(com.sankuai.meituan.shell.R.id.ll_restaurant_qualification)
        public View mItemEditLine;
        @BindView(com.sankuai.wme.setting.R.id.txt_restaurant_rate_query)
        public EditText mItemEditTxt;
        /**
         * The watcher created by the latest bind, kept so the next bind can detach it before
         * reusing the field.
         */
        private TextWatcher boundTextWatcher;

        public EditViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{EditSignboardTitleAdapter.this, view}, this, holderRedirect, false, "3424f54f44b0b7630c82f8d92d8412c3", 6917529027641081856L, new Class[]{EditSignboardTitleAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{EditSignboardTitleAdapter.this, view}, this, holderRedirect, false, "3424f54f44b0b7630c82f8d92d8412c3", new Class[]{EditSignboardTitleAdapter.class, View.class}, Void.TYPE);
            } else {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * true paints both the limit label and the underline with color_current_price. false
         * returns the label to color_stroke_line and the underline to food_line_divide. The focus
         * listener passes true for out-of-range text.
         */
        public final void setCompliance(boolean compliance) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Byte((byte)(compliance ? 1 : 0))}, this, holderRedirect, false, "4ba0ec180816e896e6c073954aaff475", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte((byte)(compliance ? 1 : 0))}, this, holderRedirect, false, "4ba0ec180816e896e6c073954aaff475", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (compliance) {
                this.mItemEditLimit.setTextColor(EditSignboardTitleAdapter.getContext(EditSignboardTitleAdapter.this).getResources().getColor(R.color.color_current_price));
                this.mItemEditLine.setBackgroundResource(R.color.color_current_price);
            } else {
                this.mItemEditLimit.setTextColor(EditSignboardTitleAdapter.getContext(EditSignboardTitleAdapter.this).getResources().getColor(R.color.color_stroke_line));
                this.mItemEditLine.setBackgroundResource(R.color.food_line_divide);
            }

        }
    }
}
