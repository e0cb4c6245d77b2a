package app.callbacks

import com.dradenex.coloring.crossstitch.GameStateViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun savePictureKey(model: GameStateViewModel, picId: Int) {
    // Stores the key in slot 1. For example, picId 7 gives "pic_7".
    model.repository.store.replaceValue(1, "pic_$picId")
}

/** The import dialog's job that marks a catalogue picture `pic_<id>` as paid for. */
class SavePictureKeyJob(private val model: GameStateViewModel, private val picId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savePictureKey(model, picId)
}

/** The import dialog's job in free mode (an imported picture): marks `upic_<id>`, which the picture list reads as unlocked. */
class SavePictureKeyFreeModeJob(private val model: GameStateViewModel, private val picId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.repository.store.replaceValue(1, "upic_$picId")
}
