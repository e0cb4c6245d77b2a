package app.dialogs

/** The daily sign's observers: kind 0 the bean balance, kind 1 the current time (the day to sign). */
class DailySignObserver(private val dialog: DailySignDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 takes a nullable Int. Any other kind casts to Long and throws on null.
        if (kind == 0) dialog.coinCountObserver()(value as Int?) else dialog.homeStateObserver()(value as Long)
    }
}
