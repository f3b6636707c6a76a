/*
 * Runs one timed shooting round. A loop thread advances every sprite in a fixed order each frame,
 * then redraws the off-screen buffer. A press on the aim only sets launchRequested; updateThrow
 * turns that into a throw sprite that climbs to y 220 and then a missile that rises until it hits
 * the pet, hits a falling fire, or passes above the pet's row. Three pet hits set levelComplete
 * and paused, while 150 ticks of time (one per two frames) set over. Either end state stops the
 * loop, and the next press opens another level through the midlet; releasing on the back sprite
 * returns to the menu.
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
 * Game screen for this level. The frame loop runs on its own thread, which showNotify starts. The
 * loop ends as soon as paused or over is set, or a later showNotify starts another loop.
 */
public class KumbhkaranCanvas extends GameCanvas implements Runnable
{

    int speed=60;
    /**
     * The full 150 px bar at the top is drawn in this colour, and progressColor then covers it
     * from the left by time pixels.
     */
    public int healthColor=0xffa800;
    public int progressColor=0xb61010;
  
   
    Sprite backSprite;
    Graphics g1;
    private Sprite[] blastSprites=new Sprite[3];
    private Sprite[] stoneBlastSprites=new Sprite[2];
    private Random random;
    /**
     * intCount counts frames and time rises when intCount is a multiple of periodTime, so with 2
     * it rises once every two frames.
     */
    int intCount=0;int phase;int periodTime=2;int time=0;
    
    int lifeX=45;
    
    
    boolean state=false;
    
    
    int pRelX,pRelY;
    
    /**
     * Either flag ends the run loop at its next check. over also hides the play sprites in render
     * and selects the lose screen.
     */
    private boolean paused,over;
    /**
     * volatile so that an old loop thread sees at once that showNotify has replaced it.
     */
    private volatile Thread loop;
    private long frameDelay;
    private Image background;
    private Ram_vs_Ravan midlet;

    int lSx=134,sleftY=400;
    int bLife=0;
    int level=0;


    int ptrX,ptrY;
    private Display display;
    Image backdrop;
    Image scrollBackdrop;
    Image loseImage;
  

    /**
     * Only ever 0 or 2 (see scrollBackground), so the second backdrop shifts back and forth by two
     * pixels.
     */
    int scrollX;
   
    Sprite petSprite;
    int flameX,fireballX,fire2X,fire3X;
  
     int backgTime=0;
     int rangeX=70,rangeY=70,rangeM=120;
     
    
     Sprite aimSprite,throwSprite,missileSprite,missedSprite;
    Sprite target;
    /**
     * Field initializers run before the constructor calls setFullScreenMode, so these two use the
     * canvas size from before full-screen mode.
     */
    int spawnX=this.getWidth()-30;
    int missileY=this.getHeight()-5;
    /**
     * pendingHits acts as a flag within one frame: any hit makes updateThrow or updateFire put the
     * aim back and zero it. hits is the score, and three end the level.
     */
    int pendingHits,hits;
    int misses;
     private Sprite[] fireSprites=new Sprite[4];
     private Sprite[] fireballSprites=new Sprite[1];
     private Sprite[] fireSprites2=new Sprite[4];
     private Sprite[] fireSprites3=new Sprite[4];

     Sprite showSprite;
     Sprite shadowSprite;
     int showX;
     int showY=241;
  int shadowY=235;
  boolean setUp,setDown;

  int stay;
  int megIDType;
  Sprite[] meghnathId=new Sprite[2];
    private Sprite megID1;
    private Sprite megID2;
    int attack;
    int defaultHigh=6;
    
    
    /**
     * One throw passes through these stages in order inside updateThrow: launchRequested (set by a
     * press), flying (throw sprite climbs), launchPending (hand-off), then shotActive (missile
     * climbs).
     */
    boolean shotActive;
    boolean  launchRequested,movingRight,movingLeft;
    boolean aimTurned;
    boolean flying;
    boolean launchPending;
    int hitCount;
    int frameCount;
    
    int randX;
    int lY=0;
    int btPress=0;
    int slideY=0;
    
     static Font font = Font.getDefaultFont();
 
    private boolean levelComplete=false;
	Image winImage;
	Image a3;
 
