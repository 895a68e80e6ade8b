package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Level 4: a gentle wave, 80 px to either side, in a channel 470 px across. Its tiles go into the
 * Map handed to the constructor.
 */
public class MapLevel4 extends Map {
    private int tileSize = 10;
    private GamePanel gp;
    private Map map;

    public MapLevel4(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        gp.player.setPlayerPosition(501, 60, 501, 60, true);

        // Channel: x is the left wall, the right wall stands 480 px further right. Rows 2 px apart
        // overlap into solid walls.
        for (int y = 0; y < 2500; y += tileSize/4) {
            int x = (int) Math.floor(80 * Math.sin(y/180.0) + 280);
            int color = Color.rgb(200 - (y/14), 60 + (y/14), 120);
            map.add(new MapObject(new Point(x, y), new Point(x + tileSize, y + tileSize), color));
            map.add(new MapObject(new Point(x + 480, y), new Point(x + 480 + tileSize, y + tileSize), color));
            // Top strip across the channel's mouth
            if (y == 0) {
                for (int t = x; t <= x + 480; t += tileSize/4) {
                    map.add(new MapObject(new Point(t, -10), new Point(t + tileSize, 0), color));
                }
            }
        }

        map.add(new MapObject(new Point(0, 1880), new Point(900, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
