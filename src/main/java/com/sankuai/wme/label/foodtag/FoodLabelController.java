package com.sankuai.wme.label.foodtag;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.label.input.LabelApiPaths;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * The label block of the old food edit screen (wmproduct food/EditFoodActivity): one row in the
 * screen's label container showing the food's standard category and its label values. Tapping the
 * row opens the label editor (/food/edit/label, with spuName, spuId and label_info, request code
 * 1007); the screen hands the editor's result back through setFoodLabelInfo and reads the chosen
 * labels with getFoodLabelInfo when it saves.
 */
public class FoodLabelController {

    /** The request code the screen handles the label editor's result under. */
    public static final int REQUEST_CODE_EDIT_LABELS = 1007;

    private static final String REQUIRED_MARK = "*";
    private static final String CATEGORY_SEPARATOR = ">";
    private static final String VALUE_SEPARATOR = "，";

    private final Activity mActivity;
    private final LinearLayout mContainer;
    private final String mSpuName;
    private final String mSpuId;
    private final ActivityHost mHost;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private TextView mTitleView;
    private TextView mContentView;
    private boolean mRequired;
    private boolean mEditMode;
    private FoodLabelInfo mFoodLabelInfo;
    /** The standard category tree (all levels, linked by parentId); names the category path. */
    private ArrayList<FoodCategoryInfo> mCategories;

    public FoodLabelController(Activity activity, LinearLayout container, String spuName, String spuId,
                               ActivityHost host) {
        mActivity = activity;
        mContainer = container;
        mSpuName = spuName;
        mSpuId = spuId;
        mHost = host;
    }

    /** Adds the label row (title and content) to the container; a tap opens the label editor. */
    public void initLabelViews() {
        if (mContainer == null) {
            return;
        }
        LinearLayout row = new LinearLayout(mActivity);
        row.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(mActivity);
        mContentView = new TextView(mActivity);
        mContentView.setSingleLine(true);
        mContentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        row.addView(mTitleView);
        row.addView(mContentView);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLabelEditor();
            }
        });
        mContainer.addView(row);
        mContainer.setVisibility(View.VISIBLE);
        refreshViews();
    }

    /** Marks the labels as required (the screen refuses to save without a category). */
    public void showRequiredMark() {
        mRequired = true;
        refreshViews();
    }

    /** Loads the standard category tree so the row can show the full category path. */
    public void loadCategories() {
        mSubscriptions.add(LabelApi.getInstance().getCategories()
                .compose(ComposeTransformers.<ArrayList<FoodCategoryInfo>>bindToHost(mHost))
                .subscribe(new LabelVerifySubscriber<ArrayList<FoodCategoryInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodCategoryInfo> categories) {
                        mCategories = categories;
                        refreshViews();
                    }
                }));
    }

    /** The row stands for a saved food: the editor gets the food's spu id. */
    public void setEditMode() {
        mEditMode = true;
    }

    /** Loads the labels the food (spu id) already has and shows them. */
    public void loadFoodLabels(String spuId) {
        mSubscriptions.add(LabelApi.getInstance().getFoodLabel(spuId)
                .compose(ComposeTransformers.<FoodLabelInfo>bindToHost(mHost))
                .subscribe(new LabelVerifySubscriber<FoodLabelInfo>() {
                    @Override
                    public void onNext(FoodLabelInfo labelInfo) {
                        setFoodLabelInfo(labelInfo);
                    }
                }));
    }

    /** Drops the chosen labels (a new food, or one opened from a tag that needs labels). */
    public void resetLabels() {
        setFoodLabelInfo(null);
    }

    public void setFoodLabelInfo(FoodLabelInfo labelInfo) {
        mFoodLabelInfo = labelInfo;
        refreshViews();
    }

    public FoodLabelInfo getFoodLabelInfo() {
        return mFoodLabelInfo;
    }

    /** Cancels the label requests still running when the screen stops. */
    public void onStop() {
        mSubscriptions.clear();
    }

    private void openLabelEditor() {
        Router.getInstance().build(LabelApiPaths.EDIT_LABEL_PATH)
                .putExtra("spuName", mSpuName)
                .putExtra("spuId", mEditMode ? mSpuId : "")
                .putExtra("label_info", mFoodLabelInfo)
                .startForResult(mHost.getActivity(), REQUEST_CODE_EDIT_LABELS);
    }

    private void refreshViews() {
        if (mTitleView == null || mContentView == null) {
            return;
        }
        String title = mActivity.getString(R.string.food_edit_label_input);
        mTitleView.setText(mRequired ? REQUIRED_MARK + title : title);
        String content = getLabelText();
        if (TextUtils.isEmpty(content)) {
            mContentView.setText("");
            mContentView.setHint(R.string.food_label_action_select);
        } else {
            mContentView.setText(content);
        }
    }

    /** "category path：value，value" for the chosen labels; "" when no category is chosen. */
    private String getLabelText() {
        if (mFoodLabelInfo == null || mFoodLabelInfo.category == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(getCategoryPath(mFoodLabelInfo.category));
        ArrayList<ArrayList<String>> labelNames = FoodTagHelper.getLabelNames(mActivity, mFoodLabelInfo);
        if (labelNames.size() > 1) {
            ArrayList<String> values = new ArrayList<>();
            // Entry 0 of the value row is the category name, shown above as the path.
            for (int i = 1; i < labelNames.get(1).size(); i++) {
                if (!TextUtils.isEmpty(labelNames.get(1).get(i))) {
                    values.add(labelNames.get(1).get(i));
                }
            }
            if (!values.isEmpty()) {
                text.append("：").append(TextUtils.join(VALUE_SEPARATOR, values));
            }
        }
        return text.toString();
    }

    /** The category's names from the root down, joined by ">"; its own name without the tree. */
    private String getCategoryPath(FoodCategoryInfo category) {
        ArrayList<String> names = new ArrayList<>();
        FoodCategoryInfo current = category;
        int maxLevels = mCategories == null ? 1 : mCategories.size() + 1;
        while (current != null && names.size() < maxLevels) {
            names.add(0, current.name == null ? "" : current.name);
            current = findParent(current);
        }
        return TextUtils.join(CATEGORY_SEPARATOR, names);
    }

    private FoodCategoryInfo findParent(FoodCategoryInfo category) {
        if (mCategories == null || category.parentId <= 0) {
            return null;
        }
        for (FoodCategoryInfo info : mCategories) {
            if (info != null && info.id == category.parentId && info.id != category.id) {
                return info;
            }
        }
        return null;
    }
}
