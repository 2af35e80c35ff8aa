/*
 * Hosts one sale-time editing fragment on a screen with a radio group and a save menu. onCreate
 * inflates the layout, binds views, checks the auto radio button, then lets FragmentTabController
 * build the fragments listed by provideFragmentInstanceList into layoutFunction. Save calls
 * onConfirm2 on the fragment registered under the RETAIL_SALE_TIME tag and then shows a success
 * toast. Back and the home button both lead to an exit confirmation dialog.
 */
package com.sankuai.meituan.retail.modules.food.saletime;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.correct.easyfragment.FragmentInfo;
import com.sankuai.meituan.retail.modules.exfood.correct.easyfragment.FragmentInfoProvider;
import com.sankuai.meituan.retail.modules.exfood.correct.easyfragment.FragmentTabController;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;
import com.sankuai.meituan.retail.util.RetailDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailSaleTimeActivity extends RetailBaseActivity implements FragmentInfoProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8979003093289403885L);
    }

    /**
     * The same tag registers the fragment in provideFragmentInstanceList and looks it up again on
     * save, so both uses must share this value.
     */
    public final String RETAIL_SALE_TIME = "RetailSaleTimeFragment";

    /**
     * Keeps fragment state across recreation: saveState writes into outState, and initFragments
     * receives it back as savedInstanceState.
     */
    public final FragmentTabController supportFragmentHelper = new FragmentTabController(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_sale_time));

        ButterKnife.bind(this);
        onCreateData(savedInstanceState);
    }

    private void onCreateData(Bundle savedInstanceState) {
        //初始默认为 auto 状态
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rgSaleTime);
        final RadioButton radioButton = radioGroup.findViewById(R.id.rbAuto);
        radioButton.setChecked(true);
        // The fragments come from provideFragmentInstanceList through this FragmentInfoProvider.
        // savedInstanceState is passed through and is null on a fresh start.
        supportFragmentHelper.initFragments(this, savedInstanceState, R.id.layoutFunction);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        supportFragmentHelper.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity directly; only the exit dialog
        // is shown.
        showChangeDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showChangeDialog();
        } else if (item.getItemId() == R.id.save_format) {
            // findFragment must return the RetailSaleTimeFragment registered earlier. A null
            // result would make onConfirm2 throw NullPointerException.
            final RetailSaleTimeFragment retailSaleTimeFragment = (RetailSaleTimeFragment) supportFragmentHelper.findFragment(this, RETAIL_SALE_TIME);
            retailSaleTimeFragment.onConfirm2();
            // The toast appears as soon as onConfirm2 returns, whatever that call did.
            showToast(getString(R.string.retail_save_sucess));

        }

        // Returns true for every item, including items neither branch handles, so each selection
        // is reported as consumed.
        return true;
    }

    private void showChangeDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailSaleTimeActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e010e41e8568ea12717b0f07d2a74a94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e010e41e8568ea12717b0f07d2a74a94");
            return;
        }
        RetailDialogUtil.showExitConfirmDialog(this);
    }

    @Override
    public List<FragmentInfo> provideFragmentInstanceList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "669d434bb146451015591277efe8a003", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "669d434bb146451015591277efe8a003");
        }
        // The capacity of 4 is only an initial size; exactly one FragmentInfo is added.
        final List<FragmentInfo> list = new ArrayList<>(4);
        Bundle saleTimeBundle = new Bundle();
        final SaleTimePageEnterData saleTimePageEnterData = new SaleTimePageEnterData();
        // The two fixed Chinese captions become the fragment's first and second labels.
        String first = "置顶周期";
        String second = "置顶时段";
        saleTimePageEnterData.setFirstLabel(first);
        saleTimePageEnterData.setSecondLabel(second);
        // The fragment's arguments bundle carries these labels under the key
        // SaleTimePageEnterData.
        saleTimeBundle.putParcelable("SaleTimePageEnterData", saleTimePageEnterData);
        list.add(new FragmentInfo(new RetailSaleTimeFragment(), RETAIL_SALE_TIME, saleTimeBundle));
        return list;
    }


}
