/*
 * Shows a bottom dialog that lets the user pick, from several analysed product candidates, which
 * title, category, tags, pictures, spec and category attributes to keep. The candidates arrive as
 * a serialized list in the arguments; fillItems merges and de-duplicates them into deep copies and
 * feeds each section view. Selecting a category reveals that candidate's tags and attribute rows,
 * and each section's listener keeps the submit button's enabled state in step. Submitting loads
 * the edit-product data once over the network if it is not cached, then reports analytics and
 * hands every chosen value to the OnAnalyseSelectListener. Scroll callbacks report each section's
 * first exposure, and the close and manual-create buttons report and dismiss.
 */
package com.sankuai.meituan.retail.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.common.widget.dialog.BaseBottomDialogFragment;
import com.sankuai.meituan.retail.dialog.analyse.MultiSelectItem;
import com.sankuai.meituan.retail.dialog.analyse.ProductCategoryItem;
import com.sankuai.meituan.retail.dialog.analyse.ProductPictureItem;
import com.sankuai.meituan.retail.dialog.analyse.ProductSpecItem;
import com.sankuai.meituan.retail.dialog.analyse.ProductTagItem;
import com.sankuai.meituan.retail.dialog.analyse.ProductTitleItem;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightUnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;
import com.sankuai.meituan.retail.ocean.OceanReporter2;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.service.GetNewSpuByIdServiceNew;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: PicAnalyseResultFragment - 图片智能编辑结果弹窗
 */
public class PicAnalyseResultFragment extends BaseBottomDialogFragment implements View.OnClickListener {

    /**
     * Comma-joined candidate ids built by joinSpuIds in onCreate, with non-positive ids written as
     * -1; sent with every analytics event here.
     */
    public String spuId;
    /**
     * Comma-joined candidate spId values built by joinSpIds, in the same order and with the same
     * -1 rule as spuId.
     */
    public String stSpuId;

    /**
     * Receives the final choices from submitSelection; when it is null, submitting still reports
     * but neither dismisses nor delivers anything.
     */
    public OnAnalyseSelectListener analyseListener;
    /**
     * Run after the dialog is dismissed by the close or manual-create button, but not after a
     * submit.
     */
    public Runnable dismissCallback;
    /**
     * Candidates read from the "product_list" argument in onCreate; fillItems reads it only, and
     * the section views get JSON clones of its parts.
     */
    public List<DataBeanTemp> productList;

    public interface OnAnalyseSelectListener {
        /**
         * Gets the seconds the dialog was open, each chosen value (null for a section with no
         * choice), attribute choices keyed by attribute id as a string, and the loaded
         * edit-product data.
         */
        void onAnalyseSelect(long viewTime, TitleValueData titleValueData, CategoryValueData categoryValueData, TagValueListData tagValueListData, PicValueData picValueData, SkuNewValueData skuNewValueData, Map<String, List<ExtendAttrValue>> map, RetailEditProductValueDataNew retailEditProductValueDataNew);
    }

    /**
     * Root of the inflated layout; onResume stretches it to match the dialog window's height.
     */
    public LinearLayout rootLayout;
    public ObservableScrollview scrollView;
    public LinearLayout contentLayout;
    public ImageView closeView;
    public TextView manualCreateView;
    public TextView submitView;
    public ProductTitleItem titleItem;
    public ProductCategoryItem categoryItem;
    public ProductTagItem tagItem;
    public ProductPictureItem pictureItem;
    public ProductSpecItem specItem;
    /**
     * Holds one MultiSelectItem per merged attribute, each tagged with its attribute id as a Long.
     */
    public LinearLayout attrLayout;

    /**
     * Cached result of the edit-product request; once set, submitEdit skips the network and calls
     * submitSelection directly.
     */
    public RetailEditProductValueDataNew editProductData;

    /**
     * Equals the literal key used by newInstance and onCreate for the serialized candidate list.
     */
    public static final String PRODUCT_LIST_KEY = "product_list";

    /**
     * Section codes sent as category_type by reportCategoryView and used as members of
     * reportedCategories; attributes are 4 and spec is 5, so the numbering does not follow the
     * on-screen order.
     */
    public static final int CATEGORY_TITLE = 0;
    public static final int CATEGORY_CATEGORY = 1;
    public static final int CATEGORY_TAG = 2;
    public static final int CATEGORY_PICTURE = 3;
    public static final int CATEGORY_ATTR = 4;
    public static final int CATEGORY_SPEC = 5;
    /**
     * Number of section codes; checkVisibleCategories compares the reported set's size against the
     * literal 6, which matches this value.
     */
    public static final int CATEGORY_COUNT = 6;

