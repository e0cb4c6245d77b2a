package app.ui.picklist

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractClickBinding
import app.binding.GroupListBaseBinding
import app.binding.RecyclerBindingBase
import app.gallery.CategoryClickListener
import app.ui2.ClickHandler
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Group
import com.dradenex.coloring.crossstitch.model.Picture
import data.GallerySection
import entity.CategorySection
import r2.m_2

/**
 * Home's list of sections: the editor's picks (-1) and the free pictures (-2) as picture strips,
 * a companion app's card (-3), and each catalogue category as a strip of its groups.
 */
class HomeListAdapter(
    private val width: Int,
    private val editorListener: PictureClickListener,
    private val groupListener: CategoryClickListener,
    private val freeListener: PictureClickListener,
    private val attachCallback: (View, Picture) -> Unit
) : ListAdapter<GallerySection, RecyclerView.ViewHolder>(SectionDiff) {

    override fun getItemViewType(position: Int): Int = getItem(position).id.coerceAtMost(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -1, -2 -> {
                val binding = m_2.e<RecyclerBindingBase>(inflater, R.layout.free_piclist_item, parent, false, null)
                binding.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                binding.root.findViewById<android.widget.TextView>(R.id.groupTitle).setText(if (viewType == -1) R.string.editor_choice else R.string.guide_free_pic_title)
                val listener = if (viewType == -1) editorListener else freeListener
                FreePictureViewHolder(binding, viewType, listener, if (viewType == -2) attachCallback else IgnoredPictureListener.NO_OP)
            }
            -3 -> ItemViewHolder(m_2.e<AbstractClickBinding>(inflater, R.layout.editor_choice_pic_item, parent, false, null))
            else -> {
                val binding = m_2.e<GroupListBaseBinding>(inflater, R.layout.grouplist_item, parent, false, null)
                binding.groupList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                CategoryViewHolder(binding, viewType, editorListener, groupListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = getItem(position)
        when (holder) {
            is FreePictureViewHolder -> {
                val adapter = FreePicAdapter(holder.attachCallback)
                adapter.defaultCallback = { view: View, picture: Picture -> holder.pictureListener.onPictureClick(view, picture) }
                holder.binding.list.adapter = adapter
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(section.pictures as List<Any>?)
            }
            is ItemViewHolder -> holder.binding.setClickListener { view ->
                // The card offers the companion app (its package is the section's name) in the store.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + section.name)))
            }
            is CategoryViewHolder -> {
                val category = section as CategorySection
                val context = holder.itemView.context
                // The binding's pending pass writes its title field over the text view.
                holder.binding.title = category.getName(context)
                holder.binding.titleView.text = category.getName(context)
                holder.binding.setSubtitle(category.getDescription(context))
                holder.binding.setClickHandler(ClickHandler(7, holder, category))
                val adapter = GroupAdapter(width)
                adapter.itemClickCallback = { image: View, _: Int, group: Group -> holder.itemListener.onGroupClick(image, image, group) }
                holder.binding.groupList.adapter = adapter
                adapter.submitList(category.pictures)
            }
        }
    }

    private object SectionDiff : DiffUtil.ItemCallback<GallerySection>() {
        override fun areItemsTheSame(oldItem: GallerySection, newItem: GallerySection) =
            oldItem.id == newItem.id && oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: GallerySection, newItem: GallerySection) =
            oldItem.pictures == newItem.pictures
    }
}
