package app.options

/** What a start-up client watches; kind 0 is the device's network connection. */
class ClientOptions(val kind: Int)
