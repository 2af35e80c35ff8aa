/*
 * Turns a per-status count response into an ordered list of filter entries and renders each entry
 * as display text. Each entry pairs a label, a count and a sell-status code. getFormatEntityList
 * builds new entries and reads no fields of its receiver, so any instance can call it, including a
 * blank one from the no-argument constructor. Entries compare equal by sell status alone, so
 * lookups and sets treat two entries with the same status but different counts as the same entry.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.util.spanhelper.RichTextBuilder;
import com.sankuai.meituan.retail.util.spanhelper.SpanStyle;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetCountByTagIdFormatEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String label = "";
    /**
     * -1 is the code the "全部" entry uses. A blank instance starts with that code, an empty label
     * and count 0.
     */
    public int sellStatus = -1;
    public int count;

    static {
        Paladin.record(-6382069788910466308L);
    }

    public GetCountByTagIdFormatEntity() {

    }

    public GetCountByTagIdFormatEntity(String label, int count, int sellStatus) {
        Object[] objArr = {label, new Integer(count), new Integer(sellStatus)};
        ChangeQuickRedirect changeQuickRedirect = GetCountByTagIdFormatEntity.changeQuickRedirect;
        // If the patch hook handles construction, the field assignments below are skipped and the
        // defaults stay.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "554f5cae7c2ca110832d18a56f848f7f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "554f5cae7c2ca110832d18a56f848f7f");
            return;
        }
        this.label = label;
        this.sellStatus = sellStatus;
        this.count = count;
    }

    public List<GetCountByTagIdFormatEntity> getFormatEntityList(GetCountByTagIdRespEntity countByTagIdEntity) {
        Object[] objArr = {countByTagIdEntity};
        ChangeQuickRedirect changeQuickRedirect = GetCountByTagIdFormatEntity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8adb603c34ca5013fcc2b4896ce6d7db", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8adb603c34ca5013fcc2b4896ce6d7db");
        }
        // A null response is replaced by an empty one with all counts at zero. The list then holds
        // only the six unconditional entries, each with count 0.
        if (countByTagIdEntity == null) {
            countByTagIdEntity = new GetCountByTagIdRespEntity();
        }

        List<GetCountByTagIdFormatEntity> formatEntityList = new ArrayList<>();
        // List order is display order. The status codes are: all -1, in sale 0, sold out 3,
        // violation 11, suspended 1, approaching sold out 10, with sales 6, missing info 7, low
        // stock 8 and limited time 9.
        formatEntityList.add(new GetCountByTagIdFormatEntity("全部", countByTagIdEntity.getTotal(), -1));
        formatEntityList.add(new GetCountByTagIdFormatEntity("售卖中", countByTagIdEntity.getInSale(), 0));
        formatEntityList.add(new GetCountByTagIdFormatEntity("已售罄", countByTagIdEntity.getSoldOut(), 3));

        // This entry appears only for a positive count, and the long is narrowed to the entry's
        // int. For example, a count of 5 inserts "违规下架" with count 5 and code 11 between sold out
        // and suspended.
        long violationStopSell = countByTagIdEntity.getViolationStopSell();
        if (violationStopSell > 0) {
            formatEntityList.add(new GetCountByTagIdFormatEntity("违规下架", (int) violationStopSell, 11));
        }

        formatEntityList.add(new GetCountByTagIdFormatEntity("已下架", countByTagIdEntity.getSuspendedSale(), 1));

        // The approaching-sold-out entry needs both the switch from RetailInfoHelper's local
        // preferences and a positive count. With the switch off, a positive count is ignored.
        if (RetailInfoHelper.getLocalSPForPoi().getApproachSoldOutSwitch()) {
            long approachSoldOut = countByTagIdEntity.getApproachSoldOut();
            if (approachSoldOut > 0) {
                formatEntityList.add(new GetCountByTagIdFormatEntity("即将售罄", (int) approachSoldOut, 10));
            }
        }

        formatEntityList.add(new GetCountByTagIdFormatEntity("有销量", countByTagIdEntity.getFluidSale(), 6));

        // The missing-info and low-stock entries appear only for positive counts. The with-sales
        // and limited-time entries are listed even at zero.
        if (countByTagIdEntity.getMissRequired() > 0) {
            formatEntityList.add(new GetCountByTagIdFormatEntity("信息缺失", countByTagIdEntity.getMissRequired(), 7));
        }

        if (countByTagIdEntity.getStockInsufficient() > 0) {
            formatEntityList.add(new GetCountByTagIdFormatEntity("库存不足", countByTagIdEntity.getStockInsufficient(), 8));
        }
        formatEntityList.add(new GetCountByTagIdFormatEntity("限时售卖", countByTagIdEntity.getLimitTime(), 9));

        return formatEntityList;
    }

    /**
     * Builds the label, a space and the count, so label "售卖中" with count 12 gives "售卖中 12".
     */
    public Spanned getLabel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GetCountByTagIdFormatEntity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "232b981138accbd9fc42e295a3f92363", 4611686018427387904L)) {
            return (Spanned) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "232b981138accbd9fc42e295a3f92363");
        }
        // 信息缺失的数量单独着色
        if (sellStatus == 7) {
            return new RichTextBuilder()
                    .append(label)
                    .append(" ")
                    .appendStyled(String.valueOf(count), new SpanStyle().setForegroundColor(TextResources.getColor4(R.color.retail_info_monitor_label_light)))
                    .builder;
        }
        // Every status except 7 gets plain text with no spans.
        return new SpannableStringBuilder(label + " " + count);
    }

    /**
     * Returns the raw label without the count, unlike getLabel.
     */
    public String getLabelOrigin() {
        return label;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public int getCount() {
        return count;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCountByTagIdFormatEntity that = (GetCountByTagIdFormatEntity) o;
        // Only sellStatus is compared, and label and count are ignored. hashCode hashes the same
        // single field, which keeps equals and hashCode consistent.
        return sellStatus == that.sellStatus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sellStatus);
    }
}
