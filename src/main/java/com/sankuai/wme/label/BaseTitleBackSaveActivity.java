/*
 * Base screen whose title bar routes the home button and the save_format menu item to overridable
 * handlers, and which records its creation time so subclasses can measure elapsed time. The menu
 * comes from getMenuLayoutId, onOptionsItemSelected picks the handler by item id, and getCostTime
 * reads beginTime.
 */
package com.sankuai.wme.label;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

import java.util.HashMap;

public class BaseTitleBackSaveActivity extends BaseTitleBackActivity {

    public long beginTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHomeButtonEnabled(true);
        super.onCreate(savedInstanceState);
        // Start time for getCostTime, taken after the base onCreate has returned.
        beginTime = System.currentTimeMillis();
    }

    static {
        Paladin.record(2864008107393874640L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Subclasses change the menu by overriding getMenuLayoutId; returning true lets the menu
        // be shown.
        inflater.inflate(getMenuLayoutId(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            return onTitleBackClicked();
        } else if (id == R.id.save_format) {
            return onTitleSaveClicked();
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    public boolean onTitleSaveClicked() {
        return true;
    }

    public boolean onTitleBackClicked() {
        onBackPressed();
        return true;
    }

    public void reportCostTime() {

    }

    public HashMap<String, Object> getCostTime() {
        // The result is clamped to zero when the clock reads earlier than beginTime. For example,
        // beginTime 1000 and a current time of 995 give -5, so 0L is stored.
        long value = System.currentTimeMillis() - beginTime;
        HashMap<String, Object> costMap = new HashMap<>();
        costMap.put("costTime", value > 0 ? value : 0L);
        return costMap;
    }

    public int getMenuLayoutId() {
        return R.menu.save_formats;
    }
}
