package app.mywork.tasks

import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkViewModel
import app.sync3.WorkRepository
import java.io.File

suspend fun cleanPicFile(model: MyWorkViewModel, workId: Int) {
    val repository: WorkRepository = model.repository
    // The work is read before deleteWork runs, so its picture path is still known afterwards.
    val work = repository.dao.findWork(workId)
    repository.deleteWork(workId)
    if (work != null) {
        val picPath: String? = work.picPath
        picPath?.let {
            val prefix = "file://"
            if (it.startsWith(prefix, true)) {
                if (!it.startsWith("file:///android_asset/", true)) {
                    val path = picPath.substring(prefix.length)
                    File(path).deleteOnExit()
                }

            }
        }
    }
}
