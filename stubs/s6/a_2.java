// Stands in for the vendored DiscreteSeekBar's marker animation listener (R8 name).
package s6;

/** Closing and opening done. */
public interface a_2 {
    void a();

    void b();
}
