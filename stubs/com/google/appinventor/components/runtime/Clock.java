// Stand-in for the blocks tool's component runtime: a timer, not shown. While enabled it fires
// Timer every TimerInterval ms on the main looper, from the time the form initialises it.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component {
    private final Form form;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = () -> {
        schedule();
        EventDispatcher.dispatchEvent(this, "Timer");
    };
    private int interval = 1000;
    private boolean enabled = true;

    public Clock(ComponentContainer container) {
        this.form = container.getForm();
    }

    @Override
    public Form getForm() {
        return form;
    }

    public void Initialize() {
        schedule();
    }

    public void TimerInterval(int ms) {
        interval = ms;
        if (handler.hasCallbacks(tick)) {
            schedule();
        }
    }

    public void TimerEnabled(boolean enabled) {
        this.enabled = enabled;
        schedule();
    }

    // (Re)starts the wait for the next tick, or stops the timer when disabled.
    private void schedule() {
        handler.removeCallbacks(tick);
        if (enabled) {
            handler.postDelayed(tick, interval);
        }
    }
}
