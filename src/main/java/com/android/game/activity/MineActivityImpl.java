/*
 * Shows the withdrawal screen for a reward account: the current balance, a three-column grid of
 * withdrawal amounts, two channel tabs, and the conditions and progress for the selected amount.
 * The static accountType chooses between a dollar balance (1) and a coin balance (anything else),
 * which affects the header, the request and the cache key. onCreate first posts any encrypted
 * payload cached from an earlier visit, then requestWithdrawPage fetches a fresh one. Both decrypt
 * it into a WithdrawResponse and pass it to the main-thread handler, which fills the grid and the
 * conditions panel. Clicks on grid items and tabs only change adapter state and drawables; the
 * withdraw button only shows a toast and reports an event.
 */
package com.android.game.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.galvafen.game.R;
import com.galvafen.game.activity.WithdrawRecordActivity;
import com.galvafen.game.bean.net_answer.ParamResponse;
import com.galvafen.game.bean.net_answer.WithdrawResponse;
import com.galvafen.game.bean.net_ask.WithdrawPageRequest;
import com.galvafen.game.widget.LoadingWindow;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import wd.sqe.adapter.GearAdapter;
import wd.sqe.activity.BaseActivity;
import wd.sqe.strings.StringDecoder;
import app.sound.AesGcmCipher;
import app.sound.ClickThrottle;
import app.sound.SoundPlayer;
import app.ads.ApiClient;
import app.ads.DeviceStatsReporter;
import app.ads.EventReporter;
import app.ads.RewardManager;
import wd.sqe.net.ResponseCallback;
import wd.sqe.util.JsonUtils;
import wd.sqe.util.Logger2;
import wd.sqe.util.PrefsStore;
import wd.sqe.util.SdkInitializer;

public class MineActivityImpl extends BaseActivity {

