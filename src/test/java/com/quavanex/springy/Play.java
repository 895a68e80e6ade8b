package com.quavanex.springy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game's start, doing the host's part: launches MainActivity as the launcher does, on a
 * 1080x1920 xxhdpi screen, and plays the touches of the file named with -Dplay, one a line:
 * "down X Y", "move X Y", "up X Y" (pixels of the game's view), "wait MS" (the game runs MS
 * milliseconds, frame by frame, each frame drawn) and "shot FILE" (the view as a PNG). Without
 * -Dplay it runs three seconds and saves springy.png. -Dlevel=N starts level N at once, as the
 * Intent's extra "level" does (0 opens the map editor). Run with: mvn -q test -Dtest=Play
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    private static final int FRAME = 1000 / 60;
    private View view;
    private Bitmap bitmap;
    private long downTime;

    @Test
    public void play() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (System.getProperty("level") != null) {
            intent.putExtra("level", Integer.parseInt(System.getProperty("level")));
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        String file = System.getProperty("play");
        List<String> lines = file == null ? Arrays.asList("wait 3000", "shot springy.png")
                : Files.readAllLines(Paths.get(file));
        for (String line : lines) {
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "down":
                    downTime = SystemClock.uptimeMillis();
                    touch(MotionEvent.ACTION_DOWN, word);
                    break;
                case "move":
                    touch(MotionEvent.ACTION_MOVE, word);
                    break;
                case "up":
                    touch(MotionEvent.ACTION_UP, word);
                    break;
                case "wait":
                    for (long t = 0; t < Long.parseLong(word[1]); t += FRAME) {
                        Thread.sleep(FRAME);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
                        view.draw(new Canvas(bitmap));
                    }
                    break;
                case "shot":
                    view.draw(new Canvas(bitmap));
                    try (FileOutputStream out = new FileOutputStream(word[1])) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void touch(int action, String[] word) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                Float.parseFloat(word[1]), Float.parseFloat(word[2]), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
