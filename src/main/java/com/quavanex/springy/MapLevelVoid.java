/*
 * Fallback loader for unknown level numbers: it sets tile size 10, adds no tiles, places the
 * player, and its update and draw do nothing.
 */
package com.quavanex.springy;

import android.graphics.Canvas;

public class MapLevelVoid extends Map {
    private Map map;
    private GamePanel gp;
    private int tileSize = 10;

    public MapLevelVoid(Map map, GamePanel gp){
        this.gp = gp;
        this.map = map;
        map.setTileSize(tileSize);
    }
    private final int mapPoints[][]={};


    public void update() {

    }
    public void load(){
        gp.player.setPlayerPosition(210,30,510,30,true);
    }
    public void draw(Canvas canvas) {

    }
}
