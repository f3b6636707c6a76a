/*
 * Shows a sound screen with an on button and an off button. A tap on either button sets the
 * midlet's sound flag, saves it through SettingsStore under "sound" and marks the screen as
 * touched. The loop started by show then counts frames and, after more than five, calls exitMenu
 * to return to the main menu.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class SoundMenuCanvas extends GameCanvas implements Runnable {
	Image menuBackground;
	/**
	 * Only slots 0 and 1 are filled and painted.
	 */
	private Sprite[] soundButtons = new Sprite[4];	
	/**
	 * Starts as true, so run does nothing until show clears it; exitMenu sets it again to stop the
	 * loop.
	 */
	boolean finished = true;
	 int elapsed;
	    /**
	     * Written by the pointer callback and read by the loop thread.
	     */
	    private volatile boolean touched;
	    private Display display;
	    public SettingsStore prefs;
	    private Ram_vs_Ravan game;
	    int screenWidth = getWidth();
		int screenHeight = getHeight();
		int canvasWidth = getWidth();
		int canvasHeight = getHeight();
		boolean soundOn;
		boolean musicOn;
		boolean vibrationOn;
		boolean notifyOn;
		int volumeLevel;
		int moveSpeed;
	    
	 public SoundMenuCanvas(Display display, Ram_vs_Ravan game) {
	        super(true);
	        this.display = display;
	        this.game = game;	       
	        volumeLevel = 100;
	        moveSpeed = 8;
	        soundOn = false;
	        musicOn = false;
            notifyOn = false;
            vibrationOn = false;
            prefs = new SettingsStore();	        
	        try {
	        	  menuBackground = Image.createImage("/kumbhkaran/menuback.png");
	            this.soundButtons[0] = new Sprite(Image.createImage("/kumbhkaran/on.png"));
	            this.soundButtons[0].setPosition(10, 205);
	            this.soundButtons[0].setVisible(true);
	            this.soundButtons[1] = new Sprite(Image.createImage("/kumbhkaran/off.png"));
	            this.soundButtons[1].setPosition(195, 205);
	            this.soundButtons[1].setVisible(true);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	        }
	    }
	    
	      /**
	       * Counts frames only after a tap. elapsed reaches 6 on the sixth frame, roughly 180 ms
	       * of sleep, and the loop then leaves the screen.
	       */
	      public void run() {
	        Graphics g = this.getGraphics();
	        while (!this.finished) {
	            if (this.touched) {
	                ++this.elapsed;
	            }
	            this.checkTimeout();
	            this.render(g);
	            try {
	                Thread.sleep(30L);
	            }
	            catch (InterruptedException ex) {}
	        }
	    }
	     private void checkTimeout() {
	        if (this.elapsed > 5) {
	            this.exitMenu();
	        }
	    }
	     public void render(Graphics g) {
		         g.setColor(255, 255, 255);
		          g.drawImage(this.menuBackground, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		                   this.soundButtons[0].paint(g);
		                   this.soundButtons[1].paint(g);    
		         flushGraphics();
		     }
		     
		     public void pointerPressed(int x, int y) {
		      System.out.println("SoundCanvas.pointerPressed() x " + x + " y " +y);
		      // The hit test includes the button's edges on both axes.
		      if(x>=this.soundButtons[0].getX() && x<=this.soundButtons[0].getX()+this.soundButtons[0].getWidth())
		      {
		    	  if(y>=this.soundButtons[0].getY() && y<=this.soundButtons[0].getY()+this.soundButtons[0].getHeight())
		    	  {
		    		  game.setSoundOn (true);
		    		  prefs.updateSetting("sound", "1",1);
		    		  this.touched = true;
		    	  }
		      }
		      
		      if(x>=this.soundButtons[1].getX() && x<=this.soundButtons[1].getX()+this.soundButtons[1].getWidth())
		      {
		    	  if(y>=this.soundButtons[1].getY() && y<=this.soundButtons[1].getY()+this.soundButtons[1].getHeight())
		    	  {
		    		  game.setSoundOn (false);
			    	  prefs.updateSetting("sound", "0",1);
		    		  this.touched = true;
		    	  }
		      }
		     }
		     /**
		      * Called from the loop thread, so the menu switch happens on that thread. Clearing
		      * elapsed lets a later show count from zero.
		      */
		     public void exitMenu() {
		    	 this.elapsed = 0;
		         this.finished = true;	         
		         this.game.clearScreens();
		         this.game.showMenu();
		     }
		     
		     /**
		      * finished is cleared before the thread starts so that run's loop condition holds on
		      * its first check.
		      */
		     public void show() {
		         this.display.setCurrent(this);
		         this.finished = false;
		         final Thread t = new Thread(this);
		         t.start();
		     }

}
