package app.model

/**
 * Holds a media button's action and key code, both fixed at construction.
 */
class MediaButtonEvent(val action: String, val keyCode: Int)
