package app.callbacks

import com.dradenex.coloring.crossstitch.GameStateViewModel

suspend fun savePictureKey(model: GameStateViewModel, picId: Int) {
    // Stores the key in slot 1. For example, picId 7 gives "pic_7".
    model.repository.store.setKey(1, "pic_$picId")
}
