import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
        return shootUntil("the level is won", 240, level, launcher, s -> Math.abs(launcher.apply(s).getX()
                + launcherStep.applyAsInt(s) / 2 + 3 - petXAtImpact.applyAsInt(s) - 15) <= 6, s -> {
                    // A bar that fills in the winning pass makes the level lost as well, and a tap
                    // starts it anew; the winning pass ends the loop, so a short wait sees that.
                    if (!won.test(s)) {
                        return false;
                    }
                    Phone.pause(100);
                    return !lost.test(s);
                }, lost);
    }

    /**
     * Taps the level's launcher whenever aimed holds, until done holds, and returns the level. A
     * lost level is tapped, which starts it anew for a fresh try.
     */
    static <T> T shootUntil(String goal, int seconds, Class<T> level, Function<T, Sprite> launcher,
            Predicate<T> aimed, Predicate<T> done, Predicate<T> lost) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            T screen = Phone.waitForScreen(level);
            if (done.test(screen)) {
                return screen;
            }
            assertTrue("timed out waiting until " + goal, System.currentTimeMillis() < end);
            if (lost.test(screen)) {
                tapUntilGone(screen);
                continue;
            }
            Sprite l = launcher.apply(screen);
            if (l.isVisible() && aimed.test(screen)) {
                Phone.tap(l.getX() + 6, l.getY() + 15);
                Phone.pause(800);
            } else {
                Phone.pause(2);
            }
        }
    }

    /** The one sprite of each of these columns of the level that falls again and again. */
    static List<Sprite> fallers(Object level, String... columns) {
        List<Sprite> fallers = new ArrayList<>();
        try {
            for (String column : columns) {
                Field field = level.getClass().getDeclaredField(column);
                field.setAccessible(true);
                fallers.add(((Sprite[]) field.get(level))[1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return fallers;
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
