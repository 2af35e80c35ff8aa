/*
 * Contract for entries in a multi-type list, where each entry reports its view type and whether it
 * spans the full row. The four nested marker entities (loading, head, empty, foot) return the
 * fixed ids 100001, 100002, 100003 and 100009, and each returns true for full span. This lets them
 * sit alongside data entries in one list while keeping their ids apart.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public interface MultipleEntity extends Serializable {
    int getViewType();

    boolean isFullSpan();

    public class EmptyEntity implements MultipleEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isFullSpan() {
            return true;
        }

        public int getViewType() {
            return 100003;
        }
    }

    public class FootEntity implements MultipleEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isFullSpan() {
            return true;
        }

        public int getViewType() {
            return 100009;
        }
    }

    public class HeadEntity implements MultipleEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isFullSpan() {
            return true;
        }

        public int getViewType() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = HeadEntity.changeQuickRedirect;
            // When PatchProxy reports a redirect for this method, its dispatched value is
            // returned; otherwise the fixed id 100002 is returned.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aaae0315adcb6c06f4475dadc197887d", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aaae0315adcb6c06f4475dadc197887d")).intValue();
            }
            return 100002;
        }
    }

    public class LoadingEntity implements MultipleEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isFullSpan() {
            return true;
        }

        public int getViewType() {
            return 100001;
        }
    }
}
