/*
 * Checks under Robolectric what users see: list adapters show a bean's texts and hand its image
 * path to Glide, NetUrlUtils prefixes relative photo paths, the avatar screen opens the album
 * picker and returns the pick, and the walking route screen asks AMapNavi for a route to its lat
 * and lng extras and then starts guidance. Rows are checked through row(), which lays out a real
 * RecyclerView holding one item.
 */
package com.renremex.benben;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renremex.benben.adapter.*;
import com.renremex.benben.api.NetUrlUtils;
import com.renremex.benben.bean.*;
import com.renremex.benben.ui.activity.SelectAvatarActivity;
import com.renremex.benben.ui.activity.WalkRouteCalculateActivity;
import com.yundangbao.commoncore.utils.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RowsUrlsAndScreensTest {

    /** A row's texts, then "|" and what Glide loads into imageId. */
    private static <T> String row(BaseQuickAdapter<T, ?> adapter, String json, Class<T> type, int imageId, int... textIds) throws Exception {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // The bean is parsed with JSONUtils, so the JSON keys must match the bean's field names.
        adapter.setList(Collections.singletonList(JSONUtils.jsonString2Bean(json, type)));
        list.setAdapter(adapter);
        // Measuring and laying out in a fixed 480 by 800 box makes the RecyclerView create and
        // bind its first row, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        String texts = "";
        for (int id : textIds) {
            // Each text gets a trailing space, so name, price and sales give "红茶 99.00 12 " before
            // the bar.
            texts += ((TextView) row.findViewById(id)).getText() + " ";
        }
        // Glide keeps its request in this view tag; its private model field, read by reflection,
        // is what was passed to load.
        Object request = row.findViewById(imageId).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return texts + "|" + model.get(request);
    }

    @Test
    public void goodsRowsShowNamePriceSalesAndThumb() throws Exception {
        String json = "{\"name\":\"红茶\",\"shop_price\":\"99.00\",\"sales\":12,\"thumb\":\"t.png\"}";
        // Both goods adapters must give the same row for one bean; the model "t.png" shows thumb
        // is loaded as given, with no base URL.
        for (BaseQuickAdapter<GoodsBean, ?> adapter : Arrays.asList(new GoodsAdapter(R.layout.item_look_live), new LookGoodsAdapter())) {
            assertEquals("红茶 99.00 12 |t.png", row(adapter, json, GoodsBean.class, R.id.iv_goods, R.id.tv_goods_name, R.id.tv_price, R.id.tv_num));
        }
    }

    @Test
    public void memberRowsShowNameAndAvatar() throws Exception {
        // MemberBean gives its image from head_img and MemberBean2 from avatar; both rows use
        // tv_name and iv_avatar.
        assertEquals("小明 |h.png", row(new MemberAdapter(), "{\"head_img\":\"h.png\",\"user_nickname\":\"小明\"}", MemberBean.class, R.id.iv_avatar, R.id.tv_name));
        assertEquals("小红 |a.png", row(new Member2Adapter(), "{\"avatar\":\"a.png\",\"user_nickname\":\"小红\"}", MemberBean2.class, R.id.iv_avatar, R.id.tv_name));
    }

    @Test
    public void photoUrlsGetTheBaseUrlWhenRelative() {
        // null gives the empty string, a full http URL is kept, and a relative path such as
        // img/a.png gets BASEURL in front.
        assertEquals("", NetUrlUtils.createPhotoUrl(null));
        assertEquals("http://img.example/a.png", NetUrlUtils.createPhotoUrl("http://img.example/a.png"));
        assertEquals(NetUrlUtils.BASEURL + "img/a.png", NetUrlUtils.createPhotoUrl("img/a.png"));
    }

    @Test
    public void albumPickGoesBackToTheCaller() {
        // setup runs create, start and resume, by which point the screen has already asked for an
        // album pick.
        SelectAvatarActivity activity = Robolectric.buildActivity(SelectAvatarActivity.class).setup().get();
        ShadowActivity avatar = shadowOf(activity);
        Intent pick = avatar.getNextStartedActivityForResult().intent;
        // Compared through toUri(0), because Intent does not override equals.
        assertEquals(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).toUri(0), pick.toUri(0));
        Intent picked = new Intent().setData(Uri.parse("content://media/7"));
        avatar.receiveResult(pick, Activity.RESULT_OK, picked);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, avatar.getResultCode());
        // Intent compares by identity, so this checks the screen returns the very Intent it
        // received.
        assertEquals(picked, avatar.getResultIntent());
    }

    @Test
    public void walkRouteToTheExtrasThenGuidance() {
        // The extras are strings; the expected log shows them turned into an end point in lat,lng
        // order.
        Robolectric.buildActivity(WalkRouteCalculateActivity.class, new Intent().putExtra("lat", "22.5431").putExtra("lng", "114.0579")).setup();
        // AMapNavi posts onInitNaviSuccess and the route result to the main looper; idling runs
        // them, so guidance starts after the route.
        shadowOf(getMainLooper()).idle();
        // Exactly two entries in this order: the route request, then startNavi with type 1.
        assertEquals("[calculateWalkRoute 22.5431,114.0579, startNavi 1]",
                ShadowLog.getLogsForTag("AMapNavi").stream().map(log -> log.msg).toList().toString());
    }
}
