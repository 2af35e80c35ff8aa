/*
 * Drives the basic-info section of the food edit form: the food name field, the classification
 * picker, the photo strip and the single/combo type radio group. All state lives in the shared
 * model returned by getModel(), whose spu object is updated as the user types, picks a
 * classification or switches type. User actions go to the presenter built in createPresenter, and
 * the presenter answers through the View2 setters such as setFoodName, setPhotoData and
 * showClassifications. initView must run before the lifecycle callbacks so that the voice
 * controller exists. Server name checks, tip display and upload-source selection are handed to the
 * small callback classes in this package, each holding a reference back to this cell.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.Router;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistController;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistDialog;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.wmproduct.food.edit.ActivityResultListener;
import com.sankuai.wme.wmproduct.food.edit.BaseEditFoodCell;
import com.sankuai.wme.wmproduct.food.edit.EditFoodActivity;
import com.sankuai.wme.wmproduct.food.edit.EditFoodNameCheckPopupWindow;
import com.sankuai.wme.wmproduct.food.edit.EditFoodNameTipPopupWindow;
import com.sankuai.wme.wmproduct.food.edit.EditFoodValidator;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproduct.food.edit.PopupCallback;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormEntry;
import com.sankuai.wme.wmproduct.food.edit.entry.FoodEditPhotoUpLoadEntry;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadFoodImageDrawerDialog;
import com.sankuai.wme.wmproduct.net.request.FoodNameCheckBuilder;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Acts as view, validator, voice-recognition callback and activity-result listener at once, so the
 * hosting screen can route all of these concerns to this one object.
 */
public class EditFoodBasicInfoCell extends BaseEditFoodCell<EditFoodBasicInfoContract.Presenter, EditFoodBasicInfoContract.View2> implements VoiceAssistController.VoiceRecognizeCallback, EditFoodValidator, ActivityResultListener, EditFoodBasicInfoContract.View2, PopupCallback {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Bound from the layout; editContent is its inner EditText, and getContent() is what
     * validation and the focus handler treat as the name.
     */
    @BindView(R.id.entry_basic_name_layout)
    public EditFoodFormEntry mEntryBasicName;

    @BindView(R.id.entry_basic_classification)
    public EditFoodFormEntry mEntryBasicClassification;

    @BindView(R.id.entry_basic_photo)
    public FoodEditPhotoUpLoadEntry mEntryBasicPhoto;

    /**
     * The radio group's checked id decides both the spu type sent to the model notifier (1 for
     * single_tag, otherwise 2) and the mode passed to the name tip popup.
     */
    @BindView(R.id.tag_group)
    public RadioGroup tagRadioGroup;
    /**
     * Created in initView; every lifecycle method null-checks it because it can be called before
     * initView has run.
     */
    private VoiceAssistController voiceController;

    /**
     * Built lazily by showNameTip and reused on later focus gains; ShowTipRunnable reads it
     * through getNameTipPopup.
     */
    private EditFoodNameTipPopupWindow nameTipPopup;
    /**
     * Left null here and filled in by NameCheckCallback on the first server tip, then reused for
     * later checks.
     */
    private EditFoodNameCheckPopupWindow nameCheckPopup;

    static {
        PaladinResolver.record("d032e63864898e190b7e2d56b31b214a");
    }

