/*
 * Drives the shared panel from PanelTest through single steps of the rules the game's flow rests
 * on. The tests cover a wall hit on level 1, joystick starts inside and outside its ring, score
 * bonuses on level loads, taps and drags on the subject screen, and overlap checks when tiles are
 * added to a Map. Each test fixes positions, speeds or screen pixels by hand, then asserts exact
 * numbers after a set count of update() calls.
 */
package com.quavanex.springy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Point;
import org.junit.Test;

/** The rules the game's flow rests on: walls, joystick, level bonus, question screens, tiles. */
public class RulesTest extends PanelTest {

    @Test
    public void wallBouncesTheBallAndPenalisesAtMostOnceInHalfASecond() {
        Player player = panel.player;
        panel.map.loadMap(1);
        player.setFrozen(false);
        // The ball starts at x 250 moving -6. After one update x stays 250, speed flips to 5.4
        // (0.9 of 6), score reads 970 and one entry is in deadPlayers.
        player.setPlayerPosition(250, 500, 350, 600, true);
        player.setSpeed(-6, 0);
        player.update();
        assertEquals(250, player.x, 0);
        assertEquals(5.4f, player.speedX, 0.001);
        assertEquals(970, player.score);
        assertEquals(1, player.deadPlayers.size());
        // A second hit straight after the first leaves score and deadPlayers unchanged.
        player.setSpeed(-6, 0);
        player.update();
        assertEquals(970, player.score);
        assertEquals(1, player.deadPlayers.size());
    }

    @Test
    public void joystickStartsOnlyInItsRingAndCapsTheSpeed() {
        Player player = panel.player;
        player.setFrozen(false);
        // A press at (300, 1560) is outside the ring, so two updates leave speedX at 0.
        player.tracking(true, new Point(300, 1560));
        player.calculateSpeed(new Point(300, 1560));
        player.update();
        player.update();
        assertEquals(0, player.speedX, 0);
        player.tracking(false, new Point(300, 1560));
        // A press at (800, 1560) is in the ring. Pulling 200 px to the right for 100 updates
        // reaches a speedX of 6 and no more, with speedY 0 for a level pull.
        player.tracking(true, new Point(800, 1560));
        player.calculateSpeed(new Point(1000, 1560));
        for (int i = 0; i < 100; i++) {
            player.update();
        }
        assertEquals(6, player.speedX, 0);
        assertEquals(0, player.speedY, 0);
    }

    @Test
    public void levelLoadsAddTheBonusAndTheEditorHidesTheJoystick() {
        Player player = panel.player;
        // Level 1 brings the score to 1000, and level 2 adds 730 for 1730.
        player.mapLoadTrigger(1);
        assertEquals(1000, player.score);
        player.mapLoadTrigger(2);
        assertEquals(1730, player.score);
        // Level 0 is the editor, where the same in-ring pull as above gives no speed.
        player.mapLoadTrigger(0);
        player.setFrozen(false);
        player.tracking(true, new Point(800, 1560));
        player.calculateSpeed(new Point(1000, 1560));
        player.update();
        player.update();
        assertEquals(0, player.speedX, 0);
    }

    @Test
    public void dragCancelsATapAndTheOpenAgeListTakesOnlyAges() {
        tap(550, 1500);
        // A drag from (300, 700) taps nothing, so sesso stays null.
        drag(300, 700, 740);
        assertTrue(panel.survey.toString().contains("sesso: null"));
        tap(300, 700);
        tap(550, 1400);
        tap(700, 695);
        tap(550, 615);
        assertTrue(panel.survey.toString().contains("anni: 8\nsesso: M"));
    }

    @Test
    public void tileOnAnotherIsRejected() {
        Map map = new Map(panel);
        map.setTileSize(10);
        // With tile size 10, a tile one pixel off the first is refused and one two pixels off is
        // taken.
        assertTrue(map.add(new MapObject(new Point(100, 100), new Point(110, 110), Color.RED)));
        assertFalse(map.add(new MapObject(new Point(101, 100), new Point(111, 110), Color.RED)));
        assertTrue(map.add(new MapObject(new Point(102, 100), new Point(112, 110), Color.RED)));
    }
}
