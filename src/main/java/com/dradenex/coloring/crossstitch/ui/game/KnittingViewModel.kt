package com.dradenex.coloring.crossstitch.ui.game

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.sync3.GameStateRepository
import app.sync3.WorkRepository
import app.state.PaintState
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.activity.ShareActivity
import com.dradenex.coloring.crossstitch.model.Work
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Holds one level's counters and the lucky and random points, and writes them back to the stored
 * Work row through the repositories.
 */
class KnittingViewModel(
    private val gameStateRepository: GameStateRepository,
    val repository: WorkRepository,
) : ViewModel() {
    @JvmField val stateFlow: LiveData<Int> = gameStateRepository.observeBeans().map { it as Int }.asLiveData()
    @JvmField val clearsFlow: LiveData<Int> =
        gameStateRepository.store.observeValue("clears").map { it as Int? ?: 0 }.asLiveData()
    @JvmField val locksFlow: LiveData<Int> =
        gameStateRepository.store.observeValue("locks").map { it as Int? ?: 0 }.asLiveData()
    @JvmField val paintingsFlow: LiveData<Int> =
        gameStateRepository.store.observeValue("paintings").map { it as Int? ?: 0 }.asLiveData()
    @JvmField val appStateFlow = KnittingApp.appState.asLiveData()
    val busyLive = MutableLiveData<Boolean>().apply { value = false }
    val hintLive = MutableLiveData<Boolean>().apply { value = false }
    val completeLive = MutableLiveData<Boolean>().apply { value = false }
    val paintingLive = MutableLiveData<Boolean>().apply { value = false }
    val pausedLive = MutableLiveData<Boolean>().apply { value = false }
    val progressLive = MutableLiveData<Int>().apply { value = 0 }
    val levelLive = MutableLiveData<Int>().apply { value = -1 }

    val zoomLive = MutableLiveData<Float>().apply { value = 0.12f }

    val pointLive = MutableLiveData<Int?>().apply { value = null }

    val selectedLive = MutableLiveData<Int?>().apply { value = null }

    val flagLive = MutableLiveData<Int?>().apply { value = null }
    @JvmField val stateLive = MutableLiveData<PaintState>().apply {
        value = PaintState(0, BooleanArray(128), BooleanArray(128), BooleanArray(128), 0)
    }
    val milestoneLive = MutableLiveData<Int>().apply { value = 0 }
    val finishedLive = MutableLiveData<Boolean>().apply { value = false }
    @JvmField val clickCountLive = MutableLiveData<Int>().apply { value = 0 }
    @JvmField val pendingPointLive = MutableLiveData<Pair<Int, Int>?>().apply { value = null }
    val bufferLive = MutableLiveData<Bitmap?>().apply { value = null }

    val sessionLive = MutableLiveData<String?>().apply { value = null }

    @JvmField val paintingsLive = MutableLiveData<Int>().apply { value = 0 }
    val loadingLive = MutableLiveData<Boolean>().apply { value = false }

    val paintingCountLive = MutableLiveData<Int>().apply { value = 0 }

    var gridWidth: Int = 0
    var gridHeight: Int = 0
    var paletteSize: Int = 0
    var currentWork: Work? = null
    @JvmField var elapsedTime: Long = 0L

    // Tracking fields
    var startTimestamp: Long = System.currentTimeMillis()
    var remaining: Int = -1
    var level: Int = 0
    var lastMilestone: Int = -1
    @JvmField var lastHint: Int = -1
    var colorIndex: Int = 1
    var gameFinished: Boolean = false
    @JvmField var workId: Int? = null
    var workPath: String? = null
    // The "share" extra: sharing is offered for this work once it is loaded
    var share: Boolean = false
    var collectCards: Int = 0
    @JvmField var initLuckyPoints: Int = 0
    @JvmField var drawLuckyPoints: Int = 0
    var isPaused: Boolean = false
    @JvmField var difficulty: Int = 0
    var isStarted: Boolean = false
    @JvmField var isCompleted: Boolean = false
    var isLocked: Boolean = false

    // Checkpoint tracking
    var nextCheckpoint: Int = -1

    // Counts and lucky points
    var requiredCounts: IntArray = IntArray(128) { 0 }
    var paintedCounts: IntArray = IntArray(128) { 0 }
    @JvmField val luckyPoints: HashSet<Point> = HashSet()

    // usedPoints: random point -> index into the level sizes
    @JvmField val pointCache: HashMap<Point, Int> = HashMap()
    val usedPoints: HashMap<Point, Int> = HashMap()

    // Set while the work has not been stored yet; the save then skips the lookup of an existing row
    var pendingLoad: Boolean = false

    fun saveProgress(level: Int, max: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            gameStateRepository.spendBeans(level, max)
        }
    }

    fun currentIndex(): Int = stateLive.value!!.index

