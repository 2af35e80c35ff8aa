/*
 * Renders one editable text attribute of a dynamic product form. bindView fills a label, an
 * EditText and a hidden error line from an ExtendEditAttrBean, then installs length and
 * character-type input filters and a recommendation holder. createController pairs the view with
 * an ExtendEditDynamicController, and the revert listener, the recommendation click and
 * bindScrollView all reach it through the inherited controller field. Most methods first ask
 * PatchProxy whether a replacement is registered in changeQuickRedirect; when one is, they return
 * its result and skip their own body. The bound text is read back through getInputText, isVisible
 * and getEditableViews.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.common.util.CjkTextUtils;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.BaseDynamicController;
import com.sankuai.meituan.retail.controller.ExtendEditDynamicController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.categoryattr.CategoryAttrViewHolder;
import com.sankuai.meituan.retail.framework.component.categoryattr.SecondCategoryAttrTitleView;
import com.sankuai.meituan.retail.framework.model.ExtendEditAttrBean;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * controller, auditCallback and categoryAttrHolder are not declared here and come from
 * DynamicAttrComponent2 or above; this class only assigns or reads them.
 */
public class ExtendEditDynamicView extends DynamicAttrComponent2<ExtendEditAttrBean> {
    /**
     * Passed to PatchProxy.isSupport and accessDispatch by every guarded method of the outer
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2643268176563380489L);
    }

    /**
     * Views are injected by ButterKnife from the layout returned by getLayoutId. The three
     * recommendation views (mRecommendAttrCl, mRecommendAttrTv, mUseRecommendAttrTv) are handed
     * together to CategoryAttrViewHolder in isNotFromEdit.
     */
    @BindView(R.layout.retail_product_im_general_product_item)
    public SecondCategoryAttrTitleView labelLayout;
    @BindView(R.layout.retail_activity_goods_selector)
    public TextView mErrorHint;
    @BindView(R.layout.retail_order_item_virtual_good_info_new)
    public EditText mInputView;

    @BindView(R.id.recommend_attr)
    public TextView mRecommendAttrTv;

    @BindView(R.id.use_attr)
    public TextView mUseRecommendAttrTv;

    @BindView(R.layout.mach_assistant_bundle_manager_download_group)
    public View mRecommendAttrCl;
    @BindView(R.layout.ptim_commonbus_video_play)
    public View mRootView;
    @BindView(2131498525)
    public View mUnitHint;

    /**
     * Rejects a whole insertion when any of its characters falls in a type that characterType does
     * not list. Returning null from filter keeps the input unchanged.
     */
    private static final class CharacterTypeFilter implements InputFilter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 允许的字符类型写进来，用逗号分隔，可写的值为：1:特殊字符，2:字母，3:数字，4:其他
         */
        public final String characterType;
        /**
         * 文本类型
         *
         * 特殊字符
         */
        public static final int TYPE_SPECIAL = 1;
        /**
         * 字母（大小写均支持）
         */
        public static final int TYPE_LETTER = 2;
        /**
         * 数字
         */
        public static final int TYPE_DIGIT = 3;
        /**
         * 其他
         */
        public static final int TYPE_OTHER = 4;

        /**
         * 特殊字符、字母、数字、其他
         */
        public final List<Integer> allowedTypes;

        /**
         * Starts with all four types and removes each listed one, so allowedTypes ends up holding
         * the types to block. For example, "2,3" leaves [1, 4]: typing "a1" passes, but pasting
         * "a!" is dropped because '!' matches type 4. If no token parses, all four stay, and since
         * the four checks together cover every char, all input is rejected.
         */
        public CharacterTypeFilter(String characterType) {
            allowedTypes = new ArrayList<>(Arrays.asList(TYPE_SPECIAL, TYPE_LETTER, TYPE_DIGIT, TYPE_OTHER));
            this.characterType = characterType;
            for (String type : this.characterType.trim().split(",")) {
                try {
                    // Integer.valueOf makes this call remove(Object), so the value is removed
                    // rather than the element at that index. A duplicate or a number outside 1–4
                    // removes nothing. A non-numeric token throws NumberFormatException, which is
                    // logged and skipped.
                    allowedTypes.remove(Integer.valueOf(type.trim()));
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        }

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Every char in the inserted range source[start, end) is checked against every blocked
            // type. The dest and dstart/dend arguments are ignored, so the text already present
            // never affects the outcome.
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                for (int type : allowedTypes) {
                    if (matchesType(type, c)) {
                        // An empty string replaces the entire inserted range, not just the
                        // offending char, so a paste with one blocked char inserts nothing.
                        return "";
                    }
                }
            }
            return null;
        }

