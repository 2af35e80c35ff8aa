/*
 * Gives static access to one CustomerViewModel per FragmentActivity, so every fragment of that
 * activity reads and writes the same customer data: account id, login, password, customer id and
 * name, check type, work type, request and response codes, and phone. Every accessor gets the
 * model through getViewModel, which asks ViewModelProviders for the activity-scoped instance. The
 * instance is created on first use and the same object is returned after that, including across
 * configuration changes, until the activity finishes. setAccountViewModel loads a model built
 * elsewhere into that shared instance in one call. The class keeps no state of its own apart from
 * the patch hook.
 */
package com.meituan.epassport.manage.customer.viewModel;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomerViewModelManager {
    /**
     * Patch hook for the PatchProxy checks; because every method here is static, each check passes
     * null as the target and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8946752933494357718L);
    }

    /**
     * Copies ten fields one at a time from customerViewModel into the activity's shared model,
     * overwriting the values already there; customerViewModel must not be null. Each value goes
     * through that model's getter and the shared model's setter, so the copy does only what those
     * accessors do. A field added to CustomerViewModel is carried over only if a matching line is
     * added here.
     */
    public static void setAccountViewModel(FragmentActivity activity, CustomerViewModel customerViewModel) {
        if (PatchProxy.isSupport(new Object[]{activity, customerViewModel}, null, changeQuickRedirect, true, "b991b61f1a851c92c1bf4cba2bae850a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, customerViewModel}, null, changeQuickRedirect, true, "b991b61f1a851c92c1bf4cba2bae850a");
        } else {
            // The shared instance is fetched first so the copied values land in the
            // activity-scoped model that the other accessors read.
            CustomerViewModel viewModel = getViewModel(activity);
            viewModel.setAccountId(customerViewModel.getAccountId());
            viewModel.setPassword(customerViewModel.getPassword());
            viewModel.setCustomerId(customerViewModel.getCustomerId());
            viewModel.setCustomerName(customerViewModel.getCustomerName());
            viewModel.setCheckType(customerViewModel.getCheckType());
            viewModel.setWorkType(customerViewModel.getWorkType());
            viewModel.setResponseCode(customerViewModel.getResponseCode());
            viewModel.setRequestCode(customerViewModel.getRequestCode());
            viewModel.setPhone(customerViewModel.getPhone());
            viewModel.setLogin(customerViewModel.getLogin());
        }
    }

    /**
     * Writes to the shared model, so a later getAccountId for the same activity returns this
     * value, whichever fragment calls it.
     */
    public static void setAccountId(FragmentActivity activity, String accountId) {
        if (PatchProxy.isSupport(new Object[]{activity, accountId}, null, changeQuickRedirect, true, "fb91718eb49c3d89628f64be6365cb97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, accountId}, null, changeQuickRedirect, true, "fb91718eb49c3d89628f64be6365cb97");
        } else {
            getViewModel(activity).setAccountId(accountId);
        }
    }

    public static String getAccountId(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "1722e5be3e5564368027f3a40bdc204c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "1722e5be3e5564368027f3a40bdc204c");
        }
        // Returns what the shared model holds; until setAccountId or setAccountViewModel has run
        // for this activity, that is the model's initial value.
        return getViewModel(activity).getAccountId();
    }

    /**
     * Stores the login string on the shared model; setAccountViewModel also overwrites it.
     */
    public static void setLogin(FragmentActivity activity, String login) {
        if (PatchProxy.isSupport(new Object[]{activity, login}, null, changeQuickRedirect, true, "6a2043bce66430296cfc962751e23e08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, login}, null, changeQuickRedirect, true, "6a2043bce66430296cfc962751e23e08");
        } else {
            getViewModel(activity).setLogin(login);
        }
    }

    /**
     * Reads back the login last stored for this activity by setLogin or setAccountViewModel.
     */
    public static String getLogin(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "89cd29c00cbbb2056cb561403de938e9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "89cd29c00cbbb2056cb561403de938e9");
        }
        return getViewModel(activity).getLogin();
    }

    /**
     * checkType is boxed into an Integer only for the patch argument array; the normal path passes
     * the primitive int on as it is.
     */
    public static void setCheckType(FragmentActivity activity, int checkType) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(checkType)}, null, changeQuickRedirect, true, "83069f7158e843d320b3c20925446215", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(checkType)}, null, changeQuickRedirect, true, "83069f7158e843d320b3c20925446215");
        } else {
            getViewModel(activity).setCheckType(checkType);
        }
    }

    public static int getCheckType(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "06adfb38f39f572c943cde55039fdec0", 4611686018427387904L)) {
            // A patched implementation returns an Object, so its result is cast to Integer and
            // unboxed to match the int return type.
            return ((Integer) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "06adfb38f39f572c943cde55039fdec0")).intValue();
        }
        return getViewModel(activity).getCheckType();
    }

    public static void setCustomerId(FragmentActivity activity, String customerId) {
        if (PatchProxy.isSupport(new Object[]{activity, customerId}, null, changeQuickRedirect, true, "ca44507ecee66cf4ce526441244c35cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, customerId}, null, changeQuickRedirect, true, "ca44507ecee66cf4ce526441244c35cd");
        } else {
            // The customer id and customer name are stored separately, so setting one leaves the
            // other unchanged.
            getViewModel(activity).setCustomerId(customerId);
        }
    }

    public static String getCustomerId(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "c83795d0ae54373fb25dc9c83da53535", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "c83795d0ae54373fb25dc9c83da53535");
        }
        // Returns the customer id stored last for this activity, by either setCustomerId or
        // setAccountViewModel.
        return getViewModel(activity).getCustomerId();
    }

    public static void setCustomerName(FragmentActivity activity, String customerName) {
        if (PatchProxy.isSupport(new Object[]{activity, customerName}, null, changeQuickRedirect, true, "da9c37dd9540bc94ae162f7ea42b0ebb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, customerName}, null, changeQuickRedirect, true, "da9c37dd9540bc94ae162f7ea42b0ebb");
        } else {
            getViewModel(activity).setCustomerName(customerName);
        }
    }

    public static String getCustomerName(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "56daa5ecc059cee88762946d920fac99", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "56daa5ecc059cee88762946d920fac99");
        }
        // Returns the customer name stored last for this activity, by either setCustomerName or
        // setAccountViewModel.
        return getViewModel(activity).getCustomerName();
    }

    public static void setPhone(FragmentActivity activity, String phone) {
        // The phone pair calls the shared model directly, without a PatchProxy check, so a patch
        // cannot redirect these two methods.
        getViewModel(activity).setPhone(phone);
    }

    public static String getPhone(FragmentActivity activity) {
        return getViewModel(activity).getPhone();
    }

    public static void setRequestCode(FragmentActivity activity, String requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, requestCode}, null, changeQuickRedirect, true, "80656600ec195f8ab6fcb071c0cb5100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, requestCode}, null, changeQuickRedirect, true, "80656600ec195f8ab6fcb071c0cb5100");
        } else {
            // The request and response codes are kept as strings on the shared model, so any
            // fragment of the activity can store one and read it back later.
            getViewModel(activity).setRequestCode(requestCode);
        }
    }

    public static String getRequestCode(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "95761d42ce66a7362c1b51c98f11fbae", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "95761d42ce66a7362c1b51c98f11fbae");
        }
        return getViewModel(activity).getRequestCode();
    }

    public static void setResponseCode(FragmentActivity activity, String responseCode) {
        if (PatchProxy.isSupport(new Object[]{activity, responseCode}, null, changeQuickRedirect, true, "10d94258c657af016510924d992b787f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, responseCode}, null, changeQuickRedirect, true, "10d94258c657af016510924d992b787f");
        } else {
            getViewModel(activity).setResponseCode(responseCode);
        }
    }

    public static String getResponseCode(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "943a919c1fd008ae4d7ae59bd40c683b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "943a919c1fd008ae4d7ae59bd40c683b");
        }
        // Returns the response code stored last for this activity, by either setResponseCode or
        // setAccountViewModel.
        return getViewModel(activity).getResponseCode();
    }

    public static WorkType getWorkType(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "ccd612a3b249d849fe6215f8bec7cf6a", 4611686018427387904L)) {
            return (WorkType) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "ccd612a3b249d849fe6215f8bec7cf6a");
        }
        // Within this class the work type is written only by setAccountViewModel; this method
        // reads it back from the shared model.
        return getViewModel(activity).getWorkType();
    }

    public static void setPassword(FragmentActivity activity, String password) {
        if (PatchProxy.isSupport(new Object[]{activity, password}, null, changeQuickRedirect, true, "9bcf4775e8e79786f7d8da5c5443774b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, password}, null, changeQuickRedirect, true, "9bcf4775e8e79786f7d8da5c5443774b");
        } else {
            // The password stays in memory in the activity-scoped model for as long as that model
            // lives, which is until the activity finishes.
            getViewModel(activity).setPassword(password);
        }
    }

    public static String getPassword(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "4aea76d07c4b55c2abb31aa4a10392df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "4aea76d07c4b55c2abb31aa4a10392df");
        }
        // Returns the password stored last for this activity, by either setPassword or
        // setAccountViewModel.
        return getViewModel(activity).getPassword();
    }

    private static CustomerViewModel getViewModel(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "1bd3df3ae7d39996d3617606645bde15", 4611686018427387904L)) {
            return (CustomerViewModel) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "1bd3df3ae7d39996d3617606645bde15");
        }
        // ViewModelProviders.of(activity) uses the activity's ViewModelStore, and
        // get(CustomerViewModel.class) returns the stored instance or creates one with the default
        // factory on the first call, so every accessor for the same activity works on one object.
        // Calling it before the activity is attached to its Application throws
        // IllegalStateException.
        return ViewModelProviders.of(activity).get(CustomerViewModel.class);
    }
}
