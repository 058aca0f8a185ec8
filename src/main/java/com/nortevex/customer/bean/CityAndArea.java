/*
 * Response wrapping an array of City entries in the citys_and_districts field.
 */
package com.nortevex.customer.bean;

public class CityAndArea extends BaseBean {
    public City[] citys_and_districts;
}
