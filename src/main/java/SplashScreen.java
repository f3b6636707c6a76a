/*
 * Shows one splash image, scaled by the midlet to the full-screen size and centered, then switches
 * to the menu. showNotify schedules a SplashTask for 2000 ms; when the timer thread fires it,
 * onTimer calls finish, which cancels the timer and shows the menu.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen
    extends Canvas  {
    private Timer timer = new Timer();
    private Image splashImage = null;
    private Command unusedCommand = null;
    private Ram_vs_Ravan midlet;

    public SplashScreen(Display dis,Ram_vs_Ravan sc) {
      

    	this.midlet=sc;
    	this.setFullScreenMode(true);
    	
        try {
        	
            // The image is scaled after setFullScreenMode(true), so getWidth and getHeight give
            // the full-screen size.
            splashImage = midlet.scaleImage(Image.createImage("/kumbhkaran/splesh.png"), this.getWidth(), this.getHeight());

        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        if (splashImage != null) {
            g.drawImage(splashImage, getWidth()/2, getHeight()/2, Graphics.VCENTER|Graphics.HCENTER);
        }
    }

    /**
     * Runs on the timer thread; cancelling discards the timer so no further task runs.
     */
    private void finish() {
        timer.cancel();
        midlet.showMenu();
        
    }

    protected void showNotify() {
        // Leave the splash screen after two seconds
        timer.schedule(new SplashTask(this), 2000L);
    }
    static void onTimer(
        SplashScreen splash) {
             splash.finish();

        }
}
