/*
 * Lets a subclass screen obtain a photo from the gallery or the camera, hand it over as a local
 * PhotoItem, and later compress and upload it. A PicPopupWindow built in onCreate routes taps to
 * PopupClickListener, which launches a gallery or camera activity for a result and then closes the
 * popup. onActivityResult turns the result into a PhotoItem for addPic. Gallery results go through
 * a CursorLoader; camera results use tempPath, which is saved across recreation. uploadPic runs
 * decoding, compression and upload on its own thread and reports through uploadPicSuccess or
 * uploadPicFail, with the URL parsed from the server's JSON.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.baseui.photo.PhotoUploader;
import com.sankuai.wme.baseui.photo.PicPopupWindow;
import com.sankuai.wme.utils.AsyncUploader;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.wme.utils.ToastUtils;

/**
 * 处理拍照，上传图片到服务端的逻辑，只处理图片相关的逻辑
 */
public abstract class BasePhotoActivity extends BaseTitleBackActivity {
	/**
	 * Passed to PatchProxy.isSupport at the top of most methods here; when that call reports
	 * support, PatchProxy.accessDispatch runs instead and the method body below is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	// 请求获取相册图片
	private static final int ACTION_REQUEST_FROM_PICTURES = 0;
	// 请求照相获取的图片
	private static final int ACTION_REQUEST_FROM_CAMERA = 1;
	// 最大图片大小 2M
	private static final int MAX_PIC_SIZE = 2 * 1024 * 1024;
	// 拍照的缓存路径
	private String tempPath;
	/**
	 * popupWindow
	 */
	protected PicPopupWindow mPicPopupWindow;

	public BasePhotoActivity() {
		if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "287a4d1629d2a370b9d6cadcbc7170f7", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "287a4d1629d2a370b9d6cadcbc7170f7", new Class[]{}, Void.TYPE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "800a826924bd2a6e834a6d3917f595ee", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "800a826924bd2a6e834a6d3917f595ee", new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		// A null bundle means a fresh start, so tempPath stays null until a camera launch sets it.
		if (savedInstanceState != null) {
			tempPath = savedInstanceState.getString("temp_path");
		}
		// The listener is an inner class, so it can reach getPhotoFromPictures, getPhotoFromCamera
		// and closePopupWindow on this activity.
		mPicPopupWindow = new PicPopupWindow(this, new PopupClickListener());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same key that onCreate reads back, so a camera result after recreation still finds its
		// file.
		outState.putString("temp_path", tempPath);
	}

	/**
	 * 上传图片的接口路径
	 */
	public abstract String uploadPath();

	/**
	 * 获取图片成功，添加图片
	 *
	 * @param photoItem 获取到了图片
	 */
	public abstract void addPic(PhotoItem photoItem);

	/**
	 * 上传图片成功
	 *
	 * @param photoItem 上传的图片
	 */
	public abstract void uploadPicSuccess(PhotoItem photoItem);

	/**
	 * 上传失败
	 *
	 * @param photoItem 上传的图片
	 */
	public abstract void uploadPicFail(PhotoItem photoItem);

