/*
 * Plain data classes for a server response: an effect time, a send-out time string and a list of
 * operations, each with a type, a name, a flag and its own list of sub-operations.
 * ReportBlockMealOperation holds an operation type with a list of sub-operation type codes, set
 * through its constructor. ScreenType and OperationType only hold int codes. Every class carries
 * @Keep, so shrinking does not strip or rename it, and the data classes are Serializable.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;
import java.util.List;

@Keep
public class BlockDinnerInfo extends BaseResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed UIDs let serialized instances be read back while the field layout stays compatible;
     * changing one makes previously serialized objects of that class fail to deserialize.
     */
    public static final long serialVersionUID = -5166196821318278553L;
    public int effectTime;
    public List<BlockMealOperation> operation;
    public String sendoutTime;

    @Keep
    public static class BlockMealOperation extends BaseBean<BlockMealOperation> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = 6533487997009860300L;
        public boolean multipleOption;
        public String operationName;
        public int operationType;
        public List<BlockMealSubOperation> subOperation;

        @Override
        public String toString() {
            // Unless a patch is registered, the plain string below is returned; otherwise the
            // dispatched result is returned instead.
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c8b8399d0ed5d9818b40f584b9b01d1", 4611686018427387904L)) {
                // The nested list prints through each sub-operation's toString, for example
                // BlockMealOperation{operationType=1, operationName='a', multipleOption=false,
                // subOperation=[BlockMealSubOperation{subOperationType=2, subOperationName='b'}]};
                // a null list prints as null.
                return "BlockMealOperation{operationType=" + this.operationType + ", operationName='" + this.operationName + "', multipleOption=" + this.multipleOption + ", subOperation=" + this.subOperation + '}';
            }
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c8b8399d0ed5d9818b40f584b9b01d1");
        }
    }

    @Keep
    public static class BlockMealSubOperation extends BaseBean<BlockMealSubOperation> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = 6306965316492424949L;
        public String subOperationName;
        public int subOperationType;

        @Override
        public String toString() {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c09f483832bd9246186140f7af3b078", 4611686018427387904L)) {
                return "BlockMealSubOperation{subOperationType=" + this.subOperationType + ", subOperationName='" + this.subOperationName + "'}";
            }
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c09f483832bd9246186140f7af3b078");
        }
    }

    @Keep
    public static class ReportBlockMealOperation extends BaseBean<ReportBlockMealOperation> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = -6528995988995992900L;
        public int operationType;
        public List<Integer> subOperationType;

        /**
         * Assigns the caller's list reference directly, so later changes to that list are visible
         * here. When a patch takes the call, this body does not set the fields.
         */
        public ReportBlockMealOperation(int pOperationType, List<Integer> pSubOperationType) {
            if (!PatchProxy.isSupport(new Object[]{new Integer(pOperationType), pSubOperationType}, this, changeQuickRedirect, false, "35a58441d28b2425adcf9d024481e71a", 6917529027641081856L)) {
                this.operationType = pOperationType;
                this.subOperationType = pSubOperationType;
                return;
            }
            PatchProxy.accessDispatch(new Object[]{new Integer(pOperationType), pSubOperationType}, this, changeQuickRedirect, false, "35a58441d28b2425adcf9d024481e71a");
        }

        @Override
        public String toString() {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fe589adaa07b25850e6802f83dbd934", 4611686018427387904L)) {
                // Only operationType appears in the text; the subOperationType list is not
                // printed.
                return "ReportBlockMealOperation{operationType=" + this.operationType + '}';
            }
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fe589adaa07b25850e6802f83dbd934");
        }
    }

    @Keep
    public static class ScreenType {
        /**
         * Codes 1 to 5. REPORT, with value 5, is the scene for which
         * BlockDinnerInfoApi.submitMealOptionReport leaves out expireTime.
         */
        public static final int BIG_AMOUNT = 1;
        public static final int IDENTITY = 4;
        public static final int ORDER_MUCH = 3;
        public static final int REPORT = 5;
        public static final int SKU = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Keep
    public static class OperationType {
        /**
         * Int codes 1 to 4 naming the operations.
         */
        public static final int APPLY_RESET = 4;
        public static final int EXTEND_TIME = 1;
        public static final int MANUAL_ORDER = 3;
        public static final int REDUCE_ORDER = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Override
    public String toString() {
        // operation prints through BlockMealOperation.toString, and a null sendoutTime appears as
        // 'null' inside the quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("BlockDinnerInfo{");
        sb.append("effectTime=").append(this.effectTime);
        sb.append(", sendoutTime='").append(this.sendoutTime).append('\'');
        sb.append(", operation=").append(this.operation);
        sb.append('}');
        return sb.toString();
    }

    static {
        b.a("d8a57fe329ad74ea0dd6d529946be444");
    }
}
