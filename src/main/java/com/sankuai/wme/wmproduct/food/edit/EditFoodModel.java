package com.sankuai.wme.wmproduct.food.edit;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.sankuai.wme.cell.event.EventSubject;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * State of the food edit screen, one instance per activity, shared by the activity and its cells.
 */
public class EditFoodModel extends ViewModel {

    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;

    /** Events posted to the cells of the edit screen. */
    public enum ViewEvent {
        INIT, REFRESH, VOICE
    }

    /** Carries spu type changes (1 single, 2 combo) to the cells showing combo entries. */
    public static final class SpuTypeNotifier {
        private final PublishSubject<Integer> subject = PublishSubject.create();

        public void notifyChanged(Integer spuType) {
            subject.onNext(spuType);
        }

        public Observable<Integer> asObservable() {
            return subject.asObservable();
        }
    }

    private final EventSubject<ViewEvent> events = new EventSubject<>();
    private final EventSubject<Integer> scrollSubject = new EventSubject<>();
    private final SpuTypeNotifier spuTypeNotifier = new SpuTypeNotifier();

    private int mode = MODE_EDIT;
    private int source = FoodEditConstants.NO_VALUE;
    private long spuId;
    private boolean needLocateLabelView;
    private boolean fromAudit;
    private boolean fromVoice;
    private WmProductSpuVo spuVo;
    private WmProductSpuVo backResultSpuVo;
    private WmProductTagVo tagVo;
    private FoodLabelInfo foodLabelInfo;
    private boolean originSet;
    private String originName = "";
    private String originPicUrl = "";
    private int picType = -1;
    private long picStartTime;

    public static EditFoodModel obtain(@NonNull AppCompatActivity activity) {
        return ViewModelProviders.of(activity).get(EditFoodModel.class);
    }

    /**
     * Reads the launch extras (keys of FoodEditConstants).
     */
    public void setIntent(@NonNull Intent intent) {
        mode = intent.getIntExtra(FoodEditConstants.EDIT_FOOD_TYPE_KEY, MODE_EDIT);
        source = intent.getIntExtra(FoodEditConstants.NEW_FOOD_TYPE_KEY, FoodEditConstants.NO_VALUE);
        spuId = intent.getLongExtra(FoodEditConstants.FOOD_ID, 0);
        needLocateLabelView = intent.getBooleanExtra(FoodEditConstants.NEED_LOCATE_LABEL_VIEW, false);
        fromAudit = intent.getBooleanExtra(FoodEditConstants.NEW_BY_VOICE, false);
        tagVo = intent.getParcelableExtra(FoodEditConstants.FOOD_TAG);
        backResultSpuVo = intent.getParcelableExtra(FoodEditConstants.FOOD_SPU);
        WmProductSpuVo spu = intent.getParcelableExtra(FoodEditConstants.FOOD_SPU);
        if (spu != null) {
            setSpuVo(spu);
        }
    }

    public int getEditMode() {
        return mode;
    }

    public int getSource() {
        return source;
    }

    public long getSpuId() {
        return spuId;
    }

    public boolean needScrollToLabel() {
        return needLocateLabelView;
    }

    public boolean isFromAudit() {
        return fromAudit;
    }

    public boolean isFromVoice() {
        return fromVoice;
    }

    public void setFromVoice(boolean fromVoice) {
        this.fromVoice = fromVoice;
    }

    public WmProductSpuVo getSpuVo() {
        return spuVo;
    }

    /**
     * The first spu set is kept as the origin, to tell later whether name or picture were changed.
     */
    public void setSpuVo(WmProductSpuVo spuVo) {
        this.spuVo = spuVo;
        if (!originSet && spuVo != null) {
            originSet = true;
            originName = spuVo.name;
            originPicUrl = spuVo.getLargePicUrl();
        }
    }

    /** 1 for a single item, 2 for a combo. */
    public int getSpuType() {
        return spuVo != null && spuVo.isComboType() ? 2 : 1;
    }

    public WmProductSpuVo getBackResultSpuVo() {
        return backResultSpuVo;
    }

    public WmProductTagVo getTagVo() {
        return tagVo;
    }

    public FoodLabelInfo getFoodLabelInfo() {
        return foodLabelInfo;
    }

    public void setFoodLabelInfo(FoodLabelInfo foodLabelInfo) {
        this.foodLabelInfo = foodLabelInfo;
    }

    public String getOriginName() {
        return originName;
    }

    public String getOriginPicUrl() {
        return originPicUrl;
    }

    /** Picture source of the first picture: 0 album, 1 camera, 2 online gallery; -1 none. */
    public void setPicSourceType(int picType) {
        this.picType = picType;
    }

    /** When picking the picture began (the upload screen's "picBeginTime"). */
    public void setPicStartTime(long picStartTime) {
        this.picStartTime = picStartTime;
    }

    public int getPicType() {
        return picType;
    }

    public long getPicStartTime() {
        return picStartTime;
    }

    /** Page cid for Ocean reports: new-food page or edit page. */
    public String getCid() {
        return mode == MODE_NEW ? "c_h0b5nkcf" : "c_7qaadzbt";
    }

    public EventSubject<ViewEvent> getEvents() {
        return events;
    }

    public EventSubject<Integer> getScrollSubject() {
        return scrollSubject;
    }

    public SpuTypeNotifier getSpuTypeNotifier() {
        return spuTypeNotifier;
    }

}
