package com.quavanex.springy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The game's view. It shows either a question screen (a Survey) or a level, runs the frame loop
 * on the main looper and hands touches on in the 1080x1920 coordinates the game is written for.
 */
public class GamePanel extends View {
    /** Focus value of a level in play; any other value shows the current question screen. */
    public static final int PLAY = 101;
    public Player player;
    public int levelNumber = 1;
    Map map;
    Survey survey;
    private final ArrayList<Survey> finishedSurveys = new ArrayList<Survey>();
    int focusWindow = 0;
    private int touchCount = 0, penaltyCount = 0;
    private Point scrollStart;
    String toastText = "";
    private long toastEnd;
    private final TextPaint toastPaint = new TextPaint();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        public void run() {
            update();
            invalidate();
            handler.postDelayed(this, 1000 / 60);
        }
    };

    public GamePanel(Context context) {
        super(context);
        toastPaint.setAntiAlias(true);
        player = new Player(new Rect(0, 0, 100, 100), Color.rgb(240, 120, 20), this);
        map = new Map(this);
        player.setMap(map);
        survey = new Survey(this, "intro");
    }

    public Context getGameContext() {
        return getContext();
    }

    public void sendToast(String text, int ms) {
        sendToast(text, ms, 20, Color.rgb(30, 30, 30));
    }

    /** Shows text over the screen for ms milliseconds; size is scaled like the question screens'. */
    public void sendToast(String text, int ms, int size, int color) {
        toastText = text;
        toastEnd = System.currentTimeMillis() + ms;
        toastPaint.setTextSize(getResources().getDisplayMetrics().density * 160 * size / 100f);
        toastPaint.setColor(color);
    }

    public void introFinishTrigger() {
        survey = new Survey(this);
        survey.setDeviceId(map.readId());
    }

    public void setFocusWindow(int focusWindow) {
        this.focusWindow = focusWindow;
        if (focusWindow == PLAY) {
            finishedSurveys.add(survey);
            sendResults();
            loadLevel();
        }
    }

    /**
     * Sends the whole record so far, every finished question screen then the level scores, as one
     * plain-text POST to Constants.SERVER_URL, off the main thread. A failure is printed and the
     * record is lost, as the intro tells.
     */
    private void sendResults() {
        String record = "";
        for (Survey s : finishedSurveys) {
            record += s.toString();
        }
        final byte[] body = (record + player.getSurveyData()).getBytes();
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(Constants.SERVER_URL).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                    System.out.println("Results sent: " + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Skips the question screens and loads the level at once; 0 opens the map editor. */
    public void startAt(int level) {
        levelNumber = level;
        focusWindow = PLAY;
        loadLevel();
    }

    private void loadLevel() {
        touchCount = 0;
        penaltyCount = 0;
        player.setSpeed(0, 0);
        map.loadMap(levelNumber);
        // Level 0 has no countdown, whose end would call this: it hides the joystick.
        if (levelNumber == 0) {
            player.mapLoadTrigger(0);
        }
        map.startCountDown();
    }

    public void levelFinish() {
        levelNumber++;
        player.levelFinishTrigger();
        // The finger on the joystick lifts on the level screen, so the joystick is let go here.
        player.tracking(false, new Point());
        survey = new Survey(this, levelNumber - 1);
        survey.setTouchCount(touchCount);
        survey.setPenaltyCount(penaltyCount);
        focusWindow = 0;
    }

    public void penaltyEvent() {
        penaltyCount++;
    }

    public void update() {
        if (focusWindow == PLAY) {
            map.update();
            player.update();
        } else {
            survey.update();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (focusWindow == PLAY) {
            map.draw(canvas);
            player.draw(canvas);
            player.drawScore(canvas);
        } else {
            survey.draw(canvas);
        }
        if (System.currentTimeMillis() < toastEnd) {
            canvas.drawText(toastText, (getWidth() - toastPaint.measureText(toastText)) / 2,
                    getHeight() / 2f - (toastPaint.descent() + toastPaint.ascent()) / 2, toastPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        Point p = new Point((int) (event.getX() / Constants.SCALE_WIDTH), (int) (event.getY() / Constants.SCALE_HEIGHT));
        if (focusWindow == PLAY) {
            // Level 0, the map editor or the game's end, has no joystick.
            if (levelNumber != 0) {
                if (action == MotionEvent.ACTION_DOWN) {
                    touchCount++;
                    player.tracking(true, p);
                    player.calculateSpeed(p);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    player.calculateSpeed(p);
                } else if (action == MotionEvent.ACTION_UP) {
                    player.tracking(false, p);
                }
            }
            map.touchHandler(p, action);
        } else if (action == MotionEvent.ACTION_DOWN || scrollStart != null) {
            // A gesture begun on another screen, such as the joystick's, goes no further here.
            if (action == MotionEvent.ACTION_DOWN) {
                scrollStart = p;
            }
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                survey.scrollHandler(scrollStart, p, action);
            }
            survey.touchHandler(p, action);
            if (action == MotionEvent.ACTION_UP) {
                scrollStart = null;
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
