/*
 * Builds each level through Map.loadMap and marks, on a 300 by 480 grid of 5 px cells, every ball
 * centre that a wall tile would block. It then floods from the ball's start. A level passes only
 * if the flood comes within 500 of the finish before it leaves the screen's sides or top.
 */
package com.quavanex.springy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import org.junit.Test;

/** Each level as Map.loadMap builds it, searched on a 5 px grid of the ball's centre. */
public class LevelsTest extends PanelTest {
    /**
     * Cell (i, j) stands for the point LEFT + 5i, TOP + 5j, so the grid covers x from -200 to 1295
     * and y from -200 to 2195.
     */
    private static final int STEP = 5, LEFT = -200, TOP = -200, W = 300, H = 480;

    @Test
    public void everyLevelStartsClearAndHasAClosedWayToItsFinish() {
        for (int level = 1; level <= 10; level++) {
            panel.map.loadMap(level);
            MapObject[] objects = panel.map.mapObjectArray;
            MapObject finish = objects[objects.length - 1];
            assertTrue(finish.isFinish());
            boolean[][] blocked = new boolean[W][H];
            for (MapObject o : objects) {
                // The new levels lie within the screen's width.
                if (level != 3 && level < 9) {
                    assertTrue("level " + level, o.getPointA().x >= 0 && o.getPointB().x <= 1080);
                }
                // Map.checkCollision: a tile stops the ball whose centre is closer than 50.
                int i0 = Math.max(0, (o.getX() - 50 - LEFT) / STEP), j0 = Math.max(0, (o.getY() - 50 - TOP) / STEP);
                // The finish block is skipped, so it never blocks the way to itself.
                for (int i = i0; !o.isFinish() && i < Math.min(W, i0 + 21); i++) {
                    for (int j = j0; j < Math.min(H, j0 + 21); j++) {
                        blocked[i][j] |= Math.hypot(LEFT + i * STEP - o.getX(), TOP + j * STEP - o.getY()) < 50;
                    }
                }
            }
            int si = ((int) panel.player.x + 50 - LEFT) / STEP, sj = ((int) panel.player.y + 50 - TOP) / STEP;
            assertFalse("level " + level + " starts in a wall", blocked[si][sj]);
            assertEquals("level " + level, "finish", search(blocked, si, sj, finish));
        }
    }

    /** Floods the free cells: "finish" when one is within 500 of the finish, "out" off the screen. */
    private String search(boolean[][] blocked, int si, int sj, MapObject finish) {
        boolean[][] seen = new boolean[W][H];
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        queue.add(new int[] {si, sj});
        seen[si][sj] = true;
        while (!queue.isEmpty()) {
            int[] c = queue.poll();
            int x = LEFT + c[0] * STEP, y = TOP + c[1] * STEP;
            if (Math.hypot(x - finish.getX(), y - finish.getY()) < 500) {
                return "finish";
            }
            // There is no bottom limit, so moving down stays free until the grid ends at H.
            if (x < 0 || x > 1080 || y < 0) {
                return "out at " + x + "," + y;
            }
            int[][] next = {{c[0] + 1, c[1]}, {c[0] - 1, c[1]}, {c[0], c[1] + 1}, {c[0], c[1] - 1}};
            for (int[] n : next) {
                if (n[0] >= 0 && n[0] < W && n[1] >= 0 && n[1] < H && !seen[n[0]][n[1]] && !blocked[n[0]][n[1]]) {
                    seen[n[0]][n[1]] = true;
                    queue.add(n);
                }
            }
        }
        // Reached when the flood runs out of free cells before nearing the finish or leaving the
        // screen.
        return "closed";
    }
}
