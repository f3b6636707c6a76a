import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import javax.microedition.lcdui.game.Sprite;

/**
 * Plays a level as a player would: taps the launcher when a shot from it will meet the pet. A shot
 * takes about 18 passes of the level's loop to climb to the pet.
 */
class Shooter {

    /**
     * Shoots until the level on screen is won, and returns it. A lost level is tapped, which starts
     * it anew for a fresh try.
     */
    static <T> T win(Class<T> level, Function<T, Sprite> launcher, ToIntFunction<T> launcherStep,
            ToIntFunction<T> petXAtImpact, Predicate<T> won, Predicate<T> lost) {
        long end = System.currentTimeMillis() + 240000;
        while (true) {
            T screen = Phone.waitForScreen(level);
            // A bar that fills in the winning pass makes the level lost as well, and a tap starts it
            // anew; the winning pass ends the loop, so a short wait sees that.
            if (won.test(screen)) {
                Phone.pause(100);
                if (!lost.test(screen)) {
                    return screen;
                }
            }
            assertTrue("the level was not won in time", System.currentTimeMillis() < end);
            if (lost.test(screen)) {
                tapUntilGone(screen);
                continue;
            }
            Sprite l = launcher.apply(screen);
            int shotX = l.getX() + launcherStep.applyAsInt(screen) / 2 + 3;
            if (l.isVisible() && Math.abs(shotX - petXAtImpact.applyAsInt(screen) - 15) <= 6) {
                Phone.tap(l.getX() + 6, l.getY() + 15);
                Phone.pause(800);
            } else {
                Phone.pause(2);
            }
        }
    }

    /** Where a pet that moves 3 px a pass and turns at min and max stands after 18 passes. */
    static int bounce(int x, int step, int min, int max) {
        for (int i = 0; i < 18; i++) {
            x += step;
            if (x < min) {
                step = 3;
            }
            if (x > max) {
                step = -3;
            }
        }
        return x;
    }

    /** Waits until the level's bar is full, taps, and checks that the level starts anew and runs. */
    static <T> void loseAndTap(Class<T> type, T level, ToIntFunction<T> progress) {
        Phone.waitFor("the bar is full", () -> progress.applyAsInt(level) >= 150);
        tapUntilGone(level);
        T again = Phone.waitForScreen(type);
        assertNotSame(level, again);
        Phone.waitFor("the new level runs", () -> progress.applyAsInt(again) > 5);
    }

    /** Taps a level's end screen until the phone shows another screen. */
    static void tapUntilGone(Object screen) {
        Phone.waitFor("the tap leaves the level's end screen", () -> {
            if (Phone.current() != screen) {
                return true;
            }
            Phone.tap(5, 60);
            Phone.pause(100);
            return false;
        });
    }
}
