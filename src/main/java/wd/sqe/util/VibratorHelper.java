/*
 * Vibrates the device through the application's Vibrator service, looked up via ActivityTracker on
 * every call. The vibration is either one pulse of the given length at default amplitude or a
 * waveform built from a pattern and repeat index.
 */
package wd.sqe.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.ads.ActivityTracker;

public class VibratorHelper {

    public static Vibrator vibrator() {
        return (Vibrator) ActivityTracker.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate(long millis) {
        vibrator().vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public static void vibratePattern(long[] pattern, int repeat) {
        vibrator().vibrate(VibrationEffect.createWaveform(pattern, repeat));
    }
}
