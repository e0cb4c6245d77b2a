/*
 * Wraps one object in a class whose int kind decides how it is built and how shared methods treat
 * it: menu and popup callbacks, drawer and insets hooks, ContentInfo access, gesture forwarding,
 * list and SparseArray helpers, a protobuf field writer and a network download cache. Each
 * constructor fixes kind and instance together, often choosing an implementation by SDK level.
 * Most methods cast instance to one type without checking kind, so calling one on a wrapper built
 * for another type throws ClassCastException. Some kinds hold a second TaggedWrapper and forward
 * to it.
 */
package network;

import compat.VersionedHelper;

import naming.NameGenerator;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsetsController;

import compat.ActionMenuView;
import compat.Toolbar;
import compat.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.f0_2;
import androidx.datastore.preferences.protobuf.j1_2;
import androidx.datastore.preferences.protobuf.j_2;
import androidx.datastore.preferences.protobuf.q_2;
import compat.DrawerLayout;
import com.airbnb.lottie.network.FileExtension;

import window.ToolbarCallback;

import app.ui.StateImplBase;
import app.ui.StateImpl29;
import app.ui.StateImpl30;
import app.ui.ViewState;
import app.ui.ControllerImplBase;
import app.ui.ControllerImpl30;
import app.ui.ContentInfoSource;
import app.ui.CardBaseBinding;
import app.ui.InsetsImpl;
import app.ui.InsetsListener;
import app.ui.ViewFlags;
import app.ui.InsetsWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import callbacks.StateListener;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuItemModel;
import menu.MenuModeCallback;
import menu.MenuModel;
import menu.SubMenuImpl;
import menu.SubmenuRunnable;

import widget.ActionMenuListener;
import widget.HoverListener;
import widget.MenuClickTarget;
import widget.MenuItemClickListener;
import widget.OverflowPresenter;
import widget.PopupMenuHolder;
import widget.ToolbarItemListener;
import widget.ToolbarMenuListener;

import content.ContentUriInfo;

import layout.GridSamplerHolder;

import legacy.ContentHolder;

import util.ObjectUtils;

import state.Defaults;
import state.PresenterState;

import store.ContextHolder;

import views.ViewImpl30;

import tracking.Tracker;

public class TaggedWrapper implements HoverListener, MenuCallback, MenuModeCallback, MenuClickTarget, InsetsListener, ContentInfoSource, CardBaseBinding, StateListener {
    /**
     * Read by toString, onMenuModeChanged, onMenuItemSelected, onTouchEvent2 and clear; kinds set
     * here include 6, 11 to 16, 18, 20 to 22 and 24 to 27.
     */
    public int kind;
    public final Object instance;

    /**
     * A plain file already at this path is deleted so mkdirs can make the directory; neither
     * result is checked, so a failure surfaces only when writeToCache opens its output.
     */
    public final File getNetworkCacheDir() {
        File file = new File(((Context) ((ContextHolder) this.instance).context).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Copies the stream in 1024-byte chunks into a file given the temp name. The output and then
     * inputStream are closed on every path, so this method owns inputStream; read or write
     * failures propagate after both closes.
     */
    public final File writeToCache(String url, InputStream inputStream, FileExtension fileExtension) throws IOException {
        String fileName = cacheFileName(url, fileExtension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                return file;
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Strips every run of non-word characters from the URL, so a/b-c.json becomes abcjson, then
     * places it between the lottie_cache_ prefix and the extension. A name over the length budget
     * becomes the 32-digit MD5 hex of its default-charset bytes, or is cut to the budget if MD5 is
     * unavailable.
     */
    public static String cacheFileName(String url, FileExtension fileExtension, boolean temp) {
        String extension = fileExtension.extension;
        if (temp) {
            extension = NameGenerator.join(".temp", extension);
        }
        String name = url.replaceAll("\\W+", "");
        // The temp marker is joined in first, so it counts against the budget; a 10-character
        // extension leaves 232, and 242 plus the 13-character prefix is 255.
        int length = 242 - extension.length();
        if (name.length() > length) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] bytes = name.getBytes();
                StringBuilder sb = new StringBuilder();
                for (byte b : messageDigest.digest(bytes)) {
                    // %02x formats a negative Byte as unsigned, so each byte gives exactly two
                    // digits, e.g. -1 gives ff.
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                name = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                name = name.substring(0, length);
            }
        }
        return NameGenerator.joinAll("lottie_cache_", name, extension);
    }

    @Override
    public String toString() {
        switch(this.kind) {
            default:
                return super.toString();
            case 20:
                return "ContentInfoCompat{" + ((ContentInfo) this.instance) + "}";
        }
    }

    /**
     * Valid only for a kind-20 wrapper holding a ContentInfo; getFlags2, getSource and
     * toContentInfo make the same cast.
     */
    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.instance).getClip();
    }

