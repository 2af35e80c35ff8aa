/*
 * Shows a list of rights as RecyclerView rows. The constructor copies the given list, and each row
 * is inflated from item_im_right_show. onBindViewHolder fills each row from the IMRightBean at its
 * position: the name, a status badge, an optional description and a circular logo. A tap on the
 * row root reports the right's name to the listener field if one is set, and hideDesc decides for
 * all rows whether the description is shown.
 */
package com.sankuai.wme.im.right.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.im.right.bean.IMRightDetailResponse;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.List;

public final class IMRightShowAdapter extends RecyclerView.Adapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Read when the row is tapped, not when it is bound, so a listener set after binding still takes
   * effect; while it is null, taps do nothing.
   */
  public OnItemClickListener listener;
  public List<IMRightDetailResponse.IMRightBean> rights;
  /**
   * False after construction; when true, every row bound from then on hides its description.
   */
  public boolean hideDesc;
  public Context context;

  static {
    Paladin.record(-6327355643152020846L);
  }

  public interface OnItemClickListener {
    /**
     * 点击监听
     * @param rightName 权益名称
     */
    void onItemClick(String rightName);
  }

  private void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  private void setHideDesc(boolean b) {
    this.hideDesc = b;
  }

  public IMRightShowAdapter(Context context, List<IMRightDetailResponse.IMRightBean> rights) {
    Object[] objArr = {context, rights};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd50f06c82fd431cca02c01355bcaa4c", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd50f06c82fd431cca02c01355bcaa4c");
      return;
    }
    // Copying into a new ArrayList means later changes to the caller's list do not reach the
    // adapter; a null list makes addAll throw a NullPointerException.
    this.rights = new ArrayList<>();
    this.hideDesc = false;
    this.rights.addAll(rights);
    this.context = context;
  }

  /**
   * 获取item数量
   * @return 返回数量
   */
  @Override
  public final int getItemCount() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dc33d3101ec162bd4f48dc07299e800", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dc33d3101ec162bd4f48dc07299e800");
    }
    // Counts the internal copy with null entries included, since onBindViewHolder skips those
    // entries without removing them.
    return this.rights.size();
  }

  /**
   * 持有view
   * @param parent 父容器
   * @param viewType i，暂时无用
   * @return 返回holder
   */
  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Object[] objArr = {parent, Integer.valueOf(viewType)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eff3cc9609977f3ce86651c82478529c", 4611686018427387904L)) {
      return (IMRightShowHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eff3cc9609977f3ce86651c82478529c");
    }
    // viewType is ignored, so every row uses the same layout. The view is inflated without
    // attaching it because RecyclerView adds it to the parent itself.
    return new IMRightShowHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_im_right_show), parent, false));
  }

  /**
   * 绑定元素
   * @param holder 持有一个view
   * @param position 位置
   */
  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Object[] objArr = {holder, Integer.valueOf(position)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d83246c863703f608a262c0784bfc049", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d83246c863703f608a262c0784bfc049");
      return;
    }
    final IMRightDetailResponse.IMRightBean rightData = rights.get(position);
    // A null entry is skipped, and the holder's views are left as they were.
    if (rightData != null) {
      IMRightShowHolder rightShowHolder = (IMRightShowHolder) holder;
      rightShowHolder.mRightName.setText(rightData.name);
      rightShowHolder.mRightStatus.setText(rightData.rightStatusDesc);
      // Only rightStatus 1 gets the dark name color #36394D and the yellow badge. Any other value,
      // for example 0 or 2, gets #91949E and the black badge.
      if (rightData.rightStatus == 1) {
        rightShowHolder.mRightName.setTextColor(Color.parseColor("#36394D"));
        rightShowHolder.mRightStatus.setBackgroundResource(Paladin.trace(R.drawable.im_bd_yellow_gradient_bg));
      } else {
        rightShowHolder.mRightName.setTextColor(Color.parseColor("#91949E"));
        rightShowHolder.mRightStatus.setBackgroundResource(Paladin.trace(R.drawable.im_bd_black_gradient_bg));
      }
      // Both branches set the visibility because a recycled holder keeps whatever state an earlier
      // row gave it.
      if (hideDesc) {
        rightShowHolder.mRightDesc.setVisibility(View.GONE);
      } else {
        rightShowHolder.mRightDesc.setVisibility(View.VISIBLE);
        rightShowHolder.mRightDesc.setText(rightData.desc);
      }
      ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
      builder.context = context;
      // url returns the builder that is configured further, so circle is set on that builder
      // before into loads the logo into the row's image view.
      ImageConfig.Builder urlBuilder = builder.url(rightData.logo);
      urlBuilder.circle = true;
      urlBuilder.into(rightShowHolder.mRightLogo);
      // A new listener is set on every bind, so a recycled row reports the name of the item it now
      // shows; the callback gets the name, not the position.
      rightShowHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
          if (listener != null) {
            listener.onItemClick(rightData.name);
          }
        }
      });
    }
  }

  /**
   * Its five view fields are filled by IMRightShowAdapter$IMRightShowHolder_ViewBinding, which
   * ButterKnife.bind finds for this class.
   */
  public static class IMRightShowHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_right_logo)
    public ImageView mRightLogo;
    @BindView(R.id.iv_right_name)
    public TextView mRightName;
    @BindView(R.id.iv_right_desc)
    public TextView mRightDesc;
    @BindView(R.id.iv_right_status)
    public TextView mRightStatus;
    @BindView(R.id.ll_root_view)
    public LinearLayout mLlRoot;

    /**
     * 构造方法
     * @param view 视图
     */
    public IMRightShowHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
