/*
 * Steps the user through a list of food label keys, one pager page per key, with a tab strip and a
 * previous/next/complete action bar around the pager. Each call to showAtIndex reloads the keys
 * from the view model, notes which keys already have values, shows the dialog and moves the pager
 * to the requested key. Tab clicks and previous/next buttons only move the ViewPager, so
 * onPageSelected tells the page being left to store its choice, updates tabs and progress, and
 * then advances currentIndex. Finishing stores the current page, clears the search keyword and
 * hides the dialog.
 */
package com.sankuai.wme.label.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.adapter.FoodLabelPagerAdapter;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.widget.action.FoodLabelActionCell;
import com.sankuai.wme.label.widget.tab.FoodlabelTabCell;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 食品标签-标签输入框
 */
public class FoodLabelInputDialog extends FoodLabelBaseDialog {

    private static final String logTag = FoodLabelInputDialog.class.getSimpleName();

    @BindView(R.id.label_input_vp)
    public ViewPager mInputPager;

    @BindView(R.id.tab_contaner)
    public FoodlabelTabCell mTabCell;

    private ArrayList<FoodLabelKeyInfo> labelKeyInfos;
    private FoodLabelKeyInfo currentKeyInfo;
    private FoodLabelPagerAdapter pagerAdapter;
    /**
     * Position of the page on screen; onPageSelected still reads the old value before overwriting
     * it.
     */
    private int currentIndex;

    // label keys that already have at least one value
    private ArrayList<FoodLabelKeyInfo> nonEmptyKeyInfos = new ArrayList<>();

    /**
     * True reads viewModel.getLabelKeys(), false reads getRecommendedLabelKeys(); fixed for the
     * life of the dialog.
     */
    private boolean useAlternateKeys;

    private FoodLabelInputDialog(Context context) {
        this(context, false);
    }

    public FoodLabelInputDialog(Context context, boolean useAlternateKeys) {
        super(context);
        this.useAlternateKeys = useAlternateKeys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created, which is also where pagerAdapter is built, so the
        // adapter exists only after the first show().
        initListeners();
    }

    @Override
    public final View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.product_label_input_layout, null);
    }

    public final void showAtIndex(int index) {
        applyFullScreenWindow();

        if (CollectionUtils2.isEmpty(labelKeyInfos)) {
            LogUtils.log(logTag, "show dialog failed because the labelkeys is empty");
            return;
        }

        // show() comes before the tab, action and adapter calls because a Dialog's first show runs
        // onCreate, which creates pagerAdapter and the listeners used below.
        show();
        currentIndex = index;
        // index must lie in 0..size-1 of the freshly loaded keys, or get throws.
        currentKeyInfo = labelKeyInfos.get(currentIndex);
        mTabCell.getPresenter().reset();
        mTabCell.getPresenter().setTabs(labelKeyInfos, currentKeyInfo, nonEmptyKeyInfos);
        if (labelKeyInfos.size() == 1) {
            mActionCell.getPresenter().setMode(2);
        } else {
            mActionCell.getPresenter().setMode(1);
            // Progress gets the index and the last index, e.g. 4 keys opened at 1 gives
            // updateProgress(1, 3).
            mActionCell.getPresenter().updateProgress(currentIndex, labelKeyInfos.size() - 1);
        }
        pagerAdapter.setLabelInfos(labelKeyInfos);
        syncPager();
    }

    @Override
    public final void dismissDialog() {
        finishInput();
    }

    // loads the label keys and collects those that already have values
    private void applyFullScreenWindow() {
        nonEmptyKeyInfos.clear();
        labelKeyInfos = useAlternateKeys ?
                viewModel.getLabelKeys().getValue() : viewModel.getRecommendedLabelKeys().getValue();
        if (CollectionUtils2.isEmpty(labelKeyInfos)) {
            return;
        }
        for (FoodLabelKeyInfo info : labelKeyInfos) {
            if (!CollectionUtils2.isEmpty(viewModel.getLabelValues(info).getValue())) {
                nonEmptyKeyInfos.add(info);
            }
        }
    }

    private void syncPager() {
        mInputPager.setCurrentItem(currentIndex);
        // Keeps every other key page loaded instead of destroying distant ones, e.g. 5 keys give a
        // limit of 4; with one key the limit is 0, which ViewPager raises to its default of 1.
        mInputPager.setOffscreenPageLimit(labelKeyInfos.size() - 1);
    }

    private void initListeners() {
        mInputPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // notify the page being left before switching
                notifyKeyChanged(currentIndex);
                // The has-values check runs after the left page was told to store its choice, so
                // the tab for currentIndex is marked from the updated values.
                mTabCell.getPresenter().onTabChanged(currentIndex, position, !CollectionUtils2.isEmpty(viewModel.getLabelValues(labelKeyInfos.get(currentIndex)).getValue()));
                mActionCell.getPresenter().updateProgress(position, labelKeyInfos.size() - 1);
                currentIndex = position;

                // Deferred to a later pass of the UI thread, and it reads currentIndex when it
                // runs rather than the position captured now.
                mTabCell.post(new Runnable() {
                    @Override
                    public void run() {
                        mTabCell.getPresenter().selectTab(currentIndex);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter = new FoodLabelPagerAdapter(context);
        mInputPager.setAdapter(pagerAdapter);
        mActionCell.setLabelActionClickListener(new FoodLabelActionCell.ActionListener() {
            @Override
            public void onPreviousRequested() {
                if (currentIndex <= 0) {
                    return;
                }
                mInputPager.setCurrentItem(currentIndex - 1);
            }

            @Override
            public void onNextRequested() {
                if (currentIndex >= labelKeyInfos.size()) {
                    return;
                }
                mInputPager.setCurrentItem(currentIndex + 1);
            }

            @Override
            public void onCompleteRequested() {
                finishInput();
            }
        });
        mTabCell.setTabItemListener(new FoodlabelTabCell.TabItemListener() {
            @Override
            public void onTabClicked(int position) {
                // Routing through the pager means a tab click saves the left page exactly like
                // swiping does.
                mInputPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Shared by the complete button and dismissDialog; hide() keeps the dialog instance, so a
     * later showAtIndex reuses it without running onCreate again.
     */
    private void finishInput() {
        notifyKeyChanged(currentIndex);
        viewModel.setSearchKeyword("");
        hide();
    }

    private void notifyKeyChanged(int position) {
        FoodLabelKeyInfo info = labelKeyInfos.get(position);
        HashMap<Long, LabelKeyCallback> callbacks = pagerAdapter.getViewsByLabelId();
        // No callback is found when the adapter has registered no pages yet or none for this label
        // id; the key is then left without a save call.
        if (CollectionUtils2.isEmpty(callbacks)) {
            return;
        }
        if (callbacks.get(info.labelId) == null) return;
        callbacks.get(info.labelId).onKeyChanged();
    }

    /**
     * Callback of a page in the input pager, keyed by label id.
     */
    public interface LabelKeyCallback {
        /**
         * The dialog leaves this page (finish or page change); the page stores its choice under the
         * name it implements.
         */
        default void onKeyChanged() {
            // Each default forwards to the next name, onSave, submitValues, then submit, so a page
            // overriding any one of them still receives onKeyChanged; a page overriding none does
            // nothing because submit is empty.
            onSave();
        }

        /** Name the multi-select page uses. */
        default void onSave() {
            submitValues();
        }

        /** Name the single-property page uses. */
        default void submitValues() {
            submit();
        }

        /** Name the search page uses. */
        default void submit() {
        }
    }
}
