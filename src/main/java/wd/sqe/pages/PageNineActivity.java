/*
 * Displays the activity_page_nine layout and reports each touch to DetectTouchUtils, under a
 * constant label, before normal dispatch.
 */
package wd.sqe.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.galvafen.game.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class PageNineActivity extends Activity {
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_nine);
	}

 /**
  * The report happens first, and the value returned comes only from standard dispatch.
  */
 @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
             DetectTouchUtils.activityOnTouch("butterknife", ev);
        return super.dispatchTouchEvent(ev);
    }

}
