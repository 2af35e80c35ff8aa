/*
 * Builds and refreshes the category-attribute section of a product edit form from the product's
 * list of CategoryAttrAndValue entries. A rebuild first empties the section's root ViewGroup and
 * purges the matching component registrations. It then adds one row per entry, with split rows
 * between them. Two fixed attr ids get start-page rows under productPlace and productBrand; other
 * entries get an edit, single-choice or multi-choice row for input type 3, 1 or 2, keyed
 * "ExtendType" plus the attr id. Each row built this way is recorded in keyAttrKeys or
 * normalAttrKeys and in attrValues. Later, refreshAttrValues pushes new server values into rows
 * found by those same keys, and bindAttrViews gives each found row's controller the shared
 * CategoryAttrSelection.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.LongSparseArray;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.categoryattr.CategoryAttrSelection;
import com.sankuai.meituan.retail.framework.component.ExtendAttrComponent;
import com.sankuai.meituan.retail.framework.component.ExtendEditDynamicView;
import com.sankuai.meituan.retail.framework.component.ExtendMultiChoiceDynamicView;
import com.sankuai.meituan.retail.framework.component.ExtendSingleChoiceDynamicView;
import com.sankuai.meituan.retail.framework.component.SplitComponent;
import com.sankuai.meituan.retail.framework.component.StartPageDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.ExtendChoiceAttrBean;
import com.sankuai.meituan.retail.framework.model.ExtendEditAttrBean;
import com.sankuai.meituan.retail.framework.model.SplitAttrBean;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.utils.ComponentRegistry;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Controller bound to the attribute section view held in mDynamicView. That view's rootView must
 * be a ViewGroup, because every row and split is added to it by cast. Its attrPresenter.callback
 * is the ComponentRegistry whose components map is purged before each rebuild and which start-page
 * rows are registered in directly.
 */
public final class ProductAttrController extends AbstractDynamicViewController<ExtendAttrComponent> {
    /**
     * Handed to every PatchProxy.isSupport check below together with a per-method signature
     * string. When a check passes, the same arguments go to PatchProxy.accessDispatch and the
     * local body after it does not run, so edits to a body only take effect on the path where the
     * check fails.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 关键属性与普通属性对应的组件key
    public List<String> keyAttrKeys;
    /**
     * A row whose attr reports isKeyAttr goes only into keyAttrKeys, even if isNormalAttr is also
     * true. A row whose attr reports neither is placed in no list, though it still gets a row and
     * an attrValues entry.
     */
    public List<String> normalAttrKeys;
    // 属性id与当前属性值的对应关系
    public LongSparseArray<String> attrValues;
    /**
     * Shared by every row controller that bindAttrViews finds: each one gets this same instance,
     * and its controller field is pointed back at this controller. setCategoryAttrs swaps its
     * selectedValues list by reference.
     */
    public CategoryAttrSelection attrManager;

    static {
        Paladin.record(-4230638828250805713L);
    }

