/*
 * Models the player as a 100 by 100 unit disc steered by an on-screen joystick, and keeps its
 * score. Touch input reaches tracking(), and update() then turns the knob offset into speed
 * through calculateSpeed() before moving the player with setPlayerPosition(). A collision with the
 * map restores the last accepted position, bounces the player back and leaves a grey ghost Player
 * behind. drawScore() advances the time-based score decay and draws those ghosts, and the level
 * triggers store a LevelScore for each finished level.
 */
package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;

public class Player implements GameObject{
	private Rect rectangle;
	/**
	 * x and y are the top-left corner in unscaled units; drawing multiplies them by
	 * Constants.SCALE_WIDTH and SCALE_HEIGHT.
	 */
	public float x, y, speedX, speedY;
	private int color;
	private Paint playerPaint, joystickCenterDotPaint;
	private Point playerPoint, last;
	
	private Map map;
	private GamePanel gp;

	private Paint scorebgPaint, joystickCirclePaint, joystickPaint;
	public boolean collisionEnabled = true;
	/**
	 * Ghost copies left at collision points; once there are more than 10, the oldest is removed.
	 */
	ArrayList<Player> deadPlayers = new ArrayList<Player>();
	/**
	 * Starts at 1000 and drops by 1 for each gap of more than 20 ms while unfrozen, and by
	 * scorePenalty for each penalised collision; drawScore clamps it at 0.
	 */
	public long score = 1000;
	ArrayList<LevelScore> lvlScores = new ArrayList<LevelScore>();
	long levelStartTime, penaltyTimer, ghostAllowTime;
	boolean ghostPlayer = false;
	int scorePenalty = 30;
	private Circle joystick, joystickCircle;
	public boolean frozen = true;
	/**
	 * Last bounding box that passed the collision check; a hit restores the player to it.
	 */
	private int lastLeft = 0, lastRight = 0, lastTop = 0, lastBottom = 0;
	/**
	 * joystickTrack is set only when a touch starts inside the joystick base; trackMove is true
	 * while a touch is held.
	 */
	private boolean joystickTrack, trackMove = false;
	TextPaint scoreTextPaint;
	
	public Player(Rect r, int color, GamePanel gp){
		this.gp = gp;
		this.playerPoint = new Point(r.left, r.top);
		this.rectangle = r;
		this.color = color;
		this.last = new Point(r.left, r.top);
		this.x = r.left;
		this.y = r.top;
		this.speedX = 0;
		this.speedY = 0;
		this.map = new Map();
		scoreTextPaint = new TextPaint();
		scoreTextPaint.setAntiAlias(true);
		// Text size is 18% of the dpi, so a density of 2 gives 320 dpi and a 57.6 px font.
		float dpi = gp.getGameContext().getResources().getDisplayMetrics().density * 160F;
		// Aseta fontin koko laitteen tarkkuuden ja skaalan avulla
		scoreTextPaint.setTextSize(dpi * 18F / 100F);
		
		scoreTextPaint.setColor(Color.rgb(220, 220, 20));
		playerPaint = new Paint();
		playerPaint.setColor(color);
		
		joystickCirclePaint = new Paint();
		joystickCirclePaint.setColor(Color.parseColor("#909090"));
		joystickPaint = new Paint();
		joystickPaint.setColor(Color.parseColor("#303030"));
		// The knob (radius 50) and the base (radius 200) share a home centre at unscaled 800,1560.
		joystick = new Circle(800, 1560, 50);
		joystickCircle = new Circle(800, 1560, 200);
		joystickCenterDotPaint = new Paint();
		joystickCenterDotPaint.setColor(Color.parseColor("#F03030"));
		joystickTrack = false;
		
		scorebgPaint = new Paint();
		scorebgPaint.setColor(Color.parseColor("#303030"));
		
	}
	
	public void setFrozen(boolean b){
		this.frozen = b;
	}
	
	public void levelStartTrigger(){
		this.levelStartTime = System.currentTimeMillis();
	}
	
	public void levelFinishTrigger(){
		frozen = true;
		deadPlayers.clear();
		// The time counts from levelStartTrigger or the previous finish; resetting the start time
		// makes the next level's time count from now.
		long timeSpent = System.currentTimeMillis() - levelStartTime;
		lvlScores.add(new LevelScore(gp.levelNumber-1, score, timeSpent));
		levelStartTime = System.currentTimeMillis();
		System.out.println("Score: " + score + "\tLevel: " + (gp.levelNumber-1) + "\tTime: " + timeSpent);
	}
	
