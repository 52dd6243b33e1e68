import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The game's canvas, with the thread that runs the game loop. */
public final class GameCanvas extends Canvas implements Runnable {

  /** Creates the canvas and its game thread for the given MIDlet. */
  public GameCanvas(GameMidlet midlet) {
    gameThread = new Thread(this);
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
      // stop() ends the loop.
    }
  }

  /** Ends the game loop, so that gameThread finishes. */
  public static void stop() {
    gameThread.interrupt();
  }

  /** Called when the canvas is hidden: pauses the game. */
  protected void hideNotify() {
    paused = true;
  }

  /** Clears the canvas. */
  protected void paint(Graphics g) {
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  /** The thread that runs the game loop. */
  public static Thread gameThread;

  /** True while the game is paused: the loop then repaints nothing. */
  public static volatile boolean paused;
}
