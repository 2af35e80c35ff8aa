/*
 * Screen where the user types a product name and attaches pictures, then submits both through
 * ReportPresenter. Pictures arriving in addPic are inserted before the last adapter entry and
 * uploaded one by one with PIC_TYPE; a failed upload removes the picture again. Submitting needs a
 * non-empty name and a non-null photo URL string from the presenter, and a successful report
 * closes the screen. Leaving by the back key or the home button asks for confirmation whenever a
 * name is typed or the adapter holds more than one entry.
 */
package com.sankuai.meituan.retail.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.correct.adapter.CorrectPicAdapter;
import com.sankuai.meituan.retail.modules.exfood.presenter.ReportPresenter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;

public class RetailFileBrandActivity extends BasePhotoActivity implements ReportPresenter.ReportCallback {
	/**
	 * Picture type for uploads; addPic passes the same value as a literal.
	 */
	public static final String PIC_TYPE = "1001";
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final String TAG;
	@BindView(2131496390)
	public EditText mProductNameET;
	@BindView(2131496652)
	public GridView mProductPicsGV;
	public CorrectPicAdapter mPicAdapter;
	/**
	 * Created by a field initializer with getNetWorkTag(), so it exists before onCreate runs; its
	 * callback is set in onCreate.
	 */
	public ReportPresenter mProductPresenter = new ReportPresenter(getNetWorkTag());

	static {
		Paladin.record(-3514213853124231230L);
		TAG = RetailFileBrandActivity.class.getSimpleName();
	}

