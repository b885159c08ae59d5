/*
 * Shows activity_withdraw_record through BaseActivity, which sets the layout and binds its views.
 */
package com.galvafen.game.activity;

import android.content.Context;
import android.content.Intent;

import com.galvafen.game.R;

import wd.sqe.activity.BaseActivity;

/** The withdraw record screen. */
public class WithdrawRecordActivity extends BaseActivity {

    public static void start(Context context) {
        // No new-task flag is added, so the context passed here must be an Activity.
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }
}
