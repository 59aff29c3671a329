package yio.tro.achikaps_pro;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
