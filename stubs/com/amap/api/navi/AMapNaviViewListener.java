// Stand-in for AMap's navigation SDK (see README): the view's listener, no calls used.
package com.amap.api.navi;

public interface AMapNaviViewListener {
}
