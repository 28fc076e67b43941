/*
 * Holds a native custom-template ad's assets: a template id, plus image and text assets in two
 * maps keyed by asset name. A controller is attached later through a(h). Impression calls (b) and
 * click calls (c) are passed to that controller under a shared lock. While no controller is
 * attached, those calls are only logged and dropped.
 */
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
  private final b listener;
  private final String templateId;
  /**
   * {@code lock} is used to synchronize access to {@code controller}
   */
  private final Object lock = new Object();
  private final SimpleArrayMap texts;
  private final SimpleArrayMap images;
  private h controller;

  public f(String templateId, SimpleArrayMap images, SimpleArrayMap texts,
      b listener) {
    this.templateId = templateId;
    this.images = images;
    this.texts = texts;
    this.listener = listener;
  }

  @Override
  public String k() {
    return this.templateId;
  }

  @Override
  public dl b(String image) {
    return (dl) images.get(image);
  }

  @Override
  public String a(String key) {
    return (String) texts.get(key);
  }

  @Override
  public List a() {
    // Image keys come first, then text keys, each in its map's index order. With 2 images and 1
    // text the list has 3 entries, and the image keys sit at positions 0 and 1. A key present in
    // both maps appears twice. The list is a fixed-size view over the array.
    String[] mergedKeys = new String[images.size() + texts.size()];
    int idx = 0;
    for (int i = 0; i < images.size(); i++) {
      mergedKeys[idx] = (String) images.keyAt(i);
      idx++;
    }
    for (int i = 0; i < texts.size(); i++) {
      mergedKeys[idx] = (String) texts.keyAt(i);
      idx++;
    }
    return Arrays.asList(mergedKeys);
  }

  @Override
  public void b() {
    // Holding the lock means the controller cannot be swapped by a(h) between the null check and
    // the call.
    synchronized (lock) {
      if (controller == null) {
        qd.b("Attempt to perform recordImpression before ad initialized.");
        return;
      }

      controller.a();
    }
  }

  @Override
  public void c(String assetName) {
    synchronized (lock) {
      if (controller == null) {
        qd.b("Attempt to call performClick before ad initialized.");
        return;
      }
      // Only the asset name is passed on; the other three arguments are null.
      controller.a(assetName, null, null, null);
    }
  }

  @Override
  public void a(h controller) {
    synchronized (lock) {
      // Setting the controller under the lock makes it visible to later b and c calls on other
      // threads. Passing null sends those calls back to the log-and-drop path.
      this.controller = controller;
    }
  }

  @Override
  public String j() {
    return "3";
  }
}
