// Stand-in for AMap's navigation SDK (see README): the result of a route calculation.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
