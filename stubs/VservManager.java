// Stand-in for the ad SDK, which is not to be had here: it shows a plain "Ad" screen
// with the settings it was given, and no real ad.
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class VservManager implements CommandListener
{
  private MIDlet midlet;
  private Hashtable config;
  private boolean atStart;
  
  public VservManager(MIDlet midlet, Hashtable config)
  {
    this.midlet = midlet;
    this.config = config;
  }
  
  public void showAtStart()
  {
    show(true);
  }
  
  public void showAtEnd()
  {
    show(false);
  }
  
  private void show(boolean start)
  {
    atStart = start;
    Form form = new Form("Ad");
    form.append(config.toString());
    form.addCommand(new Command(start ? "Skip" : "Exit", Command.OK, 1));
    form.setCommandListener(this);
    Display.getDisplay(midlet).setCurrent(form);
  }
  
  public void commandAction(Command command, Displayable displayable)
  {
    if (atStart) {
      ((Burp) midlet).constructorMainApp();
      ((Burp) midlet).startMainApp();
    } else {
      midlet.notifyDestroyed();
    }
  }
}
