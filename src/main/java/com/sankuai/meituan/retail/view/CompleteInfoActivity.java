/*
 * Runs the product-info completion page, whose behavior comes from a presenter picked by the
 * launching intent's "edit_type" extra, and gives that presenter the views it drives through the
 * view contract. onCreate records the start time and trace id. The view fields are bound in
 * onActivityCreated, after which the presenter sets the title, progress text, error and loading
 * visibility, and the list adapter. Lifecycle and navigation events are forwarded to the
 * presenter: resume saves data, destroy passes the start time, back or home releases, and activity
 * results and the reload click are handed on. finishActivityAfterCache ends the page with
 * RESULT_OK and a success flag.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteInfoContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.CompleteInfoPresenter;
import com.sankuai.meituan.retail.presenter.CompletePresenter;
import com.sankuai.meituan.retail.presenter.CompleteProductPresenter3;
import com.sankuai.meituan.retail.presenter.CompleteTypePresenter;
import com.sankuai.meituan.retail.presenter.CreateCompletePresenter;
import com.sankuai.meituan.retail.presenter.RubikCompletePresenter;
import com.sankuai.meituan.retail.presenter.SimpleCompletePresenter;

/**
 * 补充商品信息页
 */
public class CompleteInfoActivity extends RetailMVPActivity<CompleteInfoPresenter>
        implements CompleteInfoContract.CompleteInfoView {
    static {
        Paladin.record(-1820808114380531566L);
    }

    /**
     * Read from the "trace_id" extra in onCreate; stays null when there is no intent or no such
     * extra.
     */
    public String traceId;
    /**
     * Wall-clock milliseconds taken in onCreate; 0 until then, and handed to the presenter's
     * setSpuId in onDestroy.
     */
    public long mCreateStartTime = 0;
    /**
     * These view fields are filled by ButterKnife.bind in onActivityCreated, are null before that,
     * and are set back to null by the binding's unbind.
     */
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.rv_goods)
    public RecyclerView mRecyclerViewGoods;
    @BindView(R.id.ll_error_view)
    public View mErrorView;
    @BindView(R.id.pb_loading)
    public ProgressBar mNewProgressBar;
    @BindView(R.id.rl_loading)
    public RelativeLayout mRlLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCreateStartTime = System.currentTimeMillis();
        Intent intent = getIntent();
        if (intent != null) {
            this.traceId = intent.getStringExtra("trace_id");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every presenter call in this class is guarded, so a null presenter turns the event into
        // a no-op.
        if (getPresenter() != null) {
            getPresenter().saveData();
        }
    }

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            // Done before super.onDestroy, so the presenter receives the value while the activity
            // is still alive.
            getPresenter().setSpuId(mCreateStartTime);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here rather than in onCreate, so any view accessor used earlier would
        // see null fields.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_layout_complete_info);
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public PresenterProvider2<CompleteInfoPresenter> getPresenterFactory() {
        // Each call to this provider's getPresenter builds a new instance through
        // createSpecificPresenter.
        return new PresenterProvider2<CompleteInfoPresenter>() {
            @Override
            public CompleteInfoPresenter getPresenter() {
                return createPresenter();
            }

            private CompleteInfoPresenter createPresenter() {
                return createSpecificPresenter();
            }
        };
    }


    /**
     * Maps edit_type to a presenter: 2, 3, 4, 5 and 6 each get their own class, and 7 and 8 share
     * CompleteTypePresenter, which receives the value (edit_type 8 gives new
     * CompleteTypePresenter(8)). Any other value, including the default 0 when the extra is
     * absent, or a null intent, falls back to CompleteInfoPresenter.
     */
    private CompleteInfoPresenter createSpecificPresenter() {
        Intent intent = getIntent();
        if (intent != null) {
            int editType = IntentExtras.getIntExtra(intent, "edit_type", 0);
            if (editType == 2) {
                return new CompleteProductPresenter3();
            } else if (editType == 3) {
                return new CompletePresenter();
            } else if (editType == 4) {
                return new SimpleCompletePresenter();
            } else if (editType == 5) {
                return new RubikCompletePresenter();
            } else if (editType == 6) {
                return new CreateCompletePresenter();
            } else if (editType == 7 || editType == 8) {
                return new CompleteTypePresenter(editType);
            }
            return new CompleteInfoPresenter();
        }
        return new CompleteInfoPresenter();
    }

    @Override
    public void setPageTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setTopProgressView(String progressInfo) {
        mTvProgress.setText(progressInfo);
    }

    @Override
    public Intent getPagetIntent() {
        return getIntent();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerViewGoods;
    }

    @Override
    public void showErrorView(boolean isNetError) {
        // The error view is shown only when the flag is true; false hides it with GONE.
        mErrorView.setVisibility(isNetError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNewProgress(boolean show) {
        // Toggles the loading container as a whole.
        mRlLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishActivityAfterCache(boolean isLastItemSuccess) {
        // The caller reads "is_last_item_success" from this result intent; the result code is
        // RESULT_OK whatever the flag's value.
        Intent intent = new Intent();
        intent.putExtra("is_last_item_success", isLastItemSuccess);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onInitRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        // A new LinearLayoutManager is set on every call, and the given adapter replaces any
        // previous one.
        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewGoods.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These two calls bracket both the superclass handling and the dispatch to the presenter.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @OnClick(R.id.retail_system_error_reload_btn)
    public void reloadConfig() {
        if (getPresenter() != null) {
            getPresenter().loadConfig();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // For the toolbar up button, the presenter is released and true is returned, so the
            // superclass never sees the home event.
            case android.R.id.home:
                if (getPresenter() != null) {
                    getPresenter().release();
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (getPresenter() != null) {
            getPresenter().release();
        }
    }

    @Override
    public CompleteInfoActivity getPageActivity() {
        return this;
    }
}
