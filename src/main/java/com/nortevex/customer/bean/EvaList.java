/*
 * One page of Evaluation entries in list, with total_count for the full set.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

public class EvaList extends BaseBean{
  public int                total_count;
  public ArrayList<Evaluation> list;
}
