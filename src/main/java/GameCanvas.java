import javax.microedition.lcdui.*;

/** The game's canvas and game loop. */
public final class GameCanvas extends Canvas implements Runnable, CommandListener {

  /** Creates the canvas, its game thread and its Exit command. */
  public GameCanvas(GameMidlet midlet) {
    this.midlet = midlet;
    gameThread = new Thread(this);
    addCommand(new Command("Exit", Command.EXIT, 1));
    setCommandListener(this);
  }

  /** The game loop: repaints each 50 ms frame while not paused, until stop(). */
  public void run() {
    try {
      while (true) {
        if (!paused) {
          repaint();
        }
        Thread.sleep(50);
      }
    } catch (InterruptedException ex) {
      // Stopped.
    }
  }

  /** Ends the game loop, so that gameThread finishes. */
  public static void stop() {
    gameThread.interrupt();
  }

  /** The Exit command's action: exits the MIDlet. */
  public void commandAction(Command c, Displayable d) {
    midlet.exit();
  }

  /** Called when the canvas is hidden: pauses the game. */
  protected void hideNotify() {
    paused = true;
  }

  /** Clears the canvas. */
  protected void paint(Graphics g) {
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  /** The MIDlet that the Exit command exits. */
  private final GameMidlet midlet;

  /** The thread that runs the game loop. */
  public static Thread gameThread;

  /** True while the game is paused: the loop repaints nothing. */
  public static volatile boolean paused;
}
