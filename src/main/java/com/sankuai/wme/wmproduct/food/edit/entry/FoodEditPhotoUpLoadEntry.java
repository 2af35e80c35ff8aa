/*
 * Shows a three-column photo grid, a low-quality tip line and links to help pages inside the
 * food-edit screen. Each constructor creates photoList and then calls init. init inflates the
 * layout, binds the views, decides once whether the advantage hint is shown and builds the grid
 * around that same list. setData refills photoList in place, hands it to the adapter again and
 * recomputes the tip from the level and the passed data. Grid clicks go to whichever of the three
 * listener fields is set at click time, so listeners can be attached before or after data.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.LinearSpaceItemDecoration;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.food.adapter.MultiPhotoAdapter;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.wmproduct.food.preview.SellAdvantageConfigManager;
import com.sankuai.wme.wmproduct.food.uploadquality.data.PropagandaRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound view fields and the adapter are filled in by init during construction and cannot be
 * used before it has run.
 */
public class FoodEditPhotoUpLoadEntry extends FrameLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("482597732ef60c753aca43d074b64185");
    }

    private static final String TAG = FoodEditPhotoUpLoadEntry.class.getSimpleName();

    /**
     * Saved in init for viewDetail's navigation; the other two links use getContext() instead.
     */
    private Context context;

    /**
     * One list instance for the view's life: the adapter holds it and the click handlers index
     * into it, so it is cleared and refilled, never replaced.
     */
    private ArrayList<MultiPhotoData> photoList;
    /**
     * Built in setupRecycler; setData checks it for null before using it.
     */
    private MultiPhotoAdapter adapter;
    /**
     * Any of these may be null, and then the matching click is dropped.
     */
    private PreViewClickListener preViewClick;
    private UpLoadClickListener upLoadClick;
    private LowPicClickListener lowPicClick;

    @BindView(R.id.tv_tip_img)
    public TextView mTvTipImg;
    @BindView(R.id.main_advantage_view_detail)
    public TextView mMainAdvantageViewDetail;
    @BindView(R.id.edit_food_hint_detail)
    public LinearLayout mFoodAdvantageHint;
    @BindView(R.id.rv_multi_photo)
    public RecyclerView mRvMultiPhoto;
    @BindView(R.id.tv_photo_desc)
    public TextView mTvPhotoDesc;
    @BindView(R.id.tip_tv)
    public TextView mLowTipTv;


    public FoodEditPhotoUpLoadEntry(@NonNull final Context context) {
        super(context);
        // When PatchProxy.isSupport is true the call goes to accessDispatch and the rest of the
        // body does not run, including photoList creation and init; the same early return guards
        // every method in this class.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1d44bf6bdd85a5f4162d481232e28d5d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1d44bf6bdd85a5f4162d481232e28d5d");
            return;
        }
        // photoList must exist before init, because setupRecycler hands it to the adapter.
        photoList = new ArrayList<>();
        init(context);
    }

    public FoodEditPhotoUpLoadEntry(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "be1eb2342d1ff378ded63f29091104df", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "be1eb2342d1ff378ded63f29091104df");
            return;
        }
        photoList = new ArrayList<>();
        init(context);
    }

    public FoodEditPhotoUpLoadEntry(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "64637cbf8c436aec59c9380284d14cc6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "64637cbf8c436aec59c9380284d14cc6");
            return;
        }
        photoList = new ArrayList<>();
        init(context);
    }

    private void setupRecycler(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8335c167f17a8cda1569f5ca930ae5bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8335c167f17a8cda1569f5ca930ae5bd");
            return;
        }
        adapter = new MultiPhotoAdapter(context);
        // Three columns; the 3 passed to the decoration below matches this span count, with a 6dp
        // gap.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mRvMultiPhoto.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils2.dp2px(6.0F), 3, false));
        mRvMultiPhoto.setLayoutManager(layoutManager);
        mRvMultiPhoto.setAdapter(adapter);
        // The adapter gets the still-empty list here; setData fills it later.
        adapter.setPhotos(photoList);
        adapter.setListener(new MultiPhotoAdapter.OnPhotoActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAddPhotoClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "151a8499e1d1dc373df1ef8eae468cdc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "151a8499e1d1dc373df1ef8eae468cdc");
                    return;
                }
                // Passes the live photoList, not a copy, so a listener that keeps the reference
                // also sees later setData changes.
                if (upLoadClick != null) {
                    upLoadClick.onUpLoadClick(photoList);
                }
            }

            @Override
            public final void onPhotoClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "a39b38416485f907d1b40bc25df27979", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "a39b38416485f907d1b40bc25df27979");
                    return;
                }
                // A position at or past the end is ignored, e.g. index 3 when only 3 photos are
                // held.
                if (photoList == null || position >= photoList.size()) {
                    return;
                }
                MultiPhotoData data = photoList.get(position);
                // A low-quality photo goes to lowPicClick with only that entry; any other photo
                // opens the preview with the whole list and its index.
                if (data.isLowPic()) {
                    if (lowPicClick != null) {
                        lowPicClick.onLowPicClick(view, position, data);
                    }
                } else {
                    if (preViewClick != null) {
                        preViewClick.onPreViewClick(view, position, photoList);
                    }
                }
            }
        });
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e90662400cd84abaf923eb4b3d6f84e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e90662400cd84abaf923eb4b3d6f84e4");
            return;
        }
        this.context = context;
        // The layout is inflated into this FrameLayout before ButterKnife.bind, because binding
        // looks up views by id inside it, and setupRecycler needs mRvMultiPhoto already bound.
        LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.main_edit_food_images), this);
        ButterKnife.bind(this, this);

        // Read once at construction; a later change in SellAdvantageConfigManager does not reach
        // this hint on an existing view.
        if (SellAdvantageConfigManager.getInstance().isEnabled()){
            mFoodAdvantageHint.setVisibility(VISIBLE);
        } else {
            mFoodAdvantageHint.setVisibility(GONE);
        }

        setupRecycler(context);
    }

    /**
     * A level of 1 hides the tip whatever the photos are; updateLowTip handles the other levels.
     */
    public void setData(ArrayList<MultiPhotoData> data, int level) {
        if (PatchProxy.isSupport(new Object[]{data, Integer.valueOf(level)}, this, changeQuickRedirect, false, "c37e656841c9add835c979ba7adcd0a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, Integer.valueOf(level)}, this, changeQuickRedirect, false, "c37e656841c9add835c979ba7adcd0a3");
            return;
        }
        // photoList keeps its own copy of the entries, and both the adapter and click lookups read
        // from it.
        photoList.clear();
        // A null argument leaves the grid empty.
        if (data != null) {
            photoList.addAll(data);
        }
        if (adapter != null) {
            // Called again with the same list so the adapter picks up the new contents.
            adapter.setPhotos(photoList);
        }
        // The tip is computed from the argument rather than photoList; for non-null data both hold
        // the same entries.
        updateLowTip(data, level);
    }

    /**
     * The setters only store the reference; the grid reads it on each click, so replacing or
     * clearing a listener takes effect on the next click.
     */
    public void setPreViewClick(PreViewClickListener preViewClickListener) {
        this.preViewClick = preViewClickListener;
    }

    public void setUpLoadClick(UpLoadClickListener upLoadClickListener) {
        this.upLoadClick = upLoadClickListener;
    }

    public void setLowPicClick(LowPicClickListener lowPicClickListener) {
        this.lowPicClick = lowPicClickListener;
    }

    @OnClick(R.id.main_advantage_view_detail)
    public void viewDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5aca7006ea2f4c9d5d4a2cbc1274586", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5aca7006ea2f4c9d5d4a2cbc1274586");
            return;
        }
        // Opens a fixed page through Router with the context saved in init.
        Router.getInstance().build("https://academy.example/post/detail/1524").open(context);
    }

    @OnClick(R.id.pic_rule_tip)
    public void jumpRuleDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44bd86211f324bd7fa83dfa9f01ecb45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44bd86211f324bd7fa83dfa9f01ecb45");
            return;
        }
        // The address comes from PropagandaRepository's cache; if it is null or empty nothing
        // opens, but the value is still logged.
        final String h5Url = PropagandaRepository.getInstance().cachedDemoUrl;
        if (!TextUtils.isEmpty(h5Url)) {
            Router.getInstance().build(h5Url).open(getContext());
        }
        LogUtils.log(TAG, "h5 url = " + h5Url);
    }

    @OnClick(R.id.tv_add_pic_tip)
    public void jumpAddPictureTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc52dbc0bbe119f94b8c604de23a912c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc52dbc0bbe119f94b8c604de23a912c");
            return;
        }
        // A fixed short link, opened on every tap with no check.
        final String h5Url = "http://shortlink.example/7wrbJ41";
        Router.getInstance().build(h5Url).open(getContext());
        LogUtils.log(TAG, "h5 url = " + h5Url);
    }

    private void updateLowTip(ArrayList<MultiPhotoData> data, int level) {
        if (PatchProxy.isSupport(new Object[]{data, Integer.valueOf(level)}, this, changeQuickRedirect, false, "d9fcff161cfda72b3006a8b2d4378849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, Integer.valueOf(level)}, this, changeQuickRedirect, false, "d9fcff161cfda72b3006a8b2d4378849");
            return;
        }
        if (level == 1){
            //等级为1时不显示任何提示
            mLowTipTv.setVisibility(GONE);
            return;
        }
        //没有图片时提示上传,否则有低质图片时提示
        if (CollectionUtils2.isEmpty(data)) {
            mLowTipTv.setText(R.string.food_low_pic_tips);
            mLowTipTv.setVisibility(VISIBLE);
        } else {
            // Hidden first, then the loop shows the imperfect-photo text if any entry is low
            // quality: level 2 with [ok, low, ok] shows it, [ok, ok] leaves it hidden. The loop
            // does not stop at the first match, which only repeats the same two calls.
            mLowTipTv.setVisibility(GONE);
            for (MultiPhotoData multiPhotoData : data) {
                if (multiPhotoData.isLowPic()) {
                    mLowTipTv.setText(R.string.optimize_product_imperfect_pic);
                    mLowTipTv.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * position indexes into the full photoList passed alongside it.
     */
    public interface PreViewClickListener {
        void onPreViewClick(View view, int position, ArrayList<MultiPhotoData> photoList);
    }

    /**
     * Called on a tap of the add-photo cell, with the same list the grid shows.
     */
    public interface UpLoadClickListener {
        void onUpLoadClick(List<MultiPhotoData> photoList);
    }

    /**
     * Gets only the tapped entry and its position, not the list.
     */
    public interface LowPicClickListener {
        void onLowPicClick(View view, int position, MultiPhotoData singlePhotoData);
    }
}
