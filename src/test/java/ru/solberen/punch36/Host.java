package ru.solberen.punch36;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.units.*;

/**
 * The host's part, as Android does it on a device: starts MainActivity, draws frames while its view asks
 * for them (a frame is 16 ms of the clock), hands it taps, clicks and typed text, and tells what each step
 * caused (intents, toasts, sounds, System.exit). Used by the start command and by the tests; it changes no
 * state of the program itself. Each Host is a new process: the program keeps its state in static fields, which a
 * JVM keeps from one run to the next, so they first go back to their declared values (RecountXY, for one, scales
 * the layout fields in place once a start).
 */
public final class Host {
  /** Thrown in place of the JVM's exit when the program calls System.exit. */
  public static final class Exit extends SecurityException {
    public final int status;
    Exit(int status) { super("System.exit(" + status + ")"); this.status = status; }
  }

  static {
    try {
      System.setSecurityManager(new SecurityManager() {
        @Override public void checkPermission(Permission perm) {}
        @Override public void checkPermission(Permission perm, Object context) {}
        @Override public void checkExit(int status) {
          for (StackTraceElement e : new Throwable().getStackTrace())
            if (e.getClassName().startsWith(MainActivity.class.getName())) throw new Exit(status);
        }
      });
    } catch (UnsupportedOperationException e) {
      System.err.println("host: System.exit can't be trapped on this JVM");
    }
  }

  public final ActivityController<MainActivity> controller;
  public final MainActivity activity;
  public Bitmap screen;
  public Integer exited;
  private int toastsSeen;
  private List<String> soundsSeen;

  public Host() {
    fresh();
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    soundsSeen = sounds();
    frames();
  }

  /** The program's classes whose static fields hold its state. */
  static final Class<?>[] STATE = {CARDS.class, CARDS0.class, GAMES.class, CARDSNG36.class, PUNCHX.class, SNORE.class,
      FOOL2.class, FOOL3.class, FOOL4.class, BURA2.class, TEN2.class, TEN3.class, TEN4.class, RAMS.class, NINE2.class,
      NINE3.class, NINE4.class, MOUCHE.class, NAP.class, BRISC.class};

