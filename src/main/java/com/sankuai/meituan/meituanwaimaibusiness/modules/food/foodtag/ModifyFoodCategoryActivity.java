/*
 * Screen for adding a food category or editing an existing one. The intent's "model" flag chooses
 * the mode, and in edit mode the id, name and description extras fill the fields. The menu action
 * checks that a name was entered, shows progress and calls FoodCategoryApi to add or update. The
 * result comes back as an EventBus event: success hides progress and closes the screen, while
 * failure only hides progress. Registering in onCreate and unregistering in onDestroy limit event
 * delivery to the screen's lifetime.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodCategoryApi;
import com.sankuai.wme.common.PoiLabelHelper;

import de.greenrobot.event.EventBus;


public class ModifyFoodCategoryActivity extends BaseTitleBackActivity {

	/**
	 * These values are static, so they are shared by every instance. IS_UPDATE is rewritten on
	 * each init, but ID, NAME and DESCRIPTION are written only in edit mode.
	 */
	private static String         DESCRIPTION;

  @InjectView(R.id.et_modify_food_category_description)
  EditText               mDescription;

	private static String         ID;

	private static boolean        IS_UPDATE                 = false;

  @InjectView(R.id.et_modify_food_category_name)
  EditText               mName;

	private static String         NAME;

  @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(
				PoiLabelHelper.getFormattedLabel(this,
						R.string.title_activity_modify_food_category, 0));
		this.setContentView(R.layout.activity_modify_food_category);

    // Injection has to come before init, because init writes into mName and mDescription.
    ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		init();
	}

	private void init() {
		if (this.getIntent() == null) {
			finish();
		} else {
			IS_UPDATE = getIntent().getBooleanExtra("model", false);
			if (IS_UPDATE) {
				ID = getIntent().getStringExtra("id");
				NAME = getIntent().getStringExtra("name");
				DESCRIPTION = getIntent().getStringExtra("description");
				// An update needs the category id, so edit mode without an id closes the screen.
				if (TextUtils.isEmpty(ID))
					finish();
				else {
					if (!TextUtils.isEmpty(NAME)) {
						mName.setText(NAME);
						// Moves the cursor to the end of the prefilled text. For a name of 4
						// characters it is placed at index 4.
						mName.setSelection(NAME.length());
					}
					if (!TextUtils.isEmpty(DESCRIPTION)) {
						mDescription.setText(DESCRIPTION);
						mDescription.setSelection(DESCRIPTION.length());
					}
					getSupportActionBar().setTitle(
							PoiLabelHelper.formatLabel("修改%1$s分类", 0));
				}
			} else {
				getSupportActionBar().setTitle(
						PoiLabelHelper.formatLabel("添加%1$s分类", 0));
			}
		}
	}
  @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.modify_food_category, menu);
		return true;
	}
  @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_modify_food_category) {
      finishModify();
      return true;
    }
    return super.onOptionsItemSelected(item);
	}
  @Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Called on the main thread when an add or update succeeds; it hides the progress shown by
	 * finishModify and closes the screen.
	 */
	public void onEventMainThread(ModifySuccessEvent event) {
		hideProgress();
		finish();
	}

	public void onEventMainThread(ModifyFailureEvent event) {
		hideProgress();
	}

	private void finishModify() {
		// An empty name stops the request here and only shows a toast, so no progress dialog is
		// opened.
		if (TextUtils.isEmpty(mName.getText())) {
			showToast(R.string.error_activity_edit_food_category_empty_category_name);
		} else {
			// Empty strings are the defaults, so a null description is sent as "" rather than
			// null.
			String name = "";
			String description = "";
			if (mName.getText() != null)
				name = mName.getText().toString();
			if (mDescription.getText() != null)
				description = mDescription.getText().toString();
			// IS_UPDATE, read from the intent in init, decides between the add call and the update
			// call, which also takes the stored ID.
			if (!IS_UPDATE) {
				showProgress(PoiLabelHelper.getFormattedLabel(this,
						R.string.message_activity_edit_food_category_add_food_category,
						0));
				FoodCategoryApi.addFoodCategory(this, name, description);
			} else {
				showProgress(PoiLabelHelper.getFormattedLabel(
						this,
						R.string.message_activity_edit_food_category_update_food_category,
						0));
				FoodCategoryApi
						.updateFoodCategory(this, ID, name, description);
			}
		}
	}
}
