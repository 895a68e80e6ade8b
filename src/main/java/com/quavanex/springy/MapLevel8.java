package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Level 8: two waves laid over each other, together at most 100 px to either side, in a channel
 * 360 px across. Its tiles go into the Map handed to the constructor.
 */
public class MapLevel8 extends Map {
    private int tileSize = 10;
    private GamePanel gp;
    private Map map;

    public MapLevel8(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        gp.player.setPlayerPosition(515, 60, 515, 60, true);

        // Channel: x is the left wall, the right wall stands 370 px further right. Rows 2 px apart
        // overlap into solid walls.
        for (int y = 0; y < 2500; y += tileSize/4) {
            int x = (int) Math.floor(60 * Math.sin(y/95.0) + 40 * Math.sin(y/240.0) + 330);
            int color = Color.rgb(230 - (y/12), 40 + (y/25), 60 + (y/14));
            map.add(new MapObject(new Point(x, y), new Point(x + tileSize, y + tileSize), color));
            map.add(new MapObject(new Point(x + 370, y), new Point(x + 370 + tileSize, y + tileSize), color));
            // Top strip across the channel's mouth
            if (y == 0) {
                for (int t = x; t <= x + 370; t += tileSize/4) {
                    map.add(new MapObject(new Point(t, -10), new Point(t + tileSize, 0), color));
                }
            }
        }

        map.add(new MapObject(new Point(165, 1880), new Point(1065, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
