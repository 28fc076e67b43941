package com.google.android.gms.c.c;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class g {
  private final long a;
  private final int b;
  private final SimpleArrayMap c;

  /**
   * Defaults to entries kept at most 60000 ms, with room for 10 callers.
   */
  public g() {
    this.a = 60000L;
    this.b = 10;
    this.c = new SimpleArrayMap(10);
  }

  public g(int maxCapacity, long maxAgeMillis) {
    this.a = maxAgeMillis;
    this.b = maxCapacity;
    this.c = new SimpleArrayMap();
  }

  private void a(long durationThreshold, long elapsedRealtime) {
    // Walks from the end so removing an entry does not shift indices still to be visited.
    for (int i = this.c.size() - 1; i >= 0; i--)
      if (elapsedRealtime - ((Long) this.c.valueAt(i)).longValue() > durationThreshold)
        this.c.removeAt(i);
  }

  /**
   * Records the caller's timestamp and returns its previous one, or null if it was not tracked.
   */
  public Long a(String caller)
  {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    long durationThreshold = this.a;
    synchronized (this) {
      // While the map is full, entries older than the threshold are pruned, then the threshold is
      // halved: 60000 ms, then 30000, then 15000, until room is freed.
      while (this.c.size() >= this.b) {
        a(durationThreshold, elapsedRealtime);
        durationThreshold /= 2L;
        Log.w("ConnectionTracker", "The max capacity " + this.b + " is not enough. Current durationThreshold is: " + durationThreshold);
      }
      return (Long) this.c.put(caller, Long.valueOf(elapsedRealtime));
    }
  }

  public boolean b(String caller)
  {
    synchronized (this) {
      return this.c.remove(caller) != null;
    }
  }
}
