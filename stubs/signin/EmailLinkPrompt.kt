// Compile-only stand-ins for FirebaseUI's email-link prompt and trouble-signing-in fragments
// (FirebaseUI's sign-in flow is not served); ClickHandler's kind 12, a case the app never constructs.
package signin

import androidx.fragment.app.Fragment

/** The email-link prompt; [listener] is its host. */
class EmailLinkPrompt : Fragment() {
    var listener: Any? = null
}

/** Help for a user who can't sign in. */
class TroubleSigningInFragment : Fragment()