    /**
     * Delegates to the two-argument constructor with null attributes, so all setup happens in the
     * super constructor chain.
     */
    public EditFoodBasicInfoCell(Context context) {
        this(context, null);
        // When PatchProxy reports that it supports this call, it runs the call itself and the
        // local body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "71bc017ed844a05f545b2322738e97e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "71bc017ed844a05f545b2322738e97e5");
            return;
        }
    }

    public EditFoodBasicInfoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "ffbf145d4aaa5a877cbcd9fbc0c02d0d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "ffbf145d4aaa5a877cbcd9fbc0c02d0d");
            return;
        }
    }

    @Override
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d535567f5e0c855d66b1aa42f3137d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d535567f5e0c855d66b1aa42f3137d4");
            return;
        }
        super.initView();
        // The voice controller's requests share the activity's request tag, and recognition
        // results come back to onRecognizeCompelete on this cell.
        this.voiceController = new VoiceAssistController(getActivity(), new VoiceAssistDialog(getContext(), R.style.voice_dialog), RequestTagUtils.getTag(getActivity()));
        this.voiceController.setRecognizeCallback(this);
        LogUtils.log(EditFoodActivity.TAG, "mVoiceAssistController init");
    }

    @Override
    public final void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fcc06cbe6adeb99c71e40dc63f64de08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fcc06cbe6adeb99c71e40dc63f64de08");
            return;
        }
        final EditFoodBasicInfoContract.Presenter presenter = getPresenter();
        // Without an spu object or a presenter no listener is attached at all, so the name, photo
        // and type controls stay inert for the whole session.
        if (getModel().getSpuVo() == null || presenter == null) {
            return;
        }
        // The presenter hooks are called in this fixed order before any listener is registered, so
        // the presenter can fill in the fields first.
        presenter.onStart();
        presenter.onDestroy2();
        presenter.onResume();
        presenter.onPhotoClicked();
        // Each edit writes the trimmed text straight into the model's spu name, so the model stays
        // in step with the field without waiting for validate.
        mEntryBasicName.editContent.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, quickRedirect, false, "d1228a506ce3f73762db828be7bbfc7b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, quickRedirect, false, "d1228a506ce3f73762db828be7bbfc7b");
                    return;
                }
                WmProductSpuVo vo = getModel().getSpuVo();
                if (vo == null) {
                    return;
                }
                // Only the stored copy is trimmed; the visible text keeps its spaces. For example,
                // typing " rice " stores "rice".
                vo.name = editable.toString().trim();
                getModel().setSpuVo(vo);
            }
        });

        FoodUtil.setEditTextMaxLength(mEntryBasicName.editContent, 3);
        mEntryBasicName.editContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ef4f1778922a19afd8f121b4d6a06a6c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ef4f1778922a19afd8f121b4d6a06a6c");
                    return;
                }
                if (!hasFocus) {
                    String name = mEntryBasicName.getContent();
                    // The field is rewritten only when its raw text differs from getContent(),
                    // which avoids a redundant setText and another round through the text watcher.
                    if (!TextUtils.equals(mEntryBasicName.editContent.getText().toString(), name)) {
                        mEntryBasicName.editContent.setText(name);
                    }
                    // An empty name shows an inline error at once and skips the server check; a
                    // non-empty name goes to checkFoodName, which shows progress until
                    // NameCheckCallback answers.
                    if (TextUtils.isEmpty(name)) {
                        mEntryBasicName.setErrorMsg(getContext().getString(R.string.food_basic_please_input_name));
                    } else {
                        checkFoodName(name);
                    }
                    if (getNameTipPopup() != null) {
                        getNameTipPopup().dismiss();
                    }
                } else {
                    // On gaining focus the tip mode follows the current type: 1 while single_tag
                    // is checked, 2 otherwise.
                    showNameTip(tagRadioGroup.getCheckedRadioButtonId() == R.id.single_tag ? 1 : 2);
                }
            }
        });

        mEntryBasicName.showActionText(getContext().getString(R.string.food_basic_voice_right));
        mEntryBasicName.setActionClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "2f799ee046635b6b3227ee0673ec217f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "2f799ee046635b6b3227ee0673ec217f");
                    return;
                }
                // Starts voice recognition and records the click; the event id depends on edit
                // mode, with mode 1 and every other mode reported under different page ids.
                getVoiceController().startRecognize();
                SeedManager.getInstance().getSeedStore().savePmLog("50009964", "view_voice_food_editing", "view");
                OceanTracker.create(getActivity(), "c_npdwx6tu", "b_3yviascb").click().send();
                if (getModel().getEditMode() == 1) {
                    ActivityHelper.reportClick(getContext(), "c_h0b5nkcf", "b_waimai_e_8r7ce1in_mc");
                } else {
                    ActivityHelper.reportClick(getContext(), "c_7qaadzbt", "b_waimai_e_w02m7hi4_mc");
                }
            }
        });

        mEntryBasicClassification.setActionClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "ab240c47446b6fd72ee45401519dfc65", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "ab240c47446b6fd72ee45401519dfc65");
                    return;
                }
                // Uses the presenter captured when onInit ran; the presenter answers through
                // showClassifications.
                presenter.onClassificationClicked();
            }
        });

        mEntryBasicPhoto.setPreViewClick(new FoodEditPhotoUpLoadEntry.PreViewClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onPreViewClick(View view, int position, ArrayList<MultiPhotoData> arrayList) {

                if (PatchProxy.isSupport(new Object[]{view, new Integer(position), arrayList}, this, quickRedirect, false, "adc843f4f0c35b18cdf93a8fd8899d5f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(position), arrayList}, this, quickRedirect, false, "adc843f4f0c35b18cdf93a8fd8899d5f");
                    return;
                }

                // isEdit is true only in edit mode 2; the preview screen is opened with request
                // code 1004, and its result comes back through onActivityResult.
                boolean isEdit = (getModel().getEditMode() == 2);
                String name = mEntryBasicName.getContent();
                Router.getInstance().build("/multi/photo/preview").putSerializable("urls", (Serializable) arrayList)
                        .putBoolean("edit_food", isEdit)
                        .putString("foodname", name)
                        .putInt("startIndex", position)
                        .openForResult(getContext(), 1004);
                trackPageView();
            }
        });

        mEntryBasicPhoto.setUpLoadClick(new FoodEditPhotoUpLoadEntry.UpLoadClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onUpLoadClick(List<MultiPhotoData> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "740ac83129df943bad8eda5082927c66", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "740ac83129df943bad8eda5082927c66");
                    return;
                }
                if (getModel().getEditMode() == 1) {
                    ActivityHelper.reportClick(getContext(), "c_h0b5nkcf", "b_waimai_e_tynt3vf0_mc");
                } else {
                    ActivityHelper.reportClick(getContext(), "c_7qaadzbt", "b_waimai_e_92g3coiq_mc");
                }
                // Qualified with the outer class so the call reaches the cell's uploadPhotos and
                // not a method of the anonymous listener.
                EditFoodBasicInfoCell.this.uploadPhotos(list);
            }
        });


        mEntryBasicPhoto.setLowPicClick(new FoodEditPhotoUpLoadEntry.LowPicClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onLowPicClick(View view, int pos, MultiPhotoData multiPhotoData) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(pos), multiPhotoData}, this, quickRedirect, false, "ca2a0caf47ca65d4c8b8c225a6d6d56f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(pos), multiPhotoData}, this, quickRedirect, false, "ca2a0caf47ca65d4c8b8c225a6d6d56f");
                    return;
                }
                // Unlike the preview above, the food name here is read from the model's spu
                // object, which the text watcher keeps trimmed; the main-picture flag is true only
                // for position 0.
                Router.getInstance().build("/editfood/optimize/picture/suggest")
                        .putString("optimize_origin_pic_url", multiPhotoData.showLargeImageUrl)
                        .putString("optimize_food_name", getModel().getSpuVo().name)
                        .putInt("optimize_pic_pos", pos)
                        .putBoolean("optimize_main_pic", pos == 0)
                        .openForResult(getHostContext(), 10008);
                trackPageView();
            }
        });

        // In edit mode 2 the radio group starts from the spu's combo flag, and in any other mode
        // it starts on single. This happens before the change listener below is attached, so the
        // initial check does not touch combo data or notify the model.
        if (getModel().getEditMode() == 2) {
            WmProductSpuVo vo = getModel().getSpuVo();
            if (vo != null) {
                if (vo.isComboType()) {
                    tagRadioGroup.check(R.id.combo_tag);
                } else {
                    tagRadioGroup.check(R.id.single_tag);
                }
            }
            // Only edit mode 2 gets the suggestion tip under the name field; tapping it records a
            // click and opens a help page through the router.
            mEntryBasicName.setTipLayout(PaladinResolver.resolve(R.layout.edit_food_name_tip_view), R.id.id_tip_suggest, new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "adc963aeeb5fa362ea86fd53f05a29c8", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "adc963aeeb5fa362ea86fd53f05a29c8");
                        return;
                    }
                    OceanTracker.create(getActivity(), getModel().getCid(), "b_waimai_e_thxvpnkc_mc").click().send();
                    Router.getInstance().build("https://help.example/post/detail/1542").open(getContext());
                }
            });
        } else {
            tagRadioGroup.check(R.id.single_tag);
        }
        tagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, quickRedirect, false, "6fb56138109fe965f8a7afe8bf257ca6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, quickRedirect, false, "6fb56138109fe965f8a7afe8bf257ca6");
                    return;
                }
                // Switching to single strips the combo data from the spu and notifies 1; any other
                // checked id creates the combo label data and notifies 2. A missing spu skips the
                // data change but the notification still fires.
                if (checkedId == R.id.single_tag) {
                    WmProductSpuVo vo = getModel().getSpuVo();
                    if (vo != null) {
                        vo.removeComboData();
                    }
                    getModel().getSpuTypeNotifier().notifyChanged(Integer.valueOf(1));
                } else {
                    WmProductSpuVo vo = getModel().getSpuVo();
                    if (vo != null) {
                        vo.createComboLabelVo();
                    }
                    getModel().getSpuTypeNotifier().notifyChanged(Integer.valueOf(2));
                }
            }
        });
    }

    /**
     * mode follows the same 1/2 mapping as the type radio group; edit mode 2 never shows this tip.
     */
    private void showNameTip(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, patchRedirect, false, "cf791327c50f83a6a443cacb44e44d25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, patchRedirect, false, "cf791327c50f83a6a443cacb44e44d25");
            return;
        }
        if (getModel().getEditMode() == 2) {
            return;
        }
        // The popup is created once; on later calls the visible instance is dismissed before its
        // mode is changed, so two copies are never stacked.
        if (nameTipPopup == null) {
            nameTipPopup = new EditFoodNameTipPopupWindow(getContext());
        } else {
            nameTipPopup.dismiss();
        }
        nameTipPopup.applyMode(mode);
        // 延后到视图布局完成后再弹出
        post(new ShowTipRunnable(this));
    }

    @Override
    public final EditFoodBasicInfoContract.Presenter createPresenter(EditFoodBasicInfoContract.View2 cellView) {
        if (PatchProxy.isSupport(new Object[]{cellView}, this, patchRedirect, false, "65a2d5e0e7fa10f0cc020c3901b4c645", 4611686018427387904L)) {
            return (EditFoodBasicInfoContract.Presenter) PatchProxy.accessDispatch(new Object[]{cellView}, this, patchRedirect, false, "65a2d5e0e7fa10f0cc020c3901b4c645");
        }
        return buildPresenter(cellView);
    }

    /**
     * Creates the presenter with this cell as its view; createPresenter is the only caller.
     */
    private EditFoodBasicInfoContract.Presenter buildPresenter(EditFoodBasicInfoContract.View2 view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "65a2d5e0e7fa10f0cc020c3901b4c645", 4611686018427387904L)) {
            return (EditFoodBasicInfoContract.Presenter) PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "65a2d5e0e7fa10f0cc020c3901b4c645");
        }
        return new EditFoodBasicInfoPresenter(view);
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6cdbcf95564222b7d34ada1563fce3b3", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6cdbcf95564222b7d34ada1563fce3b3");
        }
        // The layout id is passed through PaladinResolver rather than used directly.
        return PaladinResolver.resolve(R.layout.edit_food_cell_basic);
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final Observable<Integer> validate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7783dc3cae688f67a42d165eaa0d4136", 4611686018427387904L)) {
            return (Observable<Integer>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7783dc3cae688f67a42d165eaa0d4136");
        }

        String name = mEntryBasicName.getContent();
        if (TextUtils.isEmpty(name)) {
            // An empty name gets three signals at once: focus moves to the field, an inline error
            // appears and a global toast is shown.
            mEntryBasicName.editContent.requestFocus();
            mEntryBasicName.setErrorMsg(getContext().getString(R.string.food_basic_please_input_name));
            ToastUtils2.showGlobal(getContext().getString(R.string.food_basic_please_input_name));
            return Observable.just(mEntryBasicName.getTop() + getTop());
        } else {
            // Assumes the spu object exists; copies the entry content into the model so a save
            // never sees a stale name.
            getModel().getSpuVo().name = name;
        }

        return Observable.just(Integer.MIN_VALUE);
    }

    @Override
    public void onRecognizeCompelete(SemanticsAnalysisResponse.AnalysisResult analysisResult, String wavePath) {
        if (PatchProxy.isSupport(new Object[]{analysisResult, wavePath}, this, patchRedirect, false, "36740e82b97e32de4e2d901ea2bb8355", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{analysisResult, wavePath}, this, patchRedirect, false, "36740e82b97e32de4e2d901ea2bb8355");
            return;
        }
        EditFoodBasicInfoContract.Presenter presenter = getPresenter();
        // A null analysis result or a missing presenter is ignored silently; otherwise the
        // presenter parses it and can call back into setFoodName or other setters.
        if (analysisResult == null || presenter == null) {
            return;
        }
        presenter.onVoiceAnalysis(analysisResult);
    }

    @Override
    public void setFoodName(@NonNull String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, patchRedirect, false, "81d2793eab363343754df1ec84b60b47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, patchRedirect, false, "81d2793eab363343754df1ec84b60b47");
            return;
        }
        // Setting the text also fires the text watcher, so the model's spu name is updated as
        // well; the cursor is then moved after the last character.
        mEntryBasicName.setEditContent(name);
        moveCursorToEnd(mEntryBasicName.editContent);
    }

    @Override
    public void setFoodClassification(@NonNull String classification) {
        if (PatchProxy.isSupport(new Object[]{classification}, this, patchRedirect, false, "548ac7110ca3bab5e942f474e1280adc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{classification}, this, patchRedirect, false, "548ac7110ca3bab5e942f474e1280adc");
            return;
        }
        mEntryBasicClassification.setSingleContent(classification);
    }

    @Override
    public void setPhotoData(ArrayList<MultiPhotoData> imageUrlList) {
        if (PatchProxy.isSupport(new Object[]{imageUrlList}, this, patchRedirect, false, "bd746cc94ec751edd583902af120b8aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUrlList}, this, patchRedirect, false, "bd746cc94ec751edd583902af120b8aa");
            return;
        }
        // The photo entry is given the edit mode along with the list, so how it shows the photos
        // can depend on the mode.
        mEntryBasicPhoto.setData(imageUrlList, getModel().getEditMode());
    }

    @Override
    public final void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f945b1aeed8f5e47c183bfd52047e215", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f945b1aeed8f5e47c183bfd52047e215");
            return;
        }
        // The only subscription work here is dismissing any open voice dialog.
        if (voiceController != null) {
            voiceController.dismiss();
        }
    }

    @Override
    public final void showClassifications(List<String> tags, final int selectIndex, final ArrayList<WmProductTagVo> tagVoList) {
        if (PatchProxy.isSupport(new Object[]{tags, new Integer(selectIndex), tagVoList}, this, patchRedirect, false, "4be2d9189aa429864043b35f68938ec9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tags, new Integer(selectIndex), tagVoList}, this, patchRedirect, false, "4be2d9189aa429864043b35f68938ec9");
            return;
        }

        // The selected index is used for both tags and tagVoList, so the two lists are expected to
        // line up item by item.
        ClassificationSelectDialog.show(getActivity(), tags, selectIndex, new ClassificationSelectDialog.OnSelectListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onItemSelected(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, quickRedirect, false, "2c2a71aa9325a43d9757dd370bbfc243", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, quickRedirect, false, "2c2a71aa9325a43d9757dd370bbfc243");
                    return;
                }
                WmProductSpuVo vo = getModel().getSpuVo();
                // Picking a first-level classification clears the second-level tag (id 0, empty
                // name), then writes the spu back and refreshes the label.
                WmProductTagVo tag = tagVoList.get(index);
                vo.tagId = tag.id;
                vo.tagName = tag.name;
                vo.secondTagId = 0;
                vo.secondTagName = "";
                getModel().setSpuVo(vo);
                setFoodClassification(vo.tagName);
            }
        });
    }

    private void moveCursorToEnd(@NonNull EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, patchRedirect, false, "aaf4c522505fe1d190e048c9cfa62fe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, patchRedirect, false, "aaf4c522505fe1d190e048c9cfa62fe5");
            return;
        }
        // An empty field has no end to move to, so the selection call is skipped.
        if (TextUtils.isEmpty(editText.getText())) {
            return;
        }
        editText.setSelection(editText.getText().length());
    }

    private VoiceAssistController getVoiceController() {
        return voiceController;
    }

    /**
     * data is the photo list currently in the entry; from five photos up the upload dialog is
     * refused, so four photos still open it and five show the limit toast.
     */
    private void uploadPhotos(@Nullable List<MultiPhotoData> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "3fdc645f199144e21e8055ba37173861", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "3fdc645f199144e21e8055ba37173861");
            return;
        }
        WmProductSpuVo vo = getModel().getSpuVo();
        // The picture list is created before the dialog opens because UploadDrawerCallback reads
        // its size when a source is chosen.
        if (vo.wmProductPicVos == null) {
            vo.wmProductPicVos = new ArrayList<>();
        }

        if (data != null && data.size() >= 5) {
            ToastUtils2.show(getContext(), getActivity().getString(R.string.multi_photo_max));
            return;
        }

        String name = mEntryBasicName.getContent();
        final UploadFoodImageDrawerDialog uploadFoodImageDrawerDialog = new UploadFoodImageDrawerDialog(getActivity());
        // The agreement can be signed only when no photo exists yet; the current name is passed as
        // the picture tag, and the chosen source goes to UploadDrawerCallback.
        uploadFoodImageDrawerDialog.setAgreementSignable(CollectionUtils2.size(data) == 0).setPictureTag(name).setCallback(new UploadDrawerCallback(this)).show();

        getModel().setSpuVo(vo);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "27fbb6377f4ca6e5db44ea309dcdb832", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, "27fbb6377f4ca6e5db44ea309dcdb832");
            return;
        }
        // The base class sees every result first; only RESULT_OK results reach the presenter, so
        // cancelled preview or suggestion screens change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        EditFoodBasicInfoContract.Presenter presenter = getPresenter();
        if (resultCode != Activity.RESULT_OK || presenter == null) {
            return;
        }

        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上报所选的图片上传方式
     */
    void trackFieldEdit(int fieldIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fieldIndex)}, this, patchRedirect, false, "b21dcc5707c35a85c2607a1466978407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fieldIndex)}, this, patchRedirect, false, "b21dcc5707c35a85c2607a1466978407");
            return;
        }
        final boolean isOP = getModel().getEditMode() == 1;

        String elementId = "";
        switch (fieldIndex) {
            case 0:
                elementId = !isOP ? "b_waimai_e_y1odsgn6_mc" : "b_waimai_e_f83g5lyo_mc";
                break;

            case 1:
                elementId = !isOP ? "b_waimai_e_euph8dsv_mc" : "b_waimai_e_ccw3mgoo_mc";
                break;
            case 2:
                elementId = !isOP ? "b_waimai_e_jsdernoi_mc" : "b_waimai_e_qqwves2n_mc";
            default:
                break;

        }

        if (!StringUtils2.isEmpty(elementId)) {
            ActivityHelper.reportClick(getContext(), !isOP ? "c_7qaadzbt" : "c_h0b5nkcf", elementId);
        }
    }

    /**
     * Reports the same page-view click after opening either the photo preview or the picture
     * suggestion screen, with separate ids for edit mode 1 and every other mode.
     */
    private void trackPageView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c54f5a3c93d7e850c3b7ad174e39ffca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c54f5a3c93d7e850c3b7ad174e39ffca");
        } else if (getModel().getEditMode() == 1) {
            ActivityHelper.reportClick(getContext(), "c_h0b5nkcf", "b_waimai_e_jj957hsg_mc");
        } else {
            ActivityHelper.reportClick(getContext(), "c_7qaadzbt", "b_waimai_e_x3y2xchs_mc");
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "64b406269813a95b3b9710295cc58c15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "64b406269813a95b3b9710295cc58c15");
            return;
        }
        super.onStart();
        // The voice controller is tied to the activity lifecycle so recognition can start and stop
        // along with the screen.
        if (voiceController != null) {
            voiceController.onActivityStart();
            LogUtils.log(EditFoodActivity.TAG, "mVoiceAssistController start");
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "64925d4208cad1557f8974870f37d6fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "64925d4208cad1557f8974870f37d6fb");
            return;
        }
        super.onStop();
        if (voiceController != null) {
            voiceController.onActivityStop();
            LogUtils.log(EditFoodActivity.TAG, "mVoiceAssistController stop");
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1abb371e468b541fa61baab32f1ccbec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1abb371e468b541fa61baab32f1ccbec");
            return;
        }
        super.onDestroy();
        if (voiceController != null) {
            // Releases the controller's resources when the cell is destroyed; the field itself is
            // not cleared.
            voiceController.release();
            LogUtils.log(EditFoodActivity.TAG, "mVoiceAssistController destroy");
        }
    }

    private void checkFoodName(String foodName) {
        if (PatchProxy.isSupport(new Object[]{foodName}, this, patchRedirect, false, "834d143ba6d710691fe682fc85216d02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{foodName}, this, patchRedirect, false, "834d143ba6d710691fe682fc85216d02");
            return;
        }
        // The progress shown here is hidden by NameCheckCallback on both success and error.
        showProgress("");
        // The request uses the activity's request tag, like the voice controller.
        WMNetwork.enqueue(WMNetwork.create(FoodNameCheckBuilder.class).request(foodName), new NameCheckCallback(this), RequestTagUtils.getTag(getActivity()));
    }


    @Override
    public void onExitClick() {

    }

    @Override
    public EditFoodModel getFoodModel() {
        // Exposes the same model the cell reads through getModel().
        return getModel();
    }

    @Override
    public void refresh() {
        // Routes the View2 refresh request to the cell's own onRefresh.
        onRefresh();
    }

    public EditFoodNameTipPopupWindow getNameTipPopup() {
        return nameTipPopup;
    }

    public EditFoodNameCheckPopupWindow getNameCheckPopup() {
        return nameCheckPopup;
    }

    /**
     * Returns the stored popup so the caller can chain on it; NameCheckCallback uses this to cache
     * the popup it creates.
     */
    public EditFoodNameCheckPopupWindow setNameCheckPopup(EditFoodNameCheckPopupWindow nameCheckPopup) {
        this.nameCheckPopup = nameCheckPopup;
        return this.nameCheckPopup;
    }

    public Context getHostContext() {
        // Returns the context field kept by the base cell; the low-picture suggestion screen is
        // opened with it.
        return context;
    }
}
