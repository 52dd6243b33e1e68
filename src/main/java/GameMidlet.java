import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet for the GameCanvas-based game. This class creates the main
 * GameCanvas instance, starts the game thread, and handles application
 * lifecycle events (start, pause, destroy).
 */
public final class GameMidlet extends MIDlet {

  /**
   * Called when the MIDlet is started. Switches the display to the main
   * game canvas and clears the paused flag.
   */
  public final void startApp() {
    display.setCurrent(canvas);
    GameCanvas.paused = false;
  }

  /**
   * Called when the MIDlet is paused. Notifies the canvas of hideNotify
   * and sets the paused flag.
   */
  public final void pauseApp() {
    // canvas is null after destroyApp, so the hide notification is skipped then.
    if (canvas != null) {
      canvas.hideNotify();
    }
    notifyPaused();
    GameCanvas.paused = true;
  }

  /**
   * Called when the MIDlet is destroyed. Stops the game and releases
   * the canvas and display references.
   * @param unconditional true if destroy is unconditional
   */
  public final void destroyApp(boolean unconditional) {
    if (canvas != null) {
      GameCanvas.stop();
    }
    // These fields are static, so clearing them drops references that would otherwise outlive this
    // instance.
    canvas = null;
    if (display != null) {
      display.setCurrent(null);
    }
    display = null;
    notifyDestroyed();
  }

  /**
   * Exits the MIDlet by calling destroyApp(false).
   */
  public final void exit() {
    // destroyApp already calls notifyDestroyed, so exiting needs no further call.
    destroyApp(false);
  }

  /**
   * Constructor for GameMidlet. Obtains the display, initializes the
   * GameCanvas instance, and starts the game thread.
   */
  public GameMidlet() {
    display = Display.getDisplay(this);
    try {
      // If construction throws, the error is rethrown, so the runtime reports it.
      canvas = new GameCanvas(this);
      GameCanvas.gameThread.start();
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
  }

  /** The main GameCanvas instance for the game. */
  public static GameCanvas canvas;

  /** The Display instance for the MIDlet. */
  public static Display display;
}
