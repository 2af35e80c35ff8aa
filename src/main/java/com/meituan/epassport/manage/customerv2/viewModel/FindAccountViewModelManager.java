/*
 * Keeps the data of the find-account flow in one FindAccountViewModel per FragmentActivity, and
 * gives static setters and getters for its fields. Every accessor first calls getViewModel, which
 * asks ViewModelProviders for the activity-scoped instance. Any fragment or helper holding the
 * same activity therefore reads what another one wrote, and the values outlive configuration
 * changes while that activity lives. A getter called before its matching setter returns whatever
 * the view model holds initially. setAccountViewModel copies a whole model in at once, while each
 * other setter touches a single field.
 */
package com.meituan.epassport.manage.customerv2.viewModel;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 前端 涉及重复 次数较多 目前 存储在viewModel中
 */
public class FindAccountViewModelManager {
    /**
     * Passed to each PatchProxy.isSupport check in this class; that check decides whether a
     * method's own body runs or the call is handed to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-62522424904066843L);
    }

    /**
     * 设置  FindAccountViewModel
     *
     * @param activity ac
     * @param model FindAccountViewModel
     */
    public static void setAccountViewModel(FragmentActivity activity, FindAccountViewModel model) {
        // If PatchProxy.isSupport accepts this call, the arguments go to PatchProxy.accessDispatch
        // and the whole copy below is skipped. The same guard opens setFindCategory,
        // getFindCategory, the legal-person methods and getViewModel.
        if (PatchProxy.isSupport(new Object[]{activity, model}, null, changeQuickRedirect, true, "aad2069e193ec1079d58c1154345d911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, model}, null, changeQuickRedirect, true, "aad2069e193ec1079d58c1154345d911");
            return;
        }
        // Copies ten fields from the given model into the activity's own instance, so the passed
        // model itself is not stored. findCategory, legalPersonName and hideLegalPersonInfo are
        // not copied and keep their earlier values. A null model throws NullPointerException at
        // the first getter call.
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setAccountId(model.getAccountId());
        viewModel.setPassword(model.getPassword());
        viewModel.setCustomerId(model.getCustomerId());
        viewModel.setCustomerName(model.getCustomerName());
        viewModel.setCheckType(model.getCheckType());
        viewModel.setWorkType(model.getWorkType());
        viewModel.setResponseCode(model.getResponseCode());
        viewModel.setRequestCode(model.getRequestCode());
        viewModel.setPhone(model.getPhone());
        viewModel.setLogin(model.getLogin());
    }

    /**
     * 设置accountId 到 viewModel
     *
     * @param accountId Id
     */
    public static void setAccountId(FragmentActivity activity, String accountId) {
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setAccountId(accountId);
    }

    /**
     * 获取accountId
     *
     * @return Id
     */
    public static String getAccountId(FragmentActivity activity) {
        // Reads from the same instance the setters write, so an id set from one screen of the
        // activity is seen here from another.
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getAccountId();
    }

    /**
     * 设置  Login
     *
     * @param Login
     */
    public static void setLogin(FragmentActivity activity, String Login) {

        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setLogin(Login);
    }

    /**
     * 获取 Login
     *
     * @return Login
     */
    public static String getLogin(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getLogin();
    }


    /**
     * 设置类型
     *
     * @param checkType 类型
     */
    public static void setCheckType(FragmentActivity activity, int checkType) {
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setCheckType(checkType);
    }

    /**
     * 获取checkType
     *
     * @return checkType
     */
    public static int getCheckType(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getCheckType();
    }

    /**
     * 设置customerId
     *
     * @param customerId customerId
     */
    public static void setCustomerId(FragmentActivity activity, String customerId) {
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setCustomerId(customerId);
    }

    /**
     * 获取customerId
     *
     * @return customerId
     */
    public static String getCustomerId(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getCustomerId();
    }


    /**
     * 设置customerName
     *
     * @param customerName customerName
     */
    public static void setCustomerName(FragmentActivity activity, String customerName) {
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setCustomerName(customerName);
    }

    /**
     * 获取customerName
     *
     * @return customerName
     */
    public static String getCustomerName(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getCustomerName();
    }

    public static void setPhone(FragmentActivity activity, String phone) {
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setPhone(phone);
    }

    public static String getPhone(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getPhone();
    }

    /**
     * 设置requestCode
     *
     * @param requestCode requestCode
     */
    public static void setRequestCode(FragmentActivity activity, String requestCode) {
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setRequestCode(requestCode);
    }

    /**
     * 获取requestCode
     *
     * @return requestCode
     */
    public static String getRequestCode(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getRequestCode();
    }

    /**
     * 设置responseCode
     *
     * @param responseCode responseCode
     */
    public static void setResponseCode(FragmentActivity activity, String responseCode) {
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setResponseCode(responseCode);
    }

    /**
     * 获取responseCode
     *
     * @return responseCode
     */
    public static String getResponseCode(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getResponseCode();
    }


    /**
     * 获取WorkType
     *
     * @param activity ac
     * @return type
     */

    public static WorkType getWorkType(FragmentActivity activity) {
        // Work type has no single-field setter in this class; here it is written only by
        // setAccountViewModel.
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getWorkType();
    }

    /**
     * 设置password
     *
     * @param activity ac
     * @param password 密码
     */

    public static void setPassword(FragmentActivity activity, String password) {
        // The password stays in memory in the activity-scoped view model for as long as that
        // activity's ViewModel is retained.
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setPassword(password);
    }


    /**
     * get password
     *
     * @param activity ac
     * @return password
     */

    public static String getPassword(FragmentActivity activity) {
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getPassword();
    }

    /**
     * 设置当前 已选择的 找回方式
     */
    public static void setFindCategory(FragmentActivity activity, String label) {
        // Same PatchProxy guard as in setAccountViewModel; when it accepts, the label is not
        // stored in the view model by this body.
        if (PatchProxy.isSupport(new Object[]{activity, label}, null, changeQuickRedirect, true, "3e4a76152968445789796d5f2fd50175", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, label}, null, changeQuickRedirect, true, "3e4a76152968445789796d5f2fd50175");
            return;
        }
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setFindCategory(label);
    }

