// R8 names of RecyclerView's adapter and view holder, as ClickHandler's kind 15 names them.
package list

import androidx.recyclerview.widget.RecyclerView

typealias ItemListAdapter = RecyclerView.Adapter<*>
typealias ItemViewHolder = RecyclerView.ViewHolder
