/*
 * Configuration payload parsed from JSON: car types, bid managers, cities, warehouses, customer
 * setting and profile, and insurance and cargo type config. Public snake_case fields bind by name,
 * while private camelCase fields carry @JSONField names and are reached through getters and
 * setters. canCreateTask combines the profile's contract flag with the create_task_type codes in
 * CustomerSetting to decide whether the customer may create tasks at all, or tasks of one type.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CodeDescPair;
import com.nortevex.customer.base.data.bean.IdNamePair;
import com.nortevex.customer.base.data.bean.Warehouse;

import java.util.List;

/**
 * 配置文件 封装
 */
public class ConfigInfo extends BaseBean {

    private static final long serialVersionUID = -1119101058666356821L;

    // 发单车型
    public CarBean[] cars;

    public BidManagerBean[] bid_mgrs;

    // 货源城市 数据
    public TaskCityBean[] citys;

    // 省份
    public List<Province> cities_by_province;

    // 常用的仓库地址
    public Warehouse[] warehouses;

    /**
     * The annotation maps the snake_case JSON key onto this camelCase field; the other private
     * fields below follow the same pattern.
     */
    @JSONField(name = "car_type_first_groups")
    private List<IdNamePair> carTypeFirstGroups;

    @JSONField(name = "customer_setting")
    private CustomerSetting customerSetting;

    @JSONField(name = "customer_profile")
    private CustomerProfile customerProfile;

    @JSONField(name = "recent_selected_car_types")
    private int[] recentSelectCars;

    @JSONField(name = "insurance_config")
    private List<ValueInsurance> insuranceConfig;

    @JSONField(name = "insurance_version")
    private int insuranceVersion;

    @JSONField(name = "cargo_type_config")
    private CargoTypeConfigBean cargoTypeConfig;

    public OtherConfigBean other_config;

    public TemperatureConfigBean temperature_config;

    public int is_open_httpdns;

    /**
     * Getters hand out the stored array or list itself, so a caller that modifies it changes this
     * config.
     */
    public Warehouse[] getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(Warehouse[] warehouses) {
        this.warehouses = warehouses;
    }

    public CarBean[] getCars() {
        return cars;
    }

    public void setCars(CarBean[] cars) {
        this.cars = cars;
    }

    public List<IdNamePair> getCarTypeFirstGroups() {
        return carTypeFirstGroups;
    }

    public void setCarTypeFirstGroups(List<IdNamePair> carTypeFirstGroups) {
        this.carTypeFirstGroups = carTypeFirstGroups;
    }

    public CustomerSetting getCustomerSetting() {
        return customerSetting;
    }

    public void setCustomerSetting(CustomerSetting customerSetting) {
        this.customerSetting = customerSetting;
    }

    public CustomerProfile getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(CustomerProfile customerProfile) {
        this.customerProfile = customerProfile;
    }

    public int[] getRecentSelectCars() {
        return recentSelectCars;
    }

    public void setRecentSelectCars(int[] recentSelectCars) {
        this.recentSelectCars = recentSelectCars;
    }

    public List<ValueInsurance> getInsuranceConfig() {
        return insuranceConfig;
    }

    public void setInsuranceConfig(List<ValueInsurance> insuranceConfig) {
        this.insuranceConfig = insuranceConfig;
    }

    public int getInsuranceVersion() {
        return insuranceVersion;
    }

    public void setInsuranceVersion(int insuranceVersion) {
        this.insuranceVersion = insuranceVersion;
    }

    public CargoTypeConfigBean getCargoTypeConfig() {
        return cargoTypeConfig;
    }

    public void setCargoTypeConfig(CargoTypeConfigBean cargoTypeConfig) {
        this.cargoTypeConfig = cargoTypeConfig;
    }

    /**
     * True when the profile's isOpenContract flag equals 1; otherwise true when any of codes 4, 8,
     * 1 or 2 appears in create_task_type. With a null profile and a null setting the result is
     * false. Each canCreateTask(int) call scans the list again.
     */
    public boolean canCreateTask() {

        // 开通合同用户, 或有任一发单类型权限时可以发单
        return (customerProfile != null && customerProfile.isOpenContract())
                || canCreateTask(4) || canCreateTask(8)
                || canCreateTask(1) || canCreateTask(2);
    }

    /**
     * 当前发单类型是否有发单的权限
     */
    public boolean canCreateTask(int taskType) {

        // Linear scan for an exact code match. A null setting, a null list and an empty list all
        // give false, and duplicate codes make no difference. For example, with codes [2],
        // canCreateTask(2) is true and canCreateTask(4) is false.
        if (customerSetting != null) {
            List<CodeDescPair> createTaskType = customerSetting.getCreateTaskType();
            if (createTaskType != null && createTaskType.size() > 0) {
                for (CodeDescPair pair : createTaskType) {
                    if (pair.getCode() == taskType) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

}
