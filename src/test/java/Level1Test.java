import static org.junit.Assert.assertNull;

import javax.microedition.media.Player;

import org.junit.Test;

public class Level1Test {

    static GamePlayCanvas play() {
        Phone.startToMenu();
        Phone.tap(120, 195);
        return Phone.waitForScreen(GamePlayCanvas.class);
    }

    static GamePlayCanvas win() {
        return Shooter.win(GamePlayCanvas.class, s -> s.launcher, s -> s.leftward ? -6 : s.rightward ? 6 : 0,
                s -> Shooter.bounce(s.pet.getX(), s.petLeft ? 3 : s.petRight ? -3 : 0, 47, 177),
                s -> s.hits >= 3, s -> s.progress >= 150);
    }

    @Test
    public void threeHitsWinAndATapGoesToLevel2() {
        play();
        Ram_vs_Ravan midlet = Phone.midlet();
        Phone.waitFor("the music plays", () -> midlet.welcomeMusic != null && midlet.welcomeMusic.getState() == Player.STARTED);
        win();
        Shooter.tapUntilGone(Phone.current());
        Phone.waitForScreen(KumbhkaranCanvas.class);
    }

    @Test
    public void aFullBarLosesAndATapStartsLevel1Anew() {
        Shooter.loseAndTap(GamePlayCanvas.class, play(), s -> s.progress);
    }

    @Test
    public void backGoesToTheMenuAndStopsTheSounds() {
        play();
        Ram_vs_Ravan midlet = Phone.midlet();
        Phone.waitFor("the music plays", () -> midlet.welcomeMusic != null && midlet.welcomeMusic.getState() == Player.STARTED);
        Phone.tap(220, 385);
        Phone.waitForScreen(MenuCanvas.class);
        assertNull(midlet.welcomeMusic);
        assertNull(midlet.blastSound);
        assertNull(midlet.teerSound);
    }
}
