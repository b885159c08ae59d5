/*
 * Checks under Robolectric that PrefsStore answers a read of a key stored as another type with the
 * caller's default, yet reads a saved float back through getDouble.
 */
package wd.sqe.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void valueOfAnotherTypeReadsAsTheDefault() {
        PrefsStore.putString("level", "high");
        assertEquals(3, PrefsStore.getInt("level", 3));
        assertEquals("high", PrefsStore.getString("level", ""));

        PrefsStore.saveFloat("rate", 1.5f);
        assertEquals(1.5, PrefsStore.getDouble("rate", 1f), 0);
        assertEquals(0L, PrefsStore.getLong("rate", 0L));
    }
}
