package com.draretix.android.chandrachud.housewarming;

/**
 * This class is the generated class by Android Data Binding to bind
 * data variables to the View (XML) components.
 */
public class BR {
  /**
   * Zero is the id that stands for every bindable property at once.
   */
  public static final int _all = 0;
}
