/*
 * Lists three transaction modes whose names match SQLite's BEGIN DEFERRED, IMMEDIATE and EXCLUSIVE
 * forms.
 */
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
