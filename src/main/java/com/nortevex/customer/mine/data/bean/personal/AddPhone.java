package com.nortevex.customer.mine.data.bean.personal;

/**
 * @Description: 新增电话
 */
public class AddPhone {
    // 姓名
    public String name = "";
    // 手机
    public String phone = "";
    // 是否删除
    public int delete = 0;
}
