/*
 * Main screen: an untitled form with one Exit command, which sets the shared h.leave flag and
 * returns control to the midlet's startMainApp.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

// The main screen: its Exit asks to leave the app.
public class b extends Form implements CommandListener
{
  private Burp midlet;
  
  public b(Burp midlet)
  {
    super(null);
    this.midlet = midlet;
    addCommand(new Command("Exit", Command.EXIT, 1));
    setCommandListener(this);
  }
  
  public void commandAction(Command command, Displayable displayable)
  {
    // Set before the call, so the flag is already 1 when startMainApp runs.
    h.leave = 1;
    midlet.startMainApp();
  }
}
