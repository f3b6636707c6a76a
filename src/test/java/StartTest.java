/*
 * Follows the screens from a fresh start until the menu shows, expecting the logo, then the
 * splash, then the menu.
 */
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StartTest {

    @Test
    public void showsLogoThenSplashThenMenu() {
        Phone.start();
        List<Class<?>> shown = new ArrayList<>();
        Phone.waitFor("the menu shows", () -> {
            Object current = Phone.current();
            // A class is added only when it differs from the last one added, so a screen seen
            // across many polls counts once.
            if (current != null && (shown.isEmpty() || shown.get(shown.size() - 1) != current.getClass())) {
                shown.add(current.getClass());
            }
            return current instanceof MenuCanvas;
        });
        assertEquals(List.of(LogoCanvas.class, SplashScreen.class, MenuCanvas.class), shown);
    }
}
