/*
 * Driver profile for display: vehicle and contact details, photo URIs, evaluations and feedbacks,
 * rate and count statistics, certifications and DriverResume entries. Statistics are held as
 * strings, so any numeric use must parse them first. Most certification fields are strings,
 * several documented as OK or empty, while commitment_approve, tixi and margin_approve are boxed
 * Booleans that can be null.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.bean.bid.DriverResume;

import java.util.ArrayList;

public class DriverInfo extends BaseBean {
    public String car;
    public String name;
    public String car_num;
    public String car_age_display;
    public String car_display;
    /**
     * did is a String here, while DriverOnduty keeps did as an int.
     */
    public String did;
    public String restrict_week;
    public String mobile;
    /**
     * 头像图片的URI
     */
    public String avatar;
    /**
     * 安卓用头像
     */
    public String avatar_approve;
    /**
     * ios用头像
     */
    public String ios_avatar;
    /**
     * 车头照URI
     */
    public String vehicle_positive_image;
    /**
     * 车侧照URI
     */
    public String vehicle_side_image;
    /**
     * 车内照URI
     */
    public String vehicle_inside_image;
    /**
     * 评价
     */
    public ArrayList<Evaluation> evaluation;
    /**
     * 历史评价平均计算分数
     */
    public String average_score;
    /*与基准年限*/
    public String bid_reason;
    /**
     * Phone numbers as an array, alongside the single mobile field.
     */
    public String[] tels;
    //不驾车天数
    public String nc;
    /**
     * 变更率
     */
    public String evc;
    /**
     * 取消率
     */
    public String cbc;
    /**
     * 差评率
     */
    public String bsc;
    /**
     * 流失天数
     */
    public String nci;
    /**
     * 年龄
     */
    public String age;
    /**
     * 地址
     */
    public String addr;
    /**
     * 在指定仓库流失率
     */
    public String lose_count;
    /**
     * 进场迟到率
     */
    public String late_count;
    /**
     * 与基准加权分析
     */
    public String exp;
    /**
     * 在指定仓库离场率
     */
    public String leave_count;
    /**
     * 在指定仓库离职率（司机自己离职）
     */
    public String resigned_count;
    /**
     * 投诉率
     */
    public String cfp_count;
    /**
     * 检查物料不合格率
     */
    public String cff_count;
    /**
     * 装卸迟缓投诉率
     */
    public String cfc_count;

    /**
     * 近期评价
     */
    public ArrayList<Feedback> feedbacks;

    /**
     * 司机身份认证状态（道路运输从业资格证、商业保险卡）：
     */
    //道路运输从业资格证
    public String road_transport_approve;
    //商业保险卡
    public String commercial_insurance_approve;
    public String road_transport_certificate_approve;
    /**
     * 身份证认证(OK或者空)
     */
    public String citizen_id_approve;
    /**
     * 体检合格证明(OK或者空)
     */
    public String health_certificate_approve;
    /**
     * 无犯罪证明(OK或者空)
     */
    public String pass_certificate_approve;
    /**
     * 驾驶证(OK或者空)
     */
    public String driver_licence_approve;
    /**
     * 车辆证认证（道路运输证）：
     */
    //行驶证
    public String vehicle_image_approve;
    public String vehicle_licence_approve;
    /**
     * 按进场时间的签到等级，为绿黄橙，默认为空。进场等级：当前事件进场司机的进场时间与任务要求进场时间的差距
     */
    public String check_in_level;

    /**
     * 车辆认证 道路运输证完整版
     */
    public String vehicle_group_approve;

    /**
     * 司机认证 身份证完整版认证
     */
    public String citizen_group_approve;

    /**
     * 强风险认证
     */
    public String strong_risk_approve;

    /**
     * 司机认证 身份证号
     */
    public String citizen_id;

    /**
     * 理赔承诺认证
     */
    public Boolean commitment_approve;
    /**
     * 是否是体系内认证
     */
    public Boolean tixi;
    /**
     *  保证金承诺
     */
    public Boolean margin_approve;

    /**
     * Resume entries typed from the bid package; like every reference field here, null when
     * absent.
     */
    public DriverResume[] resumes;
}
