/*
 * Shows a non-focusable bubble below a product-title EditText that lists naming rules and examples
 * from a ProductNameConfig. The constructor stores the anchor and config, inflates the content
 * view once and sizes the window. show() then finds the rule views, fills the rule text from
 * buildTipText and the example list from buildExamples, and opens the bubble under the anchor. The
 * examples reach a RecyclerView through DefaultMultiTypeAdapter, which maps String items to
 * ProductTitleTipAdapter rows. show() depends on the constructor having set contentView and
 * config, and it rebuilds the adapter on every call.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.sharepreference.model.ProductNameConfig;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品标题编辑时提示气泡
 */
public final class ProductNameTipPopup extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-625111175714120251L);
    }

    /**
     * Inflated in the constructor; show() finds the rule views inside it.
     */
    public View contentView;
    public EditText anchorEditText;
    public TextView ruleValueView;
    public RecyclerView ruleRecyclerView;
    public DefaultMultiTypeAdapter ruleAdapter;
    /**
     * Read by both buildTipText and buildExamples; a null config gives empty rule text and no
     * example rows.
     */
    public ProductNameConfig config;

    public ProductNameTipPopup(Context context, EditText editText, ProductNameConfig config) {
        super(context);
        Object[] objArr = {context, editText, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the arguments go to accessDispatch and the
        // constructor returns, so none of the fields or window settings below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70826c3e5bfda784aea25ab7da2c6602", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70826c3e5bfda784aea25ab7da2c6602");
            return;
        }
        this.anchorEditText = editText;
        this.config = config;
        if (this.contentView == null) {
            this.contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_name_tip_new), null);
        }
        setContentView(this.contentView);
        // The width is the screen width less 94dp; for example, a 1080px screen at density 3 gives
        // 1080 - 282 = 798px.
        setWidth(DisplayUtil2.getScreenWidth(context) - DisplayUtil2.dpToPx(94.0F));
        setOutsideTouchable(true);
        // Non-focusable, so the popup does not take input focus away from the window that holds
        // the EditText.
        setFocusable(false);

    }

    /**
     * Must run after the constructor, because it reads contentView; each call looks up the views
     * again and replaces the adapter.
     */
    public void show() {
        this.ruleValueView = (TextView) this.contentView.findViewById(R.id.retail_product_title_tip_rule_value);
        this.ruleValueView.setText(buildTipText());
        this.ruleRecyclerView = (RecyclerView) this.contentView.findViewById(R.id.retail_product_name_rule_rv);
        this.ruleRecyclerView.setLayoutManager(new LinearLayoutManager(this.contentView.getContext()));
        this.ruleAdapter = new DefaultMultiTypeAdapter();
        this.ruleAdapter.registerViewType(String.class, new ProductTitleTipAdapter());
        this.ruleRecyclerView.setAdapter(this.ruleAdapter);
        this.ruleAdapter.setItems(buildExamples());
        setBackgroundDrawable(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_product_bubble_white_arrow_top_left)));
        // Shown as a drop-down, so the bubble opens below the EditText.
        showAsDropDown(this.anchorEditText);
    }

    /**
     * Joins tip entries with "+". For example, ["A", "", "C"] gives "A+C". Null or empty entries
     * are skipped, the last one included. A null config or a
     * null or empty tip list gives "".
     */
    private String buildTipText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bf2b2900dd5773539375925a0b8a374", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bf2b2900dd5773539375925a0b8a374");
        }
        String str = "";
        if (!(this.config == null || this.config.getTip() == null || this.config.getTip().isEmpty())) {
            // A "+" is placed only between kept entries, so there is no leading or
            // trailing "+".
            for (int i = 0; i < this.config.getTip().size(); i++) {
                if(this.config.getTip().get(i) != null && !this.config.getTip().get(i).equals("")) {
                    str += (str.isEmpty() ? "" : "+") + this.config.getTip().get(i);
                }
            }
        }
        return str;
    }

    /**
     * Turns each example list into one row string by appending every non-null, non-empty entry
     * followed by a space; for example, [["a", "", "b"], null] gives ["a b ", ""]. A null or empty
     * inner list still adds an empty row, so rows match the example lists one to one.
     */
    private List<String> buildExamples() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da8f73a1c389ac7b0595b7c765524a65", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da8f73a1c389ac7b0595b7c765524a65");
        }
        List<String> arrayList = new ArrayList<>();
        // Gives an empty list when config, its tip list or its examples are null, or when the
        // examples are empty.
        if (!(this.config == null || this.config.getTip() == null || this.config.getExamples() == null || this.config.getExamples().isEmpty())) {
            for (int i = 0; i < this.config.getExamples().size(); i++) {
                String str = "";
                if (!(this.config.getExamples().get(i) == null || this.config.getExamples().get(i).isEmpty())) {
                    for (int j = 0; j < this.config.getExamples().get(i).size(); j++) {
                        if (this.config.getExamples().get(i) != null && this.config.getExamples().get(i).get(j) != null && !this.config.getExamples().get(i).get(j).equals("")) {
                            str += this.config.getExamples().get(i).get(j) + " ";
                        }
                    }
                }
                arrayList.add(str);
            }
        }
        return arrayList;
    }
}
