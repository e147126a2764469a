/*
 * Holds three named int constants with consecutive values starting at 2131296256.
 */
package app.ui.resources;

public final class MiscIds {
  public static final int cover_empty = 2131296256;
  
  public static final int placeholder_char = 2131296257;
  
  public static final int siyuan = 2131296258;
}
