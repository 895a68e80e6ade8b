/*
 * Oval tile between corners pointA and pointB, with a Rect copied from them in the constructor.
 * draw scales that Rect by the Constants factors, and update rebuilds it from the points plus the
 * dX, dY offset. getX and getY give the centre from the points, not from the Rect. Builder-style
 * setters return this. finish marks goal tiles and button marks editor controls.
 */
package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class MapObject implements GameObject{
    Paint paint;
    private Rect rectangle;
    private Point pointA,pointB;
    private int dX = 0,dY = 0;
    private int color;
    private boolean finish = false;
    /**
     * 0 marks a plain tile; Map reads 1-4 as movement, 5 as delete, 6 as save and 7 as load.
     */
    public int button = 0;



    public MapObject(Point pointA, Point pointB, int color) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.color = color;

        // Built once here, so setX, setY and offset changes show only after update rebuilds it.
        rectangle = new Rect(getPointA().x,getPointA().y,getPointB().x,getPointB().y);

        paint = new Paint();
        paint.setColor(this.color);
    }
    @Override
    public void draw(Canvas canvas) {
        // Allocates a new RectF on every draw.
        canvas.drawOval(new RectF(rectangle.left * Constants.SCALE_WIDTH,rectangle.top * Constants.SCALE_HEIGHT,
                rectangle.right * Constants.SCALE_WIDTH,rectangle.bottom * Constants.SCALE_HEIGHT),paint
        );
    }

    @Override
    public void update() {
        rectangle.set(getPointA().x+getdX(),getPointA().y+getdY(),
                getPointB().x+getdX(),getPointB().y+getdY());
    }
    public MapObject setFinish(boolean f){
        this.finish = f;
        return this;
    }
    /**
     * Writes the same field as setButton.
     */
    public MapObject setController(int a){
        this.button = a;
        return this;
    }

    public boolean isFinish(){
        return this.finish;
    }
    public int getdX() {
        return dX;
    }

    public void setdX(int dX) {
        this.dX = dX;
    }

    public int getdY() {
        return dY;
    }

    public void setdY(int dY) {
        this.dY = dY;
    }
    public int getX(){
        // Integer centre: corners 400 and 700 give 550, and 100 and 110 give 105.
        return (getPointA().x + getPointB().x) / 2;
    }
    public int getY(){
        return (this.pointA.y + this.pointB.y) / 2;
    }
    /**
     * Moves only corner A, so size and centre both change: A.x from 100 to 120 with B.x 110 gives
     * centre 115.
     */
    public void setX(int a){
        this.getPointA().x = a;
    }
    public void setY(int a){
        this.getPointA().y = a;
    }
    public Point getPointA(){
        return this.pointA;
    }
    public Point getPointB(){
        return this.pointB;
    }
    public MapObject setButton(int a){
        this.button = a;
        return this;
    }
    public void setColor(int a){
        paint.setColor(a);
    }
}
