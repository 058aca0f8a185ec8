/*
 * Builds option lists for pickers and menus: fixed receipt-return and express-fee-payer choices,
 * mine-menu items filtered by permission, and reason lists paired from resource arrays.
 * updateObject is a reflection helper that merges two objects of the same class into a new
 * instance.
 */
package com.nortevex.customer.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.driver.data.bean.ReasonPost;
import com.nortevex.customer.mine.data.bean.MineItemBean;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataPrepareUtil {

    // 回收单据类型
    public static List<ConfigNumberCommmonBean> getReceiptTypeList() {
        // Each entry pairs a numeric value with display text; values run 10, 20, 30, 40 and type
        // is 0 throughout.
        List<ConfigNumberCommmonBean> data = new ArrayList<ConfigNumberCommmonBean>();
        ConfigNumberCommmonBean s = new ConfigNumberCommmonBean();
        s.value = 10;
        s.desc = "返仓交回";
        s.type = 0;
        data.add(s);

        s = new ConfigNumberCommmonBean();
        s.value = 20;
        s.desc = "下次配送交回";
        s.type = 0;
        data.add(s);

        s = new ConfigNumberCommmonBean();
        s.value = 30;
        s.desc = "快递";
        s.type = 0;
        data.add(s);

        s = new ConfigNumberCommmonBean();
        s.value = 40;
        s.desc = "拍照发送电子版";
        s.type = 0;
        data.add(s);

        return data;
    }

    // 回收单据类型
    public static List<ConfigNumberCommmonBean> getAllReceiptTypeList() {
        // getReceiptTypeList returns a fresh list, so appending the value-50 option here does not
        // change other callers' lists.
        List<ConfigNumberCommmonBean> data = getReceiptTypeList();
        ConfigNumberCommmonBean s = new ConfigNumberCommmonBean();
        s.value = 50;
        s.desc = "交给平台工作人员";
        s.type = 0;
        data.add(s);

        return data;
    }

    // 快递费用承担方
    public static List<ConfigNumberCommmonBean> getExpressFeePayerList() {
        // Same value and type scheme as the receipt lists, with values 10 and 20.
        List<ConfigNumberCommmonBean> data = new ArrayList<>();
        ConfigNumberCommmonBean s = new ConfigNumberCommmonBean();
        s.value = 10;
        s.desc = "司机承担";
        s.type = 0;
        data.add(s);

        s = new ConfigNumberCommmonBean();
        s.value = 20;
        s.desc = "客户承担（发件时选到付）";
        s.type = 0;
        data.add(s);

        return data;
    }

    public static List<MineItemBean> getMineMenuList(Context context, boolean isHideDriverWelfare) {
        Resources res = context.getResources();
        // Names and icons are matched by index, so both arrays must list the menu in the same
        // order.
        final String[] names = res.getStringArray(R.array.mine_menu_names);
        int size = names.length;

        List<MineItemBean> data = new ArrayList<MineItemBean>(names.length);
        TypedArray icons = res.obtainTypedArray(R.array.mine_menu_icons);

        // Items are identified by comparing their display text with string resources; a gated item
        // is dropped when its permission check fails, and ungated items always stay.
        for (int i = 0; i < size; ++i) {
            /* 根据权限控制仓库管理页面 */
            if (res.getString(R.string.warehouse2).equals(names[i])
                    && !PermissionManager.checkPermission("仓管理")) {
                continue;
            }
            /* 根据权限控制出车记录管理页面 */
            if (res.getString(R.string.car_record_mine)
                    .equals(names[i])
                    && !PermissionManager.checkPermission("账务中心出车记录管理")) {
                continue;
            }
            if (res.getString(R.string.finance_center).equals(names[i])
                    && !PermissionManager.checkPermission("账务中心我的账户管理")) {
                continue;
            }
            // Driver welfare is dropped when the caller asks to hide it, even if permission is
            // granted.
            if (res.getString(R.string.driver_welfare).equals(names[i])
                    && (isHideDriverWelfare || !PermissionManager
                    .checkPermission("账务中心司机福利管理"))) {
                continue;
            }
            if (res.getString(R.string.operation_data).equals(names[i])
                    && !PermissionManager
                    .checkPermission("运营数据")){
                continue;
            }
            // A missing icon resource gives 0, and the second argument is always 0 here.
            data.add(new MineItemBean(icons.getResourceId(i, 0), 0, names[i]));
        }

        // Recycling returns the TypedArray for reuse; icons must not be read afterwards.
        icons.recycle();

        return data;
    }

    public static List<ReasonPost> getReasonDatasForTermination(Context context) {
        List<ReasonPost> data = new ArrayList<ReasonPost>();

        Resources res = context.getResources();
        final int[] codes = res.getIntArray(R.array.terminate_reason_values);
        final String[] names = res.getStringArray(R.array.terminate_reason_names);
        // Pairs codes and names by index; extras in the longer array are ignored, e.g. 5 codes and
        // 4 names give 4 reasons.
        int size = Math.min(names.length, codes.length);
        for (int i = 0; i < size; ++i) {
            ReasonPost rpb = new ReasonPost();
            rpb.code = codes[i];
            rpb.reason = names[i];
            data.add(rpb);
        }

        return data;
    }

    public static List<ReasonPost> getReasonDatasForFired(Context context) {
        List<ReasonPost> data = new ArrayList<ReasonPost>();

        Resources res = context.getResources();
        final int[] codes = res.getIntArray(R.array.fire_reason_values);
        final String[] names = res.getStringArray(R.array.fire_reason_names);
        // Same pairing as getReasonDatasForTermination, from the fire-reason arrays.
        int size = Math.min(names.length, codes.length);
        for (int i = 0; i < size; ++i) {
            ReasonPost rpb = new ReasonPost();
            rpb.code = codes[i];
            rpb.reason = names[i];
            data.add(rpb);
        }

        return data;
    }

    // parent为被更新的对象，child为新对象
    @SuppressWarnings("unchecked")
    public static Object updateObject(Object parent, Object child) {

        // Null when either argument is null; parent itself when the two are equal; parent
        // unchanged when child is not an instance of parent's class.
        if (parent == null || child == null) {
            return null;
        }

        if (child.equals(parent)) {
            return parent;
        }

        Class<? extends Object> parentClass = parent.getClass();
        // Continues only when child's class is parent's class or a subclass of it.
        if (!parentClass.isInstance(child)) {
            return parent;
        }

        // If newInstance fails, parent is returned; if a field access fails later, a partly filled
        // new instance is returned.
        Object obj = parent;
        try {
            // The result is a fresh no-arg instance of parent's class rather than parent itself;
            // fields that are null in child take parent's values. Only fields declared directly
            // on that class are copied.
            obj = parentClass.newInstance();
            Field[] fields = parentClass.getDeclaredFields();
            for (Field field : fields) {
                // Static fields are skipped so class-wide values are not overwritten.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object o = field.get(child);
                // Primitive fields read as boxed values and are never null, so child's value
                // always wins for them, e.g. an int 0 in child replaces parent's 5.
                if (o != null) {
                    field.set(obj, o);
                } else {
                    field.set(obj, field.get(parent));
                }
            }
        } catch (InstantiationException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        } catch (IllegalAccessException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }

        return obj;
    }
}
