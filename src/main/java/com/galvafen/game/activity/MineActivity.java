/*
 * Adds a static start helper that opens this activity from any Context. All screen behavior is
 * inherited from MineActivityImpl.
 */
package com.galvafen.game.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.game.activity.MineActivityImpl;

/** The withdraw screen. */
public class MineActivity extends MineActivityImpl {

    public static void start(Context context) {
        Intent intent = new Intent(context, MineActivity.class);
        // The platform refuses to start an activity from a non-Activity context, such as the
        // Application, unless the new-task flag is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
