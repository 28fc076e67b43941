/*
 * Records, for each caller string, the elapsed-realtime moment it was last registered, keeping no
 * more entries than a capacity limit. a stores or refreshes a timestamp and returns the previous
 * one, or null. When the map is full, a first evicts old entries. b removes a caller's entry and
 * reports whether one existed. Both run synchronized on the instance.
 */
package com.google.android.gms.c.c;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class g {
  private final long maxAgeMillis;
  private final int maxCapacity;
  private final SimpleArrayMap timestamps;

  public g() {
    this.maxAgeMillis = 60000L;
    this.maxCapacity = 10;
    this.timestamps = new SimpleArrayMap(10);
  }

  public g(int maxCapacity, long maxAgeMillis) {
    this.maxAgeMillis = maxAgeMillis;
    this.maxCapacity = maxCapacity;
    this.timestamps = new SimpleArrayMap();
  }

  /**
   * Walks from the end so that removeAt does not shift entries not yet visited.
   */
  private void prune(long durationThreshold, long elapsedRealtime) {
    for (int i = this.timestamps.size() - 1; i >= 0; i--)
      if (elapsedRealtime - ((Long) this.timestamps.valueAt(i)).longValue() > durationThreshold)
        this.timestamps.removeAt(i);
  }

  public Long a(String caller)
  {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    long durationThreshold = this.maxAgeMillis;
    synchronized (this) {
      // Each pass halves the age limit. With the default of 60000 ms, entries older than 60000 ms,
      // then 30000 ms, then 15000 ms are dropped, until the size falls below capacity.
      while (this.timestamps.size() >= this.maxCapacity) {
        prune(durationThreshold, elapsedRealtime);
        durationThreshold /= 2L;
        Log.w("ConnectionTracker", "The max capacity " + this.maxCapacity + " is not enough. Current durationThreshold is: " + durationThreshold);
      }
      return (Long) this.timestamps.put(caller, Long.valueOf(elapsedRealtime));
    }
  }

  public boolean b(String caller)
  {
    synchronized (this) {
      return this.timestamps.remove(caller) != null;
    }
  }
}
