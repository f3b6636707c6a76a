/*
 * Taps the menu's buttons at fixed screen points: play at y 195, sound at 230, info at 265, about
 * at 300, and back or the cross near the bottom right. Screens are recognised by their classes
 * through Phone, and a screen's loop is counted by the live threads running its run method.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.microemu.log.Logger;

public class MenuTest {

    @Test
    public void infoLinkHandsThePolicyToThePhoneAndBackGoesToTheMenu() {
        // The request to open the policy shows up only in the emulator's log, so every logged
        // message is gathered here and searched for the policy URL.
        List<String> log = new Vector<>();
        Logger.addAppender(event -> log.add(event.getMessage()));
        Ram_vs_Ravan midlet = Phone.startToMenu();
        Phone.tap(120, 265);
        PolicyScreen info = Phone.waitForScreen(PolicyScreen.class);
        Sprite link = info.policySprites[0];
        // Taps a point offset 50 px right of and 7 px below the first policy sprite's corner.
        Phone.tap(link.getX() + 50, link.getY() + 7);
        Phone.waitFor("the phone is asked to open the policy",
                () -> log.stream().anyMatch(m -> m.contains(midlet.privacyPolicyUrl)));
        Phone.tap(220, 385);
        Phone.waitForScreen(MenuCanvas.class);
    }

    @Test
    public void backFromInfoEndsTheInfoScreensLoop() {
        Phone.startToMenu();
        // Three rounds of showing and leaving the info screen; after a short pause, no thread may
        // still be running the info screen's loop.
        for (int i = 0; i < 3; i++) {
            Phone.tap(120, 265);
            Phone.waitForScreen(PolicyScreen.class);
            Phone.tap(220, 385);
            Phone.waitForScreen(MenuCanvas.class);
        }
        Phone.pause(300);
        assertEquals(0, Phone.loops(PolicyScreen.class));
    }

    @Test
    public void aboutBackGoesToTheMenu() {
        Phone.startToMenu();
        Phone.tap(120, 300);
        Phone.waitForScreen(AboutScreen.class);
        Phone.tap(220, 385);
        Phone.waitForScreen(MenuCanvas.class);
    }

    @Test
    public void theCrossEndsTheMidlet() {
        Ram_vs_Ravan midlet = Phone.startToMenu();
        // On the menu, the cross at x 225 ends the MIDlet, which shows as Phone.midlet no longer
        // returning this instance.
        Phone.tap(225, 385);
        Phone.waitFor("the MIDlet ends", () -> Phone.midlet() != midlet);
    }

    @Test
    public void theExitCommandOnTheMenuAndTheSoundScreenEndsTheMidlet() throws Exception {
        Ram_vs_Ravan midlet = Phone.startToMenu();
        Phone.command("Exit");
        Phone.waitFor("the MIDlet ends", () -> Phone.midlet() != midlet);

        // Starts the MIDlet anew after the first exit, then fires the same command from the sound
        // screen.
        Ram_vs_Ravan next = Phone.startToMenu();
        Phone.tap(120, 230);
        Phone.waitForScreen(SoundMenuCanvas.class);
        Phone.command("Exit");
        Phone.waitFor("the MIDlet ends", () -> Phone.midlet() != next);
    }

    @Test
    public void aTapOutsideEveryButtonDoesNothing() {
        Phone.startToMenu();
        MenuCanvas menu = (MenuCanvas) Phone.current();
        // Two points outside every button, one far left and one right of the play button on its
        // row; neither may change the screen or leave any button flagged as pressed.
        Phone.tap(20, 100);
        Phone.tap(160, 195);
        Phone.pause(500);
        assertSame(menu, Phone.current());
        assertTrue(!menu.playPressed && !menu.soundPressed && !menu.infoPressed && !menu.aboutPressed && !menu.exitPressed);

        Phone.tap(120, 230);
        SoundMenuCanvas sound = Phone.waitForScreen(SoundMenuCanvas.class);
        // On the sound screen, x 120 lies between the off and on choices at 212 and 27, so this
        // tap must not change the screen.
        Phone.tap(120, 222);
        Phone.pause(500);
        assertSame(sound, Phone.current());
    }
}