	/**
	 * 结束，关闭照片上传的Popupwindow
	 */
	private void closePopupWindow() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76da86109bc77420333626579cb05028", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76da86109bc77420333626579cb05028", new Class[0], Void.TYPE);
			return;
		}
		// Dismisses only a popup that exists and is showing, so calling this with the popup hidden
		// does nothing.
		if (mPicPopupWindow != null && mPicPopupWindow.isShowing()) {
			mPicPopupWindow.dismiss();
		}
	}

	/**
	 * 获取图片或拍照
	 */
	private final class PopupClickListener implements View.OnClickListener {
		public static ChangeQuickRedirect changeQuickRedirect;

		private PopupClickListener() {
			if (PatchProxy.isSupport(new Object[]{BasePhotoActivity.this}, this, changeQuickRedirect, false, "0656075505d212116ec12739928d2cd8", 4611686018427387904L, new Class[]{BasePhotoActivity.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{BasePhotoActivity.this}, this, changeQuickRedirect, false, "0656075505d212116ec12739928d2cd8", new Class[]{BasePhotoActivity.class}, Void.TYPE);
			}
		}

		@Override
		public final void onClick(View v) {
			if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "138fd3a41ece02cb7c0eb4f9a1c0f83f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "138fd3a41ece02cb7c0eb4f9a1c0f83f", new Class[]{View.class}, Void.TYPE);
				return;
			}
			// Gallery and camera taps launch their activity and then fall through to close the
			// popup. Cancel only closes it, and any other view id returns without closing.
			switch (v.getId()) {
				case R.id.tv_open_gallery://打开相册
					getPhotoFromPictures();
					break;
				case R.id.tv_camera://拍照
					getPhotoFromCamera(BasePhotoActivity.this);
					break;
				case R.id.tv_cancel:
					break;
				default:
					return;
			}
			closePopupWindow();
		}
	}

	/**
	 * 从相册获取图片
	 */
	private void getPhotoFromPictures() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f3586e551f6e5f645d1f350d97bbfe4", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f3586e551f6e5f645d1f350d97bbfe4", new Class[0], Void.TYPE);
		} else {
			try {
				// ACTION_PICK on the external image collection is tried first, and its result
				// arrives with request code ACTION_REQUEST_FROM_PICTURES.
				Intent intent_gallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent_gallery, ACTION_REQUEST_FROM_PICTURES);
			} catch (Exception e) {
				e.printStackTrace();
				if (AppContext.isDebug()) {
					throw e;
				}
				try {
					Intent intentGallery = new Intent(Intent.ACTION_GET_CONTENT);
					intentGallery.setType("image/*");
					startActivityForResult(intentGallery, ACTION_REQUEST_FROM_PICTURES);
				} catch (Exception se) {
					se.printStackTrace();
					if (AppContext.isDebug()) {
						throw se;
					}
				}
			}
		}
	}

	/**
	 * Describes the execution of getPhotoFromCamera for PermissionAspect; filled once by
	 * initJoinPoints from the static initializer.
	 */
	private static JoinPoint.StaticPart joinPointGetPhotoFromCamera = null;

	private static void initJoinPoints() {
		Factory factory = new Factory("BasePhotoActivity.java", BasePhotoActivity.class);
		// The signature passed here is getPhotoFromCamera's: declaring type BasePhotoActivity, one
		// Activity parameter named "activity", and a void return.
		joinPointGetPhotoFromCamera = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPhotoFromCamera", "com.sankuai.meituan.meituanwaimaibusiness.base.photo.BasePhotoActivity", "android.app.Activity", "activity", "", "void"), 113);
	}

	static {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "67fe7acc9792ac4f10545b53ca2f69de", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "67fe7acc9792ac4f10545b53ca2f69de", new Class[0], Void.TYPE);
		} else {
			initJoinPoints();
		}
	}

	/**
	 * 检查照相权限
	 *
	 * @param activity
	 */
	private void getPhotoFromCamera(Activity activity) {
		if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "3c5716b11a56719c5fa045ad33b61cd6", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "3c5716b11a56719c5fa045ad33b61cd6", new Class[]{Activity.class}, Void.TYPE);
		} else {
			// Builds a join point with this object as both this and target and the activity as its
			// argument. It then passes the join point and the PermissionAspect instance into the
			// advice, which starts the camera.
			JoinPoint joinPoint = Factory.makeJP(joinPointGetPhotoFromCamera, this, this, activity);
			getPhotoFromCameraAdvice(this, activity, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
		}
	}

	// 调用前检查权限
	private static final Object getPhotoFromCameraAdvice(BasePhotoActivity basePhotoActivity, Activity activity, JoinPoint joinPoint, PermissionAspect permissionChecker, ProceedingJoinPoint proceedingJoinPoint) {
		// Logs a "PermissionCheck" marker and then starts the camera directly. It returns null
		// because the wrapped method is void.
		AppLogger.log("PermissionCheck");
		startCameraIntent(basePhotoActivity, activity, proceedingJoinPoint);
		return null;
	}

	/**
	 * 跳转到相机
	 *
	 * @param activity activity
	 */
	private static final void startCameraIntent(BasePhotoActivity activity, Activity parent, JoinPoint joinPoint) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The output file is created before the intent is sent. When creation fails, the method
		// returns without launching the camera or touching tempPath, and the user gets no message.
		File file = FileUtil2.createImageFile();
		if (file == null || !file.exists()) {
			return;
		}
		// Stored before the launch so onActivityResult can find the photo, since the camera writes
		// to the EXTRA_OUTPUT location instead of returning the image.
		activity.tempPath = file.getAbsolutePath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		try {
			activity.startActivityForResult(intent, ACTION_REQUEST_FROM_CAMERA);
		} catch (Exception e) {
			// A launch failure becomes a short toast of "msg: " plus the exception message, for
			// example "msg: No Activity found".
			StringBuilder sb = new StringBuilder();
			sb.append("msg: ");
			sb.append(e.getMessage());
			Toast.makeText(activity, sb.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 上传图片
	 *
	 * @param photoItem
	 */
	public void uploadPic(final PhotoItem photoItem, final String type) {
		if (PatchProxy.isSupport(new Object[]{photoItem, type}, this, changeQuickRedirect, false, "d50dd87ea1f0e48ad73f2360c1cb202d", 4611686018427387904L, new Class[]{PhotoItem.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{photoItem, type}, this, changeQuickRedirect, false, "d50dd87ea1f0e48ad73f2360c1cb202d", new Class[]{PhotoItem.class, String.class}, Void.TYPE);
			return;
		}
		//不涉及ui，异步处理
		new Thread() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void run() {
				if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74cc30ed64b755f7bd62ae2eb2e246bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74cc30ed64b755f7bd62ae2eb2e246bc", new Class[0], Void.TYPE);
					return;
				}
				// Decodes photoItem.localPath with MAX_PIC_SIZE as the limit; a null bitmap
				// (unreadable or missing file) is reported as a failed upload.
				Bitmap bitmap = ImageUtil2.decodeSampled(photoItem.localPath, MAX_PIC_SIZE);
				if (bitmap == null) {
					uploadPicFail(photoItem);
					return;
				}
				File file = ImageUtil2.compressToFile(bitmap, MAX_PIC_SIZE);
				if (bitmap != null) {
					// The compressed file now holds the image data, so the bitmap's memory is
					// released before the network upload starts.
					bitmap.recycle();
				}
				if (file == null
						|| !file.exists()) {
					uploadPicFail(photoItem);
					return;
				}
				// Uploads to the subclass's uploadPath, passing type through unchanged; progress
				// updates are ignored.
				PhotoUploader.upload(uploadPath(), file, type, new AsyncUploader.UploadCallback() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onProgress(float progress, long wholeLen) {
					}

					@Override
					public final void onSuccess(String data, long len) {
						if (PatchProxy.isSupport(new Object[]{data, new Long(len)}, this, changeQuickRedirect, false, "388fa4a2ece1486c959c0ba2de21acdb", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
							PatchProxy.accessDispatch(new Object[]{data, new Long(len)}, this, changeQuickRedirect, false, "388fa4a2ece1486c959c0ba2de21acdb", new Class[]{String.class, Long.TYPE}, Void.TYPE);
							return;
						}
						try {
							// Expects a body like {"data":{"url":"..."}}. photoItem.url is
							// assigned before the check, so with {"data":{"url":""}} the item's
							// url becomes "" and uploadPicFail runs. A body without a "data"
							// object also fails.
							JSONObject jsonObject = new JSONObject(data);
							JSONObject dataJson = jsonObject.optJSONObject("data");
							if (dataJson != null) {
								photoItem.url = dataJson.optString("url");

								if (!TextUtils.isEmpty(photoItem.url)) {
									uploadPicSuccess(photoItem);
									return;
								}
							}
							uploadPicFail(photoItem);
						} catch (JSONException jsonException) {
							uploadPicFail(photoItem);
							jsonException.printStackTrace();
						}
					}

					@Override
					public final void onError(String error, long len) {
						if (PatchProxy.isSupport(new Object[]{error, new Long(len)}, this, changeQuickRedirect, false, "434e72446ae7e0da1d12ce292a9f6f68", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
							PatchProxy.accessDispatch(new Object[]{error, new Long(len)}, this, changeQuickRedirect, false, "434e72446ae7e0da1d12ce292a9f6f68", new Class[]{String.class, Long.TYPE}, Void.TYPE);
						} else {
							// Any transport or server error, whatever its message, ends in
							// uploadPicFail.
							uploadPicFail(photoItem);
						}

					}
				});
			}
		}.start();
	}


	/**
	 * 处理相册或拍照返回的结果
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "16f7d57fb2c46db33ed46f9d774b57a3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "16f7d57fb2c46db33ed46f9d774b57a3", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Both gallery routes share ACTION_REQUEST_FROM_PICTURES, so only the request code, not
		// the intent action, picks the branch.
		switch (requestCode) {
			case ACTION_REQUEST_FROM_PICTURES:
				// A cancelled pick or a missing result intent is ignored without a message.
				if (resultCode == RESULT_OK && data != null) {
					final Uri uri = data.getData();
					// initLoader with id 520 reuses an existing loader of that id, which would
					// still point at an older uri. The loader is therefore destroyed after every
					// finished load so the next pick builds a fresh one.
					getSupportLoaderManager().initLoader(520, null, new LoaderManager.LoaderCallbacks<Cursor>() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
							if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "c8748a3d69ede84fab764ec4ef096134", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
								return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "c8748a3d69ede84fab764ec4ef096134", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
							}
							// A null projection, selection and sort order query every column of
							// the picked uri; only the DATA column is read below.
							return new CursorLoader(BasePhotoActivity.this, uri, null, null, null, null);
						}

						@Override
						public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
							if (PatchProxy.isSupport(new Object[]{loader, cursor}, this, changeQuickRedirect, false, "85e58fd16c3482b71408134c593116aa", 4611686018427387904L, new Class[]{Loader.class, Cursor.class}, Void.TYPE)) {
								PatchProxy.accessDispatch(new Object[]{loader, cursor}, this, changeQuickRedirect, false, "85e58fd16c3482b71408134c593116aa", new Class[]{Loader.class, Cursor.class}, Void.TYPE);
							} else {
								if (cursor != null) {
									// Reads the first row. If the DATA column is absent,
									// getColumnIndex gives -1, getString throws, and the catch
									// shows the "file not exist" toast.
									cursor.moveToNext();
									int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
									try {
										String path = cursor.getString(column_index);
										// For the early return the finally block still closes the
										// cursor.
										if (TextUtils.isEmpty(path)) {
											getSupportLoaderManager().destroyLoader(520);
											return;
										}
										File file = new File(path);
										// A path whose file is missing or has zero length gives a
										// toast and no PhotoItem.
										if (!file.exists() || file.length() <= 0) {
											ToastUtils.show(BasePhotoActivity.this, R.string.file_not_exist);
										} else {
											// Only local items are produced here; uploading is
											// left to the subclass via uploadPic.
											PhotoItem photoItem = new PhotoItem();
											photoItem.type = PhotoItem.TYPE_LOCAL;
											photoItem.localPath = file.getAbsolutePath();
											addPic(photoItem);
										}
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtils.show(BasePhotoActivity.this, R.string.file_not_exist);
									} finally {
										// Runs on every exit from the try, including the early
										// return for an empty path.
										cursor.close();
									}
								}
								// When the path is empty, the loader is destroyed before that
								// early return instead.
								getSupportLoaderManager().destroyLoader(520);
							}
						}

						@Override
						public void onLoaderReset(Loader<Cursor> loader) {
						}
					});
				}
				break;
			case ACTION_REQUEST_FROM_CAMERA:
				// The result intent is not read; the photo is located only through tempPath. A
				// cancelled capture, or a launch that never set tempPath, does nothing.
				if (resultCode == RESULT_OK && !TextUtils.isEmpty(tempPath)) {
					File file = new File(tempPath);
					if (file.exists()) {
						PhotoItem photoItem = new PhotoItem();
						photoItem.type = PhotoItem.TYPE_LOCAL;
						photoItem.localPath = file.getAbsolutePath();
						addPic(photoItem);
					} else {
						// Reached when the camera returned OK but no file exists at tempPath.
						Toast.makeText(this, "图片不存在或保存失败,请重试", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
		}
	}


}
