package com.obrinex.pdfreader;

/**
 * Ids of the data binding variables, as setVariable and notifyPropertyChanged take them.
 */
public class BR {
  public static final int _all = 0;

  public static final int currentPos = 1;

  public static final int folderAdapter = 2;

  public static final int imageAdapter = 3;
}
