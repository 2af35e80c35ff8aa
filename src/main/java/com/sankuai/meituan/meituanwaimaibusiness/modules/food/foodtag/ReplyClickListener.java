package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;

import java.util.ArrayList;

/**
 * Loader callbacks of FoodTagActivity: the categories come from the local database through
 * FoodCategoryLoader and are handed to the list adapter.
 */
class ReplyClickListener implements LoaderManager.LoaderCallbacks<ArrayList<FoodCategory>> {

    private final FoodTagActivity activity;

    ReplyClickListener(FoodTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<ArrayList<FoodCategory>> onCreateLoader(int id, Bundle args) {
        return new FoodCategoryLoader(activity);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<FoodCategory>> loader, ArrayList<FoodCategory> data) {
        activity.mAdapter.setData(data);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<FoodCategory>> loader) {
        activity.mAdapter.setData(null);
    }
}
