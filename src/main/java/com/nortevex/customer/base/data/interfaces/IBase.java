/*
 * Serializable marker interface that the data interfaces in this package extend.
 */
package com.nortevex.customer.base.data.interfaces;

import java.io.Serializable;

public interface IBase extends Serializable {

}
