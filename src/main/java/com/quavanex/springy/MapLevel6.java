package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Level 6: a wave 100 px to either side in a channel 410 px across. Its tiles go into the Map
 * handed to the constructor.
 */
public class MapLevel6 extends Map {
    private int tileSize = 10;
    private GamePanel gp;
    private Map map;

    public MapLevel6(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        gp.player.setPlayerPosition(509, 60, 509, 60, true);

        // Channel: x is the left wall, the right wall stands 420 px further right. Rows 2 px apart
        // overlap into solid walls.
        for (int y = 0; y < 2500; y += tileSize/4) {
            int x = (int) Math.floor(100 * Math.sin(y/130.0) + 300);
            int color = Color.rgb(90, 30 + (y/12), 230 - (y/12));
            map.add(new MapObject(new Point(x, y), new Point(x + tileSize, y + tileSize), color));
            map.add(new MapObject(new Point(x + 420, y), new Point(x + 420 + tileSize, y + tileSize), color));
            // Top strip across the channel's mouth
            if (y == 0) {
                for (int t = x; t <= x + 420; t += tileSize/4) {
                    map.add(new MapObject(new Point(t, -10), new Point(t + tileSize, 0), color));
                }
            }
        }

        map.add(new MapObject(new Point(155, 1880), new Point(1055, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
