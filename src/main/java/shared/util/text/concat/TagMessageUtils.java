/*
 * Joins a message prefix and the tag's string form with Java string concatenation, so a null tag
 * shows up as the text null.
 */
package shared.util.text.concat;

/**
 * Builds the message of the IllegalArgumentException that DataBinderMapperImpl throws for a view
 * whose root tag names another layout.
 */
public final class TagMessageUtils {
  private TagMessageUtils() {
  }

  public static String invalidTagMessage(String message, Object tag) {
    return message + tag;
  }
}
