// Stand-in for AMap's navigation SDK (see README): ready at once, any valid point is a walking
// route for the last listener added; it logs what it is asked.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

public class AMapNavi {

    private static final String TAG = "AMapNavi";
    private static AMapNavi sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapNaviListener mListener;

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AMapNavi();
        }
        return sInstance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        mListener = listener;
        mHandler.post(listener::onInitNaviSuccess);
    }

    public boolean calculateWalkRoute(NaviLatLng end) {
        Log.i(TAG, "calculateWalkRoute " + end);
        if (Math.abs(end.latitude) > 90 || Math.abs(end.longitude) > 180) {
            return false;
        }
        mHandler.post(() -> mListener.onCalculateRouteSuccess(new AMapCalcRouteResult()));
        return true;
    }

    public boolean startNavi(int naviType) {
        Log.i(TAG, "startNavi " + naviType);
        return true;
    }
}
