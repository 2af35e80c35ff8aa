/*
 * Runs a chat product picker that is organised by category. On attach it creates the category use
 * case and subscribes to its selected-tag, first-tag, window-visibility and loading streams. It
 * also subscribes to the shared selection view model, loads the category list and checks whether
 * the chat user supports multi-select. Each of these results comes back through an inner observer
 * or callback, which updates the view's title, category window, progress or send button. Products
 * picked from a clicked view's tag or from the search screen are turned into JSON items and
 * returned through the view, with a type flag taken from multiSelect.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.meituan.retail.CategorySelectContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.PresenterCallback;
import com.sankuai.meituan.retail.common.im.RetailIMFoodItem;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.domain.usecase.CategoryPresenter;
import com.sankuai.meituan.retail.domain.usecase.FoodTagUseCase;
import com.sankuai.meituan.retail.domain.usecase.IsSupportFoodTypeUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.FoodSelectViewModel;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.utils.TagUtils;
import com.sankuai.meituan.retail.view.IMFoodSearchSelectedActivity;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;

public final class ProductCategoryPresenter extends BasePresenter2<CategorySelectContract.View2> implements CategorySelectContract.Presenter {
    /**
     * Request code for the search screen; onActivityResult accepts a result only when it carries
     * this code.
     */
    public static final int REQUEST_CODE_SEARCH = 3004;

    public FoodTagUseCase categoryUseCase=new FoodTagUseCase();
    public IsSupportFoodTypeUseCase chatUseCase=new IsSupportFoodTypeUseCase();
    public CategoryPresenter tagUseCase;
    public FoodSelectViewModel viewModel;

    /**
     * Read only by finishWithProducts: true sends type 1, false sends type 2. It is set by the uid
     * -2 shortcut or by the support check result.
     */
    public boolean multiSelect=false;

    public ProductCategoryPresenter() {
        super();
    }

    @Override
    public void attachView(CategorySelectContract.View2 host, @Nullable Bundle savedState){
        // Order matters here. tagUseCase must exist before init(), because the category list
        // callback attaches events to it. viewModel must exist before the last line publishes the
        // current category.
        super.attachView(host, savedState);
        initTagUseCase();
        initViewModel();
        init();
        showCategoryWindow();
        viewModel.getTagValue().setValue(view.getCurrentCategory());
    }

    private void initTagUseCase() {
        tagUseCase = new CategoryPresenter(view.getFragmentActivity());
        // Every stream is observed with the page lifecycle owner, so LiveData stops delivering to
        // these observers once that owner is destroyed.
        tagUseCase.selectedTag.observe(view.getPageLifecycleOwner(), new CategoryChangeObserver());
        tagUseCase.firstTag.observe(view.getPageLifecycleOwner(), new TagSelectObserver());
        tagUseCase.visibleFlag.observe(view.getPageLifecycleOwner(), new CategoryWindowObserver());
        tagUseCase.loadingFlag.observe(view.getPageLifecycleOwner(), new ProgressObserver());
    }

    private void initViewModel() {
        //已选商品变化时更新发送按钮状态
        viewModel = ViewModelProviders.of(view.getFragmentActivity()).get(FoodSelectViewModel.class);
        viewModel.getSpuList().observe(view.getPageLifecycleOwner(), new Observer<ArrayList<WmProductSpuVo>>() {
            @Override
            public void onChanged(@Nullable ArrayList<WmProductSpuVo> foodSpuList) {
                // The list can be null, because a category change passes null to this same view
                // method.
                view.onSendButtonClickable(foodSpuList);
            }
        });
    }

    @Override
    public void showCategoryWindow() {
        boolean isShowCategoryWindow=false;
        long uid=view.getChatCUid();
        //-1：不查询；-2：直接按多选处理
        if(uid==-1) return;
        if(uid==-2) multiSelect=true;
        else {
            isShowCategoryWindow =true;
        }
        if (isShowCategoryWindow) {
            IsSupportFoodTypeUseCase.SupportRequest request = IsSupportFoodTypeUseCase.SupportRequest.create(
                    uid, view.getNetWorkTag());
            PresenterManager.getInstance().attach(chatUseCase, request, new ChatUserCallback());
        }
    }

    @Override
    public void onCategoryClick(View v, TagValue category) {
        // A tap is sent as the same TagSelectEvent that TagSelectObserver sends for the first tag,
        // anchored at the tapped view.
        PresenterManager.getInstance().attach(tagUseCase, CategoryPresenter.TagSelectEvent.create(v, category));
    }

    @Override
    public void init() {
        FoodTagUseCase.FoodTagParams params=new FoodTagUseCase.FoodTagParams(String.valueOf(0),String.valueOf(-1),"loadCategoryList");
        // The result arrives in CategoryListCallback, which sets the first title and hands the
        // full list on to tagUseCase.
        PresenterManager.getInstance().attach(categoryUseCase, params, new CategoryListCallback());
    }

    // CategorySelectContract.Presenter declares getView() without result; the view is held in the field.
    @Override
    public void getView() {
    }

    public void openSearch() {
        IMFoodSearchSelectedActivity.startSearchSelectedActivity(view.getFragmentActivity(), REQUEST_CODE_SEARCH);
    }

    @Override
    public void onViewClick(View v) {
        // The clicked view's tag must hold the list of chosen products. A null tag means there is
        // nothing to send, so the click is ignored.
        Object tag=v.getTag();
        if(tag==null) return;
        ArrayList<WmProductSpuVo> productSpuVoList=(ArrayList)tag;
        finishWithProducts(productSpuVoList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold. A cancelled search, another request code or missing data
        // leaves the picker open.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<WmProductSpuVo> products = data.getParcelableArrayListExtra("products");
            if (products != null) {
                finishWithProducts(products);
            }
        }
    }

    private void finishWithProducts(ArrayList<WmProductSpuVo> foodSpuList) {
        // The type extra lets the receiver tell a multi-select result from a single-select one,
        // and multiSelect can change after attach.
        String json = toRetailJson(foodSpuList);
        Intent intent = new Intent();
        intent.putExtra("data", json);
        intent.putExtra("type",multiSelect?1:2);
        view.finishWithResult(Activity.RESULT_OK, intent);
    }

    private String toRetailJson(ArrayList<WmProductSpuVo> foodSpuList) {
        ArrayList<RetailIMFoodItem> items = new ArrayList<>();
        for (WmProductSpuVo spu: foodSpuList) {
            RetailIMFoodItem.RetailData data = new RetailIMFoodItem.RetailData();
            data.url = spu.urlH5;
            data.name = spu.name;
            data.month_sale = String.valueOf(spu.monthSale);
            data.original_price = String.valueOf(spu.price);

            // The discount price is used only when it is above -1.0. For example, with price 10
            // and discountPrice 8.5, price becomes "8.5" while original_price keeps 10. With
            // discountPrice -1, both fields hold the normal price.
            if(NumberUtils.greaterThan(spu.discountPrice,-1.0)) {
                data.price = String.valueOf(spu.discountPrice);
            }else {
                data.price = String.valueOf(spu.price);
            }
            data.img_url=spu.getLargePicUrl();
            data.spu_id = spu.id;
            RetailIMFoodItem item = new RetailIMFoodItem();
            item.data = data;
            items.add(item);
        }
        return JsonUtils2.toJson(items);
    }

    private String formatTagName(TagValue category) {
        // Top-level categories show only their own name; any other gives "parent|child", for
        // example "Fruit|Apple".
        return TagUtils.isTopLevel(category)? category.name : category.parentName + "|" + category.name;
    }

    private final class CategoryWindowObserver implements Observer<Boolean> {
        private void handleWindowState(@Nullable Boolean showFlag) {
            // Converts the use case's visibility flag into an open or close call on the view.
            if (showFlag) {
                view.onCategoryWindowOpen();
            } else {
                view.onCategoryWindowClose();
            }
        }

        @Override
        public void onChanged(@Nullable Boolean showFlag) {
            handleWindowState(showFlag);
        }
    }

    private final class TagSelectObserver implements Observer<TagValue> {
        private void selectTag(@Nullable TagValue tag) {
            // The title is updated before the event is attached, so the window anchor already
            // shows the first tag when the use case reacts.
            view.updateTitle(formatTagName(tag), tag);
            state.attach(tagUseCase, CategoryPresenter.TagSelectEvent.create(view.getWindowAnchorView(), tag));
        }

        @Override
        public void onChanged(@Nullable TagValue tagValue) {
            selectTag(tagValue);
        }
    }

    private final class CategoryChangeObserver implements Observer<TagValue> {
        private void handleCategory(@Nullable TagValue tagValue) {
            TagValue currentCategory = view.getCurrentCategory();
            // Categories are compared by id, so reselecting the current one keeps the title, the
            // send button state and the view model's tag as they are.
            if (tagValue.id == currentCategory.id) return;
            view.updateTitle(formatTagName(tagValue), tagValue);

            // Switching category resets the send button before the new tag is published to the
            // shared view model.
            view.onSendButtonClickable(null);
            viewModel.getTagValue().setValue(tagValue);
        }

        @Override
        public void onChanged(@Nullable TagValue tagValue) {
            handleCategory(tagValue);
        }

    }

    private final class ProgressObserver implements Observer<Boolean> {
        private void showProgress(@Nullable Boolean isShow) {
            // The loading flag from the use case is passed straight through to show or dismiss the
            // view's progress.
            view.showOrDismissProgress(isShow);
        }

        @Override
        public void onChanged(@Nullable Boolean isShow) {
            showProgress(isShow);
        }

    }

    private final class ChatUserCallback implements PresenterCallback<IsSupportFoodTypeUseCase.SupportResult> {
        @Override
        public void onResult(@NonNull IsSupportFoodTypeUseCase.SupportResult result) {
            handleSupport(result);
        }

        @Override
        public void onComplete() {}

        private void handleSupport(@NonNull IsSupportFoodTypeUseCase.SupportResult result){
            // Overwrites any earlier value with the server's answer. The -1 and -2 uid paths never
            // send a request, so they never reach this callback.
            multiSelect=result.supported;
        }
    }

    private final class CategoryListCallback implements PresenterCallback<FoodTagUseCase.FoodTagResult> {
        @Override
        public void onResult(@NonNull FoodTagUseCase.FoodTagResult result) {
            handleResult(result);
        }

        @Override
        public void onComplete() {}

        private void handleResult(@NonNull FoodTagUseCase.FoodTagResult result){
            ArrayList<TagValue> data =(ArrayList)result.response.data;
            // The first returned category sets the initial title. The null check guards only the
            // title update; the full list is still handed to the use case as a TagsEvent.
            TagValue firstTag=data.get(0);
            if(view!=null) {
                view.updateTitle(formatTagName(firstTag), firstTag);
            }
            state.attach(tagUseCase, new CategoryPresenter.TagsEvent(data));
        }
    }
}
