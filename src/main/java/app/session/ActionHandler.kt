/*
 * A one-argument function object whose behaviour is chosen by the integer flag, with owner and
 * data as captured objects that each branch casts to the types it needs. invoke switches on flag.
 * Most branches act inline: registering component callbacks, attaching content to a lifecycle,
 * resolving a typeface, filling navigation options, updating a profile header, writing invitee
 * records, setting an unlock state and forwarding a login result. Flags 5, 12–13 and 16–17, plus
 * any flag invoke doesn't list, go to onResultResult, openWork, userPictureResult and
 * launchFailure, and the last three switch on flag again. If owner or data doesn't match its
 * branch, the cast throws ClassCastException.
 */
package app.session

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import user.UserLiveEvent as UserProfile
import kotlinx.coroutines.launch
import com.dradenex.coloring.crossstitch.HomeActivity
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.MainViewModel
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.activity.PreviewActivity
import com.dradenex.coloring.crossstitch.activity.ShareActivity
import com.dradenex.coloring.crossstitch.model.Group
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.gallery.UserPicturesFragment
import com.dradenex.coloring.editor.ColoringActivity
import com.google.firebase.database.DataSnapshot
import app.binding.CropCardBinding as GroupItemBinding
import app.gallery.PictureClickHandler as PictureAction
import app.gallery.MyPicAdapter as UserPicturesAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import tasks.KnownInviteeTask
import tasks.NewInviteeTask
import app.session.i0_2
import app.session.j0_2
import app.session.l0_2
import app.session.o_2
import app.session.r0_2
import app.session.t0_2
import app.session.w2_2
import app.session.x2_2

import java.util.concurrent.CancellationException

/**
 * Extends Lambda with arity 1 and also implements (Any?) -> Any?, so an instance can be passed
 * wherever a one-argument Kotlin function is expected.
 */
