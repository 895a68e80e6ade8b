package com.quavanex.springy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Launches MainActivity as the launcher does and touches its GamePanel, 1080x1920 pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class PanelTest {
    GamePanel panel;

    @Before
    public void launch() {
        panel = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    GamePanel launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return (GamePanel) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    void touch(int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        panel.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A drag from y1 to y2, which scrolls a question screen by 90 % of it. */
    void drag(int x, int y1, int y2) {
        touch(MotionEvent.ACTION_DOWN, x, y1);
        touch(MotionEvent.ACTION_MOVE, x, y2);
        touch(MotionEvent.ACTION_UP, x, y2);
    }

    /** Runs the game's loop for ms of the looper's time. */
    void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Intro's "Continua!", then M, age 8 and "Inizia!": level 1 starts. */
    void answerSubjectScreen() {
        tap(550, 1500);
        tap(300, 700);
        tap(550, 1400);
        tap(550, 615);
        tap(550, 1800);
    }

    /** Answers 3 on a level screen and scrolls to its "Continua!", which it taps. */
    void answerLevelScreen() {
        tap(550, 1200);
        drag(550, 1500, 500);
        tap(550, 1700);
    }
}