  protected KumbhkaranCanvas(Display display, Ram_vs_Ravan midlet){
    // true makes GameCanvas suppress key events for the game keys; this screen reads the pointer
    // instead.
    super(true);

    this.display=display;
    this.midlet=midlet;
    this.setFullScreenMode(true);

    this.midlet.isSoundOn();

    this.frameDelay=33; // aproximately 30 fps;

      this.random=new Random();

    // Random start columns: showX is 20..169 and each fire is 20..199. updateFire later redraws
    // the fire x values from narrower bands.
    showX=random.nextInt(150)+20;
    flameX=random.nextInt(180)+20;
    fireballX=random.nextInt(180)+20;
    fire2X=random.nextInt(180)+20;
    fire3X=random.nextInt(180)+20;

    // If any image fails to load, the rest of this block is skipped, so every field it would have
    // set after that image stays null.
    try{

        //Backgrounds
      background=Image.createImage("/ravan/bace_ravan.png");


      backdrop=Image.createImage("/kumbhkaran/bace2.png");
      scrollBackdrop=Image.createImage("/kumbhkaran/bace2.png");
      a3=Image.createImage("/kumbhkaran/a3.png");
        winImage=Image.createImage("/kumbhkaran/level compleat.png");
        loseImage=Image.createImage("/kumbhkaran/try again2.png");
     

      backSprite=new Sprite(Image.createImage("/kumbhkaran/back.png"));
      // Anchored to the bottom-right corner. pointerReleased uses its bounds as the back button.
      backSprite.setPosition(this.getWidth()-backSprite.getWidth(),this.getHeight()-backSprite.getHeight());

      //Missile Throwing
      aimSprite=new Sprite(Image.createImage("/kumbhkaran/a1.png"));
      aimSprite.setPosition(spawnX,missileY);

      throwSprite=new Sprite(Image.createImage("/kumbhkaran/a2.png"));
      throwSprite.setPosition(spawnX,aimSprite.getY());
      throwSprite.setVisible(false);

      missileSprite=new Sprite(Image.createImage("/kumbhkaran/a3.png"));
      missileSprite.setPosition(spawnX,aimSprite.getY());
      missileSprite.setVisible(false);
      
       petSprite=new Sprite(Image.createImage("/kumbhkaran/pet2.png"));
        
       target=new Sprite(Image.createImage("/kumbhkaran/target3.png"));
   target.setPosition(5,10);
   
   missedSprite=new Sprite(Image.createImage("/kumbhkaran/missed3.png"));
   missedSprite.setPosition(150,10);
   

	       //Fire Sprites
       for (int i=0;i<4;i++)
    	{
            // Each fire image is cut into 29x43 frames for nextFrame. The different start y values
            // above the screen stagger when the columns first come into view.
            fireSprites[i] = new Sprite(Image.createImage("/kumbhkaran/fire2.png"),29,43);
            fireSprites[i].setPosition(flameX,-50);
			
            fireSprites2[i] = new Sprite(Image.createImage("/kumbhkaran/fire2.png"),29,43);
            fireSprites2[i].setPosition(fire2X,-300);
            
            fireSprites3[i] = new Sprite(Image.createImage("/kumbhkaran/fire2.png"),29,43);
            fireSprites3[i].setPosition(fire3X,-400);
            
    	}
       for (int i=0;i<1;i++)
   {
      fireballSprites[i] = new Sprite(Image.createImage("/kumbhkaran/Fire.png"),19,38);
      fireballSprites[i].setPosition(fireballX,-200);
      
   }

       
      //explosion blast


      for (int i=0;i<3;i++){
      blastSprites[i] = new Sprite(Image.createImage("/kumbhkaran/blast.png"), 24, 22);
      blastSprites[i].setVisible(false);
   }
      
       for (int i=0;i<2;i++){
        stoneBlastSprites[i] = new Sprite(Image.createImage("/kumbhkaran/stoneblast_sprite.png"), 41, 34);
        stoneBlastSprites[i].setVisible(false);
     }
 

  showSprite=new Sprite(Image.createImage("/kumbhkaran/show2.png"));
  showSprite.setPosition(showX,showY);

  shadowSprite=new Sprite(Image.createImage("/kumbhkaran/show1.png"));
  shadowSprite.setPosition(showSprite.getX()+35,shadowY);
  
  
  for (int i=0;i<2;i++)
{
meghnathId[i] = new Sprite(Image.createImage("/kumbhkaran/meghnath_sprite4.png"),108,89);
// updateMeghnathFrames moves these to showX-35, y 152 on every frame, and updateShadow likewise
// uses +22 rather than +35, so these constructor positions last only until the first frame.
meghnathId[i].setPosition(showSprite.getX()-25,230);
}
	      
	    megID1=new Sprite(Image.createImage("/kumbhkaran/bace_meghnath2.png"));
	    megID1.setVisible(false);
	    
		megID2=new Sprite(Image.createImage("/kumbhkaran/bace_meghnath3.png"));
		megID2.setVisible(false);

  }
  catch (IOException e){
    System.err.println("Failed loading images!");

  }
  g1 = this.getGraphics();
}

