package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.l;
import android.support.annotation.Nullable;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.ExtendAttrPresenter;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.FlutterDynamicComponent;
import com.sankuai.meituan.retail.framework.component.normal.EditComponentHost;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.shop_category.TaskListener;

/**
 * Product edit page that sets the save button's status and enabled state, the UPC image view and
 * the audit views from the product's audit status and from attribute-change observers.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView,
        EditDelegate.DialogCallback,
        EditComponentHost.Callback,
        FoodNewEditBottomView.SpuSaveListener,
        TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    public FoodNewEditBottomView mFoodEditBottomView;

    // 进入编辑页面的类型
    public int mMode;

    /**
     * Set to 1 on the paths that also refresh the views with needAudit true, and to 0 on the paths
     * that refresh them with false.
     */
    public int mBtnSaveStatus; // 保存按钮的状态

    /**
     * 商品属性变化之后，是否重新刷新销售属性
     */
    public boolean mIsRefreshSaleAttrView;

    public DynamicViewLogicHelper dynamicViewLogicHelper;

    /**
     * 根据商品审核状态刷新审核属性控件，展示不同的审核视图
     */
    private void initAuditView() {
        // Does nothing, not even the Odin observer registration, unless an audit is needed.
        if (!needTriggerAudit()) {
            return;
        }

        showUpcImageDynamicView(false);
        if (isFromAuditList()) {
            // With no product data, no observers are registered and the save status is left
            // unchanged.
            if (mProductValueData == null) {
                return;
            }
            // 监听UPC属性的变化
            registerUpcAttrChangedObserver(new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isEmptyChanged) {
                    // Changes that arrive while the sale attributes are being refreshed are
                    // ignored, so a refresh alone never re-enables the button or toggles the UPC
                    // image view.
                    if (isEmptyChanged && !mIsRefreshSaleAttrView) {
                        if (needSubmitAudit()) {
                            showUpcImageDynamicView(isProductUpcNotEmpty());
                        } else {
                            showUpcImageDynamicView(false);
                        }
                    }
                }
            });
            // 根据商品审核状态设置保存按钮
            switch (mProductValueData.getAuditStatus()) {
                case 1:
                case 6:
                    mBtnSaveStatus = 1;
                    setAllEditable(true);
                    mFoodEditBottomView.setEnabled(true);
                    break;
                case 2:
                    mBtnSaveStatus = 0;
                    mFoodEditBottomView.setEnabled(true);
                    registerAuditAttrListener();  // 监听审核属性变化
                    break;
                case 3:
                case 7:
                    mBtnSaveStatus = 1;
                    // 有属性改变后恢复按钮
                    registerAnyChangedObserver(new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean isAnyChanged) {
                            if (isAnyChanged && !mIsRefreshSaleAttrView) {
                                mFoodEditBottomView.setEnabled(true);
                            }
                        }
                    });
                    // 品类属性改动重新监听
                    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
                        DynamicAttrComponent2 flutterView = getDynamicViewByKey("flutter");
                        if (flutterView instanceof FlutterDynamicComponent) {
                            FlutterDynamicComponent flutterComponent = (FlutterDynamicComponent) flutterView;
                            l<Boolean> flutterEditState = new l<>();
                            flutterEditState.observe(this, new Observer<Boolean>() {
                                @Override
                                public void onChanged(@Nullable Boolean aBoolean) {
                                    // 品类属性触发的监听，要判断商品类型是否需要审核
                                    if (aBoolean && mProductValueData != null) {
                                        // The button is enabled either way. The category's audit
                                        // requirement only picks whether the status becomes 1 or
                                        // 0.
                                        if (mProductValueData.isCategoryNeedAudit()) {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 1;
                                        } else {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 0;
                                        }
                                    }
                                }
                            });
                            // The flutter component only reports edit state through this field, so
                            // the observer above is called only after this assignment.
                            flutterComponent.editStateData = flutterEditState;
                        }
                    } else {
                        registerCategoryAttrChangedObserver(new Observer<Boolean>() {
                            @Override
                            public void onChanged(@Nullable Boolean aBoolean) {
                                if (aBoolean) {
                                    DynamicAttrComponent2 view = getDynamicViewByKey("productCategory");
                                    if (view != null && view.controller instanceof CategoryController) {
                                        // 品类属性触发的监听，要判断商品类型是否需要审核
                                        CategoryController categoryController = (CategoryController) view.controller;
                                        // The controller's changeInfo flag picks 1 or 0 here, in
                                        // place of the product data's category audit check.
                                        if (categoryController.changeInfo) {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 1;
                                        } else {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 0;
                                        }
                                    }
                                }
                            }
                        });
                    }
                    // Disabled only after the observers are registered, so the button stays grey
                    // until a registered change fires and one of them re-enables it.
                    mFoodEditBottomView.setEnabled(false); // 按钮默认置灰
                    break;
                case 4:
                    mBtnSaveStatus = 1;
                    registerAnyChangedObserver(new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean isAnyChanged) {
                            if (isAnyChanged && !mIsRefreshSaleAttrView) {
                                mFoodEditBottomView.setEnabled(true);
                            }
                        }
                    });
                    mFoodEditBottomView.setEnabled(false); // 按钮默认置灰
                    break;
                case 5:
                    mBtnSaveStatus = 1;
                    mFoodEditBottomView.setEnabled(true);
                    break;
                // Any other status leaves mBtnSaveStatus and the button's enabled state untouched.
                default:
                    break;
            }
            // The view was hidden at the start, so it is shown only when a submit audit is needed
            // and the UPC is not empty.
            showUpcImageDynamicView(needSubmitAudit() && isProductUpcNotEmpty());
        } else {
            mBtnSaveStatus = 0;
            registerAuditAttrListener();
        }
        // Registered on every path that passes the checks above, whether or not the page was
        // opened from the audit list.
        registerOdinChangedObserver();

    }



    /**
     * 监听商品审核属性变化
     */
    private void registerAuditAttrListener() {
        boolean isEditMode = false;
        Observer<Boolean> listener;
        if (isFromAuditList()) {
            // 从审核列表进入，只有待初审状态可以联动
            if (mProductValueData == null || mProductValueData.getAuditStatus() != 2) {
                return;
            }
            listener = new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isAnyChanged) {
                    if (isAnyChanged && !mIsRefreshSaleAttrView) {
                        afterAuditAttrChange();
                    }
                }
            };
        } else {
            listener = new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isAnyChanged) {
                    if (isAnyChanged && !mIsRefreshSaleAttrView) {
                        afterAuditAttrChange();
                    }
                }
            };
            // Edit mode is passed as true only outside the audit list and only when mMode is 1.
            if (mMode == 1) {
                isEditMode = true;
            }
        }

        registerAuditAttrChangedObserver(listener, isEditMode);
    }

    /**
     * 该方法是flutter属性品控监听使用
     */
    public void afterFlutterAuditAttrChange() {

        // Unlike afterAuditAttrChange, this neither shows nor hides the UPC image view and does
        // not touch the flutter controller.
        if (mProductValueData == null || dynamicViewLogicHelper == null) {
            return;
        }

        if (isFromAuditList()) {
            if (mProductValueData != null && mProductValueData.getAuditStatus() == 2) {

                if (checkAuditViewStatus()) {
                    mBtnSaveStatus = 1;
                    mFoodEditBottomView.setEnabled(true);

                    refreshViewAfterNeedAudit(true);
                } else {
                    mBtnSaveStatus = 0;
                    mFoodEditBottomView.setEnabled(true);
                    refreshViewAfterNeedAudit(false);
                }
            }
        } else {
            if (checkAuditViewStatus()) {
                mBtnSaveStatus = 1;
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(true);
            } else {
                mBtnSaveStatus = 0;
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(false);
            }
        }
    }

    /**
     * 审核属性变化后刷新保存按钮状态、UPC图片视图及审核视图
     */
    public void afterAuditAttrChange() {
        if (mProductValueData == null || dynamicViewLogicHelper == null) {
            return;
        }
        // 通知flutter编辑组件审核属性已变更
        if(dynamicViewLogicHelper.isItemEnabled("productSku")){
            DynamicAttrComponent2 flutterView = getDynamicViewByKey("flutter");
            if(flutterView != null && flutterView.controller instanceof EditPageController){
                EditPageController controller = (EditPageController) flutterView.controller;
                controller.initUpc();//这里会触发BubbleMessage
            }
        }
        // From the audit list, only status 2 updates anything. Any other status leaves the button,
        // the status and the views as they were.
        if (isFromAuditList()) {
            if (mProductValueData != null && mProductValueData.getAuditStatus() == 2) {

                if (checkAuditViewStatus()) {
                    mBtnSaveStatus = 1;
                    showUpcImageDynamicView(needSubmitAudit() && isProductUpcNotEmpty());
                    mFoodEditBottomView.setEnabled(true);

                    refreshViewAfterNeedAudit(true);
                } else {
                    mBtnSaveStatus = 0;
                    showUpcImageDynamicView(false);
                    mFoodEditBottomView.setEnabled(true);
                    refreshViewAfterNeedAudit(false);
                }
            }
        } else {
            if (checkAuditViewStatus()) {
                mBtnSaveStatus = 1;
                // Outside the audit list, the UPC image view depends only on the UPC being
                // non-empty. From the audit list it also requires needSubmitAudit().
                showUpcImageDynamicView(isProductUpcNotEmpty());
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(true);
            } else {
                mBtnSaveStatus = 0;
                showUpcImageDynamicView(false);
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(false);
            }
        }
    }

    /**
     * 判断是否为关键属性，优先由扩展属性组件判断
     *
     * @param attrName 属性名称
     * @return boolean
     */
    @Override
    public boolean isKeyAttr(String attrName) {
        // Falls back to the base class when there is no extend component or its controller is not
        // an ExtendAttrPresenter.
        DynamicAttrComponent2 view = getDynamicViewByKey("extend");
        if (view != null && view.controller instanceof ExtendAttrPresenter) {
            ExtendAttrPresenter presenter = (ExtendAttrPresenter) view.controller;
            return presenter.isKeyAttr(attrName);
        }
        return super.isKeyAttr(attrName);
    }

    /**
     * 判断是否为普通扩展属性，优先由扩展属性组件判断
     *
     * @param attrName 属性名称
     * @return boolean
     */
    @Override
    public boolean isNormalAttr(String attrName) {
        DynamicAttrComponent2 view = getDynamicViewByKey("extend");
        if (view != null && view.controller instanceof ExtendAttrPresenter) {
            ExtendAttrPresenter presenter = (ExtendAttrPresenter) view.controller;
            return presenter.isNormalAttr(attrName);
        }
        return super.isNormalAttr(attrName);
    }

    /**
     * 刷新各属性组件的品控审核视图
     *
     * @param needAudit 是否需要审核
     */
    public void refreshViewAfterNeedAudit(boolean needAudit) {
        // dynamicViewLogicHelper must be non-null here. The callers in this class check it before
        // calling.
        dynamicViewLogicHelper.refreshViewAfterNeedAudit(needAudit);
    }
}
