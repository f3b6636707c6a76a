/*
 * Runs a touch-driven shooting level: a launcher patrols the bottom of the screen, a tap on it
 * sends a flyer up that hands off to a projectile, and the projectile either hits the pet or is
 * stopped by falling stones. The loop thread calls updateLauncher, updatePet, moveStones,
 * updateBlasts and render each frame, in that order. The pointer callbacks run outside the loop
 * and only set flags such as launchRequested and paused, which the loop reads on its next pass.
 * All state lives in plain fields shared by the loop and the callbacks, with no locking.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game screen. Its loop runs on a thread started in showNotify and ends once paused or gameOver is
 * set, or once a later showNotify has started another loop. The level is won at 3 hits and lost
 * when progress reaches 150.
 */
public class GamePlayCanvas extends GameCanvas implements Runnable {
	 int fps = 60;
    Image winImage;
    Image loseImage;
    private Ram_vs_Ravan midlet;
    public int barColor = 0xFFA800;
    public int barBackColor = 0xB61010;
    Graphics graphics;
    /**
     * Pool of explosions shown where the projectile meets the pet; a hidden sprite counts as a
     * free slot for spawnBlast.
     */
    private Sprite[] blastSprites = new Sprite[3];
    /**
     * Two-slot pool for stone explosions, handed out by spawnStoneBlast in the same way.
     */
    private Sprite[] stoneBlastSprites = new Sprite[2];
    /**
     * Three 107x118-frame sprites that start at the same spot and are always moved together by
     * updatePet, so they stay stacked.
     */
    private Sprite[] kumbhSprites = new Sprite[3];
    Sprite backButton;
    private Random random;
    int frameCount = 0;
    /**
     * frameSlot is frameCount modulo frameDivisor, and progress grows only when it is 0. With a
     * divisor of 4 and a 33 ms sleep, progress reaches 150 after 600 frames, a little over 20 s.
     */
    int frameSlot;
    int frameDivisor = 4;
    /**
     * Used both as the pixel width of the bar fill in render and as the loss threshold checked in
     * updateBlasts.
     */
    int progress = 0;
    int maxLives = 45;
    private Display display;
    private boolean paused;
    /**
     * The loop exits once this field points to a different thread, so each assignment in
     * showNotify retires the previous loop.
     */
    private volatile Thread loop;
    private long frameDelay;
    private Image background;
    int compareMin = 134;
    int compareMax = 400;
    int idleCount = 0;
    int dropCount = 0;
    boolean bulletDropping = false;
    int pointerX;
    int pointerY;
    private boolean gameOver;
    private boolean levelComplete = false;
    static Font font = Font.getDefaultFont();
    Image scrollA;
    Image scrollB;
    /**
     * Offset of the second scroll strip; scrollBackground keeps it alternating between 0 and 2.
     */
    int scrollY;
    Sprite pet;
    int randomX1;
    int randomX2;
    int randomX3;
    int randomX4;
    int lastHit = 0;
    /**
     * If any image fails to load, the rest of the try block is skipped and the sprites after it
     * stay null. Only the message is printed.
     */
    protected GamePlayCanvas(Display display, Ram_vs_Ravan midlet) {
super(true);
		this.display = display;
		this.midlet = midlet;
		this.setFullScreenMode(true);
		// Sounds are loaded here because showNotify plays sound 1 as soon as the canvas is shown.
		this.midlet.loadSounds();
		this.frameDelay = 33L;
		try {
            background = Image.createImage("/kumbhkaran/level0.png");
            scrollA = Image.createImage("/kumbhkaran/bace2.png");
            scrollB = Image.createImage("/kumbhkaran/bace2.png");
            winImage = Image.createImage("/kumbhkaran/level compleat.png");
            loseImage = Image.createImage("/kumbhkaran/try again2.png");
            launcher = new Sprite(Image.createImage("/kumbhkaran/a1.png"));
            // Field initializers run before this body, so rightEdge and bottomEdge, and the stone
            // arrays declared below, already exist here. rightEdge and bottomEdge were computed
            // from the size before setFullScreenMode was called.
            launcher.setPosition(rightEdge, bottomEdge); //rightEdge=canvasWidth -30, bottomEdge=canvasHeight -5;
            flyer = new Sprite(Image.createImage("/kumbhkaran/a2.png"));
            flyer.setPosition(rightEdge, launcher.getY()); 
            flyer.setVisible(false);
            projectile = new Sprite(Image.createImage("/kumbhkaran/a3.png"));
            projectile.setPosition(rightEdge, launcher.getY()); 
            projectile.setVisible(false);
             pet = new Sprite(Image.createImage("/kumbhkaran/pet2.png"));
              pet.setPosition(107, 205);
            backButton = new Sprite(Image.createImage("/kumbhkaran/back.png"));
              // Pinned to the bottom-right corner using the full-screen size; pointerReleased
              // hit-tests against this box.
              backButton.setPosition(getWidth() - backButton.getWidth(), getHeight() - backButton.getHeight());
            targetMark = new Sprite(Image.createImage("/kumbhkaran/target3.png"));
            targetMark.setPosition(5, 10);
            missMark = new Sprite(Image.createImage("/kumbhkaran/missed3.png"));
            missMark.setPosition(150, 10);
            // Four columns of four 21x20-frame stones, each column starting at its own x above the
            // top edge (negative y).
            for (int i = 0; i < 4; ++i) {
                stonesA[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"),21,20);
                stonesA[i].setPosition(20, -60);
                stonesB[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"),21,20);
                stonesB[i].setPosition(70, -80);
                stonesC[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"),21,20);
                stonesC[i].setPosition(140, -90);
                stonesD[i] = new Sprite(Image.createImage("/kumbhkaran/stone_sprite.png"),21,20);
                stonesD[i].setPosition(200, -60);
            }
            for (int i = 0; i < 3; ++i) {
                this.blastSprites[i] = new Sprite(Image.createImage("/kumbhkaran/blast.png"),24,22);
                this.blastSprites[i].setVisible(false);
            }
			for(int i=0;i<2;i++)
			{
			stoneBlastSprites[i] = new Sprite(Image.createImage("/kumbhkaran/stoneblast_sprite.png"),41,34);
			stoneBlastSprites[i].setVisible(false);
			}
			 for (int i = 0; i < 3; ++i) {
                kumbhSprites[i] = new Sprite(Image.createImage("/kumbhkaran/kumbhkaran_sprite.png"),107,118);
                kumbhSprites[i].setPosition(60, 140);
            }
        }
        catch (IOException ex) {
            System.err.println("Failed loading images!");
        }
        // Kept as a field; run fetches its own Graphics for drawing.
        this.graphics = this.getGraphics();
		 }
		    /**
		     * All four stones in a column share the same start point and motion. moveStones sends
		     * only index 1 of each column back to the top.
		     */
		    private Sprite[] stonesA = new Sprite[4];
		    private Sprite[] stonesB = new Sprite[4];
		    private Sprite[] stonesC = new Sprite[4];
		    private Sprite[] stonesD = new Sprite[4];
		    
		    int rightEdge = this.getWidth() - 30;
		    int bottomEdge = this.getHeight() - 5;
		    Sprite launcher, flyer, projectile; 
		    int launchX = 70;
		    int launchY = 70;
		    int launchTop = 120;	
		    
		    Sprite targetMark; 
		    Sprite missMark; 
		    
		    int hits;
		    int misses;
		    int pendingHits;
			/**
			 * Launch stages, each set in a later part of updateLauncher: launchRequested (tap),
			 * flying (flyer rising), launchPending (handoff), shotActive (projectile rising).
			 */
			boolean leftward,rightward, turnedBack,flying,launchPending ,shotActive;
			/**
			 * Raised when the projectile touches the pet and cleared again when it does not; a hit
			 * is counted only when this becomes 1.
			 */
			int contactFrames;
			boolean petMovingRight,petMovingLeft;
			int animTick;
			int petTarget;
			int launchPosition;
			int animDelay = 6;
			int tickCount = 0;
			int pressX;
			int pressY;
			int pressCount= 0;
			 boolean launchRequested ;
			int[] speedsA = new int[]{70, 150, 200, 100, 120, 170, 90};
			int[] speedsB = new int[]{450, 450, 450, 450, 450, 450, 450};
			int lastTick = 0;
			
    /**
     * Called each time the canvas becomes visible. It clears paused, makes a fresh Random and
     * starts a new loop thread. Because the new thread replaces loop, any earlier loop stops at
     * its next check.
     */
    protected void showNotify() {
        this.paused = false;
        this.random = new Random();
        this.loop = new Thread(this);
        this.loop.start();
        if (!this.gameOver) {
          this.midlet.playSound(1);

        }
    }
    
    /**
     * The loop stops at its next check; showNotify restarts it when the canvas is shown again.
     */
    protected void hideNotify() {
        this.paused = true;
    }
    
    /**
     * Clears gameOver before the canvas is made current, so the loop that showNotify then starts
     * does not exit at once.
     */
    public void resume() {
        this.gameOver = false;
        this.display.setCurrent(this);
    }
    
    public void pause() {
        this.paused = true;
    }
    
    /**
     * Example: 0 becomes 2, then 4 reaches the limit and resets to 0, so the strip shifts by 2
     * pixels every other frame.
     */
    public void scrollBackground() {
        this.scrollY += 2;
        if (this.scrollY >= 3) {
            this.scrollY = 0;
        }
    }
    
    public void run() {
        Graphics g = this.getGraphics();
        // paused or gameOver set during a frame stops the loop only after that frame has rendered,
        // so the win or loss screen is drawn once.
        while (!this.paused && !this.gameOver && this.loop == Thread.currentThread()) {
            ++this.frameCount;
            // Example: frameCount 8 gives slot 0, so progress grows; frames 9 to 11 give slots 1
            // to 3, so it does not.
            this.frameSlot = this.frameCount % this.frameDivisor;
            if (this.frameSlot == 0) {
                ++this.progress;
            }
            this.scrollBackground();
            this.updateLauncher();
            this.updatePet();
            this.moveStones();
            this.updateBlasts();
            this.render(g);
            try {
                Thread.sleep(this.frameDelay);
            }
            catch (InterruptedException ex) {}
        }
    }
    
    /**
     * Advances and drops every stone 5 pixels a frame and sends index 1 of each column back to the
     * top. It then tests the projectile against stones that are inside a band above the pet.
     * Sprite.collidesWith reports no collision when either sprite is hidden, so hit stones and a
     * hidden projectile are skipped.
     */
    private void moveStones() {
        for (int j = 0; j < 4; ++j) {
            stonesA[j].nextFrame();
            stonesB[j].nextFrame();
            stonesC[j].nextFrame();
            stonesD[j].nextFrame();
        }
        for (int j = 0; j < 4; ++j) {
            stonesA[j].move(0, 5);
            stonesB[j].move(0, 5);
            stonesC[j].move(0, 5);
            stonesD[j].move(0, 5);
        }
        for (int j = 0; j < 4; ++j) {
            // Only the stone at index 1 is recycled, once it is 50 pixels below the screen.
            // setVisible(true) restores a stone that was hidden by a hit.
            if (stonesA[j].getY() > this.getHeight() + 50 && j == 1) {
            	// x is drawn from 15..54; the other columns use 60..109, 120..169 and 180..209, so
            	// each column keeps to its own strip.
            	randomX1 = random.nextInt(40) + 15;
                stonesA[j].setVisible(true);
                stonesA[j].setPosition(randomX1, -60);
            }
        }
        for (int j = 0; j < 4; ++j) {
            if (stonesB[j].getY() > this.getHeight() + 50 && j == 1) {
            	randomX2 = random.nextInt(50) + 60;
                stonesB[j].setVisible(true);
                stonesB[j].setPosition(randomX2, -60);
            }
        }
        for (int j = 0; j < 4; ++j) {
            if (stonesC[j].getY() > this.getHeight() + 50 && j == 1) {
            	randomX3 = random.nextInt(50) + 120;
                stonesC[j].setVisible(true);
                stonesC[j].setPosition(randomX3, -60);
            }
        }
        for (int j = 0; j < 4; ++j) {
            if (stonesD[j].getY() > this.getHeight() + 50 && j == 1) {
            	randomX4 = random.nextInt(30) + 180;
                stonesD[j].setVisible(true);
                stonesD[j].setPosition(randomX4, -60);
            }
        }
        
        for (int j = 0; j < 4; ++j) {
            // Collisions count only for stones below y 20 and more than 20 pixels above the pet,
            // whose y stays at 205 because updatePet moves it only sideways.
            if (stonesA[j].getY() > 20 && stonesA[j].getY() < (pet.getY() - 20)) {           	
            		if (projectile.collidesWith(stonesA[j], true)) {
            			stonesA[j].setVisible(false);
            			projectile.setVisible(false);
            			// The hit stone and the projectile are hidden and shotActive is cleared,
            			// so the projectile stops rising where it was intercepted.
            			pendingHits++;
            			this.shotActive = false;
            			this.midlet.stopSound(2);
            			this.midlet.playSound(2);
            			this.spawnStoneBlast(stonesA[j].getX(), stonesA[j].getY());
            		} 
                }           
            if (stonesB[j].getY() > 20 && stonesB[j].getY() < (pet.getY() - 20)) {           	
        		if (projectile.collidesWith(stonesB[j], true)){
        			stonesB[j].setVisible(false);
        			projectile.setVisible(false);
        			pendingHits++;
        			this.shotActive = false;
        			this.midlet.stopSound(2);
        			this.midlet.playSound(2);
        			this.spawnStoneBlast(stonesB[j].getX(), stonesB[j].getY());
        			} 
            }
            if (stonesC[j].getY() > 20 && stonesC[j].getY() < (pet.getY() - 20)) {           	
        		if (projectile.collidesWith(stonesC[j], true)) {
        			stonesC[j].setVisible(false);
        			projectile.setVisible(false);
        			pendingHits++;
        			this.shotActive = false;
        			this.midlet.stopSound(2);
        			this.midlet.playSound(2);
        			this.spawnStoneBlast(stonesC[j].getX(), stonesC[j].getY());
        			} 
            }
            if (stonesD[j].getY() > 20 && stonesD[j].getY() < (pet.getY() - 20)) {           	
        		if (projectile.collidesWith(stonesD[j], true)) {
        			stonesD[j].setVisible(false);
        			projectile.setVisible(false);
        			pendingHits++;
        			this.shotActive = false;
        			this.midlet.stopSound(2);
        			this.midlet.playSound(2);
        			this.spawnStoneBlast(stonesD[j].getX(), stonesD[j].getY());
        			} 
            }
        }
        // updateLauncher also raises pendingHits on a pet hit, and it runs before this method in
        // the same frame. Either kind of hit therefore puts the launcher back at x 120, visible,
        // and cancels any pending tap.
        if (pendingHits >= 1) {
        	 launcher.setVisible(true);
             launcher.setPosition(120, bottomEdge);
         	pendingHits = 0;
            this.launchRequested = false;
      }
      }
			 
			/**
			 * Drives the launcher patrol, the launch handoff chain and projectile movement. It
			 * also scores pet hits and misses and sets levelComplete at 3 hits.
			 */
			private void updateLauncher() {
			    
			    // A new x from 20..199 is drawn every frame, but it is used only when the reset
			    // below fires.
			    this.launchPosition = random.nextInt(180) + 20;
				
										// Once the projectile has risen past 30 pixels above the
										// pet without being stopped, the launcher and the hidden
										// projectile move to the new random x on the bottom edge
										// and the launch state is cleared.
										if (this.projectile.getY() < pet.getY()-30) {
			         	this.launcher.setPosition(this.launchPosition, this.bottomEdge);
				         	this.projectile.setPosition(this.launchPosition, this.bottomEdge);
				         	this.launcher.setVisible(true);
				         	this.projectile.setVisible(false);
				         	this.launchRequested = false;
				         	this.shotActive = false;
										
										}
			
				// While no tap is pending, the launcher takes three 2-pixel steps a frame,
				// reversing past x 205 or below 15. It stays still until one of those bounds first
				// sets a direction.
				if (!this.launchRequested) {
					for (int i = 0; i < 3; ++i) {
			            if (this.launcher.getX() > 205) {
			            	this.rightward = false;
			                this.leftward = true;
			            }
			            if (this.leftward) {
			                this.launcher.move(-2, 0);
			            }
						if (this.launcher.getX() < 15){
			            	this.rightward = true;
			                this.leftward = false;
			                this.turnedBack = false;
			            }
			            if (this.rightward) {
			                this.launcher.move(2, 0);
			            }
					}
					
				}
			    
					if (this.launchRequested) {							
						this.launcher.setVisible(false);
						// The flyer starts from wherever the launcher is at the moment of the tap.
						this.flyer.setPosition(this.launcher.getX(), this.launcher.getY());
	            	this.flying = true;
	              }
			       
			        // The request is consumed in the same frame, so a single tap starts a single
			        // flight.
			        if (this.flying) {
			        	this.launchRequested = false;
			            this.flyer.setVisible(true);
				            this.flyer.move(0, -8);
			        }
		            // This runs every frame, not only while flying. Example: with bottomEdge 315,
		            // the flyer drops below 220 after 12 steps of 8 pixels, reaching 219.
		            if (this.flyer.getY() < 220) {
		                this.flying = false;
		                this.flyer.setVisible(false);
		                this.launchPending = true;
		            }
		            // The projectile takes over at the flyer's spot, and the flyer is parked at y
		            // 320 so this test does not fire again.
		            if (this.launchPending) {			           
			            this.projectile.setPosition(this.flyer.getX(), this.flyer.getY());			        
				        this.shotActive = true;
				        this.flyer.setPosition(120,320);
			             }
			   

			        if (this.shotActive) {
			           this.launchPending = false;
			           this.projectile.setVisible(true);
			           // The projectile rises 9 pixels a frame until a stone or the pet stops it,
			           // or the reset above moves it back down.
			           this.projectile.move(0, -9);
			        }
			       // The projectile is hidden before the test at 372, so that test sees no
			       // collision and resets contactFrames within the same call.
			       if(this.projectile.collidesWith(pet, true)) {
				      	this.pendingHits++;
				      		this.shotActive = false;
				      		this.projectile.setVisible(false);				      	
				      		this.spawnBlast(this.projectile.getX(), this.projectile.getY());
				      		 this.contactFrames++;
				             if (this.contactFrames == 1) {
				             	this.hits++;
				             }					      
				      }	
			       if(!this.projectile.collidesWith(pet, true)) {
			    	   this.contactFrames = 0;
			       }

			    // paused ends the loop after this frame, and render shows winImage because
			    // levelComplete is set.
			    if(this.hits>= 3) {
			       	this.levelComplete = true;
			       	this.paused = true;
			       	this.midlet.stopSound(1);
			     		this.midlet.stopSound(2);
			     		this.midlet.stopSound(3);
			     		this.midlet.stopSound(4);
			     		System.out.println(" i am in loop 3");
			    }
			    // The window covers 11 y values, from pet y minus 30 to pet y minus 20, and the
			    // projectile moves 9 pixels a step, so one shot can land in it on one or two
			    // frames.
			    if (this.projectile.isVisible() && this.projectile.getY() >= this.pet.getY()-30 && this.projectile.getY() <= this.pet.getY()-20 ) {
					this.misses ++;
					System.out.println("i am in here");				
			      }
		  }
			 
		 /**
		  * Animates the three sprites and walks them and the pet sideways together.
		  */
		 private void updatePet() {
			animTick++;
		    // animTick runs from 1 to 9 and then resets, so the frames advance on 5 of every 9
		    // calls.
		    if (animTick > 4) {
		    for (int h = 0; h < 3; ++h) {
			    	kumbhSprites[h].nextFrame();
			    }
			}
		    if(animTick > 8) {
			animTick = 0;
		    }
		    for(int k=0; k<3; k++) {	    	
		         int posNow = kumbhSprites[k].getX();		        
	    		// A direction is picked only when a sprite is exactly at x 60. petTarget comes
	    		// from 50..69, and 60 or less means moving left.
	    		if(posNow ==60) {
	    			if(k==1) {
	    				// Only sprite 1 draws a new target; the others read the value it left, and
	    				// all three share one x.
	    				petTarget = random.nextInt(20)+50;
	    			}
	    			if(petTarget<= 60) {
					petMovingLeft=true;
					petMovingRight=false;
					
		            	}
	    			if(petTarget>60) {
	    				petMovingRight=true;
						petMovingLeft=false;
						
		            	}            	
	    		}		    
		     }
		    // Each sprite moves 3 pixels and the pet moves 1 pixel per sprite, so both move 3
		    // pixels a frame. Since moves are in steps of 3 from 60, the x value 60 recurs and a
		    // new direction is picked there. Example: moving left from 60 reaches -3 and flips to
		    // right.
		    if(petMovingLeft) {
		    	 for(int k=0; k<3; k++) {		        
			        	 kumbhSprites[k].move(-3,0);
			        	 pet.move(-1,0);
			        	 int posNow = kumbhSprites[k].getX();			        	 
			        	 if(posNow<0) {
			        		 petMovingLeft=false;
			        		 petMovingRight = true;			        		 
			        	 }
		    	 }
		      }
		      // This runs after the left block in the same call, so a flip at the left edge is
		      // undone by a right step within that frame. Moving right flips at 132, and the left
		      // move starts on the next call.
		      if(petMovingRight) {
		    	  for(int k=0; k<3; k++) {
		        	 kumbhSprites[k].move(3,0);
				        pet.move(1,0);
				        int posNow = kumbhSprites[k].getX();			       
				        if(posNow>130) {
				        	 petMovingLeft=true;
			        		  petMovingRight = false;				        	
				        }
		    	  }
		      }	
    }
		 
		 
		 /**
		  * Advances each visible explosion and hides it after its last frame: blasts show frames 0
		  * to 2 and stone blasts show 0 to 1. It also ends the level once progress reaches 150.
		  */
		 private void updateBlasts() {
		        for (int i = 0; i < 3; ++i) {
		            if (this.blastSprites[i].isVisible()) {
		                if (this.blastSprites[i].getFrame() < 2) {
		                    this.blastSprites[i].nextFrame();
		                }
		                else {
		                    this.blastSprites[i].setVisible(false);
		                }
		            }
		        }
		        for (int j = 0; j < 2; ++j) {
		            if (this.stoneBlastSprites[j].isVisible()) {
		                if (this.stoneBlastSprites[j].getFrame() < 1) {
		                    this.stoneBlastSprites[j].nextFrame();
		                }
		                else {
		                    this.stoneBlastSprites[j].setVisible(false);
		                }
		            }
		        }
		        // Sets both paused and gameOver, so the loop exits after this frame's render and
		        // the loss overlay appears.
		        if (this.progress >= 150) {
			       	 this.pause();
		         	 this.midlet.stopSound(1);
		     		 this.midlet.stopSound(2);
		     		 this.midlet.stopSound(3);
		     		 this.midlet.stopSound(4);
			         this.gameOver = true;
		               }
		    }
		 
		    /**
		     * Draws a full frame to the offscreen buffer, then shows it with flushGraphics. The
		     * gameplay sprites are skipped after a loss, but the progress bar, counters and blasts
		     * are still drawn.
		     */
		    private void render(Graphics g) {
		        // Anchor 0 is treated as TOP|LEFT by drawImage.
		        g.drawImage(this.background, 0, 0, Graphics.TOP | Graphics.LEFT);
		        // Both strips are drawn just below the background; the second is offset by
		        // scrollY.
		        g.drawImage(this.scrollA, 0, this.background.getHeight(), 0);
		        g.drawImage(this.scrollB, 0, this.background.getHeight() + this.scrollY, 0);
		        this.backButton.paint(g);
		        if (!this.gameOver) {
		    		for (int l = 0; l < 3; ++l) {
		    			this.kumbhSprites[l].paint(g);
		    		}
		    		this.pet.paint(g);
		            for (int i = 0; i < 4; ++i) {
		                this.stonesA[i].paint(g);
		                this.stonesB[i].paint(g);
		                this.stonesC[i].paint(g);
		                this.stonesD[i].paint(g);
		            }
		            this.launcher.paint(g);
		            this.flyer.paint(g);
		            this.projectile.paint(g);
		        }
		        g.setColor(0);
		        g.setFont(font);
		        g.setColor(255, 0, 0);
		        g.setColor(this.barColor);
		        // The bar track is 150 pixels wide, matching the loss threshold. Example: progress
		        // 75 fills half of it in barBackColor.
		        g.fillRect(45, 0, 150, 10);
		        g.setColor(this.barBackColor);
		        g.fillRect(45, 0, this.progress, 10);
		        this.targetMark.paint(g);
		        this.missMark.paint(g);
		        g.setColor(255, 0, 0);
		        g.drawString("  " + this.hits, 53, 17, 0);
		        g.drawString("  " + this.misses, 170, 17, 0);
		        for (int l = 0; l < 3; ++l) {
		            this.blastSprites[l].paint(g);
		        }
		        for (int j = 0; j < 2; ++j) {
		            this.stoneBlastSprites[j].paint(g);
		        }
		        if (this.levelComplete) {
		        	g.drawImage(this.winImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		        	g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
				    g.setColor(0,0,255);
				    g.drawString("Press here to continue..",20,150,Graphics.TOP | Graphics.LEFT);
		        }
		    if (this.gameOver) {
		    	g.setColor(0,0,255);
		    	g.drawImage(this.loseImage, 30, 130, Graphics.TOP | Graphics.LEFT);
			    g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM)); 
			    g.drawString("Press here to continue..",20,300,Graphics.TOP | Graphics.LEFT);			    	
			    }
		        flushGraphics();
		    }

			

			    /**
			     * Only the back button is handled here, and its edges are excluded because the
			     * bounds are strict. A release inside it stops the loop and all four sounds, then
			     * returns to the menu.
			     */
			    protected void pointerReleased(int x, int y) {
			        this.pointerX = x;
			        this.pointerY = y;
	
			        if (x > backButton.getX()) {
			           if (x < (backButton.getX() + backButton.getWidth())) {
			            	if (y > backButton.getY()) {
			            		if (y < (backButton.getY() + backButton.getHeight())) {
			                        this.paused = true;
			                        this.midlet.stopSound(1);
			            			this.midlet.stopSound(2);
			            			this.midlet.stopSound(3);
			            			this.midlet.stopSound(4);
			                        this.midlet.clearScreens();
			                        this.midlet.showMenu(); 
			                       
			                       
			                    }
			                }
			        }
			        }
			    }
			    
			    /**
			     * Handles taps on the end screens and taps that launch a shot.
			     */
			    public void pointerPressed(int x, int y) {			    	
			    	System.out.println("point X"+ x +"pointer Y"+ y);
			    	this.pressX =x;
			    	this.pressY = y;
			    	pressCount++;
			    	            // A press on an end screen only leaves it; the launcher check below
			    	            // skips it.
			    	            if (this.levelComplete) {
                                     // showLevel2 follows a win and showLevel1 follows a loss;
                                     // pressCount is reset in both cases.
                                     pressCount = 0;
                                     this.midlet.clearScreens();
                                     this.midlet.showLevel2();
								}
			    	            	  if (this.gameOver) {
			                                         pressCount = 0;
			                                         this.midlet.clearScreens();
			                                         this.midlet.showLevel1();
											      }
			    	 
			    	 // The launcher's box is widened by 5 pixels on each side horizontally, while
			    	 // its height is used as is. All bounds are inclusive.
			    	 if (!this.levelComplete && !this.gameOver && (this.pressX >= this.launcher.getX() -5 ) && (this.pressX <= this.launcher.getX() + this.launcher.getWidth() +5)){
			    	        if ((this.pressY >= this.launcher.getY()) && (this.pressY <= this.launcher.getY() + this.launcher.getHeight())){
			    	        	this.launchRequested= true;
			    	        	this.midlet.stopSound(3);
			    	        	this.midlet.playSound(3);
			    	          		}   	         		
			    	 	  	}
			    	 }
			    
				      protected void pointerDragged(int x, int y) {
				    }
	
			    /**
			     * Uses the first hidden slot and restarts it at frame 0. If all three slots are
			     * showing, the request is dropped.
			     */
			    private void spawnBlast(final int n, final int n2) {
			        for (int i = 0; i < 3; ++i) {
			            if (!this.blastSprites[i].isVisible()) {
			                this.blastSprites[i].setFrame(0);
			                this.blastSprites[i].setPosition(n, n2);
			                this.blastSprites[i].setVisible(true);
			                break;
			            }
			        }
			    }
			    
			    /**
			     * Same as spawnBlast, but with the two-slot stone pool.
			     */
			    private void spawnStoneBlast(final int n, final int n2) {
			        for (int i = 0; i < 2; ++i) {
			            if (!this.stoneBlastSprites[i].isVisible()) {
			                this.stoneBlastSprites[i].setFrame(0);
			                this.stoneBlastSprites[i].setPosition(n, n2);
			                this.stoneBlastSprites[i].setVisible(true);
			                break;
			            }
			        }
			    }
			}