  /**
   * Starts a new loop thread each time the canvas is shown. The previous loop stops at its next
   * check, because hideNotify set paused or because it is no longer the current loop.
   */
  protected void showNotify(){
    paused=false;
    loop=new Thread(this);
    loop.start();
    //background music
      if(!over){
        // Music starts only while the round is not over, so showing the lose screen again stays
        // silent.
        midlet.playSound(1);
      }

  
  }

  protected void hideNotify(){
    // The running loop exits at its next check; the next showNotify starts a fresh one.
    paused=true;

  }

  public void resumeGame(){
    // Clearing over lets the loop that showNotify starts pass its condition, and lets the music
    // start.
    over=false;
    display.setCurrent(this);
  }

  public void pauseGame(){

    paused=true;
  }

  public void scrollBackground(){	
	  
	// Traced from 0: 0→2, then 2→4, which resets to 0, so the value alternates between 0 and 2.
	scrollX+=2;  
		if(scrollX>=3){
		  scrollX=0;
		}
  }

  public void run(){

    Graphics g=this.getGraphics();

    while(!paused&&!over&&loop==Thread.currentThread()){

	   intCount += 1;
	   phase = intCount % periodTime;
	   if (phase == 0) {
	 	 time++;
	   }

        scrollBackground();

        // Order matters. updateThrow and updateFire run before updateExplosions, so a blast
        // spawned in this frame has already advanced once before render. updateMeghnathFrames runs
        // before updatePet, so the pet follows this frame's position.
        updateThrow();

        updateFire();

        moveShowSprite();
        
        updateShadow();

        updateMeghnathFrames();
        
        updatePet();

        updateMeghnathAnim();
        
        updateExplosions();

     render(g);

      try{
        // Each frame takes at least 33 ms plus the work above, so the 300 frames to the timeout
        // take about ten seconds or more.
        Thread.sleep(frameDelay);
      }catch(InterruptedException e){
      }

    }

  }
  
  private void updatePet()
  {
	  // The group sits at showX-35, so the pet's x works out to showX+15.
	  petSprite.setPosition(meghnathId[0].getX()+50,203);
  }

