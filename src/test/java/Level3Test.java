/*
 * Tests the third level, reached by winning levels 1 and 2: three hits win and a tap returns to
 * the menu, a full bar restarts the level, and back returns to the menu.
 */
import org.junit.Test;

public class Level3Test {

    static GameScreen play() {
        Level2Test.play();
        Shooter.tapUntilGone(Level2Test.win());
        return Phone.waitForScreen(GameScreen.class);
    }

    @Test
    public void threeHitsWinAndATapGoesToTheMenu() {
        play();
        // The stone sprite is the launcher, and the pet bounces between x 41 and 171; the win
        // needs three hits before progress reaches 150.
        GameScreen won = Shooter.win(GameScreen.class, s -> s.stoneSprite, s -> s.movingLeft ? -6 : s.movingRight ? 6 : 0,
                s -> Shooter.bounce(s.pet.getX(), s.ravanMovingRight ? 3 : s.ravanMovingLeft ? -3 : 0, 41, 171),
                s -> s.hits >= 3, s -> s.progress >= 150);
        Shooter.tapUntilGone(won);
        Phone.waitForScreen(MenuCanvas.class);
    }

    @Test
    public void aFullBarLosesAndATapStartsLevel3Anew() {
        Shooter.loseAndTap(GameScreen.class, play(), s -> s.progress);
    }

    @Test
    public void backGoesToTheMenu() {
        play();
        Phone.tap(220, 385);
        Phone.waitForScreen(MenuCanvas.class);
    }
}
