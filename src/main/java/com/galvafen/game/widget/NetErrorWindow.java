/*
 * Shows a centered network-error popup with a retry button and keeps at most one open window in a
 * static AtomicReference. show() takes a RetryCallback. If no current activity is available, it
 * packs the callback into message 0 and retries one second later through its own handler.
 * Otherwise, after 200 ms on MainThreadHandler, it closes the old window and shows a new one bound
 * to that callback. dismiss() cancels a queued retry and closes the window after the same 200 ms
 * delay without any token. Because both wait 200 ms on the same handler, a dismiss called after a
 * show runs after it and closes the new window.
 */
package com.galvafen.game.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

import razerdp.basepopup.BasePopupWindow;

import com.galvafen.game.R;
import app.ads.ActivityTracker;
import app.sound.ClickThrottle;
import lib.core.thread.MainThreadHandler;

public class NetErrorWindow extends BasePopupWindow {
    public static AtomicReference<NetErrorWindow> instance;
    /**
     * Set in the constructor to the retry button from the layout.
     */
    public TextView actionButton;

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 0) {
                    // msg.obj holds the callback that show packed into the retry message, and the
                    // cast assumes every code-0 message was queued that way.
                    show((RetryCallback) msg.obj);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Supplied by the caller of show; it runs when the user taps the retry button.
     */
    public interface RetryCallback{
        void onRetry();
    }


    public NetErrorWindow(Context context, RetryCallback callback) {
        super(context);
        setContentView(R.layout.window_network_error);
        setBackgroundColor(Color.TRANSPARENT);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        // The layout must contain btn_try_again2, or the listener call below fails on a null view.
        actionButton = findViewById(R.id.btn_try_again2);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle decides whether a tap came too soon after an earlier one, and such
                // taps are ignored.
                if (ClickThrottle.isRapidClick())return;
                // A null callback makes the button do nothing. The window is not closed here, so
                // the callback or a later dismiss must close it.
                if (callback != null){
                    callback.onRetry();
                }
            }
        });
    }

    public static void show(RetryCallback callback) {
        Activity activity;
        try {
            activity = ActivityTracker.getCurrentActivity();
        } catch (Exception e) {
            e.printStackTrace();
            // No current activity yet; try again in a second.
            handler.sendMessageDelayed(Message.obtain(handler,0,callback), 1000);
            return;
        }

        // The activity is captured now, but the window is built only after 200 ms. No token is
        // used, so dismiss cannot cancel this pending show.
        MainThreadHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getInstance() == null) {
                        setInstance(new AtomicReference<>());
                    }

                    if (getInstance().get() != null) {
                        ((NetErrorWindow) getInstance().get()).dismiss(true);
                    }
                    // The new window is bound to the latest callback, and the previous callback
                    // goes away with the old window.
                    getInstance().set(new NetErrorWindow(activity, callback));
                    ((NetErrorWindow) getInstance().get()).showPopupWindow();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 200);
    }

    public static void dismiss() {
        // Removes a show retry that is still queued, so a window that was waiting for an activity
        // does not appear after this dismiss.
        handler.removeMessages(0);
        MainThreadHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creates the holder when dismiss runs before any show, so the read below has
                    // a reference.
                    if (getInstance() == null) {
                        setInstance(new AtomicReference<>());
                    }
                    if (getInstance().get() != null) {
                        ((NetErrorWindow) getInstance().get()).dismiss(true);
                        // Clearing the slot makes a repeated dismiss a no-op.
                        getInstance().set(null);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * The raw type accepts any AtomicReference, and the casts at each read assume that it holds a
     * NetErrorWindow.
     */
    public static AtomicReference setInstance(AtomicReference instance) {
        NetErrorWindow.instance = instance;
        return instance;
    }

    public static AtomicReference getInstance() {
        return instance;
    }
}
