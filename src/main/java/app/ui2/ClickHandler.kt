/*
 * Routes clicks from many unrelated screens through one listener class. Each instance carries a
 * numeric kind that picks a branch, plus a target and an argument that the branch casts to the
 * types it expects. Most branches hand the argument to a callback on an adapter or view holder, or
 * open another screen or fragment. Others run screen logic directly: color ball selection, fills
 * and fly animations gated on VIP status or an ad, and the palette popup menu. The kind given at
 * construction must match the target and argument types, or the casts throw ClassCastException on
 * click.
 */
package app.ui2

import app.pixelart.ItemKey as NativeAdInfo
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.picklist.CategoryViewHolder as CategoryAdapter
import app.ui.picklist.FreePicViewHolder as PictureAdapter
import app.callback.RecentWorkViewHolder as ColoringItemAdapter
import coloring.PaletteActions
import com.dradenex.coloring.colorpicker.ColorBallView
import com.dradenex.coloring.colorpicker.PickerView
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Group
import com.dradenex.coloring.crossstitch.model.Picture
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.view.MyNativeAdView
import com.dradenex.coloring.editor.ColoringActivity
import com.firebase.ui.auth.ui.email.EmailActivity
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt
import app.ads.AdManager as AppHolder
import entity.CategorySection as Category
import entity.FeedItem
import feed.FeedAdapter
import app.gallery.CategoryClickListener as GroupClickHandler
import app.gallery.CategoryViewHolder as GroupViewHolder
import app.dialogs.ModeOption as HomeEntry
import app.dialogs.GameModeViewHolder as HomeEntryAdapter
import app.dialogs.ModeViewHolder as WorkAdapter
import templates.FilePaths as ColoringItem
import knitting.PaintMode
import list.ItemListAdapter
import list.ItemViewHolder
import net.mikaelzero.mojito.MojitoView
import net.mikaelzero.mojito.ui.ImageMojitoActivity
import notice.ActionBanner
import preview.ImagePreviewFragment
import signin.EmailLinkPrompt
import signin.TroubleSigningInFragment
import util.openLink

/**
 * kind, target and argument are fixed at construction; any kind not listed, including negative
 * ones, falls into the image-preview branch at the end.
 */
