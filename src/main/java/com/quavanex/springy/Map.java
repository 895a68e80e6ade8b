/*
 * Holds the tiles of the current level and runs them through a per-level loader. loadMap picks the
 * loader by number and lets its load() fill mapObjectList through add. It then copies the list
 * into mapObjectArray, which draw, update, checkCollision and touchHandler walk on every call. On
 * level 0, the editor, the list is kept and grows as the loader adds tiles along the player's
 * path. Touches near button tiles steer the player, delete tiles, or save and read tile centres in
 * a private app file. loadMap must run before draw, update or touchHandler, since they use loader
 * and mapObjectArray without null checks.
 */
package com.quavanex.springy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class Map implements GameObject {
    /**
     * Per-level delegate created by loadMap; draw, update, writeMap and readMap all call into it.
     */
    private Map loader;
    GamePanel gp;
    /**
     * Build buffer that add fills during load; cleared after load except for the editor, where it
     * stays the live path that writeMap saves and deleteSlice trims.
     */
    public ArrayList<MapObject> mapObjectList;
    /**
     * Snapshot taken at the end of loadMap; tiles added to the list later never appear here.
     */
    public MapObject mapObjectArray[];
    private Point touchPoint;
    /**
     * Last touch code from touchHandler; update treats 2 as a held press over a button.
     */
    private int touch;
    /**
     * Zero until setTileSize, and with zero the spacing check in add never rejects, since no
     * distance is below 0.
     */
    private int tileSize;
    private final String FILE_NAME = "SpringyMap.txt";
    /**
     * Shared across frames and tiles, so the set of tiles drawn rotates from frame to frame.
     */
    int flick = 0;
    private int levelNumber;
    private long countdownTimer= 0;
    private boolean checkCountdown = false;
    private float accelerationX = 0,accelerationY = 0;
    int touchHandlerCount = 0;
    /**
     * Time of the last button hit, used for the 300 ms repeat guard in touchHandler.
     */
    long time=System.currentTimeMillis();

    public Map(){
    }
    public Map(GamePanel gp){
        mapObjectList = new ArrayList<MapObject>();
        this.gp = gp;
    }
    /**
     * Linear scan over every stored centre; with tileSize 10 the limit is 10/4 = 2, so centres 0
     * or 1 px apart (after rounding) are rejected and 2 px apart is accepted, which also drops
     * exact duplicates.
     */
    public boolean add(MapObject mapObject){
        //Return false if MapObject is very close to another one
        for(MapObject mapObject1: mapObjectList){
            if(
                    getDistance(
                    mapObject1.getX(),mapObject.getX(),
                    mapObject1.getY(),mapObject.getY()
            ) < tileSize / 4
            ){
                return false;
            }
        }
        mapObjectList.add(mapObject);
        return true;
    }
    /**
     * Prints pointA of each accepted tile as "{x,y},", the shape of one row of a two-int array
     * initializer.
     */
    public boolean addVerbose(MapObject mapObject){
        boolean success = add(mapObject);
        if(success){
            System.out.println("{"+mapObject.getPointA().x+","+mapObject.getPointA().y+"},");
        }

        return success;
    }
    /**
     * On level 0 every tile is drawn and finish tiles are always drawn; other tiles are drawn only
     * when the counter hits 7, e.g. with three tiles the counter goes 1,2,3 then 4,5,6 on the next
     * frame, and then 7 draws a tile. The loader draws last, on top.
     */
    public void draw(Canvas canvas) {
        for(int a =0;a<mapObjectArray.length;a++){
            flick++;
            if(flick%7 == 0 || mapObjectArray[a].isFinish() || levelNumber == 0){
                mapObjectArray[a].draw(canvas);
            }
            if(flick >= 7){
                flick = 0;
            }
        }
        loader.draw(canvas);
    }
    /**
     * Stops the loader's tile adding while the file is written, then turns it back on. The file is
     * overwritten with a dash separator line and then one "x y" line per tile centre, which
     * readMap skips and parses. Returns true only if the write finished without an exception.
     */
    public boolean writeMap(){
        loader.setDrawMap(false);
        boolean saved = false;
        Context context = gp.getGameContext();
        FileOutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(FILE_NAME,Context.MODE_PRIVATE);
            String saveString = "----------------------------------------\n";
            for(MapObject mapObject: mapObjectList){

                saveString += mapObject.getX() + " " + mapObject.getY() + "\n";
            }
            outputStream.write(saveString.getBytes());
            saved = true;
            System.out.println("Saved");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after failures too, because every catch only prints and does not rethrow.
        loader.setDrawMap(true);
        return saved;
    }
    /**
     * Builds 100 uppercase letters: (int)(random*26) is 0..25, so 90 minus it spans 'Z' down to
     * 'A'; e.g. 0.5 gives 13, which gives 77, 'M'. The string is returned even if the write fails.
     */
    private String createIdFile(){
        String string = "";

        Context context = gp.getGameContext();
        FileOutputStream outputStream = null;
        for(int a = 0;a<100;a++){
            double random = Math.random();
            char conversion = (char)(90-(int)(random*26));
            string += conversion;
        }
        System.out.println("trying to write: " + string);
        try {
            outputStream = context.openFileOutput("id.txt",Context.MODE_PRIVATE);
            outputStream.write(string.getBytes());
            System.out.println("Id Created");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return string;
    }
    /**
     * Joins all lines with no separator; a missing file makes a new id, and an IOException returns
     * whatever was read before it.
     */
    public String readId(){
        Context context = gp.getGameContext();
        String string = "";
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput("id.txt");
            InputStreamReader inputStreamReader =
                    new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = null;
            while((line = reader.readLine()) != null){
                string += line;
            }
        } catch (FileNotFoundException e) {
            System.out.println("File not found, creating it..");
            string = createIdFile();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return string;
    }
    /**
     * Appends to the current list without clearing it, so near-duplicate centres are dropped by
     * add. Each saved centre (x,y) becomes a tile from (x-5,y-5) to (x+tileSize-5,y+tileSize-5);
     * with tileSize 10, (105,205) gives corners (100,200) and (110,210), whose centre is (105,205)
     * again. The tiles go only into the list, which the editor's draw paints.
     */
    public void readMap(){
        loader.setDrawMap(false);
        Context context = gp.getGameContext();
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(FILE_NAME);
            InputStreamReader inputStreamReader =
                    new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while((line = reader.readLine()) != null){
                stringBuilder.append(line).append("\n");
                if(line.charAt(0) != '-'){
                    StringTokenizer st = new StringTokenizer(line," ");
                    int x = Integer.parseInt(st.nextToken());
                    int y = Integer.parseInt(st.nextToken());
                    this.addVerbose(
                            new MapObject(new Point(x-5,y-5),
                                    new Point(x+tileSize-5,y+tileSize-5),Color.rgb(15,155,150)));

                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        loader.setDrawMap(true);
    }

    /**
     * Empty here; each loader fills the owning Map in its own load.
     */
    public void load(){

    }
    public void setDrawMap(boolean f){}
    /**
     * Level 0 never counts down.
     */
    public void startCountDown(){
        if(levelNumber != 0) {
            countdownTimer = System.currentTimeMillis();
            checkCountdown = true;
        }
    }
    public void update() {
        if(checkCountdown){
            if(System.currentTimeMillis() - countdownTimer <= 3000){
                // The long division runs before ceil, so ceil has no effect: 1500 ms gives 1 and
                // shows "2", and exactly 3000 ms shows "0". The toast is resent on every update.
                int i = (int)Math.ceil((System.currentTimeMillis() - countdownTimer)/1000);
                gp.sendToast((3-i)+"",1000,52,Color.parseColor("#dd0000"));
            } else {
                gp.sendToast("",0);
                gp.player.tracking(false);
                gp.player.setFrozen(false);
                gp.player.mapLoadTrigger(levelNumber);
                gp.player.levelStartTrigger();
                checkCountdown = false;
            }
        }
        // Editor drift: acceleration adds to speed on every update and decays by 0.9995, so 0.0005
        // becomes 0.00049975 after one step.
        if(levelNumber == 0) {
            gp.player.speedX += accelerationX;
            gp.player.speedY += accelerationY;
            accelerationX *= 0.9995f;
            accelerationY *= 0.9995f;
        }
        if(this.levelNumber == 0) {
            for (int a = 0; a < mapObjectArray.length; a++) {

                int x = mapObjectArray[a].getX();
                int y = mapObjectArray[a].getY();

                // Resets movement buttons to their idle colour on every update, so the darker
                // colour below lasts only while the press is held.
                if(mapObjectArray[a].button <= 4 && mapObjectArray[a].button >= 1){
                    mapObjectArray[a].setColor(Color.rgb(200,205,0));
                }
                // Each held button within 150 px of the touch acts on every update, so overlapping
                // buttons all fire.
                if(touch == 2 && mapObjectArray[a].button != 0 && Math.sqrt(Math.pow(x - touchPoint.x, 2) + Math.pow(y - touchPoint.y, 2)) < 150) {

                    if(mapObjectArray[a].button <= 4 && mapObjectArray[a].button >= 1){
                        mapObjectArray[a].setColor(Color.rgb(100,100,0));
                    }

                    switch (mapObjectArray[a].button) {
                        case 1:
                            accelerationY += 0.0005f;
                            break;
                        case 2:
                            accelerationY -= 0.0005f;
                            break;
                        case 3:
                            accelerationX -= 0.0005f;
                            break;
                        case 4:
                            accelerationX += 0.0005f;
                            break;
                        case 5:
                            // Removes two tiles per update while the button is held.
                            for(int b = 0;b<2;b++) {
                                deleteSlice();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Runs after acceleration, so the editor's speed clamp and damping apply to the new speed
        // before it adds a tile.
        loader.update();

    }
    /**
     * Removes the last tile and moves the player back onto the new last tile. The editor adds
     * tiles at player+50, with the centre 5 further (tileSize 10), so centre 155 maps back to
     * player x 100. Speed and acceleration are zeroed.
     */
    public void deleteSlice(){
        if(this.mapObjectList.size()>0) {
            mapObjectList.remove(mapObjectList.size() - 1);
            if(this.mapObjectList.size()>0) {
                gp.player.x = this.mapObjectList.get(this.mapObjectList.size() - 1).getX() - 50 - 5;
                gp.player.y = this.mapObjectList.get(this.mapObjectList.size() - 1).getY() - 50 - 5;
            }
            gp.player.speedY = 0;
            gp.player.speedX = 0;
            accelerationX = 0;
            accelerationY = 0;

        }
    }
    /**
     * Argument order is x1, x2, y1, y2, not point by point; the result is rounded to the nearest
     * int.
     */
    public static int getDistance(int x1,int x2,int y1,int y2){
        return (int) Math.round(Math.sqrt(Math.pow( x1 - x2,2) + Math.pow( y1 - y2,2)));
    }
    /**
     * Returns false before any level is loaded. Tiles are checked in array order and the first hit
     * wins. Finish tiles use a fixed 500 px range and call levelFinish, whatever the radius; other
     * tiles use radius.
     */
    public boolean checkCollision(int pX,int pY,int radius){
        if(mapObjectArray == null){
            return false;
        }
        for(int a = 0;a<mapObjectArray.length;a++){

            int x = mapObjectArray[a].getX();
            int y = mapObjectArray[a].getY();
            if((mapObjectArray[a].isFinish()) && Math.sqrt(Math.pow(x - pX,2) + Math.pow(y - pY,2)) < 500){
                gp.levelFinish();
                return true;
            }
            else if (Math.sqrt(Math.pow(x - pX,2) + Math.pow(y - pY,2)) < radius && !mapObjectArray[a].isFinish()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Any number outside 0..10 gets the empty loader and is stored as level 0, here and in gp, so
     * update and touchHandler then run their editor branches.
     */
    public void loadMap(int a){
        System.out.println("Loading level: " + a);
        this.levelNumber = a;
        this.mapObjectList.clear();
        switch(a){
            case 0:
                loader = new MapEditor(this,gp);
                break;
            case 1:
                loader = new MapEasy(this,gp);
                break;
            case 2:
                loader = new MapLevel2(this,gp);
                break;
            case 3:
                loader = new MapLevel3(this,gp);
                break;
            case 4:
                loader = new MapLevel4(this,gp);
                break;
            case 5:
                loader = new MapLevel5(this,gp);
                break;
            case 6:
                loader = new MapLevel6(this,gp);
                break;
            case 7:
                loader = new MapLevel7(this,gp);
                break;
            case 8:
                loader = new MapLevel8(this,gp);
                break;
            case 9:
                loader = new MapSinusoid(this,gp);
                break;
            case 10:
                loader = new MapSinusoid2(this,gp);
                break;
            default:
                loader = new MapLevelVoid(this,gp);
                this.levelNumber = 0;
                gp.levelNumber = this.levelNumber;
                break;

        }
        loader.load();


        // Copies the list built by load into a fixed array for the per-frame loops.
        mapObjectArray = new MapObject[mapObjectList.size()];
        int f = 0;
        for(MapObject mapObject: mapObjectList){
            mapObjectArray[f] = mapObject;
            f++;
        }
        // The editor keeps the list as its growing path; other levels clear it, so add's spacing
        // check starts empty.
        if(!(loader instanceof MapEditor)){
            mapObjectList.clear();
        }

    }
    public void setTileSize(int a){
        this.tileSize = a;
    }

    /**
     * Stores the point and code for update, then returns at once on any level but 0.
     */
    public void touchHandler(Point p,int a) {
        touchPoint = p;

        touch = a;
        if(levelNumber != 0){
            return;
        }
        // Code 1 acts only if 300 ms have passed since the last button hit.
        if(a == 1 && System.currentTimeMillis() - time >= 300){
            if(Math.sqrt(Math.pow(gp.player.x + 50 - p.x, 2) + Math.pow(gp.player.y + 50 - p.y, 2)) < 50
                    && mapObjectList.size()>1) {
                // Launch speed is 1.5 times the last step of the path; centres (200,300) then
                // (204,303) give (6, 4.5). The player centre is taken as x+50, y+50.
                gp.player.speedX = 1.5f*(mapObjectList.get(mapObjectList.size()-1 ).getX() - mapObjectList.get(mapObjectList.size()-2 ).getX());
                gp.player.speedY = 1.5f*(mapObjectList.get(mapObjectList.size()-1 ).getY() - mapObjectList.get(mapObjectList.size()-2 ).getY());
            }
            touchHandlerCount++;
            for (int b = 0; b < mapObjectArray.length; b++) {
                int x = mapObjectArray[b].getX();
                int y = mapObjectArray[b].getY();

                if ((mapObjectArray[b].button != 0)
                        && Math.sqrt(Math.pow(x - p.x, 2) + Math.pow(y - p.y, 2)) < 150) {
                    // A hit on any button, not only save and load, restarts the 300 ms guard.
                    time=System.currentTimeMillis();
                    switch (mapObjectArray[b].button) {

                        case 6:
                            gp.sendToast(writeMap() ? "Saved" : "Not saved",1000);
                            break;
                        case 7:
                            readMap();
                            gp.sendToast("Loaded",1000);
                            break;
                    }
                }
            }
        }
    }
}
