/*
 * Drives MainActivity against the stub server. Each test logs a user in, optionally grants packets
 * through the store-side call, and opens the map. It then feeds location fixes, marker clicks,
 * taps and popups, and asserts on the camera, marker icons, started intents and toasts. The
 * helpers read the map's screen markers, simulate GPS fixes through the shadowed LocationManager,
 * and fetch Robolectric's latest popup window.
 */
package com.sylatia.huohui.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.ui.packet.MyPacketActivity;
import com.sylatia.huohui.ui.packet.SearchActivity;
import com.sylatia.huohui.ui.packet.StorePacketActivity;
import com.sylatia.huohui.ui.user.CardListActivity;
import com.sylatia.huohui.ui.user.RealNameAuthActivity;
import com.sylatia.huohui.ui.user.SettingActivity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-8 and 19: the map with its stores and packets, the popups, search, drawer, push token. */
public class MainActivityTest extends ServerTestBase {

    /**
     * Set by open, or directly by a test that builds the activity step by step.
     */
    private MainActivity main;

    /** Opens the main screen and lets the map load; the stores show (around the map's first camera). */
    private void open() {
        // Granted before the activity is built, because setup runs its whole start-up at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Eight markers is the unfiltered count in these tests; the search test waits for it to
        // change.
        await(() -> markers().size() == 8);
    }

    private List<Marker> markers() {
        return main.mvMap.getMap().getMapScreenMarkers();
    }

    /**
     * Each fix is stamped with the current time, and await(() -> true) idles the main looper once
     * so the location callback has run before the caller asserts.
     */
    private static void fix(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        await(() -> true);
    }

    private Marker marker(String name) {
        for (Marker m : markers()) {
            // Matches on the marker title; throwing with the name puts the missing store in the
            // failure message.
            if (name.equals(m.getTitle())) return m;
        }
        throw new AssertionError(name);
    }

    private LatLng camera() {
        return main.mvMap.getMap().getCameraPosition().target;
    }

    /**
     * Consumes the next started intent, so successive calls check successive starts in order.
     */
    private String started() {
        return nextStarted(main).getComponent().getClassName();
    }

