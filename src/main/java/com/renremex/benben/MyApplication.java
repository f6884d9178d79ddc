/*
 * Creates the app's WeChat API once, in onCreate, from the wx_app_id string resource, and keeps it
 * for any caller of getWeiChatApi.
 */
package com.renremex.benben;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app's WeChat API, made for wx_app_id.
 */
public class MyApplication extends Application {

    private IWXAPI mWeiChatApi;

    @Override
    public void onCreate() {
        super.onCreate();
        mWeiChatApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
    }

    public IWXAPI getWeiChatApi() {
        return mWeiChatApi;
    }
}
