/*
 * Builds and runs an on-screen questionnaire. One constructor asks gender and age, one asks a
 * 1-to-10 self-rating for a finished level (plus a control preference from level 10 on), and one
 * shows intro text. Every widget is a TextRect wrapping a SurveyRect, kept in sol, which is drawn
 * and hit-tested in insertion order, so later entries paint over earlier ones. An ACTION_UP inside
 * a widget either moves the GamePanel on, opens or closes the age picker, or reaches ObjectAction,
 * which records the answer and recolours its group. scrollHandler shifts widgets vertically, and
 * toString reports the answers.
 */
package com.quavanex.springy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.text.TextPaint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class Survey implements GameObject {
	/**
	 * penaltyCount and touchCount are set from outside through their setters and only written out
	 * by toString in the level report.
	 */
	private int penaltyCount;
	private String deviceId;
	public int levelNumber;
	private int touchCount;
	/**
	 * Set by scrollHandler once a drag passes 30 scaled pixels. While it is true, touchHandler
	 * ignores every event and clears the flag on the next ACTION_UP, so lifting the finger after a
	 * drag never counts as a tap.
	 */
	private boolean cancellPress = false;
	/**
	 * -1 means no rating chosen yet, and the confidence button requires a value above 0; inputType
	 * uses the string "null", not a null reference, as its not-chosen value, which toString and
	 * the start check compare against.
	 */
	public int levelConfidence = -1;
	public String inputType = "null";
	/**
	 * Common face of the widgets, so sol can hold plain and text rectangles alike; scroll, group,
	 * selection and paint access are what the scrolling and group-recolouring code need.
	 */
	public interface SurveyObject {
		void draw(Canvas canvas);
		void update();
		void touchHandler(Point touch, int action);
		String getText();
		String getId();
		void savePressedScroll();
		float getPressedScroll();
		void setScroll(float pressedScroll);
		float getScroll();
		SurveyObject setGroup(String string);
		String getGroup();
		void setSelected(boolean selected);
		boolean getSelected();
		Paint getRectPaint();
		
	}
	/**
	 * A hit-testable coloured box. As a non-static inner class, its touch code reads and writes
	 * the enclosing Survey's fields (anni, gender, levelConfidence, numberListbase) directly,
	 * while GamePanel access goes through the survey reference passed in.
	 */
	private class SurveyRect implements GameObject,SurveyObject{
		private int x,y;
		private String group;
		private int color;
		private String id;
		public Paint paint;
		private String text;
		private int sizeX;
		private int sizeY;
		/**
		 * scrollY is the live vertical offset; pressedScroll holds its value from the last
		 * ACTION_DOWN so a drag is applied relative to it.
		 */
		public float scrollX = 0,scrollY=0,pressedScroll=0;
		private boolean selected = false;
		private Survey survey;
		public SurveyRect(int x, int y, int sizeX, int sizeY, int color,String id,Survey survey){
			this.survey = survey;
			this.x = x;
			this.y = y;
			this.color = color;
			this.sizeX = sizeX;
			this.sizeY = sizeY;
			paint = new Paint();
			paint.setColor(color);
			this.id = id;
		}
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		public boolean getSelected(){
			return this.selected;
		}
		public float getPressedScroll() {
			return pressedScroll;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setScroll(float scroll) {
			this.scrollY = scroll;
		}
		public void savePressedScroll() {
			this.pressedScroll = this.scrollY;
		}
		public String getGroup(){
			return group;
		}
		public SurveyRect setGroup(String group){
			this.group = group;
			return this;
		}
		public Paint getRectPaint(){
			return paint;
		}

		public float getScroll(){
			return scrollY;
		}
		
		
		public void update() {}
		public void touchHandler(Point touch, int action) {
			// While the age picker has focus only the number entries react; every other box,
			// including the picker's own background, ignores touches.
			if (survey.scrollingNumberFocus && !id.equals("scrollingNumber")){
				
			}
			else if(touch.x >= x && touch.x <= x + sizeX && touch.y >= y + scrollY && touch.y <= y + sizeY + scrollY){ // si trova nella box
				if (action == MotionEvent.ACTION_UP) {
					// The subject start proceeds only once an age has been picked (anni starts at
					// -1) and gender is no longer "null"; otherwise the tap drops to the final
					// else and ObjectAction, which skips recolouring start buttons.
					if (id.equals("startButton") && anni > 0 && !gender.equals("null")){
						survey.gp.setFocusWindow(GamePanel.PLAY);
					}
					else if(id.equals("startButtonConfidence") && levelConfidence > 0){
						// From level 10 the control question must also be answered; a rating
						// without it leaves the tap doing nothing.
						if (levelNumber >= 10){
							if (!inputType.equals("null")){
								survey.gp.setFocusWindow(GamePanel.PLAY);
							}
						}
						else{
							survey.gp.setFocusWindow(GamePanel.PLAY);
						}
					}
					else if(id.equals("startButtonIntro")){
						survey.gp.introFinishTrigger();
					}
					else if(id.equals("scrollingNumberBase")){
						// This only builds numberList; Survey.touchHandler adds it to sol after
						// its loop, since sol is being iterated during this call.
						setScrollNumbersFocus(true);
						createNumberList();
					}
					else if(id.equals("scrollingNumber")){
						// Picking a number clears focus and copies its label into the base button;
						// Survey.touchHandler then removes the picker and parses that label into
						// anni.
						setScrollNumbersFocus(false);
						numberListbase.text = getText();
					}
					else {
						survey.ObjectAction(this); // chiama object action
					}
				}
			}
		}
		
		public String getId(){
			return id;
		}
		public void draw(Canvas canvas) {

			// Float-coordinate drawRoundRect needs API 21, so older devices get square corners.
			// Layout values and scrollY are multiplied by SCALE_WIDTH or SCALE_HEIGHT to reach
			// screen pixels.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				canvas.drawRoundRect(x*Constants.SCALE_WIDTH, (y)*Constants.SCALE_HEIGHT + (scrollY*Constants.SCALE_HEIGHT), (x + sizeX)*Constants.SCALE_WIDTH, (y + sizeY)*Constants.SCALE_HEIGHT + (scrollY*Constants.SCALE_HEIGHT), 20*Constants.SCALE_WIDTH, 20*Constants.SCALE_HEIGHT, paint);
			} else {
				canvas.drawRect(x*Constants.SCALE_WIDTH, (y)*Constants.SCALE_HEIGHT + (scrollY*Constants.SCALE_HEIGHT), (x + sizeX)*Constants.SCALE_WIDTH, (y + sizeY)*Constants.SCALE_HEIGHT + (scrollY*Constants.SCALE_HEIGHT), paint);
			}
			
		}
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public Paint getPaint() {
			return paint;
		}
		
	}
	/**
	 * A SurveyRect plus centred text. Touch, group and paint go to the wrapped sr, and setScroll
	 * keeps both offsets equal so box and text move together.
	 */
	private class TextRect implements GameObject,SurveyObject{
		private String group;
		private Survey survey;
		public Paint paint;
		private int textColor;
		public String text;
		private float textLength;
		private Paint textPaint;
		private boolean drawRect = true;
		public float scrollX = 0,scrollY=0,pressedScroll=0;
		private boolean selected = false;
		private SurveyRect sr;
		private String id;
		public void setDrawRect(boolean drawRect) {
			this.drawRect = drawRect;
		}
		public boolean getSelected(){
			return selected;
		}
		public void setSelected(boolean selected){
			this.selected = selected;
		}
		public String getText() {
			return text;
		}
		public String getGroup(){
			return group;
		}
		public TextRect setGroup(String group){
			// The group is set on sr too, because ObjectAction recolours through getRectPaint,
			// which reads sr's paint.
			this.sr.setGroup(group);
			this.group = group;
			return this;
		}
		public Paint getRectPaint(){
			return this.sr.getPaint();
		}
		public TextRect(int x, int y,int sizeX,int sizeY, int color,String text, int textColor, float textSize, TextPaint textPaint,String id, Survey survey) {
			this.survey = survey;
			this.textColor = textColor;
			this.text = text;
			this.id = id;
			// sr shares this id, so its touch dispatch branches on the id the caller gave.
			sr = new SurveyRect(x,y,sizeX,sizeY,color,id,survey);
			sr.setText(text);
			
			textPaint.setAntiAlias(true);
			// Text size is scaled by screen density: with density 2, dpi is 320 and a size of 20
			// becomes 320*20/100 = 64 pixels.
			final float dpi = survey.gp.getGameContext().getResources()
					.getDisplayMetrics().density * 160;
			textSize = dpi * textSize / 100f;
			textPaint.setTextSize(textSize);
			textPaint.setColor(textColor);
			// The passed TextPaint is changed and kept, so TextRects sharing one paint, as in
			// addTextFormat, all draw with the last size and colour set.
			this.textPaint = textPaint;
		}
		
		public void update() {}
		public void draw(Canvas canvas) {
			if (drawRect){
				sr.draw(canvas);
			}
			// Text is centred on the box even when the box itself is not drawn, as for labels from
			// addText.
			drawTextCentered(text, (int)(sr.x*Constants.SCALE_WIDTH) + (int)(sr.sizeX*Constants.SCALE_WIDTH/2), (int)(sr.y*Constants.SCALE_HEIGHT) + (int)(sr.sizeY*Constants.SCALE_HEIGHT/2), textPaint, canvas);
		}
		
		public void drawTextCentered(String text, int cx, int cy, Paint paint, Canvas canvas) {
			// ascent is negative, so subtracting half of descent+ascent lowers the baseline to
			// centre the glyphs: with ascent -40 and descent 10 the baseline sits 15 pixels below
			// cy.
			canvas.drawText(text, cx - (int)(paint.measureText(text) / 2.0f), (int)(cy - ((paint.descent() + paint.ascent()) / 2.0f)) + (scrollY*Constants.SCALE_HEIGHT), paint);
		}
		public void savePressedScroll() {
			this.pressedScroll = this.scrollY;
		}
		public float getPressedScroll() {
			return pressedScroll;
		}
		public void setScroll(float scroll) {
			this.scrollY = scroll;
			sr.setScroll(scrollY);
		}
		public float getScroll(){
			return scrollY;
		}
		public String getId() {
			return id;
		}
		public void touchHandler(Point touch, int action) { // touch della rect
			sr.touchHandler(touch,action);
		}
		
		
	}
	private String surveytype;
	private ArrayList<SurveyObject> sol;
	/**
	 * -1 and "null" mark unanswered age and gender for the start check; scrollingNumberFocus is
	 * true while the age picker is open, and numberListAdded tracks whether its entries are
	 * currently in sol.
	 */
	private int anni = -1;
	private String gender = "null";
	private boolean scrollingNumberFocus = false;
	private boolean numberListAdded = false;
	private GamePanel gp;
	/**
	 * The age button: the picker writes the chosen number into its text, and destroyNumberList
	 * parses it.
	 */
	private TextRect numberListbase;
	private int defaultColor;
	private ArrayList<TextRect> numberList;
	public Survey(GamePanel input_gp){ // costruttore questionario soggetto
		gp = input_gp;
		surveytype = "subjectInfo";
		numberList = new ArrayList<TextRect>();
		sol = new ArrayList<SurveyObject>();
		defaultColor = Color.rgb(100, 100, 200);
		addText(100, 170, 900, 400, "Maschio o Femmina ?", Color.rgb(99, 99, 99), 20, new TextPaint(), "q1");
		// Both options share the group "gender", so picking one resets the other to defaultColor.
		addTextRect(600, 500, 400, 400, defaultColor, "F", Color.rgb(25, 25, 25), 30, new TextPaint(),"female").setGroup("gender");
		addTextRect(100, 500, 400, 400, defaultColor, "M", Color.rgb(25, 25, 25), 30, new TextPaint(),"male").setGroup("gender");
		addText(100, 900, 900, 400, "Quanti anni hai ?", Color.rgb(99, 99, 99), 20, new TextPaint(), "yearsQuestion");
		addScrollingNumber(100, 1200, 900, 400, defaultColor, "Seleziona", Color.rgb(255, 255, 255), 35);
		addTextRect(100, 1700, 900, 400, Color.rgb(20, 20, 250), "Inizia!", Color.rgb(255, 255, 255), 40, new TextPaint(),"startButton");
	}
	public Survey(GamePanel input_gp, int input_levelNumber){ // costruttore questionario livello
		gp = input_gp;
		levelNumber = input_levelNumber;
		surveytype = "levelInfo";
		numberList = new ArrayList<TextRect>();
		sol = new ArrayList<SurveyObject>();
		defaultColor = Color.rgb(100, 100, 200);
		addTextFormat(100, 70, 900, 400, "Da 1 a 10 come\npensi di aver giocato\na questo livello\nrispetto agli altri giocatori\n(L'accuratezza determina\nil bonus che ricevi\nal livello successivo)", Color.rgb(99, 99, 99), 15, "levelConfidenceQuestion", 70);
		// Ten rating buttons labelled 1 to 10 at y = i*160+650, from 810 for 1 to 2250 for 10,
		// each 150 high, so the last ends at 2400.
		for (int i=1;i<11;i++){
			sol.add(new TextRect(100, (i*160)+650, 900, 150, defaultColor, ""+i, Color.rgb(50, 50, 50), 35, new TextPaint(), "confidence"+i, this).setGroup("levelConfidence"));
		}
		int yPosOffset = 0;
		if (levelNumber >= 10){ // scelta joystick/schermo se il level number è almeno 10
			addTextFormat(100, 2410, 900, 400, "Avendo giocato alla versione\nprecedente del gioco,\nquale dei due tipi di\ncontrollo preferisci ?\nInput sullo schermo (versione\nprecedente) o joystick", Color.rgb(99, 99, 99), 15, "levelConfidenceQuestion",70);
			addTextRect(600, 3060, 400, 400, defaultColor, "Joystick", Color.rgb(25, 25, 25), 20, new TextPaint(),"joystick").setGroup("inputType");
			addTextRect(100, 3060, 400, 400, defaultColor, "Schermo", Color.rgb(25, 25, 25), 20, new TextPaint(),"schermo").setGroup("inputType");
			// The control question and its buttons end at 3460, so the continue button moves from
			// 2470 to 3520.
			yPosOffset = 1050;
		}
		
		addTextRect(100, 2470+yPosOffset, 900, 400, Color.rgb(20, 20, 250), "Continua!", Color.rgb(255, 255, 255), 40, new TextPaint(),"startButtonConfidence");
		
	}
	public Survey(GamePanel input_gp, String input_type){
		gp = input_gp;
		surveytype = input_type;
		numberList = new ArrayList<TextRect>();
		sol = new ArrayList<SurveyObject>();
		defaultColor = Color.rgb(100, 30, 30);
		String introtext = "Ciao!\nGrazie della tua partecipazione :)\nTi spiegherò brevemente come \nfunziona il gioco. Il tuo \npersonaggio è una pallina che \ndovrai muovere usando il joystick \nin basso a destra.\nCi sono 10 livelli in\ntotale che dovrai superare, ordinati\nin base alla difficoltà.\n \n \nOra ti chiedo di completare un\nquestionario per poter continuare\ncon l'esperimento.\n \nPer far sì che i dati raccolti\narrivino al server, assicurati di\navere una connessione ad internet\n(altrimenti andranno persi).";
		addTextFormat(100, 20, 900, 400, introtext, Color.rgb(70, 70, 70), 12, "gameIntro",55);
		// Counts lines as addTextFormat splits them, to place the button below the text: 20 lines
		// give yPos = 55+20*55 = 1155, so the button sits at 1325 while the last line is at
		// 20+19*55 = 1065. Blank lines are written as a space because StringTokenizer skips empty
		// tokens.
		StringTokenizer st = new StringTokenizer(introtext,"\n");
		int yPos = 55;
		while(st.hasMoreTokens()){
			st.nextToken();
			yPos +=55;
		}
		addTextRect(100, 170+yPos, 900, 400, Color.rgb(20, 20, 250), "Continua!", Color.rgb(255, 255, 255), 40, new TextPaint(),"startButtonIntro");
		
		
	}
	/**
	 * Places one text-only TextRect per line, each spacing below the previous, all with the given
	 * id; consecutive newlines collapse since empty tokens are skipped.
	 */
	public void addTextFormat(int x, int y, int sizeX, int sizeY, String text, int color , float textSize, String id,int spacing){
		StringTokenizer st = new StringTokenizer(text,"\n");
		TextPaint textPaint = new TextPaint();
		int yPos = 0;
		while(st.hasMoreTokens()){
			String line = st.nextToken();
			addText(x, y+yPos, sizeX, sizeY, line, color, textSize, textPaint, id);
			yPos += spacing;
		}
	}
	public void setDeviceId(String id){
		deviceId = id;
	}
	public String toString(){
		String result = "\n";
		result += "surveytype: "+surveytype +"\n";

		// The subject report puts the device id first; every other type, the intro one included,
		// takes the level branch.
		if (surveytype.equals("subjectInfo")){
			result = "\n \n id: " +deviceId+result;
			result += "\nanni: "+anni+"\n";
			result += "sesso: "+gender+"\n";
		}
		else {
			result += "levelNumber: " +levelNumber+"\n";
			result += "levelConfidence: " +levelConfidence+"\n";
			result += "touchCount: " +touchCount+"\n";
			result += "penaltyCount: " +penaltyCount+"\n";
			if (!inputType.equals("null")){
				result += "\nPreffered Input: "+inputType;
			}
		}
		
		
		return result;
	}
	public TextRect addScrollingNumber(int x, int y, int sizeX, int sizeY, int color,String text, int textColor, float textSize) {
		// A second call replaces numberListbase, so only the latest base receives the picked age.
		numberListbase = addTextRect(x, y, sizeX, sizeY, color, text, textColor, textSize, new TextPaint(), "scrollingNumberBase");
		return numberListbase;
	}
	private void setScrollNumbersFocus(boolean newFocus){
		scrollingNumberFocus = newFocus;
	}
	private void createNumberList() { /// creazione lista quando si seleziona l'età
		numberList = new ArrayList<TextRect>();
		// The background spans the full screen height and, added to sol after the form, paints
		// over it; it neither scrolls nor takes touches.
		numberList.add(new TextRect(100, 0, 900, Constants.SCREEN_HEIGHT,Color.rgb(60, 60, 60),"", Color.rgb(255, 255, 255), 40, new TextPaint(),"scrollingNumberBackground",this)); // background
		TextRect tmp = new TextRect(100, 0, 900, 300, Color.rgb(60, 60, 60),"Quanti anni hai", Color.rgb(255, 255, 255), 20, new TextPaint(),"scrollingNumberQuestion",this);
		tmp.setDrawRect(false);
		numberList.add(tmp);
		// 100 entries labelled i+5, covering ages 6 to 105, starting at y = 220 for 6 and 160
		// apart.
		for (int i=1;i<101;i++){
			numberList.add(new TextRect(100, (i*160)+60, 900, 150, defaultColor, ""+(i+5), Color.rgb(255, 255, 255), 35, new TextPaint(),"scrollingNumber",this));
		}
		// Cleared so touchHandler copies this fresh list into sol.
		numberListAdded = false;
	}
	private void destroyNumberList() {
		// Removal goes through a second list because removing from sol inside the for-each over it
		// would break its iterator; entries are found by id, so picker items must keep these ids.
		ArrayList<SurveyObject> toRemoveObjects = new ArrayList<SurveyObject>();
		numberList.clear();
		for (SurveyObject s: sol){
			if (s.getId().equals("scrollingNumber")){
				toRemoveObjects.add(s);
			}
			if (s.getId().equals("scrollingNumberBackground") || s.getId().equals("scrollingNumberQuestion")){
				toRemoveObjects.add(s);
				
			}
		}
		for (SurveyObject s: toRemoveObjects){
			sol.remove(s);
		}
		// Reached only after a number was picked, so the base text holds digits; the initial
		// "Seleziona" would make parseInt throw.
		anni = Integer.parseInt(numberListbase.getText());
		
	}
	public TextRect addTextRect(int x, int y, int sizeX, int sizeY, int color,String text, int textColor, float textSize, TextPaint textPaint,String id){
		TextRect tmp = new TextRect(x, y, sizeX, sizeY, color, text, textColor, textSize, textPaint,id,this);
		sol.add(tmp);
		return tmp;
	}
	public TextRect addText(int x, int y, int sizeX, int sizeY,String text, int textColor, float textSize, TextPaint textPaint,String id){
		// The rectangle takes textColor as fill but is never drawn; it still hit-tests, and with
		// no group a tap only recolours its hidden paint in ObjectAction.
		TextRect tmp = new TextRect(x, y, sizeX, sizeY, textColor, text, textColor, textSize, textPaint,id,this);
		tmp.setDrawRect(false);
		sol.add(tmp);
		return tmp;
		
	}
	/**
	 * On ACTION_DOWN each offset is saved; on ACTION_MOVE it becomes that saved value plus 0.9
	 * times the scaled drag, so with SCALE_HEIGHT 1 a drag of 100 from a saved 0 gives 90. While
	 * the age picker is open only its numbers and question move.
	 */
	public void scrollHandler(Point start, Point end, int type){
		Iterator<SurveyObject> it = sol.iterator();
		switch(type){
		case MotionEvent.ACTION_DOWN:
			while(it.hasNext()){
				SurveyObject s = it.next();
				if (!scrollingNumberFocus){ // senza focus sulla lista età scrolla tutto normalmente
					s.savePressedScroll();	
				}
				else {
					if (s.getId().equals("scrollingNumber") || s.getId().equals("scrollingNumberQuestion")){
						s.savePressedScroll();			
					}	
				}
			}
			
			break;
		case MotionEvent.ACTION_MOVE:
			Iterator<SurveyObject> it2 = sol.iterator();
			// Only vertical distance decides whether the gesture becomes a drag.
			float dist = Math.abs((end.y - start.y) * Constants.SCALE_HEIGHT);
			if (dist > 30){
				cancellPress = true;
			}
			while(it2.hasNext()){
				SurveyObject s = it2.next();
				float pressedScroll = s.getPressedScroll();
				if (!scrollingNumberFocus){
					s.setScroll(pressedScroll +(((end.y - start.y)) * Constants.SCALE_HEIGHT)*0.9f);
				}
				else {
					if (s.getId().equals("scrollingNumber") || s.getId().equals("scrollingNumberQuestion")){
						s.setScroll(pressedScroll +(((end.y - start.y)) * Constants.SCALE_HEIGHT)*0.9f);			
					}
					
				}
			}
			break;
		default:
			break;
		}
		
		
	}
	@Override
	public void draw(Canvas canvas) { 
		
		for (SurveyObject s: sol){
			s.draw(canvas);
		}
		
	}
	public void ObjectAction(SurveyObject sur){
		
		
		// Only grouped widgets record an answer: every member is reset to defaultColor before the
		// chosen one turns green below. Confidence labels are parsed, so they must stay digits.
		if (sur.getGroup() != null){
			String targetGroup = sur.getGroup();
			Iterator<SurveyObject> it = sol.iterator();
			
			while(it.hasNext()){
				SurveyObject s = it.next();
				if (targetGroup.equals(s.getGroup())){
					s.getRectPaint().setColor(defaultColor);
				}
			}
			if (sur.getGroup().equals("gender")){
				gender = sur.getText();
			}
			if (sur.getGroup().equals("levelConfidence")){
				levelConfidence = Integer.parseInt(sur.getText());
			}
			if (sur.getGroup().equals("inputType")){
				inputType = sur.getText();
			}
		}
		// Start and continue buttons keep their colour when they arrive here with their conditions
		// unmet.
		if (!sur.getId().equals("startButtonConfidence") && !sur.getId().equals("startButton") && !sur.getId().equals("startButtonIntro")){
			sur.getRectPaint().setColor(Color.rgb(10, 255, 20));
		}
	}
	@Override
	public void update() {
		for (SurveyObject s: sol){
			s.update();
		}
	}
	public void touchHandler(Point touch,int action){
		
		if(cancellPress){
			if(action == MotionEvent.ACTION_UP){
				cancellPress = false;
			}
		}
		else{
			// Every widget gets the event in order, so overlapping boxes can each react to one
			// tap.
			for (SurveyObject o: sol){
				o.touchHandler(touch,action);
			}
			// sol is changed only after the loop, so the iteration above is not disturbed.
			if (scrollingNumberFocus){
				if (!numberListAdded){
					Iterator<TextRect> it = numberList.iterator();
					while(it.hasNext()){
						sol.add(it.next());
					}
					numberListAdded = true;
				}
			}
			else{
				if(numberListAdded){
					destroyNumberList();
					numberListAdded = false;
				}
			}
		}
		
	}
	public void setTouchCount(int touchCount) {
		this.touchCount = touchCount;
		
	}
	public void setPenaltyCount(int penaltyCount) {
		this.penaltyCount = penaltyCount;
		
	}
	
}
