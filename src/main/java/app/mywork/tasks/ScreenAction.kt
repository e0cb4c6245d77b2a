/*
 * Bundles several unrelated deferred actions into one zero-argument function: an integer type
 * picks the branch, and a single untyped processor is cast to whatever that branch needs. The
 * branches set up pager tabs, finish an animation recording, post to a dots indicator, or hand
 * back the processor or a certificate list. The default branch collects classpath roots from
 * directory URLs, and from jars by finding each jar's end record, an optional zip64 record and its
 * central directory entries.
 */
package app.mywork.tasks

import android.graphics.Bitmap
import android.util.Log
import app.recorder.AnimationRecorder
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkPagerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import g.w0_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.jar.JarFile
import kotlin.math.max
import yh.j0_2

/**
 * Each invoke runs the branch again; a processor of the wrong class for its type fails with
 * ClassCastException at the cast.
 */
class ScreenAction(
    val type: Int,
    val processor: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val fragment = processor as MyWorkPagerFragment
                // The tab layout is looked up through the fragment's activity, so nothing is
                // attached when there is no activity or no such view.
                val mTabLayout = fragment.activity?.findViewById<TabLayout>(R.id.toolbar_tab)
                Log.d("Knitting", "==================${mTabLayout}")
                if (mTabLayout != null) {
                    val viewPager = fragment.viewPager
                    if (viewPager != null) {
                        TabLayoutMediator(
                            mTabLayout,
                            viewPager,
                            TabTitleConfigurator(fragment, 1)
                        ).attach()
                    }
                }
                Unit
            }

            1 -> {
                val renderer = processor as AnimationRecorder
                renderer.onProgress.invoke(1f)
                while (true) {
                    // Frames are polled until the pool returns null, and the bitmap in each pair's
                    // second slot is recycled, so none of them can be drawn again.
                    val frame = renderer.bitmapPool.poll() ?: break
                    frame.second.recycle()
                }
                renderer.dispatcher.close()
                Unit
            }

            2 -> {
                val mIndicator = processor as BaseDotsIndicator
                // The object built by ke.a_2 from the indicator and 3 is posted, so it runs later
                // on the view's queue rather than inside invoke.
                mIndicator.post(ke.a_2(mIndicator, 3))
                Unit
            }

            3 -> {
                return processor
            }

            4 -> return processor as List<*>
            // The e field is asserted non-null, so a null value throws NullPointerException; each
            // list element is cast to X509Certificate.
            5 -> return (processor as qh.j_2).e!!.a().map { it as X509Certificate }
            else -> {
                val classpathFileSystem = processor as zh.e_2
                val (classLoader, fileSystem) = classpathFileSystem.b to classpathFileSystem.c
                // Resources for the empty name are class path roots; only file: URLs become
                // directory roots, and other protocols are dropped by mapNotNull.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull {
                    if (it.protocol == "file") {
                        yf.h_2(fileSystem, vh.j_2.h(File(it.toURI())))
                    } else {
                        null
                    }
                }
                // Jar roots are found through each manifest resource; URLs that do not start with
                // jar:file: or have no separator yield no root.
                val jarRoots = Collections.list(classLoader.getResources(JarFile.MANIFEST_NAME)).mapNotNull {
                    val url = it.toString()
                    if (url.startsWith("jar:file:")) {
                        val separatorIndex = sg.i_2.v0(url, "!", 6)
                        if (separatorIndex != -1) {
                            // For jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, start index 4 drops
                            // jar: and the end stops at the separator, leaving file:/libs/a.jar
                            // for URI.create.
                            val jarPath = url.substring(startIndex = 4, separatorIndex)
                            val zipAbsolutePath =
                                vh.j_2.h(File(URI.create(jarPath)))
                            val zipFileSystem = fileSystem.j(zipAbsolutePath).use { fileHandle ->
                                // Scan backwards for the end of central directory record.
                                var eocdOffset = fileHandle.c() - 22
                                // The end record is at least 22 bytes, so for a 1000-byte file the
                                // scan starts at 978; anything under 22 bytes cannot be a zip.
                                if (eocdOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.c())
                                }
                                // The scan goes back at most 65536 bytes, which is room for the
                                // longest archive comment, and never before offset 0; for 978 the
                                // stop is max(-64558, 0) = 0.
                                val stopOffset = max(eocdOffset - 65536L, 0L)
                                var record: w0_2
                                while (true) {
                                    val source = mf.h_2.d(fileHandle.d(eocdOffset))
                                    try {
                                        if (source.a0() == 101010256) {
                                            // Fields are masked to unsigned 16-bit values, so
                                            // 0xFFFF reads as 65535 rather than -1.
                                            val diskNumber = source.c().toInt() and 0xffff
                                            val diskWithCentralDir = source.c().toInt() and 0xffff
                                            val entryCount = (source.c().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.c().toInt() and 0xffff).toLong()
                                            // Archives split over several disks are rejected: both
                                            // disk numbers must be 0, and the entry count on this
                                            // disk must match the total.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // The four skipped bytes are the central directory
                                            // size, which is not needed here.
                                            source.skip(4L)
                                            // The offset is widened to an unsigned 32-bit value so
                                            // that offsets above 2 GiB stay positive.
                                            val centralDirectoryOffset = source.a0().toLong() and 0xffffffffL
                                            val commentByteCount = source.c().toInt() and 0xffff
                                            record = w0_2(entryCount, centralDirectoryOffset, commentByteCount)
                                            source.d(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        // Each probe source is closed in finally, whether the
                                        // signature matched or not, before the offset moves back
                                        // one byte.
                                        source.close()
                                    }
                                    eocdOffset--
                                    if (eocdOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator, if present, sits just before the end record.
                                val zip64LocatorOffset = eocdOffset - 20
                                if (zip64LocatorOffset > 0L) {
                                    mf.h_2.d(fileHandle.d(zip64LocatorOffset)).use { locator ->
                                        if (locator.a0() == 117853008) {
                                            val diskWithCentralDir = locator.a0()
                                            val zip64RecordOffset = locator.i0()
                                            // The total disk count read here must be 1, and the
                                            // central directory must start on disk 0.
                                            if (locator.a0() != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            mf.h_2.d(fileHandle.d(zip64RecordOffset)).use { zip64Source ->
                                                val signature = zip64Source.a0()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + mf.h_2.j(101075792) +
                                                            " but was " + mf.h_2.j(signature)
                                                    )
                                                }
                                                // The twelve skipped bytes are the record size and
                                                // the two version fields, which brings the reader to
                                                // the disk numbers.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.a0()
                                                val diskWithCentralDirStart = zip64Source.a0()
                                                val entryCount = zip64Source.i0()
                                                if (entryCount != zip64Source.i0() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.i0()
                                                // The zip64 values replace the entry count and the
                                                // central directory offset, but the comment length
                                                // from the classic record is kept.
                                                record = w0_2(entryCount, centralDirectoryOffset, record.c)
                                            }
                                        }
                                    }
                                }

                                // Read the central directory entries.
                                val entries = ArrayList<zh.f_2>()
                                mf.h_2.d(fileHandle.d(record.b)).use { source ->
                                    for (index in 0L until record.a) {
                                        val entry = mf.h_2.t(source)
                                        // Every local header must start before the central
                                        // directory; an offset at or past it throws.
                                        if (entry.g >= record.b) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (vh.j_2.b(entry.a)) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                j0_2(
                                    zipAbsolutePath,
                                    fileSystem,
                                    mf.h_2.e(entries)
                                )
                            }
                            yf.h_2(
                                zipFileSystem,
                                zh.e_2.e
                            )
                        } else null
                    } else null
                }
                return zf.p_2.A0(jarRoots, directoryRoots)
            }
        }
    }
}
