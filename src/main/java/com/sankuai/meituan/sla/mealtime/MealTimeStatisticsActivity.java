/*
 * Shows one of two statistics screens, chosen by an int intent extra: the value 1 adds the
 * meal-time fragment, and any other value adds the finish-time fragment. onCreate reads the type,
 * adds the fragment only on a fresh start, and observes a ViewModel's LiveData. When non-null data
 * arrives, the observer sets the tip text and title, stores the rule explanation lines and turns
 * the menu on. toggleMenuVisible invalidates the options menu so that onCreateOptionsMenu shows
 * its first item, and selecting that item joins the stored lines into a dialog message.
 */
package com.sankuai.meituan.sla.mealtime;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.bean.MealFinishStaticsDataBean;
import com.sankuai.meituan.sla.mealtime.bean.StatisticsDataBean;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealFinishStatisticsViewModel;
import com.sankuai.meituan.sla.mealtime.viewmodel.StatisticsViewModel;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MealTimeStatisticsActivity extends BaseTitleBackActivity {
    public static final int TYPE_MEAL_TIME_STATISTICS = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also the default when the intent carries no STATISTICS_TYPE extra.
     */
    public static final int TYPE_MEAL_FINISH_STATISTICS = 0;

    static {
        Paladin.record(-1538553403440730642L);
    }

    /**
     * Intent extra key that callers use to pass TYPE_MEAL_TIME_STATISTICS or
     * TYPE_MEAL_FINISH_STATISTICS.
     */
    public static final String mStatisticsTypeKey = "STATISTICS_TYPE";
    public int mealStatisticsType;
    /**
     * Lines shown in the explanation dialog. It stays null until the first non-null observed bean,
     * which is why the menu handler checks it.
     */
    public List<String> statisticsExplain;
    /**
     * Read by onCreateOptionsMenu. It starts false, so the menu item stays hidden until data has
     * loaded.
     */
    public boolean mMenuVisible = false;
    @BindView(R.layout.paybase__label_with_head)
    public TextView tipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_meal_time_statistics));
        // ButterKnife.bind must run after setContentView so that the tip view exists when the
        // generated binding looks it up.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mealStatisticsType = getIntent().getIntExtra(mStatisticsTypeKey, TYPE_MEAL_FINISH_STATISTICS);
            // On a restore the fragment manager re-adds the earlier fragment itself, so adding
            // another here would stack a second copy in R.id.content.
            if (savedInstanceState == null) {
                createFragment();
            }
            // Observers are attached on every create, including restores, because the LiveData
            // subscription belongs to this activity instance.
            if (mealStatisticsType == TYPE_MEAL_FINISH_STATISTICS) {
                createMealFinishView();
            } else {
                createMealView();
            }
        }
    }

    private void createFragment() {
        Object[] objArr = {};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a7936d16ec0dc038e34cd307b7f437dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a7936d16ec0dc038e34cd307b7f437dd");
            return;
        }
        // Only the value 1 picks MealTimeStatisticsFragment; 0, and any other value, picks
        // MealFinishTimeStatisticsFragment.
        Class<?> fragmentClass = mealStatisticsType == TYPE_MEAL_TIME_STATISTICS ? MealTimeStatisticsFragment.class : MealFinishTimeStatisticsFragment.class;
        Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), null);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but an
        // add made at that point can be lost on a later restore.
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
    }

    private void createMealView() {
        Object[] objArr = {};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5d6defb70a0a28877935c50f5cb5aea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5d6defb70a0a28877935c50f5cb5aea");
            return;
        }
        // ViewModelProviders.of(this) scopes the model to this activity, so the same
        // StatisticsViewModel survives rotation and its last value is redelivered to the new
        // observer.
        StatisticsViewModel model = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        model.getStatistics().observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable Object p0) {
                // The raw Observer hands over an Object, so this cast depends on getStatistics
                // carrying StatisticsDataBean values.
                StatisticsDataBean data = (StatisticsDataBean) p0;
                Object[] objArr = {data};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1d5c409b8ffeae4aedead475b1bf4ab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1d5c409b8ffeae4aedead475b1bf4ab");
                    return;
                }

                // A null value leaves the tip, title, explanation and menu state from any earlier
                // delivery unchanged.
                if (data != null) {
                    // The bean's own ruleExplain list is kept, and each entry becomes one
                    // paragraph in the explanation dialog.
                    statisticsExplain = data.ruleExplain;
                    tipText.setText(R.string.sla_meal_time_statistics_tip);
                    setActionBarTitle(R.string.sla_meal_time_statistics);
                    toggleMenuVisible(true);
                }
            }

            private void handleStatistics(@Nullable StatisticsDataBean data) {
                Object[] objArr = {data};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1d5c409b8ffeae4aedead475b1bf4ab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1d5c409b8ffeae4aedead475b1bf4ab");
                    return;
                }

                if (data != null) {
                    statisticsExplain = data.ruleExplain;
                    tipText.setText(R.string.sla_meal_time_statistics_tip);
                    setActionBarTitle(R.string.sla_meal_time_statistics);
                    toggleMenuVisible(true);
                }
            }
        });
    }

    private void createMealFinishView() {

        Object[] objArr = {};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "29784ee0c606b9f4a5da4e097182ca86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "29784ee0c606b9f4a5da4e097182ca86");
            return;
        }
        MealFinishStatisticsViewModel model = ViewModelProviders.of(this).get(MealFinishStatisticsViewModel.class);
        model.getStatisticsData().observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable Object p0) {

                MealFinishStaticsDataBean data = (MealFinishStaticsDataBean) p0;
                Object[] objArr = {data};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "87afaa2d97e7bdabe45faf43c99b6b9e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "87afaa2d97e7bdabe45faf43c99b6b9e");
                    return;
                }

                if (data != null) {
                    tipText.setText(R.string.sla_meal_finish_time_statistics_tip);
                    setActionBarTitle(R.string.sla_meal_finish_time_statistics);
                    // The finish bean carries a single help string, so it is wrapped in a new
                    // one-element list to share the dialog path used for the meal-time list.
                    statisticsExplain = new ArrayList<>();
                    statisticsExplain.add(data.ruleHelp);
                    toggleMenuVisible(true);
                }
            }

            private void handleFinishStatistics(@Nullable MealFinishStaticsDataBean data) {

                Object[] objArr = {data};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "87afaa2d97e7bdabe45faf43c99b6b9e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "87afaa2d97e7bdabe45faf43c99b6b9e");
                    return;
                }
                if (data != null) {
                    tipText.setText(R.string.sla_meal_finish_time_statistics_tip);
                    setActionBarTitle(R.string.sla_meal_finish_time_statistics);
                    statisticsExplain = new ArrayList<>();
                    statisticsExplain.add(data.ruleHelp);
                    toggleMenuVisible(true);
                }
            }
        });
    }

    private void toggleMenuVisible(boolean isShow) {

        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        Object[] objArr = {isShow ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = MealTimeStatisticsActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f343f765e79ec8cd5f02e95b8a119529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f343f765e79ec8cd5f02e95b8a119529");
            return;
        }

        mMenuVisible = isShow;
        // Invalidating makes the framework call onCreateOptionsMenu again, and that is where
        // mMenuVisible is actually applied to the item.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.sla_meal_time_statistics_menu, menu);
        // Only item 0 of the inflated menu is toggled. The size check keeps getItem(0) from
        // failing on an empty menu.
        if (menu.size() > 0) {
            if (mMenuVisible) {
                menu.getItem(0).setVisible(true);
            } else {
                menu.getItem(0).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The null check covers a selection made before any data has arrived.
        if (item.getItemId() == R.id.sla_fill_in_proposal && statisticsExplain != null) {
            StringBuilder builder = new StringBuilder();
            // Entries are joined with a blank line between them and none after the last. For
            // example, three entries a, b and c become a, blank line, b, blank line, c.
            for (int i = 0; i < statisticsExplain.size(); i++) {
                builder.append(statisticsExplain.get(i));
                if (i < statisticsExplain.size() - 1) {
                    builder.append("\n\n");
                }
            }
            WmAlertDialog.Builder dialogBuilder = new WmAlertDialog.Builder(this)
                    .setTitleRes(R.string.sla_meal_time_statistics_menu)
                    .setMessage(builder.toString())
                    .setNegativeButtonRes(R.string.alert_i_know, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface p0, int p1) {
                            p0.dismiss();
                        }
                    });
            dialogBuilder.create().show();
        }
        // Returns true for every item, not only the explanation item, after the superclass has
        // handled it.
        return true;
    }
}
