import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs GameMidlet in MicroEmulator the way the phone does. */
public class GameMidletTest {

  /** Starts a GameMidlet and waits until its canvas is shown. */
  @Before
  public void startMidlet() throws Exception {
    Headless.main(new String[] {"--appclassloader", "system", "GameMidlet"});
    midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
    for (int i = 0; i < 99 && GameMidlet.display.getCurrent() == null; i++) {
      Thread.sleep(20);
    }
  }

  /** Starting shows the canvas and runs the game loop. */
  @Test
  public void startShowsCanvas() {
    assertSame(GameMidlet.canvas, GameMidlet.display.getCurrent());
    assertTrue(GameCanvas.gameThread.isAlive());
    assertFalse(GameCanvas.paused);
  }

  /** Pausing sets the flag; starting again clears it. */
  @Test
  public void pauseThenResume() {
    midlet.pauseApp();
    assertTrue(GameCanvas.paused);
    midlet.startApp();
    assertFalse(GameCanvas.paused);
  }

  /** Destroying ends the loop; pausing or destroying after it throws nothing. */
  @Test
  public void destroyEndsLoop() throws Exception {
    midlet.destroyApp(true);
    assertDestroyed();
    midlet.pauseApp();
    midlet.destroyApp(true);
  }

  /** Asserts that gameThread ended and the canvas and display are dropped. */
  private void assertDestroyed() throws Exception {
    GameCanvas.gameThread.join(1000);
    assertFalse(GameCanvas.gameThread.isAlive());
    assertNull(GameMidlet.canvas);
    assertNull(GameMidlet.display);
  }

  /** The MIDlet under test. */
  private GameMidlet midlet;
}
