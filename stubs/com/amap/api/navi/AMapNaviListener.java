// Stand-in for AMap's navigation SDK (see README): only the callbacks this app uses.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;

public interface AMapNaviListener {

    void onInitNaviSuccess();

    void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult);
}
