// Compile-only stand-in: the feed list named by ClickHandler's kind 3, a case nothing constructs.
package feed

import entity.FeedItem

/** A feed list that reports item clicks. */
class FeedAdapter {
    var onItemClick: (FeedItem) -> Unit = {}
}
