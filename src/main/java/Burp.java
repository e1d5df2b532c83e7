/*
 * Wraps the MIDlet lifecycle around VservManager ads. The first startApp fills the shared static
 * configHashTable with a start configuration and calls showAtStart. A later startApp with no
 * current Displayable calls startMainApp. That method either makes a new b the current screen or,
 * when h.a(this) returns 1, requests an end ad at once and again 500 ms later from a Timer.
 * destroyApp requests end ads in the same two ways, and each request replaces configHashTable
 * before handing it to a new VservManager.
 */
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Burp extends MIDlet
{
  private b screen;
  /**
   * Rebuilt before each VservManager is created, so both the calling thread and the timer threads
   * assign it.
   */
  static Hashtable configHashTable;
  /**
   * Never reset here, so a later startApp goes to startMainApp when no screen is up yet; a resume
   * after pauseApp keeps the screen that is up.
   */
  static boolean isStartInstanceRunning = false;
  
  public void constructorMainApp()
  {
  }
  
  // The first call shows the start ad; later calls launch the main app if no screen is up.
  protected void startApp()
  {
    if (!isStartInstanceRunning) {
      isStartInstanceRunning = true;
      // This table uses the _start keys, paired with showAtStart; every end request uses the _end
      // keys with showAtEnd.
      configHashTable = new Hashtable();
      configHashTable.put("showAt", "both");
      configHashTable.put("appId_start", "VSERV_APP_ID");
      configHashTable.put("categoryId", "30");
      configHashTable.put("viewMandatory_start", "true");
      VservManager vservManager = new VservManager(this, configHashTable);
      vservManager.showAtStart();
    } else if (Display.getDisplay(this).getCurrent() == null) {
      startMainApp();
    }
  }
  
  public final void startMainApp() {
    try {
      // When h.a(this) returns 1, no screen is set here.
      if (h.a(this) == 1) {
        showAdDelayed();
        configHashTable = new Hashtable();
        configHashTable.put("showAt", "both");
        configHashTable.put("appId_end", "VSERV_APP_ID");
        configHashTable.put("categoryId", "30");
        configHashTable.put("viewMandatory_end", "true");
        VservManager vservManager = new VservManager(this, configHashTable);
        vservManager.showAtEnd();
      } else {
        this.screen = new b(this);
        Display.getDisplay(this).setCurrent(this.screen);
      }
    } catch (Throwable e) {
      // Any Throwable, including one from the b constructor or setCurrent, is printed and
      // swallowed, so no screen may be current afterwards.
      System.out.println("startApp.." + e);
    }
  }

  public final void pauseApp()
  {
  }

  public final void showAdDelayed() {
    // Each call makes its own Timer, and the task cancels it on its first run, so the timer fires
    // just once.
    final Timer timer = new Timer();
    timer.schedule(new TimerTask()
    {
      public final void run() {
        timer.cancel();
        try {
          // If h.a_2 or VservManager throws an Exception, this delayed request is skipped and the
          // exception is only printed.
          h.a_2();
          Burp.configHashTable = new Hashtable();
          Burp.configHashTable.put("showAt", "both");
          Burp.configHashTable.put("appId_end", "VSERV_APP_ID");
          Burp.configHashTable.put("categoryId", "30");
          Burp.configHashTable.put("viewMandatory_end", "true");
          new VservManager(Burp.this, Burp.configHashTable).showAtEnd();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    , 500L);
  }

  public final void destroyApp(boolean unconditional) {
    // unconditional is not read; an end ad is requested at once below and again 500 ms later from
    // this timer.
    final Timer timer = new Timer();
    timer.schedule(new TimerTask()
    {
      public final void run() {
        timer.cancel();
        try {
          h.a_2();
          Burp.configHashTable = new Hashtable();
          Burp.configHashTable.put("showAt", "both");
          Burp.configHashTable.put("appId_end", "VSERV_APP_ID");
          Burp.configHashTable.put("categoryId", "30");
          Burp.configHashTable.put("viewMandatory_end", "true");
          new VservManager(Burp.this, Burp.configHashTable).showAtEnd();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    , 500L);
    // This immediate request runs on the caller's thread, before the scheduled one fires.
    configHashTable = new Hashtable();
    configHashTable.put("showAt", "both");
    configHashTable.put("appId_end", "VSERV_APP_ID");
    configHashTable.put("categoryId", "30");
    configHashTable.put("viewMandatory_end", "true");
    VservManager vservManager = new VservManager(this, configHashTable);
    vservManager.showAtEnd();
  }
}