	public void mapLoadTrigger(int loadType){
		// Ghost players ignore map loads. A loadType above 1 adds scorePenalty plus 700, which is
		// 730 by default.
		if(ghostPlayer) return;
		deadPlayers.clear();
		penaltyTimer = System.currentTimeMillis();
		ghostAllowTime = System.currentTimeMillis();
		if(loadType > 1)
			score += scorePenalty + 700;
		if(loadType == 0){
			// Moving the base far off-screen means no touch falls within its radius, so the
			// joystick cannot start tracking.
			joystickCircle.x = 999999;
			joystickCircle.y = 999999;
			joystick.x = 999999;
			joystick.y = 999999;
		}
	}
	
	public String getSurveyData(){
		Iterator<LevelScore> ls = lvlScores.iterator();
		String lvlres = "\n";
		while(ls.hasNext()){
			lvlres+=ls.next().toString() + "\n";
		}
		return lvlres;
	}
	
	public void drawTextCentered(String text, int x, int y, Paint paint, Canvas canvas) {
	    // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
	    // vertically on y.
	    int xPos = (x - (int) (paint.measureText(text) / 2.0f));
	    int yPos = (int) ((y - ((paint.descent() + paint.ascent()) / 2)));
	    canvas.drawText(text, xPos, yPos, paint);
	}
	
	
	@Override
	public void draw(Canvas canvas) {
		if(ghostPlayer == false){
			canvas.drawCircle(joystickCircle.x*Constants.SCALE_WIDTH, joystickCircle.y*Constants.SCALE_HEIGHT, joystickCircle.r*Constants.SCALE_WIDTH, joystickCirclePaint);
			canvas.drawCircle(joystickCircle.x*Constants.SCALE_WIDTH, joystickCircle.y*Constants.SCALE_HEIGHT, 5*Constants.SCALE_WIDTH, joystickCenterDotPaint);
			canvas.drawCircle(joystick.x*Constants.SCALE_WIDTH, joystick.y*Constants.SCALE_HEIGHT, joystick.r*Constants.SCALE_WIDTH, joystickPaint);
		}
		canvas.drawOval(new RectF(x*Constants.SCALE_WIDTH, y*Constants.SCALE_HEIGHT, (x+100)*Constants.SCALE_WIDTH, (y+100)*Constants.SCALE_HEIGHT), playerPaint);
		if(ghostPlayer)
			drawTextCentered(" -"+scorePenalty + " ", (int)((x+50)*Constants.SCALE_WIDTH), (int)((y+50)*Constants.SCALE_HEIGHT), scoreTextPaint, canvas);
	}
	
	public void drawScore(Canvas canvas) {
		if(ghostPlayer == false){
			if(deadPlayers.size() > 0){
				Iterator<Player> dp = deadPlayers.iterator();
				while(dp.hasNext()){
					dp.next().draw(canvas);
				}
			}
			// The 20 ms gate allows at most about 50 decrements per second, whatever the frame
			// rate.
			if(frozen == false && System.currentTimeMillis()-penaltyTimer > 20){
				score--;
				penaltyTimer = System.currentTimeMillis();
			}
			if(score < 0)
				score = 0;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The box uses unscaled pixel coordinates; only the corner radii are scaled.
			canvas.drawRoundRect(30, 50, 230, 150, 20*Constants.SCALE_WIDTH, 20*Constants.SCALE_HEIGHT, scorebgPaint);
		} else
			canvas.drawRect(30, 50, 230, 150, scorebgPaint);
		drawTextCentered(""+score, 130, 100, scoreTextPaint, canvas);
	}

	@Override
	public void update() {
		if(trackMove)
			calculateSpeed(last);
		// The knob follows the finger after calculateSpeed has run, so the speed change uses the
		// previous frame's knob position.
		if(joystickTrack){
			joystick.x = last.x;
			joystick.y = last.y;
		}
		// Snaps tiny speeds to zero so that repeated 0.9 damping does not leave endless drift.
		if(Math.abs(speedX)<0.01f) speedX = 0;
		if(Math.abs(speedY)<0.01f) speedY = 0;
		setPlayerPosition(x + speedX, y + speedY, x + speedX + 100, y + speedY + 100, false);
		if(deadPlayers.size() > 0){
			Iterator<Player> dp = deadPlayers.iterator();
			while(dp.hasNext()){
				dp.next().update();
			}
		}
	}
	
