/*
 * Builds WAITING and Connected screens with Robolectric and checks what they do on errors, how
 * dispatchEvent picks and runs handlers, and the Scheme procedures that wrap these methods.
 * assertAlert reads the latest alert and checks its title, its message and the "End Application"
 * button. Each test builds fresh screens. The dispatch test reuses Connected's Button1$Click
 * handler under other names, which lets the screen it starts show whether a handler ran.
 */
package com.lanvilio.android.zerouali7000.VPN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the screens' jobs rest on: errors, event dispatch and their Scheme procedures. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {
    /**
     * Checks the newest alert only, so each call must follow the exception it expects.
     */
    private static void assertAlert(String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void errorsAreAlertedAndEndTheScreen() throws Throwable {
        WAITING waiting = Robolectric.buildActivity(WAITING.class).setup().get();
        // For a YailRuntimeError the second constructor argument becomes the title and the first
        // the message.
        waiting.processException(new YailRuntimeError("Picture is not a number", "Invalid type"));
        assertAlert("Invalid type", "Picture is not a number");
        waiting.processException(new IllegalStateException("broken"));
        assertAlert("Runtime Error", "broken");
        // The Scheme procedure must alert the same way as the method.
        waiting.processExceptionProc.apply1(new IllegalStateException("through Scheme"));
        assertAlert("Runtime Error", "through Scheme");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clicking the button posts work to the main looper; idling runs it before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waiting.isFinishing());

        // A handler that fails (Click takes no arguments) is reported, and the event is not taken.
        Connected connected = Robolectric.buildActivity(Connected.class).setup().get();
        // The extra argument makes the handler throw, so dispatchEvent returns false and nothing
        // starts.
        assertFalse(connected.dispatchEvent(connected.Button1, "Button1", "Click", new Object[] {"extra"}));
        assertNull(shadowOf(connected).getNextStartedActivity());
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        connected.process$Mnexception.apply1(new YailRuntimeError("Picture is not a number", "Invalid type"));
        assertAlert("Invalid type", "Picture is not a number");
    }

    @Test
    public void dispatchEventRunsOnlyTheComponentBoundUnderItsName() throws Throwable {
        Connected connected = Robolectric.buildActivity(Connected.class).setup().get();
        Symbol ghost = misc.string$To$Symbol("Ghost");
        // Binds the Ghost$Timer handler name to Connected's click handler, so a handled Timer on
        // Ghost starts the VPNLIST screen.
        connected.addToFormEnvironment(misc.string$To$Symbol("Ghost$Timer"), connected.Button1$Click);

        // Unbound: the name is unregistered, so binding it later does not bring its events back.
        EventDispatcher.registerEventForDelegation(connected, "Ghost", "Timer");
        // Ghost is not bound yet, so the screen rejects the event and unregisters Ghost's Timer.
        assertFalse(EventDispatcher.dispatchEvent(connected.Button1, "Timer"));
        connected.addToFormEnvironment(ghost, connected.Button1);
        assertFalse(EventDispatcher.dispatchEvent(connected.Button1, "Timer"));
        assertNull(shadowOf(connected).getNextStartedActivity());

        // Bound to another component: ignored, but still registered for the right one.
        EventDispatcher.registerEventForDelegation(connected, "Ghost", "Timer");
        // Ghost is bound to Button1, so an event from Image1 is not handled.
        assertFalse(EventDispatcher.dispatchEvent(connected.Image1, "Timer"));
        assertNull(shadowOf(connected).getNextStartedActivity());
        assertTrue(EventDispatcher.dispatchEvent(connected.Button1, "Timer"));
        // The handler ran: Connected's click handler started VPNLIST.
        assertEquals(VPNLIST.class.getName(), shadowOf(connected).getNextStartedActivity().getComponent().getClassName());

        // The dispatchEvent procedures take the same arguments as the method.
        assertEquals(Boolean.TRUE, connected.dispatchEvent.apply4(connected.Button1, "Button1", "Click", new Object[0]));
        assertEquals(VPNLIST.class.getName(), shadowOf(connected).getNextStartedActivity().getComponent().getClassName());
        WAITING waiting = Robolectric.buildActivity(WAITING.class).setup().get();
        // WAITING's Clock1 Timer handler starts Connected.
        assertEquals(Boolean.TRUE, waiting.dispatchEventProc.apply4(waiting.Clock1, "Clock1", "Timer", new Object[0]));
        assertEquals(Connected.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formEnvironmentProceduresThroughTheFrames() throws Throwable {
        WAITING waiting = Robolectric.buildActivity(WAITING.class).setup().get();
        Connected connected = Robolectric.buildActivity(Connected.class).setup().get();
        // Each row holds add, lookup and isBound in that order, used as screen[0], screen[1] and
        // screen[2].
        ModuleMethod[][] procedures = {
            {waiting.addToFormEnvironmentProc, waiting.lookupInFormEnvironmentProc, waiting.isBoundInFormEnvironmentProc},
            {connected.add$Mnto$Mnform$Mnenvironment, connected.lookup$Mnin$Mnform$Mnenvironment, connected.is$Mnbound$Mnin$Mnform$Mnenvironment},
        };
        Symbol unbound = misc.string$To$Symbol("Nowhere");
        Symbol added = misc.string$To$Symbol("Added");
        for (ModuleMethod[] screen : procedures) {
            // The one-argument lookup falls back to Boolean.FALSE for an unbound name.
            assertEquals(Boolean.FALSE, screen[1].apply1(unbound));
            assertEquals("default", screen[1].apply2(unbound, "default"));
            assertEquals(Boolean.FALSE, screen[2].apply1(unbound));
            screen[0].apply2(added, "value");
            assertEquals("value", screen[1].apply2(added, "default"));
            assertEquals(Boolean.TRUE, screen[2].apply1(added));
            try {
                // The lookup procedures take a symbol, so a string with the same name throws
                // WrongType.
                screen[1].apply1("Added");
                fail("a string is not a symbol");
            } catch (WrongType expected) {
            }
        }
        // Components are bound under their names when the screen is built.
        assertSame(waiting.Image1, waiting.lookupInFormEnvironmentProc.apply1(misc.string$To$Symbol("Image1")));
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        Object[] names = {misc.string$To$Symbol("Button1"), misc.string$To$Symbol("Click")};
        // Joining "Button1" and "Click" gives the interned symbol Button1Click, so assertSame
        // holds.
        assertSame(misc.string$To$Symbol("Button1Click"), Connected.symbolAppend(names));
        assertSame(misc.string$To$Symbol("Button1Click"), WAITING.symbolAppend(names));
    }
}
