package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Level 2: a straight channel 510 px across that slants right as it goes down. Its tiles go into
 * the Map handed to the constructor.
 */
public class MapLevel2 extends Map {
    private int tileSize = 10;
    private GamePanel gp;
    private Map map;

    public MapLevel2(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        gp.player.setPlayerPosition(342, 60, 342, 60, true);

        // Channel: x is the left wall, the right wall stands 520 px further right. Rows 2 px apart
        // overlap into solid walls.
        for (int y = 0; y < 2500; y += tileSize/4) {
            int x = 120 + y*3/25;
            int color = Color.rgb(30 + (y/12), 180 - (y/20), 90);
            map.add(new MapObject(new Point(x, y), new Point(x + tileSize, y + tileSize), color));
            map.add(new MapObject(new Point(x + 520, y), new Point(x + 520 + tileSize, y + tileSize), color));
            // Top strip across the channel's mouth
            if (y == 0) {
                for (int t = x; t <= x + 520; t += tileSize/4) {
                    map.add(new MapObject(new Point(t, -10), new Point(t + tileSize, 0), color));
                }
            }
        }

        map.add(new MapObject(new Point(150, 1880), new Point(1050, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
