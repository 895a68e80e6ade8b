package com.quavanex.springy;

/**
 * Screen values set once by MainActivity. Game coordinates are written for a 1080x1920 screen and
 * scaled by SCALE_WIDTH and SCALE_HEIGHT when drawn.
 */
public class Constants {
    public static float SCALE_WIDTH = 1;
    public static float SCALE_HEIGHT = 1;
    public static int SCREEN_HEIGHT = 1920;
    /** Where the answers and scores are sent; change it for a real server. */
    public static String SERVER_URL = "http://localhost:8080/";
}