  private void updateFire()
  {
	  for (int i=0;i<1;i++)
	   {
	    	fireballSprites[i].nextFrame();
	    	fireballSprites[i].move(0,3);

	    	// Once past y 400, the fireball wraps to y -30 at a new x of 60..109 and is made
	    	// visible again. This is the only way a hit fire comes back.
	    	if((fireballSprites[i].getY()>400))
	    	{
	    	fireballX=random.nextInt(50)+60;
	    	fireballSprites[i].setVisible(true);
	    	fireballSprites[i].setPosition(fireballX, -30);
	    	}
	    	// Hits count only while the fire's y is between 20 and 20 px above the pet. The test
	    	// is pixel-level, and Sprite.collidesWith ignores hidden sprites, so a hidden fire or
	    	// missile cannot score twice.
	    	if ((fireballSprites[i].getY() >20)&&(fireballSprites[i].getY()<petSprite.getY()-20) && missileSprite.collidesWith(fireballSprites[i], true))
			{
				fireballSprites[i].setVisible(false);
				missileSprite.setVisible(false);

				onFireHit();
				spawnStoneBlast(fireballSprites[i].getX(),fireballSprites[i].getY());
			}
	     }
  
    	for (int i=0;i<4;i++)
    	{
    	fireSprites[i].nextFrame();
    	fireSprites2[i].nextFrame();
    	fireSprites3[i].nextFrame();
    	// only the second sprite of each column falls
    	if(i==1)
    	{
    	
    		fireSprites[i].move(0,3);
    		fireSprites2[i].move(0,3);
    		fireSprites3[i].move(0,3);
    	}
    	
    	// The three columns respawn in separate x bands: 15..54, 120..169 and 180..209.
    	if((fireSprites[i].getY()>400)&&i==1)
    	{
    		flameX=random.nextInt(40)+15;
    		fireSprites[i].setVisible(true);
    		fireSprites[i].setPosition(flameX, -30);
    	}
    	if((fireSprites2[i].getY()>400)&&i==1)
    	{
    		fire2X=random.nextInt(50)+120;
    		fireSprites2[i].setVisible(true);
    		fireSprites2[i].setPosition(fire2X, -30);
    	}
    	
    	if((fireSprites3[i].getY()>400)&&i==1)
    	{
    		fire3X=random.nextInt(30)+180;
    		fireSprites3[i].setVisible(true);
    		fireSprites3[i].setPosition(fire3X, -30);
    	}
    	
    	if ((fireSprites[i].getY() >20)&&(fireSprites[i].getY()<petSprite.getY()-20) && missileSprite.collidesWith(fireSprites[i], true))
		{
			
			fireSprites[i].setVisible(false);
			missileSprite.setVisible(false);
			
			onFireHit();
			spawnStoneBlast(fireSprites[i].getX(),fireSprites[i].getY());
		}
    	if ((fireSprites2[i].getY()>20)&&(fireSprites2[i].getY()<petSprite.getY()-20) && missileSprite.collidesWith(fireSprites2[i], true))
		{
			
			fireSprites2[i].setVisible(false);
			missileSprite.setVisible(false);

			onFireHit();
			spawnStoneBlast(fireSprites2[i].getX(),fireSprites2[i].getY());
		}
    	if ((fireSprites3[i].getY()>20)&&(fireSprites3[i].getY()<petSprite.getY()-20) && missileSprite.collidesWith(fireSprites3[i], true))
		{
			
			fireSprites3[i].setVisible(false);
			missileSprite.setVisible(false);

			onFireHit();
			spawnStoneBlast(fireSprites3[i].getX(),fireSprites3[i].getY());
		}
    		
    	// A hit from onFireHit puts the aim back at x 120 and cancels any launch request.
    	if (pendingHits>=1)
		{
			
			aimSprite.setVisible(true);
			aimSprite.setPosition(120,missileY);
			pendingHits=0;
			launchRequested=false;
		}
      }
   
  }

  private void onFireHit()
  {
	  pendingHits++;
	  // Clearing shotActive stops the missile's climb in updateThrow. The raised pendingHits sends
	  // the aim back later in this same updateFire pass.
	  shotActive=false;

	  midlet.stopSound(2);
	  midlet.playSound(2); // Sound For Blast
  }

  private void updateMeghnathAnim()
  {
	  // Traced: attack is 1..5 with megID1 shown, 6..11 with megID2 shown (11 matches no branch,
	  // so megID2 stays), and hidden from 12. At 41 it is reset to 0, so the cycle is 41 frames
	  // long.
	  attack++;
	  if(attack>=0 && attack<=5)
	  {
		  megID2.setVisible(false);
		  megID1.setVisible(true);
		  megID1.setPosition(0, 0);
	  }
	  if(attack>=6 && attack<=10)
	  {
		  megID1.setVisible(false);
		  megID2.setVisible(true);
		  megID2.setPosition(0, 0);
	  }
	  if(attack>11)
	  {
		  megID1.setVisible(false);
		  megID2.setVisible(false);
	  }
	  if(attack>40)
		  attack=0;
  }

  private void updateMeghnathFrames() {

	  // Traced: setFrame(1) holds from count 3 to 10 (8 frames). setFrame(0) holds from 11 through
	  // 19, at 20 (which resets to 0), and at 1 and 2, for 12 frames, giving a 20-frame cycle.
	  frameCount++;

	    if (frameCount > 2 && frameCount <6)
	    {
	    	for (int i = 0; i < 2; i++) {

	    		meghnathId[i].setFrame(1);
	    	}

	    }
	    
	    if (frameCount > 10 && frameCount <16)
	    {
	    	for (int i = 0; i < 2; i++) {


	    		meghnathId[i].setFrame(0);
	    	}

	    }
	    	    if (frameCount >19) {
	      frameCount=0;	  
	      
	    }

	    for (int i=0;i<2;i++)
	    {
	    meghnathId[i].setPosition(showSprite.getX()-35,152);
	    }


	  }
		  
  

