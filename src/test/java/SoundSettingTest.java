/*
 * Taps the sound screen's off choice at x 212 and its on choice at x 27, then checks the MIDlet's
 * flag, record 1 of the gunmaster store, and the flag that a new start reads back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SoundSettingTest {

    /**
     * Each call starts the MIDlet anew, so the on tap runs on a fresh start that has read the
     * stored off.
     */
    static void tapSoundScreen(int x) {
        Phone.startToMenu();
        Phone.tap(120, 230);
        Phone.waitForScreen(SoundMenuCanvas.class);
        Phone.tap(x, 222);
        Phone.waitFor("the sound screen returns to the menu", () -> Phone.current() instanceof MenuCanvas);
    }

    static String record1() throws Exception {
        return new String(RecordStore.openRecordStore("gunmaster", false).getRecord(1));
    }

    @Test
    public void offAndOnAreStoredAsRecord1AndReadAtTheNextStart() throws Exception {
        tapSoundScreen(212);
        assertFalse(Phone.midlet().isSoundOn());
        assertEquals("0", record1());
        assertFalse("a new start reads the stored off", Phone.start().isSoundOn());

        tapSoundScreen(27);
        assertTrue(Phone.midlet().isSoundOn());
        assertEquals("1", record1());
        assertTrue("a new start reads the stored on", Phone.start().isSoundOn());
    }
}
