/*
 * Empty class with no fields or methods; it holds no constants.
 */
package app.util;

public class AppConstants {
}
