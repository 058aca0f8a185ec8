/*
 * Holds the customer login endpoint path, without any host.
 */
package com.nortevex.customer.base.constants;

public interface ApiConstant {
    String PATH_LOGIN = "/api/v1/customer/login";
}
