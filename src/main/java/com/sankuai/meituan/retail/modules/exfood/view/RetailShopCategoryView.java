/*
 * Fills a form row from TagValueListData: the row's visibility, a required marker, and the tag
 * text built by joinTagNames. onValidated and onSubmit read the text shown in mEdTagName rather
 * than the data, so that text is what gets checked and submitted. onSubmit writes it under
 * "tagName" into the given JSON through RetailDataManager. A tap on the text first notifies the
 * optional OceanTagListener and then routes to the chooser with the current tags, the original
 * tags and the name.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.flutter.R;
import com.sankuai.wme.Router;

import java.util.ArrayList;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * A form row that shows the selected shop tags as one text and opens the tag chooser on click. The
 * setters return this, so they can be chained before initData().
 */
public class RetailShopCategoryView extends BaseView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The displayed text is the only source for validation and submission.
     */
    @BindView(R.id.special_end_time)
    public TextView mEdTagName;
    private String tagName;

    /**
     * Shown only when the tag data is marked required.
     */
    @BindView(R.id.special_start_time)
    public View mIvTagLeft;
    /**
     * While null, initData changes nothing and onValidated returns false.
     */
    private TagValueListData tagValueListData;

    @Override
    public final int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        // The layout comes from the retail module's R, not from the R imported above.
        return com.sankuai.meituan.retail.R.layout.retail_activity_shop_category;
    }

    /**
     * The patch check runs only after the super constructor has finished.
     */
    public RetailShopCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8d626161ae36ce49369e4e1d07d04e70", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8d626161ae36ce49369e4e1d07d04e70", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public RetailShopCategoryView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d457d44709572aeb5e1dd36fc0eaebf6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d457d44709572aeb5e1dd36fc0eaebf6", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Passed unchanged to the chooser as "origin_food_tag" and not read anywhere else here.
     */
    private ArrayList<TagValue> originTagValues;

    public final RetailShopCategoryView setOriginTagValues(ArrayList<TagValue> originTagValues) {
        this.originTagValues = originTagValues;
        return this;
    }

    public final RetailShopCategoryView setTagValueListData(TagValueListData tagValueListData) {
        this.tagValueListData = tagValueListData;
        return this;
    }

    public final RetailShopCategoryView setTagName(String tagName) {
        this.tagName = tagName;
        return this;
    }

    /**
     * Optional, and onClickTag skips the report when it is null.
     */
    private OceanTagListener oceanTagListener;

    public void setOceanTagListener(OceanTagListener oceanTagListener) {
        this.oceanTagListener = oceanTagListener;
    }

    @Override
    public final void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6715e691bafd02af497949f2971316a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6715e691bafd02af497949f2971316a6", new Class[0], Void.TYPE);
            return;
        }
        // With no data, the text, the row's visibility and the marker keep whatever state they
        // already had.
        if (tagValueListData != null) {
            mEdTagName.setText(joinTagNames(tagValueListData.getValue()));
            // GONE removes the row from layout entirely when the data is not visible.
            setVisibility(tagValueListData.isVisible() ? View.VISIBLE : View.GONE);
            mIvTagLeft.setVisibility(tagValueListData.isRequire() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean onValidated(boolean p0) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(p0 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c88dc9d731f7e7a6331dd995f2018918", 4611686018427387904L, new Class[]{boolean.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(p0 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c88dc9d731f7e7a6331dd995f2018918", new Class[]{boolean.class}, Boolean.TYPE);
        }
        if (tagValueListData == null) {
            return false;
        }
        // True only when the data is required and the trimmed text is empty. For example, required
        // data with text "  " gives true, and data that is not required gives false whatever the
        // text.
        return tagValueListData.isRequire() ? StringUtil.isEmpty(mEdTagName.getText().toString().trim()) : false;
    }

    @Override
    public final boolean onSubmit(boolean p0, JSONObject p1) {
        Exist.b(Exist.a() ? 1 : 0);
        String tagName;
        if (PatchProxy.isSupport(new Object[]{new Byte(p0 ? (byte) 1 : (byte) 0), p1}, this, changeQuickRedirect, false, "03530998f38b0fb5831196cfd594995e", 4611686018427387904L, new Class[]{boolean.class, JSONObject.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(p0 ? (byte) 1 : (byte) 0), p1}, this, changeQuickRedirect, false, "03530998f38b0fb5831196cfd594995e", new Class[]{boolean.class, JSONObject.class}, Boolean.TYPE);
        }
        // Trimmed so that text made only of spaces is submitted as an empty string.
        tagName = mEdTagName.getText().toString().trim();
        // Requires tagValueListData to be set, because isRequire() is called on it directly. The
        // required flag and the text view are passed along with the value.
        return RetailDataManager.getInstance().putValue("tagName", new Value(tagName), p1, tagValueListData.isRequire(), mEdTagName);
    }

    @Override
    public final void onReset() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24c108ac8943d7e00afbcaf47b10267e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24c108ac8943d7e00afbcaf47b10267e", new Class[0], Void.TYPE);
            return;
        }
        // Only turns off touch focus. The shown text is left as it is.
        mEdTagName.setFocusableInTouchMode(false);
    }

    private String joinTagNames(ArrayList<TagValue> value) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "58ec5d76c2b35fa0ad19e6f5be504648", 4611686018427387904L, new Class[]{ArrayList.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "58ec5d76c2b35fa0ad19e6f5be504648", new Class[]{ArrayList.class}, String.class);
        }
        // A null or empty list gives an empty string, which blanks the text view in initData.
        if (value == null || value.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // For tags A at level 1 and B at level 2 with parent A, the loop builds "A;A>B;", and the
        // step below trims it to "A;A>B".
        for (TagValue tagValue : value) {
            // tags from level 2 on are shown together with their parent
            String name = tagValue.level < 2
                    ? tagValue.name
                    : tagValue.parentName + ">" + tagValue.name;
            builder.append(name);
            builder.append(";");
        }
        // The list is non-empty when this point is reached, so at least one ";" was appended and
        // this removes the last one.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private boolean hasTagData() {
        Exist.b(Exist.a() ? 1 : 0);
        return tagValueListData != null;
    }

    @OnClick({R.id.tv_tag_name})
    public void onClickTag() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73b6b6c194c964123ed574eb06b42464", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73b6b6c194c964123ed574eb06b42464", new Class[0], Void.TYPE);
            return;
        }
        // The report fires before the data checks, so it happens even when the chooser does not
        // open.
        if (oceanTagListener != null) {
            oceanTagListener.oceanTagReport();
        }

        if (tagValueListData != null) {
            // The chooser opens for any non-null value list, including an empty one.
            if (tagValueListData.getValue() != null) {
                // The extras carry the current tags, the original tags and the name, and navigate
                // receives activity and 1005.
                Router.getInstance()
                        .build("/retail/modules/food/foodtag/foodcategorychoosea/multi")
                        .with("food_tag", tagValueListData.getValue())
                        .with("origin_food_tag", originTagValues)
                        .with("name", tagName)
                        .navigate(activity, 1005);
            }
        }
    }

    /**
     * Callback for a tap on the tag text. It takes no arguments and runs before navigation.
     */
    public interface OceanTagListener {
        void oceanTagReport();

    }
}
