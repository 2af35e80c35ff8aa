/*
 * An Android form cell for the product edit screen that shows a foldable group of extra product
 * fields: unit, sale time, food special, hot word, minimum purchase and video. It builds its own
 * presenter, and onInit asks that presenter to load each field; the View2 setters below put the
 * loaded values into the matching entries. The shared product object from getModel().getSpuVo() is
 * read and written back on validation, on the sale-time result, on intents returning from the
 * video screens and when an upload is cancelled. proEntryExpanded must always change together with
 * setEntryVisibility, because the header click toggles from the flag.
 */
package com.sankuai.wme.wmproduct.food.edit.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.EditFoodSaleTimeActivity;
import com.sankuai.wme.wmproduct.food.edit.BaseEditFoodCell;
import com.sankuai.wme.wmproduct.food.edit.EditFoodValidator;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormEntry;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormMultiEntry;
import com.sankuai.wme.wmproduct.food.edit.entry.FoodEditVideoUpLoadEntry;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Observable;

/**
 * Serves both as the form validator and as the View2 that createPresenter hands to the presenter
 * it builds.
 */
public class EditFoodProInfoCell extends BaseEditFoodCell<EditFoodProInfoContract.Presenter, EditFoodProInfoContract.View2> implements EditFoodValidator,
        EditFoodProInfoContract.View2 {

    @BindView(R.id.fl_pro_entry)
    public FrameLayout mFlProEntry;

    @BindView(R.id.tv_pro_entry)
    public TextView mTvProEntry;

    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;

    @BindView(R.id.fl_pro_entry_data)
    public LinearLayout mFlProEntryData;

    @BindView(R.id.EntryProUnit)
    public EditFoodFormEntry mEntryProUnit;

    @BindView(R.id.EntryProCellTime)
    public EditFoodFormMultiEntry mEntryProCellTime;

    @BindView(R.id.EntryProFoodSpecial)
    public EditFoodFormEntry mEntryProFoodSpecial;

    @BindView(R.id.EntryProHotWordRecommend)
    public EditFoodFormEntry mEntryProHotWordRecommend;

    @BindView(R.id.line_hot_word)
    public ImageView mLineHotWord;

    @BindView(R.id.EntryProMinPurchase)
    public EditFoodFormEntry mEntryProMinPurchase;

    @BindView(R.id.EntryProFoodVideo)
    public FoodEditVideoUpLoadEntry mEntryProFoodVideo;

    /**
     * True while mFlProEntryData is shown; the header click reads it to decide which way to
     * toggle, so it must match the visibility.
     */
    private boolean proEntryExpanded;

    /**
     * Null until showVideoProgressDialog first runs; it is dismissed either by isVideoEntryShown
     * or by the back-key handler.
     */
    private Dialog progressDialog;

    /**
     * Percentage label inside the progress dialog; setVideoProgress does nothing while it is null.
     */
    private TextView progressText;

    public EditFoodProInfoCell(Context context) {
        this(context, null);
    }

    public EditFoodProInfoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts expanded, but refreshEntryState in onInit may collapse it before the user sees
        // the cell.
        proEntryExpanded = true;
    }

    /**
     * Intentionally empty; all field loading happens in onInit.
     */
    @Override
    public final void onRefresh() {

    }

    @Override
    public final EditFoodProInfoContract.Presenter createPresenter(EditFoodProInfoContract.View2 cellView) {
        return buildPresenter(cellView);
    }

    private EditFoodProInfoContract.Presenter buildPresenter(EditFoodProInfoContract.View2 view) {
        return new EditFoodProInfoPresenter(view);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.edit_food_cell_pro;
    }

    /**
     * The unit is the only field checked here. On failure it emits the unit entry's offset within
     * the parent (its top inside the cell plus the cell's top, e.g. 40 + 600 = 640) so the form
     * can scroll to it; Integer.MIN_VALUE means no error.
     */
    @Override
    public final Observable<Integer> validate() {
        final String unit = mEntryProUnit.getContent();
        if (TextUtils.isEmpty(unit)) {
            mEntryProUnit.editContent.requestFocus();
            mEntryProUnit.setErrorMsg(getContext().getString(R.string.food_pro_unit));
            ToastUtils2.show(getContext().getString(R.string.food_pro_unit));
            // A collapsed section would hide the field under the error, so it is expanded first.
            // The flag is set with it, so the next header tap collapses the section.
            if (!proEntryExpanded) {
                setEntryVisibility(View.VISIBLE);
                proEntryExpanded = true;
            }
            return Observable.just(mEntryProUnit.getTop() + getTop());
        }
        // The unit is stored only after it passes; with no product object the check still succeeds
        // but nothing is saved.
        final WmProductSpuVo spuVo = getModel().getSpuVo();
        if (null != spuVo) {
            spuVo.unit = unit;
            getModel().setSpuVo(spuVo);
        }
        return Observable.just(Integer.MIN_VALUE);
    }


    /**
     * If the product or presenter is missing, nothing loads and no listener is attached, so the
     * header and entries stay inert.
     */
    @Override
    public final void onInit() {
        final WmProductSpuVo spuVo = getModel().getSpuVo();
        final EditFoodProInfoContract.Presenter presenter = getPresenter();
        if (null == spuVo || null == presenter) {
            return;
        }
        presenter.loadCellTime();
        presenter.loadUnit();
        presenter.loadHotWord();
        presenter.loadFoodSpecial();
        presenter.loadVideo();
        presenter.loadMinPurchase();
        // Runs after the load calls so the fold state comes from the edit mode and the presenter
        // config.
        refreshEntryState();
        // Flips the section and the flag together; the reported click ids differ between edit mode
        // 1 and every other mode.
        mFlProEntry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proEntryExpanded) {
                    setEntryVisibility(View.GONE);
                } else {
                    setEntryVisibility(View.VISIBLE);
                }
                proEntryExpanded = !proEntryExpanded;
                if (getModel().getEditMode() == 1) {
                    ActivityHelper.reportClick(getContext(), "c_h0b5nkcf", "b_waimai_e_dn73ux2f_mc");
                } else {
                    ActivityHelper.reportClick(getContext(), "c_7qaadzbt", "b_waimai_e_nsx4yiuh_mc");
                }
            }
        });

        mEntryProCellTime.setActionClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product object captured at init time, not a fresh read from the
                // model.
                launchSaleTimeActivity(spuVo);
            }
        });

        mEntryProFoodSpecial.setActionClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFoodSpecialClick();
            }
        });

        mEntryProHotWordRecommend.setActionClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onHotWordClick();
            }
        });


        mEntryProMinPurchase.setActionClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onMinPurchaseClick();
            }
        });
        mEntryProFoodVideo.setVideoClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideoFlow();
            }
        });

    }

    /**
     * Edit mode 1 always starts folded; other modes fold only when the config asks for it, and a
     * missing presenter or config leaves the section expanded.
     */
    private void refreshEntryState() {
        if (getModel().getEditMode() == 1) {
            setEntryVisibility(View.GONE);
            proEntryExpanded = false;
        } else {
            if (getPresenter() != null && getPresenter().getConfig() != null
                    && getPresenter().getConfig().isProInfoFolded()) {
                setEntryVisibility(View.GONE);
                proEntryExpanded = false;
            } else {
                setEntryVisibility(View.VISIBLE);
                proEntryExpanded = true;
            }
        }
    }

    /**
     * VISIBLE shows the up arrow and hides the empty text; any other value shows the down arrow
     * and the empty text, so mTvEmpty is shown exactly when the data block is not.
     */
    private void setEntryVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            mTvProEntry.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.category_arrow_up, 0);
            mTvProEntry.setText(R.string.food_pro_down);
            mTvEmpty.setVisibility(View.GONE);
        } else {
            mTvProEntry.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.category_arrow_down, 0);
            mTvProEntry.setText(R.string.food_pro_up);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
        mFlProEntryData.setVisibility(visibility);
    }

    /**
     * Wraps the single product in a list under "spulist"; 1006 is the request code that
     * onActivityResult matches on.
     */
    private void launchSaleTimeActivity(WmProductSpuVo spuVo) {
        ArrayList<WmProductSpuVo> spuVos = new ArrayList<>();
        spuVos.add(spuVo);
        Intent intent = new Intent(mContext, EditFoodSaleTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("spulist", spuVos);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1006);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored for every request code before the code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (1006 == requestCode) {
            if (null == data || null == data.getExtras()) {
                return;
            }
            final WmProductSpuVo spuVo = getModel().getSpuVo();
            final EditFoodProInfoContract.Presenter presenter = getPresenter();
            if (spuVo == null || null == presenter) {
                return;
            }
            // Copies the returned "shippingTimex" string into the product (null if the key is
            // absent), then reloads the sale time so the entry shows the new value.
            spuVo.shippingTimeX = data.getExtras().getString("shippingTimex");
            getModel().setSpuVo(spuVo);
            presenter.loadCellTime();
        }
    }

    @Override
    public void setFoodCellTime(@NonNull final String time) {
        mEntryProCellTime.setSingleContent(time);
    }

    @Override
    public void setFoodCellTime(@NonNull LinkedHashMap<String, String> timeMap) {
        mEntryProCellTime.setMultiContent(timeMap);
    }

    @Override
    public void setFoodSpecial(@NonNull final String foodSpecial) {
        mEntryProFoodSpecial.setSingleContent(foodSpecial);
    }

    @Override
    public void setFoodHotWord(@NonNull final String foodHotWord) {
        // The entry and its divider are always made visible here, even when the word is empty,
        // which overrides an earlier setHotWordEntryVisible(GONE); an empty word shows the hint
        // instead of content.
        mEntryProHotWordRecommend.setVisibility(View.VISIBLE);
        mLineHotWord.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(foodHotWord)) {
            mEntryProHotWordRecommend.setContentHint(getContext().getString(R.string.food_pro_hot_word_hint));
            return;
        }
        mEntryProHotWordRecommend.setSingleContent(foodHotWord);
    }

    @Override
    public void setFoodMinPurchase(@NonNull final String foodMinPurchase) {
        mEntryProMinPurchase.setSingleContent(foodMinPurchase);
    }

    @Override
    public final void setFoodSpecialHint(@NonNull final String msg) {
        // The hint is shown on the food special entry, not as a toast.
        mEntryProFoodSpecial.setContentHint(msg);
    }

    @Override
    public void setFoodVideo(@NonNull final String videoMd5, final boolean uploadFailFlag, final String path) {
        mEntryProFoodVideo.setVideoData(videoMd5, uploadFailFlag, path);
    }

    @Override
    public void setFoodVideo(int status) {
        mEntryProFoodVideo.setVideoData(status);
    }

    @Override
    public void setFoodUnit(final String foodUnit) {
        mEntryProUnit.setEditContent(foodUnit);
    }

    @Override
    public void setVideoEntryVisible(int visibility) {
        mEntryProFoodVideo.setVisibility(visibility);
    }

    @Override
    public void setHotWordEntryVisible(int visibility) {
        mEntryProHotWordRecommend.setVisibility(visibility);
        mLineHotWord.setVisibility(visibility);
    }

    /**
     * Dispatches on the SKIP_FLAG extra: VIDEO_FLAG stores the chosen video, UPLOAD_FLAG starts an
     * upload from the "video_id" md5, and any other flag returns without scrolling. Both handled
     * flags scroll to the video entry, including when the md5 is missing and only a toast is
     * shown.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String skipFlag = intent.getStringExtra("SKIP_FLAG");
        final WmProductSpuVo spuVo = getModel().getSpuVo();
        final EditFoodProInfoContract.Presenter presenter = getPresenter();
        if (spuVo == null || null == presenter) {
            return;
        }
        if (TextUtils.equals("VIDEO_FLAG", skipFlag)) {
            WmProductVideo wmProductVideo = intent.getParcelableExtra("video_spu");
            if (wmProductVideo != null) {
                spuVo.wmProductVideoId = wmProductVideo.wmProductVideoId;
            } else {
                // With no video in the intent the id is set to -1 and wmProductVideo becomes null,
                // so startVideoFlow later takes the choose-or-record branch.
                spuVo.wmProductVideoId = -1L;
            }
            spuVo.wmProductVideo = wmProductVideo;
            getModel().setSpuVo(spuVo);
            presenter.onVideoSelected(spuVo);
        } else if (TextUtils.equals("UPLOAD_FLAG", skipFlag)) {
            String videoMd5 = intent.getStringExtra("video_id");
            if (videoMd5 != null) {
                presenter.uploadVideo(videoMd5);
            } else {
                ToastUtils2.show(getContext().getString(R.string.error_push_video));
            }
        } else {
            return;
        }
        scrollToVideoEntry();
    }

    /**
     * Dismisses the upload progress dialog if it is showing.
     *
     * @return true if the dialog was dismissed
     */
    @Override
    public final boolean isVideoEntryShown() {
        // Returns false while the activity is finishing, even if the dialog is still showing.
        if (!getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void setVideoProgress(long currentSize, long totalSize) {
        if (progressText != null) {
            // The product is computed in long before the cast, so multiplying first keeps the
            // division from truncating to zero: 3 of 12 gives 300 / 12 = 25, shown as "25%".
            int percent = (int) (100 * currentSize / totalSize);
            progressText.setText(percent + "%");
        }
    }

    @Override
    public final void showVideoProgressDialog() {
        // Each call inflates a new dialog and replaces both fields, so later progress updates go
        // to the newest label.
        View mView = View.inflate(getContext(),
                R.layout.dialog_video_progress, null);
        progressText = (TextView) mView.findViewById(R.id.tv_progress);
        progressDialog = new AlertDialog.Builder(getContext()).setView(mView).create();
        // Touching outside cannot close the dialog; only the back key handled below does.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key cancels the running upload
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    progressDialog.dismiss();
                    // After cancelling the upload, the product's video id is reset to -1 so it no
                    // longer points at the unfinished video.
                    UploadManager.getInstance().cancel();
                    WmProductSpuVo spuVo = getModel().getSpuVo();
                    if (spuVo != null) {
                        spuVo.wmProductVideoId = -1;
                        getModel().setSpuVo(spuVo);
                    }
                }
                // Returning false lets the dialog still handle the key in its usual way after this
                // listener runs.
                return false;
            }
        });
    }

    private void scrollToVideoEntry() {
        // Posts the same kind of parent offset that validate emits, so the form can scroll to the
        // video entry.
        getModel().getScrollSubject().post(mEntryProFoodVideo.getTop() + getTop());

    }

    /**
     * A product whose video has an id above 0 opens the preview, except when its status is 1,
     * where the tap does nothing. Otherwise it opens the chooser or the recorder, depending on the
     * presenter config.
     */
    private void startVideoFlow() {
        WmProductSpuVo spuVo = getModel().getSpuVo();
        EditFoodProInfoContract.Presenter presenter = getPresenter();
        if (spuVo == null || presenter == null) {
            return;
        }
        if (spuVo.wmProductVideo != null && spuVo.wmProductVideo.wmProductVideoId > 0) {
            if (spuVo.wmProductVideo.status != 1) {
                // Records in shared preferences that the video screens were entered from product
                // editing, before navigating; the no-video branch below does the same.
                SpHelper.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");
                Router.getInstance().build("/food/video/previewVideoActivity").withParcelable("food_spu",
                        spuVo).withInt("edit_food_type", getModel().getEditMode()).navigate(getActivity());
            }
        } else {
            SpHelper.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");
            if (presenter.getConfig().canChooseVideo()) {
                Router.getInstance().build("/food/video/chooseVideoActivity").navigate(getActivity());
            } else {
                // The recorder is opened with CHOICE_POSITION 0.
                Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 0).navigate(getActivity());
            }
        }
    }
}
