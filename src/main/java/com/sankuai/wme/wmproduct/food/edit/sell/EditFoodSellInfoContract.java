/*
 * Declares the contract between the sell-info cell and its presenter. The presenter loads data,
 * reports spec validity as a Boolean stream, and accepts an edited SKU list that may be null. The
 * view exposes a non-null EditFoodModel and receives a non-null SKU list to show.
 * EditFoodSellInfoModel adds no members to CellModel.
 */
package com.sankuai.wme.wmproduct.food.edit.sell;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.ArrayList;

import rx.Observable;

public interface EditFoodSellInfoContract {

    public interface EditFoodSellInfoModel extends CellModel {
    }

    public interface Presenter extends IBasePresenterLayer<EditFoodSellInfoView, EditFoodSellInfoModel> {
        void loadData();

        /**
         * EditFoodSellInfoCell maps true to Integer.MIN_VALUE and false to the entry's top offset.
         */
        Observable<Boolean> observeSpecValid();

        /**
         * The cell passes the editor's returned list here as read, so an implementation must
         * accept null.
         */
        void updateSkuList(@Nullable ArrayList<WmProductSkuVo> arrayList);
    }

    public interface EditFoodSellInfoView extends CellView<Presenter> {
        @NonNull
        EditFoodModel getModel();

        void showSkuList(@NonNull ArrayList<WmProductSkuVo> arrayList);

        void subscribeEvents();
    }
}
