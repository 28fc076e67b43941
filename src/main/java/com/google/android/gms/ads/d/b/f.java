package com.google.android.gms.ads.d.b;

import android.support.v4.util.SimpleArrayMap;

import com.google.android.gms.e.dl;
import com.google.android.gms.e.ec;
import com.google.android.gms.e.oi;
import com.google.android.gms.e.qd;

import java.util.Arrays;
import java.util.List;

@oi
public class f extends ec
    implements i {
  private final b a;
  private final String b;
  /**
   * {@code e} is used to synchronize access to {@code f}
   */
  private final Object e = new Object();
  private final SimpleArrayMap d;
  private final SimpleArrayMap c;
  private h f;

  public f(String templateId, SimpleArrayMap images, SimpleArrayMap texts,
      b listener) {
    this.b = templateId;
    this.c = images;
    this.d = texts;
    this.a = listener;
  }

  @Override
  public String k() {
    return this.b;
  }

  @Override
  public dl b(String image) {
    return (dl) c.get(image);
  }

  @Override
  public String a(String key) {
    return (String) d.get(key);
  }

  @Override
  public List a() {
    // Image keys come first, then text keys, so the list size is images plus texts; with 2 images
    // and 3 texts, indices 0–1 are image keys and 2–4 are text keys.
    String[] mergedKeys = new String[c.size() + d.size()];
    int idx = 0;
    for (int i = 0; i < c.size(); i++) {
      mergedKeys[idx] = (String) c.keyAt(i);
      idx++;
    }
    for (int i = 0; i < d.size(); i++) {
      mergedKeys[idx] = (String) d.keyAt(i);
      idx++;
    }
    return Arrays.asList(mergedKeys);
  }

  /**
   * Until a controller is attached through a(h), an impression is only logged and dropped, never
   * queued for later.
   */
  @Override
  public void b() {
    synchronized (e) {
      if (f == null) {
        qd.b("Attempt to perform recordImpression before ad initialized.");
        return;
      }

      f.a();
    }
  }

  /**
   * Reports a click on the named asset and passes null for the other three arguments; before a
   * controller is attached the call is only logged.
   */
  @Override
  public void c(String assetName) {
    synchronized (e) {
      if (f == null) {
        qd.b("Attempt to call performClick before ad initialized.");
        return;
      }
      f.a(assetName, null, null, null);
    }
  }

  /**
   * Written under the same lock as the reads in b() and c(String), so those calls see either no
   * controller or a fully set one.
   */
  @Override
  public void a(h controller) {
    synchronized (e) {
      this.f = controller;
    }
  }

  @Override
  public String j() {
    return "3";
  }
}
