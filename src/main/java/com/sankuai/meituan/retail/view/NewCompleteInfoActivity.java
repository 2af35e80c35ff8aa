/*
 * Hosts a product-completion flow in one container, showing either a magic cube fragment, added on
 * creation, or a photo record fragment, which is created lazily when the right action-bar tab is
 * tapped. Three LiveData values of a shared NewCompleteInfoVM drive the action-bar labels, the
 * two-tab mode and the switch back to the cube fragment. When progressData plus photoCount add up
 * to zero, the screen releases the cube data and finishes. Task ids read from the intent feed a
 * create report, a page-view report on each resume, and a stay-time report on destroy.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.CompleteProductPresenter;
import com.sankuai.meituan.retail.presenter.MissProductContract;
import com.sankuai.meituan.retail.presenter.SpaceGoodsCountPresenter;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.view.widget.NewCompleteInfoActionBar;

@PresenterProvider(SpaceGoodsCountPresenter.class)
public class NewCompleteInfoActivity extends RetailMVPActivity<SpaceGoodsCountPresenter> implements MissProductContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompleteMagicCubeFragment completeMagicCubeFragment;
    public PhotoRecordProductFragment photoRecordProductFragment;
    public NewCompleteInfoActionBar actionBar;

    /**
     * Wall-clock millis captured in onCreate; onDestroy measures the stay time from it, so it
     * stays 0 only if onCreate never ran.
     */
    public long mCreateStartTime;

    /**
     * Read from the "taskId" intent extra, defaulting to 0; a nonzero value marks the create
     * report and, together with taskGroupId, the batch flag.
     */
    public long taskId;
    public long taskGroupId;

    public NewCompleteInfoActivity() {
        mCreateStartTime = 0;
    }

    /**
     * Returned by getPageSource and passed as the page source in both the page-view and stay-time
     * reports.
     */
    public static final int CUBE_V1 = 4;

    static {
        Paladin.record(2065953018041637081L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The cube fragment is always the first one in fragment_content, so the other code can
        // dereference completeMagicCubeFragment.
        completeMagicCubeFragment = new CompleteMagicCubeFragment();
        getSupportFragmentManager().beginTransaction().
                add(R.id.fragment_content, completeMagicCubeFragment).commit();

        // Taken after the fragment transaction is queued, so the stay time counts from this point.
        mCreateStartTime = System.currentTimeMillis();

        if (getIntent() != null) {
            taskId = IntentExtras.getLongExtra(getIntent(), "taskId", 0L);
            taskGroupId = IntentExtras.getLongExtra(getIntent(), "taskGroupId", 0L);
            // Reports whether the screen was opened for a task: true only when the taskId extra is
            // present and nonzero.
            MagicCubeReport.reportPhotoCreate(taskId != 0);
        }
    }

    @Override
    public void onDestroy() {
        // Reported before super.onDestroy so the fragments and the intent are still readable.
        oceanReportStayTime(mCreateStartTime);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reports a page view again.
        oceanReportPV();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_layout_complete_info_activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Each observer below dereferences actionBar, which is only assigned in
        // onPresenterCreated, so that assignment must happen before any value is delivered.
        NewCompleteInfoVM viewModel = ViewModelProviders.of(this).get(NewCompleteInfoVM.class);
        viewModel.progressData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                updateSelectedCountText(integer);
            }

            private void updateSelectedCountText(@Nullable Integer photoCount) {
                int count = photoCount == null ? 0 : photoCount;
                actionBar.setLeftTV("已选择商品(" + count + ")");
                // Each observer re-checks both counts, so whichever value drops last triggers the
                // finish.
                finishIfZero(viewModel.progressData, viewModel.photoCount);
            }
        });

        viewModel.photoCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                updateSelectionState(integer);
            }

            private void updateSelectionState(@Nullable Integer select) {
                int count = select == null ? 0 : select;
                // A nonzero count switches on the second tab and labels it with the count; for
                // zero or null, the bar falls back to single-tab mode.
                if (count != 0) {
                    actionBar.setTwoTabMode(true);
                    actionBar.setRightTV("待手动创建(" + count + ")");
                } else {
                    actionBar.setTwoTabMode(false);
                }
                finishIfZero(viewModel.progressData, viewModel.photoCount);
            }
        });

        viewModel.emptyPhotoList.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean emptyPhotoList) {
                toggleFragments(emptyPhotoList);
            }

            private void toggleFragments(@Nullable Boolean emptyPhotoList) {
                // Null or false leaves the fragments as they are; true brings the cube fragment
                // back, by adding it if it is not attached or by showing it over the photo
                // fragment.
                if (emptyPhotoList != null && emptyPhotoList) {
                    if (!completeMagicCubeFragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.fragment_content, completeMagicCubeFragment).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction()
                                .show(completeMagicCubeFragment)
                                .hide(photoRecordProductFragment)
                                .commit();
                    }
                }

            }

        });
    }

    @Override
    public void onBackPressed() {
        // Back press, the home item, the action-bar back button and the zero-count check each call
        // releaseData before leaving.
        if (completeMagicCubeFragment != null) {
            completeMagicCubeFragment.releaseData();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            if (completeMagicCubeFragment != null) {
                completeMagicCubeFragment.releaseData();
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Bracket the result dispatch for the privacy aspect
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (completeMagicCubeFragment != null) {
            // Results are forwarded to each fragment that exists, so both fragments see every
            // request code and must ignore the ones they did not start.
            completeMagicCubeFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (photoRecordProductFragment != null) {
            photoRecordProductFragment.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        actionBar = findViewById(R.id.action_bar);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the left tab while the cube fragment is already visible does nothing;
                // otherwise it is added, or shown while the photo fragment is hidden.
                if (!completeMagicCubeFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragment_content, completeMagicCubeFragment).commit();
                } else if (!completeMagicCubeFragment.isVisible()) {
                    getSupportFragmentManager().beginTransaction()
                            .show(completeMagicCubeFragment)
                            .hide(photoRecordProductFragment)
                            .commit();
                }

            }
        });
        actionBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created on the first right-tab tap and reused afterwards, so its accumulated
                // totalStayTime survives tab switches.
                if (photoRecordProductFragment == null) {
                    photoRecordProductFragment = new PhotoRecordProductFragment();
                }
                // Adding and hiding happen in one transaction, so only one fragment is visible in
                // the container at a time.
                if (!photoRecordProductFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragment_content, photoRecordProductFragment)
                            .hide(completeMagicCubeFragment)
                            .commit();
                } else if (!photoRecordProductFragment.isVisible()) {
                    getSupportFragmentManager().beginTransaction()
                            .show(photoRecordProductFragment)
                            .hide(completeMagicCubeFragment)
                            .commit();
                }
            }
        });
        actionBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeMagicCubeFragment != null) {
                    completeMagicCubeFragment.releaseData();
                }
                finish();
            }
        });
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    public int getPageSource() {
        return CUBE_V1;
    }


    public void oceanReportStayTime(long mStartTime) {
        // When changeQuickRedirect supports this call, PatchProxy handles it and the body below is
        // skipped; the same guard opens each reporting method and finishIfZero.
        if (PatchProxy.isSupport(new Object[]{mStartTime}, this, changeQuickRedirect, false, "a984f512626e8daeeb80d7cbaa8cd9c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mStartTime}, this, changeQuickRedirect, false, "a984f512626e8daeeb80d7cbaa8cd9c0");
            return;
        }
        // Time spent in the photo record fragment is subtracted from the total, so the reported
        // stay covers the cube side only.
        long v1StayTime = 0;
        if (photoRecordProductFragment != null) {
            v1StayTime = photoRecordProductFragment.totalStayTime;
        }

        // Example: started at 1000, destroyed at 61000, photo fragment stay 20000 gives 61000 -
        // 1000 - 20000 = 40000 ms.
        long totalStayTime = System.currentTimeMillis() - mStartTime - v1StayTime;
        int pageSource = getPageSource();
        int productStatus = getOceanProductStatus();

        int successCount = 0;
        boolean batchOp = false;
        String successIds = "";
        if (completeMagicCubeFragment != null) {
            // Success count and ids come from the cube fragment's presenter; without that fragment
            // they stay 0 and "".
            CompleteProductPresenter completeProductPresenter = completeMagicCubeFragment.getPresenter();
            successCount = completeProductPresenter.getSuccessCount();
            successIds = completeProductPresenter.getSuccessIdsJson();
        }

        // Batch only when both ids are nonzero: taskGroupId 0 with taskId 5 gives false.
        batchOp = taskGroupId != 0 && taskId != 0;
        // 埋点上报
        OceanReporter.reportListView(totalStayTime, pageSource, productStatus,
                taskGroupId, taskId, batchOp,
                successCount, successIds, false, 0);
    }

    public void oceanReportPV() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3263ccaee4f41ad18da4a5f07f52b92e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3263ccaee4f41ad18da4a5f07f52b92e");
            return;
        }

        // Page source and product status are computed fresh for each report, from the constant and
        // the intent extra.
        int pageSource = getPageSource();
        int productStatus = getOceanProductStatus();
        OceanReporter.reportPageStatus(this, pageSource, productStatus);
    }

    public int getOceanProductStatus() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0c43153c42dc87340b3acd25d1f10839", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0c43153c42dc87340b3acd25d1f10839");
        }

        int productStatus = 0;

        if (getIntent() != null) {
            String pStatus = getIntent().getStringExtra("ocean_product_status");
            // A missing or empty "ocean_product_status" extra becomes 0, and "3" becomes 3;
            // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing here
            // catches it.
            productStatus = Integer.parseInt(TextStyleUtils.isEmptyOrNull(pStatus) ? "0" : pStatus);
        }

        return productStatus;
    }


    private void finishIfZero(MutableLiveData<Integer> progressData, MutableLiveData<Integer> photoCount) {
        if (PatchProxy.isSupport(new Object[]{progressData, photoCount}, this, changeQuickRedirect, false, "b3835aff7d899eca1e1003d71cdc1cfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{progressData, photoCount}, this, changeQuickRedirect, false, "b3835aff7d899eca1e1003d71cdc1cfc");
            return;
        }

        // Null values count as 0: progress 2 with photo null sums to 2 and the screen stays, while
        // progress 0 with photo null sums to 0 and the screen finishes.
        Integer integer = progressData.getValue();
        int count = integer == null ? 0 : integer;
        Integer value = photoCount.getValue();
        count += value == null ? 0 : value;
        if (count == 0) {
            // Cube data is released before finish, as on the other exit paths.
            if (completeMagicCubeFragment != null) {
                completeMagicCubeFragment.releaseData();
            }
            finish();
        }
    }
}
