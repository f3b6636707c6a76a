/*
 * Draws a full-screen menu of five image buttons over a scaled background and turns taps into
 * screen changes on the midlet. The constructor loads the images, stacks four buttons in a column
 * and puts the fifth in the bottom-right corner. show makes the canvas current and starts a thread
 * that runs run, which checks for a selection and repaints on each pass with a 30 ms sleep.
 * pointerPressed sets the flag of every button under the tap; once a flag is set the loop counts
 * frames and, after the count passes 2, stops itself and asks the midlet for the next screen. The
 * volatile flags are the state shared between the event thread and the loop thread.
 */
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MenuCanvas extends GameCanvas implements Runnable {

    Image background;
    private Timer timer = new Timer();
    /**
     * Slot order is play, sound, info, about, exit; render and checkButtonHit both index all five
     * slots.
     */
    private Sprite[] buttons = new Sprite[5];
    private Ram_vs_Ravan midlet;
    private Display display;
    /**
     * Loop condition for run: show sets it false before starting the thread and stopGame sets it
     * true to end the loop.
     */
    boolean stopped;
    /**
     * Set on the event thread by checkButtonHit and read by the loop thread, so they are volatile;
     * this class never clears them once set.
     */
    volatile boolean playPressed;
    volatile boolean soundPressed;
    volatile boolean infoPressed;
    volatile boolean aboutPressed;
    volatile boolean exitPressed;

    private int savedLeft, savedTop;
    int screenWidth = this.getWidth();
    int screenHeight = this.getHeight();
    int canvasWidth = getWidth();
    int canvasHeight = getHeight();
    /**
     * Counts loop passes after a flag is set. A tap makes it 1, 2 and then 3 on the next three
     * passes, and handleSelection acts on the third.
     */
    int frameCount = 0;
    int frameDelay = 20;

    public MenuCanvas(Display display, Ram_vs_Ravan midlet) {
        super(true);

        this.display = display;
        this.midlet = midlet;
        setFullScreenMode(true);
        try {

            // The background is resampled to the canvas size so that, drawn centred, it fills the
            // screen.
            background = midlet.scaleImage(Image.createImage("/kumbhkaran/menuback.png"), this.getWidth(), this.getHeight());


            buttons[0] = new Sprite(Image.createImage("/kumbhkaran/play.png"));
            // The column starts 20 pixels above the vertical centre, and each later button sits 5
            // pixels below the bottom of the one before it, so a change in image height moves
            // every button below it.
            buttons[0].setPosition(85, this.getHeight() / 2 - 20);
            buttons[0].setVisible(true);

            buttons[1] = new Sprite(Image.createImage("/kumbhkaran/sound.png"));
            buttons[1].setPosition(85, buttons[0].getY() + buttons[0].getHeight() + 5);
            buttons[1].setVisible(true);

            buttons[2] = new Sprite(Image.createImage("/kumbhkaran/info.png"));
            buttons[2].setPosition(85, buttons[1].getY() + buttons[1].getHeight() + 5);
            buttons[2].setVisible(true);

            buttons[3] = new Sprite(Image.createImage("/kumbhkaran/about.png"));
            buttons[3].setPosition(85, buttons[2].getY() + buttons[2].getHeight() + 5);
            buttons[3].setVisible(true);

            buttons[4] = new Sprite(Image.createImage("/kumbhkaran/cross.png"));
            // Anchored to the bottom-right corner using the sprite's own size, so its position
            // follows both the screen and the image dimensions.
            buttons[4].setPosition(this.getWidth() - buttons[4].getWidth(), this.getHeight() - buttons[4].getHeight());
            buttons[4].setVisible(true);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void run() {
        Graphics g = getGraphics();
        while (!stopped) {
            // The count only grows while a selection is pending, so an idle menu does not move
            // toward a screen change.
            if (playPressed || soundPressed || infoPressed || aboutPressed || exitPressed) {
                frameCount++;

            }
            handleSelection();
            render(g);

            try {


                Thread.sleep(30);
            } catch (InterruptedException ie) {
            }
        }
    }

    // Switches screens a few frames after a button was tapped
    private void handleSelection() {
        if (playPressed && frameCount > 2) {
            stopGame();
            midlet.showLevel1();

        }
        if (soundPressed && frameCount > 2) {
            stopGame();
            midlet.showSoundMenu();

        }
        if (infoPressed && frameCount > 2) {
            stopGame();
            midlet.showPolicyScreen();

        }
        if (aboutPressed && frameCount > 2) {
            stopGame();
            midlet.showAboutScreen();

        }
        if (exitPressed && frameCount > 2) {
            stopGame();
            // The exit button ends the whole application rather than switching screens.
            midlet.destroyApp(true);

        }
    }

    public void render(Graphics g) {
        g.setColor(255, 255, 255);


        g.drawImage(background, (this.getWidth() / 2), (this.getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
        for (int i = 0; i < 5; i++) {
            buttons[i].paint(g);
        }

        // GameCanvas draws into an off-screen buffer, and nothing drawn this pass reaches the
        // display until this flush.
        this.flushGraphics();
    }

    public void show() {
        // stopped is cleared before the thread starts so the new loop does not exit at once; each
        // call starts another thread.
        display.setCurrent(this);
        stopped = false;
        new Thread(this).start();
    }

    public void stopGame() {
        stopped = true;
        // After the loop flag is set, the midlet drops its references to every cached screen, this
        // one included, so the next showMenu builds a fresh canvas.
        timer.cancel();
        midlet.clearScreens();
    }

    public void pointerPressed(int x, int y) {
        checkButtonHit(x, y);
    }

    public void checkButtonHit(int x, int y) {
        // The bounds are inclusive on both sides: a play sprite 70 pixels wide at x 85 accepts
        // taps from 85 through 155. The checks are independent, so a point inside two overlapping
        // sprites sets both flags.
        if (x >= buttons[0].getX() && x <= buttons[0].getX() + buttons[0].getWidth() && y >= buttons[0].getY() && y <= buttons[0].getY() + buttons[0].getHeight()) {
            this.screenWidth = savedLeft;
            this.screenHeight = savedTop;
            this.playPressed = true;
            System.out.println("play");
        }
        if (x >= buttons[1].getX() && x <= buttons[1].getX() + buttons[1].getWidth() && y >= buttons[1].getY() && y <= buttons[1].getY() + buttons[1].getHeight()) {
            this.screenWidth = savedLeft;
            this.screenHeight = savedTop;
            this.soundPressed = true;
            System.out.println("sound");
        }
        if (x >= buttons[2].getX() && x <= buttons[2].getX() + buttons[2].getWidth() && y >= buttons[2].getY() && y <= buttons[2].getY() + buttons[2].getHeight()) {
            this.screenWidth = savedLeft;
            this.screenHeight = savedTop;
            this.infoPressed = true;
            System.out.println("info");
        }
        if (x >= buttons[3].getX() && x <= buttons[3].getX() + buttons[3].getWidth() && y >= buttons[3].getY() && y <= buttons[3].getY() + buttons[3].getHeight()) {
            this.screenWidth = savedLeft;
            this.screenHeight = savedTop;
            this.aboutPressed = true;
            System.out.println("about");
        }
        if (x >= buttons[4].getX() && x <= buttons[4].getX() + buttons[4].getWidth() && y >= buttons[4].getY() && y <= buttons[4].getY() + buttons[4].getHeight()) {
            this.screenWidth = savedLeft;
            this.screenHeight = savedTop;
            this.exitPressed = true;
            System.out.println("exit");
        }

    }

    protected void showNotify() {
    }
}
