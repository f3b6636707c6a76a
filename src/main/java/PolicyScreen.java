/*
 * Draws the info page over the menu background, with two animated policy sprites and a back image,
 * from its own thread every 30 ms. A release on the back area stops that thread and returns to the
 * menu. A release on a policy sprite clears the screens and opens the privacy policy through the
 * midlet.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Info screen with two animated policy links. Its loop thread starts in the constructor and runs
 * until stopped is set, when back is tapped.
 */
public class PolicyScreen extends GameCanvas implements Runnable  {

	Image background;
	Image infoImage;

	Ram_vs_Ravan midlet;
	private Image backImage;
	/**
	 * Written by the UI thread in pointerReleased and read by the loop thread, hence volatile;
	 * once set, the loop ends and this screen never starts it again.
	 */
	volatile boolean stopped;
	Sprite[] policySprites=new Sprite[2];

	public PolicyScreen(Display display,Ram_vs_Ravan sc) {

		 super(true);
		this.midlet = sc;
		stopped=false;
		try {
			this.background = Image.createImage("/kumbhkaran/menuback.png");

			this.infoImage = Image.createImage("/infot_screen.png");
			this.backImage = Image.createImage("/kumbhkaran/back.png");

			for (int i = 0; i < 2; i++) {
				policySprites[i] = new Sprite(Image.createImage("/policy.png"), 105,14);
				// Both sprites share the position (20, height - 10), so they overlap and each
				// spans x 20 to 125.
				policySprites[i].setPosition( 20,getHeight()-10);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		Thread t = new Thread(this);
		t.start();
	}

	public void run() {
		System.out.println("i am in run method");
		Graphics tempGraph = this.getGraphics();

		while (!stopped) {

			animatePolicy();
			paint(tempGraph);
			
			try {
				Thread.sleep(30);
			} catch (InterruptedException ex) {

			}

		}

	}
	
	private void animatePolicy(){
		for (int i = 0; i < 2; i++) {
			policySprites[i].nextFrame();
		}
	}
	
	protected void pointerPressed(int i, int j) {
	
	}

	protected void pointerReleased(int x, int y) {

		// The back area covers the back image drawn at (200, 370); the sprite check below still
		// runs, but the sprites end at x 125, so one release cannot hit both.
		if (x >= 202 && x <= (240) && y >= 366 && x >= 202 && x <= (240) && y <= 400) {
			stopped = true;
			midlet.clearScreens();

			midlet.showMenu();
		}
		for (int i = 0; i < 2; i++) {
			if (x >= policySprites[i].getX() && x <= (policySprites[i].getX() + policySprites[i].getWidth())
					&& y >= policySprites[i].getY()
					&& y <= (policySprites[i].getY() + policySprites[i].getHeight())) {
				midlet.clearScreens();
				midlet.openPrivacyPolicy();
				break;

			}
		}
	}

	public void paint(Graphics g) {
		
		g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(infoImage, 0, 0, Graphics.TOP | Graphics.LEFT);

		for (int i = 0; i < 2; i++) {
			policySprites[i].paint(g);
		}
		g.drawImage(backImage, 200, 370, Graphics.TOP | Graphics.LEFT);

		// repaint asks the system for a paint pass, which calls this method again with the
		// screen's Graphics.
		this.repaint();
	}

}
