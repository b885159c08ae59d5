/*
 * Runs under Robolectric and checks the binding helpers. Utils.findRequiredView must fail with an
 * IllegalStateException whose message names both the missing id and the field that needed it.
 * Utils.castView must refuse a view of the wrong class. A DebouncedClickListener must drop a
 * second click that comes before the main looper has run its pending tasks.
 */
package wd.sqe.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvafen.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void missingRequiredViewNamesItAndItsUser() {
        FrameLayout source = new FrameLayout(RuntimeEnvironment.getApplication());
        // The empty FrameLayout has no child with R.id.iv_close, so the lookup has nothing to
        // find.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"));
        // Both the resource name and the description passed in must appear, so rewording either in
        // Utils breaks these checks.
        assertTrue(e.getMessage().contains("iv_close"));
        assertTrue(e.getMessage().contains("field 'ivClose'"));
    }

    @Test
    public void viewOfAnotherTypeIsRefused() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        assertThrows(IllegalStateException.class, () -> Utils.castView(view, R.id.iv_close, "field 'ivClose'",
                FrameLayout.class));
    }

    @Test
    public void secondClickIsDroppedUntilTheFirstIsHandled() {
        // The flag is static and shared by every listener, so it is set here rather than left to
        // whatever an earlier test stored.
        DebouncedClickListener.enabled = true;
        int[] clicks = {0};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        activity.setContentView(view);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(android.view.View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        // This click comes before the main looper has run anything, so it is dropped and the count
        // stays at 1.
        view.performClick();
        assertEquals(1, clicks[0]);
        // Once the main looper's pending tasks have run, the third click counts, taking the total
        // to 2.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
