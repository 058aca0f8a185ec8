package com.calterel.android.baseutils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public class ArrayUtils {

    /**
     * 判断集合对象内是否不包含元素
     *
     * @param object 集合对象
     * @return 是否没有元素
     */
    public static boolean isCollectionEmpty(Object object){
        // Null counts as empty. So does any object that is not a Collection, Map or array; that
        // case is only logged and still returns true.
        boolean isEmpty = true;
        if (object!=null){
            if (object instanceof Collection){
                Collection collection = (Collection) object;
                isEmpty = collection.size()<=0;
            }else if (object instanceof Map) {
                Map map = (Map) object;
                isEmpty = map.size()<=0;
            }else if (object.getClass().isArray()) {
                isEmpty = Array.getLength(object)<=0;
            } else {
                LogUtils.e("传入了非类集框架对象");
            }
        }

        return isEmpty;
    }

    /**
     * 判断传入的参数中是否有null值
     * @param objs 传入的参数
     * @return 如果有一个参数为null则返回true，否则返回false
     */
    public static boolean containNull(Object ... objs){

        boolean isContainNull = false;

        // An empty argument list yields false.
        for (Object obj:objs){
            if (obj==null){
                isContainNull = true;
                break;
            }
        }

        return isContainNull;
    }

    /**
     * 数组是否包含某一项
     *
     * @param objects     待搜索的数组
     * @param compareItem 需要比较的对象
     * @return 是否包含
     */
    public static boolean arrayContain(Object compareItem, Object[] objects) {

        boolean result = false;

        // A null compareItem gives false even when the array holds a null element.
        if (compareItem != null && objects != null && objects.length != 0) {
            for (int i = 0; i < objects.length; i++) {
                if (compareItem.equals(objects[i])) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 更新对象属性(大同小异)
     *
     * @param oldObject    旧对象
     * @param updateObject 更新对象
     * @param <T>          旧对象class type(不允许传入updateObject的父类)
     * @return 如果都不为空则返回合并后的对象，否则返回空
     */
    @SuppressWarnings("unchecked")
    public static <T> T updateObject(T oldObject, T updateObject) {

        //合并后对象
        T mergeObject = null;

        if (updateObject != null && oldObject != null) {

            // If either argument is null the result is null. If the two objects are equal, the old
            // object is returned unchanged.
            mergeObject = oldObject;

            //两个对象是同一个对象不需要合并
            if (!updateObject.equals(oldObject)) {
                Class<?> clazz = oldObject.getClass();
                Class<?> clazz1 = updateObject.getClass();

                //用于对对象属性进行更新
                if (clazz1.isAssignableFrom(clazz)) {//使用对象初始化拥有父类关系的类
                    try {
                        // The result is a fresh instance, not oldObject. Fields that are null in
                        // the update take the old object's values. Static fields are skipped.
                        mergeObject = (T) clazz.newInstance();
                        // Only fields declared on the class itself are copied, not inherited ones.
                        // Primitive fields are never null, so they are always copied.
                        Field[] fields = clazz.getDeclaredFields();//取得所有字段
                        for (Field field : fields) {
                            if (Modifier.isStatic(field.getModifiers())) {
                                continue;
                            }
                            field.setAccessible(true);
                            Object obj = field.get(updateObject);//取出数据
                            if (obj == null) {
                                obj = field.get(oldObject);
                            }
                            if (obj != null) {
                                field.set(mergeObject, obj);//把不为null的数据设置到合并后对象
                            }
                        }
                    } catch (Exception e) {
                        // On any failure the old object is returned.
                        LogUtils.e(e);
                        mergeObject = oldObject;
                    }
                }
            }

        }

        return mergeObject;

    }

}
