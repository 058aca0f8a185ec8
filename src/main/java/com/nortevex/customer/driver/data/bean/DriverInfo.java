/*
 * Carries a driver's profile as sent by the server. It covers identity and contact, vehicle, the
 * approval state of each certificate and photo, record counters, evaluation and feedback lists,
 * and work history. It has no logic. Most counters and states are kept as server text, so callers
 * convert them before using them as numbers.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

public class DriverInfo extends BaseBean {

    private static final long serialVersionUID = 8305452819386235699L;

    public String did;// 司机id
    public String car;// 车型
    public String bsc;// 基本服务次数
    public ArrayList<Evaluation> evaluation;
    public ArrayList<Feedback> feedbacks;
    public String tels[];
    public String avatar;// 头像
    public String mobile;
    public String addr;
    public String age;// 年龄
    public String evc;// 评价总数
    public String average_score; // 综合评分
    /**
     * These Boolean flags are nullable, so absent and false differ; the other approvals are status
     * strings.
     */
    public Boolean commitment_approve;// 是否签署承诺书
    public Boolean margin_approve;// 是否交纳保证金
    public String pass_certificate_approve; // 通行证状态
    public String health_certificate_approve;// 健康证状态
    public String strong_risk_approve;// 强制险状态
    public String commercial_insurance_approve;// 商业险状态
    public String road_transport_certificate_approve;// 道路运输
    public String driver_licence_approve;// 驾驶证状态
    public String vehicle_licence_approve;// 行驶证状态
    public String road_transport_approve; // 道路运输证状态
    public String citizen_group_approve;// 身份证合影状态
    public String vehicle_group_approve;// 车辆合影状态
    public String avatar_approve;// 头像状态
    public String citizen_id_approve;// 身份证状态
    public Integer car_id;
    public String exp;// 从业年限
    public String[] yn_exp_trcs_tags;// 货运经验标签
    public String bid_reason;
    /**
     * A primitive, so it reads 0 when the server omits it, unlike the nullable wrapper fields.
     */
    public int driver_level;// 司机等级
    public String lose_count;// 失误次数
    public String late_count;//迟到次数
    public String leave_count;//请假次数
    public String resigned_count;//辞职次数
    public String cfp_count;// 投诉
    public String cff_count ;// 投诉判定不成立
    public String cfc_count;// 投诉被召回
    public Boolean tixi;// 是否油改气司机
    public String cbc;// 提成次数
    public String vehicle_image_approve;// 车辆照片状态
    public String vehicle_inside_image;// 车内照片
    public String ios_avatar;
    public String name;
    public String citizen_id;
    public String nci;// 网络接车
    public String car_num;// 车牌号
    public String nc;//权重【代表权重如果为1则为后台权重用户，反之不得参与派单】
    public String vehicle_positive_image;
    public String vehicle_side_image;
    public String car_display;// 车型详细显示
    public String car_age_display;// 车龄详细显示
    public String restrict_week;// 限制尾号
    /**
     * Each entry is one DriverResume period.
     */
    public DriverResume[] resumes;    // 履历
}
