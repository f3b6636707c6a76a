/*
 * Shows a static about page: the menu background, the about image on top of it, and a back image
 * at (200, 370). All three images are loaded once in the constructor, and a failed load only
 * prints the stack trace. A pointer release inside x 202 to 240, y 366 to 400 clears the midlet's
 * screens and then shows the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutScreen extends Canvas {

	
	Image background;
	Image aboutImage;

	Ram_vs_Ravan midlet;
	 private final Font boldFont = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_BOLD, Font.SIZE_SMALL);
		private final Font plainFont = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN, Font.SIZE_SMALL);
		private final Font italicFont = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_ITALIC, Font.SIZE_SMALL);
	private Image backImage;

	public AboutScreen(Display display,Ram_vs_Ravan sc) {

		this.midlet = sc;

		try {

			this.background = Image.createImage("/kumbhkaran/menuback.png");
			this.aboutImage = Image.createImage("/kumbhkaran/about_screen.png");
			this.backImage = Image.createImage("/kumbhkaran/back.png");

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	 protected void pointerPressed(int i, int j) {
	 
	 }

	 protected void pointerReleased(int x, int y) {

		 	if (x >= 202 && x <= (240) && y >= 366 && x >= 202 && x <= (240) && y <= 400) {
		 		  // Screens are cleared before the menu is shown, the same order the other screens
		 		  // use when leaving.
		 		  midlet.clearScreens();

		        midlet.showMenu();
		 	}
	 }

	 protected void paint(Graphics g) {
			g.drawImage(background, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.drawImage(aboutImage, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.drawImage(backImage, 200, 370, Graphics.TOP|Graphics.LEFT);
				
	 }


}
