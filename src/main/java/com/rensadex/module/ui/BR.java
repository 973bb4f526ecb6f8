/*
 * Lists the same bindable property names as the lib_common BR, each with the same int ID, so data
 * binding code in the ui module refers to a property such as showPdf by the number 32. Numbering
 * runs from 0 to 39 with no gaps: _all comes first and the other names follow in character-code
 * order.
 */
package com.rensadex.module.ui;

public class BR {
  public static final int CheckState = 1;

  public static final int OnManual = 2;

  /**
   * Stands for all properties at once, so a listener that receives 0 should refresh every binding
   * rather than one field.
   */
  public static final int _all = 0;

  public static final int categories = 3;

  public static final int chairState = 4;

  public static final int contentNum = 5;

  public static final int device = 6;

  public static final int haveReply = 7;

  public static final int includeBean = 8;

  public static final int isCarefullyChosen = 9;

  public static final int isConnecting = 10;

  public static final int isEmptyList = 11;

  public static final int isFunctionLack = 12;

  public static final int isHeartChoose = 13;

  public static final int isLoading = 14;

  public static final int isManualChosen = 15;

  public static final int isManualCombination = 16;

  public static final int isOnManual = 17;

  public static final int isShow = 18;

  public static final int isTriggered = 19;

  public static final int isWaitLoading = 20;

  public static final int keyWords = 21;

  public static final int keys = 22;

  public static final int massageTimeBean = 23;

  public static final int method = 24;

  public static final int mode = 25;

  public static final int name = 26;

  public static final int noticeState = 27;

  public static final int position = 28;

  public static final int program = 29;

  public static final int programs = 30;

  public static final int showCombination = 31;

  public static final int showPdf = 32;

  public static final int showPlay = 33;

  public static final int state = 34;

  public static final int type = 35;

  public static final int user = 36;

  public static final int userInfo = 37;

  public static final int warrantyResult = 38;

  /**
   * The set has 40 entries, 0 through 39, with no gaps, so a property's ID can index an array of
   * that size.
   */
  public static final int wifi = 39;
}