    /**
     * 获取找回方式
     *
     * @param activity ac
     * @return 找回方式
     */
    public static String getFindCategory(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "fc36e5309885b8eb20283b3eab5ad52d", 4611686018427387904L)) {
            // When the guard accepts, the dispatched result is cast to String and returned in
            // place of the view model's value.
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "fc36e5309885b8eb20283b3eab5ad52d");
        }
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getFindCategory();
    }

    /**
     * 保存 legalPersonName
     *
     * @param activity ac
     * @param legalPersonName 法人姓名
     */
    public static void setLegalPersonName(FragmentActivity activity, String legalPersonName) {
        if (PatchProxy.isSupport(new Object[]{activity, legalPersonName}, null, changeQuickRedirect, true, "66a71f4c65540e037870bb8c97434ad0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, legalPersonName}, null, changeQuickRedirect, true, "66a71f4c65540e037870bb8c97434ad0");
            return;
        }
        // In this class the legal person name can only be written through this setter, because
        // setAccountViewModel does not copy it.
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setLegalPersonName(legalPersonName);
    }

    public static String getLegalPersonName(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "146ba0e1dbe3b8131f1ef230b43e8508", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "146ba0e1dbe3b8131f1ef230b43e8508");
        }
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getLegalPersonName();
    }

    /**
     * 设置是否隐藏legal信息
     *
     * @param activity ac
     * @param hideLegalInfo 隐藏
     */

    public static void setHideLegalPersonInfo(FragmentActivity activity, boolean hideLegalInfo) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to go into the Object array
        // passed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(hideLegalInfo ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "042531c4d86cd3f1df5571934c79dbb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Byte(hideLegalInfo ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "042531c4d86cd3f1df5571934c79dbb0");
            return;
        }
        FindAccountViewModel viewModel = getViewModel(activity);
        viewModel.setHideLegalPersonInfo(hideLegalInfo);
    }

    /**
     * 获取是否隐藏流程 中法人信息
     *
     * @param activity ac
     * @return boolean
     */
    public static boolean getHideLegalPersonInfo(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "cd0863a3e5fd8912d998e81512bc3d11", 4611686018427387904L)) {
            // The dispatched result is cast to Boolean and then unboxed to match the primitive
            // return type.
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "cd0863a3e5fd8912d998e81512bc3d11");
        }
        FindAccountViewModel viewModel = getViewModel(activity);
        return viewModel.getHideLegalPersonInfo();
    }

    /**
     * The shared lookup behind every accessor in this class.
     */
    private static FindAccountViewModel getViewModel(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "d51c1139a0bd76f2f1208dd2e3803a32", 4611686018427387904L)) {
            return (FindAccountViewModel) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "d51c1139a0bd76f2f1208dd2e3803a32");
        }
        // ViewModelProviders.of(activity) scopes the provider to the activity. get creates
        // FindAccountViewModel on the first request and returns that same instance on later ones,
        // which is what lets separate static calls share state.
        return ViewModelProviders.of(activity).get(FindAccountViewModel.class);
    }
}
