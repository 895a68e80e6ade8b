/*
 * Drives the map editor, which MainActivity opens when the extra "level" is 0. A held touch moves
 * the ball, which leaves a trail of tiles. The tap at 250,1550 saves the trail, holding at
 * 850,1550 clears all but the resting ball's tile, and the tap at 550,1550 loads the saved trail
 * back.
 */
package com.quavanex.springy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The map editor, level 0, opened by MainActivity's extra "level". */
public class EditorTest extends PanelTest {

    @Test
    public void heldButtonDrawsATrailThatIsSavedDeletedAndLoaded() throws Exception {
        panel = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("level", 0));
        // startAt sets the focus to PLAY at once, with no question screen first.
        assertEquals(GamePanel.PLAY, panel.focusWindow);
        touch(MotionEvent.ACTION_DOWN, 550, 1050);
        touch(MotionEvent.ACTION_MOVE, 550, 1050);
        // Runs three seconds of frames on the looper so the ball can move while the touch is held.
        run(3000);
        touch(MotionEvent.ACTION_UP, 550, 1050);
        List<String> trail = centres();
        assertTrue("the ball moved down, leaving tiles behind", trail.size() > 7 + 20 && panel.player.y > 50);
        Thread.sleep(300);
        tap(250, 1550);
        assertEquals("Saved", panel.toastText);
        touch(MotionEvent.ACTION_DOWN, 850, 1550);
        touch(MotionEvent.ACTION_MOVE, 850, 1550);
        run(2000);
        touch(MotionEvent.ACTION_UP, 850, 1550);
        assertEquals("only the resting ball's tile is left", 1, panel.map.mapObjectList.size());
        Thread.sleep(300);
        tap(550, 1550);
        assertEquals("Loaded", panel.toastText);
        // The load must restore the same centres, in the same list order as before the clear.
        assertEquals(trail, centres());
    }

    private List<String> centres() {
        List<String> centres = new ArrayList<>();
        for (MapObject o : panel.map.mapObjectList) {
            centres.add(o.getX() + "," + o.getY());
        }
        return centres;
    }
}