    /**
     * Robolectric's latest popup may already be dismissed, so callers check isShowing where it
     * matters.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(PopupWindow p, int id) {
        return ((TextView) p.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void fixCentersAndShowsStoresWithTheirPackets() {
        String user = login("13800000001");
        grant(user, 2, "5.00", 0);
        open();
        fix(30.2586, 120.1668);
        // The first fix moves the camera exactly onto it, to within 1e-9 degrees.
        assertEquals(30.2586, camera().latitude, 1e-9);
        assertEquals(120.1668, camera().longitude, 1e-9);
        // Reloaded around the user: nearest store first.
        await(() -> "湖滨面馆".equals(markers().get(0).getTitle()));
        assertEquals(8, markers().size());
        for (Marker m : markers()) {
            // Only the store holding the waiting packet gets the available icon; every other
            // marker shows unavailable.
            int icon = "西湖茶社".equals(m.getTitle()) ? R.mipmap.ic_packet_available : R.mipmap.ic_packet_unavailable;
            assertEquals(m.getTitle(), icon, m.getIcons().get(0).getResourceId());
        }
        // The ripple button animates while some packet is waiting to be claimed.
        await(() -> main.rippleAvailablePacket.isRippleAnimationRunning());

        // Panning away first shows that tapping locate brings the camera back to the next fix.
        main.mvMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.2779, 120.1438)));
        tap(main, R.id.iv_locate);
        fix(30.2600, 120.1600);
        assertEquals(30.2600, camera().latitude, 1e-9);
        assertEquals(120.1600, camera().longitude, 1e-9);
    }

    @Test
    public void coinClaimsThePacketAndOpensIt() {
        String user = login("13800000001");
        String tip = grant(user, 2, "5.00", 0);
        open();
        await(() -> main.rippleAvailablePacket.isRippleAnimationRunning());
        // The marker-click handler is called directly instead of tapping the map.
        main.onMarkerClick(marker("西湖茶社"));
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        assertEquals("西湖茶社", text(popup, R.id.tv_store_name));
        popup.getContentView().findViewById(R.id.iv_gold).performClick();
        // Advances the looper clock two seconds so delayed work after the coin tap runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // The packet screen is opened for a result, with request code 4 and the granted tip's id
        // as its extra.
        assertEquals(4, opened.requestCode);
        assertEquals(StorePacketActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(tip, opened.intent.getStringExtra("key_packet_id"));
        assertFalse(popup.isShowing());
        // Claiming credited 5.00 to the balance, read back from the server.
        assertEquals("5.00", call("user/get_my_detail", false).getString("balance"));

        // Back from the packet, the map reloads: nothing waits any more.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        // The ripple stops once the reload finds no packet still waiting.
        await(() -> !main.rippleAvailablePacket.isRippleAnimationRunning());
        // After the reload the claimed store's marker shows the unavailable icon again.
        assertEquals(R.mipmap.ic_packet_unavailable, marker("西湖茶社").getIcons().get(0).getResourceId());
        tap(main, R.id.ripple_available_packet);
        assertEquals("暂时没有可领取红包", latestToast());
    }

    @Test
    public void storeWithoutPacketShowsItsInfo() {
        login("13800000001");
        open();
        // Before the first fix: no distance, and the AMap app routes from where it is.
        main.onMarkerClick(marker("北山咖啡"));
        // popup() is null until a popup has been shown, so this waits for the first one.
        await(() -> popup() != null);
        assertEquals("杭州市西湖区北山街28号", text(popup(), R.id.tv_address));
        PackageInfo amapApp = new PackageInfo();
        amapApp.packageName = "com.autonavi.minimap";
        // With the AMap package installed, the address tap starts a navigation intent instead of
        // showing a toast.
        shadowOf(main.getPackageManager()).installPackage(amapApp);
        popup().getContentView().findViewById(R.id.tv_address).performClick();
        // No start latitude (slat) appears in the URI, because there has been no fix yet.
        assertFalse(nextStarted(main).getData().toString().contains("slat="));
        // Removed again so the later address tap takes the not-installed path.
        shadowOf(main.getPackageManager()).removePackage("com.autonavi.minimap");
        popup().dismiss();

        fix(30.2652, 120.1470);
        main.onMarkerClick(marker("北山咖啡"));
        await(() -> popup().isShowing());
        PopupWindow popup = popup();
        assertEquals("北山咖啡", text(popup, R.id.tv_store_name));
        // The fix lies within about five metres of the store, so the two-decimal distance reads
        // 0.00 km.
        assertEquals("距离你0.00公里", text(popup, R.id.tv_distance_info));
        assertEquals("杭州市西湖区北山街28号", text(popup, R.id.tv_address));
        popup.getContentView().findViewById(R.id.tv_address).performClick();
        // Without the AMap package, the address tap only shows a toast.
        assertEquals("请先下载高德地图在进行导航", latestToast());
    }

    @Test
    public void locateBeforeTheMapLoadsAndFailedFixLeaveTheCamera() {
        login("13800000001");
        // Stopping at resume, before visible, means the map has not loaded its stores when locate
        // is tapped.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        main = c.get();
        tap(main, R.id.iv_locate);
        // The camera before any fix is the reference that the failed fix must leave untouched.
        LatLng before = camera();
        // GPS off: the client reports a failure with no position, and goes on for the next fix.
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Making the activity visible lets the map load and the stores show.
        c.visible();
        await(() -> markers().size() == 8);
        assertEquals(before.latitude, camera().latitude, 1e-9);
        assertEquals(before.longitude, camera().longitude, 1e-9);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(30.2586, 120.1668);
        // A later fix still centers the camera after the failed one.
        assertEquals(30.2586, camera().latitude, 1e-9);
    }

    @Test
    public void searchShowsOnlyMatchingStores() {
        login("13800000001");
        open();
        // The keyword has spaces around it, and three stores still match.
        search(" 西湖区 ");
        // Waits for the marker set to differ from the unfiltered eight.
        await(() -> markers().size() != 8);
        Set<String> shown = new TreeSet<>();
        for (Marker m : markers()) shown.add(m.getTitle());
        // A TreeSet sorts the titles, so the check does not depend on marker order.
        assertEquals("[北山咖啡, 孤山酒家, 文三路便利店]", shown.toString());
    }

    /** Runs SearchActivity from the search button and hands its result back, as the system does. */
    private void search(String keyword) {
        tap(main, R.id.iv_search);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // SearchActivity is started for a result with request code 3.
        assertEquals(3, opened.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened.intent).setup().get();
        ((TextView) search.findViewById(R.id.et_keywords)).setText(keyword);
        search.findViewById(R.id.tv_action).performClick();
        // The search screen finishes on its action tap; its result code and intent are then
        // delivered to the main screen by hand.
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void drawerShowsFiguresLinksAndFindsPackets() {
        String user = login("13800000001");
        // Granted before open with status 0, this packet waits on the map, and the ripple later
        // centers on its store.
        grant(user, 6, "1.00", 0);
        open();
        // Granted after open with status 1, this packet is taken at once, so the drawer counts one
        // time and 2.50.
        grant(user, 3, "2.50", 1);
        tap(main, R.id.iv_mine);
        // Nothing is drawn here, so the drawer's slide is driven frame by frame.
        for (int i = 0; i < 50; i++) {
            // computeScroll advances the drawer's scroller, and each step idles 16 ms, so 50 steps
            // cover 800 ms of slide.
            main.drawerLayoutMain.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Waits until the drawer figures have arrived from the server before checking the rest.
        await(() -> "2.50".equals(main.tvTotalAmountAction.getText().toString()));
        assertEquals("13800000001", main.tvTelephone.getText().toString());
        assertEquals("2.50", main.tvTotalAmount.getText().toString());
        assertEquals("1", main.tvTotalTimes.getText().toString());

        // Each drawer entry starts its own screen; started() consumes one intent per tap, so the
        // checks follow the taps in order.
        tap(main, R.id.ll_my_packet);
        assertEquals(MyPacketActivity.class.getName(), started());
        tap(main, R.id.iv_to_account);
        assertEquals(MyPacketActivity.class.getName(), started());
        tap(main, R.id.ll_my_card);
        assertEquals(CardListActivity.class.getName(), started());
        tap(main, R.id.ll_real_name_auth);
        assertEquals(RealNameAuthActivity.class.getName(), started());
        tap(main, R.id.btn_setting);
        assertEquals(SettingActivity.class.getName(), started());

        await(() -> main.rippleAvailablePacket.isRippleAnimationRunning());
        tap(main, R.id.ripple_available_packet);
        // With a packet waiting, tapping the ripple moves the camera to that packet's store
        // instead of showing the toast.
        assertEquals(30.2640, camera().latitude, 1e-9);
        assertEquals(120.1655, camera().longitude, 1e-9);
    }

    @Test
    public void pushTokenReachesTheServer() {
        String user = login("13800000001");
        String[] token = new String[1];
        // Registering here captures the token the push SDK hands out; the callback records it only
        // on success.
        XGPushManager.registerPush(RuntimeEnvironment.getApplication(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object t, int code) {
                token[0] = t.toString();
            }

            @Override
            public void onFail(Object o, int i, String s) {
            }
        });
        open();
        // Opening the main screen sends the token for the logged-in user, and the test waits until
        // the server has recorded it.
        await(() -> server.deviceToken(user) != null);
        assertFalse(token[0].isEmpty());
        // The stored token must equal the one the push SDK reported.
        assertEquals(token[0], server.deviceToken(user));
    }
}
