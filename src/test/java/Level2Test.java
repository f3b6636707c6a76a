import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Level2Test {

    static KumbhkaranCanvas play() {
        Level1Test.play();
        Shooter.tapUntilGone(Level1Test.win());
        return Phone.waitForScreen(KumbhkaranCanvas.class);
    }

    static KumbhkaranCanvas win() {
        return Shooter.win(KumbhkaranCanvas.class, s -> s.aimSprite, s -> s.forthMs ? -6 : s.back ? 6 : 0,
                s -> s.petSprite.getX(), s -> s.bCount >= 3, s -> s.time >= 150);
    }

    @Test
    public void threeHitsWinAndATapGoesToLevel3() {
        play();
        Shooter.tapUntilGone(win());
        Phone.waitForScreen(GameScreen.class);
    }

    @Test
    public void aFullBarLosesAndATapStartsLevel2Anew() {
        Shooter.loseAndTap(KumbhkaranCanvas.class, play(), s -> s.time);
    }

    @Test
    public void backGoesToTheMenuAndStopsTheSounds() {
        play();
        Ram_vs_Ravan midlet = Phone.midlet();
        Phone.waitFor("the music plays", () -> midlet.welcomeMusic != null);
        Phone.tap(220, 385);
        Phone.waitForScreen(MenuCanvas.class);
        assertNull(midlet.welcomeMusic);
    }
}
