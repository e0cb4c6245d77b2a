/*
 * Holds four untyped slots and a busy flag that different callers fill with different types, so
 * each method casts the slots to the roles it needs and fails with a ClassCastException otherwise.
 * As a request stream, it buffers one message in payload and sends it on close through the channel
 * in owner, with the headers in descriptor. As a credential builder, it turns provider info,
 * token, secret and an auth credential into a CredentialRequest. It also scans text through an
 * emoji trie and checks each match against the renderer's paint, applies resolved segment offsets
 * and reports what changed, and lazily loads and writes one preference string.
 */
package app.auth;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.firebase.auth.AuthCredential;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

import bytes.StreamBytes;

import channel.ChannelImpl;

import checks.StateChecks;

import common.ActivityScopes;

import credentials.CredentialRequest;
import credentials.ProviderIds;
import credentials.RequestFlags;

import emoji.EmojiConsumer;
import emoji.EmojiEntry;
import emoji.EmojiMatcher;
import emoji.GlyphSpan;
import emoji.PaintRenderer;
import emoji.RendererBase;
import emoji.TrieNode;

import geometry.OffsetUtils;

import glyphs.GlyphSupport;
import glyphs.MeasureCache;

import kotlin.jvm.internal.Intrinsics;

import packing.PackedOffset;

import pairs.RectPair;

import prefs.PreferenceOwner;

import providers.ProviderInfo;

import registry.EmojiTable;
import registry.SettingsFragmentBinding;

import rpc.ListItem;
import rpc.RequestHeaders;
import rpc.StoreFragment;

import stream.ChannelWrapper;
import stream.ListHolder;
import stream.RequestStream;

import tables.BufferReader;

import tracking.Bucket;
import tracking.Tracker;

public final class CredentialHolder implements RequestStream {
    /**
     * Read by isReady after close sets it, and passed on as the resend flag and as a matcher
     * option. It guards applyUpdate against reentrancy and makes clearCache a no-op while an
     * update runs, and it marks getStoredValue's cached value as loaded.
     */
    public boolean busy;
    // token, request payload, glyph renderer, resolver or stored value
    public Object payload;
    // provider info, request headers, preference key or tracker
    public Object descriptor;
    // secret, channel, preference owner, sequence flags or bucket
    public Object owner;
    // auth credential, tracer holder, emoji table or segment manager
    public Object options;

    /**
     * Only descriptor is set, so buildCredential takes its provider path, and any token or secret
     * must be put into payload and owner before that call.
     */
    public CredentialHolder(ProviderInfo personPartialSerialized) {
        this.descriptor = personPartialSerialized;
    }

    public CredentialHolder() {
    }

    /**
     * The value is not read here: payload starts null and busy starts false, so the first
     * getStoredValue call reads from preferences under the key stored in descriptor.
     */
    public CredentialHolder(PreferenceOwner preferenceOwner, String email) {
        this.owner = preferenceOwner;
        ActivityScopes.checkNotNull(email);
        this.descriptor = email;
        this.options = null;
    }

    /**
     * Deletes a whole GlyphSpan at a collapsed cursor, so one key press removes the entire span
     * instead of part of it. It returns true only when it deleted something, and any key with
     * modifier keys held is left to default handling.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean isBackspace) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }

        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);

        // A selection edge of -1 (TextView.NO_ID) means there is no cursor, and a range selection
        // is left to default handling.
        if (selStart == TextView.NO_ID || selEnd == TextView.NO_ID) {
            return false;
        } else if (selStart != selEnd) {
            return false;
        } else {
            GlyphSpan[] spans = editable.getSpans(selStart, selEnd, GlyphSpan.class);

            if (spans == null || spans.length <= 0) {
                return false;
            }

            for (GlyphSpan span : spans) {
                final int start = editable.getSpanStart(span);
                final int end = editable.getSpanEnd(span);

                // A span matches when the cursor is at its start and isBackspace is true, at its
                // end and isBackspace is false, or strictly inside it. For example, span 4..6 with
                // cursor 6 matches only when isBackspace is false, while cursor 5 matches either
                // way. Only the first matching span is removed.
                if ((isBackspace && start == selStart) || (!isBackspace && end == selStart)
                        || (selStart > start && selStart < end)) {
                    editable.delete(start, end);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compression and decompressor settings are ignored, and this is returned so calls can still
     * be chained.
     */
    @Override
    public RequestStream setMessageCompression(boolean enable) { return this; }

