// Stand-in for the form runtime's Sound: a short sound, played no more often than MinimumInterval allows.
package com.google.devtools.simple.runtime.components.android;

import android.media.SoundPool;
import android.os.SystemClock;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Sound {
  private final Form form;
  private final SoundPool soundPool = new SoundPool.Builder().build();
  private int soundId;
  private int minimumInterval;
  private long lastPlayed = Long.MIN_VALUE;

  public Sound(Form form) {
    this.form = form;
  }

  /** Loads the named asset, through a copy in the cache, since a sound pool reads files. */
  public void Source(String path) throws IOException {
    File file = new File(form.getCacheDir(), path);
    try (InputStream in = form.getAssets().open(path); OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int count; (count = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, count);
      }
    }
    soundId = soundPool.load(file.getPath(), 1);
  }

  /** The least time, in milliseconds, from one play to the next. */
  public void MinimumInterval(int interval) {
    minimumInterval = interval;
  }

  /** Plays the sound, unless the last play was less than MinimumInterval ago. */
  public void Play() {
    long now = SystemClock.uptimeMillis();
    if (now - minimumInterval >= lastPlayed) {
      soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
      lastPlayed = now;
    }
  }
}
