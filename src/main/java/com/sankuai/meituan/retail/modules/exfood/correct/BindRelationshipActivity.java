/*
 * Shows a screen comparing an original product with the one it is bound to, read from the intent's
 * PageEnterData. It returns the user's choice as a BindRelationshipExportData under
 * PageExportData. Both exit paths set result code -1 and play the same transition, and the caller
 * tells choices apart by clickEnum: 1 or 2 from the action buttons or a product picked in the
 * goods selector, 3 when the page is dismissed. The replace-picture toggle is applied to the
 * returned data only when an action button was pressed.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipEnterData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipExportData;
import com.sankuai.meituan.retail.modules.exfood.correct.util.ActionBarUtils;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.GetSpuByIdVoDialogData;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.UiData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.modules.exfood.view.RetailStateImageView;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;

import java.util.HashMap;
import java.util.Map;

public class BindRelationshipActivity extends RetailBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.retail_order_title_item_new)
    public ImageView ivLeft;
    @BindView(R.layout.retail_order_view_list_single_chose)
    public ImageView ivRight;
    /**
     * True when the dialog type is 2. It decides the right button's label, whether the left button
     * stays visible and whether the right button returns clickEnum 2.
     */
    public boolean isInWhite = false;
    /**
     * Null when the intent lacks PageEnterData; each method that reads it checks for null first.
     */
    public BindRelationshipEnterData mEnterData;
    public RetailEditProductValueData productValueData;
    @BindView(2131496860)
    public RetailStateImageView rivReplacePicture;
    @BindView(2131497733)
    public TextView tvActLeft;
    @BindView(2131497734)
    public TextView tvActRight;
    @BindView(2131497760)
    public TextView tvHint;
    @BindView(2131497763)
    public TextView tvMarkRight;
    @BindView(2131497796)
    public TextView tvTitleLeft;
    @BindView(2131497797)
    public TextView tvTitleRight;

    static {
        Paladin.record(-4327549523120486850L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before onCreateData, which uses the
        // bound views; onGetIntent runs first so mEnterData is set by then.
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_product_bind_relationship));
        ButterKnife.bind(this);
        ActionBarUtils.showHomeUpIndicator(this, Paladin.trace(R.drawable.retail_icon_close_page));
        onGetIntent(getIntent());
        onCreateData(savedInstanceState);
    }

    private void onGetIntent(Intent i) {
        Object[] objArr = {i};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (i != null) {
            this.mEnterData = (BindRelationshipEnterData) i.getParcelableExtra("PageEnterData");
        }
    }

    private void onCreateData(Bundle savedInstanceState) {
        // The mark starts hidden and afterwards only follows the replace-picture toggle. A null at
        // any step of the chain (enter data, product data, dialog, UI data) stops setup and leaves
        // the layout's defaults.
        this.tvMarkRight.setVisibility(View.GONE);
        this.tvActLeft.setOnClickListener(this);
        this.tvActRight.setOnClickListener(this);
        if (this.mEnterData != null) {
            this.productValueData = this.mEnterData.getProductValueData();
            if (this.productValueData != null) {
                GetSpuByIdVoDialogData dialogData = this.productValueData.getDialog();
                if (dialogData != null) {
                    // isInWhite is set as soon as the dialog exists, even when its UI data is
                    // missing.
                    this.isInWhite = dialogData.getType() == 2;
                    UiData uiData = dialogData.getUiData();
                    if (uiData != null) {
                        this.tvHint.setText(uiData.getSubTitle());
                        this.tvTitleLeft.setText(uiData.getOriginTitle());
                        ProductUtil.loadImage(this.ivLeft, uiData.getOriginImg());
                        this.tvTitleRight.setText(uiData.getBindedTitle());
                        ProductUtil.loadImage(this.ivRight, uiData.getBindedImg());
                        // In the type-2 case the right button gets a label and the left button
                        // stays; otherwise the right label is emptied and the left button is
                        // hidden, leaving only the right one, which returns clickEnum 1.
                        if (this.isInWhite) {
                            this.tvActRight.setText("关联不替换信息");
                            return;
                        }
                        this.tvActRight.setText("");
                        this.tvActLeft.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with id 16908332 cancels, after setting the no-more-show flag; every other
        // item is reported as handled without doing anything.
        if (item.getItemId() != 16908332) {
            return true;
        }
        ProductUtil.setNoMoreShowBindDialog();
        cancelBindAndFinish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back cancels the same way as that options item but does not call
        // setNoMoreShowBindDialog.
        cancelBindAndFinish();
    }

    private void cancelBindAndFinish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // Cancellation is still reported with result code -1, which is Activity.RESULT_OK, so the
        // caller must read clickEnum 3 from PageExportData to tell it apart; no new value data is
        // attached.
        Intent i = new Intent();
        BindRelationshipExportData data = new BindRelationshipExportData();
        data.setClickEnum(3);
        i.putExtra("PageExportData", (Parcelable) data);
        setResult(-1, i);
        finish();
        overridePendingTransition(R.anim.retail_bind_old_page_enter, R.anim.retail_bind_new_page_exit);
    }

    /**
     * Bound to two views, so tapping either one toggles the same state.
     */
    @OnClick({2131497776, 2131496860})
    public void onClickReplacePicture() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // Flips the selection. The right mark is shown only while the picture is not selected, and
        // the new state is logged with the SPU id, or 0 without product data.
        RetailStateImageView retailStateImageView = this.rivReplacePicture;
        retailStateImageView.setSelected(!retailStateImageView.isSelected());
        ViewUtils2.setVisible(this.tvMarkRight, !this.rivReplacePicture.isSelected());
        RetailEditProductValueData retailEditProductValueData = this.productValueData;
        SpuEventTracker.logSpuStatus(retailEditProductValueData == null ? 0L : retailEditProductValueData.getId(), this.rivReplacePicture.isSelected());
    }

    @OnClick(2131497775)
    public void onClickProductLibrary() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        Object spuId = "";
        AnalyticsHelper.EventBuilder eb = AnalyticsHelper.createBuilder("");
        String paramKey = "";
        RetailEditProductValueData retailEditProductValueData = this.productValueData;
        if (retailEditProductValueData != null) {
            spuId = Long.valueOf(retailEditProductValueData.getId());
        }
        eb.addParam(paramKey, spuId).sendClick();
        // The selector opens with request code 1016 only when both product data and enter data
        // exist, and its result returns through onActivityResult. The click event is sent in every
        // case, with an empty id when product data is missing.
        if (!(this.productValueData == null || this.mEnterData == null)) {
            RetailRouter.openGoodsSelector(this, 1016, 1, this.productValueData.getSpId(), this.productValueData.getId(), this.mEnterData.getTagVo(), "");
        }
    }

    @Override
    public void onClick(View v) {
        RetailEditProductValueData rowData = null;
        int i = 1;
        // clickEnum is 2 only for the right button while isInWhite holds, and 1 in every other
        // case. Outside the type-2 case the right button returns 1; inside it the left returns 1
        // and the right returns 2.
        if (R.id.tvActRight != v.getId() || !this.isInWhite) {
            i = 1;
        } else {
            i = 2;
        }
        RetailEditProductValueData retailEditProductValueData = this.productValueData;
        // rowData stays null when product data, its dialog or its row data is missing, and null is
        // then returned as the new value data.
        if (!(retailEditProductValueData == null || retailEditProductValueData.getDialog() == null || this.productValueData.getDialog().getRowData() == null)) {
            rowData = this.productValueData.getDialog().getRowData();
        }
        bindReplaceAndFinish(i, rowData, true);
    }

    private void bindReplaceAndFinish(int clickEnum, RetailEditProductValueData data, boolean needSetPicture) {
        Object[] objArr = {new Integer(clickEnum), data, new Byte(needSetPicture ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // The analytics type is "1" for clickEnum 2 and "2" for any other value, so a choice with
        // clickEnum 1 reports type "2".
        AnalyticsHelper.createBuilder("").addParam("", this.productValueData == null ? "" : Long.valueOf(this.productValueData.getId())).addParam("type", clickEnum == 2 ? "1" : "2").sendClick();
        Intent i = new Intent();
        BindRelationshipExportData exportData = new BindRelationshipExportData();
        i.putExtra("PageExportData", (Parcelable) exportData);
        exportData.setNewValueData(data);
        exportData.setClickEnum(clickEnum);
        // Only button clicks pass true; a product picked from the selector is returned without
        // applying the replace-picture state.
        if (needSetPicture) {
            EditProductHelper.setPicBackfill(data, this.rivReplacePicture.isSelected());
        }
        setResult(-1, i);
        finish();
        overridePendingTransition(R.anim.retail_bind_old_page_enter, R.anim.retail_bind_new_page_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK with data is ignored; afterActivityResult runs on both paths, so
        // each beforeActivityResult call is matched.
        if (resultCode != -1 || data == null) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        if (1016 == requestCode) {
            // The product chosen in the selector, read from edit_product_value_data, is returned
            // as clickEnum 1 with picture backfill skipped.
            bindReplaceAndFinish(1, (RetailEditProductValueData) data.getParcelableExtra("edit_product_value_data"), false);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onResume() {
        // Page info is updated with the SPU id, or an empty string without product data, before
        // super.onResume runs.
        Map<String, Object> map = new HashMap<>();
        Object spuId = "";
        String key = "";
        RetailEditProductValueData retailEditProductValueData = this.productValueData;
        if (retailEditProductValueData != null) {
            spuId = Long.valueOf(retailEditProductValueData.getId());
        }
        map.put(key, spuId);
        AnalyticsHelper.updatePageInfo(this, "", map);
        super.onResume();
    }
}