class ActionHandler(
    val flag: Int,
    val owner: Any?,
    val data: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Used by flag 5, where value must be a c1.k_2. The result's b flag picks the two-argument
     * call, which gets the request and the result, or the one-argument call, which gets only the
     * request.
     */
    private fun onResultResult(value: Any?) {
        val result = value as c1.l_2
        val cacheHolder = owner as y4.c_2
        val lock = cacheHolder.b as u0.o_2
        val request = data as c1.j_2
        // Both calls on the holder's c field run while holding the object in its b field, so they
        // are serialized with any other block that locks the same object.
        synchronized(lock) {
            if ((result as c1.k_2).b) {
                (cacheHolder.c as b1.b_2).b(request, result)
            } else {
                (cacheHolder.c as b1.b_2).c(request)
            }
        }
    }

    /**
     * Index 0 opens ShareActivity and any other index opens PreviewActivity, with the work's id as
     * the "wid" extra. For example, flag 13 with index 2 and a null ref element starts
     * PreviewActivity with wid -1.
     */
    fun openWork(index: Int) {
        when (flag) {
            12 -> {
                if (index == 0) {
                    val context = owner as KnittingActivity
                    // Flag 12 holds the Work directly, and wid!! throws NullPointerException when
                    // the id is null, so no activity starts.
                    val wid: Int = (data as Work).wid!!
                    val intent = Intent(context, ShareActivity::class.java)
                    intent.putExtra("wid", wid)
                    context.startActivity(intent)
                } else {
                    val context = owner as KnittingActivity
                    val wid: Int = (data as Work).wid!!
                    val intent = Intent(context, PreviewActivity::class.java)
                    intent.putExtra("wid", wid)
                    context.startActivity(intent)
                }
            }
            else -> {
                // Flag 13 sends -1 when the ref's element or its wid is null instead of throwing.
                var wid = -1
                if (index == 0) {
                    val context = owner as KnittingActivity
                    // The element is read from the ref when the click arrives, so a Work assigned
                    // to it after this handler was built is picked up.
                    val work = (data as Ref.ObjectRef<*>).element as Work?
                    if (work != null) {
                        val id = work.wid
                        if (id != null) {
                            wid = id
                        }
                    }
                    val intent = Intent(context, ShareActivity::class.java)
                    intent.putExtra("wid", wid)
                    context.startActivity(intent)
                } else {
                    val context = owner as KnittingActivity
                    val work = (data as Ref.ObjectRef<*>).element as Work?
                    if (work != null) {
                        val id = work.wid
                        if (id != null) {
                            wid = id
                        }
                    }
                    val intent = Intent(context, PreviewActivity::class.java)
                    intent.putExtra("wid", wid)
                    context.startActivity(intent)
                }
            }
        }
    }

    // Completion callbacks: detach frame callbacks, cancel pending work or complete the future.
    fun launchFailure(cause: Throwable?) {
        // Flags 1, 2, 10 and 19 undo a registration or cancel pending work, and flag 7 settles a
        // future. Any other flag passes data to e on a bh.d_2 owner.
        when (flag) {
            1 -> {
                val dispatcher = owner as r0_2
                val callback = data as Choreographer.FrameCallback
                // Removal happens under the lock object in the dispatcher's e field, so it doesn't
                // interleave with other blocks synchronized on it.
                synchronized(dispatcher.e) {
                    dispatcher.n.remove(callback)
                }
            }
            2 -> (owner as t0_2).a.removeFrameCallback(data as Choreographer.FrameCallback)
            7 -> {
                // A CancellationException cancels the future, any other throwable becomes its
                // exception, and null completes it with data's c() result. In every case d is set
                // to true first. The a, b and c fields are cleared only when the future accepts
                // the outcome, so an already-settled future leaves them untouched.
                if (cause != null) {
                    if (cause is CancellationException) {
                        val completer = owner as androidx.concurrent.futures.k_2
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        val completer = owner as androidx.concurrent.futures.k_2
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.setException(cause)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val completer = owner as androidx.concurrent.futures.k_2
                    // The completion value is computed before d is set, so an exception from c()
                    // leaves d unchanged.
                    val completed = (data as ug.g0_2).c()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.set(completed)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            }
            10 -> {
                // The signal may be null. In that case only b(null) runs on data.
                val signal = owner as CancellationSignal?
                signal?.cancel()
                (data as ug.e1_2).b(null)
            }
            19 -> (owner as vg.d_2).c.removeCallbacks(data as Runnable)
            else -> (owner as bh.d_2).e(data)
        }
    }

    /**
     * Flag 16 updates the picture fragment; any other flag, in practice 17 through invoke, feeds
     * the coloring activity's pager adapter.
     */
    fun userPictureResult(list: List<Any?>) {
        when (flag) {
            16 -> {
                val fragment = owner as UserPicturesFragment
                // The empty view is shown only for an empty list and hidden otherwise. binding!!
                // throws if the fragment's binding is null.
                if (list.isEmpty()) {
                    fragment.binding!!.emptyView.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.emptyView.visibility = View.GONE
                }
                val adapter = data as UserPicturesAdapter
                adapter.submitList(list)
                // Both click handlers are replaced on every emission, with mode 0 for an item and
                // mode 1 for its more button.
                adapter.onItemClick = PictureAction(fragment, 0)
                adapter.onItemMoreClick = PictureAction(fragment, 1)
            }
            else -> {
                val size = list.size
                val pager = owner as ViewPager2
                val index = pager.currentItem
                val activity = data as ColoringActivity
                val paletteIndex = activity.viewModel.selectedIndex
                Log.d("Knitting", "paletteList.observe========" + size + "====" + index + "====" + paletteIndex)
                val adapter = activity.pagerAdapter!!
                // The callback passed with the list captures the activity and pager.
                val callback = com.applovin.impl.sdk.a0_2(27, activity, pager)
                adapter.submitList(list, callback)
            }
        }
    }

    /**
     * Flags 1, 2, 7, 8, 9, 10, 19 and any other value not listed fall to the else branch. There,
     * value is treated as a nullable Throwable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (flag) {
        0 -> {
            val context = owner as Context
            // Callbacks go on the application context, not the given one, and the branch's result
            // is a j0_2 holding the original context and the callbacks.
            val applicationContext = context.applicationContext
            val callbacks = data as l0_2
            applicationContext.registerComponentCallbacks(callbacks)
            j0_2(context, callbacks)
        }
        3 -> {
            val owners = value as o_2
            val composition = owner as x2_2
            // Nothing happens once the composition's c flag is set. Otherwise the content is
            // stored first. The first call records the lifecycle and registers the composition
            // with it. Later calls apply the content only when the lifecycle state compares at or
            // above CREATED.
            if (!composition.c) {
                val lifecycle = owners.a.lifecycle
                val content = data as Function2<Any?, Any?, Any?>
                composition.e = content
                if (composition.d == null) {
                    composition.d = lifecycle
                    lifecycle.a(composition)
                } else if (lifecycle.b().compareTo(androidx.lifecycle.x_2.CREATED) >= 0) {
                    composition.b.h(cd.d0_2.t(-2000640158, w2_2(1, composition, content), true))
                }
            }
            Unit
        }
        4 -> {
            val resolver = owner as c1.d_2
            val request = data as c1.j_2
            val mode = (resolver.d.b as a2.p_2).a
            val weight = request.a
            val style = request.b
            // A mode of 0 creates a typeface with the numeric weight. Any other mode maps to the
            // four style constants: 3 is bold italic, 1 bold, 0 normal, 2 italic. For example,
            // style 1 with a weight below h_2.b gives 2.
            val typeface: Typeface = when (mode) {
                0 -> {
                    // In both modes, style 0 with weight h_2.c returns Typeface.DEFAULT without
                    // building anything.
                    if (style == 0 && weight == c1.h_2.c) {
                        Typeface.DEFAULT
                    } else {
                        val italic = style == 1
                        Typeface.create(Typeface.DEFAULT, weight.a, italic)
                    }
                }
                else -> {
                    if (style == 0 && weight == c1.h_2.c) {
                        Typeface.DEFAULT
                    } else {
                        val bold = weight.a(c1.h_2.b) >= 0
                        val italic = style == 1
                        val targetStyle = if (italic && bold) {
                            3
                        } else if (bold) {
                            1
                        } else if (!italic) {
                            0
                        } else {
                            2
                        }
                        Typeface.defaultFromStyle(targetStyle)
                    }
                }
            }
            c1.k_2(typeface, true)
        }
        5 -> {
            onResultResult(value)
            Unit
        }
        6 -> {
            val options = value as l3.j0_2
            val animations = l3.d_2()
            // Both animation values start at -1 and are then passed through l3.b_2.n, which may
            // overwrite them before they are copied. The builder's c and d are fixed at -1.
            animations.a = -1
            animations.b = -1
            l3.b_2.n.invoke(animations)
            val builder = options.a
            builder.a = animations.a
            builder.b = animations.b
            builder.c = -1
            builder.d = -1
            val destination = owner as l3.b0_2
            if (destination is l3.d0_2) {
                val navController = data as l3.t_2
                val iterator = rg.j_2.D0(destination, l3.b_2.p).iterator()
                var inHierarchy = false
                // looks for the current destination's parent among the destination's hierarchy
                while (iterator.hasNext()) {
                    val parent = iterator.next() as l3.b0_2
                    // h() is queried on each pass, so the comparison uses the controller's state
                    // at that moment.
                    val current = navController.h()
                    if (parent == current?.b) {
                        inHierarchy = true
                        break
                    }
                }
                // Pop-up settings are filled in only when no match was found. A destination that
                // isn't an l3.d0_2 leaves them unset.
                if (!inHierarchy) {
                    options.d = b3.b_2.f(navController.j()).o
                    val popUpTo = l3.v0_2()
                    l3.b_2.o.invoke(popUpTo)
                    options.e = popUpTo.a
                }
            }
            Unit
        }
        11 -> {
            val profile = value as UserProfile?
            val header = owner as View?
            val avatarView = header?.findViewById<ImageView>(R.id.avatar)
            val nameView = header?.findViewById<TextView>(R.id.name)
            val helloView = header?.findViewById<TextView>(R.id.hello)
            if (nameView != null) {
                // A null profile or username falls back to the guest string from the activity's
                // resources.
                nameView.text = profile?.username ?: (data as HomeActivity).resources.getText(R.string.guest)
            }
            if (avatarView != null) {
                // The request is sent even with a null url. All three drawable fields are set to
                // R.drawable.avatar, and their companion fields are nulled.
                val url = profile?.avatar
                val loader = d5.a_2.a(avatarView.context)
                val builder = n5.i_2(avatarView.context)
                builder.c = url
                builder.d(avatarView)
                builder.D = R.drawable.avatar
                builder.E = null
                builder.F = R.drawable.avatar
                builder.G = null
                builder.H = R.drawable.avatar
                builder.I = null
                val request = builder.a()
                (loader as d5.q_2).b(request)
            }
            // The greeting is set only for a non-null profile and is never reset when the profile
            // becomes null.
            if (profile != null && helloView != null) {
                helloView.setText(R.string.have_a_good_day)
            }
            Unit
        }
        12, 13 -> {
            // The value must be a Number, and its integer part is the button index openWork
            // receives.
            openWork((value as Number).toInt())
            Unit
        }
        14 -> {
            val snapshotValue = (value as DataSnapshot).value
            val ioScope = kotlinx.coroutines.GlobalScope
            if (snapshotValue == null) {
                val box = owner as UserProfile
                val name = box.username
                // TextUtils.isEmpty is true for null and for "", so both store "_" under
                // mgm/invitee/<uid>.
                val mgmCode = if (TextUtils.isEmpty(name)) "_" else name
                val viewModel = data as MainViewModel
                viewModel.databaseReference.child("mgm").child("invitee").child(box.uid).setValue(mgmCode)
                if (viewModel.inviteStatus.value != null) {
                    val current = viewModel.inviteStatus.value
                    i0_2.h(current!!)
                    throw NullPointerException()
                }
                // With no existing snapshot value the new-invitee task runs, and otherwise the
                // known-invitee task runs. Both are launched in GlobalScope on Dispatchers.IO, so
                // they are not tied to any lifecycle.
                ioScope.launch(kotlinx.coroutines.Dispatchers.IO, block = NewInviteeTask(viewModel, box, null))
            } else {
                ioScope.launch(kotlinx.coroutines.Dispatchers.IO, block = KnownInviteeTask(data as MainViewModel, owner as UserProfile, null))
            }
            Unit
        }
        15 -> {
            val status = value as Boolean
            val binding = owner as GroupItemBinding
            // A free group counts as unlocked whatever the status, so status false with price 0
            // still gives true.
            val isSuccess = status || (data as Group).price == 0
            binding.setUnlocked(isSuccess)
            Unit
        }
        16, 17 -> {
            userPictureResult(value as List<Any?>)
            Unit
        }
        18 -> {
            val resultInfo = value as d.a_2
            val resultCode = resultInfo.a
            // -1 is Activity.RESULT_OK. Only then is the result forwarded with the login request
            // code; any other code calls finish() on data.
            if (resultCode == -1) {
                (owner as com.facebook.login.LoginFragment).loginClient.onActivityResult(com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), resultCode, resultInfo.b)
            } else {
                (data as androidx.fragment.app.h0_2).finish()
            }
            Unit
        }
        else -> {
            launchFailure(value as Throwable?)
            Unit
        }
    }
}