    /**
     * Wall-clock time set in onCreate; reportViewTime measures the open duration from it.
     */
    public long startTime;
    /**
     * Seconds between onCreate and submit, set by reportViewTime and passed to the listener; stays
     * 0 until a submit happens.
     */
    public long viewTime;
    /**
     * Section codes already reported, so each section's exposure event is sent at most once per
     * dialog instance.
     */
    public Set<Integer> reportedCategories = new HashSet<>();
    /**
     * Scratch rectangle: the posted runnable fills it with the scroll view's hit rect, and each
     * getLocalVisibleRect call then overwrites it.
     */
    public Rect visibleRect = new Rect();
    /**
     * Labels of the sections that had content, collected by fillItems without duplicates and sent
     * as the "list" parameter in click events.
     */
    public final List<String> opNames = new ArrayList<>();
    /**
     * Patch hook checked by every PatchProxy.isSupport guard; when a guard returns true, the
     * dispatched call replaces the method body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;

    static {
        Paladin.record(5142148335147500239L);
    }

    /**
     * Returns the open duration in seconds last computed by reportViewTime.
     */
    private long getViewTime() {
        return viewTime;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps will not dismiss the dialog; the close, manual-create and
        // submit paths are the only ways it closes.
        setCancelable(false);
        startTime = System.currentTimeMillis();
        if (getArguments() != null) {
            // The cast is unchecked; when there are no arguments productList stays null and
            // fillItems returns early without filling any section.
            productList = (List) getArguments().getSerializable("product_list");
        }
        // Computed before the view exists because every later event includes these two strings.
        spuId = joinSpuIds(productList);
        stSpuId = joinSpIds(productList);
        Map<String, Object> map = new HashMap<>();
        map.put("spu_id", spuId);
        map.put("st_spu_id", stSpuId);
        map.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
        map.put("select_time", System.currentTimeMillis());
        map.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
        // selectCount, the page ids and the page types come from the shared cross-page tracker, so
        // they reflect state set outside this dialog.
        map.put("source_id", OceanAcrossPageUtil.getInstance().selectCount);
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_je4oduua_mv").addParams(map).sendView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // -1 is MATCH_PARENT, so the window spans the full screen width.
            layoutParams.width = -1;
            // Fixed at four fifths of the screen height, for example 1872 px on a 2340 px screen.
            layoutParams.height = getMaxHeight();
            getDialog().getWindow().setAttributes(layoutParams);
            FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            // MATCH_PARENT here lets the root fill the fixed window height, so the scroll view
            // gets the remaining space and the buttons stay within it.
            rootParams.height = -1;
            rootLayout.setLayoutParams(rootParams);
        }
    }

    /**
     * Multiplies before dividing in integer arithmetic, so 2341 * 4 / 5 gives 1872 rather than
     * losing precision early.
     */
    private int getMaxHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2861e10bf1e9efe4de5afabcda68295", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2861e10bf1e9efe4de5afabcda68295")).intValue();
        }
        return (DisplayUtil2.getScreenHeight(getContext()) * 4) / 5;
    }

    private void setAnalyseListener(OnAnalyseSelectListener listener) {
        this.analyseListener = listener;
    }

    private void setDismissCallback(Runnable callback) {
        this.dismissCallback = callback;
    }

    @Override
    @NonNull
    public final View createContentView(Context context) {
        View rootView = View.inflate(context, Paladin.trace(R.layout.retail_dialog_pic_analyse), null);
        rootLayout = rootView.findViewById(R.id.ll_root);
        scrollView = rootView.findViewById(R.id.sv_content);
        contentLayout = rootView.findViewById(R.id.ll_content);
        closeView = rootView.findViewById(R.id.iv_close);
        manualCreateView = rootView.findViewById(R.id.tv_manual_create);
        submitView = rootView.findViewById(R.id.tv_submit);
        titleItem = rootView.findViewById(R.id.pti_title);
        categoryItem = rootView.findViewById(R.id.pci_category);
        tagItem = rootView.findViewById(R.id.pti_tag);
        pictureItem = rootView.findViewById(R.id.ppi_picture);
        specItem = rootView.findViewById(R.id.psi_spec);
        attrLayout = rootView.findViewById(R.id.ll_attr);
        // Also sets the submit button's starting state through updateSubmitEnabled at its end.
        fillItems();
        closeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        manualCreateView.setOnClickListener(this);
        scrollView.setOnScrollListener(new ObservableScrollview.OnScrollListener() {

            @Override
            public final void onScrollChanged(ObservableScrollview scrollView, boolean changed, int x, int y, int oldX, int oldY) {
                // Every scroll change rechecks which sections are on screen;
                // checkVisibleCategories does nothing once all six have been reported.
                if (PatchProxy.isSupport(new Object[]{scrollView, new Byte(changed ? (byte) 1 : (byte) 0), new Integer(x), new Integer(y), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, "1c0b533a6f8e22cf74e4cd9aefe8675d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{scrollView, new Byte(changed ? (byte) 1 : (byte) 0), new Integer(x), new Integer(y), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, "1c0b533a6f8e22cf74e4cd9aefe8675d");
                } else {
                    checkVisibleCategories();
                }
            }

            @Override
            public final void onScrollStateChanged(ObservableScrollview scrollView, int state) {
            }
        });
        // Posted so it runs after the first layout pass, when the sections have real positions;
        // sections visible without scrolling are reported here.
        scrollView.post(new Runnable() {

            @Override
            public final void run() {
                scrollView.getHitRect(visibleRect);
                checkVisibleCategories();
            }
        });
        return rootView;
    }

    /**
     * For each visible section that is at least partly inside the scroll viewport and not yet
     * reported, sends its exposure event.
     */
    private void checkVisibleCategories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "433d3cc5a91c4db633b75a546005b210", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "433d3cc5a91c4db633b75a546005b210");
        } else if (reportedCategories.size() != 6) {
            // getLocalVisibleRect returns true when some part of the view is on screen, so a row
            // peeking in at the bottom edge already counts as seen.
            if (titleItem.getVisibility() == View.VISIBLE && titleItem.getLocalVisibleRect(visibleRect) && !reportedCategories.contains(0)) {
                reportCategoryView(0);
            }
            if (categoryItem.getVisibility() == View.VISIBLE && categoryItem.getLocalVisibleRect(visibleRect) && !reportedCategories.contains(1)) {
                reportCategoryView(1);
            }
            if (tagItem.getVisibility() == View.VISIBLE && tagItem.getLocalVisibleRect(visibleRect) && !reportedCategories.contains(2)) {
                reportCategoryView(2);
            }
            if (pictureItem.getVisibility() == View.VISIBLE && pictureItem.getLocalVisibleRect(visibleRect) && !reportedCategories.contains(3)) {
                reportCategoryView(3);
            }
            // The spec check runs before the attribute check, so if both appear in the same pass,
            // code 5 is reported before code 4.
            if (specItem.getVisibility() == View.VISIBLE && specItem.getLocalVisibleRect(visibleRect) && !reportedCategories.contains(5)) {
                reportCategoryView(5);
            }
            if (attrLayout.getVisibility() == View.VISIBLE && attrLayout.getLocalVisibleRect(visibleRect) && !reportedCategories.contains(4)) {
                reportCategoryView(4);
            }
        }
    }

    /**
     * Marks the code first and then sends one exposure event with the candidate ids and the
     * section code.
     */
    private void reportCategoryView(int category) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(category)}, this, changeQuickRedirect, false, "9f591f4e30a310f1a4ac3621e979ea17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(category)}, this, changeQuickRedirect, false, "9f591f4e30a310f1a4ac3621e979ea17");
            return;
        }
        // Marked before sending, so a later scroll pass cannot report the same section again.
        reportedCategories.add(category);
        Map<String, Object> map = new HashMap<>();
        map.put("spu_id", spuId);
        map.put("st_spu_id", stSpuId);
        map.put("source_id", OceanAcrossPageUtil.getInstance().selectCount);
        map.put("category_type", Integer.valueOf(category));
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_t84twxis_mv").addParams(map).sendView();
    }

    /**
     * Merges all candidates into per-section lists of JSON clones, fills the section views, wires
     * their selection listeners, builds one attribute row per merged attribute and records which
     * sections had content.
     */
    private void fillItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e83c48fc9a21be8468484d4f3d68f339", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e83c48fc9a21be8468484d4f3d68f339");
            return;
        }
        // Cleared first so labels from an earlier fill do not remain; with no candidates the list
        // stays empty.
        opNames.clear();
        if (CollectionUtils2.isEmpty(productList)) {
            return;
        }
        int productSize = productList.size();
        ArrayList<TitleValueData> titleList = new ArrayList<>();
        ArrayList<CategoryValueData> categoryList = new ArrayList<>();
        ArrayList<PicValueData> pictureList = new ArrayList<>();
        ArrayList<SkuNewValueData> skuList = new ArrayList<>();
        ArrayList<TagValueListData> tagList = new ArrayList<>();
        // LinkedHashMap keeps the attributes in first-seen order, which becomes the order of the
        // rows in attrLayout.
        Map<Long, CategoryAttrAndValue> attrMap = new LinkedHashMap<>();
        // Reset for each candidate, so duplicate spec names are removed only within one candidate:
        // A with "500g" twice adds one entry, and B with "500g" adds a second one.
        Set<String> tempSkuSet = new HashSet<>();
        for (int index = 0; index < productSize; index++) {
            DataBeanTemp temp = productList.get(index);
            if (temp != null) {
                if (temp.title != null) {
                    // Titles are not de-duplicated; every candidate with a title contributes one
                    // entry.
                    titleList.add(cloneByJson(temp.title));
                }
                // Categories are de-duplicated by value id across candidates, keeping the first
                // candidate's copy.
                if (temp.category != null && temp.category.getValue() != null && !containsCategory(temp.category, categoryList)) {
                    categoryList.add(cloneByJson(temp.category));
                }
                // Only non-empty picture lists are offered; each candidate's list becomes one
                // choice.
                if (temp.pic != null && temp.pic.getValue() != null && !temp.pic.getValue().isEmpty()) {
                    pictureList.add(cloneByJson(temp.pic));
                }
                tempSkuSet.clear();
                List<SkuNewValueData> tempSkuList = temp.skus;
                if (!CollectionUtils2.isEmpty(tempSkuList)) {
                    for (SkuNewValueData sku : tempSkuList) {
                        if (sku != null) {
                            // The spec name, plus weight and unit when both are present, is the
                            // de-duplication key.
                            String skuName = getSkuName(sku);
                            if (!tempSkuSet.contains(skuName)) {
                                skuList.add(cloneByJson(sku));
                                tempSkuSet.add(skuName);
                            }
                            // The weight label is added once if any spec of any candidate has both
                            // a weight value and a unit value.
                            if (!opNames.contains("重量") && sku.getWeight() != null && sku.getWeight().getValue() != null && sku.getWeightUnit() != null && sku.getWeightUnit().getValue() != null) {
                                opNames.add("重量");
                            }
                        }
                    }
                }
                // Tags are not collected here; only the label is recorded, and the tag section is
                // filled later from the candidate whose category is picked.
                if (temp.tag != null && temp.tag.getValue() != null && !temp.tag.getValue().isEmpty() && !opNames.contains("店内分类")) {
                    opNames.add("店内分类");
                }
                if (!CollectionUtils2.isEmpty(temp.categoryAttr)) {
                    for (CategoryAttrAndValue tempAttr : temp.categoryAttr) {
                        // Only required attributes that carry values are merged; optional or empty
                        // ones never get a row.
                        if (tempAttr != null && !CollectionUtils2.isEmpty(tempAttr.getValueList()) && tempAttr.isRequire()) {
                            // The first candidate to supply an attribute id provides the cloned
                            // base entry that later candidates merge into.
                            if (!containsAttrKey(tempAttr.getAttrId(), attrMap)) {
                                attrMap.put(Long.valueOf(tempAttr.getAttrId()), cloneByJson(tempAttr));
                            } else if (tempAttr.getAttrId() == 1200000094 || tempAttr.getAttrId() == 1200000088 || tempAttr.getInputType() == 3) {
                                CategoryAttrAndValue attr = attrMap.get(Long.valueOf(tempAttr.getAttrId()));
                                if (attr != null && !CollectionUtils2.isEmpty(attr.getValueList()) && !CollectionUtils2.isEmpty(tempAttr.getValueList())) {
                                    ExtendAttrValue extendAttrValue = tempAttr.getValueList().get(0);
                                    // containsAttrValueId compares getAttrId of the existing
                                    // values with that of the new value.
                                    if (extendAttrValue != null && !containsAttrValueId(attr.getValueList(), extendAttrValue.getAttrId())) {
                                        attr.getValueList().add(cloneByJson(extendAttrValue));
                                    }
                                }
                            } else if (tempAttr.getInputType() == 2) {
                                CategoryAttrAndValue attr2 = attrMap.get(Long.valueOf(tempAttr.getAttrId()));
                                if (attr2 != null && tempAttr != null && !CollectionUtils2.isEmpty(attr2.getValueList()) && !CollectionUtils2.isEmpty(tempAttr.getValueList()) && attr2.getValueList().size() == tempAttr.getValueList().size()) {
                                    syncSelectedAttrs(attr2.getValueList(), tempAttr.getValueList());
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!CollectionUtils2.isEmpty(titleList)) {
            // The title section's visibility is not changed here, unlike the other sections.
            titleItem.setData(titleList);
            // The title section reuses the category listener type; picking enables submit and
            // clearing rechecks all four sections.
            titleItem.setOnCategoryItemClickListener(new ProductCategoryItem.OnCategoryItemClickListener() {

                @Override
                public final void onCategorySelected(long id) {
                    submitView.setEnabled(true);
                }

                @Override
                public final void onCleared() {
                    updateSubmitEnabled();
                }
            });
            if (!opNames.contains("商品标题")) {
                opNames.add("商品标题");
            }
        }
        if (!categoryList.isEmpty()) {
            // Shown only when at least one candidate has a category with a value.
            categoryItem.setVisibility(View.VISIBLE);
            categoryItem.setData(categoryList);
            categoryItem.setOnCategoryItemClickListener(new ProductCategoryItem.OnCategoryItemClickListener() {

                @Override
                public final void onCategorySelected(long id) {
                    // Submit is enabled on any pick before tags and attributes are updated, even
                    // if no candidate matches the id.
                    submitView.setEnabled(true);
                    DataBeanTemp selected = null;
                    // Takes the first candidate whose category id matches; because categories were
                    // de-duplicated by id, later candidates with the same id never drive the tag
                    // and attribute sections.
                    for (DataBeanTemp temp : productList) {
                        if (temp.category != null && temp.category.getValue() != null && temp.category.getValue().id == id) {
                            selected = temp;
                            break;
                        }
                    }
                    if (selected == null) {
                        return;
                    }
                    // The tag section shows only the picked candidate's tags, as a single cloned
                    // choice, and is hidden when that candidate has none.
                    if (selected.tag != null && selected.tag.getValue() != null && !selected.tag.getValue().isEmpty()) {
                        tagItem.setVisibility(View.VISIBLE);
                        List<TagValueListData> tags = new ArrayList<>();
                        tags.add(cloneByJson(selected.tag));
                        tagItem.setData(tags);
                    } else {
                        tagItem.setVisibility(View.GONE);
                    }
                    List<CategoryAttrAndValue> categoryAttr = selected.categoryAttr;
                    // When the picked candidate has no attributes, attrLayout keeps its current
                    // visibility and row states.
                    if (categoryAttr != null && !categoryAttr.isEmpty()) {
                        attrLayout.setVisibility(View.VISIBLE);
                        int attrCount = attrLayout.getChildCount();
                        for (int index = 0; index < attrCount; index++) {
                            // Every child of attrLayout is a MultiSelectItem added by the loop at
                            // the end of this method, so the cast and the Long tag hold.
                            MultiSelectItem attrView = (MultiSelectItem) attrLayout.getChildAt(index);
                            // show only the attributes that belong to the selected category
                            if (containsAttrId(((Long) attrView.getTag()).longValue(), categoryAttr)) {
                                attrView.setVisibility(View.VISIBLE);
                            } else {
                                attrView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public final void onCleared() {
                    // Clearing the category hides tags and attributes, and submitSelection also
                    // ignores them when no category is chosen.
                    tagItem.setVisibility(View.GONE);
                    attrLayout.setVisibility(View.GONE);
                    updateSubmitEnabled();
                }
            });
            if (!opNames.contains("商品类目")) {
                opNames.add("商品类目");
            }
        }
        if (!pictureList.isEmpty()) {
            // Shown only when some candidate has a non-empty picture list.
            pictureItem.setVisibility(View.VISIBLE);
            pictureItem.setData(pictureList);
            pictureItem.setOnCategoryItemClickListener(new ProductCategoryItem.OnCategoryItemClickListener() {

                @Override
                public final void onCategorySelected(long id) {
                    submitView.setEnabled(true);
                }

                @Override
                public final void onCleared() {
                    updateSubmitEnabled();
                }
            });
            if (!opNames.contains("商品图片")) {
                opNames.add("商品图片");
            }
        }
        if (!skuList.isEmpty()) {
            // Shown only when some candidate has at least one non-null spec.
            specItem.setVisibility(View.VISIBLE);
            specItem.setData(skuList);
            specItem.setOnCategoryItemClickListener(new ProductCategoryItem.OnCategoryItemClickListener() {

                @Override
                public final void onCategorySelected(long id) {
                    // Same behaviour as the other sections' listeners, behind patch guards.
                    if (PatchProxy.isSupport(new Object[]{Long.valueOf(id)}, this, changeQuickRedirect, false, "4203cdbb6c88ac2c40dd0eebd6735955", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{Long.valueOf(id)}, this, changeQuickRedirect, false, "4203cdbb6c88ac2c40dd0eebd6735955");
                        return;
                    }
                    submitView.setEnabled(true);
                }

                @Override
                public final void onCleared() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cba7b156870eccdb658dce72c0a3cace", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cba7b156870eccdb658dce72c0a3cace");
                        return;
                    }
                    updateSubmitEnabled();
                }
            });
            if (!opNames.contains("商品规格")) {
                opNames.add("商品规格");
            }
        }
        // Builds one row per merged attribute, doing the same work as addAttrView inline; the
        // label is added if at least one attribute exists.
        for (CategoryAttrAndValue attr3 : attrMap.values()) {
            if (PatchProxy.isSupport(new Object[]{attr3}, this, changeQuickRedirect, false, "3ba0131f0a0e74c5d0c50c27f3ecffdb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{attr3}, this, changeQuickRedirect, false, "3ba0131f0a0e74c5d0c50c27f3ecffdb");
            } else {
                MultiSelectItem multiSelectItem = new MultiSelectItem(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // 12dp top margin between stacked attribute rows, converted to pixels.
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen._12dp);
                attrLayout.addView(multiSelectItem, layoutParams);
                // The attribute id stored as a Long tag is read back by the category listener for
                // visibility and by submitSelection as the map key.
                multiSelectItem.setTag(Long.valueOf(attr3.getAttrId()));
                multiSelectItem.setTitle(attr3.getAttrName());
                multiSelectItem.setMaxSelect(attr3.getOptionMaxSize());
                multiSelectItem.setInputType(attr3.getInputType());
                multiSelectItem.setData(attr3.getValueList());
            }
            if (!opNames.contains("类目属性")) {
                opNames.add("类目属性");
            }
        }
        // Sets the initial submit state from whatever the section views report as pre-selected
        // after setData.
        updateSubmitEnabled();
    }

    /**
     * Copies selections by position from source into target, only turning options on and never
     * clearing them; lists of different sizes are skipped.
     */
    private void syncSelectedAttrs(List<ExtendAttrValue> target, List<ExtendAttrValue> source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "06a84bfcdc3d3d1c977fbfac8cbf17e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "06a84bfcdc3d3d1c977fbfac8cbf17e0");
        } else if (!CollectionUtils2.isEmpty(target) && !CollectionUtils2.isEmpty(source) && target.size() == source.size()) {
            int targetSize = target.size();
            for (int index = 0; index < targetSize; index++) {
                ExtendAttrValue sourceAttr = source.get(index);
                ExtendAttrValue targetAttr = target.get(index);
                // Example: target [off, off, on] and source [on, off, off] become [on, off, on].
                if (sourceAttr != null && targetAttr != null && sourceAttr.isSelected()) {
                    targetAttr.setSelected(true);
                }
            }
        }
    }

    /**
     * Adds one attribute row under attrLayout with a 12dp top margin, titled with the attribute
     * name, limited to its max option count and tagged with its id as a Long.
     */
    private void addAttrView(CategoryAttrAndValue categoryAttrAndValue) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "3ba0131f0a0e74c5d0c50c27f3ecffdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryAttrAndValue}, this, changeQuickRedirect, false, "3ba0131f0a0e74c5d0c50c27f3ecffdb");
            return;
        }
        MultiSelectItem multiSelectItem = new MultiSelectItem(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen._12dp);
        attrLayout.addView(multiSelectItem, layoutParams);
        multiSelectItem.setTag(Long.valueOf(categoryAttrAndValue.getAttrId()));
        multiSelectItem.setTitle(categoryAttrAndValue.getAttrName());
        multiSelectItem.setMaxSelect(categoryAttrAndValue.getOptionMaxSize());
        multiSelectItem.setInputType(categoryAttrAndValue.getInputType());
        multiSelectItem.setData(categoryAttrAndValue.getValueList());
    }

    /**
     * Enables submit if the title, category, spec or picture section has a selection; tag and
     * attribute choices alone never enable it.
     */
    private void updateSubmitEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75f1881eb6b0908640c7d7b560f0f167", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75f1881eb6b0908640c7d7b560f0f167");
        } else if (titleItem.getSelectedTitle() != null || categoryItem.getSelectedTitle() != null || specItem.getSelectedTitle() != null || pictureItem.getSelectedTitle() != null) {
            submitView.setEnabled(true);
        } else {
            submitView.setEnabled(false);
        }
    }

    /**
     * Builds the display name of a spec, with weight and unit when both are present, and fillItems
     * uses it as the de-duplication key.
     */
    private String getSkuName(SkuNewValueData skuNewValueData) {
        if (PatchProxy.isSupport(new Object[]{skuNewValueData}, this, changeQuickRedirect, false, "65883a016ee85a49d8c0ba7dcf59d921", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{skuNewValueData}, this, changeQuickRedirect, false, "65883a016ee85a49d8c0ba7dcf59d921");
        }
        // The default DecimalFormat pattern drops trailing zeros and groups thousands, so 500.0
        // becomes "500" and 1234.5 becomes "1,234.5".
        DecimalFormat decimalFormat = new DecimalFormat();
        // getSpec() is dereferenced without a check, so callers pass specs that carry one.
        String specName = skuNewValueData.getSpec().getValue();
        WeightValueData weightValue = skuNewValueData.getWeight();
        WeightUnitValueData weightUnitValue = skuNewValueData.getWeightUnit();
        // The weight form is used only when the weight value is present and the unit text is
        // non-empty; otherwise the plain spec form is used.
        if (weightValue != null && weightValue.getValue() != null && weightUnitValue != null && !TextUtils.isEmpty(weightUnitValue.getValue())) {
            return TextResources.getFormattedString(R.string.retail_analyse_weight_name, specName, String.valueOf(decimalFormat.format(weightValue.getValue())), weightUnitValue.getValue());
        }
        String skuName = TextResources.getFormattedString(R.string.retail_analyse_spec_name, specName);
        return skuName;
    }

    /**
     * Stores the list under "product_list"; the cast requires a Serializable list such as
     * ArrayList, or it throws ClassCastException.
     */
    public static PicAnalyseResultFragment newInstance(List<DataBeanTemp> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "953906e85a4642c250ee54f368b49622", 4611686018427387904L)) {
            return (PicAnalyseResultFragment) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "953906e85a4642c250ee54f368b49622");
        }
        PicAnalyseResultFragment fragment = new PicAnalyseResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product_list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_submit) {
            // Updates the shared page tracker before submitting, so events sent during the submit
            // see the new page state.
            OceanAcrossPageUtil.getInstance().promoteSecondaryPage(11);
            submitEdit();
        } else if (vid == R.id.tv_manual_create) {
            OceanAcrossPageUtil.getInstance().replacePage(2);
            Map<String, Object> map = new HashMap<>();
            map.put("spu_id", spuId);
            map.put("st_spu_id", stSpuId);
            // opNames.toString() uses the List format, for example "[商品标题, 商品图片]".
            map.put("list", opNames.toString());
            map.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
            map.put("select_time", System.currentTimeMillis());
            map.put("source_id", OceanAcrossPageUtil.getInstance().selectCount);
            map.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
            AnalyticsHelper.EventBuilder builder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_764jvkey_mc").addParams(map);
            builder.sendClick();
            // The same event is also passed to OceanReporter2 using the builder's category, model
            // id and params.
            OceanReporter2.getInstance().report(builder.category, builder.modelId, builder.params);
            // Dismiss comes before the callback, so the callback runs after the dialog has been
            // asked to close.
            dismiss();
            if (dismissCallback != null) {
                dismissCallback.run();
            }
        } else if (vid == R.id.iv_close) {
            // Same flow as manual create; only the event id differs.
            OceanAcrossPageUtil.getInstance().replacePage(2);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("spu_id", spuId);
            map2.put("st_spu_id", stSpuId);
            map2.put("list", opNames.toString());
            map2.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
            map2.put("select_time", System.currentTimeMillis());
            map2.put("source_id", OceanAcrossPageUtil.getInstance().selectCount);
            map2.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
            AnalyticsHelper.EventBuilder builder2 = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_jd49hop4_mc").addParams(map2);
            builder2.sendClick();
            OceanReporter2.getInstance().report(builder2.category, builder2.modelId, builder2.params);
            dismiss();
            if (dismissCallback != null) {
                dismissCallback.run();
            }
        }
    }

    /**
     * Loads the edit-product data once and then submits; repeated submits reuse the cached value.
     */
    private void submitEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b33e3d55d65c59ad2c2bc2b31d795d10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b33e3d55d65c59ad2c2bc2b31d795d10");
        } else if (this.editProductData != null) {
            submitSelection();
        } else {
            // Disabled while the request is in flight so repeated taps cannot start overlapping
            // requests; both response paths enable it again.
            submitView.setEnabled(false);
            // The request arguments are fixed values, so the response is the same template for
            // every candidate set.
            WMNetwork.sendRequest(WMNetwork.getService(GetNewSpuByIdServiceNew.class).getSpuById(0L, 0L, 1, 0), new ResponseSubscriber() {

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    StringResponse stringResponse = (StringResponse) baseResponse;
                    PicAnalyseResultFragment.this.submitView.setEnabled(true);
                    // If the body is missing or does not parse, nothing is submitted and the
                    // re-enabled button lets the user try again.
                    if (stringResponse != null && stringResponse.data != null) {
                        editProductData = GsonProvider2.getGson().fromJson(stringResponse.data, RetailEditProductValueDataNew.class);
                        if (editProductData != null) {
                            submitSelection();
                        }
                    }

                }

                @Override
                public final void handleError(ResponseWrapper responseWrapper) {
                    super.handleError(responseWrapper);
                    // After the default error handling the button is enabled again;
                    // editProductData stays null so the next tap retries the request.
                    PicAnalyseResultFragment.this.submitView.setEnabled(true);
                }
            }, ObjectIdentity.identityOf(this));
        }
    }

    /**
     * Reads the current choices from every section, reports view time and the selection, then
     * dismisses and hands everything to the listener.
     */
    private void submitSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b14cb066064027fc43ed0952256ebe26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b14cb066064027fc43ed0952256ebe26");
            return;
        }
        PicValueData picValueData = pictureItem.getSelectedTitle();
        SkuNewValueData skuData = specItem.getSelectedTitle();
        TitleValueData titleData = titleItem.getSelectedTitle();
        CategoryValueData categoryData = categoryItem.getSelectedTitle();
        TagValueListData tagData = null;
        Map<String, List<ExtendAttrValue>> attrData = new HashMap<>();
        // Tags and attributes depend on the chosen category, so they are collected only when a
        // category is chosen; otherwise tagData is null and attrData is empty.
        if (categoryData != null) {
            tagData = tagItem.getSelectedTitle();
            int attrCount = attrLayout.getChildCount();
            for (int index = 0; index < attrCount; index++) {
                MultiSelectItem attrView = (MultiSelectItem) attrLayout.getChildAt(index);
                List<ExtendAttrValue> values = attrView.getSelectedTitle();
                if (values != null && !values.isEmpty()) {
                    // Only rows with at least one chosen value become entries, keyed by the Long
                    // tag as a string, for example "1001".
                    attrData.put(String.valueOf(attrView.getTag()), values);
                }
            }
        }
        // Must run before the listener call, because it sets the viewTime field passed there.
        reportViewTime();
        reportSelection(titleData, categoryData, tagData, picValueData, attrData, skuData);
        if (analyseListener != null) {
            // Dismissed before the callback, and only when a listener exists; otherwise the dialog
            // stays open after reporting.
            dismiss();
            analyseListener.onAnalyseSelect(viewTime, titleData, categoryData, tagData, picValueData, skuData, attrData, editProductData);
        }
    }

    /**
     * Returns a label for the candidate: by id for goods, by spId for sp candidates, and by spId
     * with a different string otherwise.
     */
    private String describeTemp(DataBeanTemp temp) {
        if (PatchProxy.isSupport(new Object[]{temp}, this, changeQuickRedirect, false, "ef73c18ab9bb40509bab7ccbdbb37ece", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{temp}, this, changeQuickRedirect, false, "ef73c18ab9bb40509bab7ccbdbb37ece");
        }
        if (temp.isGoods()) {
            return TextResources.getFormattedString(R.string.retail_analyse_save_goods, String.valueOf(temp.id));
        }
        if (temp.isSp()) {
            return TextResources.getFormattedString(R.string.retail_analyse_save_sp, String.valueOf(temp.spId));
        }
        return TextResources.getFormattedString(R.string.retail_analyse_save_not_sp, String.valueOf(temp.spId));
    }

    /**
     * Builds a comma-separated op_res value naming, for every chosen section, each candidate whose
     * value matches the choice, and sends it with the click event.
     */
    private void reportSelection(TitleValueData titleData, CategoryValueData categoryData, TagValueListData tagData, PicValueData picValueData, Map<String, List<ExtendAttrValue>> attrData, SkuNewValueData skuData) {
        if (PatchProxy.isSupport(new Object[]{titleData, categoryData, tagData, picValueData, attrData, skuData}, this, changeQuickRedirect, false, "d64fbc0ffa29747aabc4ad0322a340aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titleData, categoryData, tagData, picValueData, attrData, skuData}, this, changeQuickRedirect, false, "d64fbc0ffa29747aabc4ad0322a340aa");
            return;
        }
        StringBuilder selectOp = new StringBuilder();
        if (titleData != null) {
            for (DataBeanTemp temp : productList) {
                // A title choice credits every candidate with an equal title value, so identical
                // titles from two candidates add two entries.
                if (temp.title != null && titleData.getValue().equals(temp.title.getValue())) {
                    selectOp.append(TextResources.getFormattedString(R.string.retail_analyse_save_item, TextResources.getFormattedString(R.string.retail_analyse_save_title), describeTemp(temp)));
                    selectOp.append(",");
                }
            }
        }
        if (categoryData != null) {
            for (DataBeanTemp temp2 : productList) {
                // Categories match by value id.
                if (temp2.category != null && categoryData.getValue() != null && temp2.category.getValue() != null && categoryData.getValue().id == temp2.category.getValue().id) {
                    selectOp.append(TextResources.getFormattedString(R.string.retail_analyse_save_item, TextResources.getFormattedString(R.string.retail_analyse_save_category), describeTemp(temp2)));
                    selectOp.append(",");
                }
            }
        }
        if (skuData != null) {
            for (DataBeanTemp temp3 : productList) {
                if (temp3.skus != null && !temp3.skus.isEmpty()) {
                    // Only each candidate's first spec is compared, and only by spec text, so a
                    // choice matching a later spec is not credited.
                    SkuNewValueData tempSku = temp3.skus.get(0);
                    if (tempSku.getSpec() != null && tempSku.getSpec().getValue().equals(skuData.getSpec().getValue())) {
                        selectOp.append(TextResources.getFormattedString(R.string.retail_analyse_save_item, TextResources.getFormattedString(R.string.retail_analyse_save_spec), describeTemp(temp3)));
                        selectOp.append(",");
                    }
                }
            }
        }
        if (picValueData != null) {
            for (DataBeanTemp temp4 : productList) {
                // Pictures match only when both lists have the same size and the same large URL at
                // every index.
                if (temp4.pic != null && temp4.pic.getValue() != null && !temp4.pic.getValue().isEmpty() && temp4.pic.getValue().size() == picValueData.getValue().size()) {
                    boolean isSame = true;
                    int picSize = temp4.pic.getValue().size();
                    int index = 0;
                    while (true) {
                        if (index >= picSize) {
                            break;
                        }
                        // picA comes from the chosen list and picB from the candidate; a mismatch
                        // at any index stops the loop with isSame false.
                        PicValue picA = picValueData.getValue().get(index);
                        PicValue picB = temp4.pic.getValue().get(index);
                        if (!picA.getPicLargeUrl().equals(picB.getPicLargeUrl())) {
                            isSame = false;
                            break;
                        }
                        index++;
                    }
                    if (isSame) {
                        selectOp.append(TextResources.getFormattedString(R.string.retail_analyse_save_item, TextResources.getFormattedString(R.string.retail_analyse_save_picture), describeTemp(temp4)));
                        selectOp.append(",");
                    }
                }
            }
        }
        if (tagData != null) {
            for (DataBeanTemp temp5 : productList) {
                // Tags match by their joined names, so order matters: "A;B" does not match "B;A".
                if (temp5 != null && temp5.tag != null && temp5.tag.getValue() != null && !temp5.tag.getValue().isEmpty() && joinTagNames(tagData.getValue()).equals(joinTagNames(temp5.tag.getValue()))) {
                    selectOp.append(TextResources.getFormattedString(R.string.retail_analyse_save_item, TextResources.getFormattedString(R.string.retail_analyse_save_tag), describeTemp(temp5)));
                    selectOp.append(",");
                }
            }
        }
        if (!CollectionUtils2.isEmpty(attrData)) {
            for (Map.Entry<String, List<ExtendAttrValue>> entry : attrData.entrySet()) {
                // Keys were written with String.valueOf on a Long, so parsing them back gives the
                // attribute id.
                long kAttrId = Long.valueOf(entry.getKey());
                List<ExtendAttrValue> vs = entry.getValue();
                for (DataBeanTemp temp6 : productList) {
                    if (temp6.categoryAttr != null && !temp6.categoryAttr.isEmpty()) {
                        for (CategoryAttrAndValue attr : temp6.categoryAttr) {
                            if (kAttrId == attr.getAttrId() && (vs != null && !vs.isEmpty())) {
                                switch (attr.getInputType()) {
                                    // For input types 1 and 3, only the first chosen value is
                                    // checked against the candidate's selected options.
                                    case 1:
                                    case 3:
                                        if (hasSelectedValue(vs, attr)) {
                                            selectOp.append(TextResources.getFormattedString(R.string.retail_analyse_save_item, TextResources.getFormattedString(R.string.retail_analyse_save_attr, attr.getAttrName()), describeTemp(temp6)));
                                            selectOp.append(",");
                                        }
                                        break;
                                    case 2:
                                        // For input type 2, a candidate is credited when any
                                        // chosen value matches one of its selected options.
                                        if (hasAnySelected(vs, attr)) {
                                            selectOp.append(TextResources.getFormattedString(R.string.retail_analyse_save_item, TextResources.getFormattedString(R.string.retail_analyse_save_attr, attr.getAttrName()), describeTemp(temp6)));
                                            selectOp.append(",");
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("spu_id", spuId);
        map.put("st_spu_id", stSpuId);
        map.put("list", opNames.toString());
        // The trailing comma is removed, for example "x,y," becomes "x,y"; op_res is left out when
        // nothing matched.
        if (!TextUtils.isEmpty(selectOp)) {
            map.put("op_res", selectOp.toString().substring(0, selectOp.length() - 1));
        }
        map.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
        map.put("select_time", System.currentTimeMillis());
        map.put("source_id", OceanAcrossPageUtil.getInstance().selectCount);
        map.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_2wa0kzhk_mc").addParams(map).sendClick();
    }

    /**
     * Joins tag names with ";", writing level 2 and deeper tags as parent>name, for example
     * "Drinks>Tea;Snacks"; an empty list gives "".
     */
    private String joinTagNames(ArrayList<TagValue> tagList) {
        if (CollectionUtils2.isEmpty(tagList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (TagValue tagValue : tagList) {
            sb.append(tagValue.level >= 2 ? tagValue.parentName + ">" + tagValue.name : tagValue.name);
            sb.append(";");
        }
        // Removes the trailing ";" left by the loop.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Sends the open duration in whole seconds and stores it in viewTime; integer division
     * truncates, so 2999 ms gives 2.
     */
    private void reportViewTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61dd2de62a806c6620de4e358d3db880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61dd2de62a806c6620de4e358d3db880");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("spu_id", spuId);
        map.put("st_spu_id", stSpuId);
        map.put("viewtime", Long.valueOf((System.currentTimeMillis() - startTime) / 1000));
        viewTime = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_shangou_online_e_ki1b6q0o_mv").addParams(map).sendView();
    }

    /**
     * Joins the candidates' ids with commas after normalizeId, for example 12, 0, 34 becomes
     * "12,-1,34"; an empty list gives "".
     */
    private String joinSpuIds(Collection<DataBeanTemp> productList2) {
        if (PatchProxy.isSupport(new Object[]{productList2}, this, changeQuickRedirect, false, "7a4d59aed7ae307eb665764ad07404a3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{productList2}, this, changeQuickRedirect, false, "7a4d59aed7ae307eb665764ad07404a3");
        } else if (CollectionUtils2.isEmpty(productList2)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (DataBeanTemp temp : productList2) {
                sb.append(normalizeId(temp.id));
                sb.append(",");
            }
            // Cuts the trailing comma; the list is non-empty here, so at least one comma exists.
            return sb.toString().substring(0, sb.length() - 1);
        }
    }

    /**
     * Same as joinSpuIds but over spId, so both strings list the candidates in the same order.
     */
    private String joinSpIds(Collection<DataBeanTemp> productList2) {
        if (PatchProxy.isSupport(new Object[]{productList2}, this, changeQuickRedirect, false, "c2eeee4a3898737fe17de3c0328da19e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{productList2}, this, changeQuickRedirect, false, "c2eeee4a3898737fe17de3c0328da19e");
        } else if (CollectionUtils2.isEmpty(productList2)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (DataBeanTemp temp : productList2) {
                sb.append(normalizeId(temp.spId));
                sb.append(",");
            }
            return sb.toString().substring(0, sb.length() - 1);
        }
    }

    /**
     * Maps zero and negative ids to -1 and leaves positive ids unchanged.
     */
    private long normalizeId(long id) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(id)}, this, changeQuickRedirect, false, "6c2c2591c131257264301fdbc3e9b133", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{Long.valueOf(id)}, this, changeQuickRedirect, false, "6c2c2591c131257264301fdbc3e9b133")).longValue();
        }
        return id <= 0 ? -1L : id;
    }

    /**
     * True when the map already holds the attribute id; a null or empty map gives false.
     */
    private boolean containsAttrKey(long attrId, Map<Long, CategoryAttrAndValue> attrMap) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(attrId), attrMap}, this, changeQuickRedirect, false, "d823f6d1f3a73bd056b3c1808b73520d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Long.valueOf(attrId), attrMap}, this, changeQuickRedirect, false, "d823f6d1f3a73bd056b3c1808b73520d")).booleanValue();
        } else if (attrMap == null || attrMap.isEmpty()) {
            return false;
        } else {
            return attrMap.containsKey(Long.valueOf(attrId));
        }
    }

    /**
     * True when a category with the same value id is already in the list; null entries or null
     * values never match, and a null target or empty list gives false.
     */
    private boolean containsCategory(CategoryValueData targetCategory, List<CategoryValueData> categoryList) {
        if (PatchProxy.isSupport(new Object[]{targetCategory, categoryList}, this, changeQuickRedirect, false, "ff9871f3c3d8e49d7260625b3fd703d7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{targetCategory, categoryList}, this, changeQuickRedirect, false, "ff9871f3c3d8e49d7260625b3fd703d7")).booleanValue();
        } else if (targetCategory == null || CollectionUtils2.isEmpty(categoryList)) {
            return false;
        } else {
            for (CategoryValueData category : categoryList) {
                if (category != null && category.getValue() != null && targetCategory.getValue() != null && targetCategory.getValue().id == category.getValue().id) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * True when some non-null value has the given attrId; an empty list gives false, so the first
     * value is always appended.
     */
    private boolean containsAttrValueId(List<ExtendAttrValue> valueList, long attrId) {
        if (PatchProxy.isSupport(new Object[]{valueList, Long.valueOf(attrId)}, this, changeQuickRedirect, false, "f7b2917cdd6bd4ba31d49d1ba4139e75", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{valueList, Long.valueOf(attrId)}, this, changeQuickRedirect, false, "f7b2917cdd6bd4ba31d49d1ba4139e75")).booleanValue();
        } else if (CollectionUtils2.isEmpty(valueList)) {
            return false;
        } else {
            for (ExtendAttrValue attrValue : valueList) {
                if (attrValue != null && attrValue.getAttrId() == attrId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * True when the list holds an attribute with the target id; the category listener uses it to
     * decide whether a row is shown.
     */
    private boolean containsAttrId(long targetAttrId, List<CategoryAttrAndValue> attrList) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(targetAttrId), attrList}, this, changeQuickRedirect, false, "00f9e15bf00d9779a3b78039d295ad20", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Long.valueOf(targetAttrId), attrList}, this, changeQuickRedirect, false, "00f9e15bf00d9779a3b78039d295ad20")).booleanValue();
        } else if (CollectionUtils2.isEmpty(attrList)) {
            return false;
        } else {
            for (CategoryAttrAndValue attr : attrList) {
                if (attr != null && targetAttrId == attr.getAttrId()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Checks only the first chosen value: true when the candidate has a selected option with the
     * same attrId.
     */
    private boolean hasSelectedValue(List<ExtendAttrValue> vs, CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{vs, attr}, this, changeQuickRedirect, false, "9b2bb0b5745c9101693a97bb7d260501", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{vs, attr}, this, changeQuickRedirect, false, "9b2bb0b5745c9101693a97bb7d260501")).booleanValue();
        } else if (attr == null || CollectionUtils2.isEmpty(vs) || CollectionUtils2.isEmpty(attr.getValueList())) {
            return false;
        } else {
            ExtendAttrValue target = vs.get(0);
            if (target == null) {
                return false;
            }
            for (ExtendAttrValue opt : attr.getValueList()) {
                // Only options already marked selected in the candidate's own data count;
                // unselected options with the same id do not.
                if (opt != null && opt.isSelected() && opt.getAttrId() == target.getAttrId()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Like hasSelectedValue, but true when any chosen value matches a selected option of the
     * candidate.
     */
    private boolean hasAnySelected(List<ExtendAttrValue> vs, CategoryAttrAndValue attr) {
        if (PatchProxy.isSupport(new Object[]{vs, attr}, this, changeQuickRedirect, false, "99068553756ea2df989a27ab0e723d22", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{vs, attr}, this, changeQuickRedirect, false, "99068553756ea2df989a27ab0e723d22")).booleanValue();
        } else if (CollectionUtils2.isEmpty(vs) || attr == null || CollectionUtils2.isEmpty(attr.getValueList())) {
            return false;
        } else {
            for (ExtendAttrValue target : vs) {
                if (target != null) {
                    for (ExtendAttrValue opt : attr.getValueList()) {
                        if (opt != null && opt.isSelected() && opt.getAttrId() == target.getAttrId()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Deep-copies through a Gson round trip using the runtime class, so section views can change
     * their copies without touching productList; value must be non-null because of getClass().
     */
    private <T> T cloneByJson(T value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "75720373007f5362963d76d6875a6ac8", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "75720373007f5362963d76d6875a6ac8");
        }
        return (T) GsonProvider2.getGson().fromJson(GsonProvider2.getGson().toJson(value), value.getClass());
    }
}
