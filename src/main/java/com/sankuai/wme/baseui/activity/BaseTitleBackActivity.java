package com.sankuai.wme.baseui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

/**
 * Title activity with the back arrow on. Tapping it finishes this activity rather than navigating
 * to a parent.
 */
public class BaseTitleBackActivity extends BaseTitleActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate, which calls initActionBar, and initActionBar reads this
        // flag.
        setHomeButtonEnabled(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
