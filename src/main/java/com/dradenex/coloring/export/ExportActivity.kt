/*
 * Shows an exported drawing with save, cs and upload buttons, and drives export and upload of that
 * work. onCreate parses a built-in list of filter specs, reads the drawing path and work id from
 * the intent, and loads the preview image. It then wires all three buttons to one
 * ActionClickListener type, told apart by an integer code, and onResume springs them into view.
 * Uploading goes through uploadArtwork, which first sends a signed-out user through sign-in
 * (request 999) and re-enters itself from onActivityResult, then shows a progress dialog and runs
 * uploadToServer on the IO dispatcher. startExport runs exportArtwork on the IO dispatcher at most
 * once, and it is also reached when permission request 888 is granted.
 */
package com.dradenex.coloring.export

import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.anim.AnimatorUpdateDispatcher
import app.callbacks.SuccessListenerWrapper
import app.export.ExportButtonClickListener as ActionClickListener
import app.export.ExportFailureListener as FailureHandler
import app.export.ExportProgressListener as ProgressListenerWrapper
import app.export.CappedUploadProgressListener as UploadProgressHandler
import app.export.SaveWorkToFirestore as UploadSuccessHandler
import templates.FilePaths
import app.filters.FilterSpecBuilder
import app.filters.FilterSpecParser
import app.filters.FilterSpecs
import app.share.BaseActivity
import app.spring.ViewSpring
import coil.load
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.firebase.ui.auth.IdpResponse
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import java.io.FileInputStream
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportActivity : BaseActivity(8) {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun uploadExportedImage(
            activity: ExportActivity,
            dialog: ProgressDialog,
            workId: String?,
            fis: FileInputStream
        ) {
            // user!! throws if nobody is signed in, so callers must make sure a Firebase user
            // exists before calling.
            val user = FirebaseAuth.getInstance().currentUser
            val storageRef = FirebaseStorage.getInstance().reference.child(
                "colors/" + user!!.uid + "/" + activity.workId + ".jpg"
            )
            val uploadTask = storageRef.putStream(fis)
            val onUploaded = UploadSuccessHandler(dialog, activity, user, storageRef, workId)
            // Each add call returns the same task, which lets the three listeners be chained onto
            // one upload.
            uploadTask.addOnSuccessListener(SuccessListenerWrapper(5, onUploaded))
                .addOnProgressListener(ProgressListenerWrapper(0, UploadProgressHandler(dialog)))
                .addOnFailureListener(FailureHandler(dialog, activity, 0))
        }
    }

    /**
     * Null until onCreate parses the filter JSON, and stays null if that parse throws.
     */
    var filters: FilterSpecs? = null
    /**
     * Both paths come from the launching intent ("drawing" and "wid") and are null if the extra is
     * missing; each FilePaths is built from them.
     */
    @JvmField var drawingPath: String? = null
    @JvmField var workId: String? = null
    /**
     * Guard for startExport. Once set, later calls return at once, and nothing in this class
     * resets it.
     */
    @JvmField var exportStarted = false
    /**
     * The four view fields are assigned in onCreate. onResume relies on that, since Android always
     * calls onCreate before onResume.
     */
    lateinit var exportView: ImageView
    lateinit var saveView: View
    lateinit var csView: View
    lateinit var uploadView: View

    // Time the screen was created
    private val launchTime = System.currentTimeMillis()

    /**
     * Created lazily on first access and scoped to this activity.
     */
    private val viewModel by viewModels<ExportViewModel>()

    /**
     * Anchored on uploadView with a long duration. Its retry action uses listener code 3,
     * alongside codes 0–2 used by the three buttons in onCreate.
     */
    fun showUploadFailure() {
        val snack = Snackbar.make(
            uploadView,
            uploadView.getResources().getText(R.string.upload_failure),
            Snackbar.LENGTH_LONG
        )
        snack.setAction(R.string.retry, ActionClickListener(this, 3))
        snack.show()
    }

    /**
     * There are two paths. A signed-out user is sent to the sign-in screen and the method returns,
     * and onActivityResult calls it again after a successful sign-in. A signed-in user gets the
     * progress dialog and the background upload.
     */
    fun uploadArtwork() {
        val user = FirebaseAuth.getInstance().getCurrentUser()
        if (user == null) {
            // Only the Google provider is offered. setAlwaysShowSignInMethodScreen(true) below
            // still shows the chooser even though there is a single option.
            val providers = Arrays.asList<IdpConfig>(
                IdpConfig.GoogleBuilder().build()
            )

            val signInBuilder = AuthUI.getInstance(FirebaseApp.getInstance())
                .createSignInIntentBuilder()
                .setIsSmartLockEnabled(false)
                .setAvailableProviders(providers)
            // With anonymous auto-upgrade on, a current anonymous user is linked to the new
            // sign-in rather than replaced.
            signInBuilder.enableAnonymousUsersAutoUpgrade()
            signInBuilder.setLogo(R.drawable.logo)
                .setTosAndPrivacyPolicyUrls(
                    "https://app.example/terms.html",
                    "https://app.example/privacy.html"
                )
            signInBuilder.setAlwaysShowSignInMethodScreen(true)
            val intent = signInBuilder.build()

            // 999 must match the request code checked in onActivityResult, or the retry after
            // sign-in never happens.
            startActivityForResult(intent, 999)
            return
        }
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent("uploadToDradenex", null)
        // The dialog is non-cancelable and determinate with max 100, so progress has to be fed to
        // it as a 0–100 value. It is created and shown on the main thread before the IO job
        // starts.
        val dialog = ProgressDialog(this)
        dialog.setIndeterminate(false)
        dialog.setCancelable(false)
        dialog.setTitle(R.string.publishing)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.setMax(100)
        dialog.show()
        // The job runs in lifecycleScope on the IO dispatcher, so it is cancelled if the activity
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            uploadToServer(this@ExportActivity, user, dialog)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            val response = IdpResponse.fromResultIntent(data)
            // Success alone does not re-enter uploadArtwork. A current user must also exist, which
            // prevents a sign-in loop if auth state was not set.
            if (resultCode === RESULT_OK) {
                if (FirebaseAuth.getInstance().currentUser != null) uploadArtwork()
            } else {
                // A null response means the user left the sign-in flow without a result, and
                // nothing is shown. Otherwise error!! throws if the response carries no error.
                if (response != null) {
                    val error = response.error!!.message
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The flag is set on the main thread before the job is launched, so a second tap or a
     * permission callback arriving during the export is ignored.
     */
    fun startExport() {
        if (exportStarted) return
        exportStarted = true
        // The paths are captured now, so later changes to workId or drawingPath do not affect this
        // export.
        val f = FilePaths(workId, drawingPath)
        lifecycleScope.launch(Dispatchers.IO) {
            exportArtwork(this@ExportActivity, f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export)
        val myToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(myToolbar)
        // supportActionBar!! relies on setSupportActionBar having just installed the toolbar. The
        // home button is handled in onOptionsItemSelected.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        var filterInfo: FilterSpecs? =null
        try {
            // A hard-coded JSON array of 18 filter specs. Each spec has a title, icon and fsh
            // shader path, plus optional string flags "generate_outline_blurmaps", "premium" (5
            // entries) or "lock" (3 entries), and an optional "textures" map of name, resample and
            // wrap per sampler. Booleans are written as the string "true". Because the whole parse
            // sits in one try block, a malformed edit or a failing cast to FilterSpecParser leaves
            // filters null with no error shown.
            filterInfo = (FilterSpecBuilder().fromJson("[{" +
                    "\"title\":\"Plain\"," +
                    "\"icon\":\"filter_plain\"," +
                    "\"fsh\":\"shaders/export\"" +
                    "},"+
                    "{" +
                    "\"title\":\"White\"," +
                    "\"icon\":\"filter_white\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"fsh\":\"shaders/white\"" +
                    "}," +
                    "{" +
                    "\"title\":\"Marker\"," +
                    "\"icon\":\"filter_marker\"," +
                    "\"fsh\":\"shaders/marker2\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +
                    "\"animNoise\":{" +
                    "\"name\":\"assets/noise.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"hatch\":{" +
                    "\"name\":\"assets/marker_hatch.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"noise\":{" +
                    "\"name\":\"assets/pencil_disp.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"background\":{" +
                    "\"name\":\"assets/paper.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +

                    "}" +
                    "}" +
                    "}," +
                    "{" +
                    "\"title\":\"Crayon\"," +
                    "\"icon\":\"filter_crayon\"," +
                    "\"fsh\":\"shaders/crayon1\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +
                    "\"animNoise\":{" +
                    "\"name\":\"assets/noise.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"hatch\":{" +
                    "\"name\":\"assets/crayon.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"noise\":{" +
                    "\"name\":\"assets/pencil_disp.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"background\":{" +
                    "\"name\":\"assets/paper.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +

                    "}" +
                    "}" +
                    "}," +
                    "{" +
                    "\"title\":\"Acryl\"," +
                    "\"icon\":\"filter_acryl\"," +
                    "\"fsh\":\"shaders/acryl1\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +
                    "\"hatch\":{" +
                    "\"name\":\"assets/acryl.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"noise\":{" +
                    "\"name\":\"assets/pencil_disp.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"background\":{" +
                    "\"name\":\"assets/paper.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +

                    "}" +
                    "}" +
                    "},"+
                    "{" +
                    "\"title\":\"Pencil\"," +
                    "\"icon\":\"filter_pencil\"," +
                    "\"fsh\":\"shaders/pencil2\"," +
                    "\"textures\":{" +
                    "\"hatch\":{" +
                    "\"name\":\"assets/pencil.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"disp\":{" +
                    "\"name\":\"assets/pencil_disp.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"background\":{" +
                    "\"name\":\"assets/paper.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +

                    "}" +
                    "}" +
                    "}," +
                    "{" +
                    "\"premium\":\"true\"," +
                    "\"title\":\"Hatching\"," +
                    "\"icon\":\"filter_hatching\"," +
                    "\"fsh\":\"shaders/pencilpat2\"," +
                    "\"textures\":{" +
                    "\"patterns\":{" +
                    "\"name\":\"assets/hatchings.png\"," +
                    "\"resample\":\"linear\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"background\":{" +
                    "\"name\":\"assets/paper.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +

                    "}" +
                    "}" +
                    "}," +
                    "{" +
                    "\"title\":\"Watercolor\"," +
                    "\"icon\":\"filter_watercolor\"," +
                    "\"fsh\":\"shaders/watercol1\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +
                    "\"hatch\":{" +
                    "\"name\":\"assets/watercolor.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"background\":{" +
                    "\"name\":\"assets/paper.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +

                    "}" +
                    "}" +
                    "}," +
                    "{" +
                    "\"title\":\"Smears\"," +
                    "\"icon\":\"filter_smears\"," +
                    "\"fsh\":\"shaders/smears\"," +
                    "\"textures\":{" +

                    "\"om\":{" +
                    "\"name\":\"assets/smears.jpg\"," +
                    "\"resample\":\"mipmap\"" +

                    "}" +
                    "}" +
                    "}," +

                    "{" +
                    "\"title\":\"Shadow\"," +
                    "\"icon\":\"filter_shadow\"," +
                    "\"fsh\":\"shaders/pencil\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +

                    "\"animNoise\":{" +
                    "\"name\":\"assets/noise.png\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}" +
                    "}" +
                    "},"+
                    "{" +
                    "\"title\":\"Canvas\"," +
                    "\"icon\":\"filter_canvas\"," +
                    "\"fsh\":\"shaders/export_diflines1\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +
                    "\"basetex\":{" +
                    "\"name\":\"assets/oilcanvas.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}" +
                    "}" +
                    "}," +

                    "{" +
                    "\"premium\":\"true\"," +
                    "\"title\":\"Carving\"," +
                    "\"icon\":\"filter_carving\"," +
                    "\"fsh\":\"shaders/export_carving\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +

                    "\"basetex\":{" +
                    "\"name\":\"assets/wood.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}" +
                    "}" +
                    "},"+
                    "{" +
                    "\"premium\":\"true\"," +
                    "\"title\":\"Woodwork\"," +
                    "\"icon\":\"filter_woodwork\"," +
                    "\"fsh\":\"shaders/export_carvingstamp\"," +
                    "\"generate_outline_blurmaps\":\"true\"" +
                    "},"+
                    "{" +
                    "\"premium\":\"true\"," +
                    "\"title\":\"Stamp\"," +
                    "\"icon\":\"filter_stamp\"," +
                    "\"fsh\":\"shaders/stamp\"" +
                    "},"+
                    "{" +
                    "\"premium\":\"true\"," +
                    "\"title\":\"Fairy\"," +
                    "\"icon\":\"filter_fairy\"," +
                    "\"fsh\":\"shaders/export_bloom\"," +
                    "\"generate_outline_blurmaps\":\"true\"," +
                    "\"textures\":{" +
                    "\"overlay\":{" +
                    "\"name\":\"assets/fairy.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}" +
                    "}" +
                    "},"+

                    "{" +
                    "\"lock\":\"true\"," +
                    "\"title\":\"Candy\"," +
                    "\"icon\":\"filter_candy\"," +
                    "\"fsh\":\"shaders/export_glasstiles\"," +
                    "\"generate_outline_blurmaps\":\"true\","+
                    "\"textures\":{" +
                    "\"specularMap\":{" +
                    "\"name\":\"assets/candy_map.jpg\"," +
                    "\"resample\":\"linear\"," +
                    "\"wrap\":\"clamp\"" +
                    "}" +
                    "}" +
                    "},"+

                    "{" +
                    "\"lock\":\"true\"," +
                    "\"title\":\"Shiny\"," +
                    "\"icon\":\"filter_shiny\"," +
                    "\"fsh\":\"shaders/export_glasstiles2\"," +
                    "\"generate_outline_blurmaps\":\"true\","+
                    "\"textures\":{" +

                    "\"bumpmap\":{" +
                    "\"name\":\"assets/shiny_bump.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"specularMap\":{" +
                    "\"name\":\"assets/shiny_map.jpg\"," +
                    "\"resample\":\"linear\"," +
                    "\"wrap\":\"clamp\"" +
                    "}" +
                    "}" +
                    "},"+

                    "{" +
                    "\"lock\":\"true\"," +
                    "\"title\":\"Glass\"," +
                    "\"icon\":\"filter_glass\"," +
                    "\"fsh\":\"shaders/export_refract1\"," +
                    "\"generate_outline_blurmaps\":\"true\","+
                    "\"textures\":{" +

                    "\"bumpmap\":{" +
                    "\"name\":\"assets/glass_bump.jpg\"," +
                    "\"resample\":\"mipmap\"," +
                    "\"wrap\":\"repeat\"" +
                    "}," +
                    "\"specularMap\":{" +
                    "\"name\":\"assets/bg.jpg\"," +
                    "\"resample\":\"linear\"," +
                    "\"wrap\":\"clamp\"" +
                    "}" +
                    "}" +
                    "}" +
                    "]") as FilterSpecParser).build()
        } catch (jex: Exception) {
            // The failure is only logged, and onCreate continues with a null filter list.
            jex.printStackTrace()
        }
        filters = filterInfo
        drawingPath = intent.getStringExtra("drawing")
        workId = intent.getStringExtra("wid")

        intent.getLongExtra("exportTime", System.currentTimeMillis())

        exportView = findViewById(R.id.export_view)
        val filePaths = FilePaths(workId, drawingPath)
        // Coil loads the preview asynchronously from the work's image path, so onCreate does not
        // wait for it.
        exportView.load(filePaths.imagePath())

        saveView = findViewById(R.id.save_view)
        csView = findViewById(R.id.cs_view)
        uploadView = findViewById(R.id.upload_view)
        // One listener class serves all three buttons, with codes 0 for cs, 1 for upload and 2 for
        // save.
        csView.setOnClickListener(ActionClickListener(this, 0))
        uploadView.setOnClickListener(ActionClickListener(this, 1))
        saveView.setOnClickListener(ActionClickListener(this, 2))
        // The buttons stay hidden until onResume offsets them and makes them visible, so they
        // never show in their final place before the spring starts.
        saveView.visibility = View.GONE
        csView.visibility = View.GONE
        uploadView.visibility = View.GONE

        val app = KnittingApp.instance

        AdManager.getInstance().show(this,null)
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Handle item selection
        if (menuItem.itemId === android.R.id.home) {
            // The event still goes on to super, and the result of that call is returned.
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 888) {
            // An empty grantResults array, as when the request is cancelled, counts as denied and
            // shows the failure toast.
            if (grantResults.size > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                startExport()
            } else {
                Toast.makeText(this, "Permission denied,Save failed!", Toast.LENGTH_SHORT).show()
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just the first, so the buttons replay their entry
        // animation each time the activity comes back to the foreground.
        val floatAnim = ValueAnimator.ofFloat(0f, 1f)
        floatAnim.setDuration(300)
        // Each button is first moved 120 dp, converted by dpToPx, from its layout position, and
        // its spring starts from that offset.
        saveView.translationY = dpToPx(120f, this)
        val sz = ViewSpring(saveView)
        // All three springs use the same stiffness of 50, damping ratio of 0.75 and start velocity
        // of -2000, so the buttons move in step.
        sz.force.setStiffness(50f)
        sz.force.setDampingRatio(0.75f)
        sz.startVelocity = -2000f
        csView.translationY = dpToPx(120f, this)
        val cz = ViewSpring(csView)
        cz.force.setStiffness(50f)
        cz.force.setDampingRatio(0.75f)
        cz.startVelocity = -2000f
        uploadView.translationY = dpToPx(120f, this)
        val uz = ViewSpring(uploadView)
        uz.force.setStiffness(50f)
        uz.force.setDampingRatio(0.75f)
        uz.startVelocity = -2000f
        // A 300 ms animation from 0 to 1 sends every frame to AnimatorUpdateDispatcher with code
        // 8.
        floatAnim.addUpdateListener(AnimatorUpdateDispatcher(this, 8))
        // The views are made visible before the springs start, so the motion is seen from its
        // offset starting point.
        saveView.visibility = View.VISIBLE
        csView.visibility = View.VISIBLE
        uploadView.visibility = View.VISIBLE
        sz.start()
        cz.start()
        uz.start()
        floatAnim.start()
    }
}
