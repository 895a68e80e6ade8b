package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Level 5: a zigzag channel 440 px across, turning every 300 px. Its tiles go into the Map handed
 * to the constructor.
 */
public class MapLevel5 extends Map {
    private int tileSize = 10;
    private GamePanel gp;
    private Map map;

    public MapLevel5(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        gp.player.setPlayerPosition(480, 60, 480, 60, true);

        // Channel: x is the left wall, the right wall stands 450 px further right. Rows 2 px apart
        // overlap into solid walls.
        for (int y = 0; y < 2500; y += tileSize/4) {
            int x = 180 + Math.abs(y % 600 - 300) / 2;
            int color = Color.rgb(240 - (y/12), 120, 20 + (y/12));
            map.add(new MapObject(new Point(x, y), new Point(x + tileSize, y + tileSize), color));
            map.add(new MapObject(new Point(x + 450, y), new Point(x + 450 + tileSize, y + tileSize), color));
            // Top strip across the channel's mouth
            if (y == 0) {
                for (int t = x; t <= x + 450; t += tileSize/4) {
                    map.add(new MapObject(new Point(t, -10), new Point(t + tileSize, 0), color));
                }
            }
        }

        map.add(new MapObject(new Point(60, 1880), new Point(960, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
