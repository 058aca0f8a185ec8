/*
 * Answers permission checks from a cached map of permission name to an enabled flag. The map is
 * built from the customer object stored in preferences. It is loaded lazily on the first check and
 * rebuilt when notifyCustomerInfoUpdated is called. Until a reload happens, later changes to the
 * stored customer, including the logout wipe, are not reflected.
 */
package com.nortevex.customer.base.manager;

import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.data.bean.Features;
import com.nortevex.customer.base.data.bean.Permission;
import com.nortevex.customer.base.utils.PreferenceUtil;

import java.util.HashMap;

public class PermissionManager {

    // 线路任务发布与管理
    public static final String PERMISSION_TASK_RELEASE = "线路任务发布与管理";

    // 线路任务司机管理
    public static final String PERMISSION_TASK_DRIVER = "线路任务司机管理";

    // 运力管理
    public static final String PERMISSION_TRANS = "运力管理";

    // 仓管理
    public static final String PERMISSION_WAREHOUSE = "仓管理";

    // 运营数据
    public static final String PERMISSION_OPERATION_DATA = "运营数据";

    // 账务中心我的账户权限
    public static final String PERMISSION_FINANCE_MINE_ACCOUNT = "账务中心我的账户管理";

    // 账务中心出车记录权限
    public static final String PERMISSION_FINANCE_CAR_RECORDING = "账务中心出车记录管理";

    // 账务中心司机福利权限
    public static final String PERMISSION_FINANCE_DRIVER_WELFARE = "账务中心司机福利管理";

    /**
     * Marked volatile so that a map published by a reload on one thread is seen by checks on other
     * threads. It stays null until the first check or notification.
     */
    private static volatile HashMap<String, Boolean> sPermissions = null;

    public static void notifyCustomerInfoUpdated() {
        loadPermissions();
    }

    public static boolean checkPermission(String type) {
        ensurePermissions();
        if (sPermissions.containsKey(type)) {
            // Unboxing cannot hit null here, because every stored value comes from a primitive
            // boolean. Names that are not in the map fall through to false.
            return sPermissions.get(type);
        } else {
            return false;
        }
    }

    private static void ensurePermissions() {
        // If two threads find null at once, each builds its own complete map and the later
        // assignment wins.
        if (sPermissions == null) {
            loadPermissions();
        }
    }

    private static void loadPermissions() {
        // The map is filled before it is published, so a check on another thread never sees it
        // half-filled. With no stored customer it stays empty and every check returns false until
        // the next reload.
        HashMap<String, Boolean> loaded = new HashMap<String, Boolean>();
        // This is the same key that ActivityManagerY.clearUserData sets to null on logout.
        CustomerInfo customer = (CustomerInfo) PreferenceUtil.getObject("customer");
        if (customer == null || customer.customer == null) {
            sPermissions = loaded;
            return;
        }
        Features features = customer.customer.getFeatures();
        if (features != null) {
            Permission[] permissions = features.getPermissions();
            if (permissions != null) {
                for (Permission permission : permissions) {
                    // Stores the enabled state, the inverse of the disabled flag. For example,
                    // [运力管理 with disabled=false] maps to 运力管理 → true. A repeated name takes the
                    // value of its last entry.
                    loaded.put(permission.getName(), !permission.isDisabled());
                }
            }
        }
        sPermissions = loaded;
    }
}
