/*
 * Sends tagged log messages to a shared static set of sinks, filtered by a static minimum level. A
 * static initializer registers a sink that forwards to android.util.Log. Each Logger2 instance
 * only supplies its tag.
 */
package app.camera;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Logger2 {

  /**
   * Receives the log events of every logger.
   */
  public interface LogSink {
    void write(int level, String tag, String message, Throwable throwable);
  }

  public final static int VERBOSE = 0;
  public final static int INFO = 1;
  public final static int WARNING = 2;
  public final static int ERROR = 3;

  /**
   * A copy-on-write set lets log() iterate while sinks are added or removed on other threads
   * without throwing.
   */
  public static Set<LogSink> sinks = new CopyOnWriteArraySet<>();
  public static int minLevel = ERROR;
  public static LogSink defaultSink;

  // Sets a default sink that writes to Log
  static {
    defaultSink = new LogSink() {
      @Override
      public void write(int level, String tag, String message, Throwable throwable) {
        // Levels outside 0 to 3 match no case, so this sink drops them silently.
        switch (level) {
          case VERBOSE: Log.v(tag, message, throwable); break;
          case INFO: Log.i(tag, message, throwable); break;
          case WARNING: Log.w(tag, message, throwable); break;
          case ERROR: Log.e(tag, message, throwable); break;
        }
      }
    };
    sinks.add(defaultSink);
  }

  public String tag;
  public Logger2(String tag) {
    this.tag = tag;
  }

  public final String log(int level, Object... what) {
    // Levels below minLevel are dropped and return null. With the default ERROR (3), a call at
    // INFO (1) returns null.
    if (minLevel > level) return null;
    if (sinks.size() <= 0) return null;

    StringBuilder builder = new StringBuilder();
    Throwable throwable = null;
    for (Object o : what) {
      // A Throwable argument is still appended as text. If several are passed, only the last one
      // reaches the sinks.
      if (o instanceof Throwable) throwable = (Throwable) o;
      builder.append(o == null ? "null" : String.valueOf(o)).append(" ");
    }
    String text = builder.toString().trim();
    for (LogSink s : sinks) {
      s.write(level, tag, text, throwable);
    }
    return text;
  }
}
