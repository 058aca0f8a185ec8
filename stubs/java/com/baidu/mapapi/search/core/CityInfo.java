// Stand-in for the Baidu Map search SDK's CityInfo (com.baidu.mapapi.search.core): a city with
// results, and how many.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