fun onLevelStart(levelValue: Int, grid: Int) {
    level = levelValue
    remaining = levelValue + grid
    nextCheckpoint = remaining
    pushProgress()
    pushLevel()
    // Milestones are area slices of at least 1000 cells. For example, a 200x200 grid has area
    // 40000, so step = 2500, and with grid = 5000 lastMilestone = 35000 / 2500 = 14.
    val step = maxOf(getArea() / 16, 1000)
    lastMilestone = (getArea() - grid) / step

    // levelLive now holds remaining (set by pushLevel), so this branch runs only when the level
    // starts with nothing left to paint.
    if (level == 0 && levelLive.value == 0) {
        finishedLive.value = true

        // Points land in a HashSet, so equal random coordinates collapse and fewer than pointCount
        // points may be added.
        val pointCount = initLuckyPoints - drawLuckyPoints
        if (pointCount > 0) {
            repeat(pointCount) {
                val x = Random.nextInt(gridWidth)
                val y = Random.nextInt(gridHeight)
                luckyPoints.add(Point(x, y))
            }
        }
    }

    val levelSizes = getLevelSizes()
    // Each size is a power of two, so it is a single bit of collectCards. A point is kept only for
    // sizes whose bit is still clear, and it maps to that size's index.
    levelSizes.forEachIndexed { index, size ->
        val point = pickRandomPoint()
        if ((collectCards and size) == 0) {
            usedPoints[point] = index
        }
    }
}

fun getLevelSizes(): IntArray {
    val area = gridWidth * gridHeight
    val sizes = when {
        // Larger grids get more sizes: 6 up to 14400 cells, 9 up to 25600, and 12 above that.
        area <= 14400 -> intArrayOf(1, 2, 4, 8, 16, 32)
        area <= 25600 -> intArrayOf(1, 2, 4, 8, 16, 32, 64, 128, 256)
        else -> intArrayOf(1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048)
    }
    return sizes
}

/**
 * This retries until the point is in neither luckyPoints nor usedPoints. It recurses once per
 * collision, so on a nearly full grid it can go very deep.
 */
fun pickRandomPoint(): Point {
    val x = Random.nextInt(gridWidth)
    val y = Random.nextInt(gridHeight)
    val point = Point(x, y)

    if (point in luckyPoints || point in usedPoints) {
        return pickRandomPoint()
    }
    return point
}

fun getArea(): Int = gridWidth * gridHeight

/**
 * Marks every palette color whose painted count reached its required count.
 */
suspend fun updateLockMask() {
    // The mask starts all true, so a color with a required count of 0 counts as complete.
    val mask = BooleanArray(128).apply { fill(true) }
    requiredCounts.forEachIndexed { idx, req ->
        mask[idx] = paintedCounts[idx] >= req
    }
    withContext(Dispatchers.Main) {
        val state = stateLive.value!!
        state.completed = mask
        stateLive.value = state
    }
}

fun markPainted() {
    val current = stateLive.value!!
    if (current.index >= 0) {
        // Cloning gives each save its own array, so later marks never change an array already
        // handed to savePainted.
        val newPainted = current.locked.clone()
        newPainted[current.index] = true
        current.locked = newPainted
        stateLive.value = current
        viewModelScope.launch(Dispatchers.IO) {
            savePainted(newPainted)
        }
    }
}

fun setPaintings(newCount: Int) {
    paintingCountLive.value = newCount
    viewModelScope.launch(Dispatchers.IO) {
        gameStateRepository.savePaintings(paintingCountLive.value ?: 0)
    }
}

/** Writes the per-thread protect flags into the stored work row (lockData). */
private suspend fun savePainted(painted: BooleanArray) {
    val id = workId ?: return
    if (id < 0) return
    val work = repository.dao.findWork(id) ?: return
    work.booleanArrayLockData = painted
    work.modifyTime = System.currentTimeMillis()
    repository.mergeWork(work, work, false)
}

/**
 * Stores the collected cards in the work row with the current work id.
 */
suspend fun syncCollectCards() {
    val id = workId ?: return
    // A negative id means the row is not stored. If no row is found, nothing is written.
    if (id < 0) return

    val existing = repository.dao.findWork(id)
    if (existing != null) {
        existing.collectCards = collectCards
        existing.modifyTime = System.currentTimeMillis()
        repository.mergeWork(existing, existing, false)
    }
}

