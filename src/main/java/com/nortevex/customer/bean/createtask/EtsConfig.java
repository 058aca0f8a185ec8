/*
 * Groups the timing settings for temporary drivers and main drivers into one configuration entry.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class EtsConfig extends BaseBean {

    public TmpDriverBean temporary_driver;

    public MainDriverBean main_driver;

}
