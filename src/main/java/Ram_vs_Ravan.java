/*
 * Acts as the MIDlet that owns every game screen and sound player and switches the Display between
 * the screens. The constructor shows the logo canvas, builds the splash screen and reads the saved
 * sound setting. Each other screen is created on its first request and kept in a field until
 * clearScreens nulls them all, so the next request builds a new one. The four Player fields are
 * numbered 1 to 4 by playSound and stopSound. loadSounds prefetches them, playSound starts them
 * only while sound is on, and stopSound releases and nulls them. It also supplies the
 * image-resampling helper the menu uses and handles the Exit command.
 */
import java.io.DataInputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class Ram_vs_Ravan extends MIDlet implements CommandListener {
    public MenuCanvas menuScreen;
    private SplashScreen splashScreen;
    private GamePlayCanvas level1Screen;
    private KumbhkaranCanvas level2Screen;
    private GameScreen level3Screen;
    public Display display;
    public PolicyScreen policyScreen;
    public AboutScreen aboutScreen;
    public SoundMenuCanvas soundScreen;
    /**
     * Defaults to on; the constructor may replace it with the stored setting.
     */
    public boolean soundOn = true;
    public LogoCanvas logoScreen;
    SettingsStore settings;
    /**
     * Numbered in playSound and stopSound as 1 welcomeMusic, 2 blastSound, 3 teerSound and 4
     * laughSound; null means not yet created or already released.
     */
    Player welcomeMusic;
    Player blastSound;
    Player teerSound;
    Player laughSound;
    String privacyPolicyUrl = "http://publisher.example/res/privacy-policy.txt";
    private Form hyperlinkForm;

    public Ram_vs_Ravan() {
        try {
            // The Display is fetched first because every screen constructor receives it.
            display = Display.getDisplay(this);
            logoScreen = new LogoCanvas(display, this);
            splashScreen = new SplashScreen(display, this);
            logoScreen.setFullScreenMode(true);
            display.setCurrent(logoScreen);
            settings = new SettingsStore();

            // The stored string must parse as an integer: "1" turns sound on and "0" turns it off,
            // while any other number leaves the default. A non-numeric or null value throws
            // NumberFormatException, which the empty catch swallows, again leaving sound on.
            int savedSound = Integer.parseInt(settings.loadSetting());
            if (savedSound == 1) {
                setSoundOn(true);
            }
            if (savedSound == 0) {
                setSoundOn(false);
            }

        } catch (Exception e) {}
    }

    
    /**
     * The logo screen is already made current by the constructor, so nothing is done on start.
     */
    public void startApp() {
    }

    public void showPolicyScreen() {
        // Built lazily on first request, but full-screen mode is set again on every show.
        if (policyScreen == null) {
            policyScreen = new PolicyScreen(display, this);
        }

        policyScreen.setFullScreenMode(true);
        display.setCurrent(policyScreen);

    }

    public void showSplashScreen() {
        splashScreen.setFullScreenMode(true);
        display.setCurrent(splashScreen);
    }

    public void showAboutScreen() {
        if (aboutScreen == null) {
            aboutScreen = new AboutScreen(display, this);
        }
        aboutScreen.setFullScreenMode(true);
        display.setCurrent(aboutScreen);

    }
    
    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean flag) {
        soundOn = flag;
    }

    /**
     * Only drops references so later show calls build new instances; it stops no threads itself,
     * and the logo and splash screens are kept.
     */
    public void clearScreens() {
        level1Screen = null;
        level2Screen = null;
        level3Screen = null;
        menuScreen = null;
        aboutScreen = null;
        policyScreen = null;
        soundScreen = null;

    }


    /**
     * The menu is built once and its Exit command is routed to commandAction. Each call to show
     * starts another loop thread on the canvas.
     */
    public void showMenu() {
        if (menuScreen == null) {
            menuScreen = new MenuCanvas(display, this);
            menuScreen.setFullScreenMode(true);
            Command backCommand = new Command("Exit", Command.EXIT, 0);

            menuScreen.addCommand(backCommand);
            menuScreen.setCommandListener(this);
        }

        // show runs whether the menu was just built or reused, and each call starts another loop
        // thread.
        menuScreen.show();
    }

    public void showSoundMenu() {
        if (soundScreen == null) {
            soundScreen = new SoundMenuCanvas(display, this);
            soundScreen.setFullScreenMode(true);
            Command backCommand = new Command("Exit", Command.EXIT, 0);
            soundScreen.addCommand(backCommand);
            soundScreen.setCommandListener(this);

        }
        soundScreen.show();

    }

    public void showLevel1() {
        if (level1Screen == null) {
            level1Screen = new GamePlayCanvas(display, this);
        }

        // A cached level instance is reused, and its resume method handles making it visible.
        level1Screen.resume();
    }

    public void showLevel2() {
        if (level2Screen == null) {
            level2Screen = new KumbhkaranCanvas(display, this);
        }
        level2Screen.resumeGame();
    }
    
    public void showLevel3() {
        if (level3Screen == null) {
            level3Screen = new GameScreen(display, this);
        }

        level3Screen.showGame();
    }
    
    public void pauseApp() {
    }

    /**
     * Creates and prefetches each player that is still null, without starting it, so play can
     * begin without a load. Any exception is swallowed.
     */
    public void loadSounds() {
        try {
            if (welcomeMusic == null) {
                welcomeMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/welcome.mid")), "audio/midi");
                welcomeMusic.prefetch();
            }
            if (blastSound == null) {
                blastSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/blast2.mid")), "audio/midi");
                blastSound.prefetch();
            }
            if (teerSound == null) {
                teerSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/teer.mid")), "audio/midi");
                teerSound.prefetch();
            }
            if (laughSound == null) {
                laughSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/Evil_Laugh.mp3")), "audio/mp3");
                laughSound.prefetch();
            }
        } catch (Exception e) {
        }
    }
   

    public void playSound(int num) {


        try {



            // While sound is off the request is ignored and no player is created or started.
            if (isSoundOn()) {



                switch (num) {

                    case 1:


                        // Creates the player here if loadSounds never ran or stopSound released
                        // it.
                        if (welcomeMusic == null) {


                            welcomeMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/welcome.mid")), "audio/midi");

                        }

                        // The state check keeps a repeated request from restarting music that is
                        // already playing; a loop count of -1 makes it repeat without end.
                        if (welcomeMusic.getState() != Player.STARTED) {
                            welcomeMusic.setLoopCount(-1);
                            welcomeMusic.prefetch();
                            welcomeMusic.realize();
                            welcomeMusic.start();
                        }
                        break;

                    case 2:

                        if (blastSound == null) {

                            blastSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/blast2.mid")), "audio/midi");
                            blastSound.prefetch();
                            blastSound.realize();
                            blastSound.start();


                        }
                        break;
                    case 3:

                        if (teerSound == null) {

                            teerSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/teer.mid")), "audio/midi");
                            teerSound.prefetch();
                            teerSound.realize();
                            teerSound.start();


                        }
                        break;
                    case 4:

                        if (laughSound == null) {

                            laughSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/Evil_Laugh.mp3")), "audio/mp3");
                        }
                        // Like the welcome music, this sound loops without end and is not
                        // restarted while playing.
                        if (laughSound.getState() != Player.STARTED) {
                            laughSound.setLoopCount(-1);
                            laughSound.prefetch();
                            laughSound.realize();
                            laughSound.start();
                        }

                        break;


                }

            }

        } catch (Exception e) {
        }
    }


    /**
     * For the numbered player this stops, deallocates and closes it, then nulls the field so the
     * next play or load builds a new one. The null check makes a repeated stop, or a stop before
     * play, do nothing. If a step throws, the empty catch skips the remaining steps and the field
     * keeps its old player.
     */
    public void stopSound(int num) {


        try {
            switch (num) {

                case 1:

                    if (welcomeMusic == null) {
                        break;
                    }

                    welcomeMusic.stop();
                    welcomeMusic.deallocate();


                    welcomeMusic.close();

                    welcomeMusic = null;

                    // Asks for a collection so the memory held by the released player can be
                    // reclaimed.
                    System.gc();

                    break;

                case 2:

                    if (blastSound == null) {
                        break;
                    }

                    blastSound.stop();
                    blastSound.deallocate();


                    blastSound.close();

                    blastSound = null;

                    System.gc();

                    break;
                case 3:

                    if (teerSound == null) {
                        break;
                    }

                    teerSound.stop();
                    teerSound.deallocate();


                    teerSound.close();

                    teerSound = null;

                    System.gc();

                    break;
                case 4:

                    if (laughSound == null) {
                        break;
                    }

                    laughSound.stop();
                    laughSound.deallocate();


                    laughSound.close();

                    laughSound = null;

                    System.gc();

                    break;


            }

        } catch (Exception e) {
        }



    }
    
    
    public void destroyApp(boolean b) {
        // Destruction is always reported at once; the unconditional flag is not looked at.
        this.notifyDestroyed();
    }

    public void commandAction(Command c, Displayable s) {
        // Only commands of type EXIT are acted on; all others are ignored.
        if (c.getCommandType() == Command.EXIT) {
                destroyApp(true);
                this.notifyDestroyed();
                return;
        }
    }
        /**
         * Asks the platform to open the policy address in the device's own handler, and swallows
         * the exception when no handler exists. The form is rebuilt on each call and only holds
         * the address text.
         */
        public void openPrivacyPolicy()
    {  hyperlinkForm = new Form ("HyperLink");
    hyperlinkForm.append (privacyPolicyUrl);
    try
    {
      platformRequest (privacyPolicyUrl);
    }
    catch (ConnectionNotFoundException e)
    {
    }
    }

    public Image scaleImage(Image src, int w_new, int h_new) {
        // what's the original image's size?
        int w_org = src.getWidth();
        int h_org = src.getHeight();
        // get the pixel data of the original image
        int[] rgb_org = new int[w_org * h_org];
        // With the scan length equal to the width, rows land one after another in the array, so
        // pixel (x, y) sits at x + y * w_org.
        src.getRGB(rgb_org, 0, w_org, 0, 0, w_org, h_org);
        // let's resize!
        int[] rgb_new = new int[w_new * h_new];
        // Nearest-neighbour sampling with integer division. Scaling 100x50 to 200x100, destination
        // (3, 5) reads source column 3*100/200 = 1 and row 5*50/100 = 2, which is index 1 + 2*100
        // = 201. The row is truncated before it is multiplied by w_org, so the index always falls
        // at the start of a whole source row.
        for (int y = 0; y < h_new; y++)
            for (int x = 0; x < w_new; x++)
                rgb_new[x + y * w_new] =
                        rgb_org[x * w_org / w_new + y * h_org / h_new * w_org];
        // get an image out of the resized pixel data
        return Image.createRGBImage(rgb_new, w_new, h_new, true);
    }
}
