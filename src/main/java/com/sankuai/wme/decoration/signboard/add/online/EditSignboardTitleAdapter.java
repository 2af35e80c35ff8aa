/*
 * Shows one editable text row per display config entry and reports edits to a listener. setItems
 * replaces the list and redraws. Each bind loads the entry's trimmed cw text and shows its wn_ll
 * to wn_ul limits. It then rebuilds the field's filters from the layout's own filters, adding a
 * TextInputFilter and a length cap of twice wn_ul. A per-bind text watcher stays attached only
 * while the field has focus and reports the text with the position bound at that time. The holder
 * keeps that watcher so the next bind of the recycled row can detach it.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.content.Context;
import android.support.annotation.IntRange;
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
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.wme.decoration.widget.TextInputFilter;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EditSignboardTitleAdapter
        extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("4d68606d63d8dc6d156d4db4a0fd5252");
    }

    /**
     * Created in the constructor and afterwards only refilled in place by setItems.
     */
    private List<SignboardTemplateVo.DisplayConfigBean> items;
    private Context context;
    /**
     * May be null; edits then go unreported.
     */
    private EditSignboardTitleAdapter.TextChangeListener listener;

    public EditSignboardTitleAdapter(Context context) {
        // Like most methods here, this first asks PatchProxy whether a replacement exists and, if
        // so, hands the call to it and skips the body.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f7ff1fb346b594543d2b777f02544f24", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f7ff1fb346b594543d2b777f02544f24");
            return;
        }
        this.items = new ArrayList<>();
        this.context = context;
    }

    public void setItems(List<SignboardTemplateVo.DisplayConfigBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "54f6877a94a90d563364522fbf6f4986", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "54f6877a94a90d563364522fbf6f4986");
            return;
        }
        // Copies the entries, so later changes to the caller's list show only after another
        // setItems; a null data throws in addAll after the list is already cleared.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e9013901198b488761d55a4a7579b7d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e9013901198b488761d55a4a7579b7d");
        }
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "c6e4f5a57bba9cef98551a8f30275a2f", 4611686018427387904L)) {
            return (EditSignboardTitleAdapter.EditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "c6e4f5a57bba9cef98551a8f30275a2f");
        }
        // viewType is ignored, so every row uses this one layout; attachToRoot is false because
        // RecyclerView attaches rows itself.
        return new EditSignboardTitleAdapter.EditViewHolder(LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.main_edit_signboard_title), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "4c1f98d8ec32164ca6fffeb7a4131b77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "4c1f98d8ec32164ca6fffeb7a4131b77");
            return;
        }
        bindItem((EditViewHolder) holder, position);
    }

    private void bindItem(@NonNull final EditViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "4c1f98d8ec32164ca6fffeb7a4131b77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "4c1f98d8ec32164ca6fffeb7a4131b77");
            return;
        }
        // A null entry returns before any view is touched, so the row keeps whatever an earlier
        // bind put there.
        final SignboardTemplateVo.DisplayConfigBean item = items.get(position);
        if (item == null) {
            return;
        }
        //添加输入框过滤器
        // Starts from the layout's own filters, so a recycled row drops the ones an earlier bind
        // added.
        InputFilter[] filters = holder.baseFilters;
        // The final filter order is base filters, then TextInputFilter, then the length cap added
        // at the end of this method.
        filters = appendFilter(filters, new TextInputFilter());
        holder.mItemEditTxt.setFilters(filters);
        //初始化输入框内容
        String text = "";
        // A null cw shows as an empty field.
        if (item.cw != null) {
            text = item.cw.trim();
        }
        // The previous bind's watcher is detached before setText, so loading text does not report
        // the new content under the old row position.
        holder.mItemEditTxt.removeTextChangedListener(holder.boundTextWatcher);
        holder.mItemEditTxt.setText(text);
        // Puts the caret at the end, using the field's own length because a filter may have
        // altered the text.
        holder.mItemEditTxt.setSelection(holder.mItemEditTxt.getText().length());
        //初始化字数上下限的显示
        holder.mItemEditLimit.setText(TextFormatUtils.format(R.string.edit_txt_limit, item.wn_ll, item.wn_ul));
        //监听输入框变化
        final SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, with position fixed at bind time; for example, a
                // row bound at position 2 reports 2 even if items move later.
                String text = holder.mItemEditTxt.getText().toString();
                if (listener != null) {
                    listener.onTextChange(text, position);
                }
            }
        };
        // Kept so the next bind of this holder can remove it at the top.
        holder.boundTextWatcher = watcher;
        // A row that already has focus gets the watcher now, because the focus listener fires only
        // on later changes.
        if (holder.mItemEditTxt.hasFocus()) {
            holder.mItemEditTxt.addTextChangedListener(watcher);
        }
        // Replaces the listener from the previous bind, so only this bind's watcher is added or
        // removed on focus changes.
        holder.mItemEditTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    holder.mItemEditTxt.removeTextChangedListener(watcher);
                } else {
                    holder.mItemEditTxt.addTextChangedListener(watcher);
                }
            }
        });
        //添加输入长度限制器
        addLengthFilter(holder.mItemEditTxt, item.wn_ul * 2);

    }

    /**
     * Called with twice wn_ul, so for wn_ul of 8 at most 16 characters are accepted.
     */
    private void addLengthFilter(@NonNull EditText editText, @IntRange(from = 0, to = Integer.MAX_VALUE) int maxLength) {
        if (PatchProxy.isSupport(new Object[]{editText, new Integer(maxLength)}, this, changeQuickRedirect, false, "584ed560bbf9cda246d94d914f577592", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText, new Integer(maxLength)}, this, changeQuickRedirect, false, "584ed560bbf9cda246d94d914f577592");
            return;
        }
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        InputFilter[] filters = editText.getFilters();
        // Appends to the filters already on the field rather than replacing them, so the filters
        // set earlier in bindItem stay in force.
        if (filters != null && filters.length != 0) {
            int length = filters.length;
            // The array grows by one slot, and the length filter goes into the new last slot.
            filters = Arrays.copyOf(filters, length + 1);
            System.arraycopy(new InputFilter[]{lengthFilter}, 0, filters, length, 1);
        } else {
            filters = new InputFilter[]{lengthFilter};
        }
        editText.setFilters(filters);
    }

    private InputFilter[] appendFilter(InputFilter[] filters, @NonNull InputFilter newFilter) {
        if (PatchProxy.isSupport(new Object[]{filters, newFilter}, this, changeQuickRedirect, false, "519a636e03d367e94e665a20144fd399", 4611686018427387904L)) {
            return (InputFilter[]) PatchProxy.accessDispatch(new Object[]{filters, newFilter}, this, changeQuickRedirect, false, "519a636e03d367e94e665a20144fd399");
        }
        // A null array yields a one-element array holding only newFilter.
        if (filters == null) {
            return new InputFilter[]{newFilter};
        }
        // Returns a new array and leaves the passed one untouched, so holder.baseFilters is not
        // changed by appending.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[newFilters.length - 1] = newFilter;
        return newFilters;

    }

    /**
     * Can be set before or after binding, because the watchers read the field each time they fire.
     */
    public void setListener(EditSignboardTitleAdapter.TextChangeListener listener) {
        this.listener = listener;
    }

    public static class EditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.item_edit_txt)
        public EditText mItemEditTxt;
        @BindView(R.id.item_edit_limit)
        public TextView mItemEditLimit;
        @BindView(R.id.item_edit_line)
        public View mItemEditLine;
        /**
         * The filters the layout gave the field, captured once, before any bind adds to them.
         */
        private InputFilter[] baseFilters;
        /**
         * The watcher from the latest bind, or null before the first bind.
         */
        private SimpleTextWatcher boundTextWatcher;

        public EditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since mItemEditTxt is null until then.
            baseFilters = mItemEditTxt.getFilters();
        }
    }

    /**
     * Receives the full field text after each change, with the row position captured when the row
     * was bound.
     */
    public interface TextChangeListener {
        void onTextChange(String text, int position);
    }
}
