/*
 * Activity shown as a dialog that moves one category under a first-level category chosen by the
 * user. onCreate sizes the window, binds the views, reads the candidate list and the category
 * being edited from the intent, and fills a recycler list with the candidates. Tapping a row marks
 * it selected and stores it as the parent. Confirming copies that parent's id into the edited
 * category's parentId and posts the category as JSON. A successful save refreshes the account,
 * returns RESULT_OK and closes; a failure shows a toast. Requests carry the activity's network tag
 * and are cancelled in onDestroy.
 */
package com.sankuai.wme.wmproduct.exfood.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.recycleview.MaxHightRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.exfood.adapter.ExFoodCategoryFirstDialogAdapter;
import com.sankuai.wme.wmproduct.exfood.data.SaveCategoryRequestBuilder;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

import meituan.permission.PermissionHandler;

public class ExFoodCategoryChoseDialog extends BaseActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(2131494178)
	public MaxHightRecyclerView rlCategory;
	@BindView(2131494666)
	public TextView tvNegative;
	@BindView(2131494695)
	public TextView tvPositive;
	/**
	 * Candidate parents from the "product_tag_list" extra; null when the intent has no extras.
	 */
	public ArrayList<WmProductTagVo> mCategoryParentList;
	public ExFoodCategoryFirstDialogAdapter mCategoryFirstAdapter;
	/**
	 * The category being edited, from the "product_tag" extra; its parentId is changed in place
	 * before saving.
	 */
	private WmProductTagVo mCategory;
	/**
	 * The parent picked in the list; null until the user taps a row.
	 */
	private WmProductTagVo mCategoryParent;

	static {
		PaladinResolver.register("c43f4b4a49e9fcaa95cb3a0bca9614d2");
	}

	@Override
	public void onCreate(Bundle bundle) {
		Object[] objArr = {bundle};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90d9a951baba4d9295deb126b4b90191", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90d9a951baba4d9295deb126b4b90191");
			return;
		}
		// The order matters: the layout must be set before ButterKnife.bind can find the views,
		// and the extras must be read before initView hands them to the adapter.
		super.onCreate(bundle);
		setContentView(PaladinResolver.resolve(R.layout.dialog_choose_category));
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// The window width is the screen width minus 60dp; e.g. a 1080px screen at density 3 gives
		// 1080 - 180 = 900px.
		attributes.width = DensityUtils2.getScreenWidth(this) - DensityUtils2.dp2px(this, 60.0f);
		getWindow().setAttributes(attributes);
		ButterKnife.bind(this);
		processIntentExtra();
		initView();
	}

	@Override
	public void onDestroy() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59bb4322824c34e9d07b01ddc56fd064", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59bb4322824c34e9d07b01ddc56fd064");
			return;
		}
		super.onDestroy();
		// Cancels requests sent under the same tag as the save, so a save still in flight is
		// dropped with the activity.
		RequestTagUtils.cancelRequests(getNetWorkTag());
	}

	private void processIntentExtra() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e33cdad2aaf1404c6981cf299ed2ccf7", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e33cdad2aaf1404c6981cf299ed2ccf7");
			return;
		}
		Bundle extras = getIntent().getExtras();
		// Without extras both the list and the edited category stay null.
		if (extras != null) {
			this.mCategoryParentList = extras.getParcelableArrayList("product_tag_list");
			this.mCategory = (WmProductTagVo) extras.getParcelable("product_tag");
		}
	}

	private void initView() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0ae8a2c460624de9910e593dfce81b2", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0ae8a2c460624de9910e593dfce81b2");
			return;
		}
		// The list height passed in is the screen height minus 200dp.
		this.rlCategory.setListViewHeight(DensityUtils2.getScreenHeight(this) - DensityUtils2.dp2px(this, 200.0f));
		// The edited category is handed to the adapter; the third argument is left null.
		this.mCategoryFirstAdapter = new ExFoodCategoryFirstDialogAdapter(this, this.mCategory, null);
		this.rlCategory.setLayoutManager(new LinearLayoutManager(this));
		this.rlCategory.addItemDecoration(new ListDividerDecoration(this, 1, 4, getResources().getColor(R.color.food_category_edit_line)));
		this.rlCategory.setAdapter(this.mCategoryFirstAdapter);
		ExFoodCategoryFirstDialogAdapter exFoodCategoryFirstDialogAdapter = this.mCategoryFirstAdapter;
		ArrayList<WmProductTagVo> arrayList = this.mCategoryParentList;
		Object[] objArr2 = {arrayList};
		ChangeQuickRedirect changeQuickRedirect3 = ExFoodCategoryFirstDialogAdapter.quickRedirect;
		if (PatchProxy.isSupport(objArr2, exFoodCategoryFirstDialogAdapter, changeQuickRedirect3, false, "1641d94e5129f93e5a9d261afbd326b2", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr2, exFoodCategoryFirstDialogAdapter, changeQuickRedirect3, false, "1641d94e5129f93e5a9d261afbd326b2");
		} else {
			// Sets the adapter's data directly: a null list becomes an empty one, otherwise the
			// adapter shares this same list object.
			exFoodCategoryFirstDialogAdapter.dataList = arrayList == null ? new ArrayList<>() : arrayList;
			exFoodCategoryFirstDialogAdapter.notifyDataSetChanged();
		}
		this.mCategoryFirstAdapter.setListener(new ExFoodCategoryFirstDialogAdapter.OnCategorySelectedListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // com.sankuai.wme.wmproduct.exfood.adapter.ExFoodCategoryFirstDialogAdapter.OnCategorySelectedListener
			public final void onCategorySelected(int i, WmProductTagVo wmProductTagVo) {
				Object[] objArr3 = {Integer.valueOf(i), wmProductTagVo};
				ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
				if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "b9f7bba7e039018e3ba218920989e9e6", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "b9f7bba7e039018e3ba218920989e9e6");
					return;
				}
				ExFoodCategoryFirstDialogAdapter exFoodCategoryFirstDialogAdapter2 = ExFoodCategoryChoseDialog.this.mCategoryFirstAdapter;
				Object[] objArr4 = {wmProductTagVo};
				ChangeQuickRedirect changeQuickRedirect5 = ExFoodCategoryFirstDialogAdapter.quickRedirect;
				if (PatchProxy.isSupport(objArr4, exFoodCategoryFirstDialogAdapter2, changeQuickRedirect5, false, "623148cd87a3d9437866fb83bb914976", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr4, exFoodCategoryFirstDialogAdapter2, changeQuickRedirect5, false, "623148cd87a3d9437866fb83bb914976");
				} else {
					// Stores the tapped tag as the adapter's selection and redraws, so the row
					// highlight follows the tap.
					exFoodCategoryFirstDialogAdapter2.selectedTag = wmProductTagVo;
					exFoodCategoryFirstDialogAdapter2.notifyDataSetChanged();
				}
				ExFoodCategoryChoseDialog.this.mCategoryParent = wmProductTagVo;
				// The confirm text switches to the theme color once a parent is chosen; nothing
				// here switches it back.
				if (ExFoodCategoryChoseDialog.this.mCategoryParent != null) {
					ExFoodCategoryChoseDialog.this.tvPositive.setTextColor(ExFoodCategoryChoseDialog.this.getResources().getColor(R.color.theme_color));
				}
			}
		});
	}

	@OnClick({2131494666, 2131494695})
	public void onClick(View view) {
		Object[] objArr = {view};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b6c8ead48261d1b84814425af26008c", 4611686018427387906L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b6c8ead48261d1b84814425af26008c");
			return;
		}
		int id = view.getId();
		if (id == R.id.tv_negative) {
			// Cancel closes without setting a result.
			finish();
		} else if (id == R.id.tv_positive) {
			// Both values are needed to save. With a parent chosen but no edited category from the
			// intent, tapping confirm does nothing.
			if (this.mCategoryParent != null && this.mCategory != null) {
				// This changes the edited category in place, so after a failed save the new
				// parentId stays on it and a retry sends it again.
				this.mCategory.parentId = this.mCategoryParent.id;
				saveCategoryChanged(this.mCategory);
			} else if (this.mCategoryParent == null) {
				// With no parent chosen, a toast asks the user to pick a first-level category.
				ToastUtils2.showToast((Context) this, "请选择一项一级分类");
			}
		}
	}

	private void saveCategoryChanged(WmProductTagVo wmProductTagVo) {
		Object[] objArr = {wmProductTagVo};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7417eed861b4e06e45fdc07e9764e75e", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7417eed861b4e06e45fdc07e9764e75e");
			return;
		}
		ResponseCallback<BaseResponse> responseCallback = new ResponseCallback<BaseResponse>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
			public final void onSuccess(BaseResponse baseResponse) {
				Object[] objArr2 = {baseResponse};
				ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
				if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f1544f68c1e443779c1fd405149ad5fe", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f1544f68c1e443779c1fd405149ad5fe");
					return;
				}
				// The account is refreshed only when AccountManager returns an instance.
				if (AccountManager.getInstance() != null) {
					AccountManager.getInstance().refresh();
				}
				// -1 is RESULT_OK, which tells the caller that the save went through.
				ExFoodCategoryChoseDialog.this.setResult(-1);
				ExFoodCategoryChoseDialog.this.finish();
			}

			@Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
			public final void onError(@NonNull ResponseError<BaseResponse> responseError) {
				Object[] objArr2 = {responseError};
				ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
				if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0dbaa5521d3a5ecfe1880a0b019c375c", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0dbaa5521d3a5ecfe1880a0b019c375c");
					return;
				}
				// The default error handling runs first, then a toast reports that saving the
				// category failed; the dialog stays open for another try.
				super.onError(responseError);
				ToastUtils2.showToast((Context) ExFoodCategoryChoseDialog.this, "保存分类失败");
			}
		};
		// The whole category, including its new parentId, is serialized with Gson as the request
		// body and sent under this activity's network tag.
		WMNetwork.sendRequest(WMNetwork.getService(SaveCategoryRequestBuilder.class).request(new Gson().toJson(wmProductTagVo)), responseCallback, getNetWorkTag());
	}

	@Override
	public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
		Object[] objArr = {Integer.valueOf(i), strArr, iArr};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38c931a913ee7f6d4f0fc7e1cdd99831", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38c931a913ee7f6d4f0fc7e1cdd99831");
			return;
		}
		super.onRequestPermissionsResult(i, strArr, iArr);
		// Passes permission results on to PermissionHandler as well.
		PermissionHandler.onPermissionsResult(i, strArr, iArr, this);
	}
}
