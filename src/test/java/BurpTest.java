/*
 * Tests drive Burp inside MicroEmulator's headless host and check screens as a user sees them.
 * Each test gets a fresh launch from start. screen() waits, then reads the current displayable,
 * and choose() presses that screen's first command.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// Each job as a user meets it in MicroEmulator's headless host.
public class BurpTest
{
  private MIDlet midlet;
  
  @Before
  public void start()
  {
    // This static field outlives each host, so it is reset before every launch.
    Burp.isStartInstanceRunning = false;
    Headless.main(new String[] {"--appclassloader", "system", "Burp"});
    midlet = MIDletBridge.getCurrentMIDlet();
  }
  
  @After
  public void letTimersRunOut() throws Exception
  {
    // Gives the app's timed screen changes time to finish before the next test launches.
    Thread.sleep(700);
  }
  
  private Displayable screen() throws Exception
  {
    Thread.sleep(200);
    return Display.getDisplay(midlet).getCurrent();
  }
  
  private String adText() throws Exception
  {
    // Assumes the ad form's first item is a StringItem holding the text searched for app ids.
    return ((StringItem) ((Form) screen()).get(0)).getText();
  }
  
  private void choose() throws Exception
  {
    DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    // Each screen here carries a single command, so index 0 is the one a user would press.
    CommandUI command = (CommandUI) display.getCurrentUI().getCommandsUI().get(0);
    display.commandAction(command.getCommand(), display.getCurrent());
  }
  
  @Test
  public void launchShowsStartAdThenMainScreen() throws Exception
  {
    assertTrue(adText().contains("appId_start"));
    choose();
    assertTrue(screen() instanceof b);
  }
  
  @Test
  public void exitShowsEndAdTwiceThenEnds() throws Exception
  {
    screen();
    // The first press skips the start ad to reach b, and the second press is b's Exit.
    choose();
    screen();
    choose();
    Displayable first = screen();
    assertTrue(adText().contains("appId_end"));
    Thread.sleep(500);
    // The second end ad is a new form, not the first one shown again.
    assertNotSame(first, screen());
    assertTrue(adText().contains("appId_end"));
    choose();
    // After notifyDestroyed, the host no longer holds a context for the midlet.
    assertNull(MIDletBridge.getMIDletContext(midlet));
  }
  
  @Test
  public void resumeKeepsMainScreen() throws Exception
  {
    screen();
    choose();
    Displayable main = screen();
    MIDletAccess host = MIDletBridge.getMIDletAccess(midlet);
    host.pauseApp();
    host.startApp();
    assertSame(main, screen());
  }
  
  @Test
  public void destroyShowsEndAdTwice() throws Exception
  {
    ((Burp) midlet).destroyApp(true);
    Displayable first = screen();
    assertTrue(adText().contains("appId_end"));
    Thread.sleep(500);
    assertNotSame(first, screen());
  }
}
