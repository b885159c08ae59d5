/*
 * Calls each static MainActivity entry point with a freshly built MainActivity in place, then
 * checks the effect. The effect may be a returned value, the shadow Vibrator's pattern, an
 * activity started on the application, a preference read back, or a script queued on the Cocos2dx
 * bridge. Calls that use the network go to the shared GameServer and are awaited with
 * TestSupport.waitUntil.
 */
package com.android.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.android.game.activity.MineActivityImpl;
import com.galvafen.game.TestSupport;
import com.galvafen.game.activity.MineActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigStrings;
import app.sound.SoundPlayer;
import gameserver.GameServer;
import wd.sqe.strings.StringDecoder;
import wd.sqe.util.PrefsStore;

/** The static methods that the game script calls, each as the script calls it. */
@RunWith(RobolectricTestRunner.class)
public class GameScriptCallsTest {
    static GameServer server;
    Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    @Before
    public void openGame() {
        app = RuntimeEnvironment.getApplication();
        // A new MainActivity is set up before every test, so each static call runs with a game
        // screen open.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    Intent nextStarted() {
        // Each call takes one started intent off the application's shadow, so a test that expects
        // two launches calls it twice in order. It returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void getServerIP() {
        assertEquals(ConfigStrings.getServerUrl(), MainActivity.getServerIP());
    }

    @Test
    public void playMergeAudio() {
        MainActivity.playMergeAudio("3");
        assertNotNull(SoundPlayer.getInstance().soundPool);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow Vibrator records the last waveform it received, and merge level 3 must
        // produce exactly this timing array.
        assertArrayEquals(new long[]{40, 10, 10, 60}, shadowOf(vibrator).getPattern());
        // The level is parsed as a number, so text such as "two" throws NumberFormatException out
        // of the call.
        assertThrows(NumberFormatException.class, () -> MainActivity.playMergeAudio("two"));
    }

    @Test
    public void getmaxValueReward() {
        // no withdraw page cached: the default amount, plus one for the unit (a hidden string, so "")
        assertEquals(2001, MainActivity.getmaxValueReward());
    }

    @Test
    public void getMyLevel() {
        // Stores the level under the key that getMyLevel reads, so the call must return the same
        // 7.
        PrefsStore.putInt(StringDecoder.decode("", ""), 7);
        assertEquals(7, MainActivity.getMyLevel());
    }

    @Test
    public void getLanguage() {
        // the current language is none of the supported ones (hidden strings): the default is answered
        assertEquals(StringDecoder.decode("", ""), MainActivity.getLanguage());
    }

    @Test
    public void getMergeReward() throws Exception {
        // Clearing the recorded scripts and noting the request count first lets the wait require
        // both a new request and a new script from this call.
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        int before = server.received.size();
        MainActivity.getMergeReward();
        // the answer can't be opened (hidden cipher name), so the game is told that the reward failed
        TestSupport.waitUntil(() -> server.received.size() > before && !Cocos2dxJavascriptJavaBridge.scripts.isEmpty());
    }

    @Test
    public void privacyPolicyAndTermsOfUse() {
        MainActivity.PrivacyPolicy();
        // The flag is tested by masking, so other flags on the intent do not matter.
        assertTrue((nextStarted().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MainActivity.TermsofUse();
        assertTrue((nextStarted().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void moneyAndCoinDrawCashOpenWithdrawForTheirAccount() {
        MainActivity.moneyDrawCash();
        // Each call sets MineActivityImpl's static account type before opening MineActivity: 1 for
        // the money call and 0 for the coin call.
        assertEquals(1, MineActivityImpl.accountType);
        assertEquals(MineActivity.class.getName(), nextStarted().getComponent().getClassName());
        MainActivity.coinDrawCash();
        assertEquals(0, MineActivityImpl.accountType);
        assertEquals(MineActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void showWithdraw() {
        MainActivity.showWithdraw();
        assertEquals(MineActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void requestIsWhiteBao() {
        assertFalse(MainActivity.requestIsWhiteBao());
    }

    @Test
    public void getCommonParm() throws Exception {
        JSONObject params = new JSONObject(MainActivity.getCommonParm());
        // Only checks that the common parameters form a non-empty JSON object. The JSONObject
        // constructor throws if the string is not one.
        assertTrue(params.length() > 0);
    }

    @Test
    public void decodeMesPackOfNothingIsEmpty() {
        assertEquals("", MainActivity.decodeMesPack(""));
    }
}
