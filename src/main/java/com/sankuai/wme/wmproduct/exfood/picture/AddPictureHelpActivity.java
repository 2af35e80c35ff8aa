/*
 * Shows a help screen listing four menu-photo samples, each built from a name string, a subtitle
 * string and two drawables, before the user uploads a menu picture. onCreate reads the tag id and
 * name from the launching intent, loads the shared sample list into the adapter and logs the view.
 * The ready button opens the upload popup. When a picture comes back from the album or camera,
 * onActivityResult sends its path with the tag id and name to the scan-menu route and closes this
 * screen.
 */
package com.sankuai.wme.wmproduct.exfood.picture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.wmproduct.exfood.picture.adapter.MenuSampleAdapter;
import com.sankuai.wme.wmproduct.exfood.picture.common.FoodOcrLogger;
import com.sankuai.wme.wmproduct.exfood.picture.model.MenuSampleModel;
import com.sankuai.wme.wmproduct.util.FoodUtil;

import java.util.ArrayList;
import java.util.List;

public class AddPictureHelpActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6800595203377325904L);
    }

    /**
     * Built once in an anonymous ArrayList subclass initializer and shared by every instance;
     * onCreate copies its entries into each new adapter, so changing this list changes what later
     * screens show.
     */
    public static List<MenuSampleModel> sMenuSamples = new ArrayList<MenuSampleModel>() {{
        add(new MenuSampleModel(R.string.txt_add_food_one_name, R.string.txt_add_food_one_sub, Paladin.trace(R.drawable.one_error),
                Paladin.trace(R.drawable.one_right)));
        add(new MenuSampleModel(R.string.txt_add_food_two_name, R.string.txt_add_food_two_sub, Paladin.trace(R.drawable.two_error),
                Paladin.trace(R.drawable.two_right)));
        add(new MenuSampleModel(R.string.txt_add_food_three_name, R.string.txt_add_food_three_sub, Paladin.trace(R.drawable.three_error),
                Paladin.trace(R.drawable.three_right)));
        add(new MenuSampleModel(R.string.txt_add_food_four_name, R.string.txt_add_food_four_sub, Paladin.trace(R.drawable.four_error),
                Paladin.trace(R.drawable.four_right)));
    }};

    @BindView(R.id.tv_add_food_ready)
    public TextView mAddFoodReady;
    @BindView(R.id.lv_sample)
    public ListView mLvSample;

    public long mTagId;
    public String mTagName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_add_food_menu));
        ButterKnife.bind(this);

		// The tag id defaults to 0 when the intent lacks it, and the name may be null; both are
		// passed on unchanged to the scan screen.
		mTagId = getIntent().getLongExtra(PictureIntentConstants.EXTRA_TAG_ID, 0);
		mTagName = getIntent().getStringExtra(PictureIntentConstants.EXTRA_TAG_NAME);
		MenuSampleAdapter mSampleAdapter = new MenuSampleAdapter(this, getLayoutInflater());
		// replace the adapter's items with the samples, unless a hot patch takes over
		List<MenuSampleModel> samples = sMenuSamples;
		Object[] objArr = {samples};
		ChangeQuickRedirect changeQuickRedirect2 = MenuSampleAdapter.changeQuickRedirect;
		// When a patch is registered, it runs instead and the list steps below are skipped; a null
		// sample list leaves the adapter's items as they were.
		if (PatchProxy.isSupport(objArr, mSampleAdapter, changeQuickRedirect2, false, "8a8ab001c4cf51cf3148b367d5e392ab", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, mSampleAdapter, changeQuickRedirect2, false, "8a8ab001c4cf51cf3148b367d5e392ab");
		} else if (samples != null) {
			// Clearing before addAll keeps repeated loads from duplicating samples, and
			// notifyDataSetChanged makes the list redraw.
			mSampleAdapter.sampleModels.clear();
			mSampleAdapter.sampleModels.addAll(samples);
			mSampleAdapter.notifyDataSetChanged();
		}
        mLvSample.setAdapter(mSampleAdapter);
		FoodOcrLogger.logOcrSuggestionView();
	}

    @OnClick(R.id.tv_add_food_ready)
    public void takePictureByMenu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch replaces the whole method, so neither the popup nor the ready log
        // happens.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eea010669b6a50b8d13c910824fedc58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eea010669b6a50b8d13c910824fedc58");
            return;
        }
        FoodUtil.uploadMenuPicturePopup(this, mAddFoodReady);
		FoodOcrLogger.logOcrSuggestionReady();
    }

    @Override
    public void onBackPressed() {
        FoodOcrLogger.logOcrSuggestionBack();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button calls finish directly instead of going through onBackPressed, so it must
        // log the back event itself or the event would be lost.
        if (item.getItemId() == android.R.id.home) {
            FoodOcrLogger.logOcrSuggestionBack();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every exit pairs this with afterActivityResult: the early return in the camera case
		// calls it itself, and every other path reaches the call at the end.
		PrivacyAspect.beforeActivityResult();
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// menu picture picked from the album
			case 10006:
				// The album result is routed only when a URI came back and resolves to a non-empty
				// file path; the screen finishes either way, so a cancelled pick also closes it.
				if (data != null && data.getData() != null) {
					String realPath = PictureProcessController.findRealPath(this, data.getData());
					if (!TextUtils.isEmpty(realPath)) {
						MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/exfood/picture/ScanMenuActivity")
								.withString(PictureIntentConstants.EXTRA_PICTURE_PATH, realPath)
								.withLong(PictureIntentConstants.EXTRA_TAG_ID, mTagId)
								.withString(PictureIntentConstants.EXTRA_TAG_NAME, mTagName)
								.start(this);
					}
				}
				finish();
				break;
			// menu picture taken with the camera
			case 10007:
				// Unlike the album case, a cancelled or failed capture keeps this screen open.
				if (resultCode != RESULT_OK) {
					PrivacyAspect.afterActivityResult();
					return;
				}
				try {
					// The photo path is read from PictureProcessController's temp path, not from
					// the result intent; an exception is only logged, and the screen still
					// finishes.
					String picturePath = PictureProcessController.getTempPicPath(this);
					MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/exfood/picture/ScanMenuActivity")
							.withString(PictureIntentConstants.EXTRA_PICTURE_PATH, picturePath)
							.withLong(PictureIntentConstants.EXTRA_TAG_ID, mTagId)
							.withString(PictureIntentConstants.EXTRA_TAG_NAME, mTagName)
							.start(this);
				} catch (Exception e) {
					AppLogger.logThrowableWithTag(e);
				}
				finish();
				break;
			default:
				break;
		}
		PrivacyAspect.afterActivityResult();
	}
}
