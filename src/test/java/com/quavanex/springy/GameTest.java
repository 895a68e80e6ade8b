/*
 * Plays the game through touches on the launched panel. The tests cover the intro's scroll and the
 * subject screen, which needs both sex and age. They also cover a level's countdown, its steering,
 * penalty and finish, the level screen's answer, and all ten levels until play ends on level 0.
 */
package com.quavanex.springy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import org.junit.Test;

/** The game's flow, a to e, through MainActivity and its GamePanel. */
public class GameTest extends PanelTest {

    @Test
    public void introScrollsAndItsButtonOpensTheSubjectScreen() {
        assertTrue(panel.survey.toString().contains("surveytype: intro"));
        // A 200 px drag scrolls the intro by 180 px, so the tap at 1600 misses the button that
        // moved up.
        drag(550, 1000, 800);
        tap(550, 1600);
        assertTrue("the button moved up with the text", panel.survey.toString().contains("surveytype: intro"));
        tap(550, 1200);
        assertTrue(panel.survey.toString().contains("surveytype: subjectInfo"));
    }

    @Test
    public void subjectScreenStartsLevelOneOnlyWhenBothAreAnswered() {
        tap(550, 1500);
        String id = panel.map.readId();
        assertEquals(100, id.length());
        assertTrue(panel.survey.toString().contains(" id: " + id));
        // Tapping Inizia with only the sex chosen must not start play.
        tap(550, 1800);
        tap(300, 700);
        tap(550, 1800);
        assertNotEquals(GamePanel.PLAY, panel.focusWindow);
        tap(550, 1400);
        drag(550, 900, 700);
        // The 200 px drag scrolled the screen by 180 px, so the age-8 row that answerSubjectScreen
        // taps at 615 is now at 435.
        tap(550, 435);
        assertTrue(panel.survey.toString().contains("anni: 8\nsesso: M"));
        tap(550, 1800);
        assertEquals(GamePanel.PLAY, panel.focusWindow);
        assertEquals(1, panel.levelNumber);
    }

    @Test
    public void levelCountsDownIsSteeredPenalisedAndFinished() throws Exception {
        answerSubjectScreen();
        // The first frames show the countdown's "3" with the ball frozen, and it is free just over
        // three seconds later.
        run(20);
        assertEquals("3", panel.toastText);
        assertTrue(panel.player.frozen);
        Thread.sleep(3100);
        run(20);
        assertFalse(panel.player.frozen);
        Thread.sleep(600);
        float startY = panel.player.y;
        // Holding at 800 and moving to 600 steers into the left wall, which must leave a ghost and
        // cost points.
        touch(MotionEvent.ACTION_DOWN, 800, 1560);
        touch(MotionEvent.ACTION_MOVE, 600, 1560);
        run(2000);
        assertFalse("the left wall left a ghost", panel.player.deadPlayers.isEmpty());
        assertTrue("and stopped the ball", panel.player.x > 250);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(bitmap));
        assertTrue("a wall costs 30 and the score runs down", panel.player.score < 1000 - 30);
        touch(MotionEvent.ACTION_MOVE, 800, 1760);
        run(200);
        assertTrue(panel.player.y > startY);
        // Ten seconds of holding downward should reach level 1's finish and open its level screen
        // with the counts.
        run(10000);
        assertEquals(2, panel.levelNumber);
        String screen = panel.survey.toString();
        assertTrue(screen.contains("levelNumber: 1\n"));
        assertTrue(screen.contains("touchCount: 1\n"));
        assertFalse(screen.contains("penaltyCount: 0\n"));
        assertTrue(panel.player.getSurveyData().contains("level: 1\tscore: "));
        // The lift arrives on the level screen with no matching down, so GamePanel ignores it and
        // no confidence is chosen.
        touch(MotionEvent.ACTION_UP, 800, 1760);
        assertEquals("a lift begun in play answers nothing", -1, panel.survey.levelConfidence);
    }

    @Test
    public void levelScreenTakesAnAnswerThenStartsTheNextLevel() {
        answerSubjectScreen();
        tap(800, 1560);
        panel.penaltyEvent();
        panel.levelFinish();
        assertTrue(panel.survey.toString().contains("touchCount: 1\npenaltyCount: 1\n"));
        drag(550, 1500, 500);
        tap(550, 1700);
        assertNotEquals("no answer yet", GamePanel.PLAY, panel.focusWindow);
        drag(550, 500, 1500);
        answerLevelScreen();
        assertEquals(3, panel.survey.levelConfidence);
        assertEquals(GamePanel.PLAY, panel.focusWindow);
        assertEquals(2, panel.levelNumber);
    }

    @Test
    public void tenLevelsInOrderThenTheGameEnds() {
        // Each entry is the x of the level's finish block, its last map object. For level 1,
        // MapEasy's block runs from 90 to 990, and its centre is 540.
        int[] finishX = {540, 600, 150, 450, 510, 605, 460, 615, 550, 400};
        answerSubjectScreen();
        for (int level = 1; level <= 10; level++) {
            MapObject[] objects = panel.map.mapObjectArray;
            assertEquals(finishX[level - 1], objects[objects.length - 1].getX());
            panel.levelFinish();
            answerLevelScreen();
        }
        // Level 10's screen needs one more answer, at 800,1400, before play resumes on level 0
        // with an empty map.
        assertNotEquals("level 10 asks for the input type too", GamePanel.PLAY, panel.focusWindow);
        drag(550, 1500, 500);
        tap(800, 1400);
        tap(550, 1800);
        assertTrue(panel.player.getSurveyData().contains("level: 10\t"));
        assertEquals(GamePanel.PLAY, panel.focusWindow);
        assertEquals(0, panel.levelNumber);
        assertEquals(0, panel.map.mapObjectArray.length);
    }
}
