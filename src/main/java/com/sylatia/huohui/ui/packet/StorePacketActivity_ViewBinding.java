/*
 * Binds StorePacketActivity's views and click handlers to the inflated layout, and later releases
 * them. The constructor looks up each id under source, casts the view to the field's type and
 * assigns it to the activity. It also attaches debouncing click listeners that call action and
 * myPacket. unbind reverses this by clearing the fields and listeners and dropping the target, so
 * a second call fails.
 */
package com.sylatia.huohui.ui.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StorePacketActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it to detect a repeated
   * call.
   */
  private StorePacketActivity target;

  private View viewTvAction;

  /**
   * tv_store_in_my_packet has no field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View viewTvStoreInMyPacket;

  @UiThread
  public StorePacketActivity_ViewBinding(final StorePacketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message names the field
    // and method. A layout missing any of these ids therefore fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'action'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    viewTvAction = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap runs
    // action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPacketAmount = Utils.findRequiredViewAsType(source, R.id.tv_packet_amount, "field 'tvPacketAmount'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.civStoreLogo = Utils.findRequiredViewAsType(source, R.id.civ_store_logo, "field 'civStoreLogo'", CircleImageView.class);
    target.tvStorePacketTips = Utils.findRequiredViewAsType(source, R.id.tv_store_packet_tips, "field 'tvStorePacketTips'", TextView.class);
    target.tvStorePacketGetTips = Utils.findRequiredViewAsType(source, R.id.tv_store_packet_get_tips, "field 'tvStorePacketGetTips'", TextView.class);
    target.llStorePacketGetTips = Utils.findRequiredViewAsType(source, R.id.ll_store_packet_get_tips, "field 'llStorePacketGetTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_store_in_my_packet, "method 'myPacket'");
    viewTvStoreInMyPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myPacket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePacketActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvTitle = null;
    target.tvPacketAmount = null;
    target.tvStoreName = null;
    target.civStoreLogo = null;
    target.tvStorePacketTips = null;
    target.tvStorePacketGetTips = null;
    target.llStorePacketGetTips = null;

    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
    viewTvStoreInMyPacket.setOnClickListener(null);
    viewTvStoreInMyPacket = null;
  }
}
