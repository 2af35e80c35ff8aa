/*
 * Loads a city layout and places a fresh TaskFragment in its tree_city container under the tag
 * "task_fragment".
 */
package com.sankuai.meituan.retail.home.task.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.home.task.view.fragment.TaskFragment;

public class TaskTestActivity extends AppCompatActivity {
    static {
        Paladin.record(4353493112524428170L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_product_city_layout));
        addTaskFragment();
    }

    private void addTaskFragment() {
        FragmentTransaction ft = getSupportFragmentTransaction();
        // Replace rather than add, so on recreation the restored fragment is swapped out and no
        // second copy is stacked.
        ft.replace(R.id.tree_city, new TaskFragment(), "task_fragment");
        // Does not throw if the activity state has already been saved.
        ft.commitAllowingStateLoss();
    }

    private FragmentTransaction getSupportFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }
}
