package wd.sqe.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class ScreenZeroActivity extends Activity {
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558572);
	}

 @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
             // Runs before super, so every touch is reported even when a child view consumes it.
             DetectTouchUtils.activityOnTouch("butterknife", ev);
        return super.dispatchTouchEvent(ev);
    }

}
