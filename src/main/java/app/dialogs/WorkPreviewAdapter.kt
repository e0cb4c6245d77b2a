package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DiffCallback
import coil.load
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Work

/** The saved works of a picture in the preview dialog, each shown by its stitched image; a tap hands the work on. */
class WorkPreviewAdapter(private val onClick: (Work) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback(6)) {

    /**
     * The layout's root must be an ImageView, since binding casts itemView to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.work_preview_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are held as Any, so anything but a Work throws here. The knitting image is shown
        // when its path is set, else the picture.
        val work = getItem(position) as Work
        (holder.itemView as ImageView).load(work.knittingPath ?: work.picPath)
        holder.itemView.setOnClickListener { onClick(work) }
    }
}