  private void updateShadow()
  {
	  // Uses the shadowY that moveShowSprite set earlier in this frame.
	  shadowSprite.setPosition(showSprite.getX()+22,shadowY);
  
  }

 /**
  * Bobs the sprite between y 241 and 235. The checks read the position set on the previous call,
  * so each turn lags by one frame. shadowY moves opposite to showY, which makes the shadow
  * move against the sprite.
  */
 private void moveShowSprite()
 {
	 if(showSprite.getY()>=241)
		 setUp=true;
	 if(setUp)
 	 {
 		
 	        showY--;	 
 	        shadowY++;

 	     if(showSprite.getY()<=235)
	    	 {
	    		 setDown=true;
	    		 setUp=false;
	    	 }
 	 }

 	 if(setDown)
 	 {
 		stay++;
 		// pick a new horizontal step once per descent
 		if(stay==1)
 		{
 			 // nextInt(4)+1 gives 1..4. Odd values step right by 15 when x ≤ 150, and even values
 			 // step left by 15 when x ≥ 30, so any step lands within 15..165.
 			 megIDType=random.nextInt(4)+1;
 				if (megIDType == 1 ||megIDType == 3  ||megIDType == 5  )
 				{
 					if (showSprite.getX() <= 150)
 					{
 						showX=showSprite.getX()+15;
 					}
 				}
 				if (megIDType == 2 ||megIDType == 4  )
 				{
 					if (showSprite.getX() >= 30)
 					{
 						showX = showSprite.getX() - 15;
 					}
 				}

 		}
 		 	showY=showY+1;
 		 	shadowY=shadowY-1;

        if(showSprite.getY()>=241){
        	 setDown=false;
        	 setUp=true;
        	 stay=0;

         }


    }
 
 	// A new showX is applied here together with the new y, and it then holds until the next
 	// descent.
 	showSprite.setPosition(showX,showY);
 
	 }



   private void updateThrow(){

	  // A fresh x in 20..199 is drawn every frame but is used only when the missile is reset just
	  // below.
	  randX=random.nextInt(180)+20;

     // The missile's top has risen more than 35 px above the pet's top without a hit, so the
     // missile is spent. The aim and missile move to randX on the bottom row, and the throw is
     // cancelled.
     if(missileSprite.getY()<petSprite.getY()-35){
       aimSprite.setPosition(randX,missileY);
       missileSprite.setPosition(randX,missileY);

       aimSprite.setVisible(true);
       missileSprite.setVisible(false);

      launchRequested=false;
      shotActive=false;

    }

    if(!launchRequested)
    {
    	// Three 2 px steps sweep the aim 6 px per frame, turning past x 205 and below x 15.
    	// Neither direction flag is set at first, so the aim stays still until its x is outside
    	// those limits.
    	for (int i=0;i<3;i++)
    	{
    	if(aimSprite.getX()>205)
        {
          movingRight=false;
          movingLeft=true;
        }
          
        if(movingLeft)
        {
          aimSprite.move(-2,0);
        }
        if(aimSprite.getX()<15){

          movingRight=true;
          movingLeft=false;
          aimTurned=false;
        }
      
       if(movingRight)
       {
          aimSprite.move(2,0);
       }	
    	}

     }

    if(launchRequested)
    {

    	 // pressing then hides the aim sprite
	      aimSprite.setVisible(false);

	         //start throw the missile
	     throwSprite.setPosition(aimSprite.getX(),aimSprite.getY());
	      flying=true;
	    
     }
	    if(flying){
	    	  launchRequested=false;
	        throwSprite.setVisible(true);
	        throwSprite.move(0,-8);

	    }
      //return the missile

	    if(throwSprite.getY()<220){
	      flying=false;
	      throwSprite.setVisible(false);
	      launchPending=true;
	    }

	    if(launchPending)
	    {
	      missileSprite.setPosition(throwSprite.getX(),throwSprite.getY());
	      shotActive=true;

	      // Parking the throw sprite at y 320 keeps it out of the <220 test. If it stayed under
	      // 220, the hand-off would repeat every frame and snap the missile back to the throw's
	      // position.
	      throwSprite.setPosition(120,320);
	    }

	    if(shotActive){
		      launchPending=false;
		      missileSprite.setVisible(true);

		      missileSprite.move(0,-9);
	    }
	    
	    
		 for (int i=0;i<3;i++)
		 {
	   // The first pass hides the missile, and collidesWith ignores hidden sprites, so the later
	   // passes find no collision. Each hit is therefore scored once and spawns one blast.
	   if (missileSprite.collidesWith(petSprite, true))
      {
    	    pendingHits++;
    	    shotActive=false;

    	    	missileSprite.setVisible(false);

        spawnBlast(missileSprite.getX(),missileSprite.getY());

        // count each hit only once while the missile overlaps the pet
        hitCount++;
        if(hitCount==1)
       {
        	hits++;
      }
      }
	 }

	 if(!missileSprite.collidesWith(petSprite, true))
	 {
		 hitCount=0;	
	 }

	   // paused is set partway through a frame, so the rest of this frame, including render's win
	   // screen, still runs before the loop exits.
	   if(hits>=3)
	   {
		   levelComplete=true;
	    	paused=true;
	    	
	      midlet.stopSound(1);
	      midlet.stopSound(2);
	      midlet.stopSound(3);
	      midlet.stopSound(4);

	      System.out.println(" i am in loop 3");
	   }

     // Counts every frame in which the shown missile's top lies 25..35 px above the pet's top, so
     // one pass can add several.
     if(missileSprite.isVisible()&&missileSprite.getY()>=petSprite.getY()-35 && missileSprite.getY()<=petSprite.getY()-25)
     {
   	  misses++;
   	  System.out.println(" i am in here"); 
     }
     
	    if (pendingHits>=1  )
		{
		
		aimSprite.setVisible(true);
		aimSprite.setPosition(120,missileY);
		pendingHits=0;
		launchRequested=false;
		}

  }
   
   

