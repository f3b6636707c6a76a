import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.function.Predicate;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.Test;

public class Level1Test {

    static GamePlayCanvas play() {
        Phone.startToMenu();
        Phone.tap(120, 195);
        return Phone.waitForScreen(GamePlayCanvas.class);
    }

    static GamePlayCanvas win() {
        return Shooter.win(GamePlayCanvas.class, s -> s.launcher, Level1Test::launcherStep, Level1Test::petXAtImpact,
                s -> s.hits >= 3, s -> s.progress >= 150);
    }

    static int launcherStep(GamePlayCanvas level) {
        return level.leftward ? -6 : level.rightward ? 6 : 0;
    }

    static int petXAtImpact(GamePlayCanvas level) {
        return Shooter.bounce(level.pet.getX(), level.petMovingRight ? 3 : level.petMovingLeft ? -3 : 0, 47, 177);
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
    public void aShotThatMeetsAFallingStoneBlastsIt() {
        play();
        Ram_vs_Ravan midlet = Phone.midlet();
        // The level loads the blast sound without starting it; a blast starts it.
        shootAtAStone(77, 8, level -> midlet.blastSound != null && midlet.blastSound.getState() != Player.PREFETCHED);
    }

    @Test
    public void aShotStoppedByAStoneInTheMissBandCountsNoMoreMisses() {
        play();
        // The shot passes 179, the one place of the band 20..30 px above the pet, about 20 passes
        // after the tap.
        GamePlayCanvas level = shootAtAStone(66, 5, l -> !l.projectile.isVisible()
                && l.projectile.getY() >= l.pet.getY() - 30 && l.projectile.getY() <= l.pet.getY() - 20);
        int misses = level.misses;
        Phone.pause(500);
        assertEquals(misses, level.misses);
    }

    /**
     * Taps the launcher when its shot will meet a falling stone that stands near stoneY now, until
     * done holds; a lost level is tapped for a fresh try.
     */
    static GamePlayCanvas shootAtAStone(int stoneY, int slack, Predicate<GamePlayCanvas> done) {
        return Shooter.shootUntil("a shot meets a stone", 120, GamePlayCanvas.class, s -> s.launcher, level -> {
            int shotX = level.launcher.getX() + launcherStep(level) / 2;
            int petX = petXAtImpact(level);
            // The shot climbs past y 185 about 19 passes after the tap, while the stone falls 5 px a
            // pass and steps a frame a pass; aim at a frame other than the first.
            return Shooter.fallers(level, "stonesA", "stonesB", "stonesC", "stonesD").stream().anyMatch(stone ->
                    stone.isVisible() && Math.abs(stone.getY() - stoneY) <= slack
                    && (stone.getFrame() + 19) % stone.getFrameSequenceLength() != 0
                    && shotX > stone.getX() - 3 && shotX < stone.getX() + 18 && Math.abs(shotX - petX - 12) > 24);
        }, done, s -> s.progress >= 150);
    }

    @Test
    public void aScreenHiddenAndShownAtOnceRunsOneLoop() {
        GamePlayCanvas level = play();
        Display display = Phone.display().getDisplay();
        for (int i = 0; i < 3; i++) {
            display.setCurrent(new Form(""));
            Phone.waitForScreen(Form.class);
            display.setCurrent(level);
            Phone.waitForScreen(GamePlayCanvas.class);
        }
        Phone.pause(300);
        assertEquals(1, Phone.loops(GamePlayCanvas.class));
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
