// Stand-in for AMap's navigation SDK (see README): a point as latitude and longitude.
package com.amap.api.navi.model;

public class NaviLatLng {

    public final double latitude;
    public final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
