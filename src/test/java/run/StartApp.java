/*
 * Runs the app's own launch path and prints a trace instead of asserting anything. It starts the
 * manifest's launcher activity, lets the main looper run for two seconds of real time, and prints
 * every received body and the visible view tree. If a retry button is on screen, it clicks it and
 * prints both again, then ends by naming the next activity started, if any.
 */
package run;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvafen.game.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import gameserver.GameServer;

/**
 * The README's start command: Android's start under Robolectric with the server stand-in running.
 * The manifest's Application is made, the launcher opened; then it prints what reached the server
 * and what the screen shows, as the flow goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        GameServer server = TestSupport.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is resolved from the launch intent by name rather than fixed in the code,
        // so a change of launcher in the manifest is followed without edits here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        TestSupport.runFor(2000);
        print("Requests received by the server stand-in", server);
        show(activity);
        View retry = activity.findViewById(com.galvafen.game.R.id.btn_try_again2);
        // findViewById returns null when no retry button is in the tree, and then the retry round
        // is skipped.
        if (retry != null) {
            System.out.println("Clicking '" + ((TextView) retry).getText() + "'");
            retry.performClick();
            TestSupport.runFor(2000);
            print("Requests after the retry", server);
            show(activity);
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        System.out.println("Next activity started: " + (next == null ? "none" : next.getComponent().getClassName()));
    }

    static void print(String title, GameServer server) {
        System.out.println(title + ":");
        for (String body : server.received) {
            System.out.println("  " + body);
        }
    }

    static void show(Activity activity) {
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        dump(activity.getWindow().getDecorView(), "  ");
    }

    static void dump(View view, String indent) {
        // An invisible or gone view is skipped with its whole subtree, so the dump lists only what
        // is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own resource package are named, meaning ids whose top byte is 0x7f
        // (0x7f0a0012 >>> 24 gives 0x7f). Views with no id (-1) and framework ids print without a
        // name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " id/" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
