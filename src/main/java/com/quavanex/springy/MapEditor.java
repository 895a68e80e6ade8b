/*
 * Editor loader for level 0. load places seven control tiles and parks the player with collision
 * off. Each update clamps the player's speed to ±8, damps it by 0.955, and, while drawMap is on,
 * adds a tile at the player's offset position, so the path drawn becomes the map. draw paints the
 * owning Map's list, which Map keeps only for this loader.
 */
package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

public class MapEditor extends Map {
    private Map map;
    private GamePanel gp;
    /**
     * Also pushed into the owner by the constructor, so the owner's add rejects centres closer
     * than 10/4 = 2 px.
     */
    private int tileSize = 10;

    public MapEditor(Map map, GamePanel gp){
        this.gp = gp;
        this.map = map;

        map.setTileSize(tileSize);
        System.out.println("In Map Editor!");
    }
    private final int mapPoints[][]={};
    /**
     * Switched off and on by the owner's writeMap and readMap, which pauses tile adding in update.
     */
    private boolean drawMap = true;
    public void draw(Canvas canvas) {

        for(MapObject mapObject: map.mapObjectList){
            mapObject.draw(canvas);
        }
    }
    public void setDrawMap(boolean f){
        drawMap = f;
    }
    public void update() {
        // Clamps while keeping the sign: -12 becomes -8.
        if(Math.abs(gp.player.speedX) > 8){
            gp.player.speedX = Math.signum(gp.player.speedX)*8;
        }
        if(Math.abs(gp.player.speedY) > 8){
            gp.player.speedY = Math.signum(gp.player.speedY)*8;
        }
        gp.player.speedX *= 0.955f;
        gp.player.speedY *= 0.955f;
        if(drawMap) {
            // The tile's corner is at player+50, so its centre is at player+55; deleteSlice undoes
            // this offset.
            map.addVerbose(new MapObject(
                    new Point((int)gp.player.x + 50, (int)gp.player.y + 50),
                    new Point((int)gp.player.x + 50 + tileSize, (int)gp.player.y + 50 + tileSize),
                    Color.rgb(15, 155, 150)));
        }
    }
    /**
     * Each button is 300 px square, so a touch within 150 px of its centre counts as a hit.
     */
    public void load(){
        //control buttons: movement (1-4), delete (5), save (6), load (7)

        map.add(new MapObject(new Point(400,300),new Point(700,600),Color.rgb(200,205,0)).setButton(2));
        map.add(new MapObject(new Point(400,900),new Point(700,1200),Color.rgb(200,205,0)).setButton(1));
        map.add(new MapObject(new Point(100,600),new Point(400,900),Color.rgb(200,205,0)).setButton(3));
        map.add(new MapObject(new Point(700,600),new Point(1000,900),Color.rgb(200,205,0)).setButton(4));
        map.add(new MapObject(new Point(700,1400),new Point(1000,1700),Color.rgb(200,0,15)).setButton(5));
        map.add(new MapObject(new Point(100,1400),new Point(400,1700),Color.rgb(0,200,15)).setButton(6));
        map.add(new MapObject(new Point(400,1400),new Point(700,1700),Color.rgb(0,15,200)).setButton(7));
        // mapPoints is empty here, so this adds no tiles.
        for(int a = 0; a<mapPoints.length;a++){
            map.add(new MapObject(new Point(mapPoints[a][0],mapPoints[a][1]),
                    new Point(mapPoints[a][0]+tileSize,mapPoints[a][1]+tileSize),Color.rgb(15,155,150)));
        }
        gp.player.setPlayerPosition(600,4,600,4,true);
        gp.player.collisionEnabled = false;
    }
}
