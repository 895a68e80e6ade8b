package com.quavanex.springy;

import android.graphics.Canvas;

/**
 * Anything the game draws and updates once a frame.
 */
public interface GameObject {
    void draw(Canvas canvas);
    void update();
}
