// Keeps the user's request to leave the app.
public class h
{
  static int leave;
  
  static int a(Burp burp)
  {
    return leave;
  }
  
  static void a_2()
  {
    leave = 0;
  }
}
