/*
 * Interface with no methods; implementing it only adds this type to a class.
 */
package app.dialogs;

public interface ModalMarker {
}
