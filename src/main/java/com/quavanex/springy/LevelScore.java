package com.quavanex.springy;

/**
 * Score and time spent, in milliseconds, of one finished level.
 */
public class LevelScore {
    private int level;
    private long score, time;

    public LevelScore(int level, long score, long time) {
        this.level = level;
        this.score = score;
        this.time = time;
    }

    public String toString() {
        return "level: " + level + "\tscore: " + score + "\ttime: " + time;
    }
}
