package ru.solberen.punch36;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs MainActivity in Robolectric on an 800x480 landscape screen with real drawing and
 * plays the steps given as arguments (tap:X,Y click:ID type:ID=TEXT shot:NAME), printing a line after each.
 */
public final class Start {
  static final String SCREEN = "w800dp-h480dp-land-mdpi";

  private Start() {}

  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    System.setProperty("start.steps", String.join(" ", args));
    Result r = JUnitCore.runClasses(StartScenario.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    // Robolectric leaves non-daemon threads behind, which exec:java would wait for.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
