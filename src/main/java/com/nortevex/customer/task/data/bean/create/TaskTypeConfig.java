/*
 * Pairs two TaskTimeConfig blocks, one for main drivers and one for temporary drivers, read from
 * the main_driver and temporary_driver JSON keys. OtherConfigBean reaches this class through
 * trans_task_type. Either getter returns null when its key was absent.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class TaskTypeConfig extends BaseBean {

    private static final long serialVersionUID = -5036243773226728258L;

    @JSONField(name = "main_driver")
    private TaskTimeConfig mainDriver;

    @JSONField(name = "temporary_driver")
    private TaskTimeConfig temporaryDriver;

    public TaskTimeConfig getMainDriver() {
        return mainDriver;
    }

    public void setMainDriver(TaskTimeConfig mainDriver) {
        this.mainDriver = mainDriver;
    }

    public TaskTimeConfig getTemporaryDriver() {
        return temporaryDriver;
    }

    public void setTemporaryDriver(TaskTimeConfig temporaryDriver) {
        this.temporaryDriver = temporaryDriver;
    }

}
