/*
 * Takes MainActivity through its whole Robolectric lifecycle. It checks that the Cocos2d-x GL view
 * is the first content child, that the activity is the engine's context and is registered with
 * ActivityLauncher, and that the ad manager holds an app key. It also checks that Back leaves the
 * activity running and that tearing it down removes the registration.
 */
package com.android.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdManager;
import wd.sqe.util.ActivityLauncher;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void gameScreenShowsTheEngineViewAndStaysOnBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(game, Cocos2dxActivity.getContext());
        assertTrue(ActivityLauncher.registered.contains(game));
        assertNotNull(AdManager.getInstance().appKey);

        game.onBackPressed();
        assertFalse(game.isFinishing());

        // The registration check comes after pause, stop and destroy, so it tests the teardown
        // path and not just onStop.
        controller.pause().stop().destroy();
        assertFalse(ActivityLauncher.registered.contains(game));
    }
}
