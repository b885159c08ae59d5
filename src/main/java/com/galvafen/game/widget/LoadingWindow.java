/*
 * Shows a centered loading popup over the current activity, keeping at most one open window in a
 * static AtomicReference. show() first cancels any dismissal still waiting on MainThreadHandler.
 * If the current activity cannot be fetched, it queues a retry as message 0 on its own main-looper
 * handler. Otherwise it posts work there that closes the old window and shows a new one. dismiss()
 * cancels a queued retry and closes the window 200 ms later on MainThreadHandler, tagged with
 * LoadingWindow.class so that a show() inside that gap cancels it.
 */
package com.galvafen.game.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

import razerdp.basepopup.BasePopupWindow;

import com.galvafen.game.R;
import app.ads.ActivityTracker;
import wd.sqe.strings.StringDecoder;
import lib.core.thread.MainThreadHandler;

public class LoadingWindow extends BasePopupWindow {
    /**
     * Created lazily by the first show or dismiss that finds it null, and set back to null after a
     * dismissal.
     */
    public static AtomicReference<LoadingWindow> instance;

    /**
     * Message code 0 is the delayed retry that show queues when no current activity is available.
     * show also posts its window work to this handler.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                show();
            }
        }
    };



    public LoadingWindow(Context context) {
        super(context);
        setContentView(R.layout.window_loading);
        // An unparseable color string makes Color.parseColor throw; because construction runs
        // inside show's try block, that error is printed and no window appears.
        setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        // Touches outside the window do not close it.
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
    }

    public static void show() {
        // a dismissal still waiting would close the window shown now
        MainThreadHandler.getHandler().removeCallbacksAndMessages(LoadingWindow.class);
        Activity activity;
        try {
            activity = ActivityTracker.getCurrentActivity();
        } catch (Exception e) {
            e.printStackTrace();
            // No current activity yet; try again in a second.
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        // The activity is captured before posting, so the posted work uses the activity that was
        // current when show was called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getInstance() == null) {
                        setInstance(new AtomicReference<>());
                    }

                    // Closing the previous window before storing the new one keeps a single window
                    // on screen when show runs twice without a dismiss.
                    if (getInstance().get() != null) {
                        ((LoadingWindow) getInstance().get()).dismiss(true);
                    }
                    getInstance().set(new LoadingWindow(activity));
                    ((LoadingWindow) getInstance().get()).showPopupWindow();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * Cancels any queued show retry, then closes the tracked window after a 200 ms wait.
     */
    public static void dismiss() {
        handler.removeMessages(0);
        // The LoadingWindow.class token is what show passes to removeCallbacksAndMessages to
        // cancel this runnable while it waits.
        MainThreadHandler.getHandler().postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creates the holder when dismiss runs before any show, so the null check
                    // below has a reference to read.
                    if (getInstance() == null) {
                        setInstance(new AtomicReference<>());
                    }
                    if (getInstance().get() != null) {
                        ((LoadingWindow) getInstance().get()).dismiss(true);
                        // Clearing the slot makes a second dismiss find nothing and do nothing.
                        getInstance().set(null);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, LoadingWindow.class, SystemClock.uptimeMillis() + 200);
    }

    /**
     * The raw type accepts any AtomicReference, and the casts at each read assume that it holds a
     * LoadingWindow.
     */
    public static AtomicReference setInstance(AtomicReference instance) {
        LoadingWindow.instance = instance;
        return instance;
    }

    public static AtomicReference getInstance() {
        return instance;
    }
}