    /**
     * A submenu first has its root menu closed, then the presenter's callback, if set, gets the
     * original arguments.
     */
    @Override
    public final void dispatchMenuChange(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuImpl) {
            menu.getRootMenu().close(false);
        }
        MenuCallback callback = ((OverflowPresenter) this.instance).callback;
        if (callback != null) {
            callback.dispatchMenuChange(menu, allMenusAreClosing);
        }
    }

    /**
     * The presenter's own menu returns false with nothing recorded. Otherwise subMenu must be a
     * SubMenuImpl; its item id is saved before the callback runs, and stays saved even when no
     * callback exists and false is returned.
     */
    @Override
    public final boolean onSubMenuSelected(MenuModel subMenu) {
        if (subMenu == ((OverflowPresenter) this.instance).menu) {
            return false;
        }
        ((OverflowPresenter) this.instance).openSubMenuId = ((SubMenuImpl) subMenu).item.itemId;
        MenuCallback callback = ((OverflowPresenter) this.instance).callback;
        return callback != null ? callback.onSubMenuSelected(subMenu) : false;
    }

    /**
     * Removes only pending posts tokened with this menu, such as the delayed open that
     * openSubmenuFor posts.
     */
    @Override
    public final void cancelItemHover(MenuModel menu, MenuItem item) {
        ((CascadingPopup) this.instance).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * A null token clears every pending post. The submenu's index among showing menus is found by
     * identity; if present, a SubmenuRunnable with the next entry is posted 200 ms ahead, tokened
     * by submenu. With three showing menus, index 1 passes entry 2 and index 2 passes null; a menu
     * not showing posts nothing.
     */
    @Override
    public final void openSubmenuFor(MenuModel submenu, MenuItemModel parentItem) {
        ((CascadingPopup) this.instance).handler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) this.instance).showingMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (submenu == ((MenuEntry) ((CascadingPopup) this.instance).showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            SubmenuRunnable runnable = new SubmenuRunnable(this, i + 1 < ((CascadingPopup) this.instance).showingMenus.size() ? (MenuEntry) ((CascadingPopup) this.instance).showingMenus.get(i + 1) : null, parentItem, submenu, 0);
            ((CascadingPopup) this.instance).handler.postAtTime(runnable, submenu, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Only kind 6 forwards, and only when K is set; other kinds ignore the change.
     */
    @Override
    public final void onMenuModeChanged(MenuModel menu) {
        switch (this.kind) {
            case 6:
                MenuModeCallback callback = ((ActionMenuView) this.instance).K;
                if (callback != null) {
                    callback.onMenuModeChanged(menu);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Kind 6 tries toolbar.W first and asks the b0 listener's host callback, with 0, only if W
     * declines; false without a Q listener or when both decline. Other kinds return the
     * PopupMenuHolder click listener's answer, false when none is set.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        int i = this.kind;
        boolean z = false;
        Object obj = this.instance;
        switch (i) {
            case 6:
                ActionMenuListener actionMenuListener = ((ActionMenuView) obj).Q;
                if (actionMenuListener != null) {
                    Toolbar toolbar = ((ToolbarMenuListener) actionMenuListener).toolbar;
                    if (toolbar.W.onMenuItemSelected(menuItem)) {
                        z = true;
                    } else {
                        ToolbarItemListener itemListener = toolbar.b0;
                        if (itemListener != null && ((ToolbarCallback) itemListener).host.callback.onMenuItemSelected(0, menuItem)) {
                            z = true;
                        }
                    }
                }
                break;
            default:
                MenuItemClickListener clickListener = (MenuItemClickListener) ((PopupMenuHolder) obj).clickListener;
                if (clickListener != null) {
                    z = clickListener.onMenuItemClick(menuItem);
                    break;
                }
                break;
        }
        return z;
    }

    /**
     * getClass() throws NullPointerException for a null instance. Returns true after b(view, true)
     * only when k accepts the view and g does not give 2.
     */
    @Override
    public final boolean closeDrawerIfOpen(View openSubMenuView) {
        ((DrawerLayout) this.instance).getClass();
        if (DrawerLayout.k(openSubMenuView) && ((DrawerLayout) this.instance).g(openSubMenuView) != 2) {
            ((DrawerLayout) this.instance).b(openSubMenuView, true);
            return true;
        }
        return false;
    }

    /**
     * Equal insets are returned with nothing changed and no relayout. New insets are stored, B
     * records whether the top inset is positive, and drawing is skipped only when B is false and
     * there is no background, so a top inset of 24 keeps drawing on.
     */
    @Override
    public final InsetsWrapper onApplyWindowInsets(View resolvedLastChildBottomInset, InsetsWrapper insetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.instance;
        if (!ObjectUtils.equal(coordinatorLayout.v, insetsCompat)) {
            coordinatorLayout.v = insetsCompat;
            coordinatorLayout.B = insetsCompat.getTopInset() > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.B && coordinatorLayout.getBackground() == null);
            InsetsImpl insetsImpl = insetsCompat.impl;
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewState.registry;
                    if (ViewFlags.fitsSystemWindows(childAt) && ((GridSamplerHolder) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insetsCompat;
    }

    /**
     * value must be a b_2, or the cast throws.
     */
    public final void writeMessage(int fieldNumber, j1_2 schema, Object value) throws IOException {
        ((q_2) this.instance).S(fieldNumber, (b_2) value, schema);
    }

    /**
     * The message is written between two calls on the same field number with 3 and then 4. For a
     * wrapper from the q_2 constructor, output.c is this wrapper, so the schema writes through it.
     */
    public final void writeGroup(int fieldNumber, j1_2 schema, Object value) throws IOException {
        q_2 output = (q_2) this.instance;
        b_2 message = (b_2) value;
        output.W(fieldNumber, 3);
        schema.i(message, output.c);
        output.W(fieldNumber, 4);
    }

    /**
     * Fixed32 and SFixed32 make the same M call, as Fixed64 and SFixed64 do with O, so signed
     * values go out as the same bits.
     */
    public final void writeFixed32(int fieldNumber, int i) throws IOException {
        ((q_2) this.instance).M(fieldNumber, i);
    }

    public final void writeSFixed32(int fieldNumber, int i) throws IOException {
        ((q_2) this.instance).M(fieldNumber, i);
    }

    public final void writeFixed64(int fieldNumber, long j) throws IOException {
        ((q_2) this.instance).O(fieldNumber, j);
    }

    public final void writeSFixed64(int fieldNumber, long j) throws IOException {
        ((q_2) this.instance).O(fieldNumber, j);
    }

    /**
     * Takes value before fieldNumber, unlike the other writers. Raw bits keep NaN payloads, sent
     * through M as in writeFixed32; writeDouble does likewise through O.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        q_2 output = (q_2) this.instance;
        output.getClass();
        output.M(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeDouble(double value, int fieldNumber) throws IOException {
        q_2 output = (q_2) this.instance;
        output.getClass();
        output.O(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Zigzag: (i >> 31) ^ (i << 1) maps 0, -1, 1, -2 to 0, 1, 2, 3, then writes through X like
     * writeUInt32.
     */
    public final void writeSInt32(int fieldNumber, int i) throws IOException {
        ((q_2) this.instance).X(fieldNumber, i >> 31 ^ (i << 1));
    }

    /**
     * Same Q call as writeInt32, so an enum goes out as its int value.
     */
    public final void writeEnum(int fieldNumber, int i) throws IOException {
        ((q_2) this.instance).Q(fieldNumber, i);
    }

    public final void writeUInt32(int fieldNumber, int i) throws IOException {
        ((q_2) this.instance).X(fieldNumber, i);
    }

    public final void writeUInt64(int fieldNumber, long j) throws IOException {
        ((q_2) this.instance).Z(fieldNumber, j);
    }

    public final void writeInt32(int fieldNumber, int i) throws IOException {
        ((q_2) this.instance).Q(fieldNumber, i);
    }

    /**
     * 64-bit zigzag before Z: -3 becomes 5 and 3 becomes 6; writeInt64 and writeUInt64 pass j
     * unchanged.
     */
    public final void writeSInt64(int fieldNumber, long j) throws IOException {
        ((q_2) this.instance).Z(fieldNumber, (j >> 63) ^ (j << 1));
    }

    public final void writeInt64(int fieldNumber, long j) throws IOException {
        ((q_2) this.instance).Z(fieldNumber, j);
    }

    public final void writeBool(int fieldNumber, boolean z) throws IOException {
        ((q_2) this.instance).I(fieldNumber, z);
    }

    public final void writeBytes(int fieldNumber, j_2 byteString) throws IOException {
        ((q_2) this.instance).K(fieldNumber, byteString);
    }

    /**
     * Kind 21 feeds its GestureDetector; other kinds forward to a nested wrapper, which is how
     * kind 22 reaches its kind-21 child.
     */
    public final boolean onTouchEvent2(MotionEvent e2) {
        switch (this.kind) {
            case 21:
                return ((GestureDetector) this.instance).onTouchEvent(e2);
            default:
                return ((TaggedWrapper) (CardBaseBinding) this.instance).onTouchEvent2(e2);
        }
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.instance).getFlags();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.instance).getSource();
    }

    @Override
    public final ContentInfo toContentInfo() {
        return (ContentInfo) this.instance;
    }

    /**
     * Kind 11 holds an ArrayList; every other kind is treated as a SparseArray, as kind 12 builds.
     */
    public final void clear() {
        switch (this.kind) {
            case 11:
                ((ArrayList) this.instance).clear();
                return;
            default:
                ((SparseArray) this.instance).clear();
                return;
        }
    }

    /**
     * Needs a non-empty ArrayList: on an empty one, index -1 makes ArrayList.remove throw
     * IndexOutOfBoundsException.
     */
    public final Object popLast() {
        ArrayList list = (ArrayList) this.instance;
        return list.remove(list.size() - 1);
    }

    /**
     * Kind 11 gets an ArrayList, 13 a PresenterState starting at Defaults.INITIAL, 16
     * VersionedHelper(0) from SDK 28 or (1) below, 25 StateImpl30, StateImpl29 or StateImplBase
     * for SDK 30, 29 or lower, and any other kind an ArrayDeque.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        if (kind != 11) {
            if (kind != 13) {
                if (kind != 16) {
                    if (kind != 25) {
                        this.instance = new ArrayDeque<>();
                        return;
                    }
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 30) {
                        this.instance = new StateImpl30();
                    } else if (sdk >= 29) {
                        this.instance = new StateImpl29();
                    } else {
                        this.instance = new StateImplBase();
                    }
                    return;
                }
                this.instance = Build.VERSION.SDK_INT >= 28 ? new VersionedHelper(0) : new VersionedHelper(1);
                return;
            }
            PresenterState presenterState = new PresenterState();
            presenterState.value = Defaults.INITIAL;
            new Rect();
            new Rect();
            this.instance = presenterState;
            return;
        }
        this.instance = new ArrayList<>();
    }

    /** The wrapped object; callers read it as delegate. */
    public final Object getDelegate() {
        return this.instance;
    }

    /**
     * Works only when instance is a PresenterState, as the int constructor builds for kind 13.
     */
    public final PresenterState getPresenterState() {
        return (PresenterState) this.instance;
    }

    /**
     * Stores any object under any kind unchecked; the caller must pair them so later casts hold.
     */
    public TaggedWrapper(Object obj, int i) {
        this.kind = i;
        this.instance = obj;
    }

    /**
     * Kind 26: a ContentUriInfo from SDK 25, otherwise a ContentHolder created with 7.
     */
    public TaggedWrapper(Uri uri, ClipDescription clipDescription, Uri referrer) {
        this.kind = 26;
        this.instance = Build.VERSION.SDK_INT >= 25 ? new ContentUriInfo(uri, clipDescription, referrer) : new ContentHolder(7, uri, clipDescription, referrer);
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 20;
        Objects.requireNonNull(contentInfo);
        this.instance = contentInfo;
    }

    public TaggedWrapper(Tracker tracker) {
        this.kind = 18;
        this.instance = tracker;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onSystemUiVisibility(int visibility) {
    }

    /**
     * Kind 24 around an existing controller, with no view set on the ControllerImpl30.
     */
    public TaggedWrapper(WindowInsetsController insetsController) {
        this.kind = 24;
        ControllerImpl30 wrapper = new ControllerImpl30(null);
        wrapper.controller = insetsController;
        this.instance = wrapper;
    }

    /**
     * Kind 12 with a SparseArray of initial capacity 10.
     */
    public TaggedWrapper() {
        this(10, 12);
    }

    /**
     * Kind 27 writer. Null output throws NullPointerException; otherwise output.c is pointed back
     * at this wrapper for writeGroup.
     */
    public TaggedWrapper(q_2 output) {
        this.kind = 27;
        Charset charset = f0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.instance = output;
        output.c = this;
    }

    /**
     * Kind 12 uses initialValue as SparseArray capacity; any other kind wraps it in an
     * AtomicInteger, so (5, 3) holds 5.
     */
    public TaggedWrapper(int initialValue, int kind) {
        this(kind != 12 ? new AtomicInteger(initialValue) : new SparseArray(initialValue), kind);
    }

    public TaggedWrapper(Context context, androidx.recyclerview.widget.o0_2 listener) {
        this(context, listener, 22);
    }

    /**
     * Any value except 22 builds the GestureDetector with a null handler; 22 nests a kind-21
     * wrapper, which the two-argument constructor uses.
     */
    public TaggedWrapper(Context context, androidx.recyclerview.widget.o0_2 listener, int value) {
        this.kind = value;
        if (value != 22) {
            this.instance = new GestureDetector(context, listener, null);
            return;
        }
        this.instance = new TaggedWrapper(context, listener, 21);
    }

    /**
     * resId becomes kind. 24 gives ControllerImpl30 bound to the view from SDK 30, else
     * ControllerImplBase; 15 gives ViewImpl30 from SDK 30, else a kind-14 wrapper holding the
     * view; any other value stores the view itself.
     */
    public TaggedWrapper(View rootView, int resId) {
        this.kind = resId;
        if (resId != 15) {
            if (resId != 24) {
                this.instance = rootView;
                return;
            }
            if (Build.VERSION.SDK_INT >= 30) {
                ControllerImpl30 wrapper = new ControllerImpl30(rootView);
                wrapper.view = rootView;
                this.instance = wrapper;
            } else {
                this.instance = new ControllerImplBase(rootView);
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ViewImpl30 impl = new ViewImpl30(rootView, 14);
            impl.view = rootView;
            this.instance = impl;
        } else {
            this.instance = new TaggedWrapper(rootView, 14);
        }
    }
}
