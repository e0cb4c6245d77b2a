package s6;

/** Stand-in for the vendored DiscreteSeekBar's marker animation listener (R8 name): closing and opening done. */
public interface a_2 {
    void a();

    void b();
}
