/*
 * Holds the live-streaming backend's request URLs as public static strings, most built by
 * appending a path to BASEURL, and turns relative image paths into full URLs.
 */
package com.renremex.benben.api;

import com.yundangbao.commoncore.utils.StringUtils;

public class NetUrlUtils {

    public static String AGREE_REGISTER = "https://agreement.example:8082/regAgreement/xy.html";

    /**
     * The endpoint fields below copy BASEURL once when the class initializes, so reassigning this
     * non-final field later does not change them.
     */
    public static String BASEURL = "https://www.backend.example/";

    /**
     * 创建直播间
     */
    public static String LIVE_ENTER_ROOM = BASEURL + "api/v2/5fc9fe5fc517d";

    /**
     * 视频商品列表
     */
    public static String LIVE_GOODS_LIST = BASEURL + "apis_v2/lives/livesGoodsList";

    /**
     * 停止直播
     */
    public static String LIVE_STOP =  BASEURL + "api/v2/5fca021761cda";

    /**
     * 添加订单
     */
    public static String LIVE_ADD_ORDER = BASEURL + "lives/addOrder";

    /**
     * 发送点赞消息
     */
    public static String ADD_LIGHT = BASEURL + "apis_v2/lives/add_light";

    /**
     * 获取直播间所有消息
     */
    public static String MSG_LIST = BASEURL + "apis_v2/lives/get_lives_msg_list";

    public static String MSG_LIST2 = BASEURL + "apis_v2/lives/getUserList";

    /**
     * 获取观众信息
     */
    public static String GET_VIEWER_INFO = BASEURL + "api/v2/5fcb4f14a22d7";


    /**
     * 获取直播列表
     */
    public static String GET_LIVE_GOODS_LIST = BASEURL  + "api/v2/5fcb42cc620b6";

    /**
     * 视频直播创建房间房间
     */
    public static String OPEN_ROOM = BASEURL  + "api/v2/5fc9faf641df6";

    /**
     * 查询直播间状态
     */
    public static String LIVE_STATUS = BASEURL  + "api/v2/5fc9fd907ae13";

    /**
     * 关注主播
     */
    public static String LIVE_FOLLOW = BASEURL  + "api/v1/5d7e38b5e7e31";

    /**
     * 创建图片url
     */
    public static String createPhotoUrl(String url) {
        // An empty path yields an empty string, not the bare base URL.
        if (StringUtils.isEmpty(url)) {
            return "";
        } else if (url.startsWith("http")) {
            // Anything starting with http, https included, is already absolute and returned
            // unchanged.
            return url;
        } else {
            // BASEURL ends with a slash, so img/a.jpg becomes BASEURL followed by img/a.jpg, while
            // a leading slash would give a double slash.
            return BASEURL + url;
        }
    }

}
