/*
 * Tests the second level, reached by winning level 1 with the Shooter helpers: three hits win and
 * a tap leads to level 3, a full bar loses and a tap restarts the level, a missile stopped by a
 * falling fire adds no miss, and back returns to the menu. Each test first calls play, which
 * starts the MIDlet anew, wins level 1 and taps past its end screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Level2Test {

    static KumbhkaranCanvas play() {
        Level1Test.play();
        Shooter.tapUntilGone(Level1Test.win());
        return Phone.waitForScreen(KumbhkaranCanvas.class);
    }

    /**
     * The launcher moves 6 px a pass while a direction flag is set, and the pet's current x stands
     * for its x at impact, with no bounce forecast. The level is won at three hits and lost once
     * time reaches 150.
     */
    static KumbhkaranCanvas win() {
        return Shooter.win(KumbhkaranCanvas.class, s -> s.aimSprite, s -> s.movingLeft ? -6 : s.movingRight ? 6 : 0,
                s -> s.petSprite.getX(), s -> s.hits >= 3, s -> s.time >= 150);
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
    public void aMissileStoppedByAFireInTheMissBandCountsNoMoreMisses() {
        play();
        // The missile passes 170, the one place of the band 25..35 px above the pet, about 21 passes
        // after the tap, while a fire falls 3 px a pass: a fire at y 65..76 now meets it there.
        KumbhkaranCanvas level = Shooter.shootUntil("a missile stops in the band", 120, KumbhkaranCanvas.class,
                s -> s.aimSprite, s -> {
                    // The launcher drifts 3 px, half its 6 px step, while the missile leaves it.
                    // The pet check keeps the missile more than 36 px from the pet's centre so
                    // that it does not hit.
                    int shotX = s.aimSprite.getX() + (s.movingLeft ? -3 : s.movingRight ? 3 : 0);
                    return Shooter.fallers(s, "fireSprites", "fireSprites2", "fireSprites3").stream().anyMatch(fire ->
                            fire.isVisible() && Math.abs(fire.getY() - 70) <= 5
                            && shotX >= fire.getX() && shotX <= fire.getX() + 22
                            && Math.abs(shotX - s.petSprite.getX() - 12) > 36);
                }, s -> !s.missileSprite.isVisible() && s.missileSprite.getY() >= s.petSprite.getY() - 35
                        && s.missileSprite.getY() <= s.petSprite.getY() - 25, s -> s.time >= 150);
        // Half a second after the missile stopped in the band, the miss count must not have grown.
        int missed = level.misses;
        Phone.pause(500);
        assertEquals(missed, level.misses);
    }

    @Test
    public void backGoesToTheMenuAndStopsTheSounds() {
        play();
        Ram_vs_Ravan midlet = Phone.midlet();
        // Waits only until the music player exists, not until it has started.
        Phone.waitFor("the music plays", () -> midlet.welcomeMusic != null);
        Phone.tap(220, 385);
        Phone.waitForScreen(MenuCanvas.class);
        assertNull(midlet.welcomeMusic);
    }
}