    /**
     * These views are injected with ButterKnife's BindView. onCreate uses them right after
     * super.onCreate returns, and updateAmounts checks two of them for null before using them.
     */
    @BindView(R.id.tvWithdrawBtn)
    public TextView tvWithdrawBtn;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_coin_amount)
    public TextView tvCoinAmount;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_withdraw_record)
    public ImageView ivRecord;
    @BindView(R.id.rl_channel_one)
    public RelativeLayout rlChannelOne;
    @BindView(R.id.rl_channel_two)
    public RelativeLayout rlChannelTwo;
    @BindView(R.id.iv_channel_one_selected)
    public ImageView ivChannelOneSelected;
    @BindView(R.id.iv_channel_two_selected)
    public ImageView ivChannelTwoSelected;
    @BindView(R.id.rv_gear)
    public RecyclerView gearRecyclerView;
    @BindView(R.id.rl_conditions)
    public RelativeLayout rlConditions;
    @BindView(R.id.tv_conditions_header)
    public TextView tvConditionsHeader;
    @BindView(R.id.tv_conditions)
    public TextView tvConditions;
    @BindView(R.id.tv_conditions_progress)
    public TextView tvConditionsProgress;
    @BindView(R.id.rl_amount_header)
    public RelativeLayout rlAmountHeader;
    @BindView(R.id.rl_coin_amount_header)
    public RelativeLayout rlCoinAmountHeader;
    @BindView(R.id.iv_amount_bg)
    public ImageView ivAmountBg;
    @BindView(R.id.iv_channel_one)
    public ImageView ivChannelOne;
    @BindView(R.id.iv_channel_two)
    public ImageView ivChannelTwo;
    /**
     * This adapter is created in onCreate. It holds the amount list, the selected position and the
     * channel background, and updateConditions and the withdraw button read the selection from it.
     */
    public GearAdapter gearAdapter;
    /**
     * This handler is bound to the main looper, so the response and the balance text are always
     * applied on the UI thread, whichever thread posts the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 257 is the delayed retry that updateAmounts posts to itself while its
                // views are still unbound.
                case 257:
                    updateAmounts();
                    break;
                // Message 256 carries a WithdrawResponse in obj. It is sent from both the cache in
                // onCreate and the network callback, so the grid can be filled twice.
                case 256:
                    try {
                        WithdrawResponse response = (WithdrawResponse) msg.obj;
                        // A null or empty amount list leaves the grid untouched, but the balances
                        // are still refreshed below.
                        if (response.getAmounts() != null && response.getAmounts().size() != 0) {
                            gearRecyclerView.setVisibility(View.VISIBLE);
                            gearAdapter.setItems(response.getAmounts());
                            // updateConditions reads the adapter's selected amount and its first
                            // rule. Any exception there, or from a null response, is swallowed by
                            // the catch, and updateAmounts is then skipped.
                            updateConditions();
                            gearAdapter.notifyDataSetChanged();
                        }
                        updateAmounts();
                    } catch (Throwable ignored) {
                    }
            }
        }
    };
    /**
     * accountType is static, so it must be set with setAccountType before the activity starts. One
     * value is shared by every instance, and it selects the header, the request type and the cache
     * key.
     */
    public static int accountType;

    public static void setAccountType(int accountType) {
        MineActivityImpl.accountType = accountType;
    }

    /**
     * A grid tap plays the click sound, makes the tapped position the adapter's channel or
     * selection, and redraws the conditions for it. Errors are ignored.
     */
    private void onGearClick(View view, int position) {
        try {
            SoundPlayer.getInstance().loadAndPlaySound(1.0f, R.raw.click);
            gearAdapter.setChannel(position);
            updateConditions();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Shows the loading window, sends the page request, and on success decrypts the AES-GCM
     * payload, parses it, posts it to the handler as message 256 and caches it.
     */
    public final void requestWithdrawPage() {
        WithdrawPageRequest withdrawPageRequest = new WithdrawPageRequest();
        withdrawPageRequest.setM(StringDecoder.decode("", ""));
        // The type field sent depends on accountType, with 1 picking the dollar variant.
        withdrawPageRequest.setType(StringDecoder.decode(accountType == 1 ? "" : "", accountType == 1 ? "" : ""));
        LoadingWindow.show();
        ApiClient.request(withdrawPageRequest, new ResponseCallback<ParamResponse>() {
            @Override
            public void onNext(ParamResponse paramResponse) {
                LoadingWindow.dismiss();
                // The server payload is encrypted, so it is decrypted with AesGcmCipher before
                // JSON parsing.
                String amounts = AesGcmCipher.decryptText(paramResponse.getData());
                Logger2.log(StringDecoder.decode("", "") + amounts);
                WithdrawResponse withdrawResponse = JsonUtils.fromJson(amounts, WithdrawResponse.class);
                // The UI is updated through the handler rather than directly, so the grid work
                // runs on the main looper after onCreate has created the adapter.
                handler.sendMessage(Message.obtain(handler, 256, withdrawResponse));
                // The balance and the still-encrypted payload are stored under the key for this
                // account type. onCreate reads the same key on its next launch to show data before
                // the network replies.
                if (accountType == 1) {
                    DeviceStatsReporter.storeDollar(String.valueOf(withdrawResponse.getAccountDollar()));
                    PrefsStore.putString(StringDecoder.decode("", ""), paramResponse.getData());
                } else {
                    DeviceStatsReporter.storeCoinAmount(String.valueOf(withdrawResponse.getAccount()));
                    PrefsStore.putString(StringDecoder.decode("", ""), paramResponse.getData());
                }
                Logger2.log(amounts);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure only the loading window is closed, so the screen keeps whatever the
                // cache supplied.
                LoadingWindow.dismiss();
            }
        }, true);
    }

    /**
     * One ButterKnife handler serves the close, record, both channel tabs and withdraw views, and
     * switches on the view id.
     */
    @OnClick({R.id.iv_close, R.id.iv_withdraw_record, R.id.rl_channel_one, R.id.rl_channel_two, R.id.tvWithdrawBtn})
    public void OnClick(View view) {
        // Rapid repeated taps are dropped before any sound or action.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Close plays its own sound below, so the general click sound is skipped for it.
        if (view.getId() != R.id.iv_close) {
            SoundPlayer.getInstance().loadAndPlaySound(1.0f, R.raw.click);
        }
        switch (view.getId()) {
            case R.id.iv_close:
                SoundPlayer.getInstance().loadAndPlaySound(1.0f, R.raw.click_close);
                this.finish();
                break;
            case R.id.iv_withdraw_record:
                WithdrawRecordActivity.start(this);
                break;
            case R.id.rl_channel_one:
                // Selecting a tab moves the highlight and check mark to it. It also swaps the grid
                // item background and the amount header background for that tab's index, then
                // redraws the grid.
                rlChannelOne.setBackgroundResource(R.drawable.shape_channel_button_bg_select);
                ivChannelOneSelected.setVisibility(View.VISIBLE);
                ivChannelTwoSelected.setVisibility(View.GONE);
                rlChannelTwo.setBackground(null);
                gearAdapter.setBackgroundRes(getChannelBackground(0));
                ivAmountBg.setImageResource(getAmountBackground(0));
                gearAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_channel_two:
                rlChannelOne.setBackground(null);
                rlChannelTwo.setBackgroundResource(R.drawable.shape_channel_button_bg_select);
                ivChannelOneSelected.setVisibility(View.GONE);
                ivChannelTwoSelected.setVisibility(View.VISIBLE);
                gearAdapter.setBackgroundRes(getChannelBackground(1));
                ivAmountBg.setImageResource(getAmountBackground(1));
                gearAdapter.notifyDataSetChanged();
                break;
            case R.id.tvWithdrawBtn:
                try {
                    // No withdrawal request is sent here. The button shows the selected amount's
                    // rule-group toast and reports a track event with the amount. Any failure,
                    // such as a missing selection, is swallowed.
                    WithdrawResponse.Amount amount = gearAdapter.getSelectedAmount();
                    ToastUtils.showShort(amount.getRuleGroup().getBtn_toast());
                    EventReporter.reportTrack(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + amount.getAmount() + StringDecoder.decode("", "") +
                            amount.getRuleGroup().getBtn_toast());
                } catch (Throwable ignored) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both balance texts shrink once they get long. A string of length n past its threshold is
     * shown at max(44 − n, 8) sp, and a shorter one at 38 sp.
     */
    public void updateAmounts() {
        if (tvAmount != null && tvCoinAmount != null) {
            // The dollar text is the formatted currency label followed by RewardManager's money
            // string.
            String money = DeviceStatsReporter.getFormattedLabel() + RewardManager.formatMoney();
            if (!TextUtils.isEmpty(money) && money.length() > 10) {
                // For example, 14 characters give 44 − 14 = 30 sp and 40 characters give 8 sp.
                // Eleven characters, the first past the threshold of 10, give 33 sp.
                tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(44 - money.length(), 8));
            } else {
                tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            }
            tvAmount.setText(money);
            String coinAmount = DeviceStatsReporter.getStoredCoinAmount();
            // The coin text uses a threshold of 8, so 9 characters already give 35 sp.
            if (!TextUtils.isEmpty(coinAmount) && coinAmount.length() > 8) {
                tvCoinAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(44 - coinAmount.length(), 8));
            } else {
                tvCoinAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            }
            tvCoinAmount.setText(coinAmount);
        } else {
            // Views are not bound yet; try again shortly
            handler.sendEmptyMessageDelayed(257, 300);
        }
    }

    /**
     * This has to run after gearAdapter is created, and onCreate calls it right after setAdapter.
     */
    public final void initGearListener() {
        gearAdapter.setOnItemClickListener((view, position) -> onGearClick(view, position));
    }

    /**
     * Only the first rule of the selected amount's rule group is used. The call throws if there is
     * no selection or the rule list is empty.
     */
    public final void updateConditions() {
        rlConditions.setVisibility(View.VISIBLE);
        WithdrawResponse.Amount amount = gearAdapter.getSelectedAmount();
        tvConditionsHeader.setText(amount.getRuleGroup().getGroup_title());
        String ruleTitle = amount.getRuleGroup().getRules().get(0).getRule_title();
        String ruleContent = amount.getRuleGroup().getRules().get(0).getRule_content();
        // The decoded separator is appended to the trimmed title only when both title and content
        // are non-empty.
        if (!TextUtils.isEmpty(ruleTitle) && !TextUtils.isEmpty(ruleContent)) {
            ruleTitle = ruleTitle.trim() + StringDecoder.decode("", "");
        }
        // A null title or content counts as empty, so either one alone is still shown.
        ruleTitle = (ruleTitle == null ? "" : ruleTitle) + (ruleContent == null ? "" : ruleContent);
        if (!TextUtils.isEmpty(ruleTitle)) {
            // The combined text is rendered as HTML. When both parts are empty, the previous text
            // is left in place.
            Spanned sp = Html.fromHtml(ruleTitle.trim());
            tvConditions.setText(sp);
        }
        int require = amount.getRuleGroup().getRules().get(0).getRule_require();
        int progress = amount.getRuleGroup().getRules().get(0).getRule_progress();
        String symbol = "";
        // Only dollar accounts prefix both numbers with the currency label; coin progress is shown
        // as bare numbers.
        if (accountType == 1) {
            symbol = DeviceStatsReporter.getFormattedLabel();
        }
        // The text reads progress, then the decoded separator, then require, each with the same
        // prefix.
        tvConditionsProgress.setText(symbol + progress + StringDecoder.decode("", "") + symbol + require);
        // The bar's max is require, so the fill is progress out of require.
        progressBar.setMax(require);
        // Any started progress is shown as at least a tenth of the bar
        if (progress > 0 && progress < require * 0.1) {
            // Non-zero progress below 10% is raised to 10% of require for the bar only, while the
            // text above keeps the true value. For example, with require 200 and progress 5, 5 <
            // 20, so the bar shows 20. Progress 0 stays empty.
            progress = (int) (require * 0.1);
        }
        progressBar.setProgress(progress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized here with false as its second argument.
        SdkInitializer.init(this, false);
        // Only one balance header is visible: dollars when accountType is 1, coins otherwise.
        if (accountType == 1) {
            rlAmountHeader.setVisibility(View.VISIBLE);
            rlCoinAmountHeader.setVisibility(View.GONE);
        } else {
            rlAmountHeader.setVisibility(View.GONE);
            rlCoinAmountHeader.setVisibility(View.VISIBLE);
        }
        // The channel tab icons are picked by comparing a stored preference string,
        // case-insensitively, against three decoded values, with a fallback pair.
        String index = PrefsStore.getString(StringDecoder.decode("", ""), "");
        if (index.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            ivChannelOne.setImageResource(R.drawable.en02_33);
            ivChannelTwo.setImageResource(R.drawable.en02_44);
        } else if (index.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            ivChannelOne.setImageResource(R.drawable.en02_18);
            ivChannelTwo.setImageResource(R.drawable.en02_40);
        } else if (index.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            ivChannelOne.setImageResource(R.drawable.en02_20);
            ivChannelTwo.setImageResource(R.drawable.en02_36);
        } else {
            ivChannelOne.setImageResource(R.drawable.en02_29);
            ivChannelTwo.setImageResource(R.drawable.en02_34);
        }
        // Channel one starts selected, matching the adapter's background index 0 set below.
        rlChannelOne.setBackgroundResource(R.drawable.shape_channel_button_bg_select);
        ivChannelOneSelected.setVisibility(View.VISIBLE);
        ivChannelTwoSelected.setVisibility(View.GONE);
        rlChannelTwo.setBackground(null);
        ivAmountBg.setImageResource(getAmountBackground(0));
        // The request is sent before the adapter exists. This works because the response reaches
        // the grid through a handler message on the main looper, which runs only after onCreate
        // returns.
        requestWithdrawPage();

        gearAdapter = new GearAdapter();
        gearAdapter.setBackgroundRes(getChannelBackground(0));
        gearAdapter.setChannel(0);
        // The grid has three columns.
        gearRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        gearRecyclerView.setAdapter(gearAdapter);
        initGearListener();
        String paramData;
        // The cached payload is read under the same account-type key that requestWithdrawPage
        // writes. It is still encrypted, so it is decrypted before parsing.
        if (accountType == 1) {
            paramData = PrefsStore.getString(StringDecoder.decode("", ""), "");
        } else {
            paramData = PrefsStore.getString(StringDecoder.decode("", ""), "");
        }
        if (!TextUtils.isEmpty(paramData)) {
            WithdrawResponse withdrawResponse = JsonUtils.fromJson(AesGcmCipher.decryptText(paramData), WithdrawResponse.class);
            handler.sendMessage(Message.obtain(handler, 256, withdrawResponse));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Background music is stopped while the screen is not in the foreground and restarted in
        // onResume.
        SoundPlayer.getInstance().setMusicPlaying(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundPlayer.getInstance().setMusicPlaying(true);
        // The balances are refreshed on each resume, so changes made on other screens show when
        // the user returns.
        updateAmounts();
    }

    /**
     * Returns the grid item background for a channel index (0 or other), chosen from the same
     * stored preference string as the icons. In the fallback case, channel 0 gets the pressed
     * drawable and other channels keep the initial normal one.
     */
    public final int getChannelBackground(int channelId) {
        int res = R.drawable.shape_channel_list_one_bg_normal;
        String biaoshi = PrefsStore.getString(StringDecoder.decode("", ""), "");
        if (biaoshi.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            if (channelId == 0) {
                res = R.drawable.shape_channel_list_two_bg_normal;
            } else {
                res = R.drawable.shape_channel_list2_bg;
            }
        } else if (biaoshi.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            if (channelId == 0) {
                res = R.drawable.shape_channel_list_three_bg_normal;
            } else {
                res = R.drawable.shape_channel_list3_bg;
            }
        } else if (biaoshi.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            if (channelId == 0) {
                res = R.drawable.shape_channel_list_four_bg_normal;
            } else {
                res = R.drawable.shape_channel_list4_bg;
            }
        } else {
            if (channelId == 0) {
                res = R.drawable.shape_channel_list_one_bg_pressed;
            }
        }
        return res;
    }

    /**
     * Works like getChannelBackground but returns the amount header background. Each preference
     * case has separate drawables for channel 0 and the other channel.
     */
    public final int getAmountBackground(int channelId) {
        int res;
        String biaoshi = PrefsStore.getString(StringDecoder.decode("", ""), "");
        if (biaoshi.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            if (channelId == 0) {
                res = R.drawable.shape_earnings_parent_two_bg;
            } else {
                res = R.drawable.shape_earnings2_bg;
            }
        } else if (biaoshi.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            if (channelId == 0) {
                res = R.drawable.shape_earnings_parent_three_bg;
            } else {
                res = R.drawable.shape_earnings_parent_four_bg;
            }
        } else if (biaoshi.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            if (channelId == 0) {
                res = R.drawable.shape_earnings_parent_five_bg;
            } else {
                res = R.drawable.shape_earnings_parent_six_bg;
            }
        } else {
            if (channelId == 0) {
                res = R.drawable.shape_earnings_parent_one_bg;
            } else {
                res = R.drawable.shape_earnings1_bg;
            }
        }
        return res;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch event goes to the touch-detection utility first, then through normal
        // dispatch, whose result is returned unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", ev);
        return super.dispatchTouchEvent(ev);
    }
}
