import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet on the headless emulator with the phone's device profile and taps its screen
 * the way the phone delivers taps.
 */
class Phone {
    private static boolean booted;

    /** Starts the MIDlet; a later call starts it anew in this JVM, against the same record store. */
    static Ram_vs_Ravan start() {
        final Object before = MIDletBridge.getCurrentMIDlet();
        if (!booted) {
            booted = true;
            Headless.main(new String[] {"--appclassloader", "system", "--device", "phone/device.xml", "Ram_vs_Ravan"});
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        waitFor("the MIDlet starts", () -> midlet() != null && midlet() != before);
        return midlet();
    }

    /** Starts the MIDlet and waits out the logo and the splash. */
    static Ram_vs_Ravan startToMenu() {
        Ram_vs_Ravan midlet = start();
        waitForScreen(MenuCanvas.class);
        return midlet;
    }

    static Ram_vs_Ravan midlet() {
        Object m = MIDletBridge.getCurrentMIDlet();
        return m instanceof Ram_vs_Ravan ? (Ram_vs_Ravan) m : null;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    /** Fires the command with this label that the current screen holds, as its soft key does. */
    static void command(String label) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(current())) {
            if (((Command) c).getLabel().equals(label)) {
                display().commandAction((Command) c, current());
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + current());
    }

    static <T> T waitForScreen(Class<T> type) {
        waitFor(type.getName() + " shows", () -> type.isInstance(current()));
        return type.cast(current());
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
            pause(5);
        }
    }

    /** How many live threads run the loop of a screen of this type. */
    static long loops(Class<?> type) {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().equals(type.getName()) && f.getMethodName().equals("run"))).count();
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
