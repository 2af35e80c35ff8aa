// Stand-in for com.dianping.widget.view.GAUserInfo (Dianping GA/Judas statistics user info), not the original: only the type, as used by com.soldedor.ad.resource.model.ModuleInfo2.
package com.dianping.widget.view;

public class GAUserInfo {
}
