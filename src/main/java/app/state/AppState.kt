package app.state

/** The app-wide state the game screens observe: whether the user is VIP. */
data class AppState(val isVip: Boolean = false)
