/*
 * Empty class with no members, used as AlarmRequest's callback type.
 */
package app.alarm;

public class AlarmCallback {
}