	    private void updateExplosions() {

	     // A blast starts at frame 0 and is advanced in its own spawn frame, so frames 1 and 2 are
	     // each drawn once before it hides. A stone blast is drawn only at frame 1.
	     for(int i=0;i<3;i++){
	      if (blastSprites[i].isVisible()) {
	        if (blastSprites[i].getFrame() < 2) {
	          blastSprites[i].nextFrame();
	        } else {
	          blastSprites[i].setVisible(false);
	        }
	      }
	     }

	     for(int i=0;i<2;i++){
		      if (stoneBlastSprites[i].isVisible()) {
		        if (stoneBlastSprites[i].getFrame() < 1) {
		          stoneBlastSprites[i].nextFrame();
		        } else {
		          stoneBlastSprites[i].setVisible(false);
		        }
		      }
		     }
	     // At time 150, which is 300 frames, paused and over end the loop after this frame. render
	     // then draws the lose screen without the play sprites.
	     if(time >=150)
	     {
	    	 pauseGame();
	    	 midlet.stopSound(1);
		      midlet.stopSound(2);
		      midlet.stopSound(3);
		      midlet.stopSound(4);
	    	 over=true;
	    	
	     }
	 
	    }
	    private void render(Graphics g)
	    {
	      // Later draws cover earlier ones, so the HUD, the blasts and the end screens stay on
	      // top.
	      g.drawImage(background,0,0,Graphics.TOP|Graphics.LEFT);
	      megID1.paint(g);
	      megID2.paint(g);
	     
		  
			g.drawImage(backdrop,0,240,0);
		  	g.drawImage(scrollBackdrop,0,240+scrollX,0);

	      backSprite.paint(g);

	      if(!over){

	    	  showSprite.paint(g);
	    	   shadowSprite.paint(g);
	    	   for (int i=0;i<2;i++)
	    	     meghnathId[i].paint(g);
	    	   petSprite.paint(g);
	    	   for (int i=0;i<4;i++)
	    	   {
	    	    	fireSprites[i].paint(g);
	    	    	fireSprites2[i].paint(g);
	    	    	fireSprites3[i].paint(g);
	    	   }
	    	   fireballSprites[0].paint(g);
	    	    	    aimSprite.paint(g);
	             throwSprite.paint(g);

	             missileSprite.paint(g);

	      }
	      g.setColor(0);
	      g.setFont(font);
	      
	      g.setColor(255,0,0);
	      
	      g.setColor(healthColor);
	      // The bar starts at x 45 and is 150 wide, matching the 150 timeout, so the progress fill
	      // reaches the end just as the round ends.
	      g.fillRect(45, 0, 150,10);
	      
		      g.setColor(progressColor);
		      g.fillRect(45, 0, time, 10);
		      
		      target.paint(g);
		      missedSprite.paint(g);

		      g.setColor(255,0,0);
		      g.drawString("  "+hits,53,17,0);
		      g.drawString("  "+misses,170,17,0);
	      for(int i=0;i<3;i++)
	        blastSprites[i].paint(g);
	      for(int i=0;i<2;i++)
		        stoneBlastSprites[i].paint(g);
	      
	      if(levelComplete)
		      {
		    	  g.drawImage(winImage,0,0,Graphics.TOP | Graphics.LEFT);
		    	  g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		     	 g.setColor(0,0,255);
		   		 g.drawString("Press here to continue..", 20, 150, Graphics.TOP | Graphics.LEFT);
		     	 
		     }
	      if(over)
	      {
	    	  g.setColor(0,0,255);
	    	  g.drawImage(loseImage, 30, 130, Graphics.TOP | Graphics.LEFT);
	    	  g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	    		 g.drawString("Press here to continue..", 20, 300, Graphics.TOP | Graphics.LEFT);
	      }
	      
	      // flushGraphics copies the off-screen buffer to the display; nothing drawn above is
	      // visible before this call.
	      this.flushGraphics();

	    }
	    