class ClickHandler(
		val kind: Int,
		val target: Any?,
		val argument: Any?) : View.OnClickListener {
	override fun onClick(view: View?) {
		when (kind) {
			// Does nothing unless the picker has a change listener. A ball without a color selects
			// the listener holder's row in the view model. A colored ball becomes the selected
			// color; the loop clears balls 0 to 13 before the clicked ball is marked, so that
			// order matters, and getBallView(i)!! throws if any of those indexes has no ball.
			0 -> (target as PickerView).run {
				val colorView = argument as ColorBallView
				if (pickerChangedListener != null) {
					val mainColor = colorView.mainColor
					// -2 marks a ball without a color
					val color = if (mainColor != -2) mainColor else null
					val handler = pickerChangedListener!!
					val adapter = handler.adapter
					if (color == null) {
						adapter.viewModel.select(handler.holder.bindingAdapterPosition)
					} else {
						adapter.viewModel.selectedColor.value = color
						colorView.animatePulse()
						for (i in 0 until 14) {
							val ballView = getBallView(i)!!
							ballView.isSelected = false
						}
						colorView.isSelected = true
					}
				}
			}
			1 -> (target as KnittingActivity).run {
				val point = argument as Point
				// Computes the centre of the collections toolbar action in window coordinates:
				// getLocationInWindow gives the top-left corner, so a view at x 100 with width 40
				// yields x 120.
				val loc = intArrayOf(0, 0)
				binding.toolbar.findViewById<View>(R.id.action_collections).run {
					getLocationInWindow(loc)
					loc[0] = width / 2 + loc[0]
					loc[1] = height / 2 + loc[1]
				}

				// VIP users get the fly animation at once. When an ad can be shown, the first
				// callback sets handled and flies, and the second sets the fly start only if the
				// first has not run. Without an ad, the animation plays as for VIP.
				if (KnittingApp.isVip) {
					binding.knittingView.setFlyStart(point)
					binding.knittingView.flyTo(PointF(loc[0].toFloat(), loc[1].toFloat()))
				} else if (AppHolder.app().canShowAd()) {
					var handled = false
					AppHolder.app().showAd(this, {
						handled = true
						binding.knittingView.flyTo(PointF(loc[0].toFloat(), loc[1].toFloat()))
					}, {
						if (!handled) {
							binding.knittingView.setFlyStart(point)
						}
					})
				} else {
					binding.knittingView.setFlyStart(point)
					binding.knittingView.flyTo(PointF(loc[0].toFloat(), loc[1].toFloat()))
				}
			}
			2 -> (target as KnittingActivity).run {
				// index!! below throws if the argument was null; a missing selected color fills
				// with 0.
				val index = argument as Int?
				if (KnittingApp.isVip) {
					// VIP fills use PREMIUM mode. Other fills use STANDARD mode, either in the
					// second showAd callback or with no ad. The first showAd callback only calls
					// onFilled without filling.
					binding.boardView.fill(viewModel.selectedColor.value ?: 0, index!!, PaintMode.PREMIUM)
					viewModel.onFilled()
				} else if (AppHolder.app().canShowAd()) {
					AppHolder.app().showAd(this, { viewModel.onFilled() }, {
						binding.boardView.fill(viewModel.selectedColor.value ?: 0, index!!, PaintMode.STANDARD)
						viewModel.onFilled()
					})
				} else {
					binding.boardView.fill(viewModel.selectedColor.value ?: 0, index!!, PaintMode.STANDARD)
					viewModel.onFilled()
				}
			}
			3 -> (target as FeedAdapter).run {
				onItemClick.invoke(argument as FeedItem)
			}
			4 -> (target as HomeEntryAdapter).run {
				itemClick.invoke(argument as HomeEntry)
			}
			5 -> (target as WorkAdapter).run {
				itemClick.invoke(argument as Work)
			}
			6 -> (target as GroupViewHolder).run {
				val item = argument as Group
				// view!! throws if the click arrives with a null view; the clicked view and the
				// holder's photo are passed along with the group.
				val anchor = view!!
				val image = binding.photo
				(itemClickListener as GroupClickHandler).onGroupClick(
						anchor,
						image,
						item)
			}
			7 -> {
				(target as CategoryAdapter).run {
					val item = argument as Category
					val parent = categoryListener.fragment
					val navController = parent.findNavController()
					// Opens the category screen with the category id under "cid" and its name,
					// resolved through the fragment's context, under "name".
					val bundle = Bundle()
					bundle.putInt("cid", item.id)
					bundle.putString("name", item.getName(parent.requireContext()))
					navController.navigate(R.id.nav_category, bundle, null)
				}
			}
			8 -> {
				(target as PictureAdapter).run {
					val item = argument as Picture

					itemClickCallback.invoke(view!!, item)
				}
			}
			9 -> {
				val adView: MyNativeAdView = target as MyNativeAdView
				val nativeAd = argument as NativeAdInfo
				openLink(adView.context, nativeAd.key)
			}
			10 -> (target as ViewPager2).run {
				val view1 = argument as ColoringActivity
				val tab = currentItem
				// The popup is anchored at the clicked view for the pager's current tab;
				// MenuPopupHelper wraps the same menu so setForceShowIcon can show item icons.
				val popup = PopupMenu(view1, view!!)
				val helper = MenuPopupHelper(view1, popup.menu as MenuBuilder, view)
				MenuInflater(view1).inflate(
						R.menu.palette_menu, popup.menu as MenuBuilder)

				val palettes = view1.viewModel.items.value as List<PaletteEntry>?
				// The bounds check keeps tab within the loaded palettes; only palettes whose
				// name starts with "Custom" can be edited.
				if (!palettes.isNullOrEmpty() && palettes.size > tab && tab >= 0) {
					popup.menu.findItem(R.id.editButton)
							.isEnabled = palettes[tab].name.startsWith("Custom")
				} else {
					// With no palettes, or a tab outside them such as tab 3 with 2 palettes, both
					// edit and delete are disabled; in the other branch delete keeps its inflated
					// state.
					popup.menu.findItem(R.id.editButton).isEnabled = false
					popup.menu.findItem(R.id.deleteButton).isEnabled = false
				}

				helper.setForceShowIcon(true)
				// PaletteActions receives the tab index read when the menu opened, not when an
				// item is clicked.
				popup.setOnMenuItemClickListener(PaletteActions(view1, tab))

				helper.show()
			}
			11 -> (target as ColoringItemAdapter).run {
				itemClick.invoke(argument as ColoringItem)
			}
			12 -> (target as EmailLinkPrompt).run {
				val email = argument as String?
				val host = listener as EmailActivity
				// Swaps in the trouble-signing-in fragment with the email under "extra_email";
				// casting the listener to EmailActivity throws for any other host.
				val fragment = TroubleSigningInFragment()
				val bundle = Bundle()
				bundle.putString("extra_email", email)
				fragment.arguments = bundle
				host.switchFragment(fragment, "TroubleSigningInFragment", true, true)
			}
			13 -> (target as WelcomeBackIdpPrompt).run {
				// Starts sign-in with this prompt and the optional email.
				val em = argument as String?

				handler.startSignIn(helper().auth, this, em)
			}
			14 -> (target as ActionBanner).run {
				val listener = argument as View.OnClickListener
				// The wrapped listener runs before the banner is dismissed.
				listener.onClick(view)
				dispatchDismiss(1)
			}
			15 -> (target as ItemListAdapter).run {
				val holder = argument as ItemViewHolder
				holder.adapterPosition
			}
			else -> {
				// Closes the mojito view when the binding exists, then finishes the preview only
				// while ImageMojitoActivity has a listener set.
				val parent = target as ImagePreviewFragment
				val context = argument as View
				val fragment = parent.binding?.run {
					mojitoView as MojitoView?
				}
				fragment?.close(false)
				if (ImageMojitoActivity.listener != null) {
					parent.finishPreview()
				}
			}
		}
	}
}
