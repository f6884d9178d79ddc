/*
 * Runs walking navigation to a destination given as "lat" and "lng" string extras, using
 * mAMapNavi, mAMapNaviView and the navigation callbacks from BaseActivity. On creation the navi
 * view is set up with this activity as its listener. When the navigator reports it is ready, a
 * walking route to the destination is calculated, and a successful calculation starts navigation.
 */
package com.renremex.benben.ui.activity;

import android.os.Bundle;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.renremex.benben.R;

public class WalkRouteCalculateActivity extends BaseActivity {

    private String mLat;
    private String mLng;
    private String mStartLat;
    private String mStartLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
        mStartLat = getIntent().getStringExtra("startLat");
        mStartLng = getIntent().getStringExtra("startLng");
        mAMapNaviView = findViewById(R.id.navi_view);
        // The navi view is passed the saved state in onCreate, following the AMap view lifecycle.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(1);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        /**
         * 方法: boolean   calculateWalkRoute(NaviLatLng endCoord) endCoord 终点坐标包含经纬度信息
         * @return 同步返回算路成功与否，返回true算路成功，开发者此时可以去调用startNavi开始导航。
         */
        mAMapNavi.calculateWalkRoute(new NaviLatLng(Double.parseDouble(mLat), Double.parseDouble(mLng)));
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        // Navigation is started only from this callback, so it begins only after a route has been
        // calculated successfully.
        mAMapNavi.startNavi(1);
    }
}