  /** Sets the static fields of STATE to their declared values, read from a fresh load of each class. */
  static void fresh() {
    for (Class<?> c : STATE) {
      ClassLoader app = c.getClassLoader();
      try {
        Class<?> f = Class.forName(c.getName(), true, new ClassLoader(app) {
          @Override protected Class<?> loadClass(String n, boolean r) throws ClassNotFoundException {
            if (!n.equals(c.getName())) return super.loadClass(n, r);
            try (InputStream in = app.getResourceAsStream(n.replace('.', '/') + ".class")) {
              byte[] b = in.readAllBytes();
              return defineClass(n, b, 0, b.length);
            } catch (java.io.IOException e) {
              throw new ClassNotFoundException(n, e);
            }
          }
        });
        for (Field x : c.getDeclaredFields())
          if (Modifier.isStatic(x.getModifiers()) && !Modifier.isFinal(x.getModifiers())) {
            Field y = f.getDeclaredField(x.getName());
            x.setAccessible(true);
            y.setAccessible(true);
            x.set(null, y.get(null));
          }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * The game's state, hands and totals before and after its screen is drawn again: by the system, then as the user
   * leaves the app and comes back (MainActivity pauses and stops, starts and resumes, and its window is drawn anew).
   */
  public String[] drawnAgain(Class<?> game) {
    String before = played(game);
    redraw();
    controller.pause().stop().restart().start().resume();
    redraw();
    return new String[] {before, played(game)};
  }

  /**
   * The screen's state, every hand, the trick counters and what the game has counted: its Geld, Des, Kol_Vz, Bank
   * and GeldB, those it has, and CARDS.Pula.
   */
  String played(Class<?> game) {
    StringBuilder s = new StringBuilder(state() + Arrays.deepToString(CARDS.cards_i) + Arrays.toString(CARDS.Kol_Cards) + CARDS.Number_Hod
        + CARDS.Num_h + CARDS.Move);
    for (String n : new String[] {"Geld", "Des", "Kol_Vz", "Bank", "GeldB"})
      try {
        s.append(n).append(Arrays.deepToString(new Object[] {game.getField(n).get(null)}));
      } catch (ReflectiveOperationException e) {
        // the game keeps no such total
      }
    return s + "Pula" + CARDS.Pula;
  }

  /** Ends this run of the program, as a process end does. */
  public void stop() {
    controller.pause().stop().destroy();
  }

  public View decor() { return activity.getWindow().getDecorView(); }

  public int mode() { return activity.Mode; }
  public int modeMenu() { return activity.ModeMenu; }

  /** Draws frames until the view stops asking for them or the state stays the same for 60 frames. */
  public void frames() { frames(3000); }

  public void frames(int max) {
    View d = decor();
    boolean first = screen == null;
    if (first || screen.getWidth() != d.getWidth() || screen.getHeight() != d.getHeight())
      screen = Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888);
    String last = "";
    for (int i = 0, same = 0; i < max && exited == null && same < 60; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      View content = activity.findViewById(android.R.id.content);
      if (!(first && i == 0) && (content == null || !hasDirty(content))) break;
      try {
        d.draw(new Canvas(screen));
      } catch (Exit e) {
        exited = e.status;
      }
      String now = state() + CARDS.Move + CARDS.x_FlyCard + "," + CARDS.y_FlyCard;
      same = now.equals(last) ? same + 1 : 0;
      last = now;
    }
  }

  /** For a test that set the program's state itself: the screen is drawn anew, as a change the program made would. */
  public void redraw() {
    ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).invalidate();
    frames();
  }

  private static boolean hasDirty(View v) {
    if (v.isDirty()) return true;
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) if (hasDirty(g.getChildAt(i))) return true;
    }
    return false;
  }

  public String state() {
    return "Mode=" + activity.Mode + " ModeMenu=" + activity.ModeMenu + " CardN=" + CARDS.CardN + " XX=" + CARDS.XX
        + " YY=" + CARDS.YY;
  }

  /** A finger down and up at x,y on the screen, then the frames that follow. */
  public void tap(float x, float y) {
    long t = SystemClock.uptimeMillis();
    try {
      MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
      decor().dispatchTouchEvent(down);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
      decor().dispatchTouchEvent(up);
    } catch (Exit e) {
      exited = e.status;
    }
    frames();
  }

  /** Taps the middle of the rectangle left, top, right, bottom (screen pixels). */
  public void tap(int left, int top, int right, int bottom) { tap((left + right) / 2f, (top + bottom) / 2f); }

  /**
   * From the start screen as a user goes: "Full Version", the game picture, the grid's cell col, row (from 1), OK,
   * player row 1 and, in the demo, the profile form as it stands. Then the game is on. licensed: past the licence
   * once the start screen has read it (test code only).
   */
  public void startGame(int col, int row, boolean licensed) {
    int w = screen.getWidth(), hi = screen.getHeight();
    tap(w / 2f, hi * 0.3f);
    if (licensed) { GAMES.LicStat = 0; GAMES.Demo = false; }
    tap(CARDS.aNewG, CARDS.bNewG, CARDS.cNewG, CARDS.dNewG);
    tap((col - 0.5f) * (w / 5), (row - 1) * (int) (0.22 * hi) + 42 * CARDS.KK);
    tap(w / 2f, hi - 25 * CARDS.KK);
    tap(CARDS.aBtnPl1, CARDS.bBtnPl1, CARDS.cBtnPl1, CARDS.dBtnPl1);
    for (int i = 0; i < 2 && mode() == 4; i++) click("button1");
  }

  public View view(String id) {
    int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
    View v = res == 0 ? null : activity.findViewById(res);
    if (v == null) throw new IllegalArgumentException("no view with id " + id + " on the screen");
    return v;
  }

  public void click(String id) {
    View v = view(id);
    try {
      v.performClick();
    } catch (Exit e) {
      exited = e.status;
    }
    frames();
  }

  public void type(String id, String text) {
    ((TextView) view(id)).setText(text);
    frames();
  }

  /** Saves the screen as its last frame showed it. */
  public File shot(String name) throws java.io.IOException {
    File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
    dir.mkdirs();
    File f = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(f)) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return f;
  }

  /** Each raw sound played so far, by name, once a play (grouped by sound, not in the order played). */
  public List<String> sounds() {
    List<String> played = new ArrayList<>();
    try {
      Field f = MainActivity.class.getDeclaredField("Sounds");
      f.setAccessible(true);
      SoundPool pool = (SoundPool) f.get(activity);
      for (Field r : R.raw.class.getFields())
        for (int n = shadowOf(pool).getResourcePlaybacks(r.getInt(null)).size(); n > 0; n--) played.add(r.getName());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return played;
  }

  /** What the last step caused, and where it left the program. */
  public String report() {
    StringBuilder s = new StringBuilder(state());
    List<String> intents = new ArrayList<>();
    for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
      intents.add(i.getAction() + " " + i.getDataString());
    s.append(" intents=").append(intents);
    int toasts = ShadowToast.shownToastCount();
    s.append(" toasts=").append(toasts > toastsSeen ? "[" + ShadowToast.getTextOfLatestToast() + "]" : "[]");
    toastsSeen = toasts;
    List<String> now = sounds(), played = new ArrayList<>(now);
    for (String seen : soundsSeen) played.remove(seen);
    soundsSeen = now;
    s.append(" sounds=").append(played);
    if (exited != null) s.append(" System.exit(").append(exited).append(")");
    return s.toString();
  }

  /** Plays one step of the start command: tap:X,Y click:ID type:ID=TEXT shot:NAME */
  public String step(String step) throws java.io.IOException {
    int c = step.indexOf(':');
    String verb = c < 0 ? step : step.substring(0, c), arg = c < 0 ? "" : step.substring(c + 1);
    switch (verb) {
      case "tap": {
        String[] xy = arg.split(",");
        tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
        break;
      }
      case "click": click(arg); break;
      case "type": {
        int e = arg.indexOf('=');
        type(arg.substring(0, e), arg.substring(e + 1));
        break;
      }
      case "shot": arg = shot(arg).getPath(); break;
      default: throw new IllegalArgumentException("unknown step " + step);
    }
    return verb + " " + arg + ": " + report();
  }
}