	@Override
	public void addPic(PhotoItem photoItem) {
		// With an empty adapter nothing is inserted or uploaded.
		if (this.mPicAdapter.getCount() != 0) {
			// Inserting at count - 1 keeps the last entry at the end: with two pictures and a
			// placeholder (count 3), the new picture goes to index 2.
			this.mPicAdapter.insertPhoto(this.mPicAdapter.getCount() - 1, photoItem);
			int count = this.mPicAdapter.getCount();
			// Drop the "add" placeholder once the picture limit is exceeded
			if (count > 5) {
				// For example, a count of 6 after the insert scans from index 0 and removes only
				// the first TYPE_UNKNOWN entry found.
				int i = 0;
				while (true) {
					if (i >= count) {
						break;
					} else if (this.mPicAdapter.getPhoto(i).type == PhotoItem.TYPE_UNKNOWN) {
						this.mPicAdapter.removePhotoAt(i);
						break;
					} else {
						i++;
					}
				}
			}
			// The upload runs after the adapter update, so uploadPicFail can find and remove the
			// same PhotoItem.
			uploadPic(photoItem, "1001");
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		setOldActionBarTheme();
		super.onCreate(bundle);
		setContentView(Paladin.trace(R.layout.retail_activity_retail_report_product));
		// Binding must follow setContentView, because the @BindView fields are looked up in that
		// layout.
		ButterKnife.bind(this);
		setActionBarTitle(getString(R.string.retail_file_brand));
		this.mPicAdapter = new CorrectPicAdapter(this);
		// Routes the presenter's reportSuccess and reportFailed back to this activity.
		this.mProductPresenter.callback = this;
		this.mProductPicsGV.setAdapter(this.mPicAdapter);
		this.mProductPicsGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
				// The keyboard is hidden on any tile tap, but only a TYPE_UNKNOWN tile opens the
				// picture popup.
				RetailFileBrandActivity.this.hideSoftInput();
				if (RetailFileBrandActivity.this.mPicAdapter.getPhoto(i).type == PhotoItem.TYPE_UNKNOWN) {
					RetailFileBrandActivity.this.showPopWindow();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "dc423d677cf2346e0873357cbdb6f5bb", 4611686018427387904L)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "dc423d677cf2346e0873357cbdb6f5bb")).booleanValue();
		} else if (i != 4 || !needTip()) {
			return super.onKeyDown(i, keyEvent);
		} else {
			showDialog();
			return true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			// The home button follows the same rule as onKeyDown, and returns true so the default
			// navigation does not run.
			if (needTip()) {
				showDialog();
				return true;
			}
		}
		return super.onOptionsItemSelected(menuItem);
	}

	private void showDialog() {
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00f21e2ad8edafc756dcd17e74e2cf84", 4611686018427387904L)) {
			// The negative button leaves the screen, while the positive button has no listener of
			// its own; setCancelable(true) also lets the dialog be dismissed without choosing.
			new WmAlertDialog.Builder(this).setCancelable(true).setMessageRes(R.string.retail_message_keycode_back_warning).setNegativeButtonRes(R.string.retail_message_keycode_back_confirm, new DialogInterface.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public final void onClick(DialogInterface dialogInterface, int i) {
					// The isFinishing check avoids calling finish again when the activity is
					// already closing.
					if (!RetailFileBrandActivity.this.isFinishing()) {
						RetailFileBrandActivity.this.finish();
					}
				}
			}).setPositiveButtonRes(R.string.retail_message_keycode_back_cancel, (DialogInterface.OnClickListener) null).create().show();
			return;
		}
		PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00f21e2ad8edafc756dcd17e74e2cf84");
	}

	private boolean needTip() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ba6ee671d1ff7eee5017b6099bf13b5", 4611686018427387904L)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ba6ee671d1ff7eee5017b6099bf13b5")).booleanValue();
		} else if (!TextStyleUtils.isEmptyOrNull(this.mProductNameET.getText().toString()) || this.mPicAdapter.getCount() > 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The view argument is never read, so null may be passed.
	 */
	public void onClickReportProduct(@Nullable View view) {
		if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "518bb226ed98e11881606f66b8b0b043", 4611686018427387904L)) {
			if (!checkProductName()) {
				showToast(R.string.retail_report_product_name_needed);
				return;
			}
			String joinPhotoUrls = this.mProductPresenter.joinPhotoUrls(this.mPicAdapter);
			// A null from joinPhotoUrls stops the report and shows the picture tip instead.
			if (joinPhotoUrls == null) {
				showToast(getString(R.string.retail_correct_pic_tip));
			} else {
				// The name is sent exactly as typed, without trimming.
				this.mProductPresenter.report(this.mProductNameET.getText().toString(), joinPhotoUrls);
			}
		} else {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "518bb226ed98e11881606f66b8b0b043");
		}
	}

	@Override
	public void reportFailed() {
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48e449dd7b54149e83e844307741df3f", 4611686018427387904L)) {
			showToast(R.string.retail_report_product_failed);
		} else {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48e449dd7b54149e83e844307741df3f");
		}
	}

	@Override
	public void reportSuccess() {
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "454eb947cb82ceb9850e06aadb905683", 4611686018427387904L)) {
			finish();
		} else {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "454eb947cb82ceb9850e06aadb905683");
		}
	}

	@Override
	public void uploadPicFail(PhotoItem photoItem) {
		showToast(R.string.retail_report_upload_pic_failed);
		// Removing the failed item keeps it out of the grid.
		this.mPicAdapter.removePhoto(photoItem);
	}

	@Override
	public void uploadPicSuccess(PhotoItem photoItem) {
	}

	@Override
	public String uploadPath() {
		// Upload path given to the base photo activity for this screen.
		return "api/system/picture/upload";
	}

	private boolean checkProductName() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a655e7abe3b89fa5d4210905a68b971", 4611686018427387904L)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a655e7abe3b89fa5d4210905a68b971")).booleanValue();
		} else if (TextStyleUtils.isEmptyOrNull(this.mProductNameET.getText().toString())) {
			return false;
		} else {
			return true;
		}
	}

	private void hideSoftInput() {
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47c1bc32c3ec543b86b1e9b8fb7cee61", 4611686018427387904L)) {
			// A null manager or inactive input skips hiding.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
			if (inputMethodManager != null && inputMethodManager.isActive()) {
				// Uses the window token of the grid, which is the view just tapped.
				inputMethodManager.hideSoftInputFromWindow(this.mProductPicsGV.getWindowToken(), 0);
			}
		} else {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47c1bc32c3ec543b86b1e9b8fb7cee61");
		}
	}

	private void showPopWindow() {
		// mPicPopupWindow comes from the base class and may be null, and a popup that is already
		// showing is not shown again.
		if (this.mPicPopupWindow != null && !this.mPicPopupWindow.isShowing()) {
			// Anchored to retail_ll_report_product at bottom center with no offset.
			this.mPicPopupWindow.showAtLocation((View) findViewById(R.id.retail_ll_report_product), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
}