suspend fun updateWorkTimes() {
    val path = workPath ?: return
    val id = workId

    // An id of null or -1 means the row is not bound yet, so the lookup falls back to the picture
    // path.
    val work = if (id == null || id == -1) {
        repository.findByPicPath(path)
    } else {
        repository.dao.findWork(id)
    }

    if (work != null) {
        work.initLuckyPoints = initLuckyPoints
        work.drawLuckyPoints = drawLuckyPoints
        work.modifyTime = System.currentTimeMillis()
        repository.mergeWork(work, work, false)
    }
}

/**
 * Applies a progress step: [remainingDelta] is added to the remaining cells and taken from the
 * painted count of [color]; milestones and lucky points follow the remaining cells.
 */
fun applyProgress(levelDelta: Int, remainingDelta: Int, color: Int) {
    if (color >= 0) {
        // A negative remainingDelta (cells painted) raises this color's painted count by the same
        // amount.
        paintedCounts[color] -= remainingDelta
    }
    level += levelDelta
    remaining += remainingDelta
    val step = maxOf(getArea() / 16, 1000)
    // For example, with area 40000, step 2500 and remaining 30000, the milestone is 10000 / 2500 =
    // 4. The event fires only on milestone 1 or even milestones, and never within the last 100
    // cells.
    val milestone = (getArea() - remaining) / step
    if (milestone > lastMilestone && remaining > 100) {
        lastMilestone = milestone
        if (milestone == 1 || milestone % 2 == 0) {
            milestoneLive.value = 60
            // the milestone's beans (type 9); the screen then plays them into the balance
            viewModelScope.launch(Dispatchers.IO) { addBeans(60, 9) }
        }
    }
    // Every time remaining drops by more than 100 since the last checkpoint, at most one lucky
    // point is added, up to the undrawn total.
    if (nextCheckpoint - remaining > 100) {
        if (luckyPoints.size < initLuckyPoints - drawLuckyPoints) {
            val x = Random.nextInt(gridWidth)
            val y = Random.nextInt(gridHeight)
            luckyPoints.add(Point(x, y))
        }
        nextCheckpoint = remaining
    }
    val pointCount = initLuckyPoints - drawLuckyPoints
    // Near the end (under 100 cells left), the rest of the undrawn lucky points are placed at
    // once. Duplicates may leave the set short.
    if (luckyPoints.size < pointCount && remaining < 100) {
        repeat(pointCount - luckyPoints.size) {
            val x = Random.nextInt(gridWidth)
            val y = Random.nextInt(gridHeight)
            luckyPoints.add(Point(x, y))
        }
    }
    // Once both counters reach zero, every palette slot is flagged complete.
    if (level == 0 && remaining == 0) {
        finishedLive.value = true
        val completed = BooleanArray(128)
        completed.fill(true)
        val state = stateLive.value!!
        state.completed = completed
        stateLive.value = state
    }
}

fun pushProgress() {
    // progressLive carries level, while levelLive below carries remaining.
    progressLive.value = level
}

fun pushLevel() {
    levelLive.value = remaining
}

fun reloadGameData() {
    viewModelScope.launch(Dispatchers.IO) {
        gameStateRepository.reload()
    }
}

/**
 * Saves the current game state to the Work row.
 */
suspend fun saveWork(
    serial: BooleanArray,
    error: ByteArray,
    picture: BooleanArray,
    preview: BooleanArray,
) {
    val path = workPath ?: return

    val work = Work(
        picPath = path,
        createTime = System.currentTimeMillis(),
        modifyTime = System.currentTimeMillis(),
        width = gridWidth,
        height = gridHeight,
        colorCount = paletteSize,
        pattern = colorIndex,
        autoPan = difficulty,
    )
    if (currentWork == null) {
        // The lookup result is cached in currentWork, so only the first save queries the database.
        // While pendingLoad is set, the work is treated as new.
        currentWork = if (pendingLoad) {
            null
        } else if (workId == null || workId == -1) {
            repository.findByPicPath(path)
        } else {
            repository.dao.findWork(workId!!)
        }
    }
    val existing = currentWork

    // Carry over flags and paths from the stored record
    existing?.let {
        workId = it.wid
        work.wid = it.wid
        // Each flag stays true if either the new or the stored record has it true. knittingPath
        // keeps the stored value only when the new one is null.
        work.shared = work.shared.takeIf { v -> v } ?: it.shared
        work.sharedVideo = work.sharedVideo.takeIf { v -> v } ?: it.sharedVideo
        work.finished = work.finished.takeIf { v -> v } ?: it.finished
        work.knittingPath = work.knittingPath ?: it.knittingPath
    }

    work.initLuckyPoints = initLuckyPoints
    work.drawLuckyPoints = drawLuckyPoints
    work.collectCards = collectCards
    work.paintings = paintingCountLive.value ?: 0
    work.booleanArrayData = serial
    work.byteArrayErrorData = error
    work.booleanArrayLockData = picture
    work.booleanArrayPaintData = preview
    repository.mergeWork(work, existing, false)

    // After a first insert, the generated wid is read back by picture path so that later saves
    // update the same row.
    if (existing == null) {
        workId = repository.findByPicPath(path)?.wid
    }
    pendingLoad = false
}

