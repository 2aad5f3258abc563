/*
 * Assigns each data-binding variable or bindable property name a fixed int id, numbered 0 to 37
 * without gaps. Generated binding classes and property-change notices refer to properties by these
 * ids rather than by name, so a name and its number must stay paired.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
  /**
   * Id 0 is the one data binding uses to signal that every property changed at once.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int addCardVm = 2;

  public static final int bank = 3;

  /**
   * bankCard and bankcard differ only in case and get separate ids (4 and 5), so a change notice
   * for one does not refresh bindings to the other.
   */
  public static final int bankCard = 4;

  public static final int bankcard = 5;

  public static final int btnText = 6;

  public static final int card = 7;

  public static final int cashierVm = 8;

  public static final int color = 9;

  public static final int connHis = 10;

  public static final int data = 11;

  public static final int head = 12;

  public static final int help = 13;

  public static final int hint = 14;

  public static final int image = 15;

  public static final int info = 16;

  public static final int isBottom = 17;

  public static final int isCopy = 18;

  public static final int isSelect = 19;

  public static final int isSign = 20;

  public static final int isTop = 21;

  public static final int item = 22;

  public static final int message = 23;

  public static final int name = 24;

  public static final int order = 25;

  public static final int payService = 26;

  public static final int payType = 27;

  public static final int plateNumber = 28;

  public static final int position = 29;

  public static final int record = 30;

  public static final int result = 31;

  public static final int step = 32;

  public static final int summary = 33;

  public static final int total = 34;

  public static final int user = 35;

  public static final int wallet = 36;

  public static final int workOrder = 37;
}
