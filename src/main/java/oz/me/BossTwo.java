/*
 * Declares an empty class with no fields or methods.
 */
package oz.me;

public class BossTwo {
}