/**
 * Merges [work] with the stored row (found by work id, else by picture path) and saves it.
 */
suspend fun saveWorkState(work: Work) {
    val id = workId
    // The lookup is the same as in saveWork, but it is done on every call instead of being cached
    // in currentWork.
    val existing = if (id == null || id == -1) {
        // No work id yet: look the row up by picture path.
        repository.findByPicPath(work.picPath)
    } else {
        repository.dao.findWork(id)
    }

    // Carry over flags and paths from the stored record
    existing?.let {
        work.wid = it.wid
        work.shared = work.shared.takeIf { v -> v } ?: it.shared
        work.sharedVideo = work.sharedVideo.takeIf { v -> v } ?: it.sharedVideo
        work.finished = work.finished.takeIf { v -> v } ?: it.finished
        work.knittingPath = work.knittingPath ?: it.knittingPath
    }

    // Copy the current counters into the work
    work.initLuckyPoints = initLuckyPoints
    work.drawLuckyPoints = drawLuckyPoints
    work.collectCards = collectCards
    work.paintings = paintingCountLive.value ?: 0

    repository.mergeWork(work,existing,true)
}

/**
 * After first save, bind the newly inserted row's workId.
 */
suspend fun bindWorkId(work: Work) {
    repository.mergeWork(work,null,false)
    // This throws if workPath is unset, so it must be assigned before the first save.
    val path = workPath!!
    workId = repository.findByPicPath(path)?.wid
    pendingLoad = false
}

    // The pattern view's state: whether undo/redo can run, the cell last stitched, tapped or
    // touched with the 3x3 booster, the lucky wheel and card on show and the wheel's prize.
    val canUndo = MutableLiveData<Boolean>().apply { value = false }
    val canRedo = MutableLiveData<Boolean>().apply { value = false }
    val paintedPoint = MutableLiveData<Point?>()
    val tappedPoint = MutableLiveData<Point?>()
    val magicPoint = MutableLiveData<Point?>()
    val wheelPoint = MutableLiveData<Point?>()
    val cardPoint = MutableLiveData<Point?>()
    val wonBeans = MutableLiveData<Int?>()
    val zoomed = MutableLiveData<Boolean>().apply { value = false }
    var magicPaused = false
    var hintsDisabled = false
    var respin = false

    /** No unstitched cell of [colorIdx] is left on screen: ask for the hint to the next one. */
    fun onColorCompleted(colorIdx: Int, x: Float, y: Float) {
        hintLive.value = true
    }

    /** A level tip to show (KnittingEventHandler 17): the milestones still to reach, 0 for none. */
    val levelTipLive = MutableLiveData<Int>().apply { value = 0 }
    /** Milestones the level tip's bonus is worth. */
    var levelBonus = 1

    /** Set when the player closes the finish dialog without taking its offer: the screen closes. */
    @JvmField val cancelled = MutableLiveData<Boolean>()

    /** The display mode the screen shows the work in: 0 normal, 1 half finished, 2 finished. */
    val displayMode = MutableLiveData<Int>()

    /** Asks for the normal display, or the finished one ([reset]), else the half-finished one. */
    fun reload(normalMode: Boolean, reset: Boolean) {
        displayMode.value = if (normalMode) 0 else if (reset) 2 else 1
    }

    /** Opens the share screen for this work's stored row, once it is finished (has its picture). */
    suspend fun shareWork(context: Context) {
        val id = workId
        val work = if (id == null || id == -1) workPath?.let { repository.findByPicPath(it) } else repository.dao.findWork(id)
        if (work?.knittingPath == null) return
        context.startActivity(Intent(context, ShareActivity::class.java).putExtra("wid", work.wid))
    }

    /** Uses up one free booster charge: GameState key clears, locks or paintings. */
    fun useCharge(key: String) = gameStateRepository.store.subtractValue(1, key)

    suspend fun addBeans(amount: Int, type: Int) = gameStateRepository.addBeans(amount, type)
}
