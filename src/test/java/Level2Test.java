import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.game.Sprite;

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
    public void aMissileStoppedByAFireInTheMissBandCountsNoMoreMisses() throws Exception {
        play();
        long end = System.currentTimeMillis() + 120000;
        KumbhkaranCanvas level;
        // The missile passes 170, the one place of the band 25..35 px above the pet, about 21 passes
        // after the tap, while a fire falls 3 px a pass: a fire at y 65..76 now meets it there.
        while (true) {
            level = Phone.waitForScreen(KumbhkaranCanvas.class);
            Sprite missile = level.missileSprite;
            if (!missile.isVisible() && missile.getY() >= level.petSprite.getY() - 35
                    && missile.getY() <= level.petSprite.getY() - 25) {
                break;
            }
            assertTrue("no missile met a fire in time", System.currentTimeMillis() < end);
            if (level.time >= 150) {
                Shooter.tapUntilGone(level);
                continue;
            }
            Sprite aim = level.aimSprite;
            int shotX = aim.getX() + (level.forthMs ? -3 : level.back ? 3 : 0);
            for (String column : new String[] {"fireSprites", "fireSprites2", "fireSprites3"}) {
                Field field = KumbhkaranCanvas.class.getDeclaredField(column);
                field.setAccessible(true);
                Sprite fire = ((Sprite[]) field.get(level))[1];
                if (aim.isVisible() && fire.isVisible() && Math.abs(fire.getY() - 70) <= 5
                        && shotX >= fire.getX() && shotX <= fire.getX() + 22
                        && Math.abs(shotX - level.petSprite.getX() - 12) > 36) {
                    Phone.tap(aim.getX() + 6, aim.getY() + 15);
                    Phone.pause(800);
                    break;
                }
            }
            Phone.pause(2);
        }
        int missed = level.cCaptured;
        Phone.pause(500);
        assertEquals(missed, level.cCaptured);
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
