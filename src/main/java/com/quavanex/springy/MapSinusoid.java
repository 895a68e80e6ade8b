/*
 * Builds a level by filling a shared Map with static rectangular tiles: two sine-shaped walls that
 * form a winding vertical channel, a bar along the top built from a fixed coordinate list, and a
 * large finish zone near the bottom. The constructor sets the tile size on the given map and keeps
 * references to it and the game panel. load then places the player and adds every tile. update and
 * draw have empty bodies, so all shapes come from what load adds.
 */
package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

public class MapSinusoid extends Map {
    /**
     * Sets three things: the tile size given to the map, the width and height of every wall and
     * bar tile, and the loop step tileSize/4 (10/4 = 2 in integer division). A value below 4 makes
     * that step 0, so the channel loop would never end.
     */
    private int tileSize = 10;

    /**
     * Top-left corners of the top-edge tiles. The first nine run down x = 372 from y = -26 to -10,
     * and the rest sit on y = -10 from x = 103 to 1015. The 2 to 4 pixel spacing is smaller than
     * the 10-pixel tiles, so neighbours overlap into a solid bar.
     */
    private final int[][] mapPoints = {
            {372, -26},
            {372, -24},
            {372, -22},
            {372, -20},
            {372, -18},
            {372, -16},
            {372, -14},
            {372, -12},
            {372, -10},
            {370, -10},
            {368, -10},
            {366, -10},
            {364, -10},
            {362, -10},
            {360, -10},
            {358, -10},
            {356, -10},
            {354, -10},
            {352, -10},
            {350, -10},
            {348, -10},
            {346, -10},
            {344, -10},
            {342, -10},
            {340, -10},
            {338, -10},
            {336, -10},
            {334, -10},
            {332, -10},
            {330, -10},
            {328, -10},
            {326, -10},
            {324, -10},
            {322, -10},
            {320, -10},
            {318, -10},
            {316, -10},
            {314, -10},
            {312, -10},
            {310, -10},
            {308, -10},
            {306, -10},
            {304, -10},
            {302, -10},
            {300, -10},
            {298, -10},
            {296, -10},
            {294, -10},
            {291, -10},
            {289, -10},
            {287, -10},
            {285, -10},
            {283, -10},
            {281, -10},
            {279, -10},
            {277, -10},
            {275, -10},
            {272, -10},
            {270, -10},
            {268, -10},
            {265, -10},
            {262, -10},
            {259, -10},
            {256, -10},
            {253, -10},
            {250, -10},
            {248, -10},
            {245, -10},
            {242, -10},
            {240, -10},
            {237, -10},
            {234, -10},
            {232, -10},
            {229, -10},
            {227, -10},
            {225, -10},
            {222, -10},
            {220, -10},
            {217, -10},
            {215, -10},
            {213, -10},
            {211, -10},
            {208, -10},
            {206, -10},
            {204, -10},
            {202, -10},
            {199, -10},
            {197, -10},
            {195, -10},
            {193, -10},
            {191, -10},
            {189, -10},
            {186, -10},
            {184, -10},
            {182, -10},
            {180, -10},
            {178, -10},
            {176, -10},
            {174, -10},
            {171, -10},
            {169, -10},
            {167, -10},
            {165, -10},
            {163, -10},
            {161, -10},
            {159, -10},
            {157, -10},
            {155, -10},
            {153, -10},
            {150, -10},
            {148, -10},
            {146, -10},
            {144, -10},
            {142, -10},
            {140, -10},
            {138, -10},
            {136, -10},
            {134, -10},
            {132, -10},
            {129, -10},
            {127, -10},
            {125, -10},
            {123, -10},
            {121, -10},
            {119, -10},
            {116, -10},
            {114, -10},
            {112, -10},
            {110, -10},
            {108, -10},
            {105, -10},
            {103, -10},
            {376, -10},
            {378, -10},
            {380, -10},
            {383, -10},
            {385, -10},
            {387, -10},
            {390, -10},
            {392, -10},
            {394, -10},
            {397, -10},
            {399, -10},
            {402, -10},
            {404, -10},
            {406, -10},
            {409, -10},
            {411, -10},
            {414, -10},
            {416, -10},
            {419, -10},
            {421, -10},
            {424, -10},
            {426, -10},
            {429, -10},
            {431, -10},
            {434, -10},
            {436, -10},
            {439, -10},
            {442, -10},
            {444, -10},
            {447, -10},
            {449, -10},
            {452, -10},
            {454, -10},
            {457, -10},
            {460, -10},
            {462, -10},
            {465, -10},
            {468, -10},
            {470, -10},
            {473, -10},
            {476, -10},
            {478, -10},
            {481, -10},
            {484, -10},
            {487, -10},
            {489, -10},
            {492, -10},
            {495, -10},
            {498, -10},
            {500, -10},
            {503, -10},
            {506, -10},
            {509, -10},
            {511, -10},
            {514, -10},
            {517, -10},
            {520, -10},
            {523, -10},
            {526, -10},
            {529, -10},
            {531, -10},
            {534, -10},
            {537, -10},
            {540, -10},
            {543, -10},
            {546, -10},
            {549, -10},
            {552, -10},
            {555, -10},
            {558, -10},
            {561, -10},
            {564, -10},
            {567, -10},
            {570, -10},
            {573, -10},
            {576, -10},
            {579, -10},
            {582, -10},
            {585, -10},
            {588, -10},
            {591, -10},
            {594, -10},
            {597, -10},
            {600, -10},
            {603, -10},
            {606, -10},
            {609, -10},
            {612, -10},
            {615, -10},
            {619, -10},
            {622, -10},
            {625, -10},
            {628, -10},
            {631, -10},
            {634, -10},
            {638, -10},
            {641, -10},
            {644, -10},
            {647, -10},
            {650, -10},
            {654, -10},
            {657, -10},
            {660, -10},
            {663, -10},
            {667, -10},
            {670, -10},
            {673, -10},
            {677, -10},
            {680, -10},
            {683, -10},
            {687, -10},
            {690, -10},
            {693, -10},
            {697, -10},
            {700, -10},
            {703, -10},
            {707, -10},
            {710, -10},
            {713, -10},
            {717, -10},
            {720, -10},
            {724, -10},
            {727, -10},
            {731, -10},
            {734, -10},
            {737, -10},
            {741, -10},
            {744, -10},
            {748, -10},
            {751, -10},
            {755, -10},
            {758, -10},
            {762, -10},
            {765, -10},
            {769, -10},
            {773, -10},
            {776, -10},
            {780, -10},
            {783, -10},
            {787, -10},
            {790, -10},
            {794, -10},
            {798, -10},
            {801, -10},
            {805, -10},
            {809, -10},
            {812, -10},
            {816, -10},
            {819, -10},
            {823, -10},
            {827, -10},
            {831, -10},
            {834, -10},
            {838, -10},
            {842, -10},
            {845, -10},
            {849, -10},
            {853, -10},
            {856, -10},
            {860, -10},
            {864, -10},
            {868, -10},
            {871, -10},
            {875, -10},
            {879, -10},
            {883, -10},
            {886, -10},
            {890, -10},
            {894, -10},
            {898, -10},
            {901, -10},
            {905, -10},
            {909, -10},
            {913, -10},
            {917, -10},
            {920, -10},
            {924, -10},
            {928, -10},
            {932, -10},
            {935, -10},
            {939, -10},
            {943, -10},
            {947, -10},
            {951, -10},
            {954, -10},
            {958, -10},
            {962, -10},
            {966, -10},
            {969, -10},
            {973, -10},
            {977, -10},
            {981, -10},
            {984, -10},
            {988, -10},
            {992, -10},
            {996, -10},
            {1000, -10},
            {1003, -10},
            {1007, -10},
            {1011, -10},
            {1015, -10},
    };

