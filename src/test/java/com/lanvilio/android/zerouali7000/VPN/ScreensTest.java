/*
 * Builds each screen with Robolectric and checks, through its component views and the intents it
 * starts, what it shows and where it goes. The launch intent resolves to VPNLIST showing
 * "Connect", and Connect starts WAITING. WAITING sizes its image from the display and starts
 * Connected once, 3000 ms after it is created. Connected lays out its views and shows its ad
 * banner after loading; both Disconnect and back start VPNLIST. The tests advance time on the main
 * looper.
 */
package com.lanvilio.android.zerouali7000.VPN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One test a job of the app's three screens, run as a phone runs them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Display size used for percentage sizes; for example, 20 percent of a 480-pixel width is 480
     * * 20 / 100 = 96.
     */
    private static final DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();

    /** The screen class that the intent the activity started last resolves to, as on a phone. */
    private static String startedScreen(Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call sees the next one or null.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue("no screen was started", started != null);
        return activity.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    private static void idleFor(long ms) {
        // Advances the main looper clock, running every task that falls due within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void launchOpensVpnListShowingConnect() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(VPNLIST.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        VPNLIST list = Robolectric.buildActivity(VPNLIST.class, launch).setup().get();
        assertEquals("Connect", text(list.Button1.getView()));
        assertTrue(list.Button1.getView().isShown());
    }

    @Test
    public void connectOpensWaiting() {
        VPNLIST list = Robolectric.buildActivity(VPNLIST.class).setup().get();
        list.Button1.getView().performClick();
        // Clicking the button must start WAITING.
        assertEquals(WAITING.class.getName(), startedScreen(list));
    }

    @Test
    public void waitingShowsHourglassThenOpensConnectedOnce() {
        // Taken before setup, so the waits below count from just before the screen was created.
        long created = SystemClock.uptimeMillis();
        WAITING waiting = Robolectric.buildActivity(WAITING.class).setup().get();
        View image = waiting.Image1.getView();
        assertEquals(screen.widthPixels * 20 / 100, image.getWidth());
        assertEquals(screen.heightPixels * 20 / 100, image.getHeight());
        // Idles up to 2999 ms after creation: nothing may start yet.
        idleFor(created + 2999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(waiting).getNextStartedActivity());
        // One more ms reaches 3000, and Connected must start.
        idleFor(1);
        assertEquals(Connected.class.getName(), startedScreen(waiting));
        // Thirty more seconds must start nothing else, so the timer fires only once.
        idleFor(30000);
        assertNull("the clock must be off once Connected is opened", shadowOf(waiting).getNextStartedActivity());
    }

    @Test
    public void backOnWaitingOpensVpnList() {
        WAITING waiting = Robolectric.buildActivity(WAITING.class).setup().get();
        waiting.onBackPressed();
        // Peeks to keep the intent, since startedScreen consumes it.
        Intent started = shadowOf(waiting).peekNextStartedActivity();
        assertEquals(VPNLIST.class.getName(), startedScreen(waiting));
        // Back starts VPNLIST without finishing WAITING, which stays underneath.
        assertFalse(waiting.isFinishing());
        Robolectric.buildActivity(VPNLIST.class, started).setup();
        idleFor(3000);
        // WAITING's timer still fires while VPNLIST is on top, and it must not raise an alert.
        assertNull("WAITING's clock runs against WAITING, not the screen on top", ShadowDialog.getLatestDialog());
        assertEquals(Connected.class.getName(), startedScreen(waiting));
        idleFor(30000);
        assertNull("the clock must be off once Connected is opened", shadowOf(waiting).getNextStartedActivity());
    }

    @Test
    public void connectedLaysOutPictureLabelAndButton() {
        Connected connected = Robolectric.buildActivity(Connected.class).setup().get();
        View image = connected.Image1.getView();
        TextView label = (TextView) connected.Label1.getView();
        // Picture and label both sit inside the table arrangement.
        assertEquals(connected.Table_Arrangement1.getView(), image.getParent());
        assertEquals(connected.Table_Arrangement1.getView(), label.getParent());
        assertEquals(screen.widthPixels * 30 / 100, image.getWidth());
        assertTrue("the label stands under the picture", label.getTop() >= image.getBottom());
        assertEquals("Connected", text(label));
        assertTrue(label.getTypeface().getStyle() == Typeface.BOLD);
        // A 20 sp size, converted to pixels by the scaled density.
        assertEquals(20 * screen.scaledDensity, label.getTextSize(), 0.01);
        assertEquals(0xFF4CAF50, label.getCurrentTextColor());
        TextView button = (TextView) connected.Button1.getView();
        assertEquals("Disconnect", text(button));
        assertTrue(button.getTypeface().getStyle() == Typeface.BOLD);
        assertEquals(0xFFFF5722, ((ColorDrawable) button.getBackground()).getColor());
        assertTrue(button.isShown() && button.getHeight() > 0);
    }

    @Test
    public void connectedLoadsAdsAndShowsBannerWhenLoaded() {
        Connected connected = Robolectric.buildActivity(Connected.class).setup().get();
        View banner = connected.AdMob_Banner1.getView();
        // Hidden first so the test can see the banner become visible.
        banner.setVisibility(View.GONE);
        EventDispatcher.dispatchEvent(connected, "Initialize");
        // Initialize alone does not show the banner; the looper must run first.
        assertEquals(View.GONE, banner.getVisibility());
        // Running the tasks already due lets the ad load and show the banner.
        idleFor(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNull("both ads load without an error", ShadowDialog.getLatestDialog());
    }

    @Test
    public void disconnectOpensVpnList() {
        Connected connected = Robolectric.buildActivity(Connected.class).setup().get();
        connected.Button1.getView().performClick();
        // Peeks to keep the intent for building VPNLIST, since startedScreen consumes it.
        Intent started = shadowOf(connected).peekNextStartedActivity();
        assertEquals(VPNLIST.class.getName(), startedScreen(connected));
        VPNLIST list = Robolectric.buildActivity(VPNLIST.class, started).setup().get();
        // VPNLIST built from that intent shows "Connect" again.
        assertEquals("Connect", text(list.Button1.getView()));
    }

    @Test
    public void backOnConnectedOpensVpnList() {
        Connected connected = Robolectric.buildActivity(Connected.class).setup().get();
        connected.onBackPressed();
        assertEquals(VPNLIST.class.getName(), startedScreen(connected));
        // Back starts VPNLIST without finishing Connected.
        assertFalse(connected.isFinishing());
    }
}
