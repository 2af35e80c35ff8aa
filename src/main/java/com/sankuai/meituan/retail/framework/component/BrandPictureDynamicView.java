/*
 * Renders the brand-picture attribute of the product form: a label, a prompt icon that opens an
 * explanatory dialog, an optional switch checkbox with a hint, and a thumbnail of the saved
 * picture. bindBean fills the texts, the prompt action and the switch visibility from a
 * BrandPictureAttrBean. bindPicContent is called separately with the current product value; it
 * sets the checkbox and loads the first picture, and tapping that picture opens a preview of the
 * whole list. createController pairs the view with a BrandPictureDynamicPresenter, and
 * isCheckBoxShown and isCheckBoxChecked report the switch state to callers.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.BrandPictureDynamicPresenter;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.BrandPictureAttrBean;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpPicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.RetailBrandPicturePreviewDialog;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;

public class BrandPictureDynamicView extends DynamicAttrComponent2<BrandPictureAttrBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131496285)
    public TextView labelTV;
    @BindView(2131496283)
    public CheckBox checkBox;
    @BindView(2131496286)
    public ImageView promptIV;
    @BindView(2131496284)
    public TextView textHint;
    @BindView(2131496288)
    public ImageView thumbnailImage;

    static {
        Paladin.record(-4418108002292540937L);
    }

    @Override
    public final AbstractDynamicViewController createController(BrandPictureAttrBean attrBean) {
        Object[] objArr = {attrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each call builds a new presenter that holds this view.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cb844e522f87aeb961c899ca2e5a39c", 4611686018427387904L) ? (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cb844e522f87aeb961c899ca2e5a39c") : new BrandPictureDynamicPresenter(this);
    }

    @Override
    public final void bindBean(View view, BrandPictureAttrBean attrBean) {
        Object[] objArr = {view, attrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1749f3a076ed1efcc427499604b33f35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1749f3a076ed1efcc427499604b33f35");
            return;
        }
        super.bindBean(view, attrBean);
        this.labelTV.setText(attrBean.label);
        this.promptIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the prompt icon first logs a view event under the activity's cid, then
                // opens the dialog.
                AnalyticsHelper.createBuilder(BrandPictureDynamicView.this.activity.getCid(), "b_ixvoza_online_e_jkx28mxy_mv").sendView();
                // The dialog content is the bean's prompt combined by DialogUrlHelper with the
                // activity's localized click label.
                String appendButtonText = DialogUrlHelper.appendButtonText(attrBean.prompt, BrandPictureDynamicView.this.activity.getString(R.string.retail_product_brand_pic_dialog_click));
                DialogUrlHelper.showDialog(BrandPictureDynamicView.this.activity, appendButtonText);
            }
        });
        this.textHint.setText(attrBean.subLabel);
        // showSwitch controls the checkbox and the hint text together.
        setSwitchVisible(attrBean.showSwitch);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8859344f57ae52e95d7786016ffc4147", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8859344f57ae52e95d7786016ffc4147")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_dynamic_brand_pic);
    }

    public boolean isCheckBoxShown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c85b38c8927e7afca89895112f3336f6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c85b38c8927e7afca89895112f3336f6")).booleanValue();
        }
        // View.isShown is true only when the checkbox and all its ancestors are visible, so
        // setSwitchVisible(false) makes this false.
        return this.checkBox.isShown();
    }

    public boolean isCheckBoxChecked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "349b5a6bc9a86dbf11714a4ea52c08dc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "349b5a6bc9a86dbf11714a4ea52c08dc")).booleanValue();
        }
        return this.checkBox.isChecked();
    }

    /**
     * Shows the saved brand picture and its switch state.
     */
    public void bindPicContent(RetailEditProductValueDataNew currentValue) {
        Object[] objArr = {currentValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f54e2f74f886d26f199b2a83d87ec3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f54e2f74f886d26f199b2a83d87ec3c0");
            return;
        }
        // currentValue must not be null, but its picture content may be.
        final SpPicContentValueData spPicContent = currentValue.getSpPicContent();
        // When there is no content or the list is empty, the method returns early and leaves the
        // checkbox and the thumbnail as they were.
        if (spPicContent == null || CollectionUtils2.isEmpty(spPicContent.getValue())) {
            return;
        }
        // A radio value of 1 checks the box; any other value unchecks it.
        this.checkBox.setChecked(currentValue.getSpPicContentRadio() == 1);
        ImageConfig.Builder createConfig = ImageLoaderConfig.createConfig();
        createConfig.context = this.activity;
        // Only the first picture is loaded into the thumbnail; the whole list goes to the preview.
        createConfig.load(spPicContent.getValue().get(0)).into(this.thumbnailImage);
        this.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener holds spPicContent, so the preview gets the list as it stands at
                // tap time.
                BrandPictureDynamicView.showPreviewDialog(BrandPictureDynamicView.this, spPicContent.getValue());
            }
        });
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        return null;
    }

    /**
     * This is static and takes the view as an argument, so the redirect check below uses that view
     * instead of this.
     */
    public static void showPreviewDialog(BrandPictureDynamicView brandPictureDynamicView, ArrayList arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, brandPictureDynamicView, changeQuickRedirect2, false, "a3259f1363de0ba9b7d7c5ff61b01420", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, brandPictureDynamicView, changeQuickRedirect2, false, "a3259f1363de0ba9b7d7c5ff61b01420");
            return;
        }
        // The click event is logged before the preview dialog is shown.
        AnalyticsHelper.createBuilder(brandPictureDynamicView.activity.getCid(), "b_ixvoza_online_e_w3otynok_mc").sendClick();
        // The dialog is shown through the activity's support fragment manager, with the activity's
        // network tag as the fragment tag.
        RetailBrandPicturePreviewDialog.newInstance(arrayList).show(brandPictureDynamicView.activity.getSupportFragmentManager(), brandPictureDynamicView.activity.getNetWorkTag());
    }

    public final void setSwitchVisible(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0a79a215da193be536b6d2bb4a3dac3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0a79a215da193be536b6d2bb4a3dac3");
        } else if (z) {
            this.checkBox.setVisibility(View.VISIBLE);
            this.textHint.setVisibility(View.VISIBLE);
        } else {
            this.checkBox.setVisibility(View.GONE);
            this.textHint.setVisibility(View.GONE);
        }
    }
}
