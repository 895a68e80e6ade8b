/*
 * Sets up a full-screen GamePanel after storing the display's scale against the 1080x1920 layout.
 * An intent extra "level" makes the panel skip the question screens.
 */
package com.quavanex.springy;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A 720 px wide display gives 720 / 1080 = 0.667, and GamePanel divides each touch's x by
        // it to get layout coordinates.
        Constants.SCALE_WIDTH = dm.widthPixels / 1080f;
        Constants.SCALE_HEIGHT = dm.heightPixels / 1920f;
        Constants.SCREEN_HEIGHT = dm.heightPixels;
        GamePanel gamePanel = new GamePanel(this);
        if (getIntent().hasExtra("level")) {
            gamePanel.startAt(getIntent().getIntExtra("level", 0));
        }
        setContentView(gamePanel);
    }
}
