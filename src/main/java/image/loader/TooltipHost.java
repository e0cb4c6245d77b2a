package image.loader;

/**
 * The progress listener a ProgressBody reports to; R8 inlined its one call into ProgressSource, which
 * updates the ProgressRegistry maps directly.
 */
public interface TooltipHost {
}
