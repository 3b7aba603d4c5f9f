package app.model

/**
 * Holds a media button's text and a count, both fixed at construction.
 */
class MediaButtonEvent(val text: String, val count: Int)
