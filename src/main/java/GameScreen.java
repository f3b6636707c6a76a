/*
 * Runs one timed round of a touch game on a full-screen GameCanvas: a loop thread started by
 * showNotify advances every object once per frame, then render draws to the off-screen buffer and
 * flushes it. The player taps a stone sliding along the bottom to launch it upward, and a launch
 * that meets the pet while the ravan sprites are not in frame 1 counts as a hit; three hits win.
 * The progress bar grows one pixel every four frames and the round is lost at 150. Updates that
 * set levelWon or gameOver run before render, so the last frame already shows the result image
 * before paused or gameOver stops the loop. Touch callbacks run on the UI thread and only set
 * flags or switch screens.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameScreen extends GameCanvas implements Runnable {

	int frameRate = 60;

	Image winImage;

	Image tryAgainImage;

	private Ram_vs_Ravan midlet;

	public int healthColor = 0xFFA800;

	public int progressColor = 0xB61010;

	Sprite backButton;

	Graphics canvasGraphics;
	private Sprite[] blasts = new Sprite[3];
	private Sprite[] stoneBlasts = new Sprite[2];
	private Sprite[] ravans = new Sprite[3];
	private Random random;
	int frameCounter = 0;
	int phase;
	int cycleLength = 4; // Progress increases every 4 ticks
	/**
	 * Width in pixels of the bar fill; updateBlasts ends the round at 150, the same width as the
	 * bar background, so a full bar means time is up.
	 */
	int progress = 0;
	int spareLimit = 45;

	private Display display;

	// STATE
	private boolean paused;
	/**
	 * Identifies the current loop thread; run keeps going only while this equals the running
	 * thread, so a newer thread from showNotify retires the older one.
	 */
	private volatile Thread loop;

	private long frameDelay;

	private Image background;

	int bossMaxX = 134;

	int bossMaxY = 400;

	int spawnTimer = 0;

	int spareTimer = 0;

	boolean spareFlag = false;

	int lastReleaseX;
	int lastReleaseY;

	private boolean gameOver; // true if the game has been lost
	private boolean levelWon = false; // true if the player wins
	static Font font = Font.getDefaultFont();

	Image backdrop;
	Image scrollBackdrop;

	Image spareImage;

	int scrollOffset;

	Sprite pet;

	int spareOffset = 0;

	int initialSpriteX = 70;
	int initialSpriteY = 70;

	int hitRange = 120;

	Sprite stoneSprite;
	Sprite stoneUp;
	Sprite shotSprite;

	Sprite targetIcon;
	Sprite missedIcon;

	Sprite ghostSpriteA;
	Sprite ghostSpriteB;
	Sprite ghostSpriteC;
	Sprite ghostSpriteD;
	Sprite ghostSpriteE;
	Sprite ghostSpriteF;

	/**
	 * Field initializers run right after super(true) and before setFullScreenMode(true), so these
	 * use the canvas size at that point.
	 */
	int dropX = getWidth() - 30;
	int dropY = getHeight() - 5;

	/**
	 * Scored hits, drawn beside targetIcon; reaching 3 wins the level.
	 */
	int hits;
	/**
	 * Frames in which the shot's top lay 25 to 35 pixels above the pet's top, drawn beside
	 * missedIcon.
	 */
	int nearCount;

	private Sprite[] stonesLane1 = new Sprite[4];
	private Sprite[] stonesLane2 = new Sprite[4];
	private Sprite[] stonesLane3 = new Sprite[4];
	private Sprite[] stonesLane4 = new Sprite[4];

	int ghostOffset;
	int ghostPhase;
	/**
	 * Set by a hit in updateStones and cleared at the end of the same call once the stone is put
	 * back.
	 */
	int hitCount;

	boolean movingLeft;

	boolean movingRight;

	boolean spareFlagX;

	boolean rising;

	boolean launchPending;

	boolean shotActive;

	/**
	 * True while the ravans show frame 1; during that time a shot touching the pet scores nothing.
	 */
	boolean ravanFrozen;

	/**
	 * Consecutive frames of shot and pet contact; only the first frame of a contact adds to hits.
	 */
	int hitStreak;

	boolean ravanMovingRight;

	boolean ravanMovingLeft;

	int animTick;

	int moveTarget;

	int randomX;
	int spareLimitB = 6;
	int spareIndex = 0;
	int touchX, touchY;
	int touchCount = 0;
	/**
	 * Set by a tap on the stone; the next updateStones turns it into a launch.
	 */
	boolean dropRequested;
	int blinkTick = 0;

	/**
	 * Constructs a new GameScreen.
	 * 
	 * @param display
	 */
	protected GameScreen(Display display, Ram_vs_Ravan midlet) {
		// Passing true suppresses game-key events, so all input arrives through the pointer
		// callbacks below.
		super(true);
		this.display = display;
		this.midlet = midlet;

		setFullScreenMode(true);
		midlet.isSoundOn();
		// Integer division gives 33 ms of sleep per frame, about 30 frames a second before drawing
		// time is added.
		frameDelay = 1000 / 30;

		// If an image fails to load, every field assigned after it in this block stays null.
		try {
			this.background = Image.createImage("/ravan/bace_ravan.png");

			backdrop = Image.createImage("/kumbhkaran/bace2.png");
			scrollBackdrop = Image.createImage("/kumbhkaran/bace2.png");

			this.ghostSpriteA = new Sprite(Image.createImage("/ravan/gost-right.png"));
			// Ghosts start just past the left or right edge, so they enter from off screen.
			ghostSpriteA.setPosition(-40, 30);
			this.ghostSpriteB = new Sprite(Image.createImage("/ravan/gost-laft.png"));
			ghostSpriteB.setPosition(280, 70);

			this.ghostSpriteC = new Sprite(Image.createImage("/ravan/gost-right.png"));
			ghostSpriteC.setPosition(-40, 70);
			this.ghostSpriteD = new Sprite(Image.createImage("/ravan/gost-laft.png"));
			ghostSpriteD.setPosition(240, 30);

			this.ghostSpriteE = new Sprite(Image.createImage("/ravan/gost-right.png"));
			ghostSpriteE.setPosition(-40, 30);
			this.ghostSpriteF = new Sprite(Image.createImage("/ravan/gost-laft.png"));
			ghostSpriteF.setPosition(240, 70);

			this.spareImage = Image.createImage("/kumbhkaran/a3.png");

			this.winImage = Image.createImage("/ravan/CONGRATULATION2.png");
			tryAgainImage = Image.createImage("/kumbhkaran/try again2.png");

			stoneSprite = new Sprite(Image.createImage("/kumbhkaran/a1.png"));
			stoneSprite.setPosition(dropX, dropY);
			stoneUp = new Sprite(Image.createImage("/kumbhkaran/a2.png"));
			stoneUp.setPosition(dropX, stoneSprite.getY());
			stoneUp.setVisible(false);
			shotSprite = new Sprite(Image.createImage("/kumbhkaran/a3.png"));
			shotSprite.setPosition(dropX, stoneSprite.getY());
			shotSprite.setVisible(false);

			backButton = new Sprite(Image.createImage("/kumbhkaran/back.png"));
			// Anchors the back button to the bottom-right corner; pointerReleased hit-tests
			// against these bounds.
			backButton.setPosition(getWidth() - backButton.getWidth(), getHeight() - backButton.getHeight());

			pet = new Sprite(Image.createImage("/kumbhkaran/pet2.png"));
			// The pet only ever moves sideways, so its y stays 200 and the thresholds in
			// updateStones stay fixed at 165 and 175.
			pet.setPosition(101, 200);

			targetIcon = new Sprite(Image.createImage("/kumbhkaran/target3.png"));
			targetIcon.setPosition(5, 10);

			missedIcon = new Sprite(Image.createImage("/kumbhkaran/missed3.png"));
			missedIcon.setPosition(150, 10);

			for (int i = 0; i < 4; i++) {

				stonesLane1[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"), 21, 20);
				stonesLane1[i].setPosition(20, -60);
				stonesLane2[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"), 21, 20);
				stonesLane2[i].setPosition(70, -80);
				stonesLane3[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"), 21, 20);
				stonesLane3[i].setPosition(140, -90);
				stonesLane4[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"), 21, 20);
				stonesLane4[i].setPosition(200, -60);
			}

			for (int i = 0; i < 3; i++) {
				blasts[i] = new Sprite(Image.createImage("/kumbhkaran/blast.png"), 24, 22);
				blasts[i].setVisible(false);
			}

			for (int i = 0; i < 2; i++) {
				stoneBlasts[i] = new Sprite(Image.createImage("/kumbhkaran/stoneblast_sprite.png"), 41, 34);
				stoneBlasts[i].setVisible(false);
			}

			for (int i = 0; i < 3; i++) {
				ravans[i] = new Sprite(Image.createImage("/ravan/ravan_sprite.png"), 107, 114);
				ravans[i].setPosition(60, 140);
			}

		} catch (IOException e) {
			System.err.println("Failed loading images!");
		}

		this.canvasGraphics = getGraphics();

	}

	/**
	 * Each show starts a new loop thread. paused is cleared first so the new loop's condition
	 * holds; the old thread exits once hideNotify has set paused or the new thread is the loop.
	 */
	protected void showNotify() {
		paused = false;
		// A fresh Random per show; run reads it from the first frame, so it must exist before the
		// thread starts.
		this.random = new Random();
		loop = new Thread(this);
		loop.start();
		if (!gameOver) {
			midlet.playSound(4);
		}
	}

	/**
	 * This method is called by the lcdui system is our container has been hidden
	 */
	protected void hideNotify() {
		paused = true;
	}

	/**
	 * Clears the game-over flag and makes this screen current.
	 */
	public void showGame() {

		// Only gameOver is cleared here; progress, hits and levelWon keep their values.
		gameOver = false;
		display.setCurrent(this);

	}

	/**
	 * Set the paused flag to true to break out of the main loop in
	 * <code>run()</code>
	 */
	public void pause() {
		this.paused = true;
	}

	/**
	 * With steps of 2 and a wrap at 3 the offset alternates 2, 0, 2, 0, which makes the second
	 * backdrop copy jitter by two pixels.
	 */
	public void scrollBackground() {
		// Scroll the backdrop image
		scrollOffset += 2; // Adjust the value as needed to control the scroll
							// speed
		if (scrollOffset >= 3) { // Wrap the scroll offset
			scrollOffset = 0;
		}
	}

	/**
	 * The main graphics loop. The loop is escaped by setting the
	 * <code>paused</code> flag, when the game is over or when a later show starts another loop.
	 */
	public void run() {

		// The off-screen buffer's Graphics is taken once and reused for every frame; flushGraphics
		// in render shows it.
		Graphics tempGraph = this.getGraphics();

		while (!paused && !gameOver && loop == Thread.currentThread()) {

			frameCounter++;
			phase = frameCounter % cycleLength;
			// With cycleLength 4, progress reaches 150 after 600 frames, about 20 seconds at 33 ms
			// per frame.
			if (phase == 0) {
				progress++; // Increase the progress value
			}
			scrollBackground();
			updateStones();

			updateRavans();
			blinkRavans();
			moveGhosts();
			updateBlasts();

			// Drawn after all updates, so state changes made this frame, including win or loss,
			// appear at once.
			render(tempGraph);

			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException ex) {

			}
		}
	}

	/**
	 * Ghosts move only in phases 0, 3 and 6, A right and B left by 5 px a frame; phases 3 and 6
	 * swap in the C/D and E/F pairs, and in other phases they stand still.
	 */
	private void moveGhosts() {

		if (ghostPhase == 0 || ghostPhase == 3 || ghostPhase == 6) {
			ghostSpriteA.move(5, 0);
			ghostSpriteB.move(-5, 0);
		}
		if (ghostPhase == 3) {
			ghostSpriteA = ghostSpriteC;
			ghostSpriteB = ghostSpriteD;

		}
		if (ghostPhase == 6) {

			ghostSpriteA = ghostSpriteE;
			ghostSpriteB = ghostSpriteF;
		}

		// ghostOffset is a separate counter, not a sprite position; each time it passes the screen
		// width plus ghost width minus 35, the phase advances.
		ghostOffset += 4;
		if (ghostOffset > (this.getWidth() + ghostSpriteA.getWidth() - 35)) {
			ghostOffset = 0;
			ghostPhase++;
		}

	}

	/**
	 * Moves the launch stone through its stages: sliding at the bottom, rising as stoneUp after a
	 * tap, then flying as shotSprite until it hits the pet or passes it.
	 */
	private void updateStones() {
		// A new x from 20 to 199 is drawn every frame but is only used when the stone is reset.
		randomX = random.nextInt(180) + 20;
		// The shot has passed above the pet (top below y 165), so the stone starts again at a
		// random x and the shot is hidden.
		if ((shotSprite.getY() < (pet.getY() - 35))) {
			stoneSprite.setPosition(randomX, dropY);
			shotSprite.setPosition(randomX, dropY);
			stoneSprite.setVisible(true);
			shotSprite.setVisible(false);
			dropRequested = false;
			shotActive = false;
		}
		// Move the first sprite back and forth, bouncing between edges

		if (!dropRequested) {
			// Three steps of 2 px move the stone 6 px a frame; it turns left past x 205 and right
			// below x 15.
			for (int i = 0; i < 3; i++) {
				if (stoneSprite.getX() > 205) {
					movingRight = false;
					movingLeft = true;
				}
				if (movingLeft) {
					stoneSprite.move(-2, 0);
				}
				if (stoneSprite.getX() < 15) {
					movingRight = true;
					movingLeft = false;
					spareFlagX = false;
				}

				if (movingRight) {
					stoneSprite.move(2, 0);
				}
			}
		}

		// Launch the stone once it has been tapped

		if (dropRequested) {
			stoneSprite.setVisible(false);
			stoneUp.setPosition(stoneSprite.getX(), stoneSprite.getY());
			rising = true;

		}

		// stoneUp rises 8 px a frame until its top is above y 220.
		if (rising) {
			dropRequested = false;
			stoneUp.setVisible(true);
			stoneUp.move(0, -8);
		}
		if (stoneUp.getY() < 220) {
			rising = false;
			stoneUp.setVisible(false);
			launchPending = true;
		}
		// The shot takes over stoneUp's position, and stoneUp is parked at y 320, below 220, so
		// the check above does not fire again.
		if (launchPending) {

			shotSprite.setPosition(stoneUp.getX(), stoneUp.getY());
			shotActive = true;
			stoneUp.setPosition(120, 320);
		}
		// The shot climbs 9 px a frame; launchPending is cleared in this same frame, so the
		// handoff happens once.
		if (shotActive) {
			launchPending = false;
			shotSprite.setVisible(true);
			shotSprite.move(0, -9);
		}

		// Count a hit when the shot reaches the pet while Ravan is not shielded

		for (int i = 0; i < 3; i++) {

			// After the first hit the shot is invisible, and MIDP sprites collide only when both
			// are visible, so this loop counts at most one hit per frame.
			if (!ravanFrozen) {
				if (shotSprite.collidesWith(pet, true)) {
					hitCount++;
					shotActive = false;
					shotSprite.setVisible(false);
					spawnBlast(shotSprite.getX(), shotSprite.getY());
					hitStreak++;
					if (hitStreak == 1) {
						hits++;
					}
				}
			}
		}
		// A frame without contact ends the streak, so the next contact can score again.
		if (!shotSprite.collidesWith(pet, true)) {
			hitStreak = 0;
		}
		// Setting paused ends the loop after this frame's render, which draws the win image.
		if (hits >= 3) {
			levelWon = true;
			paused = true;
			midlet.stopSound(1);
			midlet.stopSound(2);
			midlet.stopSound(3);
			midlet.stopSound(4);
			System.out.println(" i am in loop 3");
		}

		// near stone

		if (shotSprite.getY() >= (pet.getY() - 35) && shotSprite.getY() <= (pet.getY() - 25)) {
			nearCount++;
			System.out.println(" i am in here");
		}

		// stone down

		if (hitCount >= 1) {
			// After a hit the stone reappears at x 120 on the bottom row, ready for the next tap.
			stoneSprite.setVisible(true);
			stoneSprite.setPosition(120, dropY);
			hitCount = 0;
			dropRequested = false;

		}

	}

	/**
	 * animTick counts 1 to 31 and wraps at 32; ticks 3 to 9 show frame 1 and shield the ravans,
	 * ticks 14 to 26 show frame 0 and unshield them, and other ticks keep the last state.
	 */
	private void updateRavans() {

		animTick++;

		if (animTick > 2 && animTick < 10) {
			for (int i = 0; i < 3; i++) {

				ravans[i].setFrame(1);
			}
			ravanFrozen = true;
		}
		if (animTick > 13 && animTick < 27) {
			for (int i = 0; i < 3; i++) {

				ravans[i].setFrame(0);
			}
			ravanFrozen = false;
		}
		if (animTick > 31) {
			animTick = 0;
		}

		for (int i = 0; i < 3; i++) {
			// All three ravans share one x, so they pick a direction together each time they pass
			// x 60.
			if (ravans[i].getX() == 60) {

				if (i == 1) {
					// moveTarget is 50 to 69, so 11 of the 20 values turn left (at most 60) and 9
					// turn right.
					moveTarget = random.nextInt(20) + 50;

				}

				if (moveTarget <= 60) {
					ravanMovingLeft = true;
					ravanMovingRight = false;
				}
				if (moveTarget > 60) {
					ravanMovingRight = true;
					ravanMovingLeft = false;
				}
			}

		}

		// Each ravan moves 3 px and the pet 1 px per ravan, so the pet keeps pace at 3 px a frame;
		// x stays 60 plus a multiple of 3, so the ravans pass 60 again.
		if (ravanMovingLeft) {
			for (int i = 0; i < 3; i++) {
				ravans[i].move(-3, 0);
				pet.move(-1, 0);

				if (ravans[i].getX() < 0) {

					ravanMovingLeft = false;
					ravanMovingRight = true;
				}
			}
		}
		// This block runs after the left block, so a flip at the left edge (x -3) also moves them
		// back to 0 in the same frame.
		if (ravanMovingRight) {
			for (int i = 0; i < 3; i++) {
				ravans[i].move(3, 0);
				pet.move(1, 0);

				if (ravans[i].getX() > 130) {

					ravanMovingLeft = true;
					ravanMovingRight = false;
				}
			}

		}
	}

	/**
	 * Hit blasts show frames 0, 1 and 2 and stone blasts frames 0 and 1, one frame per tick, then
	 * hide to free their slot.
	 */
	private void updateBlasts() {
		for (int i = 0; i < 3; i++) {
			if (blasts[i].isVisible()) {
				if (blasts[i].getFrame() < 2) {
					blasts[i].nextFrame();
				} else {
					blasts[i].setVisible(false);
				}

			}
		}
		for (int i = 0; i < 2; i++) {
			if (stoneBlasts[i].isVisible()) {
				if (stoneBlasts[i].getFrame() < 1) {
					stoneBlasts[i].nextFrame();
				} else {
					stoneBlasts[i].setVisible(false);
				}

			}
		}

		// Time is up; gameOver stops the loop, and this frame's render already shows the try-again
		// image.
		if (progress >= 150) {
			pause();
			midlet.stopSound(1);
			midlet.stopSound(2);
			midlet.stopSound(3);
			midlet.stopSound(4);

			gameOver = true;

		}
	}

	/**
	 * Draws the current frame and flushes it to the screen.
	 * 
	 * @param tempGraph
	 */

	private void render(Graphics tempGraph) {
		// Layers are drawn back to front: background, backdrops, back button, play objects, bar
		// and counters, blasts, then result overlays.
		tempGraph.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);

		// Draw the backdrop image

		tempGraph.drawImage(backdrop, 0, 240, Graphics.TOP | Graphics.LEFT);
		tempGraph.drawImage(scrollBackdrop, 0, 240 + scrollOffset, Graphics.TOP | Graphics.LEFT);

		backButton.paint(tempGraph);

		// Play objects are hidden once the round is lost; on a win they still show beneath the win
		// image.
		if (!gameOver) {
			for (int i = 0; i < 3; i++) {
				ravans[i].paint(tempGraph);

			}
			pet.paint(tempGraph);

			for (int i = 0; i < 4; i++) {

				stonesLane1[i].paint(tempGraph);
				stonesLane2[i].paint(tempGraph);
				stonesLane3[i].paint(tempGraph);
				stonesLane4[i].paint(tempGraph);
				ghostSpriteA.paint(tempGraph);
				ghostSpriteB.paint(tempGraph);
			}

			stoneSprite.paint(tempGraph);
			stoneUp.paint(tempGraph);
			shotSprite.paint(tempGraph);

		}

		/* the background of the progress bar */

		tempGraph.setColor(0x000000);
		tempGraph.setFont(font);
		tempGraph.setColor(0xff0000);

		tempGraph.setColor(healthColor);
		// Bar background 150 px wide at x 45; the fill drawn over it is progress pixels wide.
		tempGraph.fillRect(45, 0, 150, 10);

		/* the fill of the progress bar */
		tempGraph.setColor(progressColor);
		tempGraph.fillRect(45, 0, progress, 10);

		targetIcon.paint(tempGraph);
		missedIcon.paint(tempGraph);

		tempGraph.setColor(255, 0, 0);

		// Two leading spaces push the counts clear of their icons.
		tempGraph.drawString("  " + hits, 53, 17, Graphics.TOP | Graphics.LEFT);
		tempGraph.drawString("  " + nearCount, 170, 17, Graphics.TOP | Graphics.LEFT);

		for (int i = 0; i < 3; i++) {
			blasts[i].paint(tempGraph);
		}
		for (int i = 0; i < 2; i++) {
			stoneBlasts[i].paint(tempGraph);
		}

		if (levelWon) {
			tempGraph.drawImage(winImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			Font f = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
			tempGraph.setFont(f);
			tempGraph.setColor(0, 0, 255);

			tempGraph.drawString("Press here to continue..", 20, 150, Graphics.TOP | Graphics.LEFT);

		}

		if (gameOver) {

			tempGraph.setColor(0, 0, 255);
			tempGraph.drawImage(tryAgainImage, 30, 130, Graphics.TOP | Graphics.LEFT);
			Font f = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
			tempGraph.setFont(f);
			tempGraph.drawString("Press here to continue..", 20, 300, Graphics.TOP | Graphics.LEFT);
		}

		// flush the buffer
		this.flushGraphics();
	}

	/**
	 * Strict inequalities, so a touch exactly on the button's edge does not count.
	 */
	protected void pointerReleased(int cx, int cy) {
		lastReleaseX = cx;
		lastReleaseY = cy;

		// Touching the back button stops the game and returns to the menu
		if (cx > backButton.getX() && (cx < (backButton.getX() + backButton.getWidth()))
				&& (cy > backButton.getY()) && (cy < (backButton.getY() + backButton.getHeight()))) {
			this.pause();
			midlet.stopSound(1);
			midlet.stopSound(2);
			midlet.stopSound(3);
			midlet.stopSound(4);
			midlet.clearScreens();
			midlet.showMenu();

		}

	}

	public void pointerPressed(int cx, int cy) {
		System.out.println("point X" + cx + "pointer Y" + cy);

		touchX = cx;
		touchY = cy;
		touchCount++;

		// After a win any tap returns to the menu; after a loss any tap goes to showLevel3.
		if (levelWon) {

			touchCount = 0;
			midlet.clearScreens();
			midlet.showMenu();

		}

		if (gameOver) {

			touchCount = 0;
			midlet.clearScreens();
			midlet.showLevel3();

		}
		// The stone can be tapped only while the round is running, with 5 px of horizontal slack
		// on each side.
		if (!levelWon && !gameOver && touchX >= (stoneSprite.getX() - 5)
				&& touchX <= (stoneSprite.getX() + stoneSprite.getWidth() + 5)
				&& touchY >= stoneSprite.getY()
				&& touchY <= (stoneSprite.getY() + stoneSprite.getHeight())) {
			dropRequested = true;
			// Stopping first makes sound 3 restart from its beginning on every tap.
			midlet.stopSound(3);
			midlet.playSound(3);

		}

	}

	protected void pointerDragged(int cx, int cy) {
	}

	/**
	 * Uses the first hidden blast slot; if all three are still animating, no blast is shown.
	 */
	private void spawnBlast(int x, int y) {
		for (int i = 0; i < 3; i++) {
			if (!blasts[i].isVisible()) {
				blasts[i].setFrame(0);
				blasts[i].setPosition(x, y);
				blasts[i].setVisible(true);
				break;
			}
		}
	}

	int randomY;

	/**
	 * Ravans and pet are hidden from tick 50 to 79 and shown again at 80, when the tick resets, so
	 * the visible stretch is 50 frames and the hidden one is 30.
	 */
	public void blinkRavans() {
		blinkTick++;
		System.out.println("value of KK  " + blinkTick);
		randomY = random.nextInt(180) + 20;
		for (int i = 0; i < 3; i++) {

			if (blinkTick % 80 == 0) {
				ravans[i].setVisible(true);
				// A hidden pet cannot collide, so shots score nothing while it is hidden.
				pet.setVisible(true);
			}

			if (blinkTick == 50) {
				ravans[i].setVisible(false);
				pet.setVisible(false);
			}

			if (blinkTick >= 80) {
				blinkTick = 0;

			}
		}

	}
}
