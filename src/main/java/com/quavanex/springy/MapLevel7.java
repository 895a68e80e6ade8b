package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Level 7: a wave that widens from 30 to 100 px on either side as it goes down, in a channel 380
 * px across. Its tiles go into the Map handed to the constructor.
 */
public class MapLevel7 extends Map {
    private int tileSize = 10;
    private GamePanel gp;
    private Map map;

    public MapLevel7(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        gp.player.setPlayerPosition(486, 60, 486, 60, true);

        // Channel: x is the left wall, the right wall stands 390 px further right. Rows 2 px apart
        // overlap into solid walls.
        for (int y = 0; y < 2500; y += tileSize/4) {
            int x = (int) Math.floor((30 + y/35.0) * Math.sin(y/115.0) + 320);
            int color = Color.rgb(150 + (y/25), 200 - (y/14), 40);
            map.add(new MapObject(new Point(x, y), new Point(x + tileSize, y + tileSize), color));
            map.add(new MapObject(new Point(x + 390, y), new Point(x + 390 + tileSize, y + tileSize), color));
            // Top strip across the channel's mouth
            if (y == 0) {
                for (int t = x; t <= x + 390; t += tileSize/4) {
                    map.add(new MapObject(new Point(t, -10), new Point(t + tileSize, 0), color));
                }
            }
        }

        map.add(new MapObject(new Point(10, 1880), new Point(910, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
