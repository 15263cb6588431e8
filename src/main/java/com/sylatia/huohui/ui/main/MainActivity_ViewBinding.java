/*
 * Binds MainActivity's layout to its fields and click handlers, and undoes that binding. The
 * constructor looks up each required view in the given root, stores typed views into the
 * activity's fields, and attaches debounced click listeners that call the activity's handler
 * methods; every clickable view is also kept in a private field here. unbind then clears the
 * activity's view fields and removes each listener, and may run only once per binding, since a
 * second call throws.
 */
package com.sylatia.huohui.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sylatia.huohui.R;
import com.skyfishjy.library.RippleBackground;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private MainActivity target;

    /**
     * Each clickable view is kept here, including the ones with no field on the activity, so
     * unbind can remove its listener later.
     */
    private View viewIvSearch;

    private View viewIvNews;

    private View viewIvMine;

    private View viewRippleAvailablePacket;

    private View viewLlMyCard;

    private View viewLlMyPacket;

    private View viewLlRealNameAuth;

    private View viewBtnSetting;

    private View viewIvLocate;

    private View viewLlClickMeGetPacket;

    private View viewIvToAccount;

    /**
     * Must run on the UI thread. Any id missing from source, or a view of the wrong class, throws
     * during construction, and fields set before the failing lookup stay set.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the quoted
        // description names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
        // castView checks the found view against ImageView and throws with the field description
        // if it is another class.
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous debounced click
        // has been re-enabled on the main thread, across all such listeners; the anonymous class
        // captures the constructor's target, not the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'message'");
        target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
        viewIvNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'mine'");
        target.ivMine = Utils.castView(view, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        viewIvMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mine();
            }
        });
        // These views take no click handler, so lookup and cast are done in one call and no
        // reference is kept here.
        target.drawerLayoutMain = Utils.findRequiredViewAsType(source, R.id.drawer_layout_main, "field 'drawerLayoutMain'", DrawerLayout.class);
        target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tvTotalTimes'", TextView.class);
        target.tvTotalAmountAction = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_action, "field 'tvTotalAmountAction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ripple_available_packet, "field 'rippleAvailablePacket' and method 'toAvailablePacket'");
        target.rippleAvailablePacket = Utils.castView(view, R.id.ripple_available_packet, "field 'rippleAvailablePacket'", RippleBackground.class);
        viewRippleAvailablePacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAvailablePacket();
            }
        });
        // Only a handler is bound here: the activity has no field for this view, so only the local
        // reference is saved for unbind.
        view = Utils.findRequiredView(source, R.id.ll_my_card, "method 'myCard'");
        viewLlMyCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_packet, "method 'myPacket'");
        viewLlMyPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myPacket();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_real_name_auth, "method 'realNameAuth'");
        viewLlRealNameAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.realNameAuth();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting, "method 'setting'");
        viewBtnSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_locate, "method 'locate'");
        viewIvLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locate();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click_me_get_packet, "method 'clickToGetPacket'");
        viewLlClickMeGetPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToGetPacket();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_to_account, "method 'toAccount'");
        viewIvToAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAccount();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws rather than passing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above rejects any later call.
        this.target = null;

        // After this the activity no longer holds any view from this layout.
        target.ivSearch = null;
        target.ivNews = null;
        target.ivMine = null;
        target.drawerLayoutMain = null;
        target.mvMap = null;
        target.tvTitle = null;
        target.tvTelephone = null;
        target.tvTotalAmount = null;
        target.tvTotalTimes = null;
        target.tvTotalAmountAction = null;
        target.rippleAvailablePacket = null;

        // Removing each listener matters because every listener holds the activity through the
        // captured target; nulling the field afterwards drops this binding's own hold on the view.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvNews.setOnClickListener(null);
        viewIvNews = null;
        viewIvMine.setOnClickListener(null);
        viewIvMine = null;
        viewRippleAvailablePacket.setOnClickListener(null);
        viewRippleAvailablePacket = null;
        viewLlMyCard.setOnClickListener(null);
        viewLlMyCard = null;
        viewLlMyPacket.setOnClickListener(null);
        viewLlMyPacket = null;
        viewLlRealNameAuth.setOnClickListener(null);
        viewLlRealNameAuth = null;
        viewBtnSetting.setOnClickListener(null);
        viewBtnSetting = null;
        viewIvLocate.setOnClickListener(null);
        viewIvLocate = null;
        viewLlClickMeGetPacket.setOnClickListener(null);
        viewLlClickMeGetPacket = null;
        viewIvToAccount.setOnClickListener(null);
        viewIvToAccount = null;
    }
}
