package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

/**
 * Level 1: a wide straight channel, 590 px across, with a strip along the top and a finish block
 * at the bottom. Its tiles go into the Map handed to the constructor.
 */
public class MapEasy extends Map {
    private int tileSize = 10;
    private GamePanel gp;
    private Map map;

    public MapEasy(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        gp.player.setPlayerPosition(490, 60, 490, 60, true);

        // Channel: x is the left wall, the right wall stands 600 px further right. Rows 2 px apart
        // overlap into solid walls.
        for (int y = 0; y < 2500; y += tileSize/4) {
            int x = 240;
            int color = Color.rgb(20 + (y/14), 150, 230 - (y/14));
            map.add(new MapObject(new Point(x, y), new Point(x + tileSize, y + tileSize), color));
            map.add(new MapObject(new Point(x + 600, y), new Point(x + 600 + tileSize, y + tileSize), color));
            // Top strip across the channel's mouth
            if (y == 0) {
                for (int t = x; t <= x + 600; t += tileSize/4) {
                    map.add(new MapObject(new Point(t, -10), new Point(t + tileSize, 0), color));
                }
            }
        }

        map.add(new MapObject(new Point(90, 1880), new Point(990, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
