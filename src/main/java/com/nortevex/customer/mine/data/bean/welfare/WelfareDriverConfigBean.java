/*
 * Carries one driver's welfare quota figures together with that driver's details, which fastjson
 * parses from the JSON keys named in each @JSONField. It holds no logic of its own, so any
 * relation between the totals and the surplus amounts comes from whoever fills the bean.
 */
package com.nortevex.customer.mine.data.bean.welfare;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.driver.data.bean.DriverInfo;

public class WelfareDriverConfigBean extends BaseBean {

    /**
     * Amounts are doubles, so they keep fractional values as sent rather than being stored as
     * whole cents.
     */
    @JSONField(name = "monthly_quota_money")
    private double monthlyQuotaMoney; // 月额度
    @JSONField(name = "monthly_quota_money_per_driver")
    private double monthlyQuotaMoneyPerDriver; // 司机月额度
    @JSONField(name = "customer_money")
    private double customerMoney; // 货主金额
    @JSONField(name = "driver_money")
    private double driverMoney; // 司机金额
    @JSONField(name = "surplus_customer_money")
    private double surplusCustomerMoney; // 剩余货主金额
    @JSONField(name = "surplus_driver_money")
    private double surplusDriverMoney; // 剩余司机最大可用额
    /**
     * Parsed as a nested JSON object into DriverInfo; it stays null when the key is absent.
     */
    @JSONField(name = "driver_info")
    private DriverInfo driverInfo; // 司机信息

    /**
     * Each getter and setter reads or writes its field directly with no checks, so negative or
     * zero amounts pass through unchanged.
     */
    public double getMonthlyQuotaMoney() {
        return monthlyQuotaMoney;
    }

    public void setMonthlyQuotaMoney(double monthlyQuotaMoney) {
        this.monthlyQuotaMoney = monthlyQuotaMoney;
    }

    public double getMonthlyQuotaMoneyPerDriver() {
        return monthlyQuotaMoneyPerDriver;
    }

    public void setMonthlyQuotaMoneyPerDriver(double monthlyQuotaMoneyPerDriver) {
        this.monthlyQuotaMoneyPerDriver = monthlyQuotaMoneyPerDriver;
    }

    public double getCustomerMoney() {
        return customerMoney;
    }

    public void setCustomerMoney(double customerMoney) {
        this.customerMoney = customerMoney;
    }

    public double getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(double driverMoney) {
        this.driverMoney = driverMoney;
    }

    public double getSurplusCustomerMoney() {
        return surplusCustomerMoney;
    }

    public void setSurplusCustomerMoney(double surplusCustomerMoney) {
        this.surplusCustomerMoney = surplusCustomerMoney;
    }

    public double getSurplusDriverMoney() {
        return surplusDriverMoney;
    }

    public void setSurplusDriverMoney(double surplusDriverMoney) {
        this.surplusDriverMoney = surplusDriverMoney;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }
}
