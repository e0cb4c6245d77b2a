/*
 * Adds 500 beans per element of the shared list, so 3 elements add 1500.
 */
package app.callbacks

import com.dradenex.coloring.crossstitch.MainViewModel
import kotlin.jvm.internal.Ref

internal class SaveProgressLambda(
    private val model: MainViewModel,
    private val itemsRef: Ref.ObjectRef<ArrayList<*>>
) {
    suspend fun run() {
        model.gameStateRepository.addBeans(itemsRef.element.size * 500, 2)
    }
}
