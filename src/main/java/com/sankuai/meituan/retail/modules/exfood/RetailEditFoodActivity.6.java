package com.sankuai.meituan.retail.modules.exfood;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.util.CategoryNameUtil;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.PicErrorDialogs;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.ToastUtils2;
import java.util.ArrayList;

/**
 * Product edit screen. Each result handler below writes the returned value into mProductValueData
 * first and then refreshes the views that show it, so those views redraw from the updated model.
 */
public class RetailEditFoodActivity extends RetailTitleBackActivity
        implements ViewTreeObserver.OnGlobalLayoutListener,
        ExfoodListenerHolder.ExfoodListener,
        SingleProductFormatAdapter.FormatClickListener,
        SingleProductFormatAdapter.FormatChangeListener,
        PhotoContract.PhotoContractListener,
        PhotoPopupListener,
        FoodEditBottomView.BottomActionListener,
        FoodEditBottomView.ShelfStatusProvider,
        FoodEditBottomView.SaveListener,
        FoodEditBottomView.TitleEditChecker,
        RetailBrandView.OceanBrandListener,
        RetailFoodAttributeShowView.OnAttrShowReportListener,
        RetailFoodDescriptionView.OnDescReportListener,
        RetailFoodEditAdditionView.OnAdditionReportListener,
        RetailFoodEditAttrView.OceanEditAttrListener,
        RetailNameView.OnNameChangeListener,
        RetailPictureView.PicReportListener,
        RetailProductCategoryView.ReportListener,
        RetailProductCategoryView.SuggestionListener,
        RetailProductFormatShowView.FormatShowReportListener,
        RetailShopCategoryView.OceanTagListener,
        RetailTitleView.CombineTitleListener,
        RetailTitleView.TitleActionListener,
        RetailTopHintView.HintClickListener,
        RetailUpccodeView.OceanReporter,
        RetailUpccodeView.CreateFromSpListener,
        RetailUpccodeView.UpcChangeListener,
        WeightView.FoodEditListener,
        FoodDelegateHolder.FoodDelegateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    RetailEditProductValueData mProductValueData;
    WmProductSpuVo mSpuVo;
    @BindView(R.id.compensate_fee_arrow)
    public RetailFoodFormatView mLlFoodFormatView;
    @BindView(com.sankuai.wme.flutter.R.id.switch_edit_delivery_team_auto_push)
    public RetailPictureView mPictureView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_switch_logistics)
    public RetailProductCategoryView mCategoryView;
    @BindView(com.sankuai.wme.flutter.R.id.logistics_update_des)
    public RetailFoodEditAdditionView mFoodEditAdditionAttrView;
    private BaseDialog mDeleteDialog;
    private int mMode;
    private long mProductId;
    private WeightView mMultiDialogBuilder;
    private boolean mHasMultiShopCategory;

    private void backShippingTimex(Intent data) {
        // Every method begins with this guard. When PatchProxy reports a replacement for the
        // method, the call is forwarded with the same arguments and the body below is skipped.
        // Methods that return a value hand back the forwarded result unboxed.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "986d3717b33a4e5311b70da9fb265e8e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "986d3717b33a4e5311b70da9fb265e8e", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            // The sale-time view is refreshed only after the model update, so it reads the new
            // shippingTimex value.
            CategoryNameUtil.updateShippingTimexValue(mProductValueData, data.getStringExtra("shippingTimex"));
            mFoodEditAdditionAttrView.refreshSaleTime(mProductValueData);
        }
    }

    private void backProductCategoryNormal(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5a5540dda4a1314cafe01630ed1952a9", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5a5540dda4a1314cafe01630ed1952a9", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            CategoryNameUtil.updateCategory(mProductValueData, (CategoryValue) data.getParcelableExtra("category"));
            mFoodEditAdditionAttrView.updateProductValue(mProductValueData);
            // updateProductValue above runs even without a model. The category suggestion is only
            // set when a model exists.
            if (mProductValueData != null) {
                mCategoryView.setSuggestedCategory(mProductValueData.getCategory()).refresh();
            }
            // The top hint is rebound after every category change.
            bindTopHint();
        }
    }

    private void backFoodBrand(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "10d380b8d06a39e2a28952af6e58fcae", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "10d380b8d06a39e2a28952af6e58fcae", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            BrandValue brand = data.getParcelableExtra("brand");
            // With no model or no brand field, the returned brand is dropped and nothing is
            // rebound.
            if (mProductValueData != null && mProductValueData.getBrand() != null) {
                BrandValue value = mProductValueData.getBrand().getValue();
                // Type 1 keeps only the name and resets outer id and source type to 0, dropping
                // any link left by an earlier chosen brand. Other types copy all three fields.
                // Both branches rebind the whole form.
                if (brand.type == 1) {
                    value.setName(brand.name);
                    value.setBrandOuterId(0L);
                    value.setSourceType(0);
                    bindData();
                } else {
                    value.setName(brand.name);
                    value.setBrandOuterId(brand.brandOuterId);
                    value.setSourceType(brand.sourceType);
                    bindData();
                }
            }
        }
    }

    private void backCodeUpload(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0446425fe38b7d6224a7f3a6569ee11d", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0446425fe38b7d6224a7f3a6569ee11d", new Class[]{Intent.class}, Void.TYPE);
        } else if (data != null) {
            ArrayList<MultiPhotoData> datas = (ArrayList<MultiPhotoData>) data.getSerializableExtra("urls");
            // picType is applied before the null checks, so it changes even when the list or the
            // model is missing.
            mPictureView.setPicType(data.getIntExtra("picType", 0));
            // Needs the model, its pic field and the returned list. If any of them is null, the
            // current pictures stay as they are.
            if (!(mProductValueData == null || mProductValueData.getPic() == null || datas == null)) {
                // The old list is emptied and then replaced by a new one in the returned order.
                // For example, 3 returned photos become 3 PicValue entries with only the large URL
                // and the local-bad flag set.
                if (mProductValueData.getPic().getValue() != null) {
                    mProductValueData.getPic().getValue().clear();
                }
                ArrayList<PicValue> values = new ArrayList<>();
                for (MultiPhotoData multiPhotoData : datas) {
                    PicValue picValue = new PicValue();
                    picValue.setPicLargeUrl(multiPhotoData.getImageUrl());
                    picValue.setLocalBad(multiPhotoData.isPicBad());
                    values.add(picValue);
                }
                mProductValueData.getPic().setValue(values);
                bindPics();
            }
        }
    }

    private void backCodeReturnBitMap(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "940710fcf21d36157f8ab5da841d7a8d", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "940710fcf21d36157f8ab5da841d7a8d", new Class[]{Intent.class}, Void.TYPE);
        } else if (!(data == null || mProductValueData == null)) {
            PicUrls urls = data.getParcelableExtra("picUrls");
            if (urls != null) {
                String picUrl = urls.getPicUrl();
                String picLargeUrl = urls.getPicLargeUrl();
                // The photo goes into the view first so that getLastPhotoIndex returns its slot.
                // The model entry is then written at that same index, which keeps view and model
                // aligned. Swapping these steps would write to the slot of the previous last
                // photo.
                mPictureView.addPhoto(picUrl, false);
                int positionId = mPictureView.getLastPhotoIndex();
                // false is passed to both the view and the model, so the new photo starts out not
                // marked as bad.
                CategoryNameUtil.updatePicValue(mProductValueData, positionId, picUrl, picLargeUrl, false);
                bindPics();
            }
        }
    }

    @OnClick({R.id.compensate_fee, R.id.compensate_fee_arrow})
    public void onClickFormat(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7eb4a216df09126ce0bde6fd7f083868", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7eb4a216df09126ce0bde6fd7f083868", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Both branches only report analytics. The navigation below runs for any click.
        if (view.getId() == R.id.tv_edit_tomats) {
            AnalyticsReporter.event("b_grvv65sl")
                    .param("spu_id", Long.valueOf(mProductId))
                    .report();
        } else if (view.getId() == R.id.layout_edit_multi_formats) {
            // index is the current SKU count. With 2 existing formats it reports 2.
            AnalyticsReporter.event("b_466yxb9c")
                    .param("index", Integer.valueOf(mProductValueData.getSkus().size()))
                    .param("spu_id", Long.valueOf(mProductId))
                    .report();
        }
        if (mLlFoodFormatView != null && mProductValueData != null) {
            // mSpuVo is refreshed before leaving for the format screen.
            mSpuVo = getSpudate();
            // The SKU list is copied shallowly, so adding or removing entries on the format screen
            // does not touch the model's list. The result comes back under request code 1001.
            Router.getInstance().build("/retail/edit/food/format")
                    .withArrayList("food_format_list", new ArrayList(mProductValueData.getSkus()))
                    .withInt("mode", mMode)
                    .navigateForResult(this, 1001);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "fbd710586cc8bd21a971ab5fc0052386", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false,
                    "fbd710586cc8bd21a971ab5fc0052386", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Mode 1 inflates the search menu instead of the delete menu. Only one of the two is ever
        // shown.
        if (mMode == 1) {
            getMenuInflater().inflate(R.menu.retail_menu_search, menu);
        } else {
            getMenuInflater().inflate(R.menu.retail_menu_delete, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "608eab946ccfd05d7c361d06318328dd", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "608eab946ccfd05d7c361d06318328dd", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        int itemId = item.getItemId();
        // Home goes through judgeDataChange instead of finishing directly.
        if (itemId == android.R.id.home) {
            judgeDataChange();
        } else if (itemId == R.id.menu_search) {
            jump2SPLSearch();
        } else if (itemId == R.id.menu_delete_item) {
            // With multiple shop categories, the dialog comes from mMultiDialogBuilder. Otherwise
            // the plain delete confirmation is shown and a click event is reported.
            if (mHasMultiShopCategory) {
                Dialog dialog = mMultiDialogBuilder.buildDialog();
                // The dialog is shown only if it exists, is not already showing, and the activity
                // is not finishing, which avoids stacking dialogs or showing one on a closing
                // screen.
                if (!(dialog == null || dialog.isShowing() || isFinishing())) {
                    dialog.show();
                }
            } else {
                AnalyticsReporter.event("b_7e06j0f4")
                        .param("spu_id", Long.valueOf(mProductId))
                        .report();
                showDeleteSpDialog();
            }
        }
        // Reports every item as handled, including ids not matched above.
        return true;
    }

    private void showDeleteSpDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43a4293471b0085e7c02a3729f5c2c41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43a4293471b0085e7c02a3729f5c2c41", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            mDeleteDialog = PicErrorDialogs.createConfirmDialog(this,
                    R.string.retail_food_delete_title, R.string.retail_food_delete_msg,
                    R.string.retail_delete, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "497a40fec9112012a4975c88e11a582a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "497a40fec9112012a4975c88e11a582a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // The progress indicator is shown before the request starts. Both the
                            // success path and the error path hide it again.
                            RetailEditFoodActivity.this.showProgress(R.string.retail_loading_request_data);
                            AnalyticsReporter.event("b_apg8ttg6")
                                    .param("spu_id", Long.valueOf(RetailEditFoodActivity.this.mProductValueData.getId()))
                                    .param("type", 1)
                                    .report();
                            // The single product id is turned into a String and passed through
                            // createProductSpuIdStrs before the delete request.
                            RetailEditFoodActivity.this.mExfoodManager.deleteProduct(FoodUtil.createProductSpuIdStrs(String.valueOf(RetailEditFoodActivity.this.mProductValueData.getId())), new ResponseCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onSuccess(BaseResponse baseResponse) {
                                    onDeleteSuccess((StringResponse) baseResponse);
                                }

                                private void onDeleteSuccess(StringResponse response) {
                                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4b2315211c31c9fb7e71bd470d2afe84", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4b2315211c31c9fb7e71bd470d2afe84", new Class[]{StringResponse.class}, Void.TYPE);
                                        return;
                                    }
                                    RetailEditFoodActivity.this.hideProgress();
                                    ToastUtils2.showToast(R.string.retail_food_delete_success);
                                    // After a successful delete the screen closes, since the
                                    // product it edits no longer exists.
                                    RetailEditFoodActivity.this.finish();
                                }

                                @Override
                                public final void onError(@NonNull ResponseError error) {
                                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f4e7a1e1f82d573da1e2d016b3cc7dc3", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f4e7a1e1f82d573da1e2d016b3cc7dc3", new Class[]{ResponseError.class}, Void.TYPE);
                                        return;
                                    }
                                    // The default error handling runs first, then progress is
                                    // hidden. The screen stays open so the user can retry.
                                    super.onError(error);
                                    RetailEditFoodActivity.this.hideProgress();
                                }
                            });
                        }
                    }, R.string.retail_alert_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c959c84d95691623d2c9487106154e37", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c959c84d95691623d2c9487106154e37", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Same event as the confirm button, with type 0 for cancel and 1 for
                            // confirm.
                            AnalyticsReporter.event("b_apg8ttg6")
                                    .param("spu_id", Long.valueOf(RetailEditFoodActivity.this.mProductValueData.getId()))
                                    .param("type", 0)
                                    .report();
                            RetailEditFoodActivity.this.hideProgress();
                        }
                    });
        }
    }
}
