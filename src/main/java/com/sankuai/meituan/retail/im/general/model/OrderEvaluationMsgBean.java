/*
 * Models the payload of a general IM message about an order evaluation. It holds a comment id,
 * integer distribute, pack and service grades, text details, a list of picture strings and order
 * detail text.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class OrderEvaluationMsgBean extends GeneralMsgTypeModel<OrderEvaluationMsgBean.Data> {

    static {
        Paladin.record(-5851869720450771082L);
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public long commentId;
        public int distributeGrade;
        public String distributeDetail;
        public int packGrade;
        public int serviceGrade;
        public String commentDetail;
        public List<String> commentPic;
        public String orderDetail;
    }
}