        /**
         * Any type other than 1, 2 or 3 falls to isOtherChar. Only the values 1 to 4 can be in
         * allowedTypes.
         */
        private boolean matchesType(int type, char c) {
            Object[] objArr = {type, Character.valueOf(c)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fca7815360dd8108bf1205f0f814e3c1", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fca7815360dd8108bf1205f0f814e3c1")).booleanValue();
            }
            switch (type) {
                case TYPE_SPECIAL:
                    return isSpecialChar(c);
                case TYPE_LETTER:
                    return isLetter(c);
                case TYPE_DIGIT:
                    return isDigit(c);
                default:
                    return isOtherChar(c);
            }
        }

        /**
         * Type 1 is decided solely by CjkTextUtils.isCjkChar.
         */
        private boolean isSpecialChar(char c) {
            return CjkTextUtils.isCjkChar(c);
        }

        private boolean isLetter(char c) {
            Object[] objArr = {Character.valueOf(c)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dc77cd59ab9d92f026c4e1d7cd41d1a", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dc77cd59ab9d92f026c4e1d7cd41d1a")).booleanValue();
            }
            // Only ASCII letters count. Accented or full-width letters fail here and are classed
            // as type 4 unless isCjkChar accepts them.
            return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
        }

        private boolean isDigit(char c) {
            Object[] objArr = {Character.valueOf(c)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ccfbab09edbf1e4037eaf495905622b", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ccfbab09edbf1e4037eaf495905622b")).booleanValue();
            }
            return c >= '0' && c <= '9';
        }

        private boolean isOtherChar(char c) {
            Object[] objArr = {Character.valueOf(c)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea6cb15ee5d74ab25cc692429b378e89", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea6cb15ee5d74ab25cc692429b378e89")).booleanValue();
            }
            // Defined as the complement of the other three checks, so every char matches at least
            // one of the four types.
            return !CjkTextUtils.isCjkChar(c) && !isLetter(c) && !isDigit(c);
        }
    }

    /**
     * A new controller is built for each call, holding this view.
     */
    @Override
    public final AbstractDynamicViewController createController(ExtendEditAttrBean bean) {
        Object[] objArr = {bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7398c25ef23cc2e8064ea185202e7847", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7398c25ef23cc2e8064ea185202e7847");
        }
        return new ExtendEditDynamicController(this);
    }

    @Override
    public final void bindView(View view, ExtendEditAttrBean bean) {
        Object[] objArr = {view, bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9857c112a170445c8ab63771784d633", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9857c112a170445c8ab63771784d633");
            return;
        }
        // The superclass binds first, even for a null bean. The filters below read bean rather
        // than the bean parameter.
        super.bindView(view, bean);
        if (bean == null) {
            return;
        }
        // The click listener passed here reverts the value and then runs afterRevert, in that
        // order, only when a controller is attached.
        auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRootView, mInputView, new View.OnClickListener() {
            public void onClick(View v) {
                if (controller != null) {
                    controller.revert();
                    controller.afterRevert();
                }
            }
        });
        labelLayout.setLabelText(bean.label);
        mInputView.setText(bean.value);
        mInputView.setHint(bean.placeholder);
        mUnitHint.setVisibility(View.GONE);

        // The refresh runs only on gaining focus. Losing focus does nothing.
        mInputView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                refreshFlutterView();
            }
        });
        // bean.isRequire is passed as the visibility flag; here it drives the required star on the
        // label.
        onVisibilityChanged(bean.isRequire);
        labelLayout.setShowTipIcon(false);
        // The error text is loaded while the hint stays hidden. isFoldedClosed or showErrorMessage
        // can reveal it later without rebinding.
        mErrorHint.setVisibility(View.GONE);
        mErrorHint.setText(bean.error);
        mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (bean != null) {
            // Length is added first. Android runs filters in array order, each on the previous
            // one's output, so the character check sees the text after truncation.
            List<InputFilter> inputFilters = new ArrayList<>();
            if (bean.textMaxLength > 0) {
                inputFilters.add(new InputFilter.LengthFilter(bean.textMaxLength));
            }
            if (!TextUtils.isEmpty(bean.characterType)) {
                inputFilters.add(new CharacterTypeFilter(bean.characterType));
            }
            // setFilters replaces every filter on the EditText. When neither limit applies it is
            // skipped, so filters from an earlier bind or from the layout stay in place.
            if (!CollectionUtil.isEmpty(inputFilters)) {
                mInputView.setFilters(inputFilters.toArray(new InputFilter[0]));
            }
        }
        // Rebuilt on every bind, so the recommendation click always reaches the controller
        // attached at that time.
        isNotFromEdit();
    }

    /**
     * The flag goes to the superclass and also shows or hides the required star on the label.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e97952980c2be12f0f482ccf934786ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e97952980c2be12f0f482ccf934786ef");
            return;
        }
        super.onVisibilityChanged(visible);
        labelLayout.setShowStar(visible);
    }

    @Override
    public final int getLayoutId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "c87bfd6dee104ceb01015ff0e1a650a0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "c87bfd6dee104ceb01015ff0e1a650a0")).intValue();
        }
        // The layout id is returned through Paladin.trace.
        return Paladin.trace(R.layout.retail_product_dynamic_extend_edit_layout);
    }

    /**
     * Runs the same steps as bindView, in the same order and with the same null-bean early return,
     * and uses the same patch key.
     */
    private void bindAttrValues(View view, ExtendEditAttrBean bean) {
        Object[] objArr = {view, bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9857c112a170445c8ab63771784d633", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9857c112a170445c8ab63771784d633");
            return;
        }
        super.bindView(view, bean);
        if (bean == null) {
            return;
        }
        auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRootView, mInputView, new View.OnClickListener() {
            public void onClick(View v) {
                if (controller != null) {
                    controller.revert();
                    controller.afterRevert();
                }
            }
        });
        labelLayout.setLabelText(bean.label);
        mInputView.setText(bean.value);
        mInputView.setHint(bean.placeholder);
        mUnitHint.setVisibility(View.GONE);

        mInputView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                refreshFlutterView();
            }
        });
        onVisibilityChanged(bean.isRequire);
        labelLayout.setShowTipIcon(false);
        mErrorHint.setVisibility(View.GONE);
        mErrorHint.setText(bean.error);
        mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (bean != null) {
            List<InputFilter> inputFilters = new ArrayList<>();
            if (bean.textMaxLength > 0) {
                inputFilters.add(new InputFilter.LengthFilter(bean.textMaxLength));
            }
            if (!TextUtils.isEmpty(bean.characterType)) {
                inputFilters.add(new CharacterTypeFilter(bean.characterType));
            }
            if (!CollectionUtil.isEmpty(inputFilters)) {
                mInputView.setFilters(inputFilters.toArray(new InputFilter[0]));
            }
        }
        isNotFromEdit();
    }

    private void isNotFromEdit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c91ca5f90a6c8fc99fdfd746d0001a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c91ca5f90a6c8fc99fdfd746d0001a0");
            return;
        }
        // Each call replaces categoryAttrHolder with a new holder wrapping the three
        // recommendation views.
        categoryAttrHolder = new CategoryAttrViewHolder(mRecommendAttrCl, mRecommendAttrTv, mUseRecommendAttrTv);
        categoryAttrHolder.clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Does nothing when the controller is null or of another type.
                if (controller instanceof ExtendEditDynamicController) {
                    ((ExtendEditDynamicController) controller).onActivated();
                }
            }
        };
    }

    /**
     * Builds the same controller type as createController, under the same patch key.
     */
    private AbstractDynamicViewController createAttrController(ExtendEditAttrBean bean) {
        Object[] objArr = {bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7398c25ef23cc2e8064ea185202e7847", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7398c25ef23cc2e8064ea185202e7847");
        }
        return new ExtendEditDynamicController(this);
    }

    public boolean isVisible() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "ffb88366cb6fb8004de9f597c00c7a2e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "ffb88366cb6fb8004de9f597c00c7a2e")).booleanValue();
        }
        // Returns true when the trimmed input is empty. For example, "  " trims to "" and yields
        // true, while " 5 " yields false.
        return TextUtils.isEmpty(mInputView.getText().toString().trim());
    }

    public final String getInputText() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "1d780e272de1c7c00c5b874645d62326", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "1d780e272de1c7c00c5b874645d62326");
        }
        // Leading and trailing whitespace is dropped. For example, " 12 " returns "12".
        return mInputView.getText().toString().trim();
    }

    private void isFoldedClosed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d42e48cc2aad9195f884121003459bb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d42e48cc2aad9195f884121003459bb9");
            return;
        }
        // Only the visibility changes. The text is whatever bindView or a later call last set.
        mErrorHint.setVisibility(View.VISIBLE);
    }

    private void markSuppressNextChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b5afd3bd4e68069977a77bcb011b989", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b5afd3bd4e68069977a77bcb011b989");
            return;
        }
        // Hides the error line without clearing its text.
        mErrorHint.setVisibility(View.GONE);
    }
    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Exposes only the input field. The label and recommendation views are not included.
        return new View[]{mInputView};
    }

    private void showErrorMessage(String errorMessage) {
        Object[] objArr = {errorMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0747fbc37ae9b4c45311d1f5aaa8991", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0747fbc37ae9b4c45311d1f5aaa8991");
            return;
        }
        // Passes true as the second argument to the inherited showBeforeChange.
        showBeforeChange(errorMessage,true);
    }

    @Override
    public final void bindScrollView(@NonNull ScrollView scrollView) {
        Object[] objArr = {scrollView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1547ac7fcda219279abdb053c779d58d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1547ac7fcda219279abdb053c779d58d");
            return;
        }
        super.bindScrollView(scrollView);
        // A null controller fails the instanceof check, so in that case only the superclass
        // binding happens.
        if (controller instanceof BaseDynamicController) {
            ((BaseDynamicController) controller).postVisibilityCheck(mRecommendAttrCl, scrollView);
        }
    }
}
