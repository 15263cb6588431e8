/*
 * Shows a map of nearby stores as markers, lets a logged-in user open packets waiting at those
 * stores, and offers a side drawer with account figures and links to other screens. Startup checks
 * the login, registers for push, and sets up the drawer and the map; a location fix then moves the
 * camera. Each finished camera move requests the store list and the user's untaken packets, and
 * the store list is redrawn as markers. A marker tap opens either a packet popup or a store popup.
 * The fields shouldLoadList, keyword and packetId carry state between these callbacks, and the
 * static on...Result methods receive the activity as a parameter rather than using an outer
 * instance.
 */
package com.sylatia.huohui.ui.main;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.sylatia.common.ApiResult;
import com.sylatia.common.UserSession;
import com.sylatia.huohui.R;
import com.sylatia.huohui.app.AppActivity;
import com.sylatia.huohui.ui.packet.GetPacketActivity;
import com.sylatia.huohui.ui.packet.MyPacketActivity;
import com.sylatia.huohui.ui.packet.SearchActivity;
import com.sylatia.huohui.ui.packet.StorePacketActivity;
import com.sylatia.huohui.ui.user.CardListActivity;
import com.sylatia.huohui.ui.user.MessageListActivity;
import com.sylatia.huohui.ui.user.RealNameAuthActivity;
import com.sylatia.huohui.ui.user.SettingActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;
import com.skyfishjy.library.RippleBackground;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own location, camera-change and marker-click listener, so the AMap objects set up
 * below report straight back into this instance.
 */
public class MainActivity extends AppActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {


