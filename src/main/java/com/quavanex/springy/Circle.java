/*
 * Holds a circle's centre x, y and radius r as public floats.
 */
package com.quavanex.springy;

public class Circle {
    public float x, y, r;

    public Circle(float x, float y, float r) {
        this.x = x;
        this.y = y;
        this.r = r;
    }
}