	public void setGhostPlayer(){
		ghostPlayer = true;
	}
	
	public void setPlayerPosition(float x, float y, float r, float b, boolean swipeFix){
		int left = (int) x, top = (int)y, right = (int)r, bottom = (int)b;
		// The map is checked with the box centre and a radius of 50. Ghosts, frozen players and
		// swipeFix re-entries skip the check.
		boolean hit = ghostPlayer == false && frozen == false && swipeFix == false && collisionEnabled ? map.checkCollision(left + (right - left)/2, top + (bottom - top)/2, 50) : false;
		scoreTextPaint.setColor(Color.rgb(220, 220, 20));
		if(hit && swipeFix == false && collisionEnabled){
			// The recursive call passes swipeFix true, so it skips collision and cannot recurse
			// again.
			setPlayerPosition(lastLeft, lastTop, lastRight, lastBottom, true);
			// Ghost spawning and the penalty are limited to one per 500 ms, but the bounce below
			// happens on every hit.
			if(System.currentTimeMillis() - ghostAllowTime > 500){
				Player dp = new Player(new Rect(left, top, right, bottom), Color.rgb(130, 130, 130), gp);
				dp.setSpeed(speedX, speedY);
				dp.setGhostPlayer();
				deadPlayers.add(dp);
				if(deadPlayers.size() > 10)
					deadPlayers.remove(0);
				score -= scorePenalty;
				gp.penaltyEvent();
				ghostAllowTime = System.currentTimeMillis();
				scoreTextPaint.setColor(Color.rgb(255, 1, 1));
			}
			// Reverses and damps each axis, so a speed of 5 becomes -4.5.
			speedX = speedX * (-0.9f);
			speedY = speedY * (-0.9f);
			return;
		}
		// Only positions that did not collide reach this point and become the new restore box.
		rectangle.set(left, top , right , bottom);
		playerPoint.set(left, top);
		lastLeft = left;
		lastRight = right;
		lastBottom = bottom;
		lastTop = top;
		this.x = x;
		this.y = y;
	}
	
	public void tracking(boolean tracking, Point point){
		// A touch starts tracking only if it lands within the base radius; releasing clears
		// tracking, and other combinations leave it unchanged.
		if(trackMove == false){
			if(tracking){
				if(Math.abs(map.getDistance(point.x, (int)joystickCircle.x, point.y, (int)joystickCircle.y)) <= joystickCircle.r)
				joystickTrack = true;
			}
		} else {
			if (!tracking)
				joystickTrack = false;
		}
		tracking(tracking);
	}
	
	public void tracking(boolean trackMove){
		this.trackMove = trackMove;
		// Releasing the touch puts the knob back at its home position.
		if(!trackMove)
			joystick = new Circle(800, 1560, 50);
	}
	
	public void calculateSpeed(Point endPoint)
	{
		last.set(endPoint.x, endPoint.y);
		if(frozen == false && joystickTrack){
			double r = joystickCircle.r;
			// The knob offset is clamped to plus or minus r and scaled by 0.108/r, so full
			// deflection adds 0.108 per update; an offset of 100 with r 200 adds 0.054. Each axis
			// is then capped at 6.
			speedX += Math.max(Math.min(joystick.x - joystickCircle.x, joystickCircle.r), -joystickCircle.r)*(float)(0.108/r);
			speedY += Math.max(Math.min(joystick.y - joystickCircle.y, joystickCircle.r), -joystickCircle.r)*(float)(0.108/r);
			if(Math.abs(speedX) > 6)
				speedX = 6 * Math.signum(speedX);
			if(Math.abs(speedY) > 6)
				speedY = 6 * Math.signum(speedY);
			System.out.println("speedXAcc: "+((float)endPoint.x-this.getPlayerPoint().x - 50)* (float)(0.108/r));
		}
	}
	
	public void setSpeed(float X, float Y){
		this.speedY = Y;
		this.speedX = X;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public Point getPlayerPoint(){
		return this.playerPoint;
	}
	public void setMap(Map map) {
		this.map = map;
	}

	public void setGamePanel(GamePanel gp) {
		this.gp = gp;
	}
}
