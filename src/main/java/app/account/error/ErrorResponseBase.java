/*
 * Empty class with no fields or methods; it adds no behaviour by itself.
 */
package app.account.error;

public class ErrorResponseBase {
}
