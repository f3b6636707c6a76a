/*
 * Drives the MIDlet's sound calls directly; sound number 1 is the welcome music player.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest {

    @Test
    public void playSoundPlaysWhileSoundIsOnAndStopSoundReleases() {
        Ram_vs_Ravan midlet = Phone.start();
        midlet.playSound(1);
        Player music = midlet.welcomeMusic;
        assertEquals(Player.STARTED, music.getState());
        // stopSound closes the player and clears the field, so the old reference reads CLOSED.
        midlet.stopSound(1);
        assertNull(midlet.welcomeMusic);
        assertEquals(Player.CLOSED, music.getState());

        midlet.setSoundOn(false);
        midlet.playSound(1);
        assertNull(midlet.welcomeMusic);
    }

    @Test
    public void level1StartsWithItsSoundsLoadedAndPlaysNothingWhileSoundIsOff() {
        Ram_vs_Ravan midlet = Phone.startToMenu();
        // With sound off, level 1 still loads its players, but the music is left prefetched and
        // not started.
        midlet.setSoundOn(false);
        Phone.tap(120, 195);
        Phone.waitForScreen(GamePlayCanvas.class);
        Phone.pause(300);
        assertNotNull(midlet.blastSound);
        assertNotNull(midlet.teerSound);
        assertEquals(Player.PREFETCHED, midlet.welcomeMusic.getState());
    }
}
