/*
 * Runs the splash sequence on two frame-sized copies in parallel, then finishes the encoder and
 * frees both copies' bitmaps.
 */
package app.recorder

import app.mywork.tasks.ScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.stopRecording(recorder: AnimationRecorder) {

    val splashView1 =
        recorder.splashView.copyForSize(recorder.frameWidth, recorder.frameHeight, recorder.finishAction)
    val splashView2 =
        recorder.splashView.copyForSize(recorder.frameWidth, recorder.frameHeight, recorder.finishAction)

    val splashAnimJob = launch(recorder.dispatcher) {
        recorder.runSplashAnimation(splashView1)
    }

    // Uses the second pool thread while the launched job holds the first.
    withContext(recorder.dispatcher) {
        recorder.runSplashAnimation(splashView2)
    }
    splashAnimJob.join()

    try {
        recorder.recorder.finish(ScreenAction(1, recorder))


    } catch (ex: Exception) {
        // Failures while finishing the encoder are ignored
    }


    // Reached even when finish throws, since the catch swallows it.
    splashView1.recycleBitmaps()
    splashView2.recycleBitmaps()
}
