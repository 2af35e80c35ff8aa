/*
 * An AsyncTaskLoader that reads all food categories from the database on a background thread and
 * caches the list. onStartLoading redelivers a cached list at once, or forces a load when none
 * exists. Each query registers the loader's ForceLoadContentObserver with the database helper, and
 * onReset drops the cache so the next start queries again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;

import java.util.ArrayList;

public class FoodCategoryLoader extends AsyncTaskLoader<ArrayList<FoodCategory>>{

    private ArrayList<FoodCategory> categories;
    /**
     * Created once per loader and handed to the helper on each query. Its onChange calls
     * onContentChanged, which forces a new load while the loader is started.
     */
    final ForceLoadContentObserver forceLoadObserver;

    public FoodCategoryLoader(Context context) {
        super(context);
        forceLoadObserver = new ForceLoadContentObserver();
    }

    @Override
    public void deliverResult(ArrayList<FoodCategory> data) {
        deliverCategories(data);
    }

    public ArrayList<FoodCategory> queryCategories() {
        ArrayList<FoodCategory> categories;

        // With no context, or when the query returns null, the result is an empty list, so loads
        // never return null.
        if (getContext() == null) {
            categories = new ArrayList<FoodCategory>();
        } else {
            DBHelper.getInstance(getContext()).registerFoodCategoryObserver(forceLoadObserver);
            categories = DBHelper.getInstance(getContext()).findAllFoodCategories();

            if (categories == null) {
                categories = new ArrayList<FoodCategory>();
            }
        }

        return categories;
    }

    /**
     * Caches the list even while stopped, but passes it to super.deliverResult only while started.
     * A list cached while stopped is delivered on the next start.
     */
    public void deliverCategories(ArrayList<FoodCategory> categories) {
        if (isReset() && this.categories != null) {
            // the old list holds no resources to release
        }

        this.categories = categories;

        if (isStarted()) {
            super.deliverResult(categories);
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        if (categories != null) {
            deliverCategories(categories);
        }

        if (categories == null) {
            forceLoad();
        }
    }

    @Override
    public ArrayList<FoodCategory> loadInBackground() {
        return queryCategories();
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        if (categories != null) {
            categories = null;
        }
    }
}
