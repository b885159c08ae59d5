/*
 * Connects the views of a MineActivityImpl screen to that activity's fields, sends clicks from
 * five of them to its OnClick method, and later undoes this in unbind. The constructor finds each
 * view in the source view by resource id and stores it on the target. For each clickable view, it
 * also keeps the view in a field of this class so that unbind can detach the listener. The
 * constructor and unbind share the target reference, and unbind clears it, so unbind can succeed
 * only once per instance.
 */
package com.android.game.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvafen.game.R;

import wd.sqe.strings.StringDecoder;
import wd.sqe.binding.Utils;
import wd.sqe.binding.DebouncedClickListener;

/**
 * Implements Butterknife's Unbinder, so a caller holding this object can release the bindings
 * through unbind.
 */
public class MineActivityImpl_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the binding has already
   * been released.
   */
  public MineActivityImpl target;

  /**
   * This field and the four that follow hold the views that received click listeners, so unbind
   * can reach them again to detach the listeners.
   */
  public View recordView;

  public View closeView;

  public View withdrawView;

  public View channelOneView;

  public View channelTwoView;

  @UiThread
  public MineActivityImpl_ViewBinding(MineActivityImpl target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_withdraw_record, StringDecoder.decode("", ""));
    target.ivRecord = Utils.castView(view, R.id.iv_withdraw_record, StringDecoder.decode("", ""), ImageView.class);
    recordView = view;
    // Each listener calls the same target.OnClick and passes the clicked view, so the activity
    // must tell the five sources apart from that argument.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, StringDecoder.decode("", ""));
    target.ivClose = Utils.castView(view, R.id.iv_close, StringDecoder.decode("", ""), ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click handler use the single findRequiredViewAsType call and are not kept
    // here, because unbind has no listener to remove from them.
    target.ivAmountBg = Utils.findRequiredViewAsType(source, R.id.iv_amount_bg, StringDecoder.decode("", ""), ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, StringDecoder.decode("", ""), TextView.class);
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.tv_coin_amount, StringDecoder.decode("", ""), TextView.class);
    target.tvConditionsHeader = Utils.findRequiredViewAsType(source, R.id.tv_conditions_header, StringDecoder.decode("", ""), TextView.class);
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, StringDecoder.decode("", ""), TextView.class);
    target.tvConditionsProgress = Utils.findRequiredViewAsType(source, R.id.tv_conditions_progress, StringDecoder.decode("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWithdrawBtn, StringDecoder.decode("", ""));
    target.tvWithdrawBtn = Utils.castView(view, R.id.tvWithdrawBtn, StringDecoder.decode("", ""), TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.OnClick(v);
      }
    });
    target.gearRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gear, StringDecoder.decode("", ""), RecyclerView.class);
    target.rlConditions = Utils.findRequiredViewAsType(source, R.id.rl_conditions, StringDecoder.decode("", ""), RelativeLayout.class);
    target.rlCoinAmountHeader = Utils.findRequiredViewAsType(source, R.id.rl_coin_amount_header, StringDecoder.decode("", ""), RelativeLayout.class);
    target.rlAmountHeader = Utils.findRequiredViewAsType(source, R.id.rl_amount_header, StringDecoder.decode("", ""), RelativeLayout.class);
    target.ivChannelOne = Utils.findRequiredViewAsType(source, R.id.iv_channel_one, StringDecoder.decode("", ""), ImageView.class);
    target.ivChannelOneSelected = Utils.findRequiredViewAsType(source, R.id.iv_channel_one_selected, StringDecoder.decode("", ""), ImageView.class);
    target.ivChannelTwo = Utils.findRequiredViewAsType(source, R.id.iv_channel_two, StringDecoder.decode("", ""), ImageView.class);
    target.ivChannelTwoSelected = Utils.findRequiredViewAsType(source, R.id.iv_channel_two_selected, StringDecoder.decode("", ""), ImageView.class);
    // The click listener goes on the rl_channel container, not on the channel image views bound
    // above, so a tap anywhere in the row reaches OnClick.
    view = Utils.findRequiredView(source, R.id.rl_channel_one, StringDecoder.decode("", ""));
    target.rlChannelOne = Utils.castView(view, R.id.rl_channel_one, StringDecoder.decode("", ""), RelativeLayout.class);
    channelOneView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel_two, StringDecoder.decode("", ""));
    target.rlChannelTwo = Utils.castView(view, R.id.rl_channel_two, StringDecoder.decode("", ""), RelativeLayout.class);
    channelTwoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.OnClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, StringDecoder.decode("", ""), ProgressBar.class);
  }

  /**
   * Copying target to a local before clearing the field lets the rest of the method still reach
   * the activity, while a second call sees null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineActivityImpl target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    // Clearing each bound field leaves the activity with no references to the views from this
    // binding.
    target.ivRecord = null;
    target.ivClose = null;
    target.ivAmountBg = null;
    target.tvAmount = null;
    target.tvCoinAmount = null;
    target.tvConditionsHeader = null;
    target.tvConditions = null;
    target.tvConditionsProgress = null;
    target.tvWithdrawBtn = null;
    target.gearRecyclerView = null;
    target.rlConditions = null;
    target.rlCoinAmountHeader = null;
    target.rlAmountHeader = null;
    target.ivChannelOne = null;
    target.ivChannelOneSelected = null;
    target.ivChannelTwo = null;
    target.ivChannelTwoSelected = null;
    target.rlChannelOne = null;
    target.rlChannelTwo = null;
    target.progressBar = null;

    // Each held view has its listener removed before its field is nulled; this relies on the
    // constructor having set all five fields.
    recordView.setOnClickListener(null);
    recordView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    channelOneView.setOnClickListener(null);
    channelOneView = null;
    channelTwoView.setOnClickListener(null);
    channelTwoView = null;
  }
}