    @BindView(R.id.drawer_layout_main)
    DrawerLayout drawerLayoutMain;
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_times)
    TextView tvTotalTimes;
    @BindView(R.id.tv_total_amount_action)
    TextView tvTotalAmountAction;
    @BindView(R.id.ripple_available_packet)
    RippleBackground rippleAvailablePacket;

    /**
     * The user's own position from the last successful fix; stays null until then, and
     * loadCompanyDetail and onDetailClick leave the user's coordinates out while it is null.
     */
    LatLng myLatLng;
    /**
     * Replaced on each startLocation call and released in onDestroy when not null.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    AMap aMap;
    /**
     * Starts at 17 and is overwritten with the camera zoom after every move; addCompanyMarker
     * draws name labels only while it is above 14.
     */
    private float zoomLevel = 17f;
    /**
     * A search term taken from the search screen's result; it is sent with the next company/list
     * request and then reset to "" by onRefreshResult, whether or not that request succeeds.
     */
    String keyword;

    /**
     * Every marker drawn by the last refresh; availableMarkers is the subset with an open packet,
     * and both are emptied together in refreshCompanyMarkers.
     */
    List<Marker> markers = new ArrayList<>();
    List<Marker> availableMarkers = new ArrayList<>();
    /**
     * The point company/list is centered on: the camera target after a move, or the user's
     * position after a fix.
     */
    LatLng currentLatLng;
    List<ApiResult> companyList = new ArrayList<>();
    List<ApiResult> availablePackets = new ArrayList<>();
    /**
     * Armed by any camera movement and cleared when a company list result arrives; it decides
     * whether onCameraChangeFinish reloads.
     */
    boolean shouldLoadList = true;
    /**
     * Id of a packet passed in by the launching intent; while it is non-empty a location fix does
     * not move the camera, so loadTipDetail's centering on that packet's store stays in place.
     */
    private String packetId;
    private boolean shouldOpenDrawer = false;

    @OnClick
    public void search() {
        UiUtil.startActivityForResult(activity, SearchActivity.class, null, 3);
    }

    /**
     * The login check comes first: without a session the login screen opens, this activity
     * finishes, and nothing else is set up.
     */
    private void initialize() {

        if (!ApiClient.isLoggedIn()) {
            UiUtil.startLoginActivity(activity, null);
            finish();
            return;
        }

        registerPush();
        showTopViews();

        setupDrawer();
        setupMap();

        // Only a launch that named a packet centers the map on that packet's store.
        if (!TextUtils.isEmpty(packetId)) {
            loadTipDetail();
        }
    }

    private void showPacketPopup(final int id, String storeName) {

        // The popup's content is inflated without a parent, so its position is read before it is
        // attached: location stays {0, 0}, and getHeight returns the WRAP_CONTENT value passed in,
        // -2, so the popup lands at the window center shifted by (0, 2).
        View view = getLayoutInflater().inflate(R.layout.popup_packet, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even one with no bitmap, is what lets outside touches dismiss the
        // popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.popupWindow);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_main, null), Gravity.CENTER, location[0], location[1] - popupWindow.getHeight());

        ImageView ivGold = view.findViewById(R.id.iv_gold);
        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
        tvStoreName.setText(storeName);

        ObjectAnimator objectAnimator = UiUtil.createRotateAnimator(ivGold);

        // Open the packet: play the animation, then mark the tip as taken and show the store's packet
        ivGold.setOnClickListener(AnimatedPopupClickListener.create(this, objectAnimator, ivGold, popupWindow, id));

        // Cancels the gold image's rotation when the popup closes, whether through the open flow
        // or a tap outside.
        popupWindow.setOnDismissListener(AnimatorDismissListener.create(objectAnimator));
    }

    /**
     * Starts the rotation and, 2000 ms later, hands the same popup and packet id on, so the
     * animation gets two seconds to play before the request is sent.
     */
    static void onAnimatedPopupClick(MainActivity activity, ObjectAnimator objectAnimator, ImageView ivGold, PopupWindow popupWindow, int id, View v) {
        objectAnimator.start();
        ivGold.postDelayed(PopupDelayRunnable.create(activity, popupWindow, id), 2000L);
    }

    /**
     * Sends tip/update with tip_status 1 for this packet once the popup has closed; the answer
     * reaches onPopupResult with the same popup and id.
     */
    static void onPopupDelay(MainActivity activity, PopupWindow popupWindow, int id) {
        popupWindow.dismiss();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("tip_status", 1);
        ApiClient.postRequest(activity, "tip/update", params, PopupResultCallback.create(activity, popupWindow, id));
    }

    /**
     * Dismisses again, which does nothing if the popup is already closed; on success it opens the
     * store's packet screen with request code 4, and onActivityResult then reloads markers and
     * packets so this store's marker no longer shows an open packet.
     */
    static void onPopupResult(MainActivity activity, PopupWindow popupWindow, int id, ApiResult result) {
        popupWindow.dismiss();
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("key_packet_id", String.valueOf(id));
            UiUtil.startActivityForResult(activity, StorePacketActivity.class, bundle, 4);
        }
    }

    static void onPopupDismiss(ObjectAnimator objectAnimator) {
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    /**
     * Fills the drawer header from the user detail result; the balance value goes into
     * tvTotalAmountAction.
     */
    private void showUserInfo(ApiResult result) {
        tvTelephone.setText(result.getString("telephone"));
        tvTotalAmount.setText(result.getString("totalIncome"));
        tvTotalTimes.setText(result.getString("orderCount"));
        tvTotalAmountAction.setText(result.getString("balance"));
    }

    /**
     * Sends the user's position only once myLatLng is set by the first location fix.
     */
    private void loadCompanyDetail(String companyId) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (myLatLng != null) {
            params.put("lat", myLatLng.latitude);
            params.put("lng", myLatLng.longitude);
        }
        params.put("id", companyId);
        // The answer reaches onCompanyDetailResult, which shows the bottom store popup on code 0
        // and a toast with the server message otherwise.
        ApiClient.getRequest(activity, "company/detail", params, CompanyDetailResultCallback.create(this));
    }

    static void onCompanyDetailResult(MainActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            activity.showStoreInfo(result);
        }
    }

    /**
     * Adds one store to the map and to the marker lists; the ApiResult is attached to the marker
     * so onMarkerClick can read it back. A lng or lat that is not numeric makes parseDouble throw,
     * which also stops the loop in refreshCompanyMarkers.
     */
    private void addCompanyMarker(final ApiResult companyInfo) {
        Double lng = Double.parseDouble(companyInfo.getString("lng>"));
        Double lat = Double.parseDouble(companyInfo.getString("lat>"));
        //Get the Tip Info
        boolean available;
        Object object = companyInfo.getObject("tipInfo>");
        // A store counts as available only when tipInfo is an ApiResult with an id above 0 and a
        // tipStatus of 0; for example {id 12, tipStatus 0} is available, while {id 12, tipStatus
        // 1} and a tipInfo given as a String are not. onMarkerClick applies the same test.
        if (object instanceof ApiResult && ((ApiResult) object).getInt("id") > 0 && ((ApiResult) object).getInt("tipStatus") == 0) {
            available = true;
        } else {
            available = false;
        }

        int imageResource = available ? R.mipmap.ic_packet_available : R.mipmap.ic_packet_unavailable;

        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(imageResource)).position(new LatLng(lat, lng)).draggable(false);
        final Marker marker = aMap.addMarker(options);
        marker.setTitle(companyInfo.getString("companyName"));
        marker.setSnippet(companyInfo.getString("companyName"));
        marker.setVisible(true);
        marker.setObject(companyInfo);
        // Labels are added as separate map text, not tracked in any list; aMap.clear in
        // refreshCompanyMarkers is what removes them before the next redraw.
        if (zoomLevel > 14f) {
            TextOptions textOptions = new TextOptions();
            textOptions.text(companyInfo.getString("companyName"));
            textOptions.position(marker.getPosition());
            textOptions.fontSize(ApiClient.dpToPx(activity, 12f));
            textOptions.fontColor(getResources().getColor(R.color.color_3));
            textOptions.backgroundColor(getResources().getColor(R.color.transparent));
            textOptions.typeface(Typeface.DEFAULT_BOLD);
            aMap.addText(textOptions);
        }
        if (available) {
            availableMarkers.add(marker);
            Animation animation = new RotateAnimation(-30, 30);
            // Swings out and back again, so the marker shakes
            animation.setInterpolator(ValueInterpolator.getInstance());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // Restarting the rotation when it ends makes the 300 ms shake repeat for as
                    // long as the marker stays on the map.
                    marker.startAnimation();
                }
            });
            animation.setDuration(300);
            marker.setAnimation(animation);
            marker.startAnimation();

        }
        markers.add(marker);
    }

    /**
     * Maps 0 to 1 onto a rise and fall instead of a straight ramp. Traced: input 0 gives 0.5 - 2 *
     * 0.25 = 0; input 0.25 gives 0.5 - 2 * 0.0625 = 0.375; input 0.5 gives 0.5 from either branch;
     * input 0.75 gives 0.5 - sqrt(0.25 * 0.75), about 0.067; input 1 gives 0.5 - sqrt(0.5 * 0.5) =
     * 0.
     */
    static float computeInterpolation(float input) {
        return input <= 0.5
                ? (float) (0.5 - 2.0 * (0.5 - input) * (0.5 - input))
                : (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
    }

    /**
     * Shows the store's name, server-given distance and address in a full-width popup at the
     * bottom; tapping the address starts navigation through onDetailClick.
     */
    void showStoreInfo(ApiResult companyInfo) {

        View view = getLayoutInflater().inflate(R.layout.popup_store_info, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, -popupWindow.getHeight());

        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
        tvStoreName.setText(companyInfo.getString("companyName"));
        TextView tvDistanceInfo = view.findViewById(R.id.tv_distance_info);
        tvDistanceInfo.setText("距离你" + companyInfo.getString("distance") + "公里");
        TextView tvAddress = view.findViewById(R.id.tv_address);
        tvAddress.setText(companyInfo.getString("address"));
        Double lng = Double.parseDouble(companyInfo.getString("lng>"));
        Double lat = Double.parseDouble(companyInfo.getString("lat>"));
        // Navigate to the store with the AMap app
        tvAddress.setOnClickListener(DetailClickListener.create(this, lng, lat, companyInfo));
    }

    static void onDetailClick(MainActivity activity, Double lng, Double lat, ApiResult companyInfo, View v) {
        if (ApiClient.isPackageInstalled(activity, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            // Without a fix yet the start is left out, and the AMap app starts from where it is.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname" + (activity.myLatLng == null ? ""
                    : "&slat=" + activity.myLatLng.latitude + "&slon=" + activity.myLatLng.longitude)
                    + "&dlat=" + lat + "&dlon=" + lng + "&dname="
                    + companyInfo.getString("address") + "&dev=0&m=0&t=2"));
            activity.startActivity(intent);
        } else {
            UiUtil.showToast(activity, "请先下载高德地图在进行导航");
        }
    }

    /**
     * On success the push token is saved in UserSession and reported to the server with the device
     * model and sound and shake flags set to 1; a failure is ignored and nothing is retried.
     */
    private void registerPush() {
        XGPushManager.registerPush(this.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object deviceToken, int code) {
                String deviceTokenNew = deviceToken.toString();
                UserSession.setDeviceToken(deviceTokenNew);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("device_info", ApiClient.getDeviceModel());
                map.put("device_token", deviceTokenNew);
                map.put("is_sound", 1);
                map.put("is_shake", 1);
                ApiClient.updateDevice(activity, map, DefaultResultCallback.getInstance());
            }

            @Override
            public void onFail(Object o, int i, String s) {

            }
        });
    }


    private void showTopViews() {
        ivMine.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        ivNews.setVisibility(View.VISIBLE);
    }

    /**
     * The drawer stays locked closed, so a swipe cannot open it; it opens only through mine() or
     * the launch extra. It is unlocked while open so it can be swiped shut, and each opening
     * refreshes the user figures.
     */
    private void setupDrawer() {
        drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (shouldOpenDrawer) {
            drawerLayoutMain.openDrawer(Gravity.START);
        }
        drawerLayoutMain.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                loadUserInfo();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * getMap is called only while aMap is null, so later calls reuse the same map. The first
     * camera zoom uses the field's starting value.
     */
    private void setupMap() {
        if (aMap == null)
            aMap = mvMap.getMap();

        aMap.setMapType(AMap.MAP_TYPE_NAVI);

        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));//设置缩放等级
        aMap.setTrafficEnabled(false);
        aMap.showBuildings(false);
        aMap.showMapText(true);
        aMap.setOnMapLoadedListener(MainMapLoadedListener.create(this));
    }

    /**
     * Requests high-accuracy fixes every 2000 ms; onLocationChanged stops the client after the
     * first good fix, so the interval only matters while fixes keep failing.
     */
    void startLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * An empty list returns early and keeps the markers already shown. Otherwise clear drops every
     * map overlay, including the text labels, and all stores are redrawn at the current zoomLevel.
     */
    void refreshCompanyMarkers() {
        if (companyList.size() == 0) return;
        aMap.clear();
        markers.clear();
        availableMarkers.clear();
        for (ApiResult companyInfo : companyList) {
            addCompanyMarker(companyInfo);
        }
    }

    /**
     * Called from onResume and on every drawer opening, so the drawer figures are refreshed each
     * time.
     */
    private void loadUserInfo() {
        ApiClient.getMyDetail(activity, UserInfoResultCallback.create(this));
    }

    static void onUserInfoResult(MainActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            activity.showUserInfo(result);
        }
    }

    private void loadTipDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", packetId);
        ApiClient.getRequest(activity, "tip/detail", map, TipDetailResultCallback.create(this));
    }

    /**
     * Centers the map on the packet's store using changeLatLng, which keeps the current zoom.
     */
    static void onTipDetailResult(MainActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            Double lng = Double.parseDouble(result.getString("results>companyInfo>lng>"));
            Double lat = Double.parseDouble(result.getString("results>companyInfo>lat>"));
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(lat, lng));
            activity.aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Asks for the first page of up to 999 untaken packets (tip_status 0) belonging to the session
     * user.
     */
    private void loadAvailablePackets() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("iscountall", 1);
        map.put("size", 999);
        map.put("tip_status", 0);
        map.put("user_id", UserSession.getUserId());
        ApiClient.getRequest(activity, "tip/list", map, AvailablePacketsResultCallback.create(this));
    }

    /**
     * Replaces the packet list rather than appending to it; the ripple runs while at least one
     * packet is listed and is stopped when the list is empty.
     */
    static void onAvailablePacketsResult(MainActivity activity, ApiResult result) {
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            activity.availablePackets.clear();
            List<ApiResult> list = result.getList("results>");
            if (list.size() > 0) {
                activity.availablePackets.addAll(list);
            }
            if (activity.availablePackets.size() > 0) {
                activity.rippleAvailablePacket.startRippleAnimation();
            } else if (activity.rippleAvailablePacket.isRippleAnimationRunning()) {
                activity.rippleAvailablePacket.stopRippleAnimation();
            }
        }
    }


    /**
     * Asks for up to 50 stores around currentLatLng and, when set, the search keyword. The
     * coordinates are written with six decimals, so 30.12345678 becomes "30.123457", and a value
     * below 1 such as 0.5 becomes ".500000" because the pattern has no fixed leading digit.
     */
    private void loadCompanies() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", 50);
        map.put("level", 3);
        if (currentLatLng != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#.000000");
            map.put("lat", decimalFormat.format(currentLatLng.latitude));
            map.put("lng", decimalFormat.format(currentLatLng.longitude));
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        ApiClient.getRequest(activity, "company/list", map, RefreshResultCallback.create(this));
    }

    /**
     * The flag and keyword are reset before the result code is checked, so a failed request also
     * uses up the keyword. A successful but empty list empties companyList but leaves the old
     * markers on the map.
     */
    static void onRefreshResult(MainActivity activity, ApiResult result) {
        activity.shouldLoadList = false;
        activity.keyword = "";
        if (result.code != 0) {
            UiUtil.showToast(activity, result.message);
        } else {
            List<ApiResult> list = result.getList("results>");
            activity.companyList.clear();
            if (list.size() > 0) {
                activity.companyList.addAll(list);
                activity.refreshCompanyMarkers();
            }
        }
    }

    @OnClick
    public void locate() {
        // Clearing packetId lets the next fix move the camera to the user again.
        packetId = "";
        // The client exists once the map has loaded, and that load starts a fix anyway.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data can be null when the started screen returns without a result, so the extras are
        // read only when it is present.
        Bundle bundle = data == null ? null : data.getExtras();

        switch (requestCode) {
            case 3: {
                // A search result replaces the keyword and the flag, then reloads both lists at
                // once instead of waiting for a camera move.
                if (resultCode == RESULT_OK && bundle != null) {
                    this.keyword = bundle.getString("key_keywords", "");
                    shouldLoadList = bundle.getBoolean("key_should_load_list", false);
                    loadCompanies();
                    loadAvailablePackets();
                }
            }
            break;
            case 4: {
                // Reloads after the packet screen closes whatever its result code, so a packet
                // taken there is reflected on the map.
                loadCompanies();
                loadAvailablePackets();
            }
            break;
            case 1: {
                UiUtil.showToast(activity, "登录成功！");
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void onCameraChange(CameraPosition position) {
        // Each movement arms the reload so that the onCameraChangeFinish which follows fetches
        // stores for the new view.
        shouldLoadList = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(1000); // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。



        // The new center and zoom feed the next company/list request and the label threshold in
        // addCompanyMarker.
        currentLatLng = position.target;
        zoomLevel = position.zoom;

        if (shouldLoadList) {
            loadCompanies();
            loadAvailablePackets();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mvMap.onCreate must run before setupMap calls getMap, and the extras must be read before
        // initialize, since setupDrawer reads shouldOpenDrawer and initialize reads packetId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        activity = this;
        mvMap.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            packetId = bundle.getString("key_packet_id", "");
            shouldOpenDrawer = bundle.getBoolean("key_should_open_drawer", false);
        }
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
        // locationClient is null when startLocation never ran.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error report carries no position: the client keeps running for the next fix.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Stops after the first good fix, so later position changes do not keep pulling the camera
        // back to the user.
        locationClient.stopLocation();
        myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLatLng, zoomLevel);
        if (TextUtils.isEmpty(packetId)) {
            // The camera move fires onCameraChangeFinish, which then loads stores and packets
            // around the user.
            aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Reads back the ApiResult set on the marker in addCompanyMarker. A String tipInfo, or an
     * ApiResult without an open packet, opens the store detail; an open packet opens the packet
     * popup; any other tipInfo type does nothing. Returning true marks the tap as handled by this
     * listener.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        ApiResult companyInfo = (ApiResult) marker.getObject();
        String companyName = companyInfo.getString("companyName");
        Object object = companyInfo.getObject("tipInfo>");
        if (object instanceof String) {
            loadCompanyDetail(companyInfo.getString("id"));
        }
        if (object instanceof ApiResult) {
            if (((ApiResult) object).getInt("id") > 0 && ((ApiResult) object).getInt("tipStatus") == 0) {
                showPacketPopup(((ApiResult) object).getInt("id"), companyName);
            } else {
                loadCompanyDetail(companyInfo.getString("id"));
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
        // Clearing packetId here means that after the activity is paused, later fixes recenter on
        // the user.
        packetId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
        loadUserInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    @OnClick
    public void realNameAuth() {
        UiUtil.startActivity(activity, RealNameAuthActivity.class, null);
    }

    @OnClick
    public void message() {
        UiUtil.startActivity(activity, MessageListActivity.class, null);
    }

    @OnClick
    public void mine() {
        drawerLayoutMain.openDrawer(Gravity.START);
    }

    @OnClick
    public void myCard() {
        UiUtil.startActivity(activity, CardListActivity.class, null);
    }

    @OnClick
    public void myPacket() {
        UiUtil.startActivity(activity, MyPacketActivity.class, null);
    }


    @OnClick
    public void setting() {
        UiUtil.startActivity(activity, SettingActivity.class, null);
    }

    @OnClick
    public void toAccount() {
        UiUtil.startActivity(activity, MyPacketActivity.class, null);
    }

    @OnClick
    public void toAvailablePacket() {
        // Only the first listed packet is used; its store coordinates are read from inside the
        // item, and when either is empty a toast names the item's companyID instead of moving the
        // map.
        if (availablePackets.size() == 0) {
            UiUtil.showToast(activity, "暂时没有可领取红包");
        } else {
            ApiResult apiResult = availablePackets.get(0);
            String lngString = apiResult.getString("results>companyInfo>lng>");
            String latString = apiResult.getString("results>companyInfo>lat>");
            if (!TextUtils.isEmpty(lngString) && !TextUtils.isEmpty(latString)) {
                Double lng = Double.parseDouble(lngString);
                Double lat = Double.parseDouble(latString);
                CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(lat, lng));
                aMap.animateCamera(cameraUpdate);
            } else {
                UiUtil.showToast(activity, apiResult.getString("companyID") + ":未获取到对应商铺的位置信息");
            }
        }
    }

    @OnClick
    public void clickToGetPacket() {
        UiUtil.startActivity(activity, GetPacketActivity.class, null);
    }
}
