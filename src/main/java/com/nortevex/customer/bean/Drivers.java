/*
 * Response wrapping the list of DriverOnduty entries.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

public class Drivers extends BaseBean {
     public ArrayList<DriverOnduty> drivers;
}
