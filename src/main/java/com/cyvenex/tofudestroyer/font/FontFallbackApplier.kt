/*
 * Wraps runs of text in FallbackTypefaceSpan so their characters are drawn with a bundled font
 * whose list contains them. The constructor loads the emoji font (the U11 file, or U10 if that
 * fails) and then Okara, and this order is the order findFontFor tries them in. attachTo registers
 * a TextWatcher that removes old fallback spans and rescans the whole text after every change. It
 * then sets the text to itself so the text already shown is scanned too.
 */
package com.cyvenex.tofudestroyer.font

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView

/**
 * Used to apply newly added fonts to TextView.
 *
 * @param context Context required for asset access
 */
internal class FontFallbackApplier(context: Context) {
    private val fonts: MutableList<CodePointFont> = ArrayList()

    init {
        loadEmojiFonts(fonts, context.assets)
        // Okara is created without loadFont, so a failure here propagates out of this constructor.
        fonts.add(CodePointFont(context.assets, "fonts/Okara.ttf"))
    }

    private fun findFontFor(input: String): Typeface? {
        for (value in fonts) {
            if (value.supportsString(input)) {
                return value.typeface
            }
        }
        return null
    }

    /**
     * Any Throwable, such as a missing asset, is logged and turned into null so the caller can try
     * another file.
     */
    private fun loadFont(manager: AssetManager, path: String): CodePointFont? {
        return try {
            CodePointFont(manager, path)
        } catch (e: Throwable) {
            Log.w("destroyer", "Failed to create CodePointFont $path", e)
            null
        }
    }

    private fun clearFallbackSpans(spannable: Spannable) {
        val fallbackSpans = spannable.getSpans(0, spannable.length, FallbackTypefaceSpan::class.java)
        if (fallbackSpans != null) {
            for (fallbackSpan in fallbackSpans) {
                spannable.removeSpan(fallbackSpan)
            }
        }
    }

    private fun applySpan(spannable: Spannable, typeface: Typeface?, start: Int, end: Int) {
        if (typeface != null) {
            spannable.setSpan(
                FallbackTypefaceSpan(typeface),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun loadEmojiFonts(fonts: MutableList<CodePointFont>, assets: AssetManager) {
        val emojiFont = loadFont(assets, "fonts/NotoColorEmoji_U11.ttf")
        if (emojiFont != null) {
            fonts.add(emojiFont)
        } else {
            val emojiFont10 = loadFont(assets, "fonts/NotoColorEmoji_U10.ttf")
            if (emojiFont10 != null) {
                fonts.add(emojiFont10)
            }
        }
    }

    /**
     * Groups neighbouring characters that resolve to the same font into one span. Take "a😀😀" where
     * only the emoji font has 😀: 'a' gives null, then the first pair gives the emoji font and
     * closes the null run 0..1 without a span, the second pair matches lastFont and is skipped,
     * and the final call spans 1..5.
     */
    private fun applyFallbackFonts(spannable: Spannable) {
        var startUnknown = 0
        var lastFont: Typeface? = null
        var char: Char
        var nextChar: Char
        var index = 0


        while(index < spannable.length) {
            char = spannable[index]
            var chars = char.toString()

            if (char.isHighSurrogate() && index + 1 < spannable.length) {
                nextChar = spannable[++index]
                chars += nextChar
            }

            val typeface = findFontFor(chars)
            // Only a non-null match extends the current run. A null match always closes it, but
            // applySpan adds nothing for null runs.
            if (typeface != null && typeface == lastFont) {
                index++
                continue
            }

            // After a joined pair (chars holds two), index sits on the low surrogate, so
            // index - 1 is where the pair starts.
            val endUnknown = if (chars.length == 2) index - 1 else index
            if (endUnknown > 0) {
                applySpan(spannable, lastFont, startUnknown, endUnknown)
            }

            startUnknown = endUnknown
            lastFont = typeface
            index++
        }
        // Closes the last run; for empty text this is a no-op, since lastFont is still null.
        applySpan(spannable, lastFont, startUnknown, spannable.length)
    }

    private val watcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            clearFallbackSpans(s)
            applyFallbackFonts(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }


    /**
     * Applies new fonts to the TextView's text and starts listening for text change events
     *
     * @param textView TextView that should get new fonts applied
     */
    @Suppress("UNUSED")
    fun attachTo(textView: TextView): FontFallbackApplier {
        textView.addTextChangedListener(watcher)
        textView.text = textView.text
        return this
    }
}
