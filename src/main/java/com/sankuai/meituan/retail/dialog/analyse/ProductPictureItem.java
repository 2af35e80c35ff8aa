/*
 * Shows one or more groups of product pictures under a title and lets the user pick one group,
 * reporting picks and clears through a ProductCategoryItem.OnCategoryItemClickListener. The
 * constructor inflates the layout, binds views, reads the title from the retail_name attribute and
 * wires the cancel text. setData then builds either one check box row for a single group or one
 * inflated radio row per group. Each row holds a five-column picture grid whose taps click the
 * row. In the multi-row case selectedIndex holds the chosen row, and getSelectedTitle and the
 * cancel handler read it; the single-row case uses the check box state instead.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.view.model.GridDividerDecoration;

import java.util.List;

public class ProductPictureItem extends FrameLayout implements View.OnClickListener {
    public static final int DEFAULT_ANIMATE_DURATION = -1;
    @BindView(R.layout.titans_loading_item)
    public LinearLayout llRoot;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;

    /**
     * Uses the category item's listener type: picture picks go through onCategorySelected and
     * clears through onCleared.
     */
    public ProductCategoryItem.OnCategoryItemClickListener listener;

    public List<PicValueData> picValues;
    /**
     * Position of the checked row among the radio group's children when there are several groups;
     * -1 means none. Row clicks set it and cancel resets it.
     */
    public int selectedIndex = -1;

    static {
        Paladin.record(7854136960050295045L);
    }

    public ProductPictureItem(@NonNull Context context) {
        this(context, null);
    }

    public ProductPictureItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are bound only after inflation, since binding looks them up under the inflated root. A
     * missing retail_name attribute leaves the title null, and the TypedArray is recycled once the
     * name is read.
     */
    public ProductPictureItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view;
        view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_view_analyse_picture), this);
        final int[] attrsids = {R.attr.retail_name};
        TypedArray ta = getContext().obtainStyledAttributes(attrs, attrsids);
        String name = ta.getString(0);
        ButterKnife.bind(this, view);
        tvTitleName.setText(name);
        ta.recycle();
        bindCancelClick();
    }

    private void bindCancelClick() {
        tvCancel.setOnClickListener(this);
    }

    /**
     * Cancel clears whichever selection exists. If the radio group is present, the row at
     * selectedIndex is unchecked; otherwise the single check box is unchecked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            RadioGroup selectionGroup = findViewById(R.id.rg_single);
            if (selectionGroup != null) {
                int childCount = selectionGroup.getChildCount();
                // With selectedIndex -1 this test still passes and getChildAt(-1) returns null, so
                // only the clear notice and hiding the cancel text run.
                if (selectedIndex < childCount) {
                    LinearLayout parent = (LinearLayout) selectionGroup.getChildAt(selectedIndex);
                    if (parent != null) {
                        RadioButton radioButton = parent.findViewById(R.id.rg_single);
                        radioButton.setChecked(false);
                        selectedIndex = -1;
                    }
                    if (listener != null) {
                        listener.onCleared();
                    }
                    tvCancel.setVisibility(GONE);
                }
            } else {
                CheckBox checkBox = findViewById(R.id.cb_check);
                if (checkBox != null) {
                    // Unchecking a checked box fires the change listener installed by setData,
                    // which already hides cancel and calls onCleared. The direct call covers the
                    // case where no change event fires, so the listener hears one clear either
                    // way.
                    boolean wasChecked = checkBox.isChecked();
                    checkBox.setChecked(false);
                    if (!wasChecked && listener != null) {
                        listener.onCleared();
                    }
                    tvCancel.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Clears the selection like the cancel click, but in the check box branch it calls onCleared
     * whatever the box's prior state was.
     */
    private void resetSelection() {
        RadioGroup selectionGroup = findViewById(R.id.rg_single);
        if (selectionGroup != null) {
            int childCount = selectionGroup.getChildCount();
            if (selectedIndex < childCount) {
                LinearLayout parent = (LinearLayout) selectionGroup.getChildAt(selectedIndex);
                if (parent != null) {
                    RadioButton radioButton = parent.findViewById(R.id.rg_single);
                    radioButton.setChecked(false);
                    selectedIndex = -1;
                }
                if (listener != null) {
                    listener.onCleared();
                }
                tvCancel.setVisibility(GONE);
            }
        } else {
            CheckBox checkBox = findViewById(R.id.cb_check);
            if (checkBox != null) {
                checkBox.setChecked(false);
                if (listener != null) {
                    listener.onCleared();
                }
                tvCancel.setVisibility(GONE);
            }
        }
    }

    public void setOnCategoryItemClickListener(ProductCategoryItem.OnCategoryItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * picValues must not be null. More than one entry shows the radio group and appends one
     * inflated row per entry, exactly one shows the check box layout, and an empty list shows
     * nothing.
     */
    public void setData(List<PicValueData> picValues) {
        this.picValues = picValues;
        int size = picValues.size();
        if (size > 1) {
            findViewById(R.id.vs_radio_group).setVisibility(View.VISIBLE);
            RadioGroup rgSingle = findViewById(R.id.rg_single);
            if (rgSingle != null) {
                // Passes the RadioGroup's checked view id, not a list position, to
                // onCategorySelected.
                rgSingle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                        tvCancel.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onCategorySelected(checkedId);
                        }
                    }
                });
                for (int i = 0; i < size; i++) {
                    // position and data are captured per iteration, so each row's listeners refer
                    // to their own entry.
                    final int position = i;
                    final PicValueData data = this.picValues.get(i);
                    // Inflated without a parent, so the row gets its layout params when addView
                    // attaches it to the group.
                    final LinearLayout rb =
                            (LinearLayout) LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_view_picture_radiobutton), null);
                    final RadioButton checkBox = rb.findViewById(R.id.rg_single);
                    RecyclerView rvPic = rb.findViewById(R.id.rv_pic);
                    // On ACTION_UP the grid triggers the row's click. Returning false leaves the
                    // RecyclerView's own touch handling, such as scrolling, in place.
                    rvPic.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, final MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                rb.performClick();
                            }
                            return false;
                        }
                    });
                    // Five pictures per grid line with a divider size of 4 and transparent
                    // colours; the adapter gets this entry's picture values.
                    rvPic.setLayoutManager(new GridLayoutManager(getContext(), 5));
                    GridDividerDecoration.Builder builder = GridDividerDecoration.Builder.create();
                    builder.dividerColor = R.color.transparent_shadow;
                    builder.backgroundColor = R.color.transparent;
                    builder.dividerSize = 4;
                    rvPic.addItemDecoration(builder.build());
                    rvPic.setAdapter(new PhotoAdapter(getContext(), data.getValue()));
                    final RadioGroup groupCopy = rgSingle;
                    // Keeps a single choice by hand: it unchecks the previously selected row's
                    // button, then checks this row's button and records its position. Clicking the
                    // row that is already selected leaves it checked but still reports the pick.
                    rb.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The child count bounds the stored index, so a selectedIndex beyond
                            // the existing rows is skipped.
                            int count = groupCopy.getChildCount();
                            if (selectedIndex != -1 && selectedIndex < count) {
                                LinearLayout lastRootGroup = (LinearLayout) groupCopy.getChildAt(selectedIndex);
                                if (lastRootGroup != null) {
                                    RadioButton checkBox = lastRootGroup.findViewById(R.id.rg_single);
                                    checkBox.setChecked(false);
                                }
                            }

                            if (checkBox != null) {
                                if (!checkBox.isChecked()) {
                                    checkBox.setChecked(true);
                                    selectedIndex = position;
                                    tvCancel.setVisibility(VISIBLE);
                                }
                                if (listener != null) {
                                    // Reports 0 whichever row was clicked; the chosen entry is
                                    // read back through getSelectedTitle via selectedIndex.
                                    listener.onCategorySelected(0);
                                }
                            }
                        }
                    });
                    rgSingle.addView(rb);
                }
            }
        } else if (size == 1) {
            // Single entry: the row, check box and grid must all be found, or setup stops before
            // any listener is attached.
            findViewById(R.id.vs_check_group).setVisibility(View.VISIBLE);
            final LinearLayout llRoot = findViewById(R.id.ll_check_root);
            final CheckBox cbRoot = findViewById(R.id.cb_check);
            final RecyclerView rvPicture = findViewById(R.id.rv_pic);
            if (llRoot == null || cbRoot == null || rvPicture == null) {
                return;
            }
            rvPicture.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        llRoot.performClick();
                    }
                    return false;
                }
            });
            // Makes the row wrap its content so it grows to fit the picture grid.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llRoot.setLayoutParams(layoutParams);
            // The check box alone drives the cancel text and the listener: checked reports
            // onCategorySelected(0), and unchecked hides cancel and reports onCleared.
            cbRoot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    if (isChecked) {
                        tvCancel.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onCategorySelected(0);
                        }
                    } else {
                        tvCancel.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onCleared();
                        }
                    }
                }
            });
            // Only the first entry exists here, so its pictures fill the single grid.
            final PicValueData data = this.picValues.get(0);
            rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 5));
            GridDividerDecoration.Builder builder = GridDividerDecoration.Builder.create();
            builder.dividerColor = R.color.transparent_shadow;
            builder.backgroundColor = R.color.transparent;
            builder.dividerSize = 4;
            rvPicture.addItemDecoration(builder.build());
            rvPicture.setAdapter(new PhotoAdapter(getContext(), data.getValue()));
            final CheckBox checkBox = cbRoot;
            // A tap anywhere on the row, including the grid through its touch listener, toggles
            // the box, which then fires the change listener above.
            llRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBox.setChecked(!checkBox.isChecked());

                }
            });
        }
    }

    /**
     * Single entry: selected only while cb_check is checked. Several entries: selectedIndex picks
     * the entry, so 2 with three entries returns the third, and -1 or an out-of-range value gives
     * null.
     */
    public PicValueData getSelectedTitle() {
        if (CollectionUtils2.isEmpty(picValues)) return null;
        int size = picValues.size();
        if (size == 1) {
            CheckBox checkBox = findViewById(R.id.cb_check);
            if (checkBox != null && checkBox.isChecked()) {
                return picValues.get(0);
            }
            return null;
        } else {
            RadioGroup radioGroup = findViewById(R.id.rg_single);
            if (radioGroup != null) {
                if (selectedIndex >= 0 && selectedIndex < size) {
                    return picValues.get(selectedIndex);
                }
            }
        }
        return null;
    }

    /**
     * Builds the same views and listeners as setData for the given size and reads entries from
     * picValues, which must already hold at least size entries.
     */
    private void showPictureOptions(int size) {
        if (size > 1) {
            findViewById(R.id.vs_radio_group).setVisibility(View.VISIBLE);
            RadioGroup rgSingle = findViewById(R.id.rg_single);
            if (rgSingle == null) {
                return;
            }
            rgSingle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                    tvCancel.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onCategorySelected(checkedId);
                    }
                }
            });
            // Each row repeats the setData wiring: the grid taps click the row, and the row click
            // moves the single checked button and updates selectedIndex.
            for (int i = 0; i < size; i++) {
                final int position = i;
                final PicValueData data = this.picValues.get(i);
                final LinearLayout rb =
                        (LinearLayout) LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_view_picture_radiobutton), null);
                final RadioButton checkBox = rb.findViewById(R.id.rg_single);
                RecyclerView rvPic = rb.findViewById(R.id.rv_pic);
                rvPic.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(final View v, final MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            rb.performClick();
                        }
                        return false;
                    }
                });
                rvPic.setLayoutManager(new GridLayoutManager(getContext(), 5));
                GridDividerDecoration.Builder builder = GridDividerDecoration.Builder.create();
                builder.dividerColor = R.color.transparent_shadow;
                builder.backgroundColor = R.color.transparent;
                builder.dividerSize = 4;
                rvPic.addItemDecoration(builder.build());
                rvPic.setAdapter(new PhotoAdapter(getContext(), data.getValue()));
                final RadioGroup groupCopy = rgSingle;
                rb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = groupCopy.getChildCount();
                        if (selectedIndex != -1 && selectedIndex < count) {
                            LinearLayout lastRootGroup = (LinearLayout) groupCopy.getChildAt(selectedIndex);
                            if (lastRootGroup != null) {
                                RadioButton checkBox = lastRootGroup.findViewById(R.id.rg_single);
                                checkBox.setChecked(false);
                            }
                        }
                        if (checkBox != null) {
                            if (!checkBox.isChecked()) {
                                checkBox.setChecked(true);
                                selectedIndex = position;
                                tvCancel.setVisibility(VISIBLE);
                            }
                            if (listener != null) {
                                listener.onCategorySelected(0);
                            }
                        }
                    }
                });
                rgSingle.addView(rb);
            }
        } else if (size == 1) {
            findViewById(R.id.vs_check_group).setVisibility(View.VISIBLE);
            final LinearLayout llRoot = findViewById(R.id.ll_check_root);
            final CheckBox cbRoot = findViewById(R.id.cb_check);
            final RecyclerView rvPicture = findViewById(R.id.rv_pic);
            if (llRoot == null || cbRoot == null || rvPicture == null) {
                return;
            }
            rvPicture.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        llRoot.performClick();
                    }
                    return false;
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llRoot.setLayoutParams(layoutParams);
            cbRoot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    if (isChecked) {
                        tvCancel.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onCategorySelected(0);
                        }
                    } else {
                        tvCancel.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onCleared();
                        }
                    }
                }
            });
            final PicValueData data = this.picValues.get(0);
            rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 5));
            GridDividerDecoration.Builder builder = GridDividerDecoration.Builder.create();
            builder.dividerColor = R.color.transparent_shadow;
            builder.backgroundColor = R.color.transparent;
            builder.dividerSize = 4;
            rvPicture.addItemDecoration(builder.build());
            rvPicture.setAdapter(new PhotoAdapter(getContext(), data.getValue()));
            final CheckBox checkBox = cbRoot;
            llRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBox.setChecked(!checkBox.isChecked());

                }
            });
        }
    }
}
