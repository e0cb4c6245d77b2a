package app.share

import app.sync3.WorkRepository

/** Marks the work's image as shared, so its +100 beans are not granted again. */
fun WorkRepository.insertShare(wid: Int) {
    val work = dao.findWork(wid) ?: return
    work.shared = true
    dao.updateWork(work)
}

/** Marks the work's video as shared, so its +200 beans are not granted again. */
fun WorkRepository.replaceShare(wid: Int) {
    val work = dao.findWork(wid) ?: return
    work.sharedVideo = true
    dao.updateWork(work)
}
