/*
 * Serializable customer profile with contact, company, bank and manager fields, value-added
 * services in vass, and SOP and cargo insurance settings; CustomerInfo reads its fields to build
 * display rows.
 */
package com.nortevex.customer.bean;

import java.io.Serializable;

public class Customer implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable while field changes
     * stay compatible.
     */
    static final long serialVersionUID = 5088975998196867143L;
    public String             session_id;
    public String             name;
    public String             contact;
    public String[]           tels;
    public String             mobile;
    public String             stel;
    public String             city;
    public String             trade;
    public String             com_name;
    public String             post_code;
    public String             post_addr;
    public String             bank;
    public String             bank_account_name;
    public String             bank_account_num;
    public String             sales;
    public String             bid_mgr;
    public String             quality_mgr;
    public Vass[]             vass;
    public String             sop_spp;

    public String             frozen_msg;
    public int                cuid;
    /**
     * have_sop and is_have_cargo_insurance are boxed Booleans that can be null, while the
     * primitive cuid defaults to 0.
     */
    public Boolean have_sop;
    public String vas_sop_spp_display;
    /**
     * 干线货差
     */
    public String sop_bts;
    public Boolean is_have_cargo_insurance;
    public String cargo_insurance_rate;
}
