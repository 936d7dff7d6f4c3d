package com.pellerix.voice;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int aristocracy = 2;

  public static final int dialog = 3;

  public static final int enable = 4;

  public static final int fansNum = 5;

  public static final int followsNum = 6;

  public static final int headimgurl = 7;

  public static final int headwearPng = 8;

  public static final int headwearSvga = 9;

  public static final int item = 10;

  public static final int last = 11;

  public static final int micAristocracyUrl = 12;

  public static final int nickname = 13;

  public static final int open = 14;

  public static final int owner = 15;

  public static final int playing = 16;

  public static final int plugin = 17;

  public static final int popularHigher = 18;

  public static final int popularValue = 19;

  public static final int popularValueStr = 20;

  public static final int pos = 21;

  public static final int select = 22;

  public static final int selected = 23;

  public static final int showMicAristocracy = 24;

  public static final int showWave = 25;

  public static final int timerFinish = 26;

  public static final int toast = 27;

  public static final int uid = 28;

  public static final int viewModel = 29;
}
