/*
 * Returns the fixed string DEFAULT_TEST_TAG each time it is invoked.
 */
package app.tags

object TestTagProvider : () -> String {
    override fun invoke(): String = "DEFAULT_TEST_TAG"
}
