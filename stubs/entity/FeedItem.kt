// Compile-only stand-in: the feed entry named by ClickHandler's kind 3, a case nothing constructs.
package entity

/** A feed entry. */
class FeedItem
