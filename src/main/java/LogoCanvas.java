/*
 * Shows a logo centred on a canvas and, each time the canvas is shown, schedules a LogoTimerTask
 * built with this canvas to run 2000 ms later. That task closes the logo through dismiss, which
 * cancels the timer and asks the midlet for the splash screen.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoCanvas extends Canvas {

  private Timer timer = new Timer();
  private Image logoImage = null;
  private Command exitCommand = null;
    private Ram_vs_Ravan midlet;

    public LogoCanvas(Display midp, Ram_vs_Ravan ram_vs_ravan) {
        this.midlet=ram_vs_ravan;
        try {
            logoImage = Image.createImage("/New_logo.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

  protected void paint(Graphics g) {
    if (logoImage != null) {
      g.setColor(0xFFFFFF);
      // center on the screen
            g.drawImage(this.logoImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER|Graphics.VCENTER);

    }
  }

  private void closeLogo() {
    timer.cancel();
    midlet.showSplashScreen();
  }

  protected void showNotify() {
      // A java.util.Timer cannot schedule again after cancel, so this works only until closeLogo
      // has run.
      timer.schedule(new LogoTimerTask(this), 2000);
  }

  // lets the timer task close the logo screen
  static void dismiss(LogoCanvas logo) {
    logo.closeLogo();
  }

}
