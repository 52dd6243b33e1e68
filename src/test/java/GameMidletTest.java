import static org.junit.Assert.*;

import org.junit.*;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs GameMidlet in MicroEmulator as a phone does. */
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

  /** The canvas's Exit command, through its listener, ends the MIDlet. */
  @Test
  public void exitCommandEndsMidlet() throws Exception {
    DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
    Object exit = access.getCurrentUI().getCommandsUI().get(0);
    access.commandAction(((CommandUI) exit).getCommand(), GameMidlet.canvas);
    assertDestroyed();
  }

  /** Asserts that the MIDlet is destroyed. */
  private void assertDestroyed() throws Exception {
    GameCanvas.gameThread.join(1000);
    assertFalse(GameCanvas.gameThread.isAlive());
    assertNull(GameMidlet.canvas);
    assertNull(GameMidlet.display);
  }

  /** The MIDlet under test. */
  private GameMidlet midlet;
}