    @Override
    public RequestStream setDecompressorRegistry(StoreFragment registry) { return this; }

    /**
     * True only after close has run.
     */
    @Override
    public boolean isReady() { return this.busy; }

    @Override
    public void close() {
        // Sets busy first, then requires that writeMessage has buffered a payload, and sends the
        // bytes together with the headers in descriptor as one unary call.
        this.busy = true;
        StateChecks.checkState(
                this.payload != null, "Lack of request message. GET request is only supported for unary requests");
        ((ChannelImpl) ((ChannelWrapper) this.owner)).transport.sendUnary((RequestHeaders) this.descriptor, (byte[]) this.payload);
        // With both references dropped, a second close fails the payload check.
        this.payload = null;
        this.descriptor = null;
    }

    /**
     * There is no flow control: count is ignored because the single message is sent whole on
     * close.
     */
    @Override
    public void request(int count) { }

    @Override
    public void writeMessage(InputStream message) {
        // Only one message is accepted per stream, and payload must still be null when it arrives.
        StateChecks.checkState(this.payload == null, "writePayload should not be called multiple times");
        try {
            // An IOException from reading the stream is rethrown unchecked, and in that case
            // payload stays null.
            this.payload = StreamBytes.toByteArray(message);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

        // Each item held in the ListHolder in options is told the buffered size; for example, a
        // 12-byte message calls outboundWireSize(12) on every item.
        long byteSize = ((byte[]) this.payload).length;
        for (ListItem listItem : ((ListHolder) this.options).items) {
            listItem.outboundWireSize(byteSize);
        }
    }

    /**
     * Nothing is sent here; all sending happens in close.
     */
    @Override
    public void flush() {
    }

    /**
     * When only an auth credential is present (options set, descriptor null), it returns a request
     * carrying that credential with RequestFlags(5) and no provider, token or secret.
     */
    public CredentialRequest buildCredential() {
        if (this.options != null && this.descriptor == null) {
            AuthCredential authCredential = (AuthCredential) this.options;
            RequestFlags authenticationProperties = new RequestFlags(5);
            return new CredentialRequest(null, null, null, false, authenticationProperties, authCredential);
        }

        // On every other path, descriptor must hold a ProviderInfo, or the cast fails.
        String personPartialId = ((ProviderInfo) this.descriptor).providerId;

        // Providers in NON_EMAIL_PROVIDERS need a token in payload that is neither null nor empty,
        // and the twitter.com provider id also needs a secret in owner.
        if (ProviderIds.NON_EMAIL_PROVIDERS.contains(personPartialId) && TextUtils.isEmpty((String) this.payload)) {
            throw new IllegalStateException("Token cannot be null when using a non-email provider.");
        } else if (personPartialId.equals("twitter.com") && TextUtils.isEmpty((String) this.owner)) {
            throw new IllegalStateException("Secret cannot be null when using the Twitter provider.");
        }

        ProviderInfo personPartialSerialized = (ProviderInfo) this.descriptor;
        String token = (String) this.payload;
        String secret = (String) this.owner;
        AuthCredential authCredential = (AuthCredential) this.options;
        // busy is passed through as the resend flag.
        boolean resend = this.busy;
        return new CredentialRequest(personPartialSerialized, token, secret, resend, null, authCredential);
    }

    // Resolves and caches in the entry's flags whether the paint can draw the sequence; true when it can.
    public boolean isMissingGlyph(CharSequence sequence, int start, int end, EmojiEntry emojiEntry) {
        // The low two bits cache the result: 0 means not yet checked, 1 means the paint cannot
        // draw it, and 2 means it can. Only an entry still at 0 gets measured.
        int metadataFlags = emojiEntry.flags & 3;

        if (metadataFlags == 0) {
            RendererBase renderer = (RendererBase) this.payload;
            BufferReader reader = emojiEntry.getItem();
            // offset(8) returns 0 when the field is absent, and in that case sdkAdded defaults to
            // 0.
            int fieldOffset = reader.offset(8);
            short sdkAdded = fieldOffset != 0 ? reader.buffer.getShort(fieldOffset + reader.position) : (short) 0;
            PaintRenderer paintRenderer = (PaintRenderer) renderer;
            int sdkInt = Build.VERSION.SDK_INT;
            boolean hasGlyph;
            measure: {
                // On API 23 and above the paint is always asked. Below that, an entry whose
                // sdkAdded is greater than the running SDK is marked as not drawable without
                // measuring.
                if (sdkInt >= 23 || sdkAdded <= sdkInt) {
                    // One StringBuilder per thread is reused and reset before each use. The copy
                    // loop advances the local start only, not any value seen by the caller.
                    ThreadLocal builders = PaintRenderer.builders;
                    if (builders.get() == null) {
                        builders.set(new StringBuilder());
                    }
                    StringBuilder builder = (StringBuilder) builders.get();
                    builder.setLength(0);
                    for (; start < end; start++) {
                        builder.append(sequence.charAt(start));
                    }
                    Paint paint = paintRenderer.paint;
                    String text = builder.toString();
                    if (Build.VERSION.SDK_INT >= 23) {
                        hasGlyph = GlyphSupport.hasGlyph(paint, text);
                    } else {
                        int length = text.length();
                        // A single whitespace character counts as drawable without any
                        // measurement.
                        if (length != 1 || !Character.isWhitespace(text.charAt(0))) {
                            // A fixed reference string gives the width to compare against, and the
                            // letter m gives a width scale for the check on multiple code points.
                            float missingWidth = paint.measureText("\udb3f\udffd");
                            float emWidth = paint.measureText("m");
                            float width = paint.measureText(text);
                            float sum = 0.0F;
                            if (width == 0.0F) {
                                hasGlyph = false;
                            } else {
                                if (text.codePointCount(0, text.length()) > 1) {
                                    // wider than two letters: drawn as separate glyphs
                                    if (width > emWidth * 2.0F) {
                                        hasGlyph = false;
                                        break measure;
                                    }
                                    int next;
                                    // Sums the widths of the code points measured one by one. If
                                    // the whole string is at least that wide, nothing merged them
                                    // into one glyph. For example, two parts of 40 each with a
                                    // whole width of 80 gives false, while a whole width of 45
                                    // stays a candidate.
                                    for (int i = 0; i < length; i = next) {
                                        next = Character.charCount(text.codePointAt(i)) + i;
                                        sum += paint.measureText(text, i, next);
                                    }
                                    if (width >= sum) {
                                        hasGlyph = false;
                                        break measure;
                                    }
                                }
                                if (width == missingWidth) {
                                    // same width as the missing glyph: compare the bounds too
                                    ThreadLocal rectPairs = MeasureCache.rectPairs;
                                    RectPair pair = (RectPair) rectPairs.get();
                                    if (pair == null) {
                                        pair = new RectPair(new Rect(), new Rect());
                                        rectPairs.set(pair);
                                    } else {
                                        ((Rect) pair.first).setEmpty();
                                        ((Rect) pair.second).setEmpty();
                                    }
                                    Rect missingBounds = (Rect) pair.first;
                                    paint.getTextBounds("\udb3f\udffd", 0, 2, missingBounds);
                                    Object textBounds = pair.second;
                                    paint.getTextBounds(text, 0, length, (Rect) textBounds);
                                    // Identical bounds as well mean the text renders just like the
                                    // reference string, so it counts as not drawable.
                                    hasGlyph = !missingBounds.equals(textBounds);
                                } else {
                                    hasGlyph = true;
                                }
                            }
                        } else {
                            hasGlyph = true;
                        }
                    }
                } else {
                    hasGlyph = false;
                }
            }
            // Keeps the bit with value 4 and replaces the low bits with 2 for drawable or 1 for
            // not drawable, so the check runs once per entry.
            int keptFlags = emojiEntry.flags & 4;
            emojiEntry.flags = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (emojiEntry.flags & 3) == 2;
    }

    /**
     * Walks the code points from start to end through the trie in the emoji table and passes each
     * match to the consumer. A match is passed on only when shouldExclude is true or
     * isMissingGlyph returns false for it. Scanning stops after endHint matches or when the
     * consumer returns false, and the consumer's getResult is returned.
     */
    public Object processEmojiSequences(CharSequence sequence, int start, int end, int endHint, boolean shouldExclude, EmojiConsumer emojiConsumer) {
        EmojiMatcher emojiMatcher = new EmojiMatcher((TrieNode) ((EmojiTable) this.options).root, this.busy, (int[]) this.owner);

        int codePoint = Character.codePointAt(sequence, start);
        int lastEnd = 0;
        boolean shouldGenerateEmoji = true;
        int currentOffset = start;

        // lastEnd counts the matches passed on, and it is compared against endHint.
        while (currentOffset < end && lastEnd < endHint && shouldGenerateEmoji) {
            // 1 = flush, 2 = advance, 3 = emit
            int action;
            TrieNode trieNode;
            SparseArray sparseArray = emojiMatcher.node.children;
            if (sparseArray == null) {
                trieNode = null;
            } else trieNode = (TrieNode) sparseArray.get(codePoint);

            if (emojiMatcher.state != 2) {
                // Trie not started yet, see if the code point is a potential emoji start
                if (trieNode == null) {
                    emojiMatcher.reset();
                    action = 1;
                } else {
                    emojiMatcher.state = 2;
                    emojiMatcher.node = trieNode;
                    emojiMatcher.count = 1;

                    action = 2;
                }
            } else if (trieNode != null) {
                emojiMatcher.node = trieNode;
                emojiMatcher.count++;

                action = 2;
            } else if (codePoint == 0xFE0E) {
                // Default code point variation, aka text form
                emojiMatcher.reset();
                action = 1;
            } else if (codePoint == 0xFE0F) {
                // Just ignore emoji variation selectors.
                action = 2;
            } else {
                // The code point cannot extend the path. A match exists only if the node reached
                // carries metadata, and a match of a single code point must also pass
                // isValidEmoji.
                TrieNode endNode = emojiMatcher.node;
                if (endNode.metadata != null) {
                    if (emojiMatcher.count == 1) {
                        if (emojiMatcher.isValidEmoji()) {
                            emojiMatcher.matchedNode = emojiMatcher.node;
                            emojiMatcher.reset();
                            action = 3;
                        } else {
                            emojiMatcher.reset();
                            action = 1;
                        }
                    } else {
                        emojiMatcher.matchedNode = endNode;
                        emojiMatcher.reset();
                        action = 3;
                    }
                } else {
                    // Sequence doesn't match anywhere
                    emojiMatcher.reset();
                    action = 1;
                }
            }
            // lastCodePoint is updated on every step, including flushes and variation selectors.
            emojiMatcher.lastCodePoint = codePoint;
            if (action == 2) {
                currentOffset += Character.charCount(codePoint);
                if (currentOffset < end) {
                    codePoint = Character.codePointAt(sequence, currentOffset);
                }
            } else if (action == 1) {
                // A flush restarts one code point after start, not at currentOffset, so a failed
                // attempt over several code points is scanned again from its second one. For
                // example, if start 0 is a surrogate pair, the scan restarts at 2.
                currentOffset = Character.charCount(Character.codePointAt(sequence, start)) + start;
                if (currentOffset < end) {
                    codePoint = Character.codePointAt(sequence, currentOffset);
                }
                start = currentOffset;
            } else if (action == 3) {
                // currentOffset is not advanced on an emit, so the code point that ended the match
                // is examined again as a possible new start on the next pass.
                if (shouldExclude || !isMissingGlyph(sequence, start, currentOffset,
                        ((TrieNode) emojiMatcher.matchedNode).metadata)) {
                    shouldGenerateEmoji = emojiConsumer.accept(sequence, start, currentOffset,
                            ((TrieNode) emojiMatcher.matchedNode).metadata);
                    lastEnd++;
                }
                start = currentOffset;
            }
        }
        // A match still open when the input ends is emitted under the same rules, and here the
        // consumer's return value is not used.
        if (emojiMatcher.state == 2
                && emojiMatcher.node.metadata != null && (emojiMatcher.count > 1 || emojiMatcher.isValidEmoji())
                && lastEnd < endHint && shouldGenerateEmoji
                && (shouldExclude || !isMissingGlyph(sequence, start, currentOffset, emojiMatcher.node.metadata))) {
            emojiConsumer.accept(sequence, start, currentOffset, emojiMatcher.node.metadata);
        }
        return emojiConsumer.getResult();
    }

    /**
     * Returns 0 at once while busy. Otherwise it returns bit flags: 1 when applyResult reports a
     * change, and 2 when resolution is incomplete and some segment with a leading or trailing
     * margin has moved.
     */
    public int applyUpdate(
            InputBatch recyclerView,
            PositionCalculator positionCalculator,
            boolean shouldReSolve
    ) {
        Intrinsics.checkNotNullParameter(positionCalculator, "positionCalculator");
        if (this.busy) {
            return 0;
        }

        int applyResult = 0;

        try {
            this.busy = true; // Prevent reentrancy

            SuccessState resolutionResult = ((Resolver) this.payload).resolve(recyclerView, positionCalculator);

            Collection<Segment> segments = ((Map<Object, Segment>) resolutionResult.segments).values();
            boolean noActiveSegments = true; // true when no segment is enabled or locked
            for (Segment segment : segments) {
                if (segment.enabled || segment.locked) {
                    noActiveSegments = false;
                    break;
                }
            }

            // If no segment is enabled or locked, every segment is processed; otherwise only the
            // enabled, unlocked ones are. A mode of 1 selects smooth scrolling.
            for (Segment segment : segments) {
                if (noActiveSegments || (!segment.locked && segment.enabled)) {
                    boolean smoothScroll = segment.mode == 1;

                    ((Tracker) this.descriptor).record(segment.offset, (Bucket) this.owner, smoothScroll, true);

                    // The same bucket is shared by all segments, so it is cleared after each
                    // commit and the next segment starts empty.
                    if (!((Bucket) this.owner).isEmpty()) {
                        ((SettingsFragmentBinding) this.options).commit(segment.id, (Bucket) this.owner);
                        ((Bucket) this.owner).clear();
                    }
                }
            }

            ((SegmentStore) ((SettingsFragmentBinding) this.options).store).flush();

            if (((SettingsFragmentBinding) this.options).applyResult(resolutionResult, shouldReSolve)) {
                applyResult |= 1;
            }

            if (!resolutionResult.complete) {
                for (Segment segment : ((Map<Object, Segment>) resolutionResult.segments).values()) {
                    long offset = segment.offset;
                    long previousOffset = segment.previousOffset;
                    // Takes the per-axis difference between offset and previousOffset, packs it
                    // again and compares it with zero. For example, offset (10,5) and previous
                    // offset (10,5) give zero, so that segment does not set bit 2.
                    if (!OffsetUtils.isEqual(PackedOffset.pack(OffsetUtils.getX(offset) - OffsetUtils.getX(previousOffset),
                                    OffsetUtils.getY(offset) - OffsetUtils.getY(previousOffset)), OffsetUtils.ZERO)
                            && (segment.margins.trailing || segment.margins.leading)) {
                        applyResult |= 2;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // busy is reset before rethrowing, so a failed update does not block later calls to
            // applyUpdate or clearCache.
            this.busy = false;
            throw e;
        }

        this.busy = false;

        return applyResult;
    }

    /**
     * Clears the resolver and segment store state unless an update is in progress.
     */
    public void clearCache() {
        // Skipped while applyUpdate holds busy, so the resolver cache and segment store are not
        // cleared in the middle of an update.
        if (!this.busy) {
            ((Resolver) this.payload).cache.clear();

            SettingsFragmentBinding segmentManager = (SettingsFragmentBinding) this.options;
            ((SegmentStore) segmentManager.store).reset();
            ((SegmentStore) segmentManager.store).nodes.clearAll();
        }
    }

    /**
     * The first call reads the key in descriptor, with a default of null, and caches the result.
     * busy then marks it as loaded, so a null result is cached too and later reads never return to
     * preferences.
     */
    public String getStoredValue() {
        if (!this.busy) {
            this.busy = true;
            this.payload = ((PreferenceOwner) this.owner)
                    .getPreferences()
                    .getString((String) this.descriptor, null);
        }
        return (String) this.payload;
    }

    /**
     * Writes asynchronously with apply and updates the cached value at the same time. busy is not
     * set here, so a getStoredValue that has never run will still read from preferences.
     */
    public void setStoredValue(String identityToken) {
        SharedPreferences.Editor editor = ((PreferenceOwner) this.owner)
                .getPreferences()
                .edit();
        editor.putString((String) this.descriptor, identityToken);
        editor.apply();
        this.payload = identityToken;
    }
}
