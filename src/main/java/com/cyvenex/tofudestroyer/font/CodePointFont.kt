/*
 * Pairs a font asset with a list of the code points it can draw, which is read from a second asset
 * with the same folder and base name but the cps extension. The constructor loads both, and it
 * throws if either asset cannot be opened. After that, supportsString checks every code point of a
 * string against the list.
 */
package com.cyvenex.tofudestroyer.font

import android.content.res.AssetManager
import android.graphics.Typeface
import java.io.File

internal class CodePointFont(assets: AssetManager, fontFilePath: String) {
    private val supportedCodePoints: List<Int>
    val typeface: Typeface

    private val fileExtension = "cps"

    fun supportsCodePoint(codePoint: Int): Boolean {
        return supportedCodePoints.contains(codePoint)
    }

    fun supportsString(string: String): Boolean {
        val codePoints = string.toCodePoints()
        // An empty string gives false, so it never matches a font.
        return codePoints.isNotEmpty() && codePoints.all { supportsCodePoint(it) }
    }

    private fun String.toCodePoints(): IntArray {
        val length = length
        val codePoints = IntArray(codePointCount(0, length))
        var index = 0
        var offset = 0
        while (offset < length) {
            codePoints[index++] = codePointAt(offset)
            // Stepping by code point stores a surrogate pair as one entry.
            offset = offsetByCodePoints(offset, 1)
        }
        return codePoints
    }

    init {
        val file = File(fontFilePath)
        val fileNameWithoutExtension = file.nameWithoutExtension
        // "fonts/Okara.ttf" gives the prefix "fonts/" and opens "fonts/Okara.cps"; a bare
        // "Okara.ttf" gives an empty prefix.
        val filePath = file.parent?.plus("/") ?: ""
        val codePointsStream = assets.open("$filePath$fileNameWithoutExtension.$fileExtension")
        val codePointLines =
            codePointsStream.reader().readLines().filterNot { it.startsWith("//") }

        // Lines that are not valid numbers are skipped
        supportedCodePoints = codePointLines.map { it.toIntOrNull() }.filterNotNull()
        typeface = Typeface.createFromAsset(assets, fontFilePath)
    }
}
