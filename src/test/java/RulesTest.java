/*
 * Checks how scaleImage picks source pixels when it halves an image, and how SettingsStore keeps
 * the sound setting in the gunmaster record store.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class RulesTest {

    @Test
    public void scaleImageReadsTheSourcePixelOfTheCommentsExample() {
        Ram_vs_Ravan midlet = Phone.start();
        int[] pixels = new int[240 * 320];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | i;
        }
        // Each pixel holds its own index as its colour, so a scaled pixel names its source: (10,
        // 20) in the 120x160 result reads source (20, 40), index 20 + 40 * 240 = 9620.
        Image scaled = midlet.scaleImage(Image.createRGBImage(pixels, 240, 320, true), 120, 160);
        int[] pixel = new int[1];
        scaled.getRGB(pixel, 0, 1, 10, 20, 1, 1);
        assertEquals(20 + 40 * 240, pixel[0] & 0xFFFFFF);
    }

    @Test
    public void theStoreStartsWithSoundOnKeepsUpdatesInRecord1AndOnlyAStored0TurnsSoundOff() throws Exception {
        Phone.start();
        RecordStore store = RecordStore.openRecordStore("gunmaster", false);
        // The store holds a single record, read as "1", meaning sound on.
        assertEquals(1, store.getNumRecords());
        assertEquals("1", new SettingsStore().loadSetting());
        new SettingsStore().updateSetting("sound", "0", 1);
        assertEquals("0", new SettingsStore().loadSetting());
        assertEquals(1, store.getNumRecords());

        // Values other than "0", such as "7" or "on", still read as sound on at the next start.
        new SettingsStore().updateSetting("sound", "7", 1);
        assertTrue(Phone.start().isSoundOn());
        new SettingsStore().updateSetting("sound", "on", 1);
        assertTrue(Phone.start().isSoundOn());
    }
}
