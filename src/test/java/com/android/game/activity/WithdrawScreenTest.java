/*
 * Drives MineActivity, opened for the money account, under Robolectric. Page data goes straight
 * into the screen's handler, clicks are performed on its views with the main looper idled after
 * each, and results are read from public fields, the toast shadow and the started-activity shadow.
 * Debouncing is on, and the click helper resets ClickThrottle before each click, so only a click
 * made without that reset is dropped.
 */
package com.android.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galvafen.game.R;
import com.galvafen.game.TestSupport;
import com.galvafen.game.activity.MineActivity;
import com.galvafen.game.activity.WithdrawRecordActivity;
import com.galvafen.game.bean.net_answer.WithdrawResponse;
import com.galvafen.game.widget.SerifHeiMediumTextView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.sound.ClickThrottle;
import gameserver.GameServer;
import wd.sqe.binding.DebouncedClickListener;
import wd.sqe.strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class WithdrawScreenTest {
    static GameServer server;
    MineActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    @Before
    public void openForMoney() {
        // Debouncing is a static switch, so it is set here to start each test the same way
        // whatever an earlier test left.
        DebouncedClickListener.enabled = true;
        // The account type must be set before the activity is built. The first-open checks expect
        // the money header shown and the coin header hidden.
        MineActivityImpl.setAccountType(1);
        screen = Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    /** The withdraw page as the screen's handler gets it once the server's answer is read. */
    void showPage() {
        // Gson parses leniently, so single quotes are accepted. The five placeholders fill amount,
        // toast, title, requirement and progress in that order, which gives gear 1 at 1 of 100,
        // gear 5 at 20 of 50, and gear 10 at 0 of 10.
        String gear = "{'amount':'$%d','ruleGroup':{'btn_toast':'Need %d','group_title':'Gear %d',"
                + "'rules':[{'rule_title':'Play','rule_content':'games','rule_require':%d,'rule_progress':%d}]}}";
        String page = "{'amounts':[" + String.format(gear, 1, 1, 1, 100, 1) + "," + String.format(gear, 5, 5, 5, 50, 20)
                + "," + String.format(gear, 10, 10, 10, 10, 0) + "]}";
        // Handing over the parsed object skips the network, and idling the looper runs the handler
        // before any assertion.
        screen.handler.sendMessage(Message.obtain(screen.handler, 256, new Gson().fromJson(page, WithdrawResponse.class)));
        shadowOf(screen.getMainLooper()).idle();
    }

    void click(View view) {
        // Zeroing the last click time keeps ClickThrottle from treating back-to-back test clicks
        // as rapid.
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        shadowOf(screen.getMainLooper()).idle();
    }

    @Test
    public void opensWithViewsBoundAndRequestsThePage() throws Exception {
        assertNotNull(screen.tvWithdrawBtn);
        assertNotNull(screen.gearRecyclerView);
        assertEquals(View.VISIBLE, screen.rlAmountHeader.getVisibility());
        assertEquals(View.GONE, screen.rlCoinAmountHeader.getVisibility());
        assertTrue(screen.tvAmount instanceof SerifHeiMediumTextView);
        // Comparing against a plain TextView's default typeface shows that the custom view set its
        // own font.
        assertNotEquals(new TextView(screen).getTypeface(), screen.tvAmount.getTypeface());
        TestSupport.waitUntil(() -> server.received.stream().anyMatch(body -> body.contains("\"type\"")));
    }

    @Test
    public void gearClickUpdatesConditionsAndProgress() {
        showPage();
        assertEquals(View.VISIBLE, screen.gearRecyclerView.getVisibility());
        assertEquals(3, screen.gearRecyclerView.getChildCount());
        // Before any click, the header shows the first gear's title.
        assertEquals("Gear 1", screen.tvConditionsHeader.getText().toString());
        // a started progress shows as at least a tenth of the bar
        assertEquals(10, screen.progressBar.getProgress());

        click(screen.gearRecyclerView.getChildAt(1));
        assertEquals("Gear 5", screen.tvConditionsHeader.getText().toString());
        assertEquals("Play" + StringDecoder.decode("", "") + "games", screen.tvConditions.getText().toString());
        // No floor applies here: 20 is already above a tenth of 50 (5), so the raw progress shows.
        assertEquals(50, screen.progressBar.getMax());
        assertEquals(20, screen.progressBar.getProgress());
        assertTrue(screen.tvConditionsProgress.getText().toString().contains("20"));
        // The selected gear is drawn fully opaque and the other gears at half alpha.
        assertEquals(1f, screen.gearRecyclerView.getChildAt(1).getAlpha(), 0);
        assertEquals(0.5f, screen.gearRecyclerView.getChildAt(0).getAlpha(), 0);
    }

    @Test
    public void channelClickSwitchesTheSelection() {
        click(screen.rlChannelTwo);
        assertEquals(View.GONE, screen.ivChannelOneSelected.getVisibility());
        assertEquals(View.VISIBLE, screen.ivChannelTwoSelected.getVisibility());
        assertNull(screen.rlChannelOne.getBackground());
        assertNotNull(screen.rlChannelTwo.getBackground());

        click(screen.rlChannelOne);
        assertEquals(View.VISIBLE, screen.ivChannelOneSelected.getVisibility());
        assertEquals(View.GONE, screen.ivChannelTwoSelected.getVisibility());
        assertNull(screen.rlChannelTwo.getBackground());
    }

    @Test
    public void withdrawButtonToastsTheSelectedGearsCondition() {
        showPage();
        // Gear 10 is unmet (0 of 10), and the withdraw click must toast that gear's btn_toast
        // text.
        click(screen.gearRecyclerView.getChildAt(2));
        click(screen.tvWithdrawBtn);
        assertEquals("Need 10", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void recordIconOpensRecordsAndCloseFinishes() {
        click(screen.ivRecord);
        assertEquals(WithdrawRecordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.ivClose);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rapidSecondClickIsDropped() {
        click(screen.rlChannelTwo);
        // This click skips the helper's reset and comes right after the previous one, so it is
        // dropped and channel two stays selected.
        screen.rlChannelOne.performClick();
        assertEquals(View.VISIBLE, screen.ivChannelTwoSelected.getVisibility());
    }
}
