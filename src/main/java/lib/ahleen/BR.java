package lib.ahleen;

public class BR {
  public static final int _all = 0;

  public static final int dialog = 3;

  public static final int test = 10;

  public static final int toast = 27;
}