	    protected void pointerReleased(int iPointX,int iPointY){
			pRelX=iPointX;
			pRelY=iPointY;
		// The inequalities are strict, so a release exactly on the back sprite's edge is ignored.
		if (pRelX> backSprite.getX() && pRelX <backSprite.getX() + backSprite.getWidth() &&
		pRelY >  backSprite.getY() && pRelY <
		backSprite.getY() + backSprite.getHeight()) {
			
		      this.paused=true;
		   
		      midlet.stopSound(1);
		      midlet.stopSound(2);
		      midlet.stopSound(3);
		      midlet.stopSound(4);

		      this.midlet.clearScreens();

		      midlet.showMenu();
		}
	}

    public void pointerPressed(int touchPointX,int touchPointY)
    {	
    	System.out.println("point X"+touchPointX+"pointer Y"+touchPointY);
    	this.ptrX = touchPointX;
    	this.ptrY = touchPointY;
    	
		btPress ++;	
		// The end screens are checked first, and the aim test below skips a press on them.
		if (levelComplete) {
			btPress = 0;
			midlet.clearScreens();
			midlet.showLevel3();
		}
		if (over) {
			btPress = 0;
			midlet.clearScreens();
			midlet.showLevel2();
		}
	    
	    // The aim's hit box is widened by 5 px on each side horizontally but not vertically.
	    if (!levelComplete && !over && (ptrX >= aimSprite.getX()-5) && (ptrX <= aimSprite.getX() + aimSprite.getWidth()+5) && (ptrY >=  aimSprite.getY()) && (ptrY <=  aimSprite.getY() + aimSprite.getHeight()))
	    { 
			    	  
	    	      // Only the flag is set here; the loop thread starts the throw in updateThrow on
	    	      // its next frame.
	    	      launchRequested=true;
	    	      midlet.stopSound(3); // Press Event
	    	      midlet.playSound(3);
	    	     
	      
	    }
 
    }

    protected void pointerDragged(int iPointX, int iPointY) {
	}
    private void spawnBlast(int x,int y)
    {
    	for(int i=0;i<3;i++){
        // Takes the first free blast of the three; if all three are showing, this blast is
        // dropped.
        if(!blastSprites[i].isVisible())
        {
          blastSprites[i].setFrame(0);
          blastSprites[i].setPosition(x,y);
          blastSprites[i].setVisible(true);
          break;
        }
      }
    	}
    	  private void spawnStoneBlast(int x, int y)
    	  {
    		  for(int i=0;i<2;i++){
    	        // Takes the first free stone blast of the two; if both are showing, this one is
    	        // dropped.
    	        if(!stoneBlastSprites[i].isVisible())
    	        {
    		    	 stoneBlastSprites[i].setFrame(0);

		    	      stoneBlastSprites[i].setPosition(x,y);

		    	      stoneBlastSprites[i].setVisible(true);
		    	      break;
    	        }
    		  }
    		}
 
}
