package com.dradenex.coloring.crossstitch.ui.view

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sync3.GameStateRepository
import app.sync3.WorkRepository
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel
import databinding.ActivityKnittingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J7: stitching the pattern with touches, and the progress kept in Room and restored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class KnittingViewTest {
    /** Hosts the pattern view with the view model the app's component would give it. */
    class Host : ComponentActivity() {
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val db = KnittingDatabase.getInstance(application)
                    @Suppress("UNCHECKED_CAST")
                    return KnittingViewModel(GameStateRepository(db.gameStateDao), WorkRepository(db.workDao)) as T
                }
            }
    }

    private val path = "file:///android_asset/test.png"

    @After
    fun close() {
        Thread.sleep(300) // the last background save ends before the database closes
        KnittingDatabase.INSTANCE?.close()
        KnittingDatabase.INSTANCE = null
    }

    /** A 4x2 picture: red on the left half, blue on the right. */
    private fun picture(): Bitmap {
        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        for (x in 0 until 4) for (y in 0 until 2) bitmap.setPixel(x, y, if (x < 2) Color.RED else Color.BLUE)
        return bitmap
    }

    private fun open(work: Work?): Pair<KnittingView, KnittingViewModel> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val binding = ActivityKnittingBinding.inflate(host.layoutInflater)
        host.setContentView(binding.root)
        val view = binding.knittingView
        val model = ViewModelProvider(host)[KnittingViewModel::class.java]
        model.workPath = path
        assertEquals(0, offMain { view.loadPattern(picture(), 4, 2, 32, work?.booleanArrayData, work?.byteArrayErrorData) })
        view.onLoaded(work, work?.byteArrayErrorData, work?.booleanArrayData)
        // 4x2 cells of 40 px fill a 320x160 view at zoom 2, close enough to stitch
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 320, 160)
        return view to model
    }

    /** Runs [block] on IO, as the app loads patterns, while the main looper keeps turning. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> offMain(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { job.await() }
    }

    private fun touch(view: KnittingView, action: Int, cellX: Int) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, cellX * 80f + 40f, 40f, 0))
    }

    @Test
    fun catalogPictureBecomesAPatternOfTheChosenSizeAndColours() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val binding = ActivityKnittingBinding.inflate(host.layoutInflater)
        host.setContentView(binding.root)
        val view = binding.knittingView
        val model = ViewModelProvider(host)[KnittingViewModel::class.java] // made on main, as the activity does
        // as LoadWorkPictureJob reads a file:///android_asset/ picture; mode 4 is 160 cells on the edge, 32 colours
        val picture = BitmapFactory.decodeStream(host.assets.open("festival/easter/p01.jpg"))
        val height = 160 * picture.height / picture.width
        assertEquals(0, offMain { view.loadPattern(picture, 160, height, 32, null, null) })
        assertEquals(160, model.gridWidth)
        assertEquals(height, model.gridHeight)
        assertTrue(view.colorList.size in 2..32)
        assertEquals(160 * height, model.requiredCounts.sum())
    }

    @Test
    fun rightThreadStitchesWrongOneIsAMistakeAndBothAreKept() {
        val (view, model) = open(null)
        view.selectedColorIdx = view.colorIdxAt(0, 0)
        touch(view, MotionEvent.ACTION_DOWN, 0)
        touch(view, MotionEvent.ACTION_MOVE, 0)
        touch(view, MotionEvent.ACTION_MOVE, 1)
        touch(view, MotionEvent.ACTION_MOVE, 3)
        touch(view, MotionEvent.ACTION_UP, 3)
        assertTrue(view.isPainted(0, 0) && !view.hasError(0, 0))
        assertTrue(view.isPainted(3, 0) && view.hasError(3, 0))
        assertFalse(view.isPainted(2, 0))
        assertEquals(1, model.level)
        assertEquals(6, model.remaining)

        val repository = WorkRepository(KnittingDatabase.getInstance(view.context).workDao)
        var saved: Work? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            saved = offMain { repository.findByPicPath(path) }
            if (saved?.byteArrayErrorData?.get(3)?.toInt() == view.colorIdxAt(0, 0)) break
            Thread.sleep(50)
        }
        val (again, reloaded) = open(saved)
        assertTrue(again.isPainted(0, 0) && again.isPainted(1, 0) && !again.hasError(1, 0))
        assertTrue(again.hasError(3, 0))
        assertFalse(again.isPainted(2, 0))
        assertEquals(1, reloaded.level)
        assertEquals(6, reloaded.remaining)
    }
}
