/*
 * Checks app start-up under Robolectric. The manifest's Application must be AppContext and be what
 * AppContext.get() returns. The launch intent must name SplashActivity, and that activity must
 * open with a root view of a fixed background colour. The shared GameServer is started first, so
 * requests made while the splash screen opens have somewhere to go.
 */
package com.galvafen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wd.sqe.activity.SplashActivity;
import wd.sqe.app.AppContext;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.server();
    }

    @Test
    public void appStartsAndShowsItsLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(AppContext.class, app.getClass());
        assertSame(app, AppContext.get());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The content frame's first child must have a plain ColorDrawable background, and any
        // other drawable type fails the cast.
        assertEquals(0xFF1A237E, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
    }
}