    private GamePanel gp;
    /**
     * Tiles go into this passed-in map, not into this instance, even though the class itself
     * extends Map.
     */
    private Map map;

    /**
     * Must run before load, since load reads gp.player and adds to map; the tile size is pushed to
     * the map here, before any tile exists.
     */
    public MapSinusoid(Map map, GamePanel gp) {
        this.gp = gp;
        this.map = map;

        map.setTileSize(tileSize);
    }

    @Override
    public void load() {
        // Read as an x, y pair, 520, 60 falls inside the channel: at y = 60 the left wall spans x
        // 406 to 416 and the right wall 756 to 766.
        gp.player.setPlayerPosition(520, 60, 520, 60, true);

        // Sinusoidal channel
        for (int y = 0; y < 2500; y += tileSize/4) {
            // Left wall: one 10×10 tile every 2 pixels down to y = 2498, giving 1250 tiles, at x =
            // floor(100·sin(y/100) + 350), so x swings between 250 and 450. For example, y = 0
            // gives x = 350 and y = 157 gives about 449. Between steps x moves at most about 2
            // pixels, less than the tile width, so the wall has no gaps. In the colour, red falls
            // and blue rises by 1 per 9 pixels; the clamps keep red from dropping below 0 (from y
            // = 2295) and blue from passing 255 (from y = 2277). Green grows to 10 + 2498/15 = 176
            // and needs no clamp.
            map.add(new MapObject(new Point((int) Math.floor(100 * Math.sin(y/100.0) + 350), y + 0), new Point( (int) Math.floor(100 * Math.sin(y/100.0) + 350) + tileSize, y + tileSize), Color.rgb(Math.max(0, 255 - (y/9)), 10 + (y/15), Math.min(255, 2 + (y/9)))));
            // Right wall: the same curve and colour shifted 350 pixels right, so the channel keeps
            // a 340-pixel gap between the wall faces at every y. For example, at y = 0 the tiles
            // sit at x 700 to 710.
            map.add(new MapObject(new Point((int) Math.floor(100 * Math.sin(y/100.0) + 350 + 350), y + 0), new Point((int) Math.floor(100 * Math.sin(y/100.0) + 350) + tileSize + 350, y + tileSize), Color.rgb(Math.max(0, 255 - (y/9)), 10 + (y/15), Math.min(255, 2 + (y/9)))));
        }

        // Top edge from the point list
        for (int i = 0; i < mapPoints.length; i++) {
            // The colour shifts with the index: red rises by 1 every 19 entries and green falls by
            // 1 every 29, so along the list the bar fades slightly from teal.
            map.add(new MapObject(new Point(mapPoints[i][0], mapPoints[i][1]), new Point(mapPoints[i][0] + tileSize, mapPoints[i][1] + tileSize), Color.rgb(15 + (i/19), 155 - (i/29), 150)));
        }

        // One 900×900 rectangle from x 100 to 1000, y 1880 to 2780, marked as the finish. It
        // covers the channel's lower stretch, where the walls end at y 2508, and reaches below
        // them. setFinish returns the object it was called on, which lets it be passed straight to
        // add.
        map.add(new MapObject(new Point(100, 1880), new Point(1000, 2780), Color.rgb(15, 155, 150)).setFinish(true));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas c) {

    }
}