    public ProductAttrController(ExtendAttrComponent dynamicView) {
        super(dynamicView);
        // Past this check, the four collections are created once here and afterwards only cleared
        // and refilled, never replaced. References returned by getKeyAttrKeys or getAttrValues
        // therefore keep tracking the current rows across rebuilds.
        if (PatchProxy.isSupport(new Object[]{dynamicView}, this, changeQuickRedirect, false, "027d6a2efdc2bd306929615634e3ee3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicView}, this, changeQuickRedirect, false, "027d6a2efdc2bd306929615634e3ee3f");
            return;
        }
        this.keyAttrKeys = new ArrayList();
        this.normalAttrKeys = new ArrayList();
        this.attrValues = new LongSparseArray();
        this.attrManager = new CategoryAttrSelection();
    }

    /**
     * Rebuilds the whole section for the given product data. After the base class has handled the
     * data, it runs the same clearing, purging and row-building steps as rebuildAttrViews, written
     * out in place, using productValueData.getCategoryAttr() as the list.
     */
    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew productValueData) {
        if (PatchProxy.isSupport(new Object[]{productValueData}, this, changeQuickRedirect, false, "73170fc6c9414fd51c800b99463523dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productValueData}, this, changeQuickRedirect, false, "73170fc6c9414fd51c800b99463523dc");
            return;
        }
        // productValueData must be non-null: it is dereferenced right after this call for the attr
        // list and is later passed whole to each start-page row's controller.
        super.updateWithProductData(productValueData);
        List<CategoryAttrAndValue> categoryAttr = productValueData.getCategoryAttr();
        // This check carries the same signature string as rebuildAttrViews, so it is governed by
        // that method's redirect entry; when the check passes, none of the rebuild below runs.
        if (PatchProxy.isSupport(new Object[]{categoryAttr, productValueData}, this, changeQuickRedirect, false, "0adb6c173fd3bab5032195efb50ad051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttr, productValueData}, this, changeQuickRedirect, false, "0adb6c173fd3bab5032195efb50ad051");
        } else {
            // The section root is cast to ViewGroup and must be one. Children, keyAttrKeys,
            // normalAttrKeys and attrValues are cleared first so that a second call replaces the
            // rows instead of stacking new ones under the old.
            ViewGroup viewGroup = (ViewGroup) this.mDynamicView.rootView;
            viewGroup.removeAllViews();
            this.keyAttrKeys.clear();
            this.normalAttrKeys.clear();
            this.attrValues.clear();
            // Same signature string as clearExtendViews, so the purge below is skipped whenever
            // that method's redirect applies.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c6571a3b976357ac50db65f98c00791", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c6571a3b976357ac50db65f98c00791");
            } else {
                // Entries are removed through the iterator: calling remove on the map inside this
                // loop would throw ConcurrentModificationException on the next step. Leaving stale
                // entries in place would let addStartPageView find an old place or brand component
                // and skip adding a row.
                Iterator<Map.Entry<String, DynamicAttrComponent2>> it = this.mDynamicView.attrPresenter.callback.components.entrySet().iterator();
                while (it.hasNext()) {
                    String str = it.next().getKey();
                    // Only exact productPlace or productBrand keys and keys with the ExtendType
                    // prefix, such as ExtendType42, are dropped. Registrations under any other key
                    // survive the rebuild.
                    if ("productPlace".equals(str) || "productBrand".equals(str) || str.startsWith("ExtendType")) {
                        it.remove();
                    }
                }
            }
            // With a null or empty list, the section stays empty after the clearing above, and no
            // split rows are added.
            if (!CollectionUtil.isEmpty(categoryAttr)) {
                // size is read once. Splits are placed by comparing the index with size - 1, so
                // the list must not change while rows are being built.
                int size = categoryAttr.size();
                for (int i = 0; i < size; i++) {
                    CategoryAttrAndValue categoryAttrAndValue = categoryAttr.get(i);
                    // A null entry produces neither a row nor the split that would follow it. For
                    // example, [A, null] yields A followed by a split, because A's index is not
                    // the last one.
                    if (categoryAttrAndValue != null) {
                        // The attr id tests come before the input-type tests, so these two ids
                        // always get start-page rows whatever their input type. 1200000094 maps to
                        // productPlace and 1200000088 to productBrand.
                        if (categoryAttrAndValue.getAttrId() == 1200000094) {
                            addStartPageView(categoryAttrAndValue, true, productValueData);
                        } else if (categoryAttrAndValue.getAttrId() == 1200000088) {
                            addStartPageView(categoryAttrAndValue, false, productValueData);
                        } else if (categoryAttrAndValue.getInputType() == 3) {
                            // Same signature string as addEditView; when that method's redirect
                            // applies, the row is built there instead of by this block.
                            if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "e2c3a303c9ad046378c94249a734ec47", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "e2c3a303c9ad046378c94249a734ec47");
                            } else {
                                ExtendEditAttrBean extendEditAttrBean = new ExtendEditAttrBean();
                                extendEditAttrBean.placeholder = "请输入";
                                boolean z = true;
                                // Only a require value of exactly 1 makes the field required; 0, 2
                                // or any other value leaves it optional.
                                if (categoryAttrAndValue.getRequire() != 1) {
                                    z = false;
                                }
                                extendEditAttrBean.isRequire = z;
                                List valueList = categoryAttrAndValue.getValueList();
                                // An edit row shows the value of the first entry in the value
                                // list, whatever that entry's selected flag is, and shows an empty
                                // string when the list is empty.
                                extendEditAttrBean.value = CollectionUtils2.isEmpty(valueList) ? "" : ((ExtendAttrValue) valueList.get(0)).value;
                                extendEditAttrBean.label = categoryAttrAndValue.getAttrName();
                                // The error text is built from the label, so an attr named X
                                // yields X不可为空.
                                extendEditAttrBean.error = extendEditAttrBean.label + "不可为空";
                                extendEditAttrBean.itemType = "extend_edit";
                                // The key joins the literal prefix with the numeric id, so attr id
                                // 42 gives ExtendType42. clearExtendViews matches this same
                                // prefix, and refreshAttrValues and bindAttrViews look rows up by
                                // this exact key.
                                extendEditAttrBean.key = "ExtendType" + categoryAttrAndValue.getAttrId();
                                extendEditAttrBean.textMaxLength = categoryAttrAndValue.getTextMaxLength();
                                extendEditAttrBean.characterType = categoryAttrAndValue.getCharacterType();
                                extendEditAttrBean.categoryAttrAndValue = categoryAttrAndValue;
                                ExtendEditDynamicView extendEditDynamicView = new ExtendEditDynamicView();
                                // The edit view is initialised with its own attrPresenter. Split
                                // rows and start-page rows, by contrast, use the section's
                                // presenter.
                                extendEditDynamicView.init(getActivity(), extendEditDynamicView.attrPresenter, extendEditAttrBean);
                                extendEditDynamicView.setViewsFocusable(true);
                                getActivity().addScrollListener(extendEditDynamicView);
                                viewGroup.addView(extendEditDynamicView.rootView);
                                // The row is registered under its key only after its view is
                                // attached, so lookups by ExtendType key find a view that is
                                // already in the section.
                                addDynamicView(extendEditAttrBean.key, extendEditDynamicView);
                                // updateAuditView runs only when the row's controller is an
                                // ExtendEditDynamicController; otherwise this step is skipped
                                // without error.
                                if (extendEditDynamicView.controller instanceof ExtendEditDynamicController) {
                                    ((ExtendEditDynamicController) extendEditDynamicView.controller).updateAuditView();
                                }
                                // attrValues stores the text the row started with. If two entries
                                // share an attr id, the later one's value replaces the earlier one
                                // here, while the key is appended to its list twice.
                                this.attrValues.put(categoryAttrAndValue.getAttrId(), extendEditAttrBean.value);
                                // The view's tag carries the source attr, so code holding only the
                                // row view can get back to the CategoryAttrAndValue it was built
                                // from.
                                extendEditDynamicView.rootView.setTag(categoryAttrAndValue);
                                if (categoryAttrAndValue.isKeyAttr()) {
                                    this.keyAttrKeys.add(extendEditAttrBean.key);
                                } else if (categoryAttrAndValue.isNormalAttr()) {
                                    this.normalAttrKeys.add(extendEditAttrBean.key);
                                }
                            }
                        } else if (categoryAttrAndValue.getInputType() == 1) {
                            // Same signature string as addSingleChoiceView; a redirect for that
                            // method replaces this block.
                            if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "78b3661c1415a8690ab442d471ddf27e", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "78b3661c1415a8690ab442d471ddf27e");
                            } else {
                                ExtendChoiceAttrBean extendChoiceAttrBean = new ExtendChoiceAttrBean();
                                extendChoiceAttrBean.label = categoryAttrAndValue.getAttrName();
                                extendChoiceAttrBean.placeholder = "请选择";
                                extendChoiceAttrBean.error = categoryAttrAndValue.getAttrName() + "不可为空";
                                List selectedValues = getSelectedValues(categoryAttrAndValue);
                                // A choice row's initial text is its selected values joined by
                                // commas. With values a (selected 1), b (0) and c (1), the text is
                                // a,c; with nothing selected, it is an empty string.
                                extendChoiceAttrBean.value = CollectionUtils2.isEmpty(selectedValues) ? "" : joinSelectedValues(selectedValues);
                                extendChoiceAttrBean.isRequire = categoryAttrAndValue.getRequire() == 1;
                                extendChoiceAttrBean.itemType = "extend_single_choice";
                                extendChoiceAttrBean.key = "ExtendType" + categoryAttrAndValue.getAttrId();
                                extendChoiceAttrBean.valueList = categoryAttrAndValue.getValueList();
                                // supportExtend copies the attr's hasAddButton flag, and the row
                                // receives the attr's value list as its choices.
                                extendChoiceAttrBean.supportExtend = categoryAttrAndValue.hasAddButton();
                                extendChoiceAttrBean.categoryAttrAndValue = categoryAttrAndValue;
                                ExtendSingleChoiceDynamicView extendSingleChoiceDynamicView = new ExtendSingleChoiceDynamicView();
                                extendSingleChoiceDynamicView.init(getActivity(), extendSingleChoiceDynamicView.attrPresenter, extendChoiceAttrBean);
                                extendSingleChoiceDynamicView.setViewsFocusable(true);
                                // Passing 0 for all four resource ids removes every compound
                                // drawable from the error hint. The null check covers views that
                                // have no error hint.
                                if (extendSingleChoiceDynamicView.mErrorHint != null) {
                                    extendSingleChoiceDynamicView.mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                viewGroup.addView(extendSingleChoiceDynamicView.rootView);
                                getActivity().addScrollListener(extendSingleChoiceDynamicView);
                                addDynamicView(extendChoiceAttrBean.key, extendSingleChoiceDynamicView);
                                // The audit view is refreshed only when the controller is an
                                // ExtendSingleChoicePresenter.
                                if (extendSingleChoiceDynamicView.controller instanceof ExtendSingleChoicePresenter) {
                                    ((ExtendSingleChoicePresenter) extendSingleChoiceDynamicView.controller).updateAuditView();
                                }
                                extendSingleChoiceDynamicView.rootView.setTag(categoryAttrAndValue);
                                this.attrValues.put(categoryAttrAndValue.getAttrId(), extendChoiceAttrBean.value);
                                if (categoryAttrAndValue.isKeyAttr()) {
                                    this.keyAttrKeys.add(extendChoiceAttrBean.key);
                                } else if (categoryAttrAndValue.isNormalAttr()) {
                                    this.normalAttrKeys.add(extendChoiceAttrBean.key);
                                }
                            }
                        } else if (categoryAttrAndValue.getInputType() == 2) {
                            // Same signature string as addMultiChoiceView; a redirect for that
                            // method replaces this block.
                            if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "f46901ff3dd9277e6521b5e45acd8518", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "f46901ff3dd9277e6521b5e45acd8518");
                            } else {
                                ExtendChoiceAttrBean extendChoiceAttrBean2 = new ExtendChoiceAttrBean();
                                extendChoiceAttrBean2.label = categoryAttrAndValue.getAttrName();
                                extendChoiceAttrBean2.placeholder = "请选择";
                                extendChoiceAttrBean2.error = categoryAttrAndValue.getAttrName() + "不可为空";
                                List selectedValues2 = getSelectedValues(categoryAttrAndValue);
                                extendChoiceAttrBean2.value = CollectionUtils2.isEmpty(selectedValues2) ? "" : joinSelectedValues(selectedValues2);
                                extendChoiceAttrBean2.isRequire = categoryAttrAndValue.getRequire() == 1;
                                extendChoiceAttrBean2.itemType = "extend_multi_choice";
                                extendChoiceAttrBean2.key = "ExtendType" + categoryAttrAndValue.getAttrId();
                                extendChoiceAttrBean2.valueList = categoryAttrAndValue.getValueList();
                                extendChoiceAttrBean2.supportExtend = categoryAttrAndValue.hasAddButton();
                                extendChoiceAttrBean2.categoryAttrAndValue = categoryAttrAndValue;
                                // The multi-choice view takes the attr's option maximum at
                                // construction, before init.
                                ExtendMultiChoiceDynamicView extendMultiChoiceDynamicView = new ExtendMultiChoiceDynamicView(categoryAttrAndValue.getOptionMaxSize());
                                extendMultiChoiceDynamicView.init(getActivity(), extendMultiChoiceDynamicView.attrPresenter, extendChoiceAttrBean2);
                                extendMultiChoiceDynamicView.setViewsFocusable(true);
                                // This check uses ExtendMultiChoiceDynamicView's own redirect
                                // field, so it belongs to a method of that view class; the
                                // drawable clearing below is that method's body, run here.
                                if (PatchProxy.isSupport(new Object[0], extendMultiChoiceDynamicView, ExtendMultiChoiceDynamicView.changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], extendMultiChoiceDynamicView, ExtendMultiChoiceDynamicView.changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22");
                                } else {
                                    if (extendMultiChoiceDynamicView.mErrorHint != null) {
                                        extendMultiChoiceDynamicView.mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }
                                getActivity().addScrollListener(extendMultiChoiceDynamicView);
                                viewGroup.addView(extendMultiChoiceDynamicView.rootView);
                                addDynamicView(extendChoiceAttrBean2.key, extendMultiChoiceDynamicView);
                                if (extendMultiChoiceDynamicView.controller instanceof ExtendMultiChoicePresenter) {
                                    ((ExtendMultiChoicePresenter) extendMultiChoiceDynamicView.controller).updateAuditView();
                                }
                                extendMultiChoiceDynamicView.rootView.setTag(categoryAttrAndValue);
                                this.attrValues.put(categoryAttrAndValue.getAttrId(), extendChoiceAttrBean2.value);
                                if (categoryAttrAndValue.isKeyAttr()) {
                                    this.keyAttrKeys.add(extendChoiceAttrBean2.key);
                                } else if (categoryAttrAndValue.isNormalAttr()) {
                                    this.normalAttrKeys.add(extendChoiceAttrBean2.key);
                                }
                            }
                        }
                        // Splits go after every non-null entry except the one at the last index.
                        // Three non-null entries therefore give row, split, row, split, row: five
                        // children.
                        if (i != size - 1) {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b577c74b9426e04196df960e7229749", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b577c74b9426e04196df960e7229749");
                            } else {
                                SplitComponent splitComponent = new SplitComponent();
                                SplitAttrBean splitAttrBean = new SplitAttrBean();
                                // The split is initialised with the section's presenter and is
                                // never registered under a key, so the purge and the lookups never
                                // see it.
                                splitComponent.init(getActivity(), this.mDynamicView.attrPresenter, splitAttrBean);
                                ((ViewGroup) this.mDynamicView.rootView).addView(splitComponent.rootView);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds nothing to the base behaviour. Results are passed to the superclass unchanged, and none
     * of the attribute rows are touched here.
     */
    @Override
    public final void handleResult(JSONObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5c180398ea735a9c1cf50ddac920435f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5c180398ea735a9c1cf50ddac920435f");
        } else {
            super.handleResult(data);
        }

    }

    /**
     * Rebuilds the section from an explicit attr list rather than from the product data. The
     * product data is used only by start-page rows, which forward it to their own controller.
     */
    private void rebuildAttrViews(@Nullable List<CategoryAttrAndValue> list, RetailEditProductValueDataNew retailEditProductValueDataNew) {
        if (PatchProxy.isSupport(new Object[]{list, retailEditProductValueDataNew}, this, changeQuickRedirect, false, "0adb6c173fd3bab5032195efb50ad051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list, retailEditProductValueDataNew}, this, changeQuickRedirect, false, "0adb6c173fd3bab5032195efb50ad051");
            return;
        }
        // The cast comes before anything is cleared, so a rootView that is not a ViewGroup throws
        // here with the section and all three collections left as they were.
        ViewGroup viewGroup = (ViewGroup) this.mDynamicView.rootView;
        viewGroup.removeAllViews();
        this.keyAttrKeys.clear();
        this.normalAttrKeys.clear();
        this.attrValues.clear();
        // The registry purge runs after the views are detached and before any row is added, so new
        // rows never meet a stale registration under a reused key.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c6571a3b976357ac50db65f98c00791", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c6571a3b976357ac50db65f98c00791");
        } else {
            Iterator<Map.Entry<String, DynamicAttrComponent2>> it = this.mDynamicView.attrPresenter.callback.components.entrySet().iterator();
            while (it.hasNext()) {
                String str = it.next().getKey();
                if ("productPlace".equals(str) || "productBrand".equals(str) || str.startsWith("ExtendType")) {
                    it.remove();
                }
            }
        }
        // Rows are appended in list order, so the order on screen follows the order of the list
        // passed in.
        if (!CollectionUtil.isEmpty(list)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CategoryAttrAndValue categoryAttrAndValue = list.get(i);
                if (categoryAttrAndValue != null) {
                    // Only these two branches use retailEditProductValueDataNew; for a list
                    // without either id, that argument has no effect.
                    if (categoryAttrAndValue.getAttrId() == 1200000094) {
                        addStartPageView(categoryAttrAndValue, true, retailEditProductValueDataNew);
                    } else if (categoryAttrAndValue.getAttrId() == 1200000088) {
                        addStartPageView(categoryAttrAndValue, false, retailEditProductValueDataNew);
                    } else if (categoryAttrAndValue.getInputType() == 3) {
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "e2c3a303c9ad046378c94249a734ec47", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "e2c3a303c9ad046378c94249a734ec47");
                        } else {
                            ExtendEditAttrBean extendEditAttrBean = new ExtendEditAttrBean();
                            extendEditAttrBean.placeholder = "请输入";
                            boolean z = true;
                            if (categoryAttrAndValue.getRequire() != 1) {
                                z = false;
                            }
                            extendEditAttrBean.isRequire = z;
                            List valueList = categoryAttrAndValue.getValueList();
                            extendEditAttrBean.value = CollectionUtils2.isEmpty(valueList) ? "" : ((ExtendAttrValue) valueList.get(0)).value;
                            extendEditAttrBean.label = categoryAttrAndValue.getAttrName();
                            extendEditAttrBean.error = extendEditAttrBean.label + "不可为空";
                            extendEditAttrBean.itemType = "extend_edit";
                            extendEditAttrBean.key = "ExtendType" + categoryAttrAndValue.getAttrId();
                            extendEditAttrBean.textMaxLength = categoryAttrAndValue.getTextMaxLength();
                            extendEditAttrBean.characterType = categoryAttrAndValue.getCharacterType();
                            extendEditAttrBean.categoryAttrAndValue = categoryAttrAndValue;
                            ExtendEditDynamicView extendEditDynamicView = new ExtendEditDynamicView();
                            extendEditDynamicView.init(getActivity(), extendEditDynamicView.attrPresenter, extendEditAttrBean);
                            extendEditDynamicView.setViewsFocusable(true);
                            getActivity().addScrollListener(extendEditDynamicView);
                            viewGroup.addView(extendEditDynamicView.rootView);
                            addDynamicView(extendEditAttrBean.key, extendEditDynamicView);
                            if (extendEditDynamicView.controller instanceof ExtendEditDynamicController) {
                                ((ExtendEditDynamicController) extendEditDynamicView.controller).updateAuditView();
                            }
                            this.attrValues.put(categoryAttrAndValue.getAttrId(), extendEditAttrBean.value);
                            extendEditDynamicView.rootView.setTag(categoryAttrAndValue);
                            if (categoryAttrAndValue.isKeyAttr()) {
                                this.keyAttrKeys.add(extendEditAttrBean.key);
                            } else if (categoryAttrAndValue.isNormalAttr()) {
                                this.normalAttrKeys.add(extendEditAttrBean.key);
                            }
                        }
                    } else if (categoryAttrAndValue.getInputType() == 1) {
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "78b3661c1415a8690ab442d471ddf27e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "78b3661c1415a8690ab442d471ddf27e");
                        } else {
                            ExtendChoiceAttrBean extendChoiceAttrBean = new ExtendChoiceAttrBean();
                            extendChoiceAttrBean.label = categoryAttrAndValue.getAttrName();
                            extendChoiceAttrBean.placeholder = "请选择";
                            extendChoiceAttrBean.error = categoryAttrAndValue.getAttrName() + "不可为空";
                            List selectedValues = getSelectedValues(categoryAttrAndValue);
                            extendChoiceAttrBean.value = CollectionUtils2.isEmpty(selectedValues) ? "" : joinSelectedValues(selectedValues);
                            extendChoiceAttrBean.isRequire = categoryAttrAndValue.getRequire() == 1;
                            extendChoiceAttrBean.itemType = "extend_single_choice";
                            extendChoiceAttrBean.key = "ExtendType" + categoryAttrAndValue.getAttrId();
                            extendChoiceAttrBean.valueList = categoryAttrAndValue.getValueList();
                            extendChoiceAttrBean.supportExtend = categoryAttrAndValue.hasAddButton();
                            extendChoiceAttrBean.categoryAttrAndValue = categoryAttrAndValue;
                            ExtendSingleChoiceDynamicView extendSingleChoiceDynamicView = new ExtendSingleChoiceDynamicView();
                            extendSingleChoiceDynamicView.init(getActivity(), extendSingleChoiceDynamicView.attrPresenter, extendChoiceAttrBean);
                            extendSingleChoiceDynamicView.setViewsFocusable(true);
                            if (extendSingleChoiceDynamicView.mErrorHint != null) {
                                extendSingleChoiceDynamicView.mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            viewGroup.addView(extendSingleChoiceDynamicView.rootView);
                            getActivity().addScrollListener(extendSingleChoiceDynamicView);
                            addDynamicView(extendChoiceAttrBean.key, extendSingleChoiceDynamicView);
                            if (extendSingleChoiceDynamicView.controller instanceof ExtendSingleChoicePresenter) {
                                ((ExtendSingleChoicePresenter) extendSingleChoiceDynamicView.controller).updateAuditView();
                            }
                            extendSingleChoiceDynamicView.rootView.setTag(categoryAttrAndValue);
                            this.attrValues.put(categoryAttrAndValue.getAttrId(), extendChoiceAttrBean.value);
                            if (categoryAttrAndValue.isKeyAttr()) {
                                this.keyAttrKeys.add(extendChoiceAttrBean.key);
                            } else if (categoryAttrAndValue.isNormalAttr()) {
                                this.normalAttrKeys.add(extendChoiceAttrBean.key);
                            }
                        }
                    } else if (categoryAttrAndValue.getInputType() == 2) {
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "f46901ff3dd9277e6521b5e45acd8518", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "f46901ff3dd9277e6521b5e45acd8518");
                        } else {
                            ExtendChoiceAttrBean extendChoiceAttrBean2 = new ExtendChoiceAttrBean();
                            extendChoiceAttrBean2.label = categoryAttrAndValue.getAttrName();
                            extendChoiceAttrBean2.placeholder = "请选择";
                            extendChoiceAttrBean2.error = categoryAttrAndValue.getAttrName() + "不可为空";
                            List selectedValues2 = getSelectedValues(categoryAttrAndValue);
                            extendChoiceAttrBean2.value = CollectionUtils2.isEmpty(selectedValues2) ? "" : joinSelectedValues(selectedValues2);
                            extendChoiceAttrBean2.isRequire = categoryAttrAndValue.getRequire() == 1;
                            extendChoiceAttrBean2.itemType = "extend_multi_choice";
                            extendChoiceAttrBean2.key = "ExtendType" + categoryAttrAndValue.getAttrId();
                            extendChoiceAttrBean2.valueList = categoryAttrAndValue.getValueList();
                            extendChoiceAttrBean2.supportExtend = categoryAttrAndValue.hasAddButton();
                            extendChoiceAttrBean2.categoryAttrAndValue = categoryAttrAndValue;
                            ExtendMultiChoiceDynamicView extendMultiChoiceDynamicView = new ExtendMultiChoiceDynamicView(categoryAttrAndValue.getOptionMaxSize());
                            extendMultiChoiceDynamicView.init(getActivity(), extendMultiChoiceDynamicView.attrPresenter, extendChoiceAttrBean2);
                            extendMultiChoiceDynamicView.setViewsFocusable(true);
                            if (PatchProxy.isSupport(new Object[0], extendMultiChoiceDynamicView, ExtendMultiChoiceDynamicView.changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], extendMultiChoiceDynamicView, ExtendMultiChoiceDynamicView.changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22");
                            } else {
                                if (extendMultiChoiceDynamicView.mErrorHint != null) {
                                    extendMultiChoiceDynamicView.mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            }
                            getActivity().addScrollListener(extendMultiChoiceDynamicView);
                            viewGroup.addView(extendMultiChoiceDynamicView.rootView);
                            addDynamicView(extendChoiceAttrBean2.key, extendMultiChoiceDynamicView);
                            if (extendMultiChoiceDynamicView.controller instanceof ExtendMultiChoicePresenter) {
                                ((ExtendMultiChoicePresenter) extendMultiChoiceDynamicView.controller).updateAuditView();
                            }
                            extendMultiChoiceDynamicView.rootView.setTag(categoryAttrAndValue);
                            this.attrValues.put(categoryAttrAndValue.getAttrId(), extendChoiceAttrBean2.value);
                            if (categoryAttrAndValue.isKeyAttr()) {
                                this.keyAttrKeys.add(extendChoiceAttrBean2.key);
                            } else if (categoryAttrAndValue.isNormalAttr()) {
                                this.normalAttrKeys.add(extendChoiceAttrBean2.key);
                            }
                        }
                    }
                    // As in updateWithProductData, the split check sits inside the null test, so a
                    // null entry adds no separator after itself.
                    if (i != size - 1) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b577c74b9426e04196df960e7229749", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b577c74b9426e04196df960e7229749");
                        } else {
                            SplitComponent splitComponent = new SplitComponent();
                            SplitAttrBean splitAttrBean = new SplitAttrBean();
                            splitComponent.init(getActivity(), this.mDynamicView.attrPresenter, splitAttrBean);
                            ((ViewGroup) this.mDynamicView.rootView).addView(splitComponent.rootView);
                        }
                    }
                }
            }
        }
    }

    // 移除产地、品牌及扩展属性组件
    private void clearExtendViews() {
        // Only registry entries are dropped here; the row views stay attached until the root
        // ViewGroup is cleared, which both rebuild paths do just before calling this.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c6571a3b976357ac50db65f98c00791", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c6571a3b976357ac50db65f98c00791");
            return;
        }
        Iterator<Map.Entry<String, DynamicAttrComponent2>> it = this.mDynamicView.attrPresenter.callback.components.entrySet().iterator();
        while (it.hasNext()) {
            String str = it.next().getKey();
            if ("productPlace".equals(str) || "productBrand".equals(str) || str.startsWith("ExtendType")) {
                it.remove();
            }
        }
    }

    /**
     * Builds a single-choice row and appends its view to viewGroup. The row is registered under
     * ExtendType plus the attr id and recorded in attrValues and the key lists, exactly as the
     * in-place copies in both rebuild paths do.
     */
    private void addSingleChoiceView(CategoryAttrAndValue categoryAttrAndValue, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "78b3661c1415a8690ab442d471ddf27e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "78b3661c1415a8690ab442d471ddf27e");
            return;
        }
        ExtendChoiceAttrBean extendChoiceAttrBean = new ExtendChoiceAttrBean();
        extendChoiceAttrBean.label = categoryAttrAndValue.getAttrName();
        extendChoiceAttrBean.placeholder = "请选择";
        extendChoiceAttrBean.error = categoryAttrAndValue.getAttrName() + "不可为空";
        List selectedValues = getSelectedValues(categoryAttrAndValue);
        // Uses getSelectedValues then joinSelectedValues; the emptiness test is on the filtered
        // list, so a value list with no selected entries also gives an empty string.
        extendChoiceAttrBean.value = CollectionUtils2.isEmpty(selectedValues) ? "" : joinSelectedValues(selectedValues);
        extendChoiceAttrBean.isRequire = categoryAttrAndValue.getRequire() == 1;
        extendChoiceAttrBean.itemType = "extend_single_choice";
        extendChoiceAttrBean.key = "ExtendType" + categoryAttrAndValue.getAttrId();
        extendChoiceAttrBean.valueList = categoryAttrAndValue.getValueList();
        extendChoiceAttrBean.supportExtend = categoryAttrAndValue.hasAddButton();
        extendChoiceAttrBean.categoryAttrAndValue = categoryAttrAndValue;
        ExtendSingleChoiceDynamicView extendSingleChoiceDynamicView = new ExtendSingleChoiceDynamicView();
        extendSingleChoiceDynamicView.init(getActivity(), extendSingleChoiceDynamicView.attrPresenter, extendChoiceAttrBean);
        extendSingleChoiceDynamicView.setViewsFocusable(true);
        // The error hint may be null, and the drawables are cleared only when it exists.
        if (extendSingleChoiceDynamicView.mErrorHint != null) {
            extendSingleChoiceDynamicView.mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        viewGroup.addView(extendSingleChoiceDynamicView.rootView);
        getActivity().addScrollListener(extendSingleChoiceDynamicView);
        addDynamicView(extendChoiceAttrBean.key, extendSingleChoiceDynamicView);
        if (extendSingleChoiceDynamicView.controller instanceof ExtendSingleChoicePresenter) {
            ((ExtendSingleChoicePresenter) extendSingleChoiceDynamicView.controller).updateAuditView();
        }
        extendSingleChoiceDynamicView.rootView.setTag(categoryAttrAndValue);
        this.attrValues.put(categoryAttrAndValue.getAttrId(), extendChoiceAttrBean.value);
        if (categoryAttrAndValue.isKeyAttr()) {
            this.keyAttrKeys.add(extendChoiceAttrBean.key);
        } else if (categoryAttrAndValue.isNormalAttr()) {
            this.normalAttrKeys.add(extendChoiceAttrBean.key);
        }
    }

    /**
     * Builds a multi-choice row like addSingleChoiceView, but with itemType extend_multi_choice
     * and a view limited by the attr's option maximum.
     */
    private void addMultiChoiceView(CategoryAttrAndValue categoryAttrAndValue, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "f46901ff3dd9277e6521b5e45acd8518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "f46901ff3dd9277e6521b5e45acd8518");
            return;
        }
        ExtendChoiceAttrBean extendChoiceAttrBean = new ExtendChoiceAttrBean();
        extendChoiceAttrBean.label = categoryAttrAndValue.getAttrName();
        extendChoiceAttrBean.placeholder = "请选择";
        extendChoiceAttrBean.error = categoryAttrAndValue.getAttrName() + "不可为空";
        List selectedValues = getSelectedValues(categoryAttrAndValue);
        extendChoiceAttrBean.value = CollectionUtils2.isEmpty(selectedValues) ? "" : joinSelectedValues(selectedValues);
        extendChoiceAttrBean.isRequire = categoryAttrAndValue.getRequire() == 1;
        extendChoiceAttrBean.itemType = "extend_multi_choice";
        extendChoiceAttrBean.key = "ExtendType" + categoryAttrAndValue.getAttrId();
        extendChoiceAttrBean.valueList = categoryAttrAndValue.getValueList();
        extendChoiceAttrBean.supportExtend = categoryAttrAndValue.hasAddButton();
        extendChoiceAttrBean.categoryAttrAndValue = categoryAttrAndValue;
        ExtendMultiChoiceDynamicView extendMultiChoiceDynamicView = new ExtendMultiChoiceDynamicView(categoryAttrAndValue.getOptionMaxSize());
        extendMultiChoiceDynamicView.init(getActivity(), extendMultiChoiceDynamicView.attrPresenter, extendChoiceAttrBean);
        extendMultiChoiceDynamicView.setViewsFocusable(true);
        // Uses the view class's own redirect field; the hint clearing below runs only on the path
        // where that check fails.
        if (PatchProxy.isSupport(new Object[0], extendMultiChoiceDynamicView, ExtendMultiChoiceDynamicView.changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], extendMultiChoiceDynamicView, ExtendMultiChoiceDynamicView.changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22");
        } else {
            if (extendMultiChoiceDynamicView.mErrorHint != null) {
                extendMultiChoiceDynamicView.mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        getActivity().addScrollListener(extendMultiChoiceDynamicView);
        viewGroup.addView(extendMultiChoiceDynamicView.rootView);
        addDynamicView(extendChoiceAttrBean.key, extendMultiChoiceDynamicView);
        if (extendMultiChoiceDynamicView.controller instanceof ExtendMultiChoicePresenter) {
            ((ExtendMultiChoicePresenter) extendMultiChoiceDynamicView.controller).updateAuditView();
        }
        extendMultiChoiceDynamicView.rootView.setTag(categoryAttrAndValue);
        this.attrValues.put(categoryAttrAndValue.getAttrId(), extendChoiceAttrBean.value);
        if (categoryAttrAndValue.isKeyAttr()) {
            this.keyAttrKeys.add(extendChoiceAttrBean.key);
        } else if (categoryAttrAndValue.isNormalAttr()) {
            this.normalAttrKeys.add(extendChoiceAttrBean.key);
        }
    }

    /**
     * Appends each value followed by a comma, then cuts off the last character. For red and blue,
     * the builder holds red,blue, and the result is red,blue. A value that itself contains a comma
     * is not escaped.
     */
    private static String joinSelectedValues(List<ExtendAttrValue> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "71733d6d50fdb59661b880a13bfe856c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "71733d6d50fdb59661b880a13bfe856c");
        }
        StringBuilder sb = new StringBuilder();
        for (ExtendAttrValue extendAttrValue : list) {
            sb.append(extendAttrValue.value);
            sb.append(",");
        }
        // The length check covers an empty list; without it, substring(0, -1) would throw
        // StringIndexOutOfBoundsException. A null value element is appended by StringBuilder as
        // the text null.
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    /**
     * Returns a new list holding only the entries whose selected flag is 1, in their original
     * order. It never returns null: an empty or missing value list gives an empty list.
     */
    private static List<ExtendAttrValue> getSelectedValues(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, null, changeQuickRedirect, true, "17f3eabd5cd76d3b4f19308873dbdc26", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, null, changeQuickRedirect, true, "17f3eabd5cd76d3b4f19308873dbdc26");
        }
        ArrayList arrayList = new ArrayList();
        List<ExtendAttrValue> valueList = categoryAttrAndValue.getValueList();
        if (CollectionUtils2.isEmpty(valueList)) {
            return arrayList;
        }
        for (ExtendAttrValue extendAttrValue : valueList) {
            // The test is for exactly 1, so any other flag value, such as 0 or 2, counts as
            // unselected.
            if (extendAttrValue.selected == 1) {
                arrayList.add(extendAttrValue);
            }
        }
        return arrayList;
    }

    /**
     * Builds a text-edit row from the attr and appends it to viewGroup. It registers the row under
     * ExtendType plus the attr id and records the starting text in attrValues and the key lists.
     */
    private void addEditView(CategoryAttrAndValue categoryAttrAndValue, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "e2c3a303c9ad046378c94249a734ec47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue, viewGroup}, this, changeQuickRedirect, false, "e2c3a303c9ad046378c94249a734ec47");
            return;
        }
        ExtendEditAttrBean extendEditAttrBean = new ExtendEditAttrBean();
        extendEditAttrBean.placeholder = "请输入";
        boolean z = true;
        if (categoryAttrAndValue.getRequire() != 1) {
            z = false;
        }
        extendEditAttrBean.isRequire = z;
        List valueList = categoryAttrAndValue.getValueList();
        // Edit rows take the first entry's value directly, with no selected filter, unlike choice
        // rows, which join only the selected entries.
        extendEditAttrBean.value = CollectionUtils2.isEmpty(valueList) ? "" : ((ExtendAttrValue) valueList.get(0)).value;
        extendEditAttrBean.label = categoryAttrAndValue.getAttrName();
        extendEditAttrBean.error = extendEditAttrBean.label + "不可为空";
        extendEditAttrBean.itemType = "extend_edit";
        extendEditAttrBean.key = "ExtendType" + categoryAttrAndValue.getAttrId();
        extendEditAttrBean.textMaxLength = categoryAttrAndValue.getTextMaxLength();
        extendEditAttrBean.characterType = categoryAttrAndValue.getCharacterType();
        extendEditAttrBean.categoryAttrAndValue = categoryAttrAndValue;
        ExtendEditDynamicView extendEditDynamicView = new ExtendEditDynamicView();
        extendEditDynamicView.init(getActivity(), extendEditDynamicView.attrPresenter, extendEditAttrBean);
        extendEditDynamicView.setViewsFocusable(true);
        getActivity().addScrollListener(extendEditDynamicView);
        viewGroup.addView(extendEditDynamicView.rootView);
        addDynamicView(extendEditAttrBean.key, extendEditDynamicView);
        if (extendEditDynamicView.controller instanceof ExtendEditDynamicController) {
            ((ExtendEditDynamicController) extendEditDynamicView.controller).updateAuditView();
        }
        this.attrValues.put(categoryAttrAndValue.getAttrId(), extendEditAttrBean.value);
        extendEditDynamicView.rootView.setTag(categoryAttrAndValue);
        if (categoryAttrAndValue.isKeyAttr()) {
            this.keyAttrKeys.add(extendEditAttrBean.key);
        } else if (categoryAttrAndValue.isNormalAttr()) {
            this.normalAttrKeys.add(extendEditAttrBean.key);
        }
    }

    /**
     * Appends one separator row to the section root. It is not keyed or recorded, so it never
     * appears in attrValues or in either key list.
     */
    private void addSplitView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b577c74b9426e04196df960e7229749", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b577c74b9426e04196df960e7229749");
            return;
        }
        SplitComponent splitComponent = new SplitComponent();
        SplitAttrBean splitAttrBean = new SplitAttrBean();
        splitComponent.init(getActivity(), this.mDynamicView.attrPresenter, splitAttrBean);
        ((ViewGroup) this.mDynamicView.rootView).addView(splitComponent.rootView);
    }

    // z 为 true 时添加产地组件,否则添加品牌组件
    private void addStartPageView(CategoryAttrAndValue categoryAttrAndValue, boolean z, RetailEditProductValueDataNew retailEditProductValueDataNew) {
        // The boolean argument is boxed as a Byte to fit the Object[] handed to the redirect
        // check.
        Object[] objArr = {categoryAttrAndValue, new Byte(z ? (byte) 1 : 0), retailEditProductValueDataNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d91fd0d691c734db04b648d0fc815c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d91fd0d691c734db04b648d0fc815c7");
            return;
        }
        ComponentRegistry componentRegistry = this.mDynamicView.attrPresenter.callback;
        // The lookup key follows z: true gives productPlace, false gives productBrand. The cast
        // assumes any component found under that key is a StartPageDynamicView.
        StartPageDynamicView startPageDynamicView2 = (StartPageDynamicView) componentRegistry.getComponent(z ? "productPlace" : "productBrand");
        if (startPageDynamicView2 != null) {
            startPageDynamicView2.setValueText("");
            // When the component is already registered, only its text is cleared. No row is added
            // to the section, and nothing is written to attrValues or to either key list for this
            // attr.
            return;
        }
        StartPageDynamicView startPageDynamicView3 = new StartPageDynamicView();
        StartPageAttrBean startPageAttrBean = new StartPageAttrBean();
        startPageAttrBean.key = z ? "productPlace" : "productBrand";
        startPageAttrBean.itemType = "skip";
        // Place rows get the generic choose placeholder, and brand rows get a sample brand as
        // their hint text.
        startPageAttrBean.placeholder = z ? "请选择" : "例:海飞丝";
        startPageAttrBean.label = categoryAttrAndValue.getAttrName();
        startPageAttrBean.error = categoryAttrAndValue.getAttrName() + "不可为空";
        boolean z2 = true;
        if (categoryAttrAndValue.getRequire() != 1) {
            z2 = false;
        }
        // As with the other rows, required only when the attr's require value is exactly 1.
        startPageAttrBean.isRequired = z2;
        startPageAttrBean.categoryAttrAndValue = categoryAttrAndValue;
        // Initialised with the section's presenter, not a presenter of its own as the edit and
        // choice rows use.
        startPageDynamicView3.init(getActivity(), this.mDynamicView.attrPresenter, startPageAttrBean);
        startPageDynamicView3.isVisible();
        startPageDynamicView3.setViewsFocusable(true);
        // The row's controller receives the full product data to fill in its own value, instead of
        // reading it from the attr's value list.
        startPageDynamicView3.controller.updateWithProductData(retailEditProductValueDataNew);
        // The section's own view is added as the scroll listener here, not the new start-page row.
        getActivity().addScrollListener(this.mDynamicView);
        ((ViewGroup) this.mDynamicView.rootView).addView(startPageDynamicView3.rootView);
        // Registered straight into the section's ComponentRegistry instead of through
        // addDynamicView. This is the registry checked at the top of this method, so a second call
        // with the same z takes the early-return path unless the registry has been purged in
        // between.
        componentRegistry.register(startPageAttrBean.key, startPageDynamicView3);
        startPageDynamicView3.rootView.setTag(categoryAttrAndValue);
        // The attrValues entry for a start-page row is whatever isNotFromEdit returns for the new
        // view, not a value taken from the attr's value list.
        this.attrValues.put(categoryAttrAndValue.getAttrId(), startPageDynamicView3.isNotFromEdit());
        if (categoryAttrAndValue.isKeyAttr()) {
            this.keyAttrKeys.add(startPageAttrBean.key);
        } else if (categoryAttrAndValue.isNormalAttr()) {
            this.normalAttrKeys.add(startPageAttrBean.key);
        }
    }

    /**
     * Returns the live field, not a copy; the list is cleared and refilled by each rebuild.
     */
    private List<String> getKeyAttrKeys() {
        return this.keyAttrKeys;
    }

    /**
     * A null key gives false; otherwise the result is a linear contains check over the keys
     * recorded by the last rebuild.
     */
    private boolean isKeyAttrKey(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "030d1f4f5f282327c48288ecb89d0dbd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "030d1f4f5f282327c48288ecb89d0dbd")).booleanValue();
        } else if (str == null || !this.keyAttrKeys.contains(str)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Works like isKeyAttrKey but against normalAttrKeys; a key that was recorded as a key attr is
     * never found here.
     */
    private boolean isNormalAttrKey(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4827ee5245a469ff3a500b89352ee837", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4827ee5245a469ff3a500b89352ee837")).booleanValue();
        } else if (str == null || !this.normalAttrKeys.contains(str)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Pushes fresh attr values into rows that already exist, found by the same keys the rebuild
     * used. It creates no rows and leaves attrValues and both key lists unchanged. An entry whose
     * row is missing, or whose controller is of another type, is skipped.
     */
    public final void refreshAttrValues(List<CategoryAttrAndValue> list, boolean z) {
        Object[] objArr = {list, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "164697974079a732354c6e28cc69f672", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "164697974079a732354c6e28cc69f672");
        } else if (!CollectionUtils2.isEmpty(list)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CategoryAttrAndValue categoryAttrAndValue = list.get(i);
                // When z is true, only entries reporting isKeyAttr are refreshed; when false,
                // every non-null entry is.
                if (categoryAttrAndValue != null && (!z || categoryAttrAndValue.isKeyAttr())) {
                    DynamicAttrComponent2 dynamicViewByKey;
                    if (categoryAttrAndValue.getAttrId() == 1200000094) {
                        // Same signature string as notifyProductPlace; the block below is that
                        // method's body, run in place when no redirect applies.
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "10f9d7b837c9ef9df5f03cee208355e7", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "10f9d7b837c9ef9df5f03cee208355e7");
                        } else {
                            dynamicViewByKey = getActivity().getDynamicViewByKey("productPlace");
                            if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ProductPlaceController)) {
                                ProductPlaceController productPlaceController = (ProductPlaceController) dynamicViewByKey.controller;
                                // The place controller gets the display text derived from the
                                // attr, a backup of the attr itself, and the attr id as its
                                // service change id, in that order.
                                productPlaceController.saveProductPlace(ProductPlaceController.getDisplayText(categoryAttrAndValue));
                                productPlaceController.saveBackup(categoryAttrAndValue);
                                if (categoryAttrAndValue != null) {
                                    productPlaceController.setServiceChangeId(categoryAttrAndValue.getAttrId());
                                }
                            }
                        }
                    } else if (categoryAttrAndValue.getAttrId() == 1200000088) {
                        // Same signature string as notifyProductBrand; a redirect for that method
                        // replaces the brand update below.
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8a8a0cdd73f785c309866cca4ef384fb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8a8a0cdd73f785c309866cca4ef384fb");
                        } else {
                            dynamicViewByKey = getActivity().getDynamicViewByKey("productBrand");
                            if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof BrandController)) {
                                BrandController brandController = (BrandController) dynamicViewByKey.controller;
                                // The brand text comes from BrandController.firstValueText applied
                                // to the attr, and the attr itself is stored via backup.
                                brandController.saveBrand(BrandController.firstValueText(categoryAttrAndValue));
                                brandController.backup(categoryAttrAndValue);
                                if (categoryAttrAndValue != null) {
                                    brandController.setServiceChangeId(categoryAttrAndValue.getAttrId());
                                }
                            }
                        }
                    } else if (categoryAttrAndValue.getInputType() == 3) {
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "783fd70bf6135091bf12e9d2860bad4b", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "783fd70bf6135091bf12e9d2860bad4b");
                        } else {
                            dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
                            if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ExtendEditDynamicController)) {
                                ExtendEditDynamicController extendEditDynamicController = (ExtendEditDynamicController) dynamicViewByKey.controller;
                                // The edit row's controller computes its own first value from the
                                // attr before saving it, then caches the attr and records its id.
                                extendEditDynamicController.saveValue(extendEditDynamicController.getFirstValue(categoryAttrAndValue));
                                extendEditDynamicController.cacheCategoryAttr(categoryAttrAndValue);
                                extendEditDynamicController.setServiceChangeId(categoryAttrAndValue.getAttrId());
                            }
                        }
                    } else if (categoryAttrAndValue.getInputType() == 1) {
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8027c1cbca06e87329aeca28f010c1ef", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8027c1cbca06e87329aeca28f010c1ef");
                        } else {
                            dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
                            if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ExtendSingleChoicePresenter)) {
                                ExtendSingleChoicePresenter extendSingleChoicePresenter = (ExtendSingleChoicePresenter) dynamicViewByKey.controller;
                                // Single-choice rows are given the comma-joined selected values,
                                // the same text the row was built with. With no selected values,
                                // this is an empty string.
                                extendSingleChoicePresenter.saveValueText(joinSelectedValues(getSelectedValues(categoryAttrAndValue)));
                                extendSingleChoicePresenter.setCategoryAttrValue(categoryAttrAndValue);
                                extendSingleChoicePresenter.setServiceChangeId(categoryAttrAndValue.getAttrId());
                            }
                        }
                    } else if (categoryAttrAndValue.getInputType() == 2) {
                        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8dc20e1f49cf29307ec2a0e6f5b47fca", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8dc20e1f49cf29307ec2a0e6f5b47fca");
                        } else {
                            dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
                            if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ExtendMultiChoicePresenter)) {
                                ExtendMultiChoicePresenter extendMultiChoicePresenter = (ExtendMultiChoicePresenter) dynamicViewByKey.controller;
                                // Multi-choice rows save the joined text as their original text
                                // and keep a backup of the attr.
                                extendMultiChoicePresenter.saveOriginalText(joinSelectedValues(getSelectedValues(categoryAttrAndValue)));
                                extendMultiChoicePresenter.backupCategoryAttr(categoryAttrAndValue);
                                extendMultiChoicePresenter.setServiceChangeId(categoryAttrAndValue.getAttrId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the productPlace row's controller from the attr, if that row exists and its
     * controller is a ProductPlaceController. A null attr is still passed to getDisplayText and
     * saveBackup; only setServiceChangeId is skipped for it.
     */
    private void notifyProductPlace(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "10f9d7b837c9ef9df5f03cee208355e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "10f9d7b837c9ef9df5f03cee208355e7");
            return;
        }
        DynamicAttrComponent2 dynamicViewByKey = getActivity().getDynamicViewByKey("productPlace");
        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ProductPlaceController)) {
            ProductPlaceController productPlaceController = (ProductPlaceController) dynamicViewByKey.controller;
            productPlaceController.saveProductPlace(ProductPlaceController.getDisplayText(categoryAttrAndValue));
            productPlaceController.saveBackup(categoryAttrAndValue);
            if (categoryAttrAndValue != null) {
                productPlaceController.setServiceChangeId(categoryAttrAndValue.getAttrId());
            }
        }
    }

    /**
     * Updates the productBrand row's controller from the attr, if that row exists and its
     * controller is a BrandController. As with notifyProductPlace, only the service change id step
     * is skipped for a null attr.
     */
    private void notifyProductBrand(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8a8a0cdd73f785c309866cca4ef384fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8a8a0cdd73f785c309866cca4ef384fb");
            return;
        }
        DynamicAttrComponent2 dynamicViewByKey = getActivity().getDynamicViewByKey("productBrand");
        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof BrandController)) {
            BrandController brandController = (BrandController) dynamicViewByKey.controller;
            brandController.saveBrand(BrandController.firstValueText(categoryAttrAndValue));
            brandController.backup(categoryAttrAndValue);
            if (categoryAttrAndValue != null) {
                brandController.setServiceChangeId(categoryAttrAndValue.getAttrId());
            }
        }
    }

    /**
     * The attr must be non-null: its id is read to build the lookup key before any check. A row
     * whose controller is not an ExtendEditDynamicController is left alone.
     */
    private void notifyExtendEdit(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "783fd70bf6135091bf12e9d2860bad4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "783fd70bf6135091bf12e9d2860bad4b");
            return;
        }
        DynamicAttrComponent2 dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ExtendEditDynamicController)) {
            ExtendEditDynamicController extendEditDynamicController = (ExtendEditDynamicController) dynamicViewByKey.controller;
            extendEditDynamicController.saveValue(extendEditDynamicController.getFirstValue(categoryAttrAndValue));
            extendEditDynamicController.cacheCategoryAttr(categoryAttrAndValue);
            extendEditDynamicController.setServiceChangeId(categoryAttrAndValue.getAttrId());
        }
    }

    /**
     * Looks up the row under ExtendType plus the attr id and, for an ExtendSingleChoicePresenter,
     * saves the joined selected values, the attr and its id. The attr must be non-null.
     */
    private void notifyExtendSingleChoice(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8027c1cbca06e87329aeca28f010c1ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8027c1cbca06e87329aeca28f010c1ef");
            return;
        }
        DynamicAttrComponent2 dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ExtendSingleChoicePresenter)) {
            ExtendSingleChoicePresenter extendSingleChoicePresenter = (ExtendSingleChoicePresenter) dynamicViewByKey.controller;
            extendSingleChoicePresenter.saveValueText(joinSelectedValues(getSelectedValues(categoryAttrAndValue)));
            extendSingleChoicePresenter.setCategoryAttrValue(categoryAttrAndValue);
            extendSingleChoicePresenter.setServiceChangeId(categoryAttrAndValue.getAttrId());
        }
    }

    /**
     * The multi-choice counterpart of notifyExtendSingleChoice. It needs a non-null attr and acts
     * only on an ExtendMultiChoicePresenter controller.
     */
    private void notifyExtendMultiChoice(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8dc20e1f49cf29307ec2a0e6f5b47fca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "8dc20e1f49cf29307ec2a0e6f5b47fca");
            return;
        }
        DynamicAttrComponent2 dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof ExtendMultiChoicePresenter)) {
            ExtendMultiChoicePresenter extendMultiChoicePresenter = (ExtendMultiChoicePresenter) dynamicViewByKey.controller;
            extendMultiChoicePresenter.saveOriginalText(joinSelectedValues(getSelectedValues(categoryAttrAndValue)));
            extendMultiChoicePresenter.backupCategoryAttr(categoryAttrAndValue);
            extendMultiChoicePresenter.setServiceChangeId(categoryAttrAndValue.getAttrId());
        }
    }

    /**
     * Returns the live array, keyed by attr id. Its contents change on each rebuild.
     */
    private LongSparseArray<String> getAttrValues() {
        return this.attrValues;
    }

    /**
     * Stores the caller's list by reference in the shared selection, so later changes to that list
     * show up through attrManager.
     */
    private void setCategoryAttrs(List<CategoryAttrAndValue> list) {
        this.attrManager.selectedValues = list;
    }

    /**
     * Wires each existing row's controller to the shared attr selection and asks it to redraw from
     * its attr. The attrs are read from the activity's current product data, not passed in, so the
     * rows must already have been built by a rebuild.
     */
    public final void bindAttrViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11c50c75d85840636118e06fb2ede031", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11c50c75d85840636118e06fb2ede031");
        } else if (getActivity() != null && getActivity().getProductValueData() != null && getActivity().getProductValueData().getCategoryAttr() != null) {
            List<CategoryAttrAndValue> categoryAttr = getActivity().getProductValueData().getCategoryAttr();
            int size = categoryAttr.size();
            for (int i = 0; i < size; i++) {
                CategoryAttrAndValue categoryAttrAndValue = categoryAttr.get(i);
                // Reset for each entry, so an entry whose row is not found never reuses the
                // previous entry's controller.
                BaseDynamicController baseDynamicController = null;
                if (categoryAttrAndValue != null) {
                    DynamicAttrComponent2 dynamicViewByKey;
                    if (categoryAttrAndValue.getAttrId() == 1200000094) {
                        dynamicViewByKey = getActivity().getDynamicViewByKey("productPlace");
                        // Any row whose controller is a BaseDynamicController qualifies here; the
                        // specific controller types checked in refreshAttrValues are not required.
                        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof BaseDynamicController)) {
                            baseDynamicController = (BaseDynamicController) dynamicViewByKey.controller;
                        }
                    } else if (categoryAttrAndValue.getAttrId() == 1200000088) {
                        dynamicViewByKey = getActivity().getDynamicViewByKey("productBrand");
                        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof BaseDynamicController)) {
                            baseDynamicController = (BaseDynamicController) dynamicViewByKey.controller;
                        }
                    } else if (categoryAttrAndValue.getInputType() == 3) {
                        dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
                        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof BaseDynamicController)) {
                            baseDynamicController = (BaseDynamicController) dynamicViewByKey.controller;
                        }
                    } else if (categoryAttrAndValue.getInputType() == 1) {
                        dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
                        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof BaseDynamicController)) {
                            baseDynamicController = (BaseDynamicController) dynamicViewByKey.controller;
                        }
                    } else if (categoryAttrAndValue.getInputType() == 2) {
                        dynamicViewByKey = getActivity().getDynamicViewByKey("ExtendType" + categoryAttrAndValue.getAttrId());
                        if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof BaseDynamicController)) {
                            baseDynamicController = (BaseDynamicController) dynamicViewByKey.controller;
                        }
                    }
                    // attrManager.controller is set again for every match; the value is always
                    // this controller. Every matched row controller ends up holding the same
                    // attrManager instance.
                    if (baseDynamicController != null) {
                        this.attrManager.controller = this;
                        baseDynamicController.categoryAttrController = this.attrManager;
                        baseDynamicController.refreshAttrView(categoryAttrAndValue);
                    }
                }
            }
        }
    }

    private void ignoreAttr(@NonNull CategoryAttrAndValue categoryAttrAndValue) {
    }
}
