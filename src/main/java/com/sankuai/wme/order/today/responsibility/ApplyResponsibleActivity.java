/*
 * Lets a user file a responsibility claim for an order by sending a typed reason and a grid of
 * photos together in one request. Preset reason tags from the server can be tapped to append their
 * text to the reason. Nothing is wired until camera and write-storage permission is granted. The
 * grant callback then reads the order id from the intent and sets up the photo grid, the reason
 * counter, the server-supplied tags and the submit button. Photos arrive through the inherited
 * addPic hook, are uploaded as they are added and are dropped from the grid if upload fails;
 * submitting posts the uploaded URLs with the reason and order id, stores the returned count and
 * closes.
 */
package com.sankuai.wme.order.today.responsibility;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.baseui.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.baseui.widget.gridview.WrapContentGridView;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.wme.orderapi.bean.ResponsibleRemindBean;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meituan.permission.PermissionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyResponsibleActivity extends BasePhotoActivity {
	public static final String TAG = ApplyResponsibleActivity.class.getSimpleName();

	public static final String CAMERA_WRITE_STORAGE_BUSINESS_ID = "YOUR_BUSINESS_ID";
	/**
	 * Shared separator: joins uploaded photo URLs in the request and joins tapped tag reasons in
	 * the edit text.
	 */
	public static final String RESPONSIBLE_REASON_DOT=",";
	@BindView(R.id.edit_respinsible_reasons)
	public MaxInputCountEditView mEditRespinsibleReasons;

	@BindView(R.id.fl_respinsible_reasons)
	public SingleChooseFlowLayout mFlRespinsibleReasons;

	@BindView(R.id.grid_images)
	public WrapContentGridView mGridImages;

	@BindView(R.id.tv_respinsible_apply)
	public TextView mTvRespinsibleApply;

	@BindView(R.id.tv_respinsible_tip)
	public TextView mTvRespinsibleTip;

	@BindView(R.id.ll_respinsible)
	public ScrollView mLlRespinsible;

	/**
	 * Stays 0 when the intent has no non-empty orderViewId extra, and is then sent as "0".
	 */
	public long mOrderViewId;

	public ApplyResponsibleAdapter mApplyResponsibleAdapter;

	/**
	 * Written only by the text-change listener, so it holds the latest edit text and is what
	 * applyResponsibility sends as the reason.
	 */
	public String applyrReason;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Paladin.trace(R.layout.activity_apply_responsible));
		ButterKnife.bind(this);
		init(this);

	}

	/**
	 * All setup below runs only inside onGranted; no denial callback is passed, so without the
	 * grant the adapter, listeners and remind fetch are never created.
	 */
	private void init(Activity activity){

		//检查相机和存储权限
		PermissionChecker2.checkWithAction(
				activity,
				new String[]{"Camera", "Storage.write"},
				"\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u3001\u5b58\u50a8\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u7f8e\u56e2\u5916\u5356\u5546\u5bb6\u2014>\u6743\u9650",
				CAMERA_WRITE_STORAGE_BUSINESS_ID,
				false,
				new PermissionHandler.SimpleCallback() {
					@Override
					public void onGranted() {
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							String orderViewId = extras.getString("orderViewId");//订单号
							if (!TextUtils.isEmpty(orderViewId)) {
								mOrderViewId = Long.parseLong(orderViewId);
							}
						}
						mApplyResponsibleAdapter = new ApplyResponsibleAdapter(ApplyResponsibleActivity.this);
						mGridImages.setAdapter(mApplyResponsibleAdapter);
						mGridImages.setOnItemClickListener(new PicItemClickListener());


						// Suffix shown after the live character count, e.g. "12/140".
						mEditRespinsibleReasons.setCountSuffix("/"+140);

						mEditRespinsibleReasons.setOnTextChangeListener(new MaxInputCountEditView.OnTextChangeListener() {
							@Override
							public void onCountChanged(Editable editable) {
								applyrReason = mEditRespinsibleReasons.getText().toString();
								// The submit button's selected state doubles as its enabled flag:
								// "abcd" (4 chars) leaves it unselected, "abcde" (5) selects it.
								if (!TextUtils.isEmpty(applyrReason) && applyrReason.length() >= 5){
									mTvRespinsibleApply.setSelected(true);
								} else {
									mTvRespinsibleApply.setSelected(false);
								}
							}
						});

						OrderResponsibleUtil.fetchResponsibleRemind(getNetWorkTag(),new ResponseSubscriber<BaseResponse<ResponsibleRemindBean>>(){

							@Override
							public void onSuccess(@NonNull BaseResponse<ResponsibleRemindBean> response) {
								if(response.data!=null){
									// Hint and tip text are applied only together with a non-empty
									// tag list, so an empty or null list leaves all three
									// untouched.
									if(response.data.recommendReason!=null&&response.data.recommendReason.size()>0){
										initFloawTypeView(response.data.recommendReason);
										mEditRespinsibleReasons.setHint(response.data.remindText);
										mTvRespinsibleTip.setText(response.data.kindlyReminder)	;
									}
								}
							}

							@Override
							public void handleError(@NonNull ResponseWrapper<BaseResponse<ResponsibleRemindBean>> responseWrapper) {
								super.handleError(responseWrapper);
							}

						});

						mTvRespinsibleApply.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Clicks are ignored until the reason reaches 5 characters, as
								// tracked by the listener above.
								if (!mTvRespinsibleApply.isSelected()) {
									return;
								}
								applyResponsibility();
							}
						});
					}
				},
				null
		);
	}

	/**
	 * Walks the grid, collects the URLs of local photos, and aborts without a request if any local
	 * photo still lacks a URL, i.e. its upload has not finished.
	 */
	private void applyResponsibility() {
		StringBuilder builder = new StringBuilder();
		int count = mApplyResponsibleAdapter.getCount();
		for (int i = 0; i < count; i++) {
			PhotoItem photo = mApplyResponsibleAdapter.getPhoto(i);
			// A null slot ends the submit silently, with no toast and no request.
			if (photo == null) return;
			// Only TYPE_LOCAL items are sent; other items, such as the add-picture slot, are
			// skipped.
			if (photo.type == PhotoItem.TYPE_LOCAL) {
				if (TextUtils.isEmpty(photo.url)) {
					showToast(getString(R.string.responsible_picture_upload));
					return;
				}
				builder.append(photo.url).append(RESPONSIBLE_REASON_DOT);
			}
		}
		// Drops the trailing separator: URLs "a" and "b" build "a,b," and send "a,b"; with no
		// local photos the value is null.
		String picUrls = builder.toString().length() > 0 ?
				builder.substring(0, builder.toString().length() - 1) : null;

		showProgress(getString(R.string.loading_data));
		final HashMap<String, String> requestParams = new HashMap<>();
		requestParams.put("orderViewId", mOrderViewId + "");
		requestParams.put("reason", applyrReason);
		requestParams.put("picUrls", picUrls);
		OrderResponsibleUtil.confirmResponsible2(getNetWorkTag(), requestParams, new ResponseSubscriber<BaseResponse<JSONObject>>() {
			@Override
			public void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
				// A missing or non-int responsibleCount is only printed; the success toast, hiding
				// progress and finishing still follow.
				try {
					if(baseResponse.data!= null){
						int responsibleCount = baseResponse.data.getInt("responsibleCount");
						OrderResponsibleUtil.updateResponsibilityCount(ApplyResponsibleActivity.this, responsibleCount);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ToastUtils2.showToastRes(R.string.responsible_commit_success);
				hideProgress();
				finish();
			}

			@Override
			public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
				// On failure only the progress is hidden, so the user stays on the form and can
				// retry.
				super.handleError(responseWrapper);
				hideProgress();
			}
		});
	}

	//初始化标签
	private void initFloawTypeView(final List<String> reasons) {
		//转成px
		int tagMarginV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
		// Converts 5dp margin and 10dp padding to pixels; on a 2.0 density screen 10dp becomes
		// 20px.
		int tagPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		int textSize = getResources().getDimensionPixelSize(R.dimen.default_ui_margin_medium);

		LabelStyle.Builder builder = new LabelStyle.Builder(this);
		builder.colorMode = 1;
		builder.textColorRes = R.color.label_responsible_tag_text_color;
		builder.backgroundRes = Paladin.trace(R.drawable.bg_label_respinsible_tag_selector);
		builder.textSize = textSize;
		LabelStyle labelStyle = builder
				.setPadding(tagPadding)
				.setMargin(tagMarginV)
				.build();

		// Each item's id is its list index, which lets the choose listener map a tap back into
		// reasons.
		for (int i = 0; i < reasons.size(); i++) {
			ChooseItem item = new ChooseItem(reasons.get(i), false, i);
			mFlRespinsibleReasons.addItem(item, labelStyle);
		}

		mFlRespinsibleReasons.setOnItemSingleChooseListener(new SingleChooseFlowLayout.OnItemSingleChooseListener() {
			@Override
			public void onItemSingleChoose(LabelTextView labelView, int itemId) {
				int position = itemId;
				// Guards the index lookup against ids outside the list.
				if(reasons.size()>position){
					StringBuilder stringBuilder = new StringBuilder();
					if(TextHighlightUtils.isEmptyOrNullText(mEditRespinsibleReasons.getText())){
						mEditRespinsibleReasons.setText(reasons.get(position));
					}else{
						stringBuilder.append(mEditRespinsibleReasons.getText());
						stringBuilder.append(RESPONSIBLE_REASON_DOT)	;
						stringBuilder.append(reasons.get(position));
						// Appending is refused if it would exceed maxCount: existing "abc" plus
						// "," plus "late" is 8 characters, accepted only if maxCount is at least
						// 8.
						if(stringBuilder.length()>mEditRespinsibleReasons.maxCount){
							showToast(R.string.responsible_max_length_toast);
						}else{
							mEditRespinsibleReasons.setText(stringBuilder.toString());
						}
					}
				}
			}
		});
	}


	@Override
	public void addPic(PhotoItem photo) {
		// The grid is expected to hold at least one trailing item; with an empty adapter the photo
		// is dropped without uploading.
		if (mApplyResponsibleAdapter.getCount() == 0) {
			AppLogger.logDebug(TAG, "addPic fail ----> mApplyResponsibleAdapter.getCount() = " + mApplyResponsibleAdapter.getCount());
			return;
		}
		// Inserts the new photo before the last item, keeping the last slot at the end.
		int index = mApplyResponsibleAdapter.getCount() - 1;
		mApplyResponsibleAdapter.photos.add(index, photo);
		mApplyResponsibleAdapter.notifyDataSetChanged();
		// 当数量超过10时，移除添加图片按钮
		if (mApplyResponsibleAdapter.getCount() > 10) {
			// Once the grid holds more than 10 items, the first TYPE_UNKNOWN item is removed so no
			// more photos can be picked.
			for (int i = 0; i < mApplyResponsibleAdapter.getCount(); i++) {
				PhotoItem photoItem = mApplyResponsibleAdapter.getPhoto(i);
				if (photoItem.type == PhotoItem.TYPE_UNKNOWN) {
					mApplyResponsibleAdapter.removePhotoAt(i);
					break;
				}
			}
		}
		// The upload starts after the photo is shown; uploadPicFail removes it again if the upload
		// fails.
		uploadPic(photo, "1");
	}

	@Override
	public void uploadPicSuccess(PhotoItem pic) {

	}

	@Override
	public void uploadPicFail(PhotoItem pic) {
		// Removes the failed photo by object identity so it is neither shown nor submitted.
		mApplyResponsibleAdapter.photos.remove(pic);
		mApplyResponsibleAdapter.notifyDataSetChanged();
	}

	@Override
	public String uploadPath() {
		return "api/system/picture/upload";
	}


	private final class PicItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Only a TYPE_UNKNOWN item opens the inherited picture popup, and only when the popup
			// exists and is not already showing; taps on photos do nothing.
			if (mApplyResponsibleAdapter.getPhoto(position).type == PhotoItem.TYPE_UNKNOWN
					&& mPicPopupWindow != null && !mPicPopupWindow.isShowing()) {
				mPicPopupWindow.showAtLocation(mLlRespinsible, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
			}
		}

	}
}
