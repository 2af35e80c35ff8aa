/*
 * Background loader for the full food list from DBHelper. The list cached in mData is handed back
 * on restart without a query. Each background load registers mObserver with DBHelper, so a
 * notification on that observer can force a fresh load.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;

import java.util.ArrayList;

public class FoodInfoLoader extends AsyncTaskLoader<ArrayList<FoodInfo>> {
    private ArrayList<FoodInfo> mData;
    final ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

    public FoodInfoLoader(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FoodInfo> loadInBackground() {
        Log.d("FoodInfoLoader", "load food list");
        // Without a context the loader returns an empty list and does not touch the database.
        if (getContext() == null) {
            return new ArrayList<FoodInfo>();
        }
        DBHelper.getInstance(getContext()).registerFoodInfoObserver(mObserver);
        return DBHelper.getInstance(getContext()).findAllFoodInfo();
    }

    @Override
    public void deliverResult(ArrayList<FoodInfo> data) {
        if (isReset() && this.mData != null) {
        }
        // The latest result is cached even while the loader is stopped, so onStartLoading can
        // deliver it later.
        this.mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // A cached list is delivered at once; forceLoad runs a background query only when nothing
        // is cached.
        if (this.mData != null) {
            deliverResult(this.mData);
        }
        if (this.mData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Reset stops loading and drops the cache, so the next start queries the database again.
        onStopLoading();
        if (this.mData != null) {
            this.mData = null;
        }
    }
}
