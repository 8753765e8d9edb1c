package ru.solberen.punch36;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.stubs.ServerStandIn;

/** The program as the start command runs it: plays the steps in the property "start.steps". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Start.SCREEN)
public class StartScenario {
  @Test
  public void run() throws Exception {
    // The game's server is the stand-in in stubs/, on a free port of this machine; the "PHPPath" setting
    // points at it.
    ServerStandIn server = ServerStandIn.startForApp(RuntimeEnvironment.getApplication());
    try {
      Host host = new Host();
      System.out.println("start: " + host.report());
      for (String step : System.getProperty("start.steps", "").trim().split("\\s+")) {
        if (step.isEmpty()) continue;
        System.out.println(host.step(step));
        if (host.exited != null) break;
      }
    } finally {
      server.stop();
    }
  }
}
