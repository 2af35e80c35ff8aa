/*
 * Feeds a RecyclerView of editable poster title lines, one row per display config bean, and
 * reports each edit through a TextChangeListener. setItems replaces the adapter's own list and
 * refreshes it. onBindViewHolder fills a row's EditText with the bean's text, hint and length
 * filters, and colours the limit label and underline by the bean's compliance flag. It then
 * attaches a fresh watcher, which sends the current text (or the hint when the text is empty), an
 * over-limit flag and the row position. Each holder remembers its watcher so the next bind can
 * detach it before any text is set.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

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
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.widget.TextInputFilter;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EditPosterTitleAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("a54aa89458e0a51922d76133d647de0f");
    }

    /**
     * Owned by the adapter: setItems copies into it rather than keeping the caller's list. Null
     * entries are allowed and leave their row unbound.
     */
    private List<ShopPosterManagerTemplateVo.DisplayConfigBean> items;
    private Context context;
    private TextChangeListener textChangeListener;

    public EditPosterTitleAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68aaca3e94f09418565e14caa56ef6ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68aaca3e94f09418565e14caa56ef6ab");
            return;
        }
        this.items = new ArrayList<>();
        this.context = context;
    }

    public final void setItems(List<ShopPosterManagerTemplateVo.DisplayConfigBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "502dbed3eefe09b94261dc72ad0a2201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "502dbed3eefe09b94261dc72ad0a2201");
            return;
        }
        // Clear followed by addAll keeps the same list instance. A null argument makes addAll
        // throw after the old items are already gone.
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Rows are inflated against the parent with attach set to false, so RecyclerView adds them
        // itself. The view type is ignored, and every row uses the same layout.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "473e3cc546a5a5ad691fb1ed61a3485f", 4611686018427387904L) ? (EditViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "473e3cc546a5a5ad691fb1ed61a3485f") : new EditViewHolder(LayoutInflater.from(this.context)
                .inflate(com.meituan.android.paladin.b.a(R.layout.item_edit_poster_title), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        EditViewHolder editHolder = (EditViewHolder) viewHolder;
        Object[] objArr = {editHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d282bd73f377fed0f789c43ccd7954c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d282bd73f377fed0f789c43ccd7954c0");
            return;
        }
        final ShopPosterManagerTemplateVo.DisplayConfigBean bean = this.items.get(i);
        // A null bean returns early, so a recycled row keeps whatever text, filters and watcher it
        // last had.
        if (bean == null) {
            return;
        }

        // A TextInputFilter and then a LengthFilter are appended to the field's existing filters.
        // The cap is twice wn_ul, so with wn_ul of 10 up to 20 characters can be typed, and the
        // overflow is reported as out of limit rather than blocked.
        editHolder.mItemEditTxt.setFilters(appendFilter(appendFilter(editHolder.mItemEditTxt.getFilters(),
                new TextInputFilter()), new InputFilter.LengthFilter(bean.wn_ul * 2)));
        editHolder.mItemEditTxt.setHint(bean.cw);
        // The previous watcher is detached before setText. Otherwise filling the recycled row
        // would fire it and report this bean's text under another position.
        editHolder.mItemEditTxt.removeTextChangedListener(editHolder.boundTextWatcher);
        editHolder.mItemEditTxt.setText(bean.displayText);
        // Puts the cursor after the last character so typing continues the existing text.
        editHolder.mItemEditTxt.setSelection(editHolder.mItemEditTxt.getText().length());
        // The label shows the allowed range from wn_ll to wn_ul through the suggest_edit_txt_limit
        // format.
        editHolder.mItemEditLimit.setText(TextFormatUtils.format(
                R.string.suggest_edit_txt_limit, bean.wn_ll, bean.wn_ul));
        editHolder.updateComplianceStyle(bean.isCompliance);
        // A new watcher is made on each bind and captures this bean and position i, so its reports
        // refer to the row as it is bound now.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                Object[] objArr2 = {editable};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "194b576708e090b463fd755ebff2998d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "194b576708e090b463fd755ebff2998d");
                    return;
                }
                String s = editHolder.mItemEditTxt.getText().toString();

                // Without a listener, edits are dropped. An empty field reports the hint cw
                // instead. isOut is true only when the length exceeds wn_ul, so with wn_ul of 10
                // an 11-character text gives true and a 10-character text gives false.
                if (textChangeListener != null) {
                    // 输入为空时回传提示文案
                    textChangeListener.onTextChange(StringUtils2.isEmpty(s)?bean.cw:s, s.length() <= bean.wn_ul ? false : true, i);
                }

            }
        };
        editHolder.mItemEditTxt.addTextChangedListener(textWatcher);
        // Stored so the next bind of this holder removes exactly this watcher.
        editHolder.boundTextWatcher = textWatcher;
    }

    /**
     * Returns a new array one longer than src with filter last, or a one-element array when src is
     * null, so two existing filters give three. src itself is left unchanged.
     */
    private InputFilter[] appendFilter(InputFilter[] src, @NonNull InputFilter filter) {
        Object[] objArr = {src, filter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cd7f937890c136070f9c69813eba8cc", 4611686018427387904L)) {
            return (InputFilter[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2cd7f937890c136070f9c69813eba8cc");
        }
        InputFilter[] filters;
        if (src == null) {
            filters = new InputFilter[]{filter};
        } else {
            filters = Arrays.copyOf(src, src.length + 1);
            filters[filters.length - 1] = filter;
        }
        return filters;
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Null beans are counted too, since rows are still created for them.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08cade8930c7ad26aee72293edfb368f", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08cade8930c7ad26aee72293edfb368f")).intValue() : this.items.size();
    }


    /**
     * Inner rather than static because updateComplianceStyle reads the adapter's context.
     */
    public class EditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.item_edit_txt)
        public EditText mItemEditTxt;
        @BindView(R.id.item_edit_limit)
        public TextView mItemEditLimit;
        @BindView(R.id.item_edit_line)
        public View mItemEditLine;
        /**
         * The watcher attached by the last bind, or null before the first bind.
         */
        private SimpleTextWatcher boundTextWatcher;

        public EditViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {EditPosterTitleAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8955b15da49a6a5ad7b8747e1cdcd7b5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8955b15da49a6a5ad7b8747e1cdcd7b5");
                return;
            }
            // Fills the three @BindView fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);

        }

        private void updateComplianceStyle(boolean compliance) {
            // The flag is boxed as a Byte of 1 or 0 for the patch arguments.
            Object[] objArr = {Byte.valueOf(compliance ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da4855d6ba051fcf385b5eb4e7152a07", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da4855d6ba051fcf385b5eb4e7152a07");
                return;
            }
            // Compliant text gets color_current_price on both label and underline. Otherwise the
            // label uses color_stroke_line and the underline uses food_line_divide.
            if (compliance) {
                this.mItemEditLimit.setTextColor(context.getResources().getColor(R.color.color_current_price));
                this.mItemEditLine.setBackgroundResource(R.color.color_current_price);
            } else {
                this.mItemEditLimit.setTextColor(context.getResources().getColor(R.color.color_stroke_line));
                this.mItemEditLine.setBackgroundResource(R.color.food_line_divide);
            }
        }
    }


    /**
     * 输入框内容变更的回调
     */
    public interface TextChangeListener {
        /**
         * input is the typed text or, when that is empty, the bean's hint; isOut marks a length
         * above wn_ul; position is the adapter index captured at bind.
         */
        void onTextChange(String input, boolean isOut, int position);
    }

    /**
     * May be null or replaced at any time. Each watcher reads this field when the text changes,
     * not the value it had at bind.
     */
    public final void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }
}
